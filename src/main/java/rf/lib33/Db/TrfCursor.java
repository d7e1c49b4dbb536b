/*
 * Wraps an Android Cursor with navigation helpers and typed getters that read a column by index or
 * by name, returning a default when the value is SQL NULL. The owning TrfDb is kept alongside so
 * that it can track and close the cursor. Each name overload resolves the column with
 * getColumnIndex and then calls the index overload.
 */
package rf.lib33.Db;

import android.database.Cursor;

public class TrfCursor {
	
	public TrfDb VDb=null;
	public Cursor Vq=null;
	
	public TrfCursor(final TrfDb db,Cursor q){
		VDb=db;
		Vq=q;
	}
	
	public void Close() {
		Vq.close();
	}
	
	public boolean First() { return Vq.moveToFirst(); }

	public boolean Next() { return Vq.moveToNext(); }
	
	public boolean NotEof() { return !Vq.isAfterLast(); }
	
	public boolean Eof() { return Vq.isAfterLast(); }
	
	/**
	 * Any exception raised while checking the column counts as null (true).
	 */
	public boolean isNull(final int co) {
		boolean r=true;
		try {
			r=Vq.isNull(co);	
		} catch(Exception e) { }
		return r;		
	}
	public boolean isNull(final String f) {
		int co=Vq.getColumnIndex(f);		
		return isNull(co);		
	}
	//getters
	public int i(final int co,final int def) {
		// The defaults are 0 for i and f and the empty string for s. The overloads without def
		// fall back to these.
		int r=def;
		if(!Vq.isNull(co)) r=Vq.getInt(co);
		return r;		
	}
	public int i(final int co){ return i(co,0); }	
	public int i(final String f,final int def) {
		int co=Vq.getColumnIndex(f);		
		return i(co, def);		
	}
	public int i(final String f) { return i(f,0); }

	public String s(final int co,final String def) {
		String r=def;
		if(!Vq.isNull(co)) r=Vq.getString(co);
		return r;
	}
	public String s(final int co) { return s(co,""); }
	public String s(final String f,final String def) {
		int co=Vq.getColumnIndex(f);		
		return s(co, def);
	}
	public String s(final String f) { return s(f,""); }
		
	public double f(final int co,final double def ) {
		double r=def;
		if(!Vq.isNull(co)) r=Vq.getDouble(co);
		return r;
	}
	public double f(final int co) { return f(co,0.0); }
	public double f(final String f,final double def) {
		int co=Vq.getColumnIndex(f);		
		return f(co, def);
	}
	public double f(final String f) { return f(f,0.0); }
	
	/** Un valor "X" en la columna se toma como verdadero */
	public boolean b(final int co) {
		boolean r=false;
		// NULL reads as false, and so does any value other than exactly "X", which is
		// case-sensitive.
		if(!Vq.isNull(co))	r=(Vq.getString(co).equals("X"));	
		return r;
	}
	public boolean  b(final String f) {
		int co=Vq.getColumnIndex(f);		
		return b(co);
	}
}
