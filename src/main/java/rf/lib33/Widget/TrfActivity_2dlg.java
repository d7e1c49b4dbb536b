package rf.lib33.Widget;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Adds list-selection dialogs over the message helpers, using this activity as the dialog context.
 */
public class TrfActivity_2dlg
        extends TrfActivity_1msg {

    public void fcDlgSelectItem(String tit, ArrayList<String> aOpS, boolean lClose,
            DialogInterface.OnClickListener listenerItem, DialogInterface.OnClickListener listenerClose) {
        TfcDlg.SelectItem(this, tit, aOpS, lClose, listenerItem, listenerClose);
    }

    /**
     * listenerItem also receives "Cerrar" (BUTTON_NEGATIVE) and cancel (BUTTON_NEUTRAL) besides
     * the item indexes.
     */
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
