/*
 * Tests TrfListView and TrfSpinner on a plain Robolectric activity passed to TrfApp.Init. The list
 * adapter fills the caller's own row layout: the name goes to the view set through
 * setTextView_ResId, and each tag string goes to the view whose id is in Vtag_resid. The spinner
 * keeps an id per item; gV gives the selected item's id, or -1 when there are no items, and sV
 * selects by id and returns the position, or -1.
 */
package rf.lib33.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    Activity act;

    @Before public void init() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        TrfApp.Init(act);
    }

    @Test public void listViewFillsNameAndTagViewsOfTheCallersRow() {
        ArrayList<TrfListView.TlvRow3X> rows = new ArrayList<>();
        rows.add(new TrfListView.TlvRow3X(1, "Caja"));
        rows.get(0).tag[0] = "Sur";
        ListView lv = new ListView(act);
        // The constructor installs itself as lv's adapter, as assertSame checks.
        TrfListView ad = new TrfListView(act, lv, android.R.layout.simple_list_item_2, rows);
        ad.Vtag_resid[0] = android.R.id.text2;
        ad.setTextView_ResId(android.R.id.text1, 0, 0, 0);
        assertSame(ad, lv.getAdapter());
        View v = ad.getView(0, null, lv);
        assertEquals("Caja", ((TextView) v.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Sur", ((TextView) v.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test public void spinnerAddsSelectsByIdAndClears() {
        Spinner sp = new Spinner(act);
        sp.setId(View.generateViewId());
        // The spinner is put in the content view because TrfSpinner is given only the activity and
        // the view id.
        act.setContentView(sp);
        TrfSpinner s = new TrfSpinner(act, sp.getId(), android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
        s.add(10, "a");
        s.add(20, "b");
        // The looper is idled after add and clear, before the selection is read.
        shadowMainLooper().idle();
        // With nothing selected explicitly, the first item added, id 10, is the selection.
        assertEquals(10, s.gV());
        assertEquals(1, s.sV(20));
        assertEquals(20, s.gV());
        // An unknown id returns -1 and leaves the selection at 20.
        assertEquals(-1, s.sV(99));
        assertEquals(20, s.gV());
        s.clear();
        shadowMainLooper().idle();
        assertEquals(-1, s.gV());
    }
}
