/*
 * Holds one grid entry: title and count text that the adapter shows, a Drawable it hands to Glide
 * as the placeholder, and an int id; each field stays null or 0 until its setter runs.
 */
package com.dranolin.dev.koke.xiaomi.model;

import android.graphics.drawable.Drawable;

public class ClothingItem {

    private int id;

    private Drawable image;

    private String title;

    private String count;

    public Drawable getImage() {
        return image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
