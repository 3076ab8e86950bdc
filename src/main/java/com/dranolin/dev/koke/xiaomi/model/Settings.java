package com.dranolin.dev.koke.xiaomi.model;

import android.net.Uri;

/**
 * Defaults are set so the string getters return "" rather than null unless a setter is given null.
 * index and type start at -1, mode starts at 2, spanCount and columns start at 1, and image stays
 * null until it is set.
 */
public class Settings {
    private String name = "";
    private String summary = "";
    private String link = "";
    private int index = -1;
    private int type = -1;
    private int mode = 2;
    private int spanCount = 1;
    private int columns = 1;
    private String tag = "";
    private Uri image = null;

    public void setType(int type) {
        this.type = type;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getType() {
        return type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public Uri getImage() {
        return image;
    }

    public int getMode() {
        return mode;
    }

    public int getIndex() {
        return index;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getColumns() {
        return columns;
    }
}
