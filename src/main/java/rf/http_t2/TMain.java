/*
 * An activity whose six buttons each send an HTTP GET to one of two hosts on a background thread.
 * It times the request and shows the elapsed time and the first line of the response in tvR, or a
 * toast on failure.
 */
package rf.http_t2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;

import rf.lib33.Net.TrfHttp;
import rf.lib33.Widget.TfcToast;
import rf.lib33.Widget.TrfApp;
import rf.lib33.Widget.TrfProgressDlg;

public class TMain extends Activity {
    TextView tvR;
    /**
     * The host can be set with a system property; otherwise this default is used.
     */
    String VHostGoj=System.getProperty("VHostGoj", "http://host-a.example:5020");
    String VHostCt=System.getProperty("VHostCt", "http://host-b.example:5020");
    // <editor-fold desc="Eventos ">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrfApp.Init(this);
        setContentView(R.layout.act_tmain);
        tvR=findViewById(R.id.tvR);
    }
    //</editor-fold>
    // <editor-fold desc="Botones Url">
    public void btUrlGojX_onClick(String host, final int p) {
        final TrfProgressDlg Vpd=new TrfProgressDlg("Procesando...");
        Thread th=new Thread() { @Override public void run() {
                long nw=System.currentTimeMillis();
                TrfHttp ht = new TrfHttp();
                BufferedReader r = ht.Get(host+"/TrfRest/g1/"+p+"?ppid=14&s=patente");
                try{
                    if (r!=null){
                        String li="time:"+(System.currentTimeMillis()-nw)+"ms, cc:"+p+", "+host+"\r\n";
                        li+=r.readLine()+"\r\n";
                        // views may only be touched on the UI thread
                        final String text=li;
                        runOnUiThread(() -> tvR.setText(text));
                        ht.Close();
                    }
                    else TfcToast.showL("Error TrfHttp(): "+ht.VMsgErr);
                } catch (Exception e) {TfcToast.showL("Catch: "+e.getMessage()); ht.Close();}
                // This runs after both the success and the error paths, so the dialog is dismissed
                // either way.
                Vpd.dismiss();
        } }; th.start();
    }
    /**
     * The Goj and Ct buttons pair the same counts (12, 25, 125) with different hosts.
     */
    public void btUrlGoj1_onClick(View view) {btUrlGojX_onClick(VHostGoj, 12);}
    public void btUrlGoj2_onClick(View view) {btUrlGojX_onClick(VHostGoj, 25);}
    public void btUrlGoj10_onClick(View view) {btUrlGojX_onClick(VHostGoj, 125);}
    public void btUrlCt1_onClick(View view) {btUrlGojX_onClick(VHostCt, 12);}
    public void btUrlCt2_onClick(View view) {btUrlGojX_onClick(VHostCt, 25);}
    public void btUrlCt10_onClick(View view) {btUrlGojX_onClick(VHostCt, 125);}
    //</editor-fold>
}
