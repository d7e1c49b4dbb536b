/*
 * Builds single-choice list dialogs and shows them on the main activity's UI thread, so
 * TrfApp.Init must run first. SelectItemTrfName turns each TrfName into a label and hands off to
 * SelectItem. The shorter overloads pass the item listener as the close listener too. Each method
 * returns its builder after the show has been posted.
 */
package rf.lib33.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class TfcDlg {

    /**
     * Posting to SMain lets callers on any thread open a dialog; a null SMain throws
     * NullPointerException here.
     */
    private static void Show_inUI(final AlertDialog.Builder builder){
        TrfApp.SMain.runOnUiThread(new Runnable() {
            public void run() {
                builder.show();
            }
        });
    }

    public static android.app.AlertDialog.Builder SelectItem(Context appCtx, String tit, ArrayList<String> aOpS, boolean lClose,
            DialogInterface.OnClickListener listenerItem, DialogInterface.OnClickListener listenerClose) {
        String[] aItems = aOpS.toArray(new String[0]);
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(appCtx);
        // An empty title falls back to the default; a null title throws.
        builder.setTitle(tit.equals("") ? "Seleccione" : tit);
        builder.setItems(aItems, listenerItem);
        if (lClose)
            builder.setNegativeButton("Cerrar", listenerClose);
        // The cancel hook does not depend on lClose, so back or outside-tap cancels still report
        // BUTTON_NEUTRAL with a null dialog.
        if (listenerClose != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listenerClose.onClick(null,DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
        Show_inUI(builder);

        return builder;
    }

    public static android.app.AlertDialog.Builder SelectItem(Context appCtx, String tit, ArrayList<String> aOpS, boolean lClose,
            DialogInterface.OnClickListener listenerItem) {
        // One listener gets both kinds of event: item taps give 0..n-1, the Close button gives
        // BUTTON_NEGATIVE (-2) and a cancel gives BUTTON_NEUTRAL (-3).
        return SelectItem(appCtx, tit, aOpS, lClose, listenerItem, listenerItem);
    }

    public static AlertDialog.Builder SelectItemTrfName(Context appCtx, String tit, ArrayList<TrfName> aOp, boolean lClose,
            DialogInterface.OnClickListener listenerItem, DialogInterface.OnClickListener listenerClose) {
        ArrayList<String> aOpS = new ArrayList<String>();
        for (TrfName it : aOp) {
            // Example: name "Caja" with cmt "2 uds" gives "Caja\n2 uds", and an empty cmt gives
            // just "Caja"; a null cmt throws.
            aOpS.add(it.name + (it.cmt.length()>0 ? "\n"+ it.cmt : ""));
        }
        return SelectItem(appCtx, tit, aOpS, lClose, listenerItem, listenerClose);
    }

    public static AlertDialog.Builder SelectItemTrfName(Context appCtx, String tit, ArrayList<TrfName> aOp, boolean lClose,
            DialogInterface.OnClickListener listenerItem) {
        return SelectItemTrfName(appCtx, tit, aOp, lClose, listenerItem, listenerItem);
    }
}
