/*
 * Holds the "cursors" object of a Gson-parsed paging block; the field stays null when the JSON
 * omits it.
 */
package com.meldadex.ISTApp.models.facebookfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paging_ {

@SerializedName("cursors")
@Expose
private Cursors_ cursors;

public Cursors_ getCursors() {
return cursors;
}

public void setCursors(Cursors_ cursors) {
this.cursors = cursors;
}

}
