/*
 * Holds an optional date and time in one Calendar field, where a null calendar stands for an empty
 * value. Values come from the current moment, SQL-style strings or explicit fields; setters and
 * Add methods return this so calls can be chained. While the value is empty, getters return -1 and
 * formatters return question-mark placeholders. Weekday numbering runs from Monday 1 through
 * Sunday 7, and month and weekday names are Spanish.
 */
package rf.lib33.fc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

// Date (y,m,d) +  Time (h,m,s) Class

public class TrfDT
{

/**
 * Shared by every method. The single-field setters and the Add methods use it directly, so they
 * need a value already set, while SetDateTime and SetDate create one first.
 */
public Calendar VCa = null;

/**
 * These follow DoW numbering, not Calendar's, whose Sunday is 1.
 */
public static final int    MONDAY	= 1;
public static final int    TUESDAY	= 2;
public static final int    WEDNESDAY	= 3;
public static final int    THURSDAY	= 4;
public static final int    FRIDAY	= 5;
public static final int    SATURDAY	= 6;
public static final int    SUNDAY	= 7;




                                                     
                                                     
public TrfDT()
    { SetToday() ; } ;

                                                     
public TrfDT(String x)
    { Sql_FromStr(x) ; } ;

                                                     
/**
 * Cloning gives the copy its own calendar, so changing one does not move the other; src must hold
 * a value.
 */
public TrfDT(TrfDT src)
    { VCa = (Calendar)src.VCa.clone(); } ;

                                                     
               
               
public Date SetToday () { VCa = new GregorianCalendar(); return VCa.getTime() ; } ;

public void SetNull() { VCa = null ; } ;

public boolean IsNull() { return (VCa == null) ; } ;

public TrfDT SetDateTime( int yy,int mm,int dd,int hh,int nn,int ss)
        {
        if (IsNull()) VCa = new GregorianCalendar() ;
        // mm is 1-based and shifted to Calendar's 0-based month, so 3 becomes 2 for March. The
        // calendar is lenient, so out-of-range values roll into neighbouring fields.
        VCa.set(yy,mm-1,dd,hh,nn,ss) ;
        return this ;
        };
        
        
public TrfDT SetDate( int yy,int mm,int dd ) {SetDateTime(yy,mm,dd,0,0,0) ;  return this;} ;

public TrfDT SetYear(int value) { VCa.set(Calendar.YEAR,value); return this; } ;

/**
 * Unlike SetDateTime and Month, the value goes to Calendar.MONTH unchanged, so it is 0-based here.
 */
public TrfDT	SetMonth(int value) { VCa.set(Calendar.MONTH,value); return this; } ;

public TrfDT SetDay(int value) { VCa.set(Calendar.DAY_OF_MONTH,value); return this; } ;

public TrfDT SetHour(int value) { VCa.set(Calendar.HOUR_OF_DAY,value); return this; } ;

public TrfDT SetMinute(int value) { VCa.set(Calendar.MINUTE,value); return this; } ;

public TrfDT SetSecond(int value) { VCa.set(Calendar.SECOND,value); return this; } ;
        

public Date  Sql_FromStr(String x)
    {
    SimpleDateFormat df = null ;
    // The pattern is chosen only by length: 19 and 10 characters expect dashes (and a space for
    // 19), while 14 and 8 expect bare digits.
    int le = x.length() ;
    if (le == 19) df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    if (le == 14) df = new SimpleDateFormat("yyyyMMddHHmmss") ;
    if (le == 10) df = new SimpleDateFormat("yyyy-MM-dd") ;
    if (le == 8)  df = new SimpleDateFormat("yyyyMMdd") ;
    // Cleared before parsing so a failed parse leaves the value empty rather than holding the
    // previous date.
    SetNull();
    Date r  = null ;
    // unsupported length: leave the date null
    if (df == null) return r ;
    try
        {
        r = df.parse(x) ;
        Calendar Ca = new GregorianCalendar() ;
        Ca.setTime(r);
        VCa = Ca ;
        }
    catch (ParseException e) {} ;

    return r ;
    } ;


    
/**
 * Writes the same 19-character pattern that Sql_FromStr accepts, so values round-trip to the
 * second; returns null when empty.
 */
public String  Sql_ToStr()
    {
    String r= null ;
    if (VCa != null)
        {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
        r = df.format(VCa.getTime() ) ;
        };
    return r ;
    };

    
public String  ToStrX(String fmt,String def)
    {
    String r= def ;
    if (VCa != null)
        {
        SimpleDateFormat df = new SimpleDateFormat(fmt) ;
        r = df.format(VCa.getTime() ) ;
        } ;
    return r ;
    };
 
                        
public String  ToStr()
    {
    String r= "???" ;
    if (VCa != null)
        {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss") ;
        r = df.format(VCa.getTime() ) ;
        } ;
    return r ;
    };

        
public String  ToStrDate()
    {
    String r= "??/??/????" ;
    if (VCa != null)
        {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy") ;
        r = df.format(VCa.getTime() ) ;
        } ;
    return r ;
    } ;

    
    
public String  ToStrDate_ddmmyyyy()
            {
            String r= "??-??-????" ;
            if (VCa != null)
                {
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy") ;
                r = df.format(VCa.getTime() ) ;
                } ;
            return r ;
            } ;               
            
   
    
public String  ToStrDate_ddmmmyyyy()
        {
        String r= "??-???-????" ;
        if (VCa != null)
            {
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy") ;
            r = df.format(VCa.getTime() ) ;
            } ;
        return r ;
        } ;
        

public String  ToStrTime()
        {
        String r= "??:??" ;
        if (VCa != null)
            {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm") ;
            r = df.format(VCa.getTime() ) ;
            } ;
        return r ; 
        } ;  
        

        
public String  ToStrTimeSS()
            {
            String r= "??:??:??" ;
            if (VCa != null)
                {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss") ;
                r = df.format(VCa.getTime() ) ;
                } ;
            return r ; 
            } ;
        
        
/**
 * Compares formatted text to the second, so milliseconds are ignored, and two empty values are
 * equal because both print "???"; EqualsDate ignores the time.
 */
public boolean Equals(TrfDT x) { return (ToStr().equals(x.ToStr())) ;} ;
public boolean EqualsDate(TrfDT x) { return (ToStrDate().equals(x.ToStrDate())) ;} ;

    
public static String xSMonth( int m )
    {
    String[] aMes = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"} ;
    String r= "???" ;
    // m is 1-based, so the -1 that Month() returns for an empty value falls through to "???".
    if (m >= 1) r = aMes[m-1] ;
    return r ;
    };
    
public String SMonth( ) { return xSMonth(Month()) ;} ;
    
public static String xSDoW( int d )
        {
        // Indexes 0 and 7 are both Sunday, so the table serves either Calendar-minus-one numbering
        // or DoW's value of 7; a negative index gives "???".
        String[] aDoW = {"Domingo","Lunes","Martes","Miercoles","Jueves","Viernes","Sabado","Domingo"} ;
        String r= "???" ;
        if (d >= 0) r = aDoW[d] ;
        return r ;
        };
public static String xSDoW_Short( int d )
 {
 String[] aDoW = {"Do","Lu","Ma","Mi","Ju","Vi","Sa","Do"} ;
 String r= "???" ;
 if (d >= 0) r = aDoW[d] ;
 return r ;
 };

public int DoW()
        {
        int r = -1 ;
        if (VCa != null) {
            // Calendar counts Sunday as 1 through Saturday as 7. Subtracting 1 gives Sunday 0, and
            // 0 is then remapped to 7, so Monday is 1 and Sunday is 7.
            r = VCa.get(Calendar.DAY_OF_WEEK)-1 ;
            if (r == 0) r=SUNDAY ;
            } ;
        
        return r ;
        } ; 
        
        
        
        
        
public String SDoW() { return xSDoW(DoW()) ;} ;
public String SDoW_Short() { return xSDoW_Short(DoW()) ;} ;
    
public int Year()
    {
    int y = -1 ;
    if (VCa != null) y = VCa.get(Calendar.YEAR);
    return y ;
    };

public int Month()
    {
    int m = -1 ;
    // Calendar months are 0-based, so 1 is added to return 1 to 12.
    if (VCa != null) m = VCa.get(Calendar.MONTH)+1  ;
    return m ;
    } ;

public int Day()
    {
    int d = -1 ;
    if (VCa != null) d = VCa.get(Calendar.DAY_OF_MONTH)  ;
    return d ;
    } ;

public int Hour()
    {
    int h = -1 ;
    if (VCa != null) h = VCa.get(Calendar.HOUR_OF_DAY)  ;
    return h ;
    } ;
    
    
public int Minute()
        {
        int m = -1 ;
        if (VCa != null) m = VCa.get(Calendar.MINUTE)  ;
        return m ;
        } ;


public int Second()
            {
            int s = -1 ;
            if (VCa != null) s = VCa.get(Calendar.SECOND)  ;
            return s ;
            } ;            
            
    
public int TotalDay_Minutes()
    {
    int r = 0 ;
    // Minutes since midnight, so 13:45 gives 60*13+45 = 825; an empty value returns 0, the same as
    // midnight.
    if (VCa != null) r = 60 * VCa.get(Calendar.HOUR_OF_DAY) +VCa.get(Calendar.MINUTE)  ;
    return r ;
    } ;               

    
    
public TrfDT Add ( int field , int value)
   {
   // Calendar.add carries into larger fields, so adding one day to the last day of a month moves
   // into the next month; the value must not be empty.
   VCa.add(field,value) ;
   return this ;
   } ;
   
   
public TrfDT    AddYear(int value) { return Add(Calendar.YEAR,value); } ;

public TrfDT AddMonth(int value) { return Add(Calendar.MONTH,value); } ;    

public TrfDT AddDay(int value) { return Add(Calendar.DAY_OF_MONTH,value); } ;

public TrfDT AddHour(int value) { return Add(Calendar.HOUR_OF_DAY,value); } ;
    

public TrfDT AddMinute(int value) { return Add(Calendar.MINUTE,    value); } ;
    
public TrfDT AddSecond(int value) { return Add(Calendar.SECOND,    value); } ;
    
    

public String Date2StrExpand()    
    {
    String r = "???" ;
    // Left cuts the Spanish names to three letters, so Martes and Marzo both print as Mar; the day
    // is two digits and the year four.
    if (VCa != null)    
        r = String.format("%s, %02d %s %04d",
              TfcS.Left( SDoW() , 3),
              Day(),
              TfcS.Left( SMonth() , 3),
              Year()
    
    ) ;
    return r ;
    } ;


    
public String Date2StrExpand_mmm_yyyy()    
    {
    String r = "???" ;
    // Uses the full month name, unlike the other expanded forms.
    if (VCa != null)    
        r = String.format("%s %04d",
              SMonth() ,
              Year()
        ) ;
    return r ;
    } ;

    
public String DateTime2StrExpand()    
        {
        String r = "???" ;
        if (VCa != null)    
            r = String.format("%s, %02d %s %04d %02d:%02d",
                  TfcS.Left( SDoW() , 3),
                  Day(),
                  TfcS.Left( SMonth() , 3),
                  Year(),
                  Hour(),
                  Minute()
        ) ; 
        return r ;
        } ;



public String DateTimeSS2StrExpand()    
    {
    String r = "???" ;
    if (VCa != null)    
        r = String.format("%s, %02d %s %04d %02d:%02d:%02d",
              TfcS.Left( SDoW() , 3),
              Day(),
              TfcS.Left( SMonth() , 3),
              Year(),
              Hour(),
              Minute(),
              Second()
        ) ; 
    return r ;
    } ;
    
        
/**
 * Delegates to the fullest expanded form, so string concatenation shows weekday, date and time to
 * the second, or "???" when empty.
 */
@Override public String toString()
    { return DateTimeSS2StrExpand() ;}  

            
} ;
