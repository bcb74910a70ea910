/*
 * Displays a list that mixes Section entries and native ads. Each item's class decides its view
 * type, which picks the layout in onCreateViewHolder and the binding path in onBindViewHolder.
 * Section rows show a name and a Glide-loaded image and pass taps to ListenerRecycler2, while ad
 * rows are filled by populateNativeAdView. The progress bar given to the constructor is hidden
 * after the first bind of any row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class MyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds Section and UnifiedNativeAd objects in display order; the adapter keeps the owner's
     * list reference, so the owner's later changes appear once the adapter is notified.
     */
    List<Object> recyclerViewItems;

    ProgressBar progressBar;

    ListenerRecycler2 listenerRecycler2;

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder receives as
     * viewType, so they must stay distinct.
     */
    private final int MENU_ITEM_VIEW_TYPE = 0;
    private final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    //constructor
    public MyAdapter2(Context context, List<Object> recyclerViewItems, ListenerRecycler2 listenerRecycler2, ProgressBar progressBar) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        this.listenerRecycler2 = listenerRecycler2;

        this.progressBar = progressBar;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                // Passing the parent with attachToRoot false lets the layout's root parameters
                // resolve against it, while RecyclerView still adds the view itself.
                View v  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, viewGroup, false);
                return new UnifiedNativeAdViewHolder(v);

            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                View v2 = LayoutInflater.from(context).inflate(R.layout.card_view2, viewGroup, false);
                return new MyAdapter2.MyViewHolder2(v2, listenerRecycler2);
        }


    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        int viewType = getItemViewType(i);

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                MyViewHolder2 myViewHolder2 = (MyViewHolder2) holder;

                myViewHolder2.textView2.setText(((Section) recyclerViewItems.get(i)).getName());
                Glide.with(context).load(((Section) recyclerViewItems.get(i)).getUrl()).into(myViewHolder2.imageView2);

                break;

            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) recyclerViewItems.get(i);
                populateNativeAdView(nativeAd, ((UnifiedNativeAdViewHolder) holder).getAdView());
                break;
        }

        // Runs on every bind, so the bar disappears as soon as the first row of either type is
        // shown.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public int getItemViewType(int position) {
        // For example, [Section, ad, Section] yields types 0, 1, 0; anything that is not a Section
        // is treated as an ad and later cast to UnifiedNativeAd.
        Object recyclerViewItem = recyclerViewItems.get(position);
        if (recyclerViewItem instanceof Section) {
            return MENU_ITEM_VIEW_TYPE;
        }
        return UNIFIED_NATIVE_AD_VIEW_TYPE;
    }

    public static class MyViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView textView2;
        private ImageView imageView2;

        ListenerRecycler2 listenerRecycler2;

        public MyViewHolder2(View itemView, ListenerRecycler2 listenerRecycler2) {
            super(itemView);

            textView2 = itemView.findViewById(R.id.card_texview2);
            imageView2 = itemView.findViewById(R.id.card_imageview2);

            this.listenerRecycler2 = listenerRecycler2;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The position counts ad rows as well, so it indexes recyclerViewItems rather than a
            // list of sections alone.
            listenerRecycler2.onClickElement(getAdapterPosition());

        }
    }

    public interface ListenerRecycler2 {

        public void onClickElement(int position);

    }


    /**
     * Copies the ad's headline, body and call-to-action into the holder's views unconditionally,
     * then shows or hides each optional asset depending on whether the ad provides it, and finally
     * hands the ad to the view.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            // INVISIBLE rather than GONE keeps the missing asset's space, so ad rows with and
            // without an icon keep the same layout.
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
            // The rating is a Double and is narrowed to float for the RatingBar.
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
            // The media content is attached to the MediaView before setNativeAd is called below.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }


}
