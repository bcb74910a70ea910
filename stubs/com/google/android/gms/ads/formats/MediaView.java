// Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad service is reached.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing plays in the stand-in. */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
