package com.meldadex.ISTApp.models;

/**
 * Reply of RestClient.mGetImagesData. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class GalleryList {
}
