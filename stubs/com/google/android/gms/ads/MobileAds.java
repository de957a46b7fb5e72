// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves here.
package com.google.android.gms.ads;

import android.content.Context;

/** Starting the ad service does nothing here. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
