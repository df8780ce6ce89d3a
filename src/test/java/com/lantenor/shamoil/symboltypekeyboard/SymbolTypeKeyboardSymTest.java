/*
 * Exercises SymbolTypeKeyboardSym on MainActivity's field, which offers 26 pages of 50 symbol
 * keys. The tests show code 131 flipping forward and 134 flipping back, both wrapping and typing
 * nothing. The page is stored under whichkeyboard and restored on a new start. A punctuation page
 * that 132 enters and 130 leaves returns to the same page.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SymbolTypeKeyboardSymTest {
    private final EditText field = Launch.open().et1;
    /**
     * Not final, because one test replaces it with a freshly started service.
     */
    private SymbolTypeKeyboardSym keyboard = Launch.start(SymbolTypeKeyboardSym.class, field);

    private String type(int... codes) {
        return Launch.type(keyboard, field, codes);
    }

    private List<Keyboard.Key> keys() {
        return Launch.view(keyboard).getKeyboard().getKeys();
    }

    @Test
    public void eachPageTypesWhatItsKeysShow() {
        assertEquals("➊", type(1000));
        for (int page = 1; page <= 26; page++) {
            // Page p starts at code 50p + 950, so page 1 starts at 1000 and page 26 at 2250.
            assertEquals(50 * page + 950, keys().get(0).codes[0]);
            for (Keyboard.Key key : keys().subList(0, 50)) {
                assertEquals("page " + page, key.label.toString(), type(key.codes[0]));
            }
            assertEquals(" ", type(32));
            Launch.tap(keyboard, 131);
        }
        // After 26 flips the loop is back on page 1; 134 wraps to page 26, whose last key is 2250
        // + 49 = 2299.
        assertEquals("ℼ", type(134, 2299));
    }

    @Test
    public void pageFlipsWrapTypeNothingAndAreSaved() {
        assertEquals("", type(134));
        assertEquals(2250, keys().get(0).codes[0]);
        assertEquals("", type(131, 131));
        assertEquals(1050, keys().get(0).codes[0]);
        // The flips went from page 26 to 1 to 2, and page 2 is stored as 2.
        assertEquals(2, keyboard.getSharedPreferences("", 0).getInt("whichkeyboard", 0));
        keyboard = Launch.start(SymbolTypeKeyboardSym.class, field);
        assertEquals(1050, keys().get(0).codes[0]);
    }

    @Test
    public void punctuationPageRelabelsItsKeysAndGoesBack() {
        Launch.tap(keyboard, 131);
        Launch.tap(keyboard, 132);
        assertEquals("<", keys().get(15).label);
        assertEquals(">", keys().get(16).label);
        assertEquals("\"", keys().get(24).label);
        // 39 is typed and then removed by the delete, so it is absent from the result.
        assertEquals(".<\"\\\n&", type(46, 60, 34, 92, -4, 38, 39, -5));
        Launch.tap(keyboard, 130);
        assertEquals(1050, keys().get(0).codes[0]);
    }
}
