/*
 * Gson-mapped event holding identity and text fields, a location, links, start and end dates and
 * times, the RSVP list and a nested Profile. Every field is read-only after deserialization, and
 * all dates, times and coordinates stay as raw strings.
 */
package com.meldadex.applopfeedapp.models.eventlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event of the event/api/v1/event/ list (a top-level JSON array). The key
 * "registation_link" is spelled as the server spells it.
 */
public class GetEventDataList {

    /**
     * Boxed Integer; null when the server omits "id", so unboxing it to an int would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Latitude and longitude are strings; using them on a map needs Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("ticket_link")
    @Expose
    private String ticketLink;
    @SerializedName("registation_link")
    @Expose
    private String registationLink;
    /**
     * Date and time come as separate strings for start and end, so combining them into one moment
     * is up to the caller.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("artwork1")
    @Expose
    private String artwork1;
    /**
     * Null, not empty, when "rsvp_details" is missing.
     */
    @SerializedName("rsvp_details")
    @Expose
    private List<RsvpDetail> rsvpDetails = null;
    /**
     * Nested Profile object; null when absent.
     */
    @SerializedName("profile")
    @Expose
    private Profile profile;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTicketLink() {
        return ticketLink;
    }

    public String getRegistationLink() {
        return registationLink;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSlug() {
        return slug;
    }

    public String getArtwork1() {
        return artwork1;
    }

    public List<RsvpDetail> getRsvpDetails() {
        return rsvpDetails;
    }

    public Profile getProfile() {
        return profile;
    }

}
