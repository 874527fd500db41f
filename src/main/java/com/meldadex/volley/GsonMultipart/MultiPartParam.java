/*
 * Public mutable fields, read both when the body is written and when its length is counted. value
 * must not be null, because MultipartUtils calls getBytes on it.
 */
package com.meldadex.volley.GsonMultipart;

/**
 * One text part of a multipart body: its content type and its value.
 */
public class MultiPartParam {

    public String contentType;
    public String value;

    public MultiPartParam(String contentType, String value) {
        this.contentType = contentType;
        this.value = value;
    }
}
