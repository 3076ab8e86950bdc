/*
 * Shows the in-call screen after a call is answered: it reads the caller's name, number, avatar
 * key, talk length and avatar switch from the launching intent, and fills the layout from them. A
 * self-reposting Runnable on the main-thread Handler redraws an elapsed-time label in minutes and
 * seconds. When the shown minutes reach the requested talk length, the activity finishes. The end
 * button, the back key and exitApp stop MyReceiver and end the whole process. onDestroy clears the
 * Handler so no tick runs after the screen is gone.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.prefs.CircleTransform;

public class Answer extends AppCompatActivity {

    
    private TextView timerText;
    /**
     * Uptime in milliseconds when the timer starts, taken in onCreate just before the first tick
     * is posted.
     */
    private long startTime = 0;

    //drives the timer by reposting the runnable at its end
    private Handler handler = new Handler();

    private int[] ids = {1, 2};
    private String callerName, callerNumber;
    /**
     * Copied from the intent extras; a key that is missing reads as 0 through Bundle.getInt.
     */
    private int talkMinutes, checkValue, androidVersion;

    /**
     * baseTime is never changed here, so totalTime always equals elapsedTime.
     */
    long elapsedTime = 0L;
    long baseTime = 0L;
    long totalTime = 0L;


    /**
     * System.exit(0) ends the process, so the steps after it do not take effect in practice.
     */
    public void exitApp() {
        Intent stopService = new Intent(Answer.this, MyReceiver.class);
        stopService(stopService);
        finish();
        System.exit(0);
        Intent MainScreenActivity = new Intent(Answer.this, User_Activity.class);
        startActivity(MainScreenActivity);
        finish();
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
        // A null token removes every pending post, including the self-reposting timer, so it stops
        // touching a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_xiaomi);

        //Initialization
        TextView answerName = (TextView) findViewById(R.id.answer_name_xiaomi);
        TextView answerNum = (TextView) findViewById(R.id.answer_num_xiaomi);
        ImageView endButton = (ImageView) findViewById(R.id.endcall_xiaomi);
        ImageView answerImgUser = (ImageView) findViewById(R.id.answer_imguser_xiaomi);
        timerText = (TextView) findViewById(R.id.timer_xiaomi);

        //Read the call details from the intent
        Bundle MSG = getIntent().getExtras();
        // getExtras() must be non-null, so this activity has to be started with extras such as
        // those Caller adds.
        callerName = MSG.getString("Name");
        callerNumber = MSG.getString("Num");
        androidVersion = MSG.getInt("android_version");
        talkMinutes = MSG.getInt("talk_value");
        checkValue = MSG.getInt("chk_value");

        //Determining avatars
        if (checkValue == 0) {
            // The avatar key picks a drawable, which is cropped to a circle by CircleTransform; a
            // key with no case leaves whatever image the layout sets.
            switch (androidVersion) {
                case 0:
                    // Key 0 means no avatar, so the view is hidden but still keeps its space in
                    // the layout.
                    answerImgUser.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    Glide.with(this).load(R.drawable.girl2).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 2:
                    Glide.with(this).load(R.drawable.girl3).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 3:
                    Glide.with(this).load(R.drawable.girl4).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 4:
                    Glide.with(this).load(R.drawable.police).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 5:
                    Glide.with(this).load(R.drawable.girl6).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 6:
                    Glide.with(this).load(R.drawable.girl7).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 7:
                    Glide.with(this).load(R.drawable.girl8).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 8:
                    Glide.with(this).load(R.drawable.girl9).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 9:
                    Glide.with(this).load(R.drawable.girl10).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                case 77:
                    Glide.with(this).load(R.drawable.girl1).transform(new CircleTransform(this)).into(answerImgUser);
                    break;
                default:
                    break;
            }
        } else if (checkValue == 1) {
            // Switch value 1 hides the avatar whatever the key; any value other than 0 or 1 leaves
            // the layout default.
            answerImgUser.setVisibility(View.INVISIBLE);
        }

        //setting name and number
        answerName.setText(callerName);
        answerNum.setText(callerNumber);

        //End call: stop the receiver service and exit
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shutdown as exitApp without the relaunch: finish, then end the process.
                Intent stopService = new Intent(Answer.this, MyReceiver.class);
                stopService(stopService);
                finish();
                System.exit(0);
            }
        });

        //Handling timer text


        final Runnable updateTimer = new Runnable() {
            @Override
            public void run() {
                // Uptime is used rather than wall-clock time, so changing the device clock does
                // not move the timer. For example, 75400 ms gives 75 s, so 1 minute and 15
                // seconds, shown as "1:15".
                elapsedTime = SystemClock.uptimeMillis() - startTime;
                totalTime = baseTime + elapsedTime;
                int seconds = (int) (totalTime / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                long milliseconds = totalTime % 1000;
                timerText.setText("" + minutes + ":" + String.format("%02d", seconds));
                // The check is on whole minutes only. With talk_value 2 the screen closes as soon
                // as the label would read "2:00". With 0 (also the value when the key is missing)
                // it closes on the first tick.
                if (minutes == talkMinutes) {
                    finish();
                    return;
                }
                //repost to keep the timer running
                handler.postDelayed(this, 0);
            }
        };
        // This must be set before the first post; otherwise the first tick measures from 0 and
        // shows the whole device uptime.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(updateTimer, 0);
    }
}
