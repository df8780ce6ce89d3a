/*
 * Runs the app's launcher screen, whose buttons and menu items send the user to the system
 * keyboard settings, share or copy the text typed in the box, open the app's web page, and pick a
 * keyboard theme. The only state it hands on is the chosen theme, stored under the "theme" key in
 * private preferences that the keyboard service reads when it builds its view. onCreate must bind
 * every view and the preferences before any click handler runs, since each handler uses those
 * fields directly.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    Button bsetup,bshare,brate,bcon,bsharetext,btheme,bcopytext;
    SharedPreferences save;
    /**
     * Message body sent by shareApp to whichever app the user picks.
     */
    String share = "Tired of searching for symbols again and again?\nWant to type in a new fun way?\n\nDownload SymbolType! Contains 1500+ Symbols to satisfy your needs!\nLink - https://symboltype.example/app";
    EditText et1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bsetup = findViewById(R.id.bsetup);
        bshare = findViewById(R.id.bshare);
        brate = findViewById(R.id.brate);
        bcon = findViewById(R.id.bcon);
        bcopytext = findViewById(R.id.bcopytext);
        bsharetext = findViewById(R.id.bsharetext);
        btheme = findViewById(R.id.bgetpaid);
        et1 = findViewById(R.id.et1);
        // Same preferences name that SymbolTypeKeyboardAlp opens, so a theme written here is the
        // one the keyboard reads.
        save = getSharedPreferences("",MODE_PRIVATE);
        btheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                theme();
            }
        });
        bsetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setup();
            }
        });
        bshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        bcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contact();
            }
        });
        brate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate();
            }
        });
        bsharetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the box's current text as plain text; an empty box sends an empty string.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, et1.getText().toString());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        bcopytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The box contents serve as both the clip's label and its text.
                ClipData clip = ClipData.newPlainText(et1.getText().toString(), et1.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(),"Text Copied To Clipboard",Toast.LENGTH_SHORT).show();
            }
        });

    }
    public void theme(){
        // Row order must match the switch below, e.g. row 2 "Yellow Theme" stores "gold".
        final String items[] = {"White Theme" , "Black Theme" , "Yellow Theme" , "Red Theme", "Blue Theme"};
        AlertDialog.Builder build = new AlertDialog.Builder(MainActivity.this);
        build.setTitle("Choose Theme");
        // The keyboard reads "theme" only when it rebuilds its view, so a new pick shows on the
        // next field that starts input.
        build.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // apply() writes asynchronously; an index outside 0..4 stores nothing.
                switch (which)
                {
                    case 0 : save.edit().putString("theme","light").apply(); break;
                    case 1 : save.edit().putString("theme","dark").apply(); break;
                    case 2 : save.edit().putString("theme","gold").apply(); break;
                    case 3 : save.edit().putString("theme","red").apply(); break;
                    case 4 : save.edit().putString("theme","blue").apply(); break;
                }
            }
        }).create().show();

    }
    /**
     * Looks for an enabled input method from this app's package: if one is found, the system
     * picker lets the user switch to it; if not, input method settings open so it can be enabled
     * first, after which the user comes back and presses Setup again.
     */
    public void setup(){
        boolean check = false;
        String pack = this.getPackageName();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodProperties = imm.getEnabledInputMethodList();
        final int N = mInputMethodProperties.size();
        // The loop never breaks early; check only ever goes from false to true, so the outcome is
        // the same either way.
        for (int i = 0; i < N; i++) {
            InputMethodInfo imi = mInputMethodProperties.get(i);
            String pac = imi.getPackageName();
            if(pac.equals(pack)){
                check = true;
            }
        }
        if(check){
            imm.showInputMethodPicker();
            Toast.makeText(getApplicationContext(),"Select \"SymbolType Keyboard\" Here",Toast.LENGTH_LONG).show();
        }
        else{
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            Toast.makeText(getApplicationContext(),"Enable \"SymbolType Keyboard\" Here.\nGo back & Press on \"Setup\" Button",Toast.LENGTH_LONG).show();
        }
    }
    public void rate(){
        Uri uri = Uri.parse("https://symboltype.example/app");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }
    public void contact(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@symboltype.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SymbolType Keyboard");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Explain here");
        // The message/rfc822 type, shown through a chooser, steers the send toward email-capable
        // apps.
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }
    public void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, share);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The theme item opens the same dialog as the theme button; other ids only reach the
        // superclass call.
        switch (item.getItemId()){
            case R.id.theme :  theme(); break;
            case R.id.oab :  Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://symboltype.example/developer" ;
                intent.setData(Uri.parse(url));
                startActivity(intent); break;
        }
        return super.onOptionsItemSelected(item);
    }
}
