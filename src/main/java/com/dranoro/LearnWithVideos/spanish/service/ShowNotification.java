/*
 * A broadcast receiver that, when the device has a network, posts a notification whose tap opens
 * the video list. The receiving context is kept in a field before getHistory runs, because that
 * method reads it. Exceptions are swallowed, so a failed broadcast shows nothing.
 */
package com.dranoro.LearnWithVideos.spanish.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dranoro.LearnWithVideos.spanish.BLL.BHistory;
import com.dranoro.LearnWithVideos.spanish.ListVideo;
import com.dranoro.LearnWithVideos.spanish.R;

import java.util.Random;

public class ShowNotification extends BroadcastReceiver {
    /**
     * Passed to notify and then incremented; posting again with an id already in use replaces that
     * earlier notification.
     */
    int notificationId=0;
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            QText qText = new QText();
            if (qText.isConnected(context)) {
                //get system time
                long when = System.currentTimeMillis();
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                this.context = context;
                getHistory();

                updateNewestVideos();
                // Intent to open the video list
                Intent newsIntent = new Intent(context, ListVideo.class);
                // Opens ListVideo with "variable" set to "1", and CLEAR_TOP drops activities above
                // an existing ListVideo instance.
                newsIntent.putExtra("variable","1");
                newsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent newsPendingIntent = PendingIntent.getActivity(context,
                        0, newsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                //build sound url
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                //random
                Random rnd = new Random();
                // Yields 20 to 39, the number shown before the Title_notifications text.
                int n = 20 + rnd.nextInt(20);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(n + " " + context.getResources().getString(R.string.Title_notifications))
                        .setSound(alarmSound)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setContentIntent(newsPendingIntent)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                notificationManager.notify(notificationId, builder.build());
                notificationId++;
            }
        } catch (Exception e){

        }
    }


    public void updateNewestVideos() {

    }
    public  void getHistory()
    {
        BHistory bhistory=new BHistory(context);

    }
}
