/*
 * Exercises TrfDb on a Robolectric activity. Each test gets a fresh t.db whose table t holds two
 * rows: id 1 with every column set, and id 2 with only id, so its null name, f and ok exercise the
 * defaults. The query helpers take printf-style arguments, so "id=%d" with 1 runs "id=1". Tests
 * also cover what Close does to open cursors and how a SQL asset script counts its failed
 * statements.
 */
package rf.lib33.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rf.lib33.Widget.TrfApp;
import rf.lib33.fc.TfcSysUtils;

@RunWith(RobolectricTestRunner.class)
public class TrfDbTest {
    TrfDb db;

    @Before public void open() {
        // Init is called with an activity before any TrfDb is created, in every test.
        TrfApp.Init(Robolectric.buildActivity(Activity.class).setup().get());
        db = new TrfDb("t.db", null, 1);
        assertTrue(db.ExecSql("CREATE TABLE t (id INTEGER, name TEXT, f REAL, ok TEXT)"));
        ContentValues v = new ContentValues();
        v.put("id", 1);
        v.put("name", "uno");
        v.put("f", 1.5);
        v.put("ok", "X");
        db.Insert("t", v);
        v = new ContentValues();
        v.put("id", 2);
        // Row 2 sets only id, leaving name, f and ok NULL.
        db.Insert("t", v);
    }

    @After public void close() { db.Close(); }

    @Test public void execUpdateDeleteAndScalars() {
        // A statement on a missing table gives false rather than throwing.
        assertFalse(db.ExecSql("INSERT INTO nada VALUES (1)"));
        ContentValues v = new ContentValues();
        v.put("name", "UNO");
        db.Update("t", v, "id=%d", 1);
        assertEquals("UNO", db.s("SELECT name FROM t WHERE id=%d", 1));
        db.Delete("t", "id=%d", 2);
        assertEquals(1, db.i("SELECT count(*) FROM t"));
        // A query with no rows gives "" from s, not null.
        assertEquals("", db.s("SELECT name FROM t WHERE id=%d", 2));
    }

    @Test public void cursorGettersByIndexAndNameWithDefaultsOnNull() {
        TrfCursor q = db.Sql("SELECT id, name, f, ok FROM t ORDER BY id");
        assertEquals(1, q.i(0));
        assertEquals("uno", q.s("name"));
        assertEquals(1.5, q.f("f"), 0);
        // "X" reads as true here, and a NULL ok reads as false further on.
        assertTrue(q.b("ok"));
        assertFalse(q.isNull(1));
        assertTrue(q.Next());
        assertEquals(2, q.i("id"));
        // NULL columns give "", 0, 0.0 and false, or the default passed in: s("name","def") gives
        // "def" and i("f",7) gives 7.
        assertEquals("", q.s(1));
        assertEquals("def", q.s("name", "def"));
        assertEquals(7, q.i("f", 7));
        assertEquals(0.0, q.f(2), 0);
        assertFalse(q.b(3));
        assertTrue(q.isNull("name"));
        assertFalse(q.Next());
        assertTrue(q.Eof());
        // Sql1First gives a cursor on the first row, or null when the query matches nothing.
        assertEquals("uno", db.Sql1First("SELECT name FROM t WHERE id=%d", 1).s(0));
        assertNull(db.Sql1First("SELECT name FROM t WHERE id=%d", 9));
    }

    @Test public void sql2JsonGivesRowsWithNullsOrError() {
        // Values come back as strings ("1"), SQL NULL becomes JSON null, and a failing query gives
        // the literal "Error".
        assertEquals("[{\"id\":\"1\",\"name\":\"uno\"},{\"id\":\"2\",\"name\":null}]", db.Sql2Json("SELECT id, name FROM t ORDER BY id"));
        assertEquals("Error", db.Sql2Json("SELECT * FROM nada"));
        // Neither call leaves a cursor in aCur, even the one that failed.
        assertTrue(db.aCur.isEmpty());
    }

    @Test public void closeClosesTheOpenCursors() {
        TrfCursor q = db.Sql("SELECT * FROM t");
        db.Close();
        // Close closes the cursors still listed in aCur, empties the list and sets VDb to null.
        assertTrue(q.Vq.isClosed());
        assertTrue(db.aCur.isEmpty());
        assertNull(db.VDb);
    }

    @Test public void assetScriptRunsAndCountsItsFailures() throws Exception {
        // t.sql has one statement that fails; it is counted, and the other statements still run,
        // so table a gets rows 1 and 2.
        assertEquals(1, TfcDb.doAssetSql(db.Open(), "t.sql"));
        assertEquals("uno", db.s("SELECT name FROM a WHERE id=1"));
        assertEquals("50%", db.s("SELECT name FROM a WHERE id=2"));
        assertTrue(TfcSysUtils.Asset2Str("t.sql").startsWith("// tabla de prueba\nCREATE TABLE a"));
        assertEquals("// tabla de prueba", TfcSysUtils.OpenAsset("t.sql").readLine());
        // A missing asset gives "" from Asset2Str and null from OpenAsset.
        assertEquals("", TfcSysUtils.Asset2Str("nada.sql"));
        assertNull(TfcSysUtils.OpenAsset("nada.sql"));
    }
}
