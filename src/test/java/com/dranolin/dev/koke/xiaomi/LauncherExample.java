/*
 * Finds the launcher activity by querying ACTION_MAIN with CATEGORY_LAUNCHER within the app's
 * package. It builds that activity through Robolectric's setup with the same intent, then walks
 * the view tree and prints each text that is shown. Finally it draws the decor view into a PNG.
 * Glide is installed first, so picture loads run on the test thread.
 */
package com.dranolin.dev.koke.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.SynchronousGlide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: finds the launcher activity through the manifest, starts it as Android does,
 * prints the texts its screen shows and writes a picture of the screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SynchronousGlide.install(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // get(0) throws if the manifest declares no launcher activity for the package.
        ResolveInfo launcher = app.getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // Sets an explicit component, so the intent the activity receives names it, as a launch
        // from the home screen would.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("Started " + launcher.activityInfo.name);
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Uses the size the decor view got from layout during setup; a zero width or height would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/launcher.png");
    }

    private static void printTexts(View view) {
        // Skips hidden and empty text views. The recursion below visits the tree depth-first, in
        // child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
