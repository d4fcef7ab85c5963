/*
 * Process-wide mutable values shared between screens, chiefly the path of the image being edited.
 */
package com.dradetor.backgroundremover.SupportClass;

import android.view.View;

public class Constants {
    public static String editedImagePath = "";
    public static int visibleLayout = View.VISIBLE;
    public static int goneLayout = View.GONE;
}
