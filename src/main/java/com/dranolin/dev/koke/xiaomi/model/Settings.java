/*
 * Holds ten values, each paired with one getter that returns the field and one setter that assigns
 * it, with no checks, conversion or side effects. The Uri setter stores the reference it is given,
 * so the caller and this object share that Uri object.
 */
package com.dranolin.dev.koke.xiaomi.model;

import android.net.Uri;

/**
 * Defaults are set so the string getters return "" rather than null unless a setter is given null.
 * talkValue and picIndex start at -1, mode starts at 2, ringValue and noPhoto start at 1, and image
 * stays null until it is set.
 */
public class Settings {
    private String name = "";
    private String number = "";
    private String contactTitle = "";
    private int talkValue = -1;
    private int picIndex = -1;
    private int mode = 2;
    private int ringValue = 1;
    private int noPhoto = 1;
    private String imageProfile = "";
    /**
     * getImage returns null until setImage receives a Uri, so callers must handle null; passing
     * null to setImage puts the object back in that state.
     */
    private Uri image = null;

    public void setPicIndex(int picIndex) {
        this.picIndex = picIndex;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Any int is accepted here; nothing in this class limits mode to the starting value or to any
     * range.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPicIndex() {
        return picIndex;
    }

    public void setTalkValue(int talkValue) {
        this.talkValue = talkValue;
    }

    public void setContactTitle(String contactTitle) {
        this.contactTitle = contactTitle;
    }

    public String getName() {
        return name;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public void setRingValue(int ringValue) {
        this.ringValue = ringValue;
    }

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public void setNoPhoto(int noPhoto) {
        this.noPhoto = noPhoto;
    }

    public Uri getImage() {
        return image;
    }

    public int getMode() {
        return mode;
    }

    public int getTalkValue() {
        return talkValue;
    }

    public int getRingValue() {
        return ringValue;
    }

    public int getNoPhoto() {
        return noPhoto;
    }
}
