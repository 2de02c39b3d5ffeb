package com.dalroza.marketing;

import android.content.Context;

/**
 * Stand-in for the ad and cross-promotion web service, which can't be had here. init asks
 * nothing; the fields keep the values that mean "nothing offered".
 */
public class WebService {

	public static String iconUrl = "", iconText = "", urlNewVersion = "", redirectTo = "";
	public static boolean newVersion = false, showNotificationOnClose = false, redirectOnClose = false,
			createIcon = false;

	public static void init(Context ctx) {
	}
}
