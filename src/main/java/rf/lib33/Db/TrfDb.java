/*
 * Lazily opens one writable SQLite database through SQLiteOpenHelper with the TrfApp context and
 * runs formatted queries. It keeps every TrfCursor it hands out in aCur so that Close can close
 * them before the database. The scalar helpers and Sql2Json remove and close their own cursor.
 * Insert, Update and Delete format their where clause and return the open database.
 */
package rf.lib33.Db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rf.lib33.Widget.TrfApp;

public class TrfDb extends SQLiteOpenHelper{
	
	public SQLiteDatabase VDb;	
	public ArrayList<TrfCursor> aCur=new ArrayList<TrfCursor>();
		
	public TrfDb(String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(TrfApp.SApp, name, factory, version);
		VDb=null;
	}
	
	public SQLiteDatabase Open() {
		// Reuses the cached handle. Close resets it to null, so the next call reopens the
		// database.
		if(VDb==null ) VDb=getWritableDatabase();
		return VDb;
	}
	
	public void Close() {
		for(TrfCursor it:aCur) {
			it.Close();
		}
		aCur.clear();
		
		try { VDb.close(); } catch (Exception x) {}
		VDb=null;
	}

	public TrfCursor Sql(String s,Object... p) {
		String d=String.format(s, p);
		Open();
		Cursor q;
		TrfCursor r=null;
		// A failing query leaves r null, and nothing is registered.
		try {
			q=VDb.rawQuery(d,null);
			r=new TrfCursor(this,q);
		} catch (Exception e) { }
		if(r!=null) {
			aCur.add(r);
			r.First();
		}
		return r;
	}

	/**
	 * Returns null both when the query fails and when it has no rows. In the second case the
	 * cursor is unregistered and closed here.
	 */
	public TrfCursor Sql1First(String s,Object... p) {
		TrfCursor q =this.Sql(s,p);
		if(q!=null) {
			if(!q.First()) {
				aCur.remove(q);
				q.Close();
				q=null;
			}
		}
		return q;
	}
	public String s(String s,Object... p) {
		String r="";
		TrfCursor q=this.Sql(s,p);
		if(q!=null) {
			// A result with no rows keeps the default "" here, and 0 in i.
			if(q.First()) r=q.s(0);
			aCur.remove(q);
			q.Close();
		}
		return r;	

	}
	public int i(String s,Object... p) {
		int r=0;
		TrfCursor q=this.Sql(s,p);
		if(q!=null) {
			if(q.First()) r=q.i(0);
			aCur.remove(q);
			q.Close();
		}
		return r;	

	}

	public boolean ExecSql(final String s, Object... p) {
		boolean r=false;
		Open();
		if(VDb!=null ) r=TfcDb.xExecSql(VDb, s, p);
		return r;
	}
	
	
	public SQLiteDatabase  Insert(String tb,ContentValues v) {
		SQLiteDatabase db=Open();
		db.insert(tb, null, v);
		return db;
	}
	public SQLiteDatabase  Update(String tb,ContentValues v,String w,Object... p) {
		w=String.format(w, p);
		SQLiteDatabase db=Open();
		db.update(tb, v, w, null);
		return db;
	}
	public SQLiteDatabase  Delete(String tb,String w,Object... p) {
		w=String.format(w, p);
		SQLiteDatabase db=Open();
		db.delete(tb, w, null);
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	/**
	 * Devuelve el resultado de la query como un array JSON de objetos,
	 * uno por fila, o "Error" si la query falla.
	 */
	public String Sql2Json(String s,Object... p) {
		String r="Error";
		TrfCursor q =this.Sql(s,p);
		if(q!=null) {
			try{
				JSONArray aR=new JSONArray();
				int l=q.Vq.getColumnCount();
				// Sql already moved to the first row, so the loop starts there. Values are written
				// as strings, or as JSON null for NULL: a row (1, NULL) in columns id,name becomes
				// {"id":"1","name":null}.
				while(!q.Eof()) {
					JSONObject ob = new JSONObject();
					for (int a=0;a<l;a++){
						String  fi=q.Vq.getColumnName(a);
						if(!q.isNull(a)){ ob.put(fi, q.s(a));
						} else { ob.put(fi, JSONObject.NULL); }
					}
					aR.put(ob);
					q.Next();		
				}
				r=aR.toString();
			}
			catch(Exception e) {}
			aCur.remove(q);
			q.Close();
		}
	return r;		
}
}
