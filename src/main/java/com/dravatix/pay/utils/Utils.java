/*
 * Static helpers for messages and image files. saveImageFile writes a PNG into a shared
 * external-storage folder and returns its path. shareImage takes that path and offers the file to
 * other apps through a send chooser.
 */
package com.dravatix.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.dravatix.pay.R;
import com.dravatix.pay.data.constant.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap as a PNG under AppConstants.PARENT_DIRECTORY, named from the text, and
     * returns its path, or null when it could not be written.
     */
    public static String saveImageFile(Bitmap bitmap, String text) {
        // A failed mkdirs is not checked here; it shows up as the FileOutputStream failing, which
        // returns null below.
        File directory = new File(Environment.getExternalStorageDirectory(), AppConstants.PARENT_DIRECTORY);
        directory.mkdirs();
        // Characters that a file name can't hold, such as a URL's slashes, become underscores.
        String name = text.replaceAll("[^\\w.-]", "_");
        File file = new File(directory, name.substring(0, Math.min(name.length(), 100)) + ".png");
        // try-with-resources closes the stream on every path; PNG is lossless, so the quality
        // argument has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("Utils", "Could not save " + file, e);
            return null;
        }
    }

    public static void shareImage(Activity activity, String path, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The file is passed as a file URI built from the absolute path that saveImageFile
        // returned.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // The text is optional; with null, only the image is sent.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareWith)));
    }
}
