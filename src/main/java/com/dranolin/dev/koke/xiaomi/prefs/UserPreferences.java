/*
 * Stores one user's profile and call settings in a private SharedPreferences file and reads them
 * back as Settings objects. loadUser and saveUser cover every field, while loadSettings and
 * saveSettings cover only mode, talk value, ring value and the no-photo flag under the same keys,
 * so saving settings changes what loadUser later returns. Missing keys fall back to fixed
 * defaults, and both save methods do nothing for null input.
 */
package com.dranolin.dev.koke.xiaomi.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dranolin.dev.koke.xiaomi.model.Settings;

public class UserPreferences
{
    private SharedPreferences prefs;

    public UserPreferences(Context context)
    {
        // MODE_PRIVATE keeps the file to this app, and every method below reads and writes this
        // one named file.
        prefs = context.getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE);
    }

    public Settings loadUser()
    {
        Settings user = new Settings();

        user.setName(prefs.getString("name", "Person Name"));
        user.setNumber(prefs.getString("number", "009538545875"));
        // Keys do not follow the setter names, so load and save must use the same key for each
        // field, for example model_phone for the contact title.
        user.setContactTitle(prefs.getString("model_phone", ""));
        user.setPicIndex(prefs.getInt("position_phone", 0));
        user.setMode(prefs.getInt("vibrate_mode", 2));
        user.setImageProfile(prefs.getString("image_profile", ""));
        // When no URI was saved, parsing the empty default gives an empty Uri rather than null.
        user.setImage(Uri.parse(prefs.getString("image_uri", "")));
        user.setTalkValue(prefs.getInt("talk_value", 10));
        user.setRingValue(prefs.getInt("ring_value", 1));
        user.setNoPhoto(prefs.getInt("nopic_value", 1));

        return user;
    }

    public void saveUser(Settings user)
    {
        if (user != null)
        {
            SharedPreferences.Editor editor= prefs.edit();
            editor.putString("name", user.getName());
            editor.putString("number", user.getNumber());
            editor.putString("model_phone", user.getContactTitle());
            // String.valueOf stores a null image profile or image as the text "null", not as a missing
            // key.
            editor.putString("image_profile", String.valueOf(user.getImageProfile()));
            editor.putInt("position_phone", user.getPicIndex());
            editor.putInt("vibrate_mode", user.getMode());
            editor.putInt("talk_value", user.getTalkValue());
            editor.putInt("ring_value", user.getRingValue());
            editor.putInt("nopic_value", user.getNoPhoto());
            editor.putString("image_uri", String.valueOf(user.getImage()));

            // apply updates the in-memory values at once and writes to disk in the background,
            // returning no result.
            editor.apply();
        }
    }

    public Settings loadSettings()
    {
        Settings settings = new Settings();
        // Only mode, talk value, ring value and no-photo flag are read here. Every other field keeps
        // its Settings default.
        settings.setMode(prefs.getInt("vibrate_mode", 2));
        settings.setTalkValue(prefs.getInt("talk_value", 10));
        settings.setRingValue(prefs.getInt("ring_value", 1));
        settings.setNoPhoto(prefs.getInt("nopic_value", 1));

        return settings;
    }

    public void saveSettings(Settings setting)
    {
        if (setting != null)
        {
            SharedPreferences.Editor editor= prefs.edit();
            editor.putInt("vibrate_mode", setting.getMode());
            editor.putInt("talk_value", setting.getTalkValue());
            editor.putInt("ring_value", setting.getRingValue());
            editor.putInt("nopic_value", setting.getNoPhoto());

            editor.apply();
        }
    }

}
