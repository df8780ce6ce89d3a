/*
 * Runs the input method: it builds a KeyboardView themed from the stored "theme" preference, loads
 * one Keyboard layout per letter style plus a punctuation layout, and turns each key into text
 * committed to the focused field. AlpwhichKeyboard holds the current style, 1 to 7; onPress steps
 * it on codes 133 and 134, and onKey reads it both to choose which layout code 130 restores and to
 * map a typed code. Mapping works by offset: a letter code minus 97 indexes a 26-entry style
 * table, a digit code minus 49 indexes a numeral table. onStartInputView rebuilds the view
 * whenever input starts, so theme and style reset together.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.List;

public class SymbolTypeKeyboardAlp extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener{

    /**
     * Each layout is built once per onCreateInputView; kv switches between them by reference, and
     * onKey tells the punctuation layout apart by identity with otherKeyboard.
     */
    private Keyboard normalKeyboard;
    private Keyboard circleLettersKeyboard;
    private Keyboard upsideDownKeyboard;
    private Keyboard style2Keyboard;
    private Keyboard inBracketsKeyboard;
    private Keyboard infilledBoxKeyboard;
    private Keyboard inEmptyBoxKeyboard;
    private Keyboard otherKeyboard;
    private KeyboardView kv;
    /**
     * Only 1..7 are reached by onPress's wrap; onCreateInputView sets it back to 1.
     */
    int AlpwhichKeyboard=1;  //0 for other 1 for normal, 2 for Circle Letters, 3 for UpsideDown Letters, 4 for Style2, 5 for In Brackets, 6 for In Filled Box, 7 for In Empty Box
    int SymwhichKeyboard=1;
    /**
     * Order runs a..z, so index = primaryCode - 97, e.g. 'd' (100) gives index 3.
     */
    String style2[] = {"ᴀ","ʙ","ᴄ","ᴅ","ᴇ","ғ","ɢ","ʜ","ɪ","ᴊ","ᴋ","ʟ","ᴍ","ɴ","ᴏ","ᴘ","ǫ","ʀ","s","ᴛ","ᴜ","ᴠ","ᴡ","x","ʏ","ᴢ"};
    String upsidedownletters[] = {"ɐ","q","ɔ","p","ǝ","ɟ","ƃ","ɥ","ᴉ","ɾ","ʞ","l","ɯ","u","o","d","b","ɹ","s","ʇ","n","ʌ","ʍ","x","ʎ","z"};
    String other[] = {".", ",", "?", "'", "!", "/", ":", ";", "(", ")", "$", "[", "]", "{", "}", "<", ">", "~", "|", "^", "=", "+", "-", "_", "\"", "@", "#", "%", "&", "\\", "*"};
    String[] inbrackets = new String[]{"⒜", "⒝", "⒞", "⒟", "⒠", "⒡", "⒢", "⒣", "⒤", "⒥", "⒦", "⒧", "⒨", "⒩", "⒪", "⒫", "⒬", "⒭", "⒮", "⒯", "⒰", "⒱", "⒲", "⒳", "⒴", "⒵"};
    /**
     * Indexed by primaryCode - 49, so '1' (49) gives index 0; '0' (48) falls outside and is typed
     * as itself.
     */
    String[] inbracketsNum = new String[]{"⑴", "⑵", "⑶", "⑷", "⑸", "⑹", "⑺", "⑻", "⑼", "⑽"};
    String[] infilledbox = new String[]{"🅰", "🅱", "🅲", "🅳", "🅴", "🅵", "🅶", "🅷", "🅸", "🅹", "🅺", "🅻", "🅼", "🅽", "🅾", "🅿", "🆀", "🆁", "🆂", "🆃", "🆄", "🆅", "🆆", "🆇", "🆈", "🆉"};
    String[] infilledboxNum = new String[]{"➊", "➋", "➌", "➍", "➎", "➏", "➐", "➑", "➒", "➓"};
    /**
     * Each entry is written as a two-char escape pair; 26 entries, indexed a..z like the other
     * letter tables.
     */
    String[] inemptybox = new String[]{"\ud83c\udd30", "\ud83c\udd31", "\ud83c\udd32", "\ud83c\udd33", "\ud83c\udd34",
            "\ud83c\udd35", "\ud83c\udd36", "\ud83c\udd37", "\ud83c\udd38", "\ud83c\udd39", "\ud83c\udd3a",
            "\ud83c\udd3b", "\ud83c\udd3c", "\ud83c\udd3d", "\ud83c\udd3e", "\ud83c\udd3f", "\ud83c\udd40",
            "\ud83c\udd41", "\ud83c\udd42", "\ud83c\udd43", "\ud83c\udd44", "\ud83c\udd45", "\ud83c\udd46",
            "\ud83c\udd47", "\ud83c\udd48", "\ud83c\udd49"};
    String[] inemptyboxNum = new String[]{"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩"};
    /**
     * Flipped by shift; only styles 1 and 2 read it when typing.
     */
    private boolean caps = false;

    @Override
    public View onCreateInputView() {
        SharedPreferences save = getSharedPreferences("",MODE_PRIVATE);
        // Falls back to "light" when no theme has been saved.
        String theme = save.getString("theme","light");
        if(theme.equalsIgnoreCase("light")) {
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_light, null);
            kv.setBackgroundColor(Color.WHITE);
        }
        else if(theme.equalsIgnoreCase("dark")){
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_dark, null);
            kv.setBackgroundColor(Color.BLACK);
        }
        else if(theme.equalsIgnoreCase("gold")){
            // Gold and blue keep whatever background their layouts set, since no color is applied
            // here.
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_gold, null);
        }
        else if(theme.equalsIgnoreCase("red")){
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_red, null);
            kv.setBackgroundColor(Color.RED);
        }
        else if(theme.equalsIgnoreCase("blue")){
            kv = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_blue, null);
        }
        normalKeyboard = new Keyboard(this, R.xml.q_normal);
        circleLettersKeyboard = new Keyboard(this, R.xml.q_circleletters);
        upsideDownKeyboard = new Keyboard(this,R.xml.q_upsidedownletters);
        style2Keyboard = new Keyboard(this,R.xml.q_style2);
        inBracketsKeyboard = new Keyboard(this,R.xml.q_inbrackets);
        infilledBoxKeyboard = new Keyboard(this,R.xml.q_infilledbox);
        inEmptyBoxKeyboard = new Keyboard(this,R.xml.q_inemptybox);
        otherKeyboard = new Keyboard(this,R.xml.otheralp);
        // The style and caps start plain and unshifted too, to match the layout shown.
        AlpwhichKeyboard=1;
        caps = false;
        // A fresh view always opens on the plain layout, whatever style was in use before.
        kv.setKeyboard(normalKeyboard);
        // Turns off the key preview popups.
        kv.setPreviewEnabled(false);
        kv.setOnKeyboardActionListener(this);
        return kv;
    }
    @Override
    public void onPress(int primaryCode) {
        // Style changes on key press rather than release: 133 steps forward and 134 back, wrapping
        // both ways, e.g. 7 then 133 gives 1, and 1 then 134 gives 7.
        switch (primaryCode){
            case 133 : if(AlpwhichKeyboard<7){
                AlpwhichKeyboard++;
            }
            else{
                AlpwhichKeyboard=1;
            }
                // Maps the style index to its layout; the same chain appears under 134 and under
                // onKey's 130, so a new style must be added to all three.
                if(AlpwhichKeyboard==1){
                    kv.setKeyboard(normalKeyboard);
                }
                else if(AlpwhichKeyboard==2){
                    kv.setKeyboard(circleLettersKeyboard);
                }
                else if(AlpwhichKeyboard==3){
                    kv.setKeyboard(upsideDownKeyboard);
                }
                else if(AlpwhichKeyboard==4){
                    kv.setKeyboard(style2Keyboard);
                }
                else if(AlpwhichKeyboard==5){
                    kv.setKeyboard(inBracketsKeyboard);
                }
                else if(AlpwhichKeyboard==6){
                    kv.setKeyboard(infilledBoxKeyboard);
                }
                else if(AlpwhichKeyboard==7){
                    kv.setKeyboard(inEmptyBoxKeyboard);
                }
                break;
            case 134 : if(AlpwhichKeyboard>1){
                AlpwhichKeyboard--;
            }
            else{
                AlpwhichKeyboard=7;
            }
                if(AlpwhichKeyboard==1){
                    kv.setKeyboard(normalKeyboard);
                }
                else if(AlpwhichKeyboard==2){
                    kv.setKeyboard(circleLettersKeyboard);
                }
                else if(AlpwhichKeyboard==3){
                    kv.setKeyboard(upsideDownKeyboard);
                }
                else if(AlpwhichKeyboard==4){
                    kv.setKeyboard(style2Keyboard);
                }
                else if(AlpwhichKeyboard==5){
                    kv.setKeyboard(inBracketsKeyboard);
                }
                else if(AlpwhichKeyboard==6){
                    kv.setKeyboard(infilledBoxKeyboard);
                }
                else if(AlpwhichKeyboard==7){
                    kv.setKeyboard(inEmptyBoxKeyboard);
                }
                break;
        }

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    /**
     * Special codes: -1 is shift, -4 is enter, -5 deletes back, 130 returns to the current style's
     * layout and 132 opens the punctuation layout. Any other code is typed in the current style,
     * or as its own char while the punctuation layout is on view.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();

        switch (primaryCode) {
            case Keyboard.KEYCODE_SHIFT :
                // Only the plain and circle layouts are marked shifted; redrawing all keys lets
                // their labels show the new case.
                caps = !caps;
                if(AlpwhichKeyboard==1){
                    normalKeyboard.setShifted(caps);
                }
                else if(AlpwhichKeyboard==2){
                    circleLettersKeyboard.setShifted(caps);
                }
                kv.invalidateAllKeys();
                break;
            // Enter is sent as a single key-down event for KEYCODE_ENTER.
            case Keyboard.KEYCODE_DONE : ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); break;
            // Removes one character before the cursor, both halves of a surrogate pair.
            case Keyboard.KEYCODE_DELETE : ic.deleteSurroundingTextInCodePoints(1, 0); break;
            // The style index does not change while the punctuation layout is shown, so this
            // returns to the style the user left.
            case 130: if(AlpwhichKeyboard==1){
                kv.setKeyboard(normalKeyboard);
            }
            else if(AlpwhichKeyboard==2){
                kv.setKeyboard(circleLettersKeyboard);
            }
                else if(AlpwhichKeyboard==3){
                kv.setKeyboard(upsideDownKeyboard);
            }
                else if(AlpwhichKeyboard==4){
                kv.setKeyboard(style2Keyboard);
            }
                else if(AlpwhichKeyboard==5){
                kv.setKeyboard(inBracketsKeyboard);
            }
                else if(AlpwhichKeyboard==6){
                kv.setKeyboard(infilledBoxKeyboard);
            }
                else if(AlpwhichKeyboard==7){
                kv.setKeyboard(inEmptyBoxKeyboard);
            }
                break;
            case 132: kv.setKeyboard(otherKeyboard);
                // Keys 15, 16 and 24 get their labels set after the switch, on the same Keyboard
                // object held in otherKeyboard, so these labels stay until the layouts are
                // rebuilt.
                List<Keyboard.Key> keylist = kv.getKeyboard().getKeys();
                keylist.get(15).label = "<";
                keylist.get(16).label = ">";
                keylist.get(24).label = "\"";
                break;
            default:
                // This identity check comes before any style test, so punctuation keys type their
                // own char in every style.
                if(kv.getKeyboard() == otherKeyboard){
                    // The punctuation layout's keys type their own char in every style.
                    char code = (char) primaryCode;
                    ic.commitText(String.valueOf(code), 1);
                }
                else if(AlpwhichKeyboard==1) {
                    // The code is cast straight to a char; with caps on, a letter is uppercased,
                    // e.g. 97 gives 'A'.
                    char code = (char) primaryCode;
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                    }
                    ic.commitText(String.valueOf(code), 1);
                }
                else if(AlpwhichKeyboard==2){
                    // '0' and space are handled apart from the offset rules below.
                    if(primaryCode == 48){
                        ic.commitText("⓪", 1);
                    }
                    else if(primaryCode == 32){
                        ic.commitText(" ", 1);
                    }
                    else if(primaryCode>=49 && primaryCode<=57){
                        // Digits 49..57 are shifted by 9263, e.g. 49 gives char 9312.
                        char code = (char) (primaryCode + 9263); //NUm
                        ic.commitText(String.valueOf(code), 1);
                    }
                    else {
                        // Every other code is shifted by 9327, e.g. 97 gives char 9424, then
                        // passed to toUpperCase when caps is on.
                        char code = (char) (primaryCode + 9327); //Alp
                        if (caps) {
                            code = Character.toUpperCase(code);
                        }
                        ic.commitText(String.valueOf(code), 1);
                    }
                }
                else if(AlpwhichKeyboard == 3){
                    // Codes outside 'a'..'z' (97..122) are typed as themselves; letters index the
                    // table, e.g. 98 gives index 1.
                    if(primaryCode < 97 || primaryCode>122){
                        char code = (char) primaryCode;
                        ic.commitText(String.valueOf(code), 1);
                    }
                    else {
                        ic.commitText(upsidedownletters[primaryCode - 97], 1);
                    }
                }
                else if(AlpwhichKeyboard == 4){
                    if(primaryCode < 97 || primaryCode>122){
                        char code = (char) primaryCode;
                        ic.commitText(String.valueOf(code), 1);
                    }
                    else {
                        ic.commitText(style2[primaryCode - 97], 1);
                    }
                }
                else if(AlpwhichKeyboard == 5){
                    // Letters index the 26-entry table, codes 49..58 index the numeral table (e.g.
                    // 51 gives index 2), and any other code is typed as itself.
                    if(primaryCode < 97 || primaryCode>122){
                        if(primaryCode < 49 || primaryCode> 58){
                            char code = (char) primaryCode;
                            ic.commitText(String.valueOf(code), 1);
                        }
                        else{
                            ic.commitText(inbracketsNum[primaryCode-49] , 1);
                        }
                    }
                    else {
                        ic.commitText(inbrackets[primaryCode - 97], 1);
                    }
                }
                else if(AlpwhichKeyboard == 6){
                    if(primaryCode < 97 || primaryCode>122){
                        if(primaryCode < 49 || primaryCode> 58){
                            char code = (char) primaryCode;
                            ic.commitText(String.valueOf(code), 1);
                        }
                        else{
                            ic.commitText(infilledboxNum[primaryCode-49] , 1);
                        }
                    }
                    else {
                        ic.commitText(infilledbox[primaryCode - 97], 1);
                    }
                }
                else if(AlpwhichKeyboard == 7){
                    if(primaryCode < 97 || primaryCode>122){
                        if(primaryCode < 49 || primaryCode> 58){
                            char code = (char) primaryCode;
                            ic.commitText(String.valueOf(code), 1);
                        }
                        else{
                            ic.commitText(inemptyboxNum[primaryCode-49] , 1);
                        }
                    }
                    else {
                        ic.commitText(inemptybox[primaryCode - 97], 1);
                    }
                }
                else if(AlpwhichKeyboard == 0){
                    ic.commitText(other[primaryCode], 1);
                }
                break;
        }
    }

    @Override
    public void onText(CharSequence text) {}

    @Override
    public void swipeLeft() {}

    @Override
    public void swipeRight() {}

    @Override
    public void swipeDown() {}

    @Override
    public void swipeUp() {}

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
                // The input view is rebuilt every time input starts, so the theme is read again,
                // the style goes back to plain and caps is cleared for each new field.
                super.onStartInputView(info, restarting);
                setInputView(onCreateInputView());
    }
}
