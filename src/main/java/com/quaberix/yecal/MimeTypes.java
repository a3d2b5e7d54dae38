/*
 * MIME type string constants; SOURCE retention keeps the annotation out of compiled class files.
 */
package com.quaberix.yecal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MimeTypes {

    String TEXT = "text/plain";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String FILE = "*/*";
}
