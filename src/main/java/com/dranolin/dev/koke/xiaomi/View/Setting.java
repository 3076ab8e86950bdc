/*
 * Loads the stored settings through UserPreferences and shows the vibrate mode and talk minutes in
 * a switch and a seek bar, and every change goes straight into the one shared settings object.
 * Save writes that object to both stores, replaces a ring value of 0 with 1, and then returns to
 * User_Activity with the chosen values as extras. Back also opens User_Activity but saves nothing,
 * so changes made before it are lost. A banner and an interstitial ad are requested in onCreate
 * with a G content rating, and the interstitial is shown after Save only if it has loaded.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.model.Settings;
import com.dranolin.dev.koke.xiaomi.prefs.UserPreferences;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Setting Activity
 */
public class Setting extends AppCompatActivity {
    /**
     * The only reader and writer of the stored settings here, used once in onCreate to load them
     * and twice in Save to write them.
     */
    private UserPreferences userPreferences;
    public Spinner ringSpinner;
    /**
     * These three fields are cached copies; the values that get saved are the ones held in
     * settings.
     */
    private int ringValue;
    private int vibrateValue;
    private int talkValue;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Replaced by loadUser in onCreate. Each listener below changes this same instance, so nothing
     * is stored until Save runs.
     */
    public Settings settings = new Settings();


    /**
     * Holds a single entry, so the ring spinner only ever has position 0.
     */
    String[] ringtones = {
            "Xiaomi"
    };

    @Override
    public void onBackPressed() {
        // Starts a new User_Activity with no extras, so it shows only the stored values, and
        // finish removes this screen from the back stack.
        Intent intent = new Intent(Setting.this, User_Activity.class);
        startActivity(intent);
        finish();

    }

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting1);

        userPreferences = new UserPreferences(this);
        settings = userPreferences.loadUser();

        preferences = getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        // Mode 2 means vibrate on and 1 means off. The talk value is the talk time in minutes.
        vibrateValue = settings.getMode();
        talkValue = settings.getTalkValue();
        ringValue = settings.getRingValue();

        final Switch vibrate = (Switch) findViewById(R.id.Vibrate_Switch);
        Button btnSave = (Button) findViewById(R.id.btn_Save);
        ImageView info = (ImageView) findViewById(R.id.Description);
        final DiscreteSeekBar talkSeek = (DiscreteSeekBar) findViewById(R.id.Seek_Talk);
        final TextView seekValue = (TextView) findViewById(R.id.txt_SeekValue);
        ringSpinner = (Spinner) findViewById(R.id.Sp_Ring);

        // Limits ads to G-rated content. The same bundle is reused by every request, including the
        // reload in onAdClosed, which captures it because it is effectively final.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        //For Ad Mob
        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");

        adView = (AdView) findViewById(R.id.adView_setting);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);


        // Loaded early so that it may be ready by the time Save is pressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_SETTING_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest_interstitial = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitialAd.loadAd(adRequest_interstitial);


        //For Vibration Mode
        if (vibrateValue == 2) {
            vibrate.setChecked(true);
        } else {
            vibrate.setChecked(false);
        }
        //Spinner

        ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, ringtones);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ringSpinner.setAdapter(adapter2);

        // Ignores pos and rereads the ring value from settings, since the spinner has only one
        // entry.
        ringSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                ringValue = settings.getRingValue();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //END

        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the switch to the stored mode: checked gives 2 and unchecked gives 1.
                if (isChecked) {
                    vibrateValue = 2;
                    settings.setMode(vibrateValue);
                } else if (!isChecked) {
                    vibrateValue = 1;
                    settings.setMode(vibrateValue);
                }
            }
        });

        // Shows the stored talk time, so a stored 10 displays "10 Min" and puts the bar at 10.
        seekValue.setText(talkValue + " Min");
        talkSeek.setProgress(talkValue);


        // Limits the talk time to between 1 and 60 minutes.
        talkSeek.setMin(1);
        talkSeek.setMax(60);
        talkSeek.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Each move updates the label and settings together; dragging to 25 shows "25 Min"
                // and stores 25.
                String s = String.valueOf(value);
                seekValue.setText(s + " Min");
                talkValue = value;
                settings.setTalkValue(talkValue);

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        //Dialog Icon Description
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the icon license text in a dialog whose only button closes it.
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(Setting.this);
                dialog.setTitle("Icons License");
                dialog.setMessage("Icons from: CC 3.0 BY.\nFlaticon Basic License\n");
                dialog.setIcon(R.drawable.description);
                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        //Save Setting
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the values back from settings so that the extras match what is about to be
                // saved.
                vibrateValue = settings.getMode();
                talkValue = settings.getTalkValue();
                ringValue = settings.getRingValue();
                userPreferences.saveSettings(settings);
                userPreferences.saveUser(settings);
                Intent intent = new Intent(Setting.this, User_Activity.class);
                intent.putExtra("vibrate", vibrateValue);
                intent.putExtra("talk_value", talkValue);
                // A ring value of 0 is sent as 1 and also stored as 1. A nonzero ring value adds
                // no ring extra, so User_Activity keeps the value it loaded from storage.
                if (ringValue == 0) {
                    intent.putExtra("ring_value", 1);
                    ringValue = 1;
                    settings.setRingValue(ringValue);
                }
                // The second save persists the ring value that may have changed above. Both stores
                // are written so each loader sees the same values.
                userPreferences.saveSettings(settings);
                userPreferences.saveUser(settings);
                startActivity(intent);
                finish();

                // Shown only if loading has finished by now, which is after finish has been
                // called. The listener then reloads the ad when it closes, unless one is already
                // loading or loaded.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                            if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
                            } else {
                                AdRequest adRequest_interstitial = new AdRequest.Builder()
                                        .addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras)
                                        .build();
                                interstitialAd.loadAd(adRequest_interstitial);
                            }
                    }
                });



            }
        });

    }
}
