package com.dranolin.dev.koke.xiaomi.prefs;

import android.content.Context;

/**
 * The main screen's photo, cropped to the same circle as the call screens' avatar.
 */
public class PhotoTransformation extends CircleTransform {

    public PhotoTransformation(Context context) {
        super(context);
    }
}
