/*
 * Tests the main screen, User_Activity. It covers the values shown at start, the placeholder or
 * the picked photo cropped to a circle, the call row that stores the user and schedules one
 * RTC_WAKEUP alarm for MyReceiver, the no-photo box, and the rows that open the Setting and
 * Bootick screens. Each test reads and writes the same stored user the activity uses: it seeds
 * values before starting the activity and reads them back afterwards. Glide is installed fresh for
 * each test and loads on the test thread.
 */
package com.dranolin.dev.koke.xiaomi.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.SynchronousGlide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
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
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Works on the same stored user as the activity, so values saved here are shown at the next
     * start.
     */
    private final UserPreferences prefs = new UserPreferences(app);

    @Before
    public void loadPicturesOnTheTestThread() {
        SynchronousGlide.install(app);
    }

    private User_Activity start(Intent intent) {
        return Robolectric.buildActivity(User_Activity.class, intent).setup().get();
    }

    private User_Activity start() {
        return start(new Intent(app, User_Activity.class));
    }

    /**
     * Also used by CallTest for the call screens' texts.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The picture a view shows, as Glide's bitmap drawable or, asked as a bitmap, the framework's. */
    static Bitmap shown(ImageView view) {
        Drawable picture = view.getDrawable();
        // Any drawable other than these two kinds fails the cast.
        return picture instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) picture).getBitmap()
                : ((BitmapDrawable) picture).getBitmap();
    }

    /** The colour at the photo's centre, after checking that its corner is cut away by the circle. */
    static int circleColour(ImageView view) {
        Bitmap photo = shown(view);
        // An alpha of 0 at the corner shows that the circle crop cut the photo.
        assertEquals(0, Color.alpha(photo.getPixel(0, 0)));
        // For a 120 x 120 photo this reads (60, 60).
        return photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
    }

    private Intent scheduledCall(long[] window) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm must be pending, so a second click or a stale alarm fails here.
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Both ends of the window are inclusive.
        assertTrue(alarm.getTriggerAtMs() >= window[0] && alarm.getTriggerAtMs() <= window[1]);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private long[] call(User_Activity activity, int delayIndex, long delayMs) {
        // Idling lets the spinner's selection listener run before the click.
        activity.timeSpinner.setSelection(delayIndex);
        shadowOf(activity.getMainLooper()).idle();
        // The click falls between the two clock reads, so the alarm's trigger time must fall
        // between them, each plus the delay. For index 4 the delay is 5 x 60,000 = 300,000 ms.
        long before = Calendar.getInstance().getTimeInMillis() + delayMs;
        activity.findViewById(R.id.RipleView_Call).performClick();
        return new long[] {before, Calendar.getInstance().getTimeInMillis() + delayMs};
    }

    @Test
    public void launcherStartsWithTheStoredValues() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity the package answers to for the launcher intent.
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(User_Activity.class.getName(), launcher);

        User_Activity activity = start();
        // A fresh store starts with this name and number.
        assertEquals("Person Name", text(activity, R.id.edname));
        assertEquals("009538545875", text(activity, R.id.ednum));
    }

    @Test
    public void showsTheStoredUserAndThePlaceholderPhoto() {
        Settings user = prefs.loadUser();
        user.setName("Ann");
        user.setNumber("0123");
        prefs.saveUser(user);

        User_Activity activity = start();
        assertEquals("Ann", text(activity, R.id.edname));
        assertEquals("0123", text(activity, R.id.ednum));
        // Eight delay choices; the last, at index 7, is 1 Hour.
        assertEquals(8, activity.timeSpinner.getAdapter().getCount());
        assertEquals("1 Hour", activity.timeSpinner.getAdapter().getItem(7));
        // By default the stored user has no photo, so the box is checked and the grey placeholder
        // is shown.
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_NoPhoto)).isChecked());
        assertEquals("No Photo Yet!", text(activity, R.id.txtSelected));
        assertEquals(Color.parseColor("#9E9E9E"), circleColour((ImageView) activity.findViewById(R.id.img_Star)));
    }

    @Test
    public void callStoresTheUserAndSchedulesOneAlarmForTheReceiver() {
        User_Activity activity = start();
        ((EditText) activity.findViewById(R.id.edname)).setText("Bob");
        // Index 4 of the spinner gives a delay of 5 minutes.
        Intent call = scheduledCall(call(activity, 4, 5 * 60_000L));
        assertTrue(activity.isFinishing());
        assertEquals("Bob", prefs.loadUser().getName());
        assertEquals("Bob", call.getStringExtra("Name"));
        assertEquals("009538545875", call.getStringExtra("Num"));
        // With nothing else stored, the defaults are vibrate 2, ring 1, talk 10 and chk 1. With no
        // photo, android_version is left out.
        assertEquals(2, call.getIntExtra("vibrate", 0));
        assertEquals(1, call.getIntExtra("ring_value", 0));
        assertEquals(10, call.getIntExtra("talk_value", 0));
        assertEquals(1, call.getIntExtra("chk_value", 0));
        assertFalse(call.hasExtra("android_version"));

        Settings user = prefs.loadUser();
        // A picture index of 77 with photos turned on is passed on as it stands.
        user.setPicIndex(77);
        user.setNoPhoto(0);
        prefs.saveUser(user);
        call = scheduledCall(call(start(), 0, 1000));
        assertEquals(77, call.getIntExtra("android_version", 0));
        assertEquals(0, call.getIntExtra("chk_value", 1));
    }

    @Test
    public void extrasFromThePickerOrSettingsAreShownAndStored() {
        // Extras such as the picker or the settings screen would send. The keys are as the
        // activity reads them.
        Intent intent = new Intent(app, User_Activity.class).putExtra("Postion", 4).putExtra("phone_title", "Police Kids")
                .putExtra("talk_value", 20).putExtra("vibrate", 1).putExtra("ring_value", 0);
        User_Activity activity = start(intent);
        assertEquals("Police Kids", text(activity, R.id.txtSelected));
        assertFalse(((CheckBox) activity.findViewById(R.id.chk_NoPhoto)).isChecked());
        assertEquals(Color.parseColor("#1565C0"), circleColour((ImageView) activity.findViewById(R.id.img_Star)));
        Settings stored = prefs.loadUser();
        assertEquals(4, stored.getPicIndex());
        assertEquals("Police Kids", stored.getContactTitle());
        assertEquals(0, stored.getNoPhoto());
        // The vibrate extra of 1 is stored as mode 1.
        assertEquals(1, stored.getMode());
        assertEquals(20, stored.getTalkValue());
        assertEquals(1, stored.getRingValue());
    }

    @Test
    public void noPhotoBoxShowsThePlaceholderOrOpensThePicker() {
        Settings user = prefs.loadUser();
        // Picture 2 shows as #BA68C8 at the circle's centre.
        user.setPicIndex(2);
        user.setNoPhoto(0);
        prefs.saveUser(user);
        User_Activity activity = start();
        CheckBox box = (CheckBox) activity.findViewById(R.id.chk_NoPhoto);
        assertEquals(Color.parseColor("#BA68C8"), circleColour((ImageView) activity.findViewById(R.id.img_Star)));

        // Checking the box switches to the placeholder; idling lets its effects run before the
        // asserts.
        box.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("No Photo Yet!", text(activity, R.id.txtSelected));
        assertEquals(Color.parseColor("#9E9E9E"), circleColour((ImageView) activity.findViewById(R.id.img_Star)));
        // After the box is checked, the scheduled call carries chk_value 1.
        assertEquals(1, scheduledCall(call(activity, 0, 1000)).getIntExtra("chk_value", 0));

        activity = start();
        ((CheckBox) activity.findViewById(R.id.chk_NoPhoto)).performClick();
        // Clicking the box on this fresh screen opens the Bootick picker and finishes the main
        // screen.
        assertEquals(Bootick.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsAndPictureRowsStoreTheUserAndOpenTheirScreens() {
        User_Activity activity = start();
        ((EditText) activity.findViewById(R.id.edname)).setText("Cy");
        // The settings row stores the edited user before it opens Setting.
        activity.findViewById(R.id.Lnr_Setting).performClick();
        assertEquals(Setting.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Cy", prefs.loadUser().getName());

        ((EditText) activity.findViewById(R.id.ednum)).setText("777");
        // The picture row stores the new number too, then opens Bootick.
        activity.findViewById(R.id.Lnr_phone).performClick();
        assertEquals(Bootick.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("777", prefs.loadUser().getNumber());
        assertTrue(activity.isFinishing());
        // Exactly two activities were started: Setting and Bootick.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
