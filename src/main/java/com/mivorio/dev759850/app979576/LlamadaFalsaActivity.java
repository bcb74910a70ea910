/*
 * Shows a call screen whose timer runs while the activity is in the foreground, and starts
 * MyService to play the clip number passed in the "audio" extra. The screen closes in three ways:
 * the end-call handler, the confirmed back dialog, or a "STOP" broadcast that MyService sends when
 * the clip finishes. Each of these tries to show the interstitial loaded in onCreate before
 * finishing. The receiver registered in onCreate is unregistered in onDestroy, so those two calls
 * must stay paired.
 */
package com.mivorio.dev759850.app979576;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class LlamadaFalsaActivity extends AppCompatActivity {

    private Chronometer chronometer;

    /**
     * Stays null when the activity was started without extras; endCall and the back dialog test it
     * before stopping the service.
     */
    Intent intent;

    private long pauseOffset;
    /**
     * Guards the chronometer so that start and stop are each called once per resume and pause.
     */
    private boolean running;

    private InterstitialAd mInterstitialAd;

    private MyBroadCastReceiver myBroadCastReceiver;

    private IntentFilter intentFilter;

    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_llamada_falsa);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_insterstitial_llamada_activity));
        // The ad loads asynchronously, and showAd displays it only once loading has finished, so
        // an early hang-up finishes with no ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        button = findViewById(R.id.button);

        chronometer = findViewById(R.id.chronometer_id);

        intentFilter = new IntentFilter("STOP");

        myBroadCastReceiver = new MyBroadCastReceiver();

        // Any broadcast with the "STOP" action, such as the one MyService sends when the clip
        // completes, ends this screen through MyBroadCastReceiver.
        registerReceiver(myBroadCastReceiver, intentFilter);

        Bundle b = getIntent().getExtras();

        if (b != null) {

            // getInt returns 0 when the key is absent, and MyService plays nothing for 0.
            int idAudio = b.getInt("audio");

            intent = new Intent(this, MyService.class);

            intent.putExtra("audio", idAudio);

            startService(intent);
        }
    }

    @Override
    protected void onResume() {
        if (!running) {
            // Chronometer.stop only halts display updates, and the base is never reset here, so
            // after a pause the shown time also counts the paused period.
            chronometer.start();
            running = true;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (running) {

            chronometer.stop();

            running = false;
        }

        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        unregisterReceiver(myBroadCastReceiver);

        super.onDestroy();
    }


    public void endCall(View view) {

        if (intent != null) {
            stopService(intent);
        }

        showAd();
        finish();

    }


    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.question_finish_call));

        builder.setPositiveButton(getResources().getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Unlike endCall, this path shows the ad only when the service was started.
                if (intent != null) {
                    stopService(intent);
                    showAd();
                }

                finish();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.answer_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();

    }

    private class MyBroadCastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            showAd();
            finish();

        }
    }

    public void showAd() {
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }
    }
}
