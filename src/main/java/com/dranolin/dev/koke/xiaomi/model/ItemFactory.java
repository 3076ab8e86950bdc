/*
 * Builds lists of ClothingItem for the adapter. createItems and createBlankItems each return 19
 * items that carry only ids 1 to 19 and leave title, count and image null. createSampleItems
 * returns 10 items with ids 1 to 10 and gives each one a title, the same count text and a drawable
 * loaded from the given Context's resources. Each call builds a new ArrayList with new items, so
 * the caller owns the result and may change it freely.
 */
package com.dranolin.dev.koke.xiaomi.model;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;

import com.dranolin.dev.koke.xiaomi.R;

import java.util.ArrayList;
import java.util.List;

public class ItemFactory {
    /**
     * Each item gets only its id, which equals its list index plus one.
     */
    public static List<ClothingItem> createItems(Context context) {
        int entries = 19;
        List<ClothingItem> items = new ArrayList<ClothingItem>();
        // Counting from 1 up to entries inclusive makes exactly entries items: index 0 holds id 1
        // and index 18 holds id 19.
        for(int i = 1; i <= entries; i++) {
            ClothingItem ci = new ClothingItem();
            ci.setId(i);
            items.add(ci);
        }
        return items;
    }

    /**
     * Needs a non-null Context, because every case calls context.getResources() to load its
     * drawable.
     */
    public static List<ClothingItem> createSampleItems(Context context) {
        // i runs from 1 to 10 and the switch has a case for each of those values, so every
        // returned item has its title, count and image set.
        int entries = 10;

        List<ClothingItem> items = new ArrayList<ClothingItem>();

        for(int i = 1; i <= entries; i++) {
            ClothingItem ci = new ClothingItem();
            ci.setId(i);
            // Declared once before the switch, since all cases share one scope; each case assigns
            // it again before use.
            Resources resources;
            switch (i) {
                case 1:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    // A null theme loads the drawable without theme attributes; ResourcesCompat
                    // chooses the platform call that suits the device's API level.
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl1, null));
                    break;
                case 2:
                    ci.setTitle("Police");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl2, null));
                    break;
                case 3:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl3, null));
                    break;

                case 4:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl4, null));
                    break;
                case 5:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.police, null));
                    break;
                case 6:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl6, null));
                    break;
                case 7:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl7, null));
                    break;
                case 8:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl8, null));
                    break;
                case 9:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl9, null));
                    break;
                case 10:
                    ci.setTitle("girl");
                    ci.setCount("5000 \u062a\u0648\u0645\u0627\u0646");
                    resources = context.getResources();
                    ci.setImage(ResourcesCompat.getDrawable(resources, R.drawable.girl10, null));
                    break;

            }
            // Added after the switch, so list order follows i: ids 1 to 10 sit at indices 0 to 9.
            items.add(ci);
        }
        return items;
    }

    /**
     * Builds the same 19 id-only items as createItems; each call returns its own list of new
     * objects.
     */
    public static List<ClothingItem> createBlankItems(Context context) {
        int entries = 19;
        List<ClothingItem> items = new ArrayList<ClothingItem>();
        for(int i = 1; i <= entries; i++) {
            ClothingItem ci = new ClothingItem();
            ci.setId(i);
            items.add(ci);
        }
        return items;
    }
}
