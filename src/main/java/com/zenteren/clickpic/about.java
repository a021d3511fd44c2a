/*
 * Shows the about screen with the installed version name, and recolours it when the darkMode
 * preference is set. The Up button returns to Launch_Activity, and the volume keys change the
 * system stream volume instead of getting default handling.
 */
package com.zenteren.clickpic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class about extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private AudioManager audioManager;

    TextView versionText;
    String versionName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        SharedPreferences settings = getSharedPreferences("2click_user_conditions", Context.MODE_PRIVATE);
        // darkMode defaults to false when the preference was never written.
        Boolean darkMode = settings.getBoolean("darkMode", false);
        ScrollView scrollView = findViewById(R.id.scrView);
        versionText = findViewById(R.id.about_textView3);

        // versionName starts empty, so if the package lookup fails the label shows only the
        // version_equals prefix.
        versionName="";
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);


        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            versionName = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText(getString(R.string.version_equals)+versionName);
        if(darkMode){
            scrollView.setBackgroundColor(getResources().getColor(R.color.dark_mode0));
            versionText.setTextColor(getResources().getColor(R.color.dark_gray));
            TextView aboutText=findViewById(R.id.about_textView2);
            // The link color is set separately because setTextColor does not change how links in
            // the text are drawn.
            aboutText.setLinkTextColor(getResources().getColor(android.R.color.holo_blue_light));
            aboutText.setTextColor(getResources().getColor(R.color.dark_gray));
        }

    }

    @Override
    public void onInit(int status) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case  android.R.id.home:

                Intent upIntent = new Intent(this, Launch_Activity.class);
                // CLEAR_TOP finishes the activities above an existing Launch_Activity in the task,
                // so Up does not stack a second copy over this screen.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Both volume keys adjust STREAM_SYSTEM by one step with the volume panel shown, and
            // return true so the key is consumed.
            case KeyEvent.KEYCODE_VOLUME_UP:
                try {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                } catch (SecurityException e) {
                    // If the volume change is refused with a SecurityException, the key falls back
                    // to default handling.
                    return super.onKeyDown(keyCode, event);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                try {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                } catch (SecurityException e) {
                    return super.onKeyDown(keyCode, event);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
