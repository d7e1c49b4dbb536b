/*
 * Holds process-wide static references to the application, the main activity and its application
 * context, plus one shared TrfBTPrint. Every UI helper in this package reads SMain, so Init must
 * run before any of them.
 */
package rf.lib33.Widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import rf.lib33.util.TrfBTPrint;

public class TrfApp {
    public static Application SApp = null;
    public static Activity SMain = null;
    public static Context SMain_AppCtx = null;
    public static TrfBTPrint Vpr = null;

    /**
     * Calling Init again with another activity replaces every reference, including a new
     * TrfBTPrint.
     */
    public static void Init(Activity main) {
        TrfApp.SApp = main.getApplication();
        TrfApp.SMain = main;
        TrfApp.SMain_AppCtx = main.getApplicationContext();
        TrfApp.Vpr = new TrfBTPrint();
    }

    /**
     * Delegates to SMain; throws if Init has not run.
     */
    public static boolean checkPerm(String x) {
        return SMain.checkSelfPermission(x) == PackageManager.PERMISSION_GRANTED;
    }
}
