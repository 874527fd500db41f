package com.meldadex.model.favoriteapps;

/**
 * A favourite app entry. No present caller reads a member of it, so it has no fields yet.
 */
public class FavoriteApps {
}
