/*
 * Gson-mapped record holding one named entry's opening and closing hours plus a selection flag,
 * read from the JSON keys in @SerializedName. The constructor sets all four fields, and the
 * setters let callers edit them later, e.g. to toggle select. @Expose matters only for a Gson
 * instance built with excludeFieldsWithoutExposeAnnotation, and every field here carries it.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessHoursModel {

    @SerializedName("openhours")
    @Expose
    private String openhours;

    @SerializedName("closehours")
    @Expose
    private String closehours;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("select")
    @Expose
    private boolean select = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BusinessHoursModel(String name, String openhours, String closehours, boolean select) {
        this.name = name;
        this.openhours = openhours;
        this.closehours = closehours;
        this.select = select;
    }

    public String getOpenhours() {
        return openhours;
    }

    public void setOpenhours(String openhours) {
        this.openhours = openhours;
    }

    public String getClosehours() {
        return closehours;
    }

    public void setClosehours(String closehours) {
        this.closehours = closehours;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
