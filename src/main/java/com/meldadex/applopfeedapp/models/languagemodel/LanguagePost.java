/*
 * One language entry parsed by Gson: a numeric id, an image string, a display name and a separate
 * string language_id. The boxed Integer id is null, not 0, when the key is absent.
 */
package com.meldadex.applopfeedapp.models.languagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguagePost {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("language_name")
    @Expose
    private String languageName;
    @SerializedName("language_id")
    @Expose
    private String language_id;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguage_id() {
        return language_id;
    }

}
