/*
 * Stores a user through UserPreferences before each Setting launch, then checks that the screen
 * shows the stored vibrate mode and talk minutes, that Save passes the edits to User_Activity as
 * extras and that they are stored once that activity is built, that back drops edits, and that the
 * info view opens a license dialog. Text and colour lookups reuse MainScreenTest's helpers.
 */
package com.dranolin.dev.koke.xiaomi.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.Switch;

import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.model.Settings;
import com.dranolin.dev.koke.xiaomi.prefs.UserPreferences;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same stored user that the activities use, so tests can set it up and
     * check it afterwards.
     */
    private final UserPreferences prefs = new UserPreferences(app);

    private Setting start(int vibrate, int talk, int ring) {
        // Starts from the stored user so that name and image survive, then saves before building
        // the activity, which reads the values when it is created.
        Settings user = prefs.loadUser();
        user.setName("Dee");
        user.setImage(Uri.parse("content://media/7"));
        user.setMode(vibrate);
        user.setTalkValue(talk);
        user.setRingValue(ring);
        prefs.saveUser(user);
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    @Test
    public void showsTheStoredVibrateModeAndTalkTime() {
        Setting setting = start(1, 25, 1);
        // Mode 1 shows the switch off, while mode 2 shows it on.
        assertFalse(((Switch) setting.findViewById(R.id.Vibrate_Switch)).isChecked());
        assertEquals("25 Min", MainScreenTest.text(setting, R.id.txt_SeekValue));
        DiscreteSeekBar seek = (DiscreteSeekBar) setting.findViewById(R.id.Seek_Talk);
        assertEquals(25, seek.getProgress());
        assertEquals(1, seek.getMin());
        // The talk bar runs from 1 to 60 minutes.
        assertEquals(60, seek.getMax());
        assertTrue(((Switch) start(2, 10, 1).findViewById(R.id.Vibrate_Switch)).isChecked());
    }

    @Test
    public void saveStoresTheChangesAndTheMainScreenTakesThem() {
        Setting setting = start(2, 10, 0);
        ((Switch) setting.findViewById(R.id.Vibrate_Switch)).setChecked(false);
        ((DiscreteSeekBar) setting.findViewById(R.id.Seek_Talk)).setProgress(42);
        assertEquals("42 Min", MainScreenTest.text(setting, R.id.txt_SeekValue));
        setting.findViewById(R.id.btn_Save).performClick();

        assertTrue(setting.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(User_Activity.class.getName(), main.getComponent().getClassName());
        // Turning the switch off sends vibrate 1.
        assertEquals(1, main.getIntExtra("vibrate", 0));
        assertEquals(42, main.getIntExtra("talk_value", 0));
        // The user was stored with ring 0, yet the extra carries 1.
        assertEquals(1, main.getIntExtra("ring_value", 0));
        // Only building User_Activity from the intent writes the values, which is why the store is
        // checked after this line.
        Robolectric.buildActivity(User_Activity.class, main).setup();
        Settings stored = prefs.loadUser();
        assertEquals(1, stored.getMode());
        assertEquals(42, stored.getTalkValue());
        assertEquals(1, stored.getRingValue());
        // Name and image are not part of the extras and keep their stored values.
        assertEquals("Dee", stored.getName());
        assertEquals(Uri.parse("content://media/7"), stored.getImage());
    }

    @Test
    public void backOpensTheMainScreenAndDropsUnsavedChanges() {
        Setting setting = start(2, 10, 1);
        ((Switch) setting.findViewById(R.id.Vibrate_Switch)).setChecked(false);
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(User_Activity.class.getName(), main.getComponent().getClassName());
        // Back sends no extras, so the stored mode stays at 2 despite the switch change.
        assertNull(main.getExtras());
        assertEquals(2, prefs.loadUser().getMode());
    }

    @Test
    public void infoOpensTheIconsLicenseDialog() {
        Setting setting = start(2, 10, 1);
        setting.findViewById(R.id.Description).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // alertTitle is the support AlertDialog's own title view.
        assertEquals("Icons License", MainScreenTest.text(dialog, R.id.alertTitle));
        assertEquals("Icons from: CC 3.0 BY.\nFlaticon Basic License\n", MainScreenTest.text(dialog, android.R.id.message));
        assertEquals(R.drawable.description,
                shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so it is idled before isShowing is checked.
        shadowOf(setting.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
