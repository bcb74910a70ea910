package com.mivorio.dev759850.app979576;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Turns on the daily phrase: creates the "notificationId" channel that MyBroadcastReceiver posts
 * to, and sets a daily alarm that broadcasts to it.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // From Android 8 a notification needs its channel, and the channel sets its sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notificationId",
                    getString(R.string.title_notification), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/ok"),
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    // Called from the layout's onClick. The first phrase comes now, the next ones once a day.
    public void activate(View view) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, MyBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
        Toast.makeText(this, R.string.notification_activated, Toast.LENGTH_LONG).show();
    }
}
