/*
 * Gson-mapped block grouping three lists: app settings as customer DatumPost items, banners and
 * events.
 */
package com.meldadex.applopfeedapp.models.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meldadex.applopfeedapp.models.customer.model.DatumPost;

import java.util.List;

public class HomeScreenDataModel {

    /**
     * Uses the customer-model DatumPost, not the facebookpages one of the same simple name, as the
     * import shows.
     */
    @SerializedName("app_setting")
    @Expose
    private List<DatumPost> appSetting = null;
    /**
     * Each of the three lists is null when its key is absent.
     */
    @SerializedName("banner")
    @Expose
    private List<Banner> banner = null;
    @SerializedName("events")
    @Expose
    private List<Event> events = null;

    public List<DatumPost> getAppSetting() {
        return appSetting;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public List<Event> getEvents() {
        return events;
    }

}
