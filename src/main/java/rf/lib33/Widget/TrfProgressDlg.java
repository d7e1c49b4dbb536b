/*
 * Opens a non-cancelable spinner progress dialog on TrfApp.SMain as soon as it is constructed, and
 * keeps it until dismiss is called.
 */
package rf.lib33.Widget;

import android.app.ProgressDialog;

public class TrfProgressDlg {
    public ProgressDialog Vpd = null;

    public TrfProgressDlg(String msg) { this(msg, 1); }

    public TrfProgressDlg(String msg, int max) {
        // Built and shown on the caller's thread, so construct it on the UI thread.
        Vpd = new ProgressDialog( TrfApp.SMain );
        Vpd.setTitle("Progreso");
        Vpd.setMessage(msg);
        Vpd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Vpd.setMax(max);
        // Back cannot close it, so every path, errors included, must call dismiss.
        Vpd.setCancelable(false);
        Vpd.show();
    }

    public void dismiss() { Vpd.dismiss(); }
}
