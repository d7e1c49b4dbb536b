/*
 * Checks TrfActivity's dialog helpers, plus TfcToast and TrfProgressDlg, against Robolectric's
 * shadows. One listener appends every which value it is handed to got, so each test ends by
 * comparing got with the sequence of buttons or item indexes clicked. shows reads the title,
 * message and icon of the latest AlertDialog. The titles are fixed Spanish strings chosen by each
 * helper. Clicks are followed by idling the main looper so queued callbacks run before got is
 * checked.
 */
package rf.lib33.Widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rf.lib33.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    TrfActivity act;
    ArrayList<Integer> got = new ArrayList<>();
    /**
     * which is a DialogInterface button constant for button clicks, or the item index for list
     * clicks.
     */
    DialogInterface.OnClickListener listener = (d, which) -> got.add(which);

    @Before public void init() {
        act = Robolectric.buildActivity(TrfActivity.class).setup().get();
        // TrfApp is initialised with the activity under test itself.
        TrfApp.Init(act);
    }

    static AlertDialog latest() { return ShadowAlertDialog.getLatestAlertDialog(); }

    void shows(String tit, String msg, int icon) {
        ShadowAlertDialog d = shadowOf(latest());
        assertEquals(tit, d.getTitle());
        assertEquals(msg, d.getMessage());
        assertEquals(icon, d.getIconId());
        // The icon id must also resolve to a drawable in the library's resources.
        assertNotNull(act.getDrawable(icon));
    }

    @Test public void messagesShowTitleTextAndIcon() {
        act.fcMsgInf("i");
        shows("Información", "i", R.drawable.img_info);
        act.fcMsgWar("w");
        shows("Atención", "w", R.drawable.img_war);
        act.fcMsgErr("e");
        shows("Error", "e", R.drawable.img_stop);
        act.fcMsgOk("o", listener);
        shows("Correcto", "o", R.drawable.img_ok);
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        // Only fcMsgOk takes a listener; its OK button reports BUTTON_POSITIVE.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), got);
    }

    @Test public void yesNoReportsSiAndCancel() {
        act.fcYesNo("¿Seguro?", listener);
        assertEquals("Confirmación", shadowOf(latest()).getTitle());
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        act.fcYesNo("¿Otra?", listener);
        // Cancelling without pressing any button still reaches the listener, as BUTTON_NEUTRAL.
        latest().cancel();
        shadowMainLooper().idle();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL), got);
    }

    @Test public void selectItemListsItemsAndReportsTheClickedIndex() {
        // An empty title falls back to "Seleccione", and true adds a negative "Cerrar" button.
        act.fcDlgSelectItem("", new ArrayList<>(List.of("a", "b")), true, listener);
        assertEquals("Seleccione", shadowOf(latest()).getTitle());
        assertArrayEquals(new CharSequence[] {"a", "b"}, shadowOf(latest()).getItems());
        assertEquals("Cerrar", latest().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        shadowOf(latest()).clickOnItem(1);

        // The third argument, when not empty, is shown on a second line under the name
        // ("Caja\nSur"); an empty one leaves just "Banco".
        ArrayList<TrfName> aOp = new ArrayList<>(List.of(new TrfName(1, "Caja", "Sur", ""), new TrfName(2, "Banco", "")));
        act.fcDlgSelectItemTrfName("Cajas", aOp, false, listener);
        assertEquals("Cajas", shadowOf(latest()).getTitle());
        assertArrayEquals(new CharSequence[] {"Caja\nSur", "Banco"}, shadowOf(latest()).getItems());
        // With false the negative button exists but is GONE.
        assertEquals(View.GONE, latest().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        shadowOf(latest()).clickOnItem(0);
        shadowMainLooper().idle();
        // Item clicks report their index: 1 from the first dialog, then 0.
        assertEquals(List.of(1, 0), got);
    }

    @Test public void toastFromAWorkerThreadAndProgressDialog() throws Exception {
        // show is called off the main thread; the toast is only seen after the main looper is
        // idled.
        Thread th = new Thread(() -> TfcToast.show("hola"));
        th.start();
        th.join();
        shadowMainLooper().idle();
        assertEquals("hola", ShadowToast.getTextOfLatestToast());
        // The progress dialog shows as soon as it is constructed.
        TrfProgressDlg pd = new TrfProgressDlg("Procesando...");
        assertTrue(pd.Vpd.isShowing());
        pd.dismiss();
        assertFalse(pd.Vpd.isShowing());
    }
}
