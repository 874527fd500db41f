/*
 * Single callback that hands received message text to the implementer.
 */
package com.meldadex.interfaces;

public interface SmsListener {
    public void messageReceived(String messageText);
}
