/*
 * Shows the incoming-call screen. It reads the call details from the launching intent, then starts
 * the vibration pattern and a looping ringtone when the extras ask for them. It shows the avatar
 * chosen by a numeric key or hides it. Releasing the answer button stops sound and vibration and
 * forwards the name, number, avatar key, talk length and avatar switch to Answer. Releasing the
 * decline button, or pressing back, stops MyReceiver and ends the process. The vibrator and media
 * player are fields, so the start calls in onCreate and the stop calls in the touch listeners act
 * on the same objects.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranolin.dev.koke.xiaomi.R;

public class Caller extends AppCompatActivity {

    
    private ImageView answerButton, missedButton;
    /**
     * Shared by both buttons: it is set on any ACTION_DOWN and never cleared, so it does not
     * record which button was pressed.
     */
    private boolean touched;
    /**
     * Stays null when ring_value is -100, so every use must guard against null or be reachable
     * only when a ringtone was created.
     */
    MediaPlayer ringtonePlayer;
    Vibrator vibrator;
    private int vibrateMode;

    /**
     * The argument is not used; the system vibrator is fetched into the field so stopVibration can
     * cancel the same instance later.
     */
    public void startVibration(Vibrator vibrate) {
        this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Per the Vibrator API, the first entry is the delay before starting and the rest
        // alternate on and off. That gives 50 cycles of 1400 ms on and 1500 ms off, about 145
        // seconds in all.
        long[] pattern = {0,
                1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500,
                1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500,
                1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500,
                1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500,
                1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500, 1400, 1500};

        // A repeat index of -1 plays the pattern once instead of looping it.
        vibrator.vibrate(pattern, -1);
    }

    /**
     * Needs startVibration to have run first, since the field is only assigned there; callers
     * check vibrateMode == 2 for this.
     */
    public void stopVibration(Vibrator stopVibrate) {
        this.vibrator.cancel();
    }

    /**
     * The process ends right after finishing, which also silences the ringtone and the vibration.
     */
    public void exitApp() {
        Intent stopService = new Intent(Caller.this, MyReceiver.class);
        stopService(stopService);
        finish();
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity ends; it is null when the ringtone was disabled.
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_xiaomi);
        answerButton = (ImageView) findViewById(R.id.answer_xiaomi);
        missedButton = (ImageView) findViewById(R.id.missed_xiaomi);

        TextView callerName = (TextView) findViewById(R.id.caller_name_xiaomi);
        TextView callerNum = (TextView) findViewById(R.id.caller_num_xiaomi);
        ImageView callerImgUser = (ImageView) findViewById(R.id.caller_imguser_xiaomi);
        Bundle MSG = getIntent().getExtras();
        String callerName_x = MSG.getString("Name");
        final String callerNum_x = MSG.getString("Num");
        // Vibration runs only for mode 2; a missing key reads as 0, which means no vibration.
        vibrateMode = MSG.getInt("vibrate");
        final int androidVersion = MSG.getInt("android_version");
        final int talkValue = MSG.getInt("talk_value");
        final int ringValue = MSG.getInt("ring_value");
        final int checkValue = MSG.getInt("chk_value");
        if (vibrateMode == 2) {
            startVibration(vibrator);
        }

        // -100 disables the ringtone. Any other value, including a missing key (0), plays the
        // bundled sound.
        if (ringValue != -100) {
            ringtonePlayer = MediaPlayer.create(getApplicationContext(), R.raw.xiaomi);
            // Looping is turned on, so the sound repeats until one of the buttons stops it.
            for (int play = 0; play <= 100; play++) {
                ringtonePlayer.start();
                ringtonePlayer.setLooping(true);
            }
        }

        // Same key-to-drawable table as Answer, but without circular cropping and without a case
        // for 0. Key 0 falls to default and keeps the layout image instead of hiding it.
        if (checkValue == 0) {
            switch (androidVersion) {

                case 1:
                    Glide.with(this).load(R.drawable.girl2).into(callerImgUser);
                    break;
                case 2:
                    Glide.with(this).load(R.drawable.girl3).into(callerImgUser);
                    break;
                case 3:
                    Glide.with(this).load(R.drawable.girl4).into(callerImgUser);
                    break;
                case 4:
                    Glide.with(this).load(R.drawable.police).into(callerImgUser);
                    break;
                case 5:
                    Glide.with(this).load(R.drawable.girl6).into(callerImgUser);
                    break;
                case 6:
                    Glide.with(this).load(R.drawable.girl7).into(callerImgUser);
                    break;
                case 7:
                    Glide.with(this).load(R.drawable.girl8).into(callerImgUser);
                    break;
                case 8:
                    Glide.with(this).load(R.drawable.girl9).into(callerImgUser);
                    break;
                case 9:
                    Glide.with(this).load(R.drawable.girl10).into(callerImgUser);
                    break;
                case 77:
                    Glide.with(this).load(R.drawable.girl1).into(callerImgUser);
                    break;
                default:

                    break;
            }
        } else if (checkValue == 1) {
            callerImgUser.setVisibility(View.INVISIBLE);
        }
        callerName.setText(callerName_x);
        callerNum.setText(callerNum_x);

        //Answer button
        final String finalCallerName_x = callerName_x;
        // These are the resting backgrounds; the touch listeners switch between the pressed and
        // released drawables by hand.
        answerButton.setBackground(getResources().getDrawable(R.drawable.answer_selector_xiaomi));
        missedButton.setBackground(getResources().getDrawable(R.drawable.missed_selector_xiaomi));
        answerButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking drops the pointer index bits, so the cases match for any finger.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        answerButton.setBackground(getResources().getDrawable(R.drawable.answer_true_xiaomi));
                        touched = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touched) {
                            // no player exists when the ringtone is disabled
                            if (ringtonePlayer != null) {
                                ringtonePlayer.stop();
                            }

                            if (vibrateMode == 2) {
                                stopVibration(vibrator);
                            }

                            // vibrate and ring_value are not passed on, because Answer only reads
                            // these five keys.
                            Intent i = new Intent(Caller.this, Answer.class);
                            i.putExtra("Name", finalCallerName_x);
                            i.putExtra("Num", callerNum_x);
                            i.putExtra("android_version", androidVersion);
                            i.putExtra("talk_value", talkValue);
                            i.putExtra("chk_value", checkValue);
                            startActivity(i);
                            answerButton.setBackground(getResources().getDrawable(R.drawable.answer_false_xiaomi));
                            Caller.this.finish();
                        }


                        break;
                    // Keeps the pressed look while the finger moves, even outside the button.
                    case MotionEvent.ACTION_MOVE:
                        answerButton.setBackground(getResources().getDrawable(R.drawable.answer_true_xiaomi));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        answerButton.setBackground(getResources().getDrawable(R.drawable.answer_false_xiaomi));

                        break;
                }
                // Returning true consumes the event; without it, the later MOVE and UP events
                // would not reach this listener.
                return true;
            }
        });

        //Missed button
        missedButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        missedButton.setBackground(getResources().getDrawable(R.drawable.missed_true_xiaomi));
                        touched = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touched) {
                            // Only ring values 1 to 4 stop the player here. Any other value goes
                            // straight on, and the process exit below ends playback anyway.
                            switch (ringValue) {

                                case 1:
                                    ringtonePlayer.stop();
                                    break;
                                case 2:
                                    ringtonePlayer.stop();
                                    break;
                                case 3:
                                    ringtonePlayer.stop();
                                    break;
                                case 4:
                                    ringtonePlayer.stop();
                                    break;
                                default:
                                    break;
                            }

                            if (vibrateMode == 2) {
                                stopVibration(vibrator);
                            }

                            // Once System.exit(0) runs, the later finish call and the background
                            // change do not take effect.
                            Intent stopService = new Intent(Caller.this, MyReceiver.class);
                            stopService(stopService);
                            finish();
                            System.exit(0);
                            Caller.this.finish();
                            missedButton.setBackground(getResources().getDrawable(R.drawable.missed_false_xiaomi));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        missedButton.setBackground(getResources().getDrawable(R.drawable.missed_true_xiaomi));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        missedButton.setBackground(getResources().getDrawable(R.drawable.missed_false_xiaomi));
                        break;
                }
                return true;
            }
        });
    }
}
