/*
 * Holds the offer models found under the field named data; it stays null until set.
 */
package com.meldadex.meldadexNewUi.models;

import java.util.List;

public class VcommisionOffersResponse {
    List<VcommisionOffersModel> data;

    public List<VcommisionOffersModel> getData() {
        return data;
    }

    public void setData(List<VcommisionOffersModel> data) {
        this.data = data;
    }
}
