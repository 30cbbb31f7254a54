/*
 * Holds one constant shared with the image-saving code in Utils.
 */
package com.dravatix.pay.data.constant;

public class AppConstants {
    /**
     * The folder in external storage that holds saved QR images, named after the app.
     */
    public static final String PARENT_DIRECTORY = "Orbita";
}
