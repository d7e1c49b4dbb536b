/*
 * Tests TrfActivity's launch and result helpers. rfCreate_Intent builds an intent for a class;
 * rfStart starts it, and rfStartFR starts it for a result with a request code and a call tag. The
 * prm getters read extras, giving null, 0 or false for missing keys. Each rtnPut method finishes
 * with RESULT_OK, the value under "rtn", and callTag copied back. The called activity is built
 * from the captured intent, so it sees exactly the extras that were sent. checkPerm is tested
 * against permissions granted through the application shadow.
 */
package rf.lib33.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TrfActivityTest {
    Activity caller;

    @Before public void init() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        TrfApp.Init(caller);
    }

    TrfActivity called(Intent i) { return Robolectric.buildActivity(TrfActivity.class, i).setup().get(); }

    @Test public void startForResultCarriesParamsAndCallTagBack() {
        Intent i = TrfActivity.rfCreate_Intent(caller, TrfActivity.class);
        i.putExtra("s", "x").putExtra("n", 5).putExtra("b", true);
        TrfActivity.rfStart(caller, i);
        assertEquals(TrfActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        // The request code is 7 and "tag1" travels in the intent, coming back as the result's
        // callTag.
        TrfActivity.rfStartFR(caller, i, 7, "tag1");
        ShadowActivity.IntentForResult fr = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, fr.requestCode);

        TrfActivity a = called(fr.intent);
        assertEquals("x", a.prmGetStr("s"));
        assertEquals(5, a.prmGetInt("n"));
        assertTrue(a.prmGetBool("b"));
        assertNull(a.prmGetStr("no"));
        assertEquals(0, a.prmGetInt("no"));
        assertFalse(a.prmGetBool("no"));
        a.rtnPutInt(42);
        // rtnPutInt finishes the activity itself.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(42, shadowOf(a).getResultIntent().getIntExtra("rtn", 0));
        assertEquals("tag1", shadowOf(a).getResultIntent().getStringExtra("callTag"));
    }

    @Test public void rtnPutStrAndBoolOrCanceledByDefault() {
        // callTag is put directly, which is enough for the rtnPut methods to echo it.
        Intent i = new Intent().putExtra("callTag", "t");
        TrfActivity a = called(i);
        a.rtnPutStr("ok");
        assertEquals("ok", shadowOf(a).getResultIntent().getStringExtra("rtn"));
        a = called(i);
        a.rtnPutBool(true);
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("rtn", false));
        a = called(i);
        // Finishing without any rtnPut call leaves RESULT_CANCELED and no result intent.
        a.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test public void checkPermTellsGrantedFromNot() {
        // The camera permission starts ungranted under Robolectric; granting it on the application
        // flips the answer.
        assertFalse(TrfApp.checkPerm(Manifest.permission.CAMERA));
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(TrfApp.checkPerm(Manifest.permission.CAMERA));
    }
}
