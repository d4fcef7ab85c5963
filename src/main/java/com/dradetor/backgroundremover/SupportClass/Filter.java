/*
 * One preset entry: a display name and a drawable resource id, which FilterAdapter reads.
 */
package com.dradetor.backgroundremover.SupportClass;

public class Filter {
    String name;
    int image;

    public Filter(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
