/*
 * A receiver that accepts broadcasts and does nothing. Android needs the public no-argument
 * constructor to create it.
 */
package com.dranoro.LearnWithVideos.spanish.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateAlarm extends BroadcastReceiver {
    public UpdateAlarm() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
