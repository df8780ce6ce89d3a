/*
 * Exercises SymbolTypeKeyboardAlp on MainActivity's field through Launch's taps. The tests show
 * code 133 stepping forward and 134 stepping back through seven styles of the letter layout, both
 * wrapping and typing nothing. They also show shift (-1), enter (-4) and delete (-5), and a
 * punctuation layout that 132 enters and 130 leaves while the style is kept. Each type() call
 * empties the field first, so each check sees only its own keys.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SymbolTypeKeyboardAlpTest {
    private final EditText field = Launch.open().et1;
    private final SymbolTypeKeyboardAlp keyboard = Launch.start(SymbolTypeKeyboardAlp.class, field);

    private String type(int... codes) {
        return Launch.type(keyboard, field, codes);
    }

    private CharSequence label(int index) {
        return Launch.view(keyboard).getKeyboard().getKeys().get(index).label;
    }

    @Test
    public void eachStyleTypesWhatItsKeysShow() {
        // Holds the label of the key at index 20 in each of the seven styles, in the order that
        // 133 steps through them.
        String[] a = {"a", "ⓐ", "ɐ", "ᴀ", "⒜", "🅰", "\ud83c\udd30"};
        for (int style = 0; style < 7; style++) {
            assertEquals(a[style], label(20));
            for (Keyboard.Key key : Launch.view(keyboard).getKeyboard().getKeys()) {
                // Codes 48 to 129 are the character keys, and each must type exactly its shown
                // label.
                if (key.codes[0] >= 48 && key.codes[0] < 130) {
                    assertEquals(key.label.toString(), type(key.codes[0]));
                }
            }
            Launch.tap(keyboard, 133);
        }
    }

    @Test
    public void styleStepsWrapAndTypeNothing() {
        // From the first style, 134 wraps to the seventh, and 133 then returns to the first.
        assertEquals("", type(134));
        assertEquals("\ud83c\udd40", label(10));
        assertEquals("", type(133));
        assertEquals("q", label(10));
        for (int step = 0; step < 7; step++) {
            Launch.tap(keyboard, 133);
        }
        assertEquals("q", label(10));
        assertEquals("q", type(113));
        // After a step to the second style and a shift, a new onStartInputView brings back the
        // first style with shift off, so q types as q.
        Launch.tap(keyboard, 133);
        Launch.tap(keyboard, -1);
        keyboard.onStartInputView(new EditorInfo(), false);
        assertEquals("q", label(10));
        assertEquals("q", type(113));
    }

    @Test
    public void shiftEnterAndDeleteEditTheField() {
        // Shift stays on until it is tapped again: a and 1 are typed under it, and b after it.
        assertEquals("A1b", type(-1, 97, 49, -1, 98));
        assertEquals("h\ni", type(104, -4, 105));
        assertEquals("h", type(104, 105, -5));
        Launch.tap(keyboard, 133);
        assertEquals("Ⓐ⓪", type(-1, 97, 48, -1));
        Launch.tap(keyboard, 134);
        Launch.tap(keyboard, 134);
        // Two steps back from the second style wrap to the seventh, and one delete clears
        // everything the h key typed there.
        assertEquals("", type(104, -5));
    }

    @Test
    public void punctuationLayoutRelabelsItsKeysAndGoesBack() {
        Launch.tap(keyboard, 133);
        Launch.tap(keyboard, 132);
        List<Keyboard.Key> keys = Launch.view(keyboard).getKeyboard().getKeys();
        assertEquals("<", keys.get(15).label);
        assertEquals(">", keys.get(16).label);
        assertEquals("\"", keys.get(24).label);
        // Leaving punctuation returns to the style that was active before, here the second.
        Launch.tap(keyboard, 130);
        assertEquals("ⓠ", label(10));
        Launch.tap(keyboard, 132);
        assertEquals(".<\"\\:", type(46, 60, 34, 92, 58));
        Launch.tap(keyboard, 130);
        Launch.tap(keyboard, 134);
        Launch.tap(keyboard, 134);
        Launch.tap(keyboard, 132);
        assertEquals(":", type(58));
    }
}
