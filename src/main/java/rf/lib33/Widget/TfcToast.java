/*
 * Shows centred toasts from any thread by posting to TrfApp.SMain's UI thread, using the
 * application context.
 */
package rf.lib33.Widget;

import android.view.Gravity;
import android.widget.Toast;

public class TfcToast {
    public static void showInUI(final String msg, final int duration) {
        TrfApp.SMain.runOnUiThread(new Runnable() {
            public void run() {
                // SApp outlives single activities, so the toast does not keep the calling activity
                // alive.
                Toast t = Toast.makeText(TrfApp.SApp, msg, duration);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
        });
    }

    public static void show(String msg) {
        TfcToast.showInUI(msg, Toast.LENGTH_SHORT);
    }

    public static void showL(String msg) {
        TfcToast.showInUI(msg, Toast.LENGTH_LONG);
    }
}
