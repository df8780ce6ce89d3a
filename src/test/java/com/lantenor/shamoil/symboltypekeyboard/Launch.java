/*
 * Drives the app under Robolectric the way the Android host would on a device, both for manual
 * runs and for the other tests. open() brings MainActivity to a visible, focused window. start()
 * creates a keyboard service and binds it to a field through the field's InputConnection. tap()
 * finds a key on the KeyboardView that start() left showing and makes the listener calls a finger
 * would, and type() chains taps on an emptied field and returns its text. tap() and type() need
 * start() first, because they look up the view inside the service's window.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host's part on Robolectric, as Android does on a device. It launches
 * MainActivity through its lifecycle and prints the action bar's title and each button's text.
 * With -Dime=SymbolTypeKeyboardAlp (or SymbolTypeKeyboardSym) and -Dkeys= a comma-separated list
 * of key codes, it starts that keyboard on the field et1 and taps the keys, then prints the field.
 * Run: mvn -q test -Dtest=Launch -Dime=SymbolTypeKeyboardAlp -Dkeys=104,105
 * The tests start the keyboards and tap their keys through start() and tap() below.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        MainActivity activity = open();
        System.out.println(activity.getSupportActionBar().getTitle());
        // Buttons are found through the field's parent, so only Buttons that are siblings of et1
        // are printed.
        ViewGroup buttons = (ViewGroup) activity.et1.getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof Button) {
                System.out.println("[" + ((Button) buttons.getChildAt(i)).getText() + "]");
            }
        }
        // Without -Dime the run ends after printing the activity's title and buttons.
        String ime = System.getProperty("ime", "");
        if (ime.isEmpty()) {
            return;
        }
        // The name is resolved inside this package; an unknown name throws ClassNotFoundException,
        // and a class that is not an InputMethodService makes asSubclass throw ClassCastException.
        InputMethodService service = start(
                Class.forName(Launch.class.getPackage().getName() + "." + ime)
                        .asSubclass(InputMethodService.class), activity.et1);
        // With -Dkeys unset, split gives one empty entry, which the blank check skips; an entry
        // that is not a number throws NumberFormatException.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (!key.trim().isEmpty() && !tap(service, Integer.parseInt(key.trim()))) {
                System.out.println("no key " + key.trim() + " on the keyboard on view");
            }
        }
        System.out.println(activity.et1.getText());
    }

    /** Launches MainActivity through its lifecycle to a visible window that has the focus. */
    static MainActivity open() {
        // setup() runs create, start, postCreate, resume and visible, and the focus change is then
        // reported on top of those steps.
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    /**
     * Creates the keyboard service and starts it on the field as the system does when the field
     * takes focus: the input-method interface's startInput with the field's InputConnection, then
     * onStartInputView.
     */
    static <T extends InputMethodService> T start(Class<T> type, EditText field) {
        // Only create() runs here; the input steps below are made by hand, in the order the system
        // uses.
        T service = Robolectric.buildService(type).create().get();
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info with the field's editor settings before startInput
        // receives both, so the service sees the field's attributes.
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        // false marks a first start rather than a restart on the same field.
        service.onStartInputView(info, false);
        return service;
    }

    /** The KeyboardView that the service shows. */
    static KeyboardView view(InputMethodService service) {
        // The service's window is a dialog, and the decor view of that dialog's Window holds the
        // input view that find() searches.
        return find(service.getWindow().getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order and returns the first KeyboardView met, or null when the
     * tree holds none.
     */
    private static KeyboardView find(View view) {
        if (view instanceof KeyboardView) {
            return (KeyboardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KeyboardView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the key with this code on the keyboard on view as KeyboardView does for a finger's
     * tap: onPress on the way down; on the way up onText for a key with output text or else onKey,
     * then onRelease, unless the keyboard on view was switched meanwhile, which aborts the key.
     * Returns false, tapping nothing, when no such key is on view.
     */
    static boolean tap(InputMethodService service, int code) {
        // The service itself must be the keyboard listener, or this cast throws.
        KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) service;
        // Captured before onPress so that the identity check below can tell whether onPress
        // switched the keyboard on view.
        Keyboard keyboard = view(service).getKeyboard();
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Only a key's first code is matched, and the first matching key in layout order wins.
            if (key.codes[0] == code) {
                listener.onPress(code);
                if (view(service).getKeyboard() == keyboard) {
                    if (key.text != null) {
                        listener.onText(key.text);
                    } else {
                        listener.onKey(code, key.codes);
                    }
                    listener.onRelease(code);
                }
                // Runs work posted to the main looper, so edits and view changes settle before the
                // next tap or read.
                ShadowLooper.idleMainLooper();
                return true;
            }
        }
        return false;
    }

    /** Empties the field, taps these keys, each of which must be on view, and gives the field. */
    static String type(InputMethodService service, EditText field, int... codes) {
        // The field is emptied first, so the returned text holds only what these taps typed.
        field.setText("");
        for (int code : codes) {
            Assert.assertTrue("no key " + code, tap(service, code));
        }
        return field.getText().toString();
    }
}
