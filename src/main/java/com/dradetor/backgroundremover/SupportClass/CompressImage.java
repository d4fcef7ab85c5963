/*
 * Makes a fresh bitmap by encoding the given one to PNG in memory and decoding the bytes back.
 */
package com.dradetor.backgroundremover.SupportClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class CompressImage {

    /**
     * The image at its original size, after a PNG round trip, which keeps transparency.
     */
    public static Bitmap originalBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality of 100, so the pixels and size are kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
