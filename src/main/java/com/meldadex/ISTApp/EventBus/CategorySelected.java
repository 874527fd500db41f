/*
 * Pairs two int ids, fixed at construction, in one object; nothing is checked, so any values,
 * including negatives, are kept.
 */
package com.meldadex.ISTApp.EventBus;

public class CategorySelected {

    public final int categoryId;
    public final int subcategoryId;

    public CategorySelected(int categoryId,int subcategoryId) {
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
    }
}
