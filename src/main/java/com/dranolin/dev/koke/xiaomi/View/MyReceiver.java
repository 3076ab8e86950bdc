/*
 * Turns a broadcast carrying call details into a launch of the Caller screen. It copies all seven
 * extras from the incoming intent onto a new explicit intent for Caller and starts it with flags
 * that let a receiver open an activity in a fresh task.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Rebuilt on every broadcast, so it only holds the intent from the latest onReceive.
     */
    public Intent CallIntent;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The broadcast must carry extras; getExtras() returning null would fail on the next line.
        Bundle msg = intent.getExtras();
        String incName = msg.getString("Name");
        String incNumber = msg.getString("Num");
        int androidVersion = msg.getInt("android_version");
        int talkValue = msg.getInt("talk_value");
        int ringValue = msg.getInt("ring_value");
        int vibrateMode = msg.getInt("vibrate");
        int checkValue = msg.getInt("chk_value");

        // Every case, including default, builds the same Caller intent, so the avatar key does not
        // change the target screen.
        switch (androidVersion) {
            case 0:
                       CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 1:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 2:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 3:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 4:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 5:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 6:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 7:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 8:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 9:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            case 77:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;
            default:
                CallIntent = new Intent(context.getApplicationContext(), Caller.class);
                break;

        }

        // A receiver's context is not an activity, so NEW_TASK is required to start one. Together
        // with CLEAR_TASK, it removes any activities already in that task, leaving Caller alone on
        // its back stack.
        CallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CallIntent.putExtra("Name", incName);
        CallIntent.putExtra("Num", incNumber);
        CallIntent.putExtra("android_version", androidVersion);
        CallIntent.putExtra("vibrate", vibrateMode);
        CallIntent.putExtra("talk_value", talkValue);
        CallIntent.putExtra("ring_value", ringValue);
        CallIntent.putExtra("chk_value", checkValue);
        // Caller reads these keys directly, so adding or renaming an extra here needs a matching
        // read there.
        context.startActivity(CallIntent);
    }
}
