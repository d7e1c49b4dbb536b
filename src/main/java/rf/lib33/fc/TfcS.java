/*
 * Static text helpers for slicing, padding, extracting text between markers, capitalizing and
 * keeping only digits. Several of them clamp lengths past the string end instead of throwing, and
 * ExLeft and ExRight swallow the exception and return an empty string. The padding methods build
 * their fill with Repeat, FirstUpper joins SubStr and ExLeft, and Str2InterBracket narrows to
 * Str2InterSymbol, which finds the markers and passes their positions to Str2InterPos.
 */
package rf.lib33.fc;

public class TfcS
{


	/**
	 * Builds l NUL characters and replaces each with str, so Repeat("ab",3) gives "ababab" and an
	 * l of 0 gives an empty string.
	 */
	public static String Repeat(String str,int l)
		{
			return new String ( new char[l] ).replace("\0", str) ;
		}
	
        /**
         * The end index is clamped to the string length, and an empty string results when nothing
         * lies after i; SubStr("hello",3,10) clamps 13 to 5 and returns "lo".
         */
        public static String SubStr(String s,int i,int l)
               {
                String r = "";
                int le = i + l ;
                if (le > s.length()) le = s.length() ;                       
                if (le > i) 
                        {
                        r = s.substring(i,le) ;
                        }
 
                return r ;
            } ;
        
        public static String ExLeft(String s,int l)
                {                                 
                String r = "" ;
                // If l exceeds the length, the exception is swallowed and an empty string is
                // returned.
                try { r = s.substring(l) ; }
                catch (Exception e) {} ;
                return r ;
                } ;

        /**
         * Drops the last l characters, so ("hello",2) gives "hel"; when l exceeds the length the
         * result is empty.
         */
        public static String ExRight(String s,int l)
                {                                 
                String r = "" ;
                try { r = s.substring(0,s.length()-l) ; }
                catch (Exception e) {} ;
                return r ;
                } ;

                
        public static String Left(String s,int l)
            {
            int le = s.length() ;
            return s.substring(0, l>le?le:l) ;
            } ;

        public static String Right(String s,int l)
            {
            int le = s.length() ;
            // The starting index is clamped at 0, so a string shorter than l comes back whole.
            int p = le - l ;
            if (p < 0) p = 0 ;
            return s.substring(p) ;
            } ;


        /**
         * Longer input keeps its rightmost l characters; shorter input gets x prepended l minus
         * length times, so PadLX("42",5,"0") gives "00042". The count is of x repetitions, so a
         * multi-character x yields more than l characters.
         */
        public static String PadLX(String s,int l,String x)
                    {
                    String r = "" ;
                    int le = s.length() ;
                    if (l < le)
                        { r = s.substring(le-l, le) ; }
                    else
                        { r = Repeat(x,l-le) + s ; } ;

                    return r ;
                    } ;

        public static String PadL(String s,int l)
                    { return PadLX(s,l," ") ;} ;

        public static String PadRX(String s,int l,String x)
                    {
                    String r = "" ;
                    int le = s.length() ;
                    if (l < le)
                        { r = s.substring(0, l) ; }
                    else
                        { r = s+Repeat(x,l-le) ; } ;

                    return r ;
                    } ;

        public static String PadR(String s,int l)
                    { return PadRX(s,l," ") ; };
        
        
        public static String PadCX(String s,int l,String x)
            {
            String r = "" ;
            int le = s.length() ;
            if (l < le)
                { r = s.substring(0, l) ; }
            else
                { int p =  l - le ;
                  // The odd extra fill goes on the right: "ab" padded to 7 gets 2 fills on the
                  // left and 3 on the right.
                  int m = p / 2 ;
                  r = Repeat(x,m) + s + Repeat(x,p-m)  ; } ;

            return r ;
            } ;
        
        
        public static String PadC(String s,int l)
                    { return PadCX(s,l," ") ; };

        static public String f( String x , Object ... p)
            {
            return String.format(x,p) ;
            } ;

        public static String Str2InterPos(String s,int p1,int p2)
                {
                String r = "" ;
                // Returns only the text strictly between the two positions and needs at least one
                // character there; Str2InterPos("a[bc]",1,4) gives "bc".
                if (p1+1 < p2 && p2 <= s.length())
                    {
                    r = s.substring(p1+1,p2) ;
                    } ;
                return r ;
                } ;

        public static String Str2InterSymbol(String s,String sub1,String sub2)
            {
            // Uses the first opening marker and the last closing marker, so nested brackets stay
            // inside: "x[a[b]]" gives "a[b]". A missing closing marker gives -1 and an empty
            // result.
            int p1 = s.indexOf(sub1) ;
            int p2 = s.lastIndexOf(sub2) ;
            return Str2InterPos(s,p1,p2) ;
            } ;
            

        public static String Str2InterBracket(String s) {
              return Str2InterSymbol(s,"[","]") ; } ;

              
        public static String FirstUpper(String s)
        {
        return SubStr(s,0,1).toUpperCase() + ExLeft(s,1)  ;
        } ;


        public static String Str2OnlyDigits(String s)
            {
            String r = "" ;
            for(int a=0;a<s.length();a++)
                {
                char c = s.charAt(a) ;
                // Only ASCII digits pass; other Unicode digits are dropped.
                if (c >= '0' && c <= '9') r = r + c ;
                } ;
            return r ;
            } ;



        }
