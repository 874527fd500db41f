/*
 * Shared string constants: the permission keys that UtilityPost.checkPermission turns into Android
 * permissions and request codes, and the locale codes indexed by language position.
 */
package com.meldadex.applopfeedapp.utils;

/**
 * Keys passed to UtilityPost.checkPermission (and compared with the chosen task in
 * onRequestPermissionsResult) and locale codes by language position.
 */
public class ConstantsPost {

    /**
     * Only CHOOSE_FROM_GALLERY and WRITE_EXTERNAL_STORAGE get their own branch in checkPermission.
     * This key, like any other unmatched key, falls to the camera branch.
     */
    public static final String TAKE_PHOTO = "Take Photo";
    public static final String CHOOSE_FROM_GALLERY = "Choose from Gallery";
    public static final String WRITE_EXTERNAL_STORAGE = "Write External Storage";

    /**
     * Positions as LanguageAdapterPost stores them: Hindi 0, English 1, Chhattisgarhi 2,
     * Marathi 3, Haryanvi 4.
     */
    public static final String[] LANGUAGES_ARRAY = {"hi", "en", "hne", "mr", "bgc"};
}
