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

public class DetailActivity extends AppCompatActivity {

    Bundle extras;
    int option;
    WebView webView;
    ProgressBar progressBar;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is requested here, well before it can be shown, and show() is only
        // called later if isLoaded() is true by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial_detail_activity));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.webView);
        extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, and both language tables send 0 to their
        // default, first page.
        option = extras.getInt("position");
        String url = selectOption(option);

        // The Callback is set before loadUrl so that its onPageFinished sees this first load. Its
        // constructor also makes the progress bar visible.
        webView.setWebViewClient(new Callback(progressBar));
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    /**
     * Devuelve la url de la opción según el idioma del dispositivo
     * (inglés o español; español para cualquier otro idioma).
     */
    private String selectOption(int option) {

        String idioma;
        idioma = Locale.getDefault().getLanguage();

        // Only the language code is compared, so es-MX and es-ES both pick the Spanish table. Any
        // language other than en, such as fr, falls back to Spanish.
        switch (idioma) {
            case "es":
                return selectSpanishUrl(option);
            case "en":
                return selectEnglishUrl(option);
        }
        return selectSpanishUrl(option);
    }

    /**
     * Al pulsar el botón de atrás, vuelve a la página anterior del WebView
     * si la hay; si no, sigue el comportamiento normal.
     *
     * @param keyCode código de la tecla pulsada
     * @param event   evento que ocurre
     * @return <STRONG>true</STRONG> si el WebView volvió atrás.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs before onBackPressed, so pages reached through links are left first. Returning
        // true keeps the key from reaching the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Only detail pages 4 and 10 trigger the interstitial. The activity still finishes through
        // super.onBackPressed whether or not the ad shows.
        if ((option == 4) || (option == 10)) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        super.onBackPressed();
    }

    /**
     * A static nested class that holds only the ProgressBar, so it keeps no reference to the
     * activity.
     */
    private static class Callback extends WebViewClient {

        private ProgressBar progressBar;

        public Callback(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);
            // The WebView is made visible here in case the layout starts it hidden.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    }

    /**
     * Maps a detail position to an English asset page. Positions 3, 7, 11 and 15 have no case
     * because EdadesActivity's full layout places ads there. Any unlisted value, including 0,
     * returns the first page.
     */
    private String selectEnglishUrl(int option) {
        switch (option) {
            case 1:
                return "file:///android_asset/idos.html";

            case 2:
                return "file:///android_asset/itres.html";

            case 4:
                return "file:///android_asset/icuatro.html";

            case 5:
                return "file:///android_asset/icinco.html";

            case 6:
                return "file:///android_asset/iseis.html";

            case 8:
                return "file:///android_asset/isiete.html";

            case 9:
                return "file:///android_asset/iocho.html";

            case 10:
                return "file:///android_asset/inueve.html";

            case 12:
                return "file:///android_asset/idiez.html";

            case 13:
                return "file:///android_asset/ionce.html";

            case 14:
                return "file:///android_asset/idoce.html";

            case 16:
                return "file:///android_asset/itrece.html";

            case 17:
                return "file:///android_asset/icatorce.html";

            default:
                return "file:///android_asset/iuno.html";

        }

    }

    /**
     * Uses the same positions as selectEnglishUrl, mapped to the asset names without the leading
     * i.
     */
    private String selectSpanishUrl(int option) {
        switch (option) {
            case 1:
                return "file:///android_asset/dos.html";

            case 2:
                return "file:///android_asset/tres.html";

            case 4:
                return "file:///android_asset/cuatro.html";

            case 5:
                return "file:///android_asset/cinco.html";

            case 6:
                return "file:///android_asset/seis.html";

            case 8:
                return "file:///android_asset/siete.html";

            case 9:
                return "file:///android_asset/ocho.html";

            case 10:
                return "file:///android_asset/nueve.html";

            case 12:
                return "file:///android_asset/diez.html";

            case 13:
                return "file:///android_asset/once.html";

            case 14:
                return "file:///android_asset/doce.html";

            case 16:
                return "file:///android_asset/trece.html";

            case 17:
                return "file:///android_asset/catorce.html";

            default:
                return "file:///android_asset/uno.html";

        }

    }

}
