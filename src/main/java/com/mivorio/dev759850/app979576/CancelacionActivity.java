/*
 * Shows a banner ad and turns button taps into fake-call launches: the cancel handler maps each of
 * four button ids to its own integer and starts LlamadaFalsaActivity with that integer under the
 * "audio" extra.
 */
package com.mivorio.dev759850.app979576;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CancelacionActivity extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelacion);

        // The completion listener is empty, so nothing waits for initialization and the banner
        // request below is sent right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    //Abre la llamada falsa con el audio que corresponde al botón pulsado
    public void cancel(View view) {
        // A view whose id matches none of the cases falls through the switch, and nothing is
        // started.
        switch (view.getId()) {

            case R.id.button1:
                Intent intent = new Intent(this, LlamadaFalsaActivity.class);
                // The receiving activity gets this number under the key "audio". Each button
                // passes a different value, 21 to 24 in button order.
                intent.putExtra("audio", 21);
                startActivity(intent);
                break;

            case R.id.button2:
                Intent intent2 = new Intent(this, LlamadaFalsaActivity.class);
                intent2.putExtra("audio", 22);
                startActivity(intent2);
                break;

            case R.id.button3:
                Intent intent3 = new Intent(this, LlamadaFalsaActivity.class);
                intent3.putExtra("audio", 23);
                startActivity(intent3);
                break;

            case R.id.button4:
                Intent intent4 = new Intent(this, LlamadaFalsaActivity.class);
                intent4.putExtra("audio", 24);
                startActivity(intent4);
                break;
        }
    }

}
