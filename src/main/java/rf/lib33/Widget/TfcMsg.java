/*
 * Shows alert dialogs with a single Ok button, or a Si/No confirmation, always posting the show to
 * TrfApp.SMain's UI thread. Inf, War, Err and Ok differ only in title and icon, and all of them go
 * through Show. A cancel by back or outside tap is passed to the given listener as BUTTON_NEUTRAL
 * with a null dialog. Callers can therefore treat a cancel like pressing the button.
 */
package rf.lib33.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import rf.lib33.R;

public class TfcMsg {

    /**
     * Needs TrfApp.Init to have set SMain; otherwise this throws NullPointerException.
     */
    private static void Show_inUI(final AlertDialog.Builder builder){
        TrfApp.SMain.runOnUiThread(new Runnable() {
            public void run() {
                builder.show();
            }
        });
    }

    public static void Show(Context ctx, String msg, String tit, int icon, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        // An icon of 0 or below means no icon, so callers can pass 0 to skip it.
        if (icon > 0)
            builder.setIcon(icon);
        builder.setTitle(tit);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", listener);
        // A null listener still shows Ok, which then just closes the dialog, and no cancel
        // callback is added.
        if (listener != null) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onClick(null,DialogInterface.BUTTON_NEUTRAL);
                }
            });
        }
        Show_inUI(builder);
    }

    /**
     * The one-argument variants pass a null listener, so closing the dialog calls back nothing.
     */
    public static void Inf(Context ctx, String msg) { Show(ctx, msg, "Información", R.drawable.img_info, null); }

    public static void Inf(Context ctx, String msg, final DialogInterface.OnClickListener listener) {
        Show(ctx, msg, "Información", R.drawable.img_info, listener);
    }

    public static void War(Context ctx, String msg) {
        Show(ctx, msg, "Atención", R.drawable.img_war, null);
    }

    public static void War(Context ctx, String msg, final DialogInterface.OnClickListener listener) {
        Show(ctx, msg, "Atención", R.drawable.img_war, listener);
    }

    public static void Err(Context ctx, String msg) {
        Show(ctx, msg, "Error", R.drawable.img_stop, null);
    }

    public static void Err(Context ctx, String msg, final DialogInterface.OnClickListener listener) {
        Show(ctx, msg, "Error", R.drawable.img_stop, listener);
    }

    public static void Ok(Context ctx, String msg) {
        Show(ctx, msg, "Correcto", R.drawable.img_ok, null);
    }

    public static void Ok(Context ctx, String msg, final DialogInterface.OnClickListener listener) {
        Show(ctx, msg, "Correcto", R.drawable.img_ok, listener);
    }

    public static AlertDialog.Builder YesNo(Context ctx, String msg, final DialogInterface.OnClickListener listenerYes, DialogInterface.OnClickListener listenerNo) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setTitle("Confirmación");
        builder.setMessage(msg);
        builder.setPositiveButton("Si", listenerYes);
        builder.setNegativeButton("No", listenerNo);
        // Only the No listener hears a cancel, so a cancel counts as a refusal rather than a
        // confirmation.
        if (listenerNo != null)
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listenerNo.onClick(null,DialogInterface.BUTTON_NEUTRAL);
                }
            });
        Show_inUI(builder);
        return builder;
    }

    public static AlertDialog.Builder YesNo(Context ctx, String msg, final DialogInterface.OnClickListener listener) {
        // With one listener the callback tells the answers apart by the button: BUTTON_POSITIVE
        // (-1) for Si, BUTTON_NEGATIVE (-2) for No, BUTTON_NEUTRAL (-3) for cancel.
        return YesNo(ctx, msg, listener, listener);
    }
}
