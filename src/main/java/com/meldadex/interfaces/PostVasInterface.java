/*
 * Single callback passing a data string plus a string naming its type.
 */
package com.meldadex.interfaces;

public interface PostVasInterface {
    void postVasData(String data, String datatype);

}
