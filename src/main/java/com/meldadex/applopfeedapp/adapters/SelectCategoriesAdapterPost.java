package com.meldadex.applopfeedapp.adapters;

/**
 * Category picker of the slug screen. UpdateMeldadexAppIdFragment only declares a field of this type and
 * calls nothing on it.
 */
public class SelectCategoriesAdapterPost {
}
