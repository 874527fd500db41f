package com.meldadex.utils;

/**
 * Picture-source choices (shown as dialog items and passed to Utility.checkPermission), locale
 * codes by language position, and NetworkHelper's connection types.
 */
public class Constants {

    /**
     * The same strings are shown in the dialog and compared as task names, so changing a text
     * changes the matching as well.
     */
    public static final String TAKE_PHOTO = "Take Photo";
    public static final String CHOOSE_FROM_GALLERY = "Choose from Gallery";
    public static final String CANCEL = "Cancel";

    /**
     * Positions: Hindi 0, English 1, Chhattisgarhi 2, Marathi 3, Haryanvi 4.
     */
    public static final String[] LANGUAGES_ARRAY = {"hi", "en", "hne", "mr", "bgc"};

    /**
     * 0 means no connection, so any value above zero means some network is available.
     */
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
}
