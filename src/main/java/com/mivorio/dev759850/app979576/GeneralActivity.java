/*
 * Shows a scrollable list of sections for the category number passed in the "value" extra, mixes
 * native ads into it, and opens GeneralDetailActivity for a tapped section. onCreate fills
 * recyclerViewItems with Section rows through addObjects, then starts loading up to NUMBER_OF_ADS
 * native ads. Once the loader stops loading, insertAdsInMenuItem splices whatever ads arrived into
 * that same list, and loadMenu hands the list to a GeneralActivityAdapter. The adapter calls back
 * into onClickElement, which turns the tapped row into the position it would have if all
 * NUMBER_OF_ADS ads were present. The ads kept in nativeAds are destroyed in onDestroy.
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
 * Acts as the adapter's click listener, so every tap on a section card comes back here with its
 * adapter position.
 */
public class GeneralActivity extends AppCompatActivity implements GeneralActivityAdapter.ListenerRecyclerActivityAdapter {
    /**
     * Holds Section and UnifiedNativeAd objects in display order. The adapter receives this same
     * list, so the order built here is the order on screen, and the positions that clicks report
     * index into it.
     */
    List<Object> recyclerViewItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Category number read from the "value" extra. It picks the section set in addObjects and is
     * forwarded as "value2" to the detail screen.
     */
    int value;
    private ProgressBar progressBar;
    /**
     * Number of ads requested from the loader, and also the ad count that onClickElement assumes
     * when it renumbers rows.
     */
    public static final int NUMBER_OF_ADS = 3;
    AdLoader adLoader;
    /**
     * Ads that loaded successfully, kept in arrival order. They are spliced into the list and
     * later destroyed in onDestroy.
     */
    List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras are expected to carry an int under "value". A missing key gives 0, which
        // selects the first section set.
        value = bundle.getInt("value");
        progressBar = findViewById(R.id.progress_bar);
        // The empty callback means nothing waits for initialization to finish, and ads are
        // requested right after in loadNativeAds.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        recyclerView = findViewById(R.id.recycler_view3);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Sections are added before ads are requested, so insertAdsInMenuItem, which spaces ads by
        // the list size, counts them.
        addObjects();
        // No adapter is set here. The list appears only when ad loading ends and loadMenu runs,
        // whether or not any ad arrived.
        loadNativeAds();

    }

    /**
     * The ad unit id comes from a string resource. Both the loaded and the failed callbacks lead
     * to insertAdsInMenuItem, so no section is shown until the ad request has finished.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.ad_native_general_activity));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A native ad loaded successfully, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        nativeAds.add(unifiedNativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItem();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItem();
                        }
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);

    }

    /**
     * Inserts the loaded ads into recyclerViewItems at a fixed spacing and then shows the list.
     * The spacing is the list size divided by the ad count, plus one, and the first ad goes at
     * index 2, after two sections. With 8 sections and 3 ads, offset is 8 / 3 + 1 = 3, so ads land
     * at 2, 5 and 8. With 2 ads, offset is 8 / 2 + 1 = 5, so they land at 2 and 7.
     */
    private void insertAdsInMenuItem() {
        // With no ads, the list is shown as sections only. Returning here also keeps the division
        // below from dividing by zero.
        if (nativeAds.size() <= 0) {
            loadMenu();
            return;
        }
        // Integer division on the list size as it stands before any ad is inserted.
        int offset = (recyclerViewItems.size() / nativeAds.size()) + 1;
        int index = 2;
        for (UnifiedNativeAd ad : nativeAds) {
            // Each insert shifts the later rows by one, and index advances by offset from the
            // previous ad, so offset - 1 sections sit between consecutive ads.
            recyclerViewItems.add(index, ad);
            index = index + offset;
        }
        loadMenu();
    }

    /**
     * Builds a new adapter over the shared list, so the rows shown are what recyclerViewItems
     * holds at this moment. The adapter hides progressBar as it binds rows.
     */
    private void loadMenu() {
        GeneralActivityAdapter adapter = new GeneralActivityAdapter(this, recyclerViewItems, this, progressBar);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The loaded native ads are released with the screen that shows them.
        for (UnifiedNativeAd ad : nativeAds) {
            ad.destroy();
        }
        super.onDestroy();
    }

    /**
     * Receives the adapter position of a tapped section card and starts GeneralDetailActivity with
     * the category as "value2" and a renumbered "position".
     */
    @Override
    public void onClickElement(int position) {
        Intent intent = new Intent(this, GeneralDetailActivity.class);
        intent.putExtra("value2", value);
        // The position counts the ad rows that loaded, but GeneralDetailActivity numbers the rows
        // as if all NUMBER_OF_ADS ads had, so the section's row is found again with every ad in
        // place.
        List<Object> rows = new ArrayList<>(recyclerViewItems);
        // Removing the loaded ads leaves only the sections, in their original order.
        rows.removeAll(nativeAds);
        // Uses the same spacing rule as insertAdsInMenuItem, but always for NUMBER_OF_ADS ads,
        // with null holding each ad slot.
        int offset = (rows.size() / NUMBER_OF_ADS) + 1;
        for (int i = 0; i < NUMBER_OF_ADS; i++) {
            rows.add(2 + i * offset, null);
        }
        // For example, with 8 sections and only 2 ads loaded, the list is S0, S1, ad, S2, S3, S4,
        // S5, ad, S6, S7, and tapping position 8 picks S6. The rebuilt rows put null at 2, 5 and
        // 8, giving S0, S1, null, S2, S3, null, S4, S5, null, S6, S7, so S6 is sent as position 9.
        intent.putExtra("position", rows.indexOf(recyclerViewItems.get(position)));
        startActivity(intent);
    }


    /**
     * Fills recyclerViewItems with the Section rows for value: 8 for 0, 9 for 2, 7 for 3 and 16
     * for 4, each built from a string resource and an image address. Any other value, 1 included,
     * matches no case and leaves the list empty. The order added here is the row order behind the
     * position sent to the detail screen.
     */
    private void addObjects() {
        switch (value) {
            case 0:
                // Declared in the first case but in scope for the whole switch block, so the later
                // cases reuse this variable.
                Section listObject;
                listObject = new Section(getString(R.string.object0_1), "https://cdn.pixabay.com/photo/2020/07/15/16/13/mom-5408207_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_2), "https://cdn.pixabay.com/photo/2020/07/07/13/48/woman-5380641_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_3), "https://cdn.pixabay.com/photo/2015/02/04/08/03/baby-623417_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_4), "https://cdn.pixabay.com/photo/2020/06/01/16/48/myanmar-5247436_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_5), "https://cdn.pixabay.com/photo/2019/05/15/15/40/mom-4205250_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_6), "https://cdn.pixabay.com/photo/2020/04/23/04/18/notebook-5080996_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_7), "https://cdn.pixabay.com/photo/2020/05/30/15/15/mom-5239248_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object0_8), "https://cdn.pixabay.com/photo/2020/06/29/07/09/quiz-5351649_1280.png");
                recyclerViewItems.add(listObject);
                break;

            case 2:
                listObject = new Section(getString(R.string.object2_1), "https://cdn.pixabay.com/photo/2017/06/20/17/25/baby-2423896_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_2), "https://cdn.pixabay.com/photo/2020/09/18/21/12/person-5582976_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_3), "https://cdn.pixabay.com/photo/2015/10/01/15/00/boy-967141_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_4), "https://cdn.pixabay.com/photo/2016/09/01/17/46/boy-1636731_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_5), "https://cdn.pixabay.com/photo/2015/05/31/13/45/young-791849_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_6), "https://cdn.pixabay.com/photo/2016/08/01/06/51/people-1560569_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_7), "https://cdn.pixabay.com/photo/2016/05/10/02/09/sad-girl-1382940_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_8), "https://cdn.pixabay.com/photo/2019/05/26/14/22/wedding-4230408_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object2_9), "https://cdn.pixabay.com/photo/2015/03/02/23/40/father-656734_960_720.jpg");
                recyclerViewItems.add(listObject);
                break;
            case 3:
                listObject = new Section(getString(R.string.object3_1), "https://cdn.pixabay.com/photo/2015/02/01/22/37/hourglass-620397_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object3_2), "https://cdn.pixabay.com/photo/2015/02/10/17/41/red-631349_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object3_3), "https://cdn.pixabay.com/photo/2016/05/17/22/16/baby-1399332_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object3_4), "https://cdn.pixabay.com/photo/2015/08/17/00/10/vizcaya-891847_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object3_5), "https://cdn.pixabay.com/photo/2015/12/08/00/27/walking-1081723_960_720.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object3_6), "https://cdn.pixabay.com/photo/2015/03/26/09/41/tie-690084_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object3_7), "https://cdn.pixabay.com/photo/2015/04/20/13/35/person-731423_960_720.jpg");
                recyclerViewItems.add(listObject);
                break;
            case 4:
                listObject = new Section(getString(R.string.object4_1), "https://cdn.pixabay.com/photo/2012/04/11/12/46/donkey-28057_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_2), "https://cdn.pixabay.com/photo/2018/04/17/09/02/child-3326960_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_3), "https://cdn.pixabay.com/photo/2020/01/24/21/39/shoe-4791312_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_4), "https://cdn.pixabay.com/photo/2020/01/18/15/04/cow-4775512_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_5), "https://cdn.pixabay.com/photo/2016/06/14/14/49/cat-1456735_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_6), "https://cdn.pixabay.com/photo/2019/09/09/05/14/hen-4462636_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_7), "https://cdn.pixabay.com/photo/2012/04/24/23/20/crown-41081_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_8), "https://cdn.pixabay.com/photo/2020/07/31/17/35/desert-5453648_960_720.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_9), "https://cdn.pixabay.com/photo/2013/07/12/19/24/sapling-154734_960_720.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_10), "https://cdn.pixabay.com/photo/2016/08/09/23/44/tiger-1582182_960_720.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_11), "https://cdn.pixabay.com/photo/2013/07/13/11/31/farm-158332_960_720.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_12), "https://cdn.pixabay.com/photo/2018/03/11/21/26/salt-3218088_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_13), "https://cdn.pixabay.com/photo/2017/07/22/08/49/cute-2528119_1280.jpg");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_14), "https://cdn.pixabay.com/photo/2018/09/17/05/57/kawaii-animals-3683104_1280.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_15), "https://cdn.pixabay.com/photo/2013/07/13/01/12/spring-155312_960_720.png");
                recyclerViewItems.add(listObject);
                listObject = new Section(getString(R.string.object4_16), "https://cdn.pixabay.com/photo/2014/04/11/22/11/easter-322018_1280.png");
                recyclerViewItems.add(listObject);

        }
    }

}
