package rf.lib33.Widget;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Root of the chain TrfActivity_1msg -> TrfActivity_2dlg -> TrfActivity. Each dialog is built on
 * this activity but shown through TrfApp.SMain's UI thread.
 */
public class TrfActivity_1msg
        extends Activity {

    public void fcMsgInf(String msg) {
        TfcMsg.Inf(this, msg);
    }

    public void fcMsgInf(String msg, final DialogInterface.OnClickListener listener) {
        TfcMsg.Inf(this, msg, listener);
    }

    public void fcMsgWar(String msg) {
        TfcMsg.War(this, msg);
    }

    public void fcMsgWar(String msg, final DialogInterface.OnClickListener listener) {
        TfcMsg.War(this, msg, listener);
    }

    public void fcMsgErr(String msg) {
        TfcMsg.Err(this, msg);
    }

    public void fcMsgErr(String msg, final DialogInterface.OnClickListener listener) {
        TfcMsg.Err(this, msg, listener);
    }

    public void fcMsgOk(String msg) {
        TfcMsg.Ok(this, msg);
    }

    public void fcMsgOk(String msg, final DialogInterface.OnClickListener listener) {
        TfcMsg.Ok(this, msg, listener);
    }

    public void fcYesNo(String msg, final DialogInterface.OnClickListener listenerYes, final DialogInterface.OnClickListener listenerNo) {
        TfcMsg.YesNo(this, msg, listenerYes, listenerNo);
    }

    public void fcYesNo(String msg, final DialogInterface.OnClickListener listener) {
        // The one listener receives Si, No and cancel; tell them apart by which.
        TfcMsg.YesNo(this, msg, listener, listener);
    }

}
