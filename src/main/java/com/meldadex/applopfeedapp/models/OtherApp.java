package com.meldadex.applopfeedapp.models;

/**
 * One entry of "other_apps" in the app status reply. No present code reads a member of it.
 */
public class OtherApp {
}
