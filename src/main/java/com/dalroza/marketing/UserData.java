/*
 * Reads device and app identifiers into public static fields: SIM country code, package name, an
 * MD5 hex of the telephony device ID, and a fixed email placeholder.
 */
package com.dalroza.marketing;

import android.content.Context;
import android.telephony.TelephonyManager;

public class UserData
{
	public static String countryId,packageId,deviceId,email;
	
	public static void initData(Context ctx){
		// Any exception skips the remaining assignments and leaves those fields as they were,
		// which is null if they were never set.
		try {
			//Country ID
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			countryId = tm.getSimCountryIso();			
		
			//Package
			packageId  = ctx.getApplicationContext().getPackageName();
			
			//Device ID
			TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = Utils.MD5_Hash(telephonyManager.getDeviceId());
			System.out.println("deviceId: "+deviceId);
			
			
			email="noEmail";
		} catch (Exception e1) {
		}							
	}
}
