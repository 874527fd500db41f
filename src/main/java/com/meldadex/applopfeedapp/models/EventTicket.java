package com.meldadex.applopfeedapp.models;

import com.meldadex.applopfeedapp.models.eventlist.RsvpDetail;

/**
 * One person of an event's RSVP list (name, email, mobile), as the event list's RsvpDetail.
 */
public class EventTicket extends RsvpDetail {
}
