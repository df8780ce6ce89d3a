/*
 * Checks MainActivity's screen and actions on a freshly opened activity for each test. It covers
 * the title, the menu items and the field on view. It covers the setup button's two outcomes,
 * which depend on which of the app's input methods the shadowed InputMethodManager reports as
 * enabled. It covers the theme dialog, reached by both button and menu, which stores a word and
 * colours both keyboards. It also covers the intents that the share, rate, contact, share-text and
 * developer-page actions start, and the copy button's clipboard write and toast.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test works on its own launched activity.
     */
    private final MainActivity activity = Launch.open();

    @Test
    public void opensWithActionBarMenuButtonsAndField() {
        assertEquals("SymbolType Keyboard", activity.getSupportActionBar().getTitle());
        assertEquals("Theme", shadowOf(activity).getOptionsMenu().findItem(R.id.theme).getTitle());
        assertEquals("Developer's Page", shadowOf(activity).getOptionsMenu().findItem(R.id.oab).getTitle());
        assertEquals("Setup", activity.bsetup.getText());
        assertTrue(activity.et1.isShown());
    }

    @Test
    public void setupPicksAnEnabledKeyboardOrOpensSettings() throws Exception {
        // With no input method enabled, setup opens the input-method settings and toasts an enable
        // prompt.
        activity.bsetup.performClick();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enable \"SymbolType Keyboard\""));

        // The system lists both keyboards from the manifest's declarations.
        List<InputMethodInfo> enabled = new ArrayList<>();
        // Querying the input-method service action lists the keyboard services the manifest
        // declares; each is wrapped as InputMethodInfo, and each label must begin with the app's
        // name.
        for (ResolveInfo service : activity.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA)) {
            enabled.add(new InputMethodInfo(activity, service));
            assertTrue(service.loadLabel(activity.getPackageManager()).toString().startsWith("SymbolType Keyboard"));
        }
        assertEquals(2, enabled.size());
        // Marking only the second of the two as enabled is enough for setup to skip the settings
        // screen.
        shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(enabled.subList(1, 2));
        activity.bsetup.performClick();
        // With one keyboard enabled, setup starts no activity and instead prompts the user to
        // select it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Select \"SymbolType Keyboard\""));
    }

    @Test
    public void chosenThemeIsStoredAndBuildsBothKeyboards() {
        String[] words = {"light", "dark", "gold", "red", "blue"};
        int[] colours = {0xFFFFFFFF, 0xFF000000, 0xFFFFD700, 0xFFFF0000, 0xFF1E40AF};
        for (int item = 0; item < words.length; item++) {
            // Even items open the dialog by the button and odd ones by the menu item, so the five
            // choices cover both paths.
            if (item % 2 == 0) {
                activity.btheme.performClick();
            } else {
                shadowOf(activity).clickMenuItem(R.id.theme);
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Choose Theme", shadowOf(dialog).getTitle());
            assertEquals(5, shadowOf(dialog).getItems().length);
            // Clicking item i stores words[i] under the key theme.
            shadowOf(dialog).clickOnItem(item);
            assertEquals(words[item], activity.getSharedPreferences("", 0).getString("theme", null));
            for (Class<? extends android.inputmethodservice.InputMethodService> keyboard :
                    List.of(SymbolTypeKeyboardAlp.class, SymbolTypeKeyboardSym.class)) {
                // A keyboard started after the choice picks up the stored theme, so its view's
                // background must be colours[item]; both keyboards are checked for every item.
                ColorDrawable background = (ColorDrawable) Launch.view(Launch.start(keyboard, activity.et1)).getBackground();
                assertEquals(keyboard + " " + words[item], colours[item], background.getColor());
            }
        }
    }

    @Test
    public void shareRateContactAndDeveloperPageStartTheirIntents() {
        activity.et1.setText("hello");
        activity.bshare.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Share sends the activity's share text, not the field's.
        assertEquals(activity.share, intent.getStringExtra(Intent.EXTRA_TEXT));

        activity.brate.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://symboltype.example/app", intent.getDataString());

        activity.bcon.performClick();
        // The contact action starts an intent that carries the mail intent as EXTRA_INTENT, so the
        // test unwraps it before checking its type and recipient.
        intent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", intent.getType());
        assertEquals("feedback@symboltype.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Share-text sends the field's current text, which was set at the start of this test.
        activity.bsharetext.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.oab);
        assertEquals("https://symboltype.example/developer", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void copyTextPutsTheFieldOnTheClipboard() {
        activity.et1.setText("ⓗⓘ");
        activity.bcopytext.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold the field's text exactly, symbols included.
        assertEquals("ⓗⓘ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied To Clipboard", ShadowToast.getTextOfLatestToast());
    }
}
