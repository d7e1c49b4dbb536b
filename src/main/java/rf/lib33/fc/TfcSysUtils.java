/*
 * Reads bundled Android asset files through the application object held in TrfApp.SApp, either as
 * one whole string or as a line reader. Both methods swallow IOException, returning an empty
 * string or null respectively.
 */
package rf.lib33.fc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rf.lib33.Widget.TrfApp;

public class TfcSysUtils 
{
       public static String Asset2Str(String x)
            {
            String r = "" ;
            try
                {
                InputStream ist = TrfApp.SApp.getAssets().open(x);
                int size = ist.available() ;
                byte[] buffer = new byte[size];
                // A single read may return fewer bytes than requested, so the loop continues until
                // size bytes or end of stream, and n records how many arrived so only those are
                // decoded.
                int n = 0 , k ;
                while (n < size && (k = ist.read(buffer, n, size - n)) > 0) n += k ;
                ist.close();
                r = new String(buffer, 0, n);
                } catch (IOException e) {} ;
            return r ;
            } ;
       
       
       
       public static BufferedReader	OpenAsset(String x)
        {
        BufferedReader r = null ;
        try
            {
            InputStream ist = TrfApp.SApp.getAssets().open(x) ;
            InputStreamReader  isr =  new InputStreamReader(ist) ;
            r = new BufferedReader( isr ) ;
            } catch (IOException e) {} ;

        return r ;
        } ;
       
} ;
