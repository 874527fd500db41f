package com.meldadex.applopfeedapp.models;

import com.meldadex.model.FeaturedAppModel;

/**
 * Reply of the favourite-businesses call: the same success flag and list of apps as the featured apps.
 */
public class FavoriteBusinessModel extends FeaturedAppModel {
}
