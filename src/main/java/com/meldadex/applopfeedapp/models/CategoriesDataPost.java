package com.meldadex.applopfeedapp.models;

/**
 * Category item of the slug screen. No present code reads a member of it.
 */
public class CategoriesDataPost {
}
