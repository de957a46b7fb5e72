// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry serves here.
package com.google.android.gms.ads;

/** An ad request; it carries nothing, as no ad service is asked. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
