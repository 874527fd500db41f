/*
 * A plain holder with no JSON mapping; the name is set by whoever builds the grid.
 */
package com.meldadex.ISTApp.models;

/**
 * One tile of the mini-app home grid; built locally, the name picks the screen it opens.
 */
public class HomeFeaturesIstModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
