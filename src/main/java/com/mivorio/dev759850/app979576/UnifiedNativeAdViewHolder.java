/*
 * Casts the inflated row to a UnifiedNativeAdView and registers each asset view on it once, when
 * the holder is created. A recycled row therefore keeps its registrations, and binding code only
 * needs getAdView.
 */
package com.mivorio.dev759850.app979576;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holds an ad_unified row. Every asset view is registered on the UnifiedNativeAdView, since the
 * adapters read them all back from it.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    public UnifiedNativeAdViewHolder(View view) {
        super(view);
        // The layout's root must itself be a UnifiedNativeAdView, or this cast throws
        // ClassCastException.
        adView = (UnifiedNativeAdView) view;
        // findViewById returns null for an id the layout lacks, and that null is what gets
        // registered for the asset.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }

    /**
     * Returns the same view the constructor registered the assets on.
     */
    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
