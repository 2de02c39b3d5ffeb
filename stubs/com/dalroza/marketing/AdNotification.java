package com.dalroza.marketing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad service's notification receiver, which can't be had here. It takes the
 * broadcasts and alarms that Utils sends and shows nothing.
 */
public class AdNotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
