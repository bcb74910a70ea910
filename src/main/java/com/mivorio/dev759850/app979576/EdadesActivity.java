/*
 * Builds a menu of fourteen image-and-title sections and asks for a batch of native ads. Whatever
 * ads arrive are spliced into the list at regular gaps, and only then is the adapter attached, so
 * the list stays empty until loading ends. recyclerViewItems is the shared list the adapter shows.
 * nativeAds keeps the ads both for insertion and for destroy() in onDestroy. Taps come back
 * through onClickElement, which turns a list position into the full-layout index DetailActivity
 * expects.
 */
package com.mivorio.dev759850.app979576;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists 14 sections with up to NUMBER_OF_ADS native ads mixed in. A tap opens DetailActivity with
 * the row index that the section has when all NUMBER_OF_ADS ads are in.
 */
public class EdadesActivity extends AppCompatActivity implements MyAdapter2.ListenerRecycler2 {

    //Lista del menú
    private RecyclerView recyclerView2;
    private LinearLayoutManager linearLayoutManager2;

    //ProgressBar y AdLoader
    ProgressBar progressBar;
    /**
     * Built in loadNativeAds and read inside its own callbacks through isLoading(), which tells
     * whether ads of the batch are still pending.
     */
    AdLoader adLoader;

    //Elementos del menú y anuncios nativos que se intercalan en él
    List<Object> recyclerViewItems = new ArrayList<>();
    List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * This also fixes the spacing that onClickElement rebuilds, so changing it shifts the
     * positions DetailActivity maps to its pages.
     */
    public static final int NUMBER_OF_ADS = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edades);
        progressBar = findViewById(R.id.progress_bar);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        recyclerView2 = findViewById(R.id.recycler_view2);
        linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(linearLayoutManager2);

        // Sections must be in the list before the ads arrive, since insertAdsInMenuItem spaces the
        // ads by the section count.
        addObjects();
        loadNativeAds();
    }

    private void loadNativeAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ad_native_edades_activity));

        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Each ad is collected here. The list is only rebuilt once isLoading()
                        // turns false, that is, after the last ad of the batch.
                        nativeAds.add(unifiedNativeAd);

                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItem();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // Once no more ads are loading, show the menu with the ads that did load
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItem();
                        }
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Requests the whole batch in one call. The loaded and failed callbacks then fire for each
        // ad.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    // Inserta los anuncios nativos cargados entre los elementos del menú y lo muestra
    private void insertAdsInMenuItem() {

        // With no ads at all, the plain section list is shown.
        if (nativeAds.size() <= 0){
            loadMenu();
            return;
        }

        // This is the gap between ads. With 14 sections it is 14/4+1 = 4 for 4 ads, 14/3+1 = 5 for
        // 3 ads, 14/2+1 = 8 for 2 ads and 15 for 1 ad.
        int index = recyclerViewItems.size()/nativeAds.size() +1;

        // The first ad goes after the third section. Each later ad lands at the previous index
        // plus the gap, and earlier inserts count toward that index. With 4 ads they end at 3, 7,
        // 11 and 15 in an 18-row list; with 2 ads they end at 3 and 11.
        int arrayIndex = 3;

        for (UnifiedNativeAd ad : nativeAds){
            recyclerViewItems.add(arrayIndex,ad);
            arrayIndex = arrayIndex +index;
        }

        loadMenu();
    }

    private void loadMenu() {
        // The adapter receives this same list object, the progress bar, and this activity as its
        // click listener.
        MyAdapter2 adapter2 = new MyAdapter2(this, recyclerViewItems, this, progressBar);
        recyclerView2.setAdapter(adapter2);
        recyclerView2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The loaded native ads are released with the screen that shows them.
        for (UnifiedNativeAd ad : nativeAds) {
            // Releases every ad kept in nativeAds, whether or not it was inserted into the list.
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClickElement(int position) {
        // position counts the ad rows that loaded, but DetailActivity numbers the rows as if all
        // NUMBER_OF_ADS ads had, so the section's row is found again with every ad in place.
        List<Object> rows = new ArrayList<>(recyclerViewItems);
        // Working on a copy leaves the adapter's list untouched. removeAll then leaves only the 14
        // sections, in order.
        rows.removeAll(nativeAds);
        // Uses the same gap formula as insertAdsInMenuItem, but as if all NUMBER_OF_ADS ads had
        // loaded: 14/4+1 = 4, so placeholders go to 3, 7, 11 and 15.
        int index = rows.size() / NUMBER_OF_ADS + 1;
        for (int i = 0; i < NUMBER_OF_ADS; i++) {
            rows.add(3 + i * index, null);
        }
        Intent intent = new Intent(this, DetailActivity.class);
        // With only 2 ads loaded, the eleventh section sits at list position 12, but in the
        // rebuilt list it is at 13, so DetailActivity gets 13. If the tapped row is an ad, indexOf
        // returns -1 and the detail page falls to its default.
        intent.putExtra("position", rows.indexOf(recyclerViewItems.get(position)));
        startActivity(intent);
    }

    private void addObjects() {

        // Each Section pairs a localized title with a remote image URL. The order of the adds
        // below fixes positions 0 to 13 before any ads are inserted.
        Section object1 = new Section(getString(R.string.object1_1), "https://cdn.pixabay.com/photo/2014/09/23/06/04/brothers-457237_1280.jpg");
        Section object2 = new Section(getString(R.string.object1_2), "https://cdn.pixabay.com/photo/2014/07/11/22/05/baby-390555_1280.jpg");
        Section object3 = new Section(getString(R.string.object1_3), "https://cdn.pixabay.com/photo/2017/07/08/21/30/family-2485714_1280.jpg");
        Section object4 = new Section(getString(R.string.object1_4), "https://cdn.pixabay.com/photo/2016/01/20/11/11/baby-1151351_1280.jpg");
        Section object5 = new Section(getString(R.string.object1_5), "https://cdn.pixabay.com/photo/2016/11/29/02/30/affection-1866868_960_720.jpg");
        Section object6 = new Section(getString(R.string.object1_6), "https://cdn.pixabay.com/photo/2015/07/27/18/52/mom-863055_1280.jpg");
        Section object7 = new Section(getString(R.string.object1_7), "https://cdn.pixabay.com/photo/2015/07/28/22/05/child-865116_1280.jpg");
        Section object8 = new Section(getString(R.string.object1_8), "https://cdn.pixabay.com/photo/2016/11/22/10/52/family-1848957_1280.jpg");
        Section object9 = new Section(getString(R.string.object1_9), "https://cdn.pixabay.com/photo/2015/04/30/09/46/love-746678_1280.jpg");
        Section object10 = new Section(getString(R.string.object1_10), "https://cdn.pixabay.com/photo/2018/05/02/20/05/baby-3369549_1280.jpg");
        Section object11 = new Section(getString(R.string.object1_11), "https://cdn.pixabay.com/photo/2015/08/30/23/20/girls-914823_960_720.jpg");
        Section object12 = new Section(getString(R.string.object1_12), "https://cdn.pixabay.com/photo/2018/04/13/07/44/siblings-3315770_1280.jpg");
        Section object13 = new Section(getString(R.string.object1_13), "https://cdn.pixabay.com/photo/2016/11/22/06/32/girl-1848478_1280.jpg");
        Section object14 = new Section(getString(R.string.object1_14), "https://cdn.pixabay.com/photo/2019/09/02/15/58/family-4447538_960_720.jpg");

        recyclerViewItems.add(object1);
        recyclerViewItems.add(object2);
        recyclerViewItems.add(object3);
        recyclerViewItems.add(object4);
        recyclerViewItems.add(object5);
        recyclerViewItems.add(object6);
        recyclerViewItems.add(object7);
        recyclerViewItems.add(object8);
        recyclerViewItems.add(object9);
        recyclerViewItems.add(object10);
        recyclerViewItems.add(object11);
        recyclerViewItems.add(object12);
        recyclerViewItems.add(object13);
        recyclerViewItems.add(object14);

    }

}
