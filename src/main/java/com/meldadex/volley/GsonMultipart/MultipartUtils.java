/*
 * For each text part and then each file, adds the bytes of its boundary line, its header lines,
 * the blank line, its content and the trailing CRLF, and then adds the closing boundary line. The
 * total must match the bytes actually written, or the Content-Length header will disagree with the
 * body.
 */
package com.meldadex.volley.GsonMultipart;

import java.io.File;
import java.util.Map;

/**
 * Computes the size of the body that GsonMultipartRequest.buildParts writes, byte for byte. Part
 * names and values are counted in UTF-8, as buildStringPart writes them; the rest is one byte a char.
 */
public class MultipartUtils {

    private static final String CRLF = "\r\n";
    private static final java.nio.charset.Charset UTF8 = java.nio.charset.Charset.forName("UTF-8");

    public static int getContentLengthForMultipartRequest(String boundaryPrefixed,
                                                          Map<String, MultiPartParam> multipartParams,
                                                          Map<String, String> filesToUpload) {
        // Summed as a long because File.length returns a long.
        long length = 0;
        if (multipartParams != null) {
            for (Map.Entry<String, MultiPartParam> entry : multipartParams.entrySet()) {
                MultiPartParam param = entry.getValue();
                // With boundary "--X", a part named "a" of type "text/plain" holding "hi" counts
                // 3+2 + 40+2 + 24+2 + 2 + 2+2 = 79.
                length += boundaryPrefixed.length() + CRLF.length()
                        + String.format("Content-Disposition: form-data; name=\"%s\"", entry.getKey()).getBytes(UTF8).length
                        + CRLF.length()
                        + ("Content-Type: " + param.contentType).length() + CRLF.length()
                        + CRLF.length()
                        + param.value.getBytes(UTF8).length + CRLF.length();
            }
        }
        if (filesToUpload != null) {
            for (Map.Entry<String, String> entry : filesToUpload.entrySet()) {
                // The file's size is read here, and a missing file counts as 0 bytes of content
                // because File.length returns 0 for it.
                File file = new File(entry.getValue());
                length += boundaryPrefixed.length() + CRLF.length()
                        + String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"",
                        entry.getKey(), file.getName()).length() + CRLF.length()
                        + "Content-Type: application/octet-stream".length() + CRLF.length()
                        + "Content-Transfer-Encoding: binary".length() + CRLF.length()
                        + CRLF.length()
                        + file.length() + CRLF.length();
            }
        }
        // The closing line is the boundary followed by "--" and CRLF: "--X--\r\n" is 7 bytes.
        length += (boundaryPrefixed + "--").length() + CRLF.length();
        return (int) length;
    }
}
