/*
 * Tests the police-call screens. The menu opens NinaActivity or CancelacionActivity, and each of
 * their buttons starts LlamadaFalsaActivity with an "audio" number. The call screen passes that
 * number to MyService, which plays the matching clip. Ending the call, by button, back or the clip
 * finishing, stops the service or finishes the screen. The Nina buttons use numbers 11 to 20, and
 * the cancellation buttons use 21 to 24.
 */
package com.mivorio.dev759850.app979576;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PoliceCallTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Sets the component on the given intent so any extras already on it reach the activity.
     */
    private <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent.setClass(context, activityClass)).setup().get();
    }

    /**
     * Returns null when the click started nothing, which askedCall relies on.
     */
    private Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the call screen is the target, then returns its number, or -1 if it is absent.
     */
    private int callAudio(Intent intent) {
        assertEquals(LlamadaFalsaActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("audio", -1);
    }

    @Test
    public void menuOpensTheTwoCallScreens() {
        PoliciaActivity menu = start(PoliciaActivity.class, new Intent());
        assertEquals(NinaActivity.class.getName(), click(menu, R.id.button_nina).getComponent().getClassName());
        assertEquals(CancelacionActivity.class.getName(), click(menu, R.id.button_cancelacion).getComponent().getClassName());
    }

    /**
     * The first two Nina buttons ask a question before starting a call. The click starts nothing,
     * and the dialog answer picks the number.
     */
    private int askedCall(NinaActivity nina, int button, int answer) {
        assertNull(click(nina, button));
        HomeActivityTest.press(ShadowDialog.getLatestDialog(), answer);
        return callAudio(shadowOf(nina).getNextStartedActivity());
    }

    @Test
    public void eachButtonStartsItsCall() {
        NinaActivity nina = start(NinaActivity.class, new Intent());
        // Button 1 gives 11 for yes and 12 for no, and button 2 gives 13 and 14.
        assertEquals(11, askedCall(nina, R.id.button1, DialogInterface.BUTTON_POSITIVE));
        assertEquals(12, askedCall(nina, R.id.button1, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(13, askedCall(nina, R.id.button2, DialogInterface.BUTTON_POSITIVE));
        assertEquals(14, askedCall(nina, R.id.button2, DialogInterface.BUTTON_NEGATIVE));
        int[] buttons = {R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8};
        // Buttons 3 to 8 start calls directly, with numbers 15 to 20 in order.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(15 + i, callAudio(click(nina, buttons[i])));
        }
        CancelacionActivity cancelacion = start(CancelacionActivity.class, new Intent());
        buttons = new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        // The cancellation buttons give 21 to 24 in order.
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(21 + i, callAudio(click(cancelacion, buttons[i])));
        }
    }

    private LlamadaFalsaActivity startCall(int audio) {
        return start(LlamadaFalsaActivity.class, new Intent().putExtra("audio", audio));
    }

    private MyService play(Intent serviceIntent) {
        // Every source is reported as 3000 ms long with no preparation delay, so the shadow player
        // can prepare and play. startCommand passes flags 0 and start id 1.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class, serviceIntent);
        return controller.create().startCommand(0, 1).get();
    }

    @Test
    public void callScreenPlaysTheClipOfItsNumberInEitherLanguage() {
        // The service intent carries the same number the call screen received.
        startCall(17);
        Intent serviceIntent = application.getNextStartedService();
        assertEquals(MyService.class.getName(), serviceIntent.getComponent().getClassName());
        assertEquals(17, serviceIntent.getIntExtra("audio", -1));

        for (String language : new String[] {"es", "en"}) {
            Locale.setDefault(new Locale(language));
            MyService service = play(serviceIntent);
            // Number 17 plays fighting_girl under both Spanish and English.
            assertEquals(R.raw.fighting_girl, shadowOf(service.mediaPlayer).getSourceResId());
            assertTrue(service.mediaPlayer.isPlaying());
        }
    }

    @Test
    public void stickyRestartWithoutIntentPlaysNothing() {
        // A sticky restart delivers a null intent. The service asks to stay sticky and creates no
        // player.
        MyService service = Robolectric.buildService(MyService.class).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
        assertNull(service.mediaPlayer);
    }

    /**
     * The interstitial is detected through its log line under the "Ads" tag. The method is
     * package-level static so other tests can reuse it.
     */
    static boolean interstitialShown() {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("Interstitial shown"));
    }

    @Test
    public void endCallStopsTheClipAndShowsTheInterstitial() {
        LlamadaFalsaActivity call = startCall(21);
        Intent serviceIntent = application.getNextStartedService();
        // The end button stops the service with the intent that started it, then finishes the
        // screen.
        call.findViewById(R.id.button).performClick();
        assertEquals(serviceIntent, application.getNextStoppedService());
        assertTrue(interstitialShown());
        assertTrue(call.isFinishing());
    }

    @Test
    public void backAsksBeforeEndingTheCall() {
        LlamadaFalsaActivity call = startCall(22);
        // Declining the back confirmation keeps both the screen and the service. Accepting it
        // finishes the screen and stops the service carrying number 22.
        call.onBackPressed();
        HomeActivityTest.press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(call.isFinishing());
        assertNull(application.getNextStoppedService());

        call.onBackPressed();
        HomeActivityTest.press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(call.isFinishing());
        assertEquals(22, application.getNextStoppedService().getIntExtra("audio", -1));
    }

    @Test
    public void callScreenClosesWhenTheClipEnds() {
        LlamadaFalsaActivity call = startCall(24);
        MyService service = play(application.getNextStartedService());
        assertFalse(call.isFinishing());
        // Four seconds of looper time pass the 3000 ms length set in play, so completion fires:
        // the player stops and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(service.mediaPlayer.isPlaying());
        assertTrue(call.isFinishing());
    }

    @Test
    public void callWithoutExtrasStartsNoServiceAndEndsCleanly() {
        // Without an "audio" extra, no service is started, and endCall, called here directly with
        // the button, stops none but still finishes the screen.
        LlamadaFalsaActivity call = start(LlamadaFalsaActivity.class, new Intent());
        assertNull(application.getNextStartedService());
        call.endCall(call.findViewById(R.id.button));
        assertNull(application.getNextStoppedService());
        assertTrue(call.isFinishing());
    }
}
