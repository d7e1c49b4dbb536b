/*
 * Executes formatted SQL on a SQLite database, turning any exception into false, and runs an asset
 * SQL script while counting the statements that fail.
 */
package rf.lib33.Db;

import android.database.sqlite.SQLiteDatabase;

public class TfcDb {
	
	public static boolean xExecSql(final SQLiteDatabase db,final String s, Object... p) {
		boolean r=false;
		String d=String.format(s, p);
		try{
			db.execSQL(d);
			r=true;		
		} catch(Exception e) { }
		return r;
	}
	
	
	
	public static int doAssetSql(final SQLiteDatabase db,String file) {
		int r=0;
		TrfAssetSql oSql=new TrfAssetSql(file);
		String sql;
		while((sql=oSql.VbrSql.ReadSql())!=null) {
			// The "%s" format keeps percent signs inside the statement literal.
			if(!xExecSql(db, "%s", sql)) r++;		
		}			
		oSql.Close();
		return r;
	}
		

}
