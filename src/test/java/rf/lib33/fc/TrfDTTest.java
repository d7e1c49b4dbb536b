/*
 * Tests TrfDT, a date-time read from SQL text. The 19- and 14-char forms give the full time, the
 * 10- and 8-char date forms give midnight, and any other text gives a null value whose getters
 * return -1 and whose formatters print question marks. It also checks Spanish day and month names,
 * and Add methods that carry across the year end.
 */
package rf.lib33.fc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TrfDTTest {
    @Test public void parsesEachSqlLengthAndRejectsOthers() {
        for (String s : new String[] {"2024-03-04 14:30:15", "20240304143015"}) {
            TrfDT d = new TrfDT(s);
            assertEquals("2024-03-04 14:30:15", d.Sql_ToStr());
            assertEquals(2024, d.Year());
            assertEquals(3, d.Month());
            assertEquals(4, d.Day());
            assertEquals(14, d.Hour());
            assertEquals(30, d.Minute());
            assertEquals(15, d.Second());
        }
        for (String s : new String[] {"2024-03-04", "20240304"})
            assertEquals("2024-03-04 00:00:00", new TrfDT(s).Sql_ToStr());
        // A one-digit day (9 chars) and letters in the month are both rejected.
        for (String s : new String[] {"2024-03-4", "2024-xx-04"}) {
            TrfDT d = new TrfDT(s);
            assertTrue(d.IsNull());
            assertNull(d.Sql_ToStr());
            assertEquals(-1, d.Year());
        }
    }

    @Test public void formatsWithAndWithoutDate() {
        TrfDT d = new TrfDT("2024-03-04 14:30:15");
        assertEquals("04/03/2024 14:30:15", d.ToStr());
        assertEquals("04/03/2024", d.ToStrDate());
        assertEquals("04-03-2024", d.ToStrDate_ddmmyyyy());
        assertEquals("14:30", d.ToStrTime());
        assertEquals("14:30:15", d.ToStrTimeSS());
        // 14 h × 60 + 30 min = 870 minutes since midnight.
        assertEquals(870, d.TotalDay_Minutes());
        d.SetNull();
        assertEquals("???", d.ToStr());
        assertEquals("??/??/????", d.ToStrDate());
        assertEquals("??-??-????", d.ToStrDate_ddmmyyyy());
        assertEquals("??:??", d.ToStrTime());
        assertEquals("???", d.toString());
    }

    @Test public void spanishDayAndMonthNames() {
        TrfDT d = new TrfDT("2024-03-04 14:30:15");
        // 2024-03-04 was a Monday, and 2024-03-10 a Sunday.
        assertEquals(TrfDT.MONDAY, d.DoW());
        assertEquals("Lunes", d.SDoW());
        assertEquals("Lu", d.SDoW_Short());
        assertEquals("Marzo", d.SMonth());
        // The expanded forms use three-letter day and month names.
        assertEquals("Lun, 04 Mar 2024", d.Date2StrExpand());
        assertEquals("Lun, 04 Mar 2024 14:30", d.DateTime2StrExpand());
        assertEquals("Lun, 04 Mar 2024 14:30:15", d.toString());
        assertEquals("Marzo 2024", d.Date2StrExpand_mmm_yyyy());
        assertEquals("Domingo", new TrfDT("2024-03-10").SDoW());
        // An empty string parses to null, so month names come out as "???".
        assertEquals("???", new TrfDT("").SMonth());
    }

    @Test public void addCarriesAcrossTheYearEnd() {
        TrfDT d = new TrfDT("2024-12-31 23:59:59");
        // The copy constructor gives an independent value: adding to d leaves copy at the old
        // time.
        TrfDT copy = new TrfDT(d);
        assertEquals("2025-01-01 00:00:00", d.AddSecond(1).Sql_ToStr());
        assertEquals("2024-12-31 23:59:59", copy.Sql_ToStr());
        // Adding a month to 2024-12-31 rolls the year to 2025-01-31.
        assertEquals("2025-01-31 23:59:59", copy.AddMonth(1).Sql_ToStr());
    }
}
