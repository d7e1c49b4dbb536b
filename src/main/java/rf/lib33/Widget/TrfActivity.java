/*
 * Base activity for screens that take parameters through intent extras and return one value to the
 * caller. It defaults its result to RESULT_CANCELED, so closing without a rtnPut call reports a
 * cancel. rfStartFR stores a callTag that rtnPutIntent copies back, so one onActivityResult can
 * tell callers apart. The rest wraps TfcMsg and TfcDlg with this activity as context.
 */
package rf.lib33.Widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * Each dialog is built on this activity but shown through TrfApp.SMain's UI thread.
 */
public class TrfActivity extends Activity {

    public static Intent rfCreate_Intent(Activity act, Class<?> cls) {
        return new Intent(act, cls);
    }

    public static void rfStart(Activity act, Intent i) {
        act.startActivity(i);
    }

    /**
     * callTag rides in the same intent the child reads with prmGetStr, and a key collision would
     * overwrite it.
     */
    public static void rfStartFR(Activity act, Intent i, int requestCode, String callTag) {
        i.putExtra("callTag", callTag);
        act.startActivityForResult(i, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each rtnPut call overrides this default with RESULT_OK; back, btCancel_onClick or any
        // other finish keeps RESULT_CANCELED.
        setResult(RESULT_CANCELED, null);           //Por defecto resultado es cancelado
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void btCancel_onClick(View v) { finish(); }

    public void btT_onClick(View v) { TfcToast.show("btT_onClick"); }


    // callTag puede usarse para desambiguar llamadas de startActivityForResult
    // rtn puede ser cualquier objeto, se añade con putExtra en cada método

    public String prmGetStr(String x) { return  getIntent().getStringExtra(x); }

    /**
     * A missing extra reads as 0 here and as false in prmGetBool, so an absent value looks the
     * same as a real 0 or false.
     */
    public int prmGetInt(String x) { return getIntent().getIntExtra(x, 0); }

    public boolean prmGetBool(String x) { return getIntent().getBooleanExtra(x, false); }

    /**
     * Sets the result before finish because the result is delivered when the activity finishes;
     * setting it later would not reach the caller.
     */
    public void rtnPutIntent(Intent i) {
        String rtnTag = prmGetStr("callTag");
        // If the activity was not started with rfStartFR, callTag is null and null is put back.
        i.putExtra("callTag", rtnTag);      //callTag siempre disponible en rtnIntent, ya que su capturado se hace en PutIntent
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * All three variants use the key "rtn", so the caller reads it with the getter that matches
     * its type.
     */
    public void rtnPutStr(String x) { Intent i = new Intent(); i.putExtra("rtn", x); rtnPutIntent(i); }

    public void rtnPutInt(int x) { Intent i = new Intent(); i.putExtra("rtn", x); rtnPutIntent(i); }

    public void rtnPutBool(boolean x) { Intent i = new Intent(); i.putExtra("rtn", x); rtnPutIntent(i); }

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

    /**
     * The single listener hears Si, No and cancel, told apart by the button argument.
     */
    public void fcYesNo(String msg, final DialogInterface.OnClickListener listener) {
        TfcMsg.YesNo(this, msg, listener, listener);
    }

    public void fcDlgSelectItem(String tit, ArrayList<String> aOpS, boolean lClose,
            DialogInterface.OnClickListener listenerItem, DialogInterface.OnClickListener listenerClose) {
        TfcDlg.SelectItem(this, tit, aOpS, lClose, listenerItem, listenerClose);
    }

    public void fcDlgSelectItem(String tit, ArrayList<String> aOpS, boolean lClose, DialogInterface.OnClickListener listenerItem) {
        TfcDlg.SelectItem(this, tit, aOpS, lClose, listenerItem);
    }

    public void fcDlgSelectItemTrfName(String tit, ArrayList<TrfName> aOp, boolean lClose,
            DialogInterface.OnClickListener listenerItem, DialogInterface.OnClickListener listenerClose) {
        TfcDlg.SelectItemTrfName(this, tit, aOp, lClose, listenerItem, listenerClose);
    }

    public void fcDlgSelectItemTrfName(String tit, ArrayList<TrfName> aOp, boolean lClose, DialogInterface.OnClickListener listenerItem) {
        TfcDlg.SelectItemTrfName(this, tit, aOp, lClose, listenerItem);
    }
}
