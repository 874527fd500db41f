/*
 * Declares one callback, deleteAlertDialog, receiving a list position and an arbitrary object.
 */
package com.meldadex.ISTApp.main;

public interface CheckDeleteListener {
    void deleteAlertDialog(final int position, final Object clazz);
}
