package com.meldadex.applopfeedapp.models;

/**
 * Reply of GET getLoginType. No present caller reads a member of this reply, so it has no fields yet.
 */
public class UserIdPostModel {
}
