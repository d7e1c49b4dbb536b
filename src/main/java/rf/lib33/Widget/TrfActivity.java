package rf.lib33.Widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class TrfActivity extends rf.lib33.Widget.TrfActivity_2dlg {

    public static Intent rfCreate_Intent(Activity act, Class<?> cls) {
        Intent i = new Intent(act, cls);
        return i;
    }

    public static void rfStart(Activity act, Intent i) {
        act.startActivity(i);
    }

    /**
     * callTag lets the caller tell apart results that share one requestCode. rtnPutIntent copies
     * it back into the result.
     */
    public static void rfStartFR(Activity act, Intent i, int requestCode, String callTag) {
        i.putExtra("callTag", callTag);
        act.startActivityForResult(i, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving by back or finish() without any rtnPut* reports RESULT_CANCELED.
        setResult(RESULT_CANCELED, null);           //Por defecto resultado es cancelado
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void btCancel_onClick(View v) { finish(); }

    public void btT_onClick(View v) { TfcToast.show("btT_onClick"); }


    // callTag puede usarse para desambiguar llamadas de stratActivityForResult
    // rtn puede ser cualquier objeto, se añade con putExtra en cada método

    public String prmGetStr(String x) { return  getIntent().getStringExtra(x); }

    /**
     * Missing extras read as 0 or false, so they can't be told apart from real zeros. prmGetStr
     * gives null.
     */
    public int prmGetInt(String x) { return getIntent().getIntExtra(x, 0); }

    public boolean prmGetBool(String x) { return getIntent().getBooleanExtra(x, false); }

    public void rtnPutIntent(Intent i) {
        // This is null when the activity was started without rfStartFR.
        String rtnTag = prmGetStr("callTag");
        i.putExtra("callTag", rtnTag);      //callTag siempre disponible en rtnIntent, ya que su capturado se hace en PutIntent
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * The value goes under "rtn"; the caller must read it with the getter of the same type.
     */
    public void rtnPutStr(String x) { Intent i = new Intent(); i.putExtra("rtn", x); rtnPutIntent(i); }

    public void rtnPutInt(int x) { Intent i = new Intent(); i.putExtra("rtn", x); rtnPutIntent(i); }

    public void rtnPutBool(boolean x) { Intent i = new Intent(); i.putExtra("rtn", x); rtnPutIntent(i); }
}
