package com.meldadex.applopfeedapp.models;

/**
 * Reply of GET get-brand. No present caller reads a member of this reply, so it has no fields yet.
 */
public class BrandCategoryListModelPost {
}
