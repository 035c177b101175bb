/*
 * Covers the daily reminder. Starting the home screen schedules a repeating alarm; firing it posts
 * one notification whose tap opens the video list with "1" as its extra. With no active network,
 * the receiver posts nothing.
 */
package com.dranoro.LearnWithVideos.spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dranoro.LearnWithVideos.spanish.service.ShowNotification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class ReminderTest extends AppTest {

    private NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dailyAlarmPostsTheReminderThatOpensTodaysVideos() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        // The alarm that the home screen just set must repeat once a day.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Sends the alarm's PendingIntent directly instead of moving the clock, then idles the
        // main looper so the queued broadcast reaches its receiver before notifications are
        // counted.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification reminder = shadowOf(notifications()).getAllNotifications().get(0);
        // Recovers the intent wrapped inside the notification's tap action.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(ListVideo.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("variable"));
    }

    @Test
    public void offlineThereIsNoReminder() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the receiver.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Calls the receiver directly, with no alarm involved.
        new ShowNotification().onReceive(context(), new Intent(context(), ShowNotification.class));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
