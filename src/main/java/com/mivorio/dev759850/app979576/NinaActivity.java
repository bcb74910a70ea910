/*
 * Shows a banner ad and a set of buttons, each of which opens LlamadaFalsaActivity with a fixed
 * clip number in the "audio" extra. The first two buttons first ask in a dialog whether the mother
 * or the father is calling, and pick one of two numbers from the answer. The other six buttons
 * start the call directly. MyService resolves the numbers 11 to 20 to raw audio resources.
 */
package com.mivorio.dev759850.app979576;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class NinaActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nina);

        // The initialize callback is empty, and the banner request below is sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }


    // **************************************************************************************************************************************************************
    // ************************************************** Métodos asociados al botón y selección de audio relacionado al ítem seleccionado **********************
    // **************************************************************************************************************************************************************

    public void exeAudio(View v2) {

        // Dispatches on the tapped view's id, and an id not listed here does nothing. For example,
        // button3 sends 15, which MyService maps to R.raw.eating_girl.
        switch (v2.getId()) {
            case R.id.button1:
                checkParent();
                break;
            case R.id.button2:
                checkParent2();
                break;
            case R.id.button3:
                // The extra key must be "audio", the key LlamadaFalsaActivity reads and forwards
                // to MyService.
                Intent intent = new Intent(this, LlamadaFalsaActivity.class);
                intent.putExtra("audio", 15);
                startActivity(intent);
                break;
            case R.id.button4:
                Intent intent4 = new Intent(this, LlamadaFalsaActivity.class);
                intent4.putExtra("audio", 16);
                startActivity(intent4);
                break;
            case R.id.button5:
                Intent intent5 = new Intent(this, LlamadaFalsaActivity.class);
                intent5.putExtra("audio", 17);
                startActivity(intent5);
                break;
            case R.id.button6:
                Intent intent6 = new Intent(this, LlamadaFalsaActivity.class);
                intent6.putExtra("audio", 18);
                startActivity(intent6);
                break;
            case R.id.button7:
                Intent intent7 = new Intent(this, LlamadaFalsaActivity.class);
                intent7.putExtra("audio", 19);
                startActivity(intent7);
                break;
            case R.id.button8:
                Intent intent8 = new Intent(this, LlamadaFalsaActivity.class);
                intent8.putExtra("audio", 20);
                startActivity(intent8);
                break;
        }

    }


    /**
     * Both buttons go through choice, which tells them apart by the which value the dialog passes:
     * the positive (mother) button gives BUTTON_POSITIVE and the negative (father) button gives
     * BUTTON_NEGATIVE.
     */
    private void checkParent() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.question_father_or_mother));

        builder.setPositiveButton(getResources().getString(R.string.answer_mother), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                choice(which);

            }
        });

        builder.setNegativeButton(getResources().getString(R.string.answer_father), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                choice(which);

            }
        });

        // Dismissing the dialog without pressing a button, for example by tapping outside it,
        // calls neither listener, so no call starts.
        builder.show();

    }

    public void choice(int which) {
        // Mother sends 11 and father sends 12; any other which value, such as that of a neutral
        // button, starts nothing.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                Intent intent2 = new Intent(this, LlamadaFalsaActivity.class);
                intent2.putExtra("audio", 12);
                startActivity(intent2);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(this, LlamadaFalsaActivity.class);
                intent.putExtra("audio", 11);
                startActivity(intent);
                break;
        }
    }

    /**
     * Same dialog as checkParent, but its answers go through choice2 and so yield 13 or 14 instead
     * of 11 or 12.
     */
    private void checkParent2() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.question_father_or_mother));

        builder.setPositiveButton(getResources().getString(R.string.answer_mother), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                choice2(which);

            }
        });

        builder.setNegativeButton(getResources().getString(R.string.answer_father), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                choice2(which);

            }
        });

        builder.show();

    }

    public void choice2(int which) {
        // Father sends 14 and mother sends 13, which MyService maps to R.raw.good_girl_senior and
        // R.raw.good_girl_seniora.
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                Intent intent2 = new Intent(this, LlamadaFalsaActivity.class);
                intent2.putExtra("audio", 14);
                startActivity(intent2);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(this, LlamadaFalsaActivity.class);
                intent.putExtra("audio", 13);
                startActivity(intent);
                break;
        }
    }

}
