/*
 * Plain value holding an id, a display name, an optional comment and a free tag; TfcDlg shows name
 * and comment as a two-line list label.
 */
package rf.lib33.Widget;

public class TrfName {
    public int id = 0;
    public String name = "";    //Nombre
    public String cmt = "";     //Info
    public String tag = "";

    /**
     * This constructor leaves cmt as "", so the label shows the name alone.
     */
    public TrfName(int id, String name, String tag) {
        this.id = id;
        this.name = name;
        this.tag = tag;
    }

    public TrfName(int id, String name, String cmt, String tag) {
        this.id = id;
        this.name = name;
        this.cmt = cmt;
        this.tag = tag;
    }


}
