package com.meldadex.model;

import java.util.ArrayList;

/**
 * Reply of RestClient.mGetEvents: the events of event/api/v1/event/, which come back as a
 * top-level JSON array.
 */
public class EventList extends ArrayList<DataTicket> {
}
