package com.mivorio.dev759850.app979576;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

public class GeneralDetailActivity extends AppCompatActivity {

    WebView webView;
    Bundle extras;
    /**
     * Both extras are kept as fields because the URL tables read value2 directly, while option is
     * read again in onBackPressed to decide on the interstitial.
     */
    int option;
    int value2;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_detail);

        // Inicializar AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The listener ignores the status, and the ad requests below are made right away
            // without waiting for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // ADMOD
        mAdView = findViewById(R.id.adView);
        // The banner uses a default AdRequest with no extra parameters.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The interstitial is created and starts loading here so it has the activity's whole
        // lifetime to finish before onBackPressed checks isLoaded; its ad unit id comes from a
        // string resource.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial_detail_lecturas));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        progressBar = findViewById(R.id.progressbar);

        webView = findViewById(R.id.webView);

        // The starting intent must carry an extras bundle, since extras is used without a null
        // check; a missing key reads as 0 from getInt, which selects group 0 and its first page,
        // guno.html in Spanish.
        extras = getIntent().getExtras();
        option = extras.getInt("position");
        value2 = extras.getInt("value2");

        // The URL is resolved before the client is set and the page loaded; the Callback
        // constructor makes the progress bar visible, and it stays visible until the first
        // onPageFinished.
        String url = selectOption(option);
        webView.setWebViewClient(new Callback(progressBar));
        webView.loadUrl(url);

        // Settings are applied after loadUrl is called; pinch zoom is enabled through the built-in
        // controls while the on-screen zoom buttons are hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
    }

    /**
     * Chooses the table by the default locale's language code: "en" uses the English table, while
     * "es" and every other language fall through to the Spanish table, so a device set to French
     * gets the Spanish pages.
     */
    private String selectOption(int option) {
        String urlLecturas;
        switch (Locale.getDefault().getLanguage()) {
            case "en":
                urlLecturas = selectEnglishUrl(option);
                break;
            case "es":
            default:
                urlLecturas = selectSpanishUrl(option);
                break;
        }
        return urlLecturas;
    }

    /**
     * Maps value2 and option to a Spanish asset. Only value2 0, 2, 3 and 4 have tables; any other
     * value2, including 1 and negatives, gives xxx.html. Within a table, option numbers not listed
     * also give xxx.html, so gaps such as 2, 5 and 8 for value2 0 never load a page of their own.
     * Example: value2 3 with option 6 returns wcinco.html, while option 5 returns xxx.html.
     */
    private String selectSpanishUrl(int option) {
        String url;
        switch (value2) {
            case 0:
                if (option == 0) {
                    url = "file:///android_asset/guno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/gdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/gtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/gcuatro.html";
                } else if (option == 6) {
                    url = "file:///android_asset/gcinco.html";
                } else if (option == 7) {
                    url = "file:///android_asset/gseis.html";
                } else if (option == 9) {
                    url = "file:///android_asset/gsiete.html";
                } else if (option == 10) {
                    url = "file:///android_asset/gocho.html";
                } else url = "file:///android_asset/xxx.html";
                break;
            // Group 2 differs from groups 0 and 3: options 5, 8 and 11 have pages here while 6 and
            // 10 do not.
            case 2:
                if (option == 0) {
                    url = "file:///android_asset/vuno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/vdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/vtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/vcuatro.html";
                } else if (option == 5) {
                    url = "file:///android_asset/vcinco.html";
                } else if (option == 7) {
                    url = "file:///android_asset/vseis.html";
                } else if (option == 8) {
                    url = "file:///android_asset/vsiete.html";
                } else if (option == 9) {
                    url = "file:///android_asset/vocho.html";
                } else if (option == 11) {
                    url = "file:///android_asset/vnueve.html";
                } else url = "file:///android_asset/xxx.html";
                break;
            case 3: //w
                if (option == 0) {
                    url = "file:///android_asset/wuno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/wdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/wtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/wcuatro.html";
                } else if (option == 6) {
                    url = "file:///android_asset/wcinco.html";
                } else if (option == 7) {
                    url = "file:///android_asset/wseis.html";
                } else if (option == 9) {
                    url = "file:///android_asset/wsiete.html";
                } else url = "file:///android_asset/xxx.html";
                break;
            // The longest table: options 0 to 18 have pages except 2, 8 and 14.
            case 4: //x
                if (option == 0) url = "file:///android_asset/xuno.html";
                else if (option == 1) url = "file:///android_asset/xdos.html";
                else if (option == 3) url = "file:///android_asset/xtres.html";
                else if (option == 4) url = "file:///android_asset/xcuatro.html";
                else if (option == 5) url = "file:///android_asset/xcinco.html";
                else if (option == 6) url = "file:///android_asset/xseis.html";
                else if (option == 7) url = "file:///android_asset/xsiete.html";
                else if (option == 9) url = "file:///android_asset/xocho.html";
                else if (option == 10) url = "file:///android_asset/xnueve.html";
                else if (option == 11) url = "file:///android_asset/xdiez.html";
                else if (option == 12) url = "file:///android_asset/xonce.html";
                else if (option == 13) url = "file:///android_asset/xdoce.html";
                else if (option == 15) url = "file:///android_asset/xtrece.html";
                else if (option == 16) url = "file:///android_asset/xcatorce.html";
                else if (option == 17) url = "file:///android_asset/xquince.html";
                else if (option == 18) url = "file:///android_asset/xdieciseis.html";
                else url = "file:///android_asset/xxx.html";
                break;
            default:
                url = "file:///android_asset/xxx.html";
                break;
        }
        return url;
    }

    /**
     * Same keys and fallback as selectSpanishUrl, returning the same asset names prefixed with i.
     * Each group accepts exactly the same option numbers as its Spanish counterpart, so both
     * languages show the same set of pages and fall back on the same gaps; for example value2 4
     * with option 18 gives ixdieciseis.html here and xdieciseis.html in Spanish.
     */
    private String selectEnglishUrl(int option) {
        String url;
        switch (value2) {
            case 0:
                if (option == 0) {
                    url = "file:///android_asset/iguno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/igdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/igtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/igcuatro.html";
                } else if (option == 6) {
                    url = "file:///android_asset/igcinco.html";
                } else if (option == 7) {
                    url = "file:///android_asset/igseis.html";
                } else if (option == 9) {
                    url = "file:///android_asset/igsiete.html";
                } else if (option == 10) {
                    url = "file:///android_asset/igocho.html";
                } else {
                    url = "file:///android_asset/xxx.html";
                }
                break;
            case 2:
                if (option == 0) {
                    url = "file:///android_asset/ivuno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/ivdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/ivtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/ivcuatro.html";
                } else if (option == 5) {
                    url = "file:///android_asset/ivcinco.html";
                } else if (option == 7) {
                    url = "file:///android_asset/ivseis.html";
                } else if (option == 8) {
                    url = "file:///android_asset/ivsiete.html";
                } else if (option == 9) {
                    url = "file:///android_asset/ivocho.html";
                } else if (option == 11) {
                    url = "file:///android_asset/ivnueve.html";
                } else {
                    url = "file:///android_asset/xxx.html";
                }
                break;
            case 3: //w
                if (option == 0) {
                    url = "file:///android_asset/iwuno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/iwdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/iwtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/iwcuatro.html";
                } else if (option == 6) {
                    url = "file:///android_asset/iwcinco.html";
                } else if (option == 7) {
                    url = "file:///android_asset/iwseis.html";
                } else if (option == 9) {
                    url = "file:///android_asset/iwsiete.html";
                } else {
                    url = "file:///android_asset/xxx.html";
                }
                break;
            case 4: //x
                if (option == 0) {
                    url = "file:///android_asset/ixuno.html";
                } else if (option == 1) {
                    url = "file:///android_asset/ixdos.html";
                } else if (option == 3) {
                    url = "file:///android_asset/ixtres.html";
                } else if (option == 4) {
                    url = "file:///android_asset/ixcuatro.html";
                } else if (option == 5) {
                    url = "file:///android_asset/ixcinco.html";
                } else if (option == 6) {
                    url = "file:///android_asset/ixseis.html";
                } else if (option == 7) {
                    url = "file:///android_asset/ixsiete.html";
                } else if (option == 9) {
                    url = "file:///android_asset/ixocho.html";
                } else if (option == 10) {
                    url = "file:///android_asset/ixnueve.html";
                } else if (option == 11) {
                    url = "file:///android_asset/ixdiez.html";
                } else if (option == 12) {
                    url = "file:///android_asset/ixonce.html";
                } else if (option == 13) {
                    url = "file:///android_asset/ixdoce.html";
                } else if (option == 15) {
                    url = "file:///android_asset/ixtrece.html";
                } else if (option == 16) {
                    url = "file:///android_asset/ixcatorce.html";
                } else if (option == 17) {
                    url = "file:///android_asset/ixquince.html";
                } else if (option == 18) {
                    url = "file:///android_asset/ixdieciseis.html";
                } else {
                    url = "file:///android_asset/xxx.html";
                }
                break;
            // Both tables share one fallback asset, so an unknown pair shows the same page in
            // either language.
            default:
                url = "file:///android_asset/xxx.html";
                break;
        }
        return url;
    }

    /**
     * WebViewClient that ties the progress bar to page loading. It is static and holds only the
     * ProgressBar passed in, not the activity.
     */
    private static class Callback extends WebViewClient {
        private ProgressBar progressBar;

        public Callback(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // Showing the bar in the constructor covers the first load, because onPageStarted does
            // nothing; later navigations inside the WebView do not show it again once it has been
            // hidden.
            progressBar.setVisibility(View.VISIBLE);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * Runs for each finished page, including later pages loaded inside the WebView; hiding a
         * bar that is already gone changes nothing.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // The WebView is set visible only after the page has finished, so if it starts hidden
            // it appears once content is ready.
            view.setVisibility(View.VISIBLE);

        }

        /**
         * Returning false keeps every link inside this WebView instead of handing it to another
         * app, so onKeyDown can step back through those pages.
         */
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }

    /**
     * Consumes the back key while the WebView has history, so each press steps back one page; only
     * with no history left does the default handling, and with it onBackPressed, run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBackPressed() {

        // The interstitial depends only on option, not on value2, so options 3 and 7 trigger it in
        // every group. If it has not finished loading, nothing is shown and no retry is made.
        switch (option) {
            case 3:
            case 7:
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                break;
        }
        // super.onBackPressed still runs after show(), so the activity finishes while the
        // interstitial is displayed on top.
        super.onBackPressed();
    }
}
