/*
 * Carries an id of any type plus an edit flag; both fields stay mutable.
 */
package com.meldadex.ISTApp.EventBus;

public class SendId {
    public  Object id;
    public boolean isEdit=false;

    public SendId(Object id, boolean isEdit) {
        this.id = id;
        this.isEdit=isEdit;
    }
}
