/*
 * Collects trimmed, non-blank lines that do not start with "//" into one space-joined statement,
 * stopping at the first line ending in ";". Each ReadSql call continues from where the wrapped
 * reader stopped.
 */
package rf.lib33.fc;

import java.io.BufferedReader;
import java.io.IOException;

// Read next sql sentence from a sql script

public class TrfBufferedReader {

    BufferedReader Vbr = null ;

          
    public TrfBufferedReader( BufferedReader br ) {Vbr = br ;} ;
    

    public String ReadSql()
        {
        String li ;
        String r = null ;
        String sql = "" ;
        try
            { while( (li=Vbr.readLine()) != null)
                {
                li = li.trim();
                String li2 = TfcS.Left(li, 2) ;
                if (!li.equals("") && !li2.equals("//"))
                    {
                    sql = sql + li + " " ;
                    String lir = TfcS.Right(li, 1);
                    if ( lir.equals(";") ) {r = sql ; break ;} ;
                    } ;
                } ;
            } catch (IOException e) {} ;
        // Null is returned at end of input, so any trailing text without a closing semicolon is
        // discarded.
        if (r != null) r = r.trim() ;
        return r ;
        } ;
        
        
}
