package com.meldadex.applopfeedapp.models.profilemodel;

/**
 * Reply of GET api/get-profile. No present caller reads a member of this reply, so it has no fields yet.
 */
public class ProfileModel {
}
