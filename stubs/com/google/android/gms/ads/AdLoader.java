// Stand-in for the Google Mobile Ads SDK, which no registry serves: like a test ad unit, every
// requested native ad arrives as a placeholder on the main thread, unless a test's own call to
// setLoadsFail makes each load fail. No ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    /** AdRequest.ERROR_CODE_NO_FILL of the real SDK. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private static boolean loadsFail;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adLoadedListener = builder.adLoadedListener;
        adListener = builder.adListener;
    }

    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        pending += maxNumberOfAds;
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= maxNumberOfAds; i++) {
            final int number = i;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    if (loadsFail) {
                        adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    } else {
                        adLoadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(
                                "Anuncio de prueba " + number, "Anuncio de muestra", "Instalar"));
                    }
                }
            });
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
