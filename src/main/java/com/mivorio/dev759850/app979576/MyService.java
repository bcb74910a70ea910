/*
 * Plays one raw audio clip, chosen from a number in the start intent and the device language, and
 * when the clip finishes it sends a "STOP" broadcast and stops itself. LlamadaFalsaActivity starts
 * it and listens for that broadcast. Stopping the service from outside runs onDestroy, which stops
 * and releases the player. The number is mapped through selectLanguage to one of two lookup
 * tables, and 0 means no clip.
 */
package com.mivorio.dev759850.app979576;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.util.Locale;

public class MyService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Set only in onStartCommand, and only when the clip number maps to a resource.
     */
    MediaPlayer mediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The start intent must carry an "audio" extra, because getExtras() is used directly. A
        // sticky restart passes no intent, and so no clip: nothing plays.
        int audio2 = intent == null ? 0 : selectLanguage(intent.getExtras().getInt("audio"));

        // 0 is what both lookup tables return for a number they do not list.
        if (audio2 != 0) {

            // MediaPlayer.create returns a player that is already prepared, so start can be called
            // right away.
            mediaPlayer = MediaPlayer.create(this, audio2);

            // Registering this service as the listener routes clip completion to onCompletion,
            // which is what closes the call screen.
            mediaPlayer.setOnCompletionListener(this);

            if (!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }

        }

        // START_STICKY asks the system to recreate the service if its process is killed while the
        // service is started.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        // release frees the native player, and the object cannot be used again afterwards.
        mediaPlayer.release();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // The action string must match the IntentFilter("STOP") that LlamadaFalsaActivity
        // registers; its receiver then shows the interstitial and finishes the call screen.
        Intent intent = new Intent("STOP");

        sendBroadcast(intent);

        // stopSelf leads to onDestroy, which stops and releases the finished player.
        stopSelf();

    }


    // **********************************
    // **** Métodos para selección de audio según idioma del sistema.
    // **********************************
    private int selectLanguage(int audio) {
        int raw = 0;

        // The Spanish table is used for "es" and for every language other than "en"; a French
        // device, for example, takes the Spanish-table clip.
        switch (Locale.getDefault().getLanguage()) {
            case "es":
                raw = selectAudioSpanish(audio);
                break;
            case "en":
                raw = selectAudioEnglish(audio);
                break;
            default:
                raw = selectAudioSpanish(audio);
        }

        return raw;
    }

    private int selectAudioEnglish(int audio) {

        // Numbers 1 to 24 each map to a raw resource, and any other number, including the 0 of a
        // missing extra, leaves 0 so that onStartCommand plays nothing. For example, 15 maps to
        // R.raw.eating_girl.
        int audio2 = 0;

        switch (audio) {

            case 1:
                audio2 = R.raw.bad_boy_seniora;
                break;
            case 2:
                audio2 = R.raw.bad_boy_senior;
                break;
            case 3:
                audio2 = R.raw.good_boy_seniora;
                break;
            case 4:
                audio2 = R.raw.good_boy_senior;
                break;
            case 5:
                audio2 = R.raw.eating_boy;
                break;
            case 6:
                audio2 = R.raw.sleeping_boy;
                break;
            case 7:
                audio2 = R.raw.fighting_boy;
                break;
            case 8:
                audio2 = R.raw.palabrotas_nino;
                break;
            case 9:
                audio2 = R.raw.mobile_boy;
                break;
            case 10:
                audio2 = R.raw.homework_boy;
                break;
            case 11:
                audio2 = R.raw.bad_girl_seniora;
                break;
            case 12:
                audio2 = R.raw.bad_girl_senior;
                break;
            case 13:
                audio2 = R.raw.good_girl_seniora;
                break;
            case 14:
                audio2 = R.raw.good_girl_senior;
                break;
            case 15:
                audio2 = R.raw.eating_girl;
                break;
            case 16:
                audio2 = R.raw.sleeping_girl;
                break;
            case 17:
                audio2 = R.raw.fighting_girl;
                break;
            case 18:
                audio2 = R.raw.palabrotas_nina;
                break;
            case 19:
                audio2 = R.raw.mobile_girl;
                break;
            case 20:
                audio2 = R.raw.homework_girl;
                break;
            case 21:
                audio2 = R.raw.oficial;
                break;
            case 22:
                audio2 = R.raw.departamento;
                break;
            case 23:
                audio2 = R.raw.cancelacion_officer;
                break;
            case 24:
                audio2 = R.raw.cancelation_patrulle;
                break;
        }

        return audio2;
    }

    private int selectAudioSpanish(int audio) {

        // This table maps every number from 1 to 24 to the same resource as selectAudioEnglish, so
        // the language choice does not change the clip.
        int audio2 = 0;

        switch (audio) {

            case 1:
                audio2 = R.raw.bad_boy_seniora;
                break;
            case 2:
                audio2 = R.raw.bad_boy_senior;
                break;
            case 3:
                audio2 = R.raw.good_boy_seniora;
                break;
            case 4:
                audio2 = R.raw.good_boy_senior;
                break;
            case 5:
                audio2 = R.raw.eating_boy;
                break;
            case 6:
                audio2 = R.raw.sleeping_boy;
                break;
            case 7:
                audio2 = R.raw.fighting_boy;
                break;
            case 8:
                audio2 = R.raw.palabrotas_nino;
                break;
            case 9:
                audio2 = R.raw.mobile_boy;
                break;
            case 10:
                audio2 = R.raw.homework_boy;
                break;
            case 11:
                audio2 = R.raw.bad_girl_seniora;
                break;
            case 12:
                audio2 = R.raw.bad_girl_senior;
                break;
            case 13:
                audio2 = R.raw.good_girl_seniora;
                break;
            case 14:
                audio2 = R.raw.good_girl_senior;
                break;
            case 15:
                audio2 = R.raw.eating_girl;
                break;
            case 16:
                audio2 = R.raw.sleeping_girl;
                break;
            case 17:
                audio2 = R.raw.fighting_girl;
                break;
            case 18:
                audio2 = R.raw.palabrotas_nina;
                break;
            case 19:
                audio2 = R.raw.mobile_girl;
                break;
            case 20:
                audio2 = R.raw.homework_girl;
                break;
            case 21:
                audio2 = R.raw.oficial;
                break;
            case 22:
                audio2 = R.raw.departamento;
                break;
            case 23:
                audio2 = R.raw.cancelacion_officer;
                break;
            case 24:
                audio2 = R.raw.cancelation_patrulle;
                break;
        }

        return audio2;
    }
}
