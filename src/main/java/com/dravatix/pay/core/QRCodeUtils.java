/*
 * Encodes a string as a black-on-white QR bitmap, with the UTF-8 hint so non-ASCII text keeps its
 * bytes. The matrix is read back row by row into an ARGB pixel array.
 */
package com.dravatix.pay.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class QRCodeUtils {
    /**
     * The side requested from QRCodeWriter; the matrix's real size is read back rather than
     * assumed.
     */
    private static final int SIZE = 512;

    public Bitmap encodeAsBitmap(String data) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major: in a 512-wide matrix, x=3, y=2 lands at index 2 * 512 + 3 = 1027.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
