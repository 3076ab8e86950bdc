/*
 * Main screen where the user enters a fake caller's name and number, picks a delay, chooses a
 * preset picture or the no-photo placeholder, and schedules a one-shot alarm broadcast to
 * MyReceiver that carries these call details. All state lives in one Settings object loaded
 * through UserPreferences. Text watchers, the checkbox and extras returned by Setting and other
 * screens write into it, and it is saved before every exit. onCreate works in this order: it loads
 * the settings, applies any nonzero or non-null extras, fills preset text for the chosen picture,
 * attaches the watchers, and then rereads everything from settings. The call button saves the
 * settings, finishes the activity and sets the alarm for now plus the chosen delay.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.model.Settings;
import com.dranolin.dev.koke.xiaomi.prefs.PhotoTransformation;
import com.dranolin.dev.koke.xiaomi.prefs.UserPreferences;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

/**
 * This Activity Get Fake Number , Fake Caller ID Name , Select Delay Time and Caller Picture
 * Offer Action Buttons For Change Setting Of notifications and Add New Schedule
 * Admob Integrated
 */
public class User_Activity extends AppCompatActivity {
    /**
     * The position in the delay spinner, 0 to 7, which the call handler turns into a delay. It
     * stays 0 until an item is selected.
     */
    int timeIndex;
    /**
     * These three start at 0. For each timeIndex the call handler sets one of them and adds all
     * three to the current time.
     */
    public int hours;
    public int minutes;
    public int seconds;
    public int vibrate;
    public int talkValue;
    public int ringValue;
    /**
     * The picture choice received in the "Postion" extra; 0 means no picture was chosen.
     */
    public int position;
    /**
     * 1 means the no-photo box is checked and 0 means unchecked; kept in the settings noPhoto
     * field.
     */
    public int noPhoto;
    /**
     * 0 means no preset picture; 1 to 9 and 77 select the preset drawables in the switches below.
     */
    public int picIndex;
    /**
     * Counts call clicks, but the PendingIntent below always uses request code 0.
     */
    public int alarm_count;
    public String contactTitle;
    /**
     * These hold extras from the launching intent. Bundle.getInt returns 0 for a missing key, so 0
     * (or null for the title) is treated as absent.
     */
    public int vibrateExtra;
    public int talkExtra;
    public int ringExtra;
    public String titleExtra;
    public Spinner timeSpinner;
    SharedPreferences preferences;
    private UserPreferences userPreferences;
    /**
     * 1 when the placeholder photo is shown and 0 otherwise. It is sent to the receiver as
     * "chk_value".
     */
    int photoFlag = 1;
    public Settings settings = new Settings();
    private AdView adView;
    private InterstitialAd interstitialAd;


    /**
     * The order must match the timeIndex cases in the call handler: position 3 is one minute and
     * position 7 is one hour.
     */
    String[] timeOptions = {
            "Immidiately",
            "10 Second",
            "30 Second",
            "1 Minute",
            "5 Minute",
            "10 Minute",
            "30 Minute",
            "1 Hour",
    };

    String[] picNames = {
            "Pic 1",
            "Pic 2",
            "Pic 3",
            "Pic 4",
            "Pic 5",
            "Pic 6",
            "Pic 7",
            "Pic 8",
            "Pic 9",
            "Pic 10"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_design);

        // Limits ads to G-rated content. The same bundle is captured by each reload in the
        // onAdClosed callbacks below.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        //For Ad Mob
        MobileAds.initialize(this,
                "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("YOUR_USER_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest_interstitial = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        interstitialAd.loadAd(adRequest_interstitial);


        userPreferences = new UserPreferences(this);
        // Replaces the default Settings with the stored one. Every later read and write goes to
        // this instance.
        settings = userPreferences.loadUser();
        this.picIndex = settings.getPicIndex();
        talkValue = settings.getTalkValue();
        ringValue = settings.getRingValue();
        noPhoto = settings.getNoPhoto();
        contactTitle = settings.getContactTitle();

        // These defaults are overwritten from settings a few lines below, so they only last until
        // then.
        alarm_count = 0;
        this.picIndex = 0;
        vibrate = 2;
        talkValue = 10;
        ringValue = 1;
        final EditText editText1 = (EditText) findViewById(R.id.edname);
        final EditText editText2 = (EditText) findViewById(R.id.ednum);
        timeSpinner = (Spinner) findViewById(R.id.SpTime);
        final ImageView img_star = (ImageView) findViewById(R.id.img_Star);
        final ImageView img_setting = (ImageView) findViewById(R.id.img_setting);
        RippleView btnCall = (RippleView) findViewById(R.id.RipleView_Call);
        LinearLayout Lnr_Timer = (LinearLayout) findViewById(R.id.Lnr_Timer);
        LinearLayout Phone_Number = (LinearLayout) findViewById(R.id.Lnr_phone);
        final TextView txtSelected = (TextView) findViewById(R.id.txtSelected);
        LinearLayout Lnr_Info = (LinearLayout) findViewById(R.id.Lnr_Info);
        LinearLayout Lnr_Setting = (LinearLayout) findViewById(R.id.Lnr_Setting);
        final CheckBox chk_NoPhoto = (CheckBox) findViewById(R.id.chk_NoPhoto);

        Lnr_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        preferences = getSharedPreferences("MyPrefers", Context.MODE_PRIVATE);
        editText1.setText(settings.getName());

        editText2.setText(settings.getNumber());
        this.picIndex = settings.getPicIndex();
        vibrate = settings.getMode();
        talkValue = settings.getTalkValue();
        ringValue = settings.getRingValue();
        noPhoto = settings.getNoPhoto();
        // 1 checks the box and loads the placeholder, 0 unchecks it, and any other value leaves
        // the checkbox as the layout set it.
        if (noPhoto == 1) {
            chk_NoPhoto.setChecked(true);
            Glide.with(this).load(R.drawable.pro_photo1).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
        } else if (noPhoto == 0) {
            chk_NoPhoto.setChecked(false);
        }
        txtSelected.setText(settings.getContactTitle());

        // Each nonzero or non-null extra overrides the loaded value. For example, returning from
        // Setting with vibrate 2 and talk_value 25 stores mode 2 and 25 minutes and keeps the
        // stored ring value unless ring_value is present. All fields are then saved at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("Postion");
            talkExtra = bundle.getInt("talk_value");
            vibrateExtra = bundle.getInt("vibrate");
            ringExtra = bundle.getInt("ring_value");
            titleExtra = bundle.getString("phone_title");

            // A picture choice clears the no-photo flag, so the chosen picture wins over the
            // checkbox.
            if (position != 0) {
                this.picIndex = position;
                settings.setNoPhoto(0);
            }

            if (titleExtra != null) {
                contactTitle = titleExtra;
            }

            if (vibrateExtra != 0) {
                vibrate = vibrateExtra;
            }

            if (talkExtra != 0) {
                talkValue = talkExtra;
            }

            if (ringExtra != 0) {
                ringValue = ringExtra;
            }

            settings.setPicIndex(picIndex);
            txtSelected.setText(contactTitle);
            settings.setContactTitle(contactTitle);
            settings.setMode(vibrate);
            settings.setTalkValue(talkValue);
            settings.setRingValue(ringValue);
            userPreferences.saveUser(settings);

        }

        // Draws the preset picture through PhotoTransformation and fills in a matching preset name
        // and number. Case 0, or any index not listed, leaves the image and text unchanged.
        switch (picIndex) {
            case 0:
                break;
            case 1:
                Glide.with(this).load(R.drawable.girl2).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Girlfirend");
                editText2.setText("005550100123");

                break;
            case 2:
                Glide.with(this).load(R.drawable.girl3).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Girlfirend");
                editText2.setText("005550100123");

                break;
            case 3:
                Glide.with(this).load(R.drawable.girl4).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Girlfirend");
                editText2.setText("005550100123");
                break;
            case 4:
                Glide.with(this).load(R.drawable.police).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Police Kid");
                editText2.setText("005550100123");
                break;


            case 5:
                Glide.with(this).load(R.drawable.girl6).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Police");
                editText2.setText("005550100123");
                break;
            case 6:
                Glide.with(this).load(R.drawable.girl7).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Ghost");
                editText2.setText("005550100123");
                break;

            case 7:
                Glide.with(this).load(R.drawable.girl8).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Ghost");
                editText2.setText("005550100123");
                break;


            case 8:
                Glide.with(this).load(R.drawable.girl9).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Ghost");
                editText2.setText("005550100123");
                break;

            case 9:
                Glide.with(this).load(R.drawable.girl10).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Ghost");
                editText2.setText("005550100123");
                break;

            case 77:
                Glide.with(this).load(R.drawable.girl1).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
                editText1.setText("Girlfirend");
                editText2.setText("005550100123");
                break;

        }

        /** SPINNER for Delay Time*/
        ArrayAdapter adpter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, timeOptions);
        ArrayAdapter adpter1 = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, picNames);
        adpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adpter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(adpter);
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                timeIndex = position;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Tapping anywhere on the timer row opens the delay spinner.
        Lnr_Timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSpinner.performClick();
            }
        });


        /** end Spinner */

        /** Start Listener to produce data change  */
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke stores the full current text, so settings always holds what is
                // in the field.
                settings.setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                settings.setNumber(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These setText calls run after the watchers are attached. They write the stored name and
        // number back into settings and replace any preset text set in the switch above.
        editText1.setText(settings.getName());
        editText2.setText(settings.getNumber());
        // Rereads the values after the extras and the watcher-driven setText calls, so the fields
        // match what settings now holds.
        picIndex = settings.getPicIndex();
        contactTitle = settings.getContactTitle();
        vibrate = settings.getMode();
        talkValue = settings.getTalkValue();
        ringValue = settings.getRingValue();
        noPhoto = settings.getNoPhoto();
        if (noPhoto == 1) {
            chk_NoPhoto.setChecked(true);
            Glide.with(this).load(R.drawable.pro_photo1).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
        } else if (noPhoto == 0) {
            chk_NoPhoto.setChecked(false);
        }

        /** End Listener */

        /** Setting Button */

        Lnr_Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved first because Setting loads the settings from storage. This activity stays
                // open, and Setting returns by starting a new User_Activity.
                userPreferences.saveUser(settings);
                Intent intent = new Intent(User_Activity.this, Setting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // Attached after show, and reloads the ad after it closes unless one is already
                // loading or loaded.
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

        Phone_Number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved before leaving, because finishAffinity closes this activity and the ones
                // below it in the task, so the next User_Activity must load everything from
                // storage.
                userPreferences.saveUser(settings);
                Intent intent = new Intent(User_Activity.this, Bootick.class);
                startActivity(intent);
                finishAffinity();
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

        chk_NoPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking shows the placeholder photo and marks no photo; unchecking saves and
                // opens Bootick. A later return with a nonzero "Postion" sets the flag back to 0
                // in onCreate.
                if (chk_NoPhoto.isChecked()) {
                    settings.setNoPhoto(1);
                    Glide.with(User_Activity.this).load(R.drawable.pro_photo1).asBitmap().transform(new PhotoTransformation(User_Activity.this)).into(img_star);
                    txtSelected.setText("No Photo Yet!");
                    photoFlag = 1;
                } else {
                    settings.setNoPhoto(1);
                    photoFlag = 0;
                    // Saved before finishAffinity so the next User_Activity reads the flag from
                    // storage.
                    userPreferences.saveUser(settings);
                    Intent intent = new Intent(User_Activity.this, Bootick.class);

                    startActivity(intent);
                    finishAffinity();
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
            }
        });

        // The checkbox state set from noPhoto above decides the starting photoFlag and whether the
        // placeholder and its label are shown.
        if (chk_NoPhoto.isChecked()) {
            Glide.with(this).load(R.drawable.pro_photo1).asBitmap().transform(new PhotoTransformation(this)).into(img_star);
            txtSelected.setText("No Photo Yet!");
            photoFlag = 1;

        } else {
            photoFlag = 0;
        }
        /** End Button Setting*/

        /** Call Button */
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the fields from settings, which through the watchers writes the stored
                // name and number back. The title and number read below therefore equal the stored
                // ones.
                editText1.setText(settings.getName());
                editText2.setText(settings.getNumber());
                picIndex = settings.getPicIndex();
                contactTitle = settings.getContactTitle();
                vibrate = settings.getMode();
                talkValue = settings.getTalkValue();
                ringValue = settings.getRingValue();
                noPhoto = settings.getNoPhoto();
                if (noPhoto == 1) {
                    chk_NoPhoto.setChecked(true);
                    Glide.with(User_Activity.this).load(R.drawable.pro_photo1).asBitmap().transform(new PhotoTransformation(User_Activity.this)).into(img_star);
                } else if (noPhoto == 0) {
                    chk_NoPhoto.setChecked(false);
                }
                userPreferences.saveUser(settings);
                // finish only marks the activity to close, so the rest of this handler still runs
                // and sets the alarm.
                finish();
                String title = editText1.getText().toString();
                String number = editText2.getText().toString();
//                Trigger ALARM

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                // Turns the chosen delay into a time offset. For example, timeIndex 4 sets minutes
                // to 5, so the alarm fires five minutes from now; index 0 gives a one-second
                // delay.
                switch (timeIndex) {
                    case 0:
                        seconds = 1;

                        break;
                    case 1:
                        seconds = 10;
                        break;

                    case 2:
                        seconds = 30;
                        break;

                    case 3:
                        minutes = 1;
                        break;

                    case 4:
                        minutes = 5;
                        break;

                    case 5:
                        minutes = 10;
                        break;

                    case 6:
                        minutes = 30;
                        break;


                    case 7:
                        hours = 1;

                        break;
                }

                calendar.add(Calendar.MINUTE, minutes);
                calendar.add(Calendar.SECOND, seconds);
                calendar.add(Calendar.HOUR, hours);


                // Wall-clock milliseconds, to match the RTC_WAKEUP alarm type, which wakes the
                // device when the alarm fires.
                long alarm_time = calendar.getTimeInMillis();


                Intent i = new Intent(User_Activity.this, MyReceiver.class);

                // These extras carry the caller details and the settings to MyReceiver when the
                // alarm fires.
                i.putExtra("Name", title);
                i.putExtra("Num", number);
                i.putExtra("vibrate", vibrate);
                i.putExtra("ring_value", ringValue);
                i.putExtra("talk_value", talkValue);
                i.putExtra("chk_value", photoFlag);
                // Passes picIndex through unchanged for 1 to 9 and 77. For 0 or any other value no
                // "android_version" extra is added.
                switch (picIndex) {
                    case 1:
                        i.putExtra("android_version", 1);
                        break;
                    case 2:
                        i.putExtra("android_version", 2);
                        break;
                    case 3:
                        i.putExtra("android_version", 3);
                        break;
                    case 4:
                        i.putExtra("android_version", 4);
                        break;
                    case 5:
                        i.putExtra("android_version", 5);
                        break;
                    case 6:
                        i.putExtra("android_version", 6);
                        break;
                    case 7:
                        i.putExtra("android_version", 7);
                        break;
                    case 8:
                        i.putExtra("android_version", 8);
                        break;
                    case 9:
                        i.putExtra("android_version", 9);
                        break;
                    case 77:
                        i.putExtra("android_version", 77);
                        break;

                }
                alarm_count++;

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
                // extras. Because AlarmManager.set cancels any earlier alarm for an equal
                // PendingIntent, only one fake call is pending at a time.
                PendingIntent pi = PendingIntent.getBroadcast(User_Activity.this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);


                alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time, pi);

            }
        });

        /**End For Button Call*/

    }

}
