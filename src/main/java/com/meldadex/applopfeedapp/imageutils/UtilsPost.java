/*
 * Copies everything from an input stream to an output stream in 1024-byte chunks, leaving both
 * streams open.
 */
package com.meldadex.applopfeedapp.imageutils;

import java.io.InputStream;
import java.io.OutputStream;

public class UtilsPost {
    
    public static void CopyStream(final InputStream is, final OutputStream os) {
        try {
            final int bufferSize = 1024;
            final byte[] bytes = new byte[bufferSize];
            for (; ; ) {
                final int count = is.read(bytes, 0, bufferSize);
                // read returns -1 only at end of stream. Any exception stops the loop and is
                // discarded, so the caller is not told.
                if (count == -1) {
                    break;
                }
                os.write(bytes, 0, count);
            }
        } catch (final Exception ex) {
        }
    }
  
}
