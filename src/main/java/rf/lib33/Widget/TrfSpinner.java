/*
 * Wraps a Spinner whose adapter holds display names, while VaItem holds the matching ids at the
 * same positions. add and clear change both lists together, and that keeps position p in the
 * spinner tied to VaItem.get(p). gV reads the selected id and sV selects by id. Changing Vad
 * directly would break that tie.
 */
package rf.lib33.Widget;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class TrfSpinner {
    public Spinner Vsp = null;
    public ArrayAdapter Vad = null;
    public ArrayList<TrfSpinner_id_name> VaItem = new ArrayList<TrfSpinner_id_name>();

    public TrfSpinner(Activity act, int res, int res_item, int res_list) {
        Vsp = act.findViewById(res);
        Vad = new ArrayAdapter(act, res_item);
        Vad.setDropDownViewResource(res_list);
        Vsp.setAdapter(Vad);
    }

    public void add(int id, String name) {
        Vad.add(name);
        VaItem.add( new TrfSpinner_id_name(id, name));
    }

    public void clear() {
        Vad.clear();
        VaItem.clear();
    }

    /**
     * Returns -1 when nothing is selected (position -1), so -1 is best not used as a real id.
     */
    public int gV() {
        int r = -1;
        int p = Vsp.getSelectedItemPosition();
        if (p >= 0) {
            r = VaItem.get(p).id;
        }
        return r;
    }

    /**
     * Every match calls setSelection, so with duplicate ids the last one stays selected and its
     * index is returned; with no match it returns -1 and the selection is unchanged.
     */
    public int sV(int id) {
        int p = -1;
        for (TrfSpinner_id_name it : VaItem) {
            if (id == it.id) {
                // indexOf compares by identity here, since TrfSpinner_id_name does not override
                // equals, so it finds this exact element.
                p = VaItem.indexOf(it);
                Vsp.setSelection(p);
            }
        }
        return p;
    }

    class TrfSpinner_id_name {
        public int id = 0;
        public String name = "";

        TrfSpinner_id_name(int id, String name) {
            this.id = id;
            this.name = name;
        }

    }

}
