/*
 * Adapter that draws rows of TlvRow3X into a caller-supplied layout. It writes up to four name
 * strings and up to ten tag strings into TextViews chosen by resource id. The caller builds the
 * adapter and then calls setTextView_ResId, which sets the ids and attaches the adapter to the
 * ListView. A name slot whose id stays 0 is left untouched.
 */
package rf.lib33.Widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class TrfListView
        extends ArrayAdapter<TrfListView.TlvRow3X> {
    /**
     * This is the same list given to the superclass, so add or remove rows through the adapter, or
     * call notifyDataSetChanged after changing it.
     */
    public ArrayList<TlvRow3X> VaItems = null;
    public ListView Vlv;
    public int VlvLayout_ResId;
    public LayoutInflater Vli;
    public int Vname0_resid = 0;
    public int Vname1_resid = 0;
    public int Vname2_resid = 0;
    public int Vname3_resid = 0;

    static public class TlvRow3X {
        public int id;
        public String name0 = "";
        public String name1 = "";
        public String name2 = "";
        public String name3 = "";
        /**
         * Ten slots, matched by index to Vtag_resid; a tag beyond index 9 is never shown.
         */
        public String[] tag = new String[]{"", "", "", "", "", "", "", "", "", ""};
        public Object obj = null;

        public TlvRow3X(int id, String name0) {
            this(id, name0, "");
        }

        public TlvRow3X(int id, String name0, String name1) {
            this(id, name0, name1, "");
        }

        public TlvRow3X(int id, String name0, String name1, String name2) {
            this(id, name0, name1, name2, "");
        }

        public TlvRow3X(int id, String name0, String name1, String name2, String name3) {
            this(id, name0, name1, name2, name3, null);
        }

        public TlvRow3X(int id, String name0, String name1, String name2, String name3, Object obj) {
            this.id = id;
            this.name0 = name0;
            this.name1 = name1;
            this.name2 = name2;
            this.name3 = name3;
            this.obj = obj;
        }
    }

    public TrfListView(Context ctx, ListView lv, int lvLayout_ResId, ArrayList<TlvRow3X> aItems) {
        super(ctx, lvLayout_ResId, aItems);
        Vlv = lv;
        VlvLayout_ResId = lvLayout_ResId;
        VaItems = aItems;
        Vli = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Set entries before rows are drawn; entry i writes row.tag[i] into that TextView, and 0
     * disables the slot.
     */
    public int[] Vtag_resid = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public void setTextView_ResId(int name0_resid, int name1_resid, int name2_resid, int name3_resid) {
        Vname0_resid = name0_resid;
        Vname1_resid = name1_resid;
        Vname2_resid = name2_resid;
        Vname3_resid = name3_resid;
        // Attaching here means binding happens only once the ids are set; before this call the
        // ListView has no adapter.
        Vlv.setAdapter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The row view is reused from convertView when given, so every slot that has an id set
            // is rewritten each time, and a recycled view never keeps the old row's text.
            // Inflating with a null parent ignores the layout's root layout parameters.
            view = Vli.inflate(VlvLayout_ResId, null);
        }
        TrfListView.TlvRow3X row = this.VaItems.get(position);
        if (row != null) {
            if (Vname0_resid != 0)
                ((TextView) view.findViewById(Vname0_resid)).setText(row.name0);
            if (Vname1_resid != 0)
                ((TextView) view.findViewById(Vname1_resid)).setText(row.name1);
            if (Vname2_resid != 0)
                ((TextView) view.findViewById(Vname2_resid)).setText(row.name2);
            if (Vname3_resid != 0)
                ((TextView) view.findViewById(Vname3_resid)).setText(row.name3);
            for (int i = 0; i < Vtag_resid.length; i++) {
                int tag_resid = Vtag_resid[i];
                if (tag_resid > 0) {
                    ((TextView) view.findViewById(tag_resid)).setText(row.tag[i]);
                }
            }
        }
        return view;
    }
}
