/*
 * Holds the ad placement ids that the ad classes read, as mutable static strings shared app-wide.
 */
package com.dradetor.backgroundremover;

/**
 * Ad unit ids: placeholders, to be replaced by the app's own.
 */
public class Custom {
    public static String facebook_Banner = "FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebook_Interstitial = "FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String google_Interstitial = "GOOGLE_INTERSTITIAL_AD_UNIT_ID";
}
