/*
 * Adapts the mixed list from GeneralActivity to a RecyclerView. Each Section is shown as a card
 * with its name and an image loaded by Glide, and every other entry is shown as a native ad view.
 * getItemViewType decides the row kind by checking whether the entry is a Section, and
 * onCreateViewHolder and onBindViewHolder branch on that type. Card taps go through
 * GeneralViewHolder to the ListenerRecyclerActivityAdapter with the adapter position, and the
 * shared ProgressBar is hidden whenever a row is bound.
 */
package com.mivorio.dev759850.app979576;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class GeneralActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Stored by reference, so this is the activity's own list of Section and UnifiedNativeAd
     * entries.
     */
    List<Object> recyclerViewItems;
    Context context;
    ProgressBar progressBar;
    ListenerRecyclerActivityAdapter listenerRecycler;
    /**
     * Type codes returned by getItemViewType and matched in both switches, so the two values must
     * stay distinct.
     */
    private final int MENU_ITEM_VIEW_TYPE = 0;
    private final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;


    /**
     * Implemented by GeneralActivity, which receives the adapter position of a tapped section
     * card.
     */
    public interface ListenerRecyclerActivityAdapter {
        void onClickElement(int position);
    }

    public GeneralActivityAdapter(Context context, List<Object> recyclerViewItems, ListenerRecyclerActivityAdapter listenerRecycler, ProgressBar progressBar) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.listenerRecycler = listenerRecycler;
        this.progressBar = progressBar;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows use the ad_unified layout inflated with the parent's context. Any other type,
        // including an unexpected one, gets a section card.
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                View nativeLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new UnifiedNativeAdViewHolder(nativeLayoutView);

            case MENU_ITEM_VIEW_TYPE:
            default:

                View view = LayoutInflater.from(context).inflate(R.layout.card_view2, parent, false);
                return new GeneralViewHolder(view, listenerRecycler);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the entry at this position, so the casts below match what
        // the list holds there.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) recyclerViewItems.get(position);
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
                break;
            case MENU_ITEM_VIEW_TYPE:
            default:
                GeneralViewHolder generalViewHolder = (GeneralViewHolder) holder;
                String str = ((Section) recyclerViewItems.get(position)).getName();
                String url = ((Section) recyclerViewItems.get(position)).getUrl();
                generalViewHolder.textView2.setText(str);
                // Glide loads the image asynchronously into the card's image view.
                Glide.with(context).load(url).into(generalViewHolder.imageView2);
        }
        // Runs on every bind, so the progress bar disappears as soon as the first row is drawn.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Section counts as an ad, so every non-Section entry must be a
        // UnifiedNativeAd or the cast in onBindViewHolder fails.
        Object recyclerViewItem = recyclerViewItems.get(position);
        if (recyclerViewItem instanceof Section) {
            return MENU_ITEM_VIEW_TYPE;
        }
        return UNIFIED_NATIVE_AD_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    /**
     * Copies the ad's headline, body and call to action into the template's views, then shows or
     * hides each optional asset. A missing icon, price, rating, store, advertiser or media content
     * makes its view INVISIBLE rather than GONE, so the view keeps its space and the layout does
     * not shift between ads.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        if (nativeAd.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.INVISIBLE);
        } else {
            adView.getMediaView().setVisibility(View.VISIBLE);
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // Ties the ad object to this view after all of its asset views are filled in.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Card holder that forwards taps on the whole item view to the listener.
     */
    public static class GeneralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView2;
        private ImageView imageView2;
        ListenerRecyclerActivityAdapter listenerRecycler;

        public GeneralViewHolder(@NonNull View itemView, ListenerRecyclerActivityAdapter listenerRecycler) {
            super(itemView);
            this.textView2 = itemView.findViewById(R.id.card_texview2);
            this.imageView2 = itemView.findViewById(R.id.card_imageview2);
            this.listenerRecycler = listenerRecycler;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in the adapter's list, which counts
            // ad rows too. GeneralActivity renumbers it before use.
            listenerRecycler.onClickElement(getAdapterPosition());
        }
    }

}
