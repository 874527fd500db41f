/*
 * Gson fills one event from the list reply and the app reads it through getters. The field names
 * differ from the JSON keys, so only the SerializedName values must match the server, and any key
 * the reply lacks leaves its field null.
 */
package com.meldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event of the event/api/v1/event/ list (the keys of GetEventDataList) with its date and time
 * range and its ticket types.
 */
public class DataTicket {

    @SerializedName("name")
    @Expose
    private String title;
    @SerializedName("address")
    @Expose
    private String venue;
    @SerializedName("artwork1")
    @Expose
    private String banner;
    /**
     * Dates and times are kept as the server's strings; nothing here parses or checks their
     * format.
     */
    @SerializedName("start_date")
    @Expose
    private String dateFrom;
    @SerializedName("end_date")
    @Expose
    private String dateTo;
    @SerializedName("start_time")
    @Expose
    private String timeFrom;
    @SerializedName("end_time")
    @Expose
    private String timeTo;
    /**
     * Left null rather than empty when the reply has no tickets key, so callers must check before
     * iterating.
     */
    @SerializedName("tickets")
    @Expose
    private List<Ticket> tickets = null;

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public String getBanner() {
        return banner;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

}
