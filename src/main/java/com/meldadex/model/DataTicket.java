package com.meldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event with its date and time range and its ticket types.
 */
public class DataTicket {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("venue")
    @Expose
    private String venue;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("date_from")
    @Expose
    private String dateFrom;
    @SerializedName("date_to")
    @Expose
    private String dateTo;
    @SerializedName("time_from")
    @Expose
    private String timeFrom;
    @SerializedName("time_to")
    @Expose
    private String timeTo;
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
