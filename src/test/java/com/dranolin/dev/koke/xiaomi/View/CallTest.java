/*
 * Drives the Caller and Answer screens with call intents and checks the caller's name, number and
 * avatar colour, the looping ringtone and the vibration pattern, the call timer up to the talk
 * time, and the process exit on decline, back or end call. An alarm test starts from the main
 * screen's call row and checks the intent that opens Caller. Exits are caught through a
 * SecurityManager. Each test installs a fresh Glide that loads on the test thread.
 */
package com.dranolin.dev.koke.xiaomi.View;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.SynchronousGlide;
import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.model.Settings;
import com.dranolin.dev.koke.xiaomi.prefs.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;
import java.time.Duration;

/**
 * Native graphics mode makes Robolectric draw real pixels, which the avatar colour checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this service records whether it is vibrating, along with the pattern and the
     * repeat index.
     */
    private final Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

    @Before
    public void knowTheRingtone() {
        SynchronousGlide.install(app);
        // Registers the ringtone resource with the shadow player, with a duration of 2000 ms and
        // no preparation delay, so the screens can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.xiaomi),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /**
     * picture goes into android_version, vibrate into vibrate, ring into ring_value and noPhoto
     * into chk_value. talk_value is always 3.
     */
    private static Intent call(Context context, Class<?> screen, int picture, int vibrate, int ring, int noPhoto) {
        return new Intent(context, screen).putExtra("Name", "Eve").putExtra("Num", "555").putExtra("android_version", picture)
                .putExtra("vibrate", vibrate).putExtra("talk_value", 3).putExtra("ring_value", ring).putExtra("chk_value", noPhoto);
    }

    private Caller ring(int picture, int vibrate, int ring, int noPhoto) {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(Caller.class, call(app, Caller.class, picture, vibrate, ring, noPhoto)).setup().get();
    }

    private Answer answer(int picture, int noPhoto) {
        // Stops at resume, with vibrate fixed at 2 and ring at 1.
        return Robolectric.buildActivity(Answer.class, call(app, Answer.class, picture, 2, 1, noPhoto)).create().start().resume().get();
    }

    /**
     * Sends a down and then an up touch event at (0, 0), so listeners that react to touches see a
     * press; performClick would skip them.
     */
    private static void press(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }


    /** Runs the action, which must end the process with status 0 and stop MyReceiver first. */
    private void assertEndsTheCall(Runnable action) {
        // Permits everything except exit, which turns System.exit into a SecurityException that
        // carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("the process goes on");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so a failed assert here does not leave exits blocked for the
            // later tests.
            System.setSecurityManager(null);
        }
        // The action must have asked to stop MyReceiver as a service, and the shadow records that
        // request.
        assertEquals(MyReceiver.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private void assertStoppedRinging(Caller caller) {
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(caller.ringtonePlayer).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void alarmOpensCallerInANewTaskWithTheCallExtras() throws Exception {
        // Stores picture 4 with photos turned on. The call row then schedules an alarm; firing it
        // and idling the looper lets it start Caller.
        UserPreferences prefs = new UserPreferences(app);
        Settings user = prefs.loadUser();
        user.setPicIndex(4);
        user.setNoPhoto(0);
        prefs.saveUser(user);
        Robolectric.buildActivity(User_Activity.class).setup().get().findViewById(R.id.RipleView_Call).performClick();
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(app.getMainLooper()).idle();

        Intent caller = shadowOf(app).getNextStartedActivity();
        assertEquals(Caller.class.getName(), caller.getComponent().getClassName());
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags and comparing with both flags requires each of them to be set.
        assertEquals(task, caller.getFlags() & task);
        // The name and number are the stored user's values; launcherStartsWithTheStoredValues
        // checks that a fresh start shows them.
        assertEquals("Person Name", caller.getStringExtra("Name"));
        assertEquals("009538545875", caller.getStringExtra("Num"));
        // Paired with keys by index. The default of -1 makes a missing extra fail with the key as
        // its message.
        int[] expected = {4, 2, 10, 1, 0};
        String[] keys = {"android_version", "vibrate", "talk_value", "ring_value", "chk_value"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], caller.getIntExtra(keys[i], -1));
        }
    }

    @Test
    public void callerShowsTheCallerRingsAndVibrates() {
        Caller caller = ring(4, 2, 1, 0);
        assertEquals("Eve", MainScreenTest.text(caller, R.id.caller_name_xiaomi));
        assertEquals("555", MainScreenTest.text(caller, R.id.caller_num_xiaomi));
        ImageView avatar = (ImageView) caller.findViewById(R.id.caller_imguser_xiaomi);
        // A pixel read inside the circle of the avatar as loaded.
        int centre = MainScreenTest.shown(avatar).getPixel(60, 60);
        // Glide fits the picture to the view with dithering, which may move a channel by one.
        for (int shift = 0; shift <= 16; shift += 8) {
            // Checks the blue, green and red channels in turn, each to within 1. Red, for example,
            // is 0x15 = 21, so 20 to 22 passes.
            assertEquals((0x1565C0 >> shift) & 0xFF, (centre >> shift) & 0xFF, 1);
        }
        assertTrue(caller.ringtonePlayer.isPlaying());
        assertTrue(caller.ringtonePlayer.isLooping());
        assertTrue(shadowOf(vibrator).isVibrating());
        // A pattern of 101 entries with repeat -1 plays once and does not loop.
        assertEquals(101, shadowOf(vibrator).getPattern().length);
        assertEquals(-1, shadowOf(vibrator).getRepeat());

        // vibrate 1, ring -100 and noPhoto 1: the avatar is hidden and no ringtone player is made.
        Caller silent = ring(4, 1, -100, 1);
        assertEquals(View.INVISIBLE, silent.findViewById(R.id.caller_imguser_xiaomi).getVisibility());
        assertNull(silent.ringtonePlayer);
    }

    @Test
    public void answeringStopsTheRingingAndOpensTheCall() {
        Caller caller = ring(4, 2, 1, 0);
        press(caller.findViewById(R.id.answer_xiaomi));
        assertStoppedRinging(caller);
        assertTrue(caller.isFinishing());
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(Answer.class.getName(), answer.getComponent().getClassName());
        assertEquals("Eve", answer.getStringExtra("Name"));
        assertEquals("555", answer.getStringExtra("Num"));
        assertEquals(4, answer.getIntExtra("android_version", 0));
        assertEquals(3, answer.getIntExtra("talk_value", 0));
        assertEquals(0, answer.getIntExtra("chk_value", -1));
        // ring_value is not passed on to Answer; talk_value and chk_value are.
        assertFalse(answer.hasExtra("ring_value"));
    }

    @Test
    public void decliningOrBackStopsTheRingingAndEndsTheProcess() {
        final Caller caller = ring(4, 2, 1, 0);
        // Declining with a press.
        assertEndsTheCall(() -> press(caller.findViewById(R.id.missed_xiaomi)));
        assertStoppedRinging(caller);
        assertTrue(caller.isFinishing());

        final Caller other = ring(4, 1, 1, 0);
        // Back on a second Caller, this one with vibrate 1.
        assertEndsTheCall(other::onBackPressed);
        assertTrue(other.isFinishing());
    }

    @Test
    public void answerShowsTheCallerAndTimesTheCallUpToTheTalkTime() {
        Answer answer = answer(4, 0);
        assertEquals("Eve", MainScreenTest.text(answer, R.id.answer_name_xiaomi));
        assertEquals("555", MainScreenTest.text(answer, R.id.answer_num_xiaomi));
        ImageView avatar = (ImageView) answer.findViewById(R.id.answer_imguser_xiaomi);
        // Glide hands the picture on through the main looper, where the timer runs too. Its fade-in is
        // ended, so that its frames take no turns from the timer.
        for (int task = 0; task < 10; task++) {
            shadowOf(answer.getMainLooper()).runOneTask();
        }
        // Stops the fade-in that Glide started, so its frames take no turns from the timer.
        avatar.clearAnimation();
        assertEquals(Color.parseColor("#1565C0"), MainScreenTest.circleColour(avatar));

        // One more task runs a tick of the timer.
        shadowOf(answer.getMainLooper()).runOneTask();
        assertEquals("0:00", MainScreenTest.text(answer, R.id.timer_xiaomi));
        // 125,400 ms is 125.4 s, which is 2 min 5 s; the tenths are dropped, so the timer shows
        // 2:05.
        ShadowSystemClock.advanceBy(Duration.ofMillis(125_400));
        shadowOf(answer.getMainLooper()).runOneTask();
        assertEquals("2:05", MainScreenTest.text(answer, R.id.timer_xiaomi));
        assertFalse(answer.isFinishing());
        // 125,400 + 54,600 = 180,000 ms, or 3 minutes, which reaches the talk_value of 3 set by
        // call(), so the screen finishes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(54_600));
        shadowOf(answer.getMainLooper()).runOneTask();
        assertTrue(answer.isFinishing());
        // No further timer tick is queued once the call has ended.
        assertTrue(shadowOf(answer.getMainLooper()).isIdle());
        // Takes a second Answer, with picture 0, all the way through destroy. The loop below
        // checks that it leaves no repeating task behind.
        Robolectric.buildActivity(Answer.class, call(app, Answer.class, 0, 2, 1, 0)).create().start().resume().pause().stop().destroy();
        // The text views' font callbacks run; a timer left running would keep the looper busy.
        for (int task = 0; task < 20 && !shadowOf(answer.getMainLooper()).isIdle(); task++) {
            shadowOf(answer.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(answer.getMainLooper()).isIdle());

        // Picture 0 and noPhoto 1 both hide the avatar.
        assertEquals(View.INVISIBLE, answer(0, 0).findViewById(R.id.answer_imguser_xiaomi).getVisibility());
        assertEquals(View.INVISIBLE, answer(4, 1).findViewById(R.id.answer_imguser_xiaomi).getVisibility());
    }

    @Test
    public void endingTheCallOrBackEndsTheProcess() {
        final Answer answer = answer(4, 0);
        // Ending the call with performClick on the end-call view.
        assertEndsTheCall(() -> answer.findViewById(R.id.endcall_xiaomi).performClick());
        assertTrue(answer.isFinishing());
        final Answer other = answer(4, 0);
        assertEndsTheCall(other::onBackPressed);
        assertTrue(other.isFinishing());
    }
}
