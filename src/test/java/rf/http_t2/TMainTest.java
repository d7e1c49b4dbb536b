/*
 * Drives the TMain activity under Robolectric against two local servers started from TrfRestStub,
 * one per host, whose URLs reach it through the VHostGoj and VHostCt system properties set just
 * before the activity is built. click presses a button and pumps the main looper until the
 * progress dialog that the click opened has closed. showsAnswer then reads tvR as a header line
 * with time, row count and host, followed by the JSON rows. The failure case points both hosts at
 * a port nobody listens on, so the call is refused.
 */
package rf.http_t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import trfrest.TrfRestStub;

/** Also the app's start: TMain under Robolectric, both hosts pointed at a TrfRestStub of their own. */
@RunWith(RobolectricTestRunner.class)
public class TMainTest {
    /**
     * Started once for the whole class and shared by every test; stopped only in stopStubs.
     */
    static HttpServer goj, ct;

    @BeforeClass public static void startStubs() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort().
        goj = TrfRestStub.start(0);
        ct = TrfRestStub.start(0);
    }

    @AfterClass public static void stopStubs() {
        goj.stop(0);
        ct.stop(0);
    }

    static String host(int port) { return "http://127.0.0.1:" + port; }

    TMain open(String hostGoj, String hostCt) {
        // System properties are JVM-wide, so each call overwrites whatever an earlier test set.
        System.setProperty("VHostGoj", hostGoj);
        System.setProperty("VHostCt", hostCt);
        return Robolectric.buildActivity(TMain.class).setup().get();
    }

    /** Clicks a button and idles the main looper until the worker thread has closed the progress dialog. */
    static Dialog click(TMain a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        // Taken straight after the click, so it is the dialog that click opened.
        Dialog pd = ShadowDialog.getLatestDialog();
        // Waits at most 500 × 10 ms, about 5 s; if the dialog still shows then, the caller's
        // assertFalse fails instead of hanging. Idling runs work posted to the main looper
        // meanwhile.
        for (int i = 0; i < 500 && pd.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return pd;
    }

    @Test public void opensWithResultAndSixButtons() {
        TMain a = open(host(goj.getAddress().getPort()), host(ct.getAddress().getPort()));
        assertEquals("", ((TextView) a.findViewById(R.id.tvR)).getText().toString());
        int[] ids = {R.id.btUrlGoj1, R.id.btUrlGoj2, R.id.btUrlGoj10, R.id.btUrlCt1, R.id.btUrlCt2, R.id.btUrlCt10};
        String[] words = {"Goj 1", "Goj 2", "Goj 10", "Ct 1", "Ct 2", "Ct 10"};
        for (int i = 0; i < ids.length; i++) assertEquals(words[i], ((Button) a.findViewById(ids[i])).getText().toString());
    }

    /** Clicks id and checks that tvR shows time, n and host, then the stub's first line: n rows. */
    static void showsAnswer(TMain a, int id, int n, String host) throws Exception {
        assertFalse(click(a, id).isShowing());
        String shown = a.tvR.getText().toString();
        System.out.println("tvR: " + shown);
        String[] li = shown.split("\r\n");
        assertTrue(shown, li[0].matches("time:\\d+ms, cc:" + n + ", " + host));
        JSONArray rows = new JSONArray(li[1]);
        assertEquals(n, rows.length());
        assertEquals("patente", rows.getJSONObject(0).getString("s"));
        // The stub writes ppid as a JSON string, and getInt still reads "14" as 14.
        assertEquals(14, rows.getJSONObject(0).getInt("ppid"));
    }

    @Test public void gojAndCtButtonsShowTheirHostsAnswer() throws Exception {
        String hGoj = host(goj.getAddress().getPort()), hCt = host(ct.getAddress().getPort());
        TMain a = open(hGoj, hCt);
        // The counts 12 and 125 are what these two buttons' requests return; they are not the
        // digit on the button.
        showsAnswer(a, R.id.btUrlGoj1, 12, hGoj);
        showsAnswer(a, R.id.btUrlCt10, 125, hCt);
    }

    @Test public void failedCallShowsToastAndClosesDialog() throws Exception {
        int closed;
        // The socket is closed on leaving the try block, so nothing listens on that port and
        // connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) { closed = s.getLocalPort(); }
        TMain a = open(host(closed), host(closed));
        assertFalse(click(a, R.id.btUrlGoj2).isShowing());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error TrfHttp(): "));
        // On failure tvR keeps its empty start value.
        assertEquals("", a.tvR.getText().toString());
    }
}
