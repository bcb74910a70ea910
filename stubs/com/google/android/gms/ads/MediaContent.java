// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad service is reached.
package com.google.android.gms.ads;

public interface MediaContent {
}
