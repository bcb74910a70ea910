/*
 * Tests the daily phrase end to end. The screen creates the channel and schedules a daily alarm,
 * and firing that alarm posts notification 200. Each broadcast reads an index from
 * "MySharedPreferences" under "key", posts the phrase at that index from a raw JSON list chosen by
 * the default locale, and stores the index plus one. Once past the end of the list, a default text
 * is posted instead.
 */
package com.mivorio.dev759850.app979576;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DailyPhraseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    /**
     * Reads the whole raw file as UTF-8, parses it as a JSON array and returns the "name" of entry
     * i, so expectations follow the resource rather than fixed strings. For example,
     * phrase(R.raw.menu_items_json, 1) is the second entry's name.
     */
    private String phrase(int file, int i) throws Exception {
        try (InputStream in = context.getResources().openRawResource(file)) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(i).getString("name");
        }
    }

    /**
     * Calls the receiver directly, with no alarm. A post under the same id replaces the earlier
     * one, so id 200 always holds the latest phrase.
     */
    private Notification receive() {
        new MyBroadcastReceiver().onReceive(context, new Intent(context, MyBroadcastReceiver.class));
        return shadowOf(notifications).getNotification(200);
    }

    /**
     * Yields -1 while nothing has been stored yet.
     */
    private int stored() {
        return context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE).getInt("key", -1);
    }

    @Test
    public void screenCreatesTheChannelAndSchedulesTheDailyPhrase() throws Exception {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertNotNull(notifications.getNotificationChannel("notificationId"));

        activity.findViewById(R.id.button_activate).performClick();
        assertEquals(context.getString(R.string.notification_activated), ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        PendingIntent operation = alarm.operation;
        // send only queues the broadcast on the main looper, and idle runs the receiver before the
        // notification is read.
        operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getNotification(200);
        assertEquals("notificationId", notification.getChannelId());
        assertEquals(context.getString(R.string.title_notification), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(phrase(R.raw.menu_items_json, 0), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void eachBroadcastPostsTheNextPhraseOfTheLanguage() throws Exception {
        // The first broadcast shows entry 0 and stores 1, so the stored value always points at the
        // next phrase to show.
        assertEquals(phrase(R.raw.menu_items_json, 0), receive().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, stored());
        assertEquals(phrase(R.raw.menu_items_json, 1), receive().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2, stored());

        // The index is read before each broadcast because the stored value is the one used next.
        // French is expected to get the English list as well.
        for (String language : new String[] {"en", "fr"}) {
            Locale.setDefault(new Locale(language));
            int i = stored();
            assertEquals(phrase(R.raw.menu_items_json_en, i), receive().extras.getString(Notification.EXTRA_TEXT));
        }
    }

    @Test
    public void pastTheLastPhraseTheDefaultTextShows() throws Exception {
        // Presetting 29 makes the next broadcast show entry 29. The one after it falls past the
        // list and gets the default text, while the counter keeps climbing beyond 30.
        context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE).edit().putInt("key", 29).apply();
        assertEquals(phrase(R.raw.menu_items_json, 29), receive().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Eres muy importante para mi, Hijo Mio", receive().extras.getString(Notification.EXTRA_TEXT));
        assertTrue(stored() > 30);
    }
}
