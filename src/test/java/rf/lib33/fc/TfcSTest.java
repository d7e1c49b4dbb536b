/*
 * Checks TfcS's string helpers on fixed inputs: padding that cuts longer strings to the width,
 * substring cuts clamped to the length, text between delimiters, digit filtering and a capitalised
 * first letter.
 */
package rf.lib33.fc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TfcSTest {
    @Test public void padsToWidthAndKeepsTheRightEndWhenLonger() {
        assertEquals("007", TfcS.PadLX("7", 3, "0"));
        // When longer than the width, PadLX keeps the right end ("12345" gives "345"), while PadRX
        // and PadCX keep the left.
        assertEquals("345", TfcS.PadLX("12345", 3, "0"));
        assertEquals("ab  ", TfcS.PadR("ab", 4));
        assertEquals("ab", TfcS.PadRX("abcd", 2, "-"));
        // Three spaces fill "ab" to 5; the odd one goes right: one left, two right.
        assertEquals(" ab  ", TfcS.PadC("ab", 5));
        assertEquals("abc", TfcS.PadCX("abcdef", 3, "*"));
    }

    @Test public void cutsAreClampedToTheLength() {
        assertEquals("ab", TfcS.Left("abcdef", 2));
        assertEquals("abc", TfcS.Left("abc", 9));
        assertEquals("ef", TfcS.Right("abcdef", 2));
        assertEquals("abc", TfcS.Right("abc", 9));
        // Start 4 is zero-based and the length 5 is clipped to the two chars left; a start past
        // the end gives "".
        assertEquals("ef", TfcS.SubStr("abcdef", 4, 5));
        assertEquals("", TfcS.SubStr("abc", 5, 1));
        assertEquals("cdef", TfcS.ExLeft("abcdef", 2));
        assertEquals("", TfcS.ExLeft("ab", 5));
        assertEquals("abcd", TfcS.ExRight("abcdef", 2));
        assertEquals("", TfcS.ExRight("ab", 5));
    }

    @Test public void textBetweenFirstAndLastDelimiter() {
        // Takes from the first '[' to the last ']', so inner brackets stay.
        assertEquals("b[c]d", TfcS.Str2InterBracket("a[b[c]d]"));
        assertEquals("", TfcS.Str2InterBracket("a[]"));
        // A missing opening symbol reads from the start, but a missing closing one gives "".
        assertEquals("ab", TfcS.Str2InterSymbol("ab)", "(", ")"));
        assertEquals("", TfcS.Str2InterSymbol("(ab", "(", ")"));
    }

    @Test public void onlyDigitsAndFirstUpper() {
        assertEquals("1234", TfcS.Str2OnlyDigits("a1-2 3x4"));
        assertEquals("Hola mundo", TfcS.FirstUpper("hola mundo"));
        assertEquals("", TfcS.FirstUpper(""));
    }
}
