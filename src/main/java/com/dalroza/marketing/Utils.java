/*
 * Static helpers for ad opt-in checks, the exit and rating dialogs, a browser shortcut on the home
 * screen and a repeating notification alarm. init must run first: it loads WebService, stores the
 * Context and IUtils callback in static fields, builds the rate dialog, attempts the shortcut,
 * schedules the alarm and may show a new-version dialog. On exit, CloseApp shows the rate dialog.
 * Its Exit button leads to OpenJSonUrl, which may broadcast a notification and offer a redirect
 * before IUtils.onClose ends the app.
 */
package com.dalroza.marketing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class Utils{
				
    /**
     * Set by init and read by OpenJSonUrl, OpenWebList, createShortcut and makeShortcut, which
     * take no Context of their own.
     */
    private static Context ctx = null;	
	private static Bitmap bmpicon;	
	private static AlertDialog rateAlert;	
	private static String iconText;		
	private static AlertDialog newVersionAlert;			
	/**
	 * WebService.iconUrl plus an appSource query holding this package name; callers append a
	 * Source parameter with '&' (SC for the shortcut, APP for the web list).
	 */
	private static String iconUrl;		
	private static Intent shortcutIntent;
	private static Intent addIntent;	
	private static IUtils iUtils;
	public  static int strategyToDetermineShowingAds=-1;  
	public static final int STRATEGY_USE_LEADBOLT=0,
			STRATEGY_USE_AIRPUSH=1,
			STRATEGY_SHOW_ADS_ALWAYS=2;
	
	
	/**
	 * A network that is still connecting counts as connected, so true does not mean traffic can
	 * flow yet.
	 */
	public static boolean checkInternetConnection(Context ctx) {  
	    ConnectivityManager con = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);  					
		// A device without Wi-Fi or without a mobile radio has no info for that type.
		NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
		boolean internet = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		return (wifi)||(internet);  	  
	}    

	/**
	 * Opted in for the first flag once 'showDialog' in prefs 'firstTime' is false, and for the
	 * second when 'SD_APP_OPTIN' in 'Preference' is not "0". Example: showDialog still true and
	 * SD_APP_OPTIN "1" give airOk false and leadOk true, so strategy -1 returns true and
	 * STRATEGY_USE_AIRPUSH returns false. Any strategy other than -1, 0, 1 or 2 returns false.
	 */
	public static boolean isUserWantSeeAds(Context ctx)
	{

		boolean airOk=false;
		boolean leadOk=false;
		
		//airpush
		SharedPreferences pref = ctx.getSharedPreferences("firstTime", 0);
		if(pref!=null)
			airOk=  !pref.getBoolean("showDialog", true);
		
		//leadbolt
		pref = ctx.getSharedPreferences("Preference", Context.MODE_PRIVATE);
		if(pref!=null)
			leadOk= !"0".equals(pref.getString("SD_APP_OPTIN", "0"));
		
		//Determine strategy to show ads (-1: either opt-in is enough)
		if(strategyToDetermineShowingAds==-1)
			return (airOk||leadOk);
		
		else
		if(strategyToDetermineShowingAds==STRATEGY_SHOW_ADS_ALWAYS)
			return true;
		
		else
		if(strategyToDetermineShowingAds==STRATEGY_USE_LEADBOLT)
			return leadOk;
		
		else
		if(strategyToDetermineShowingAds==STRATEGY_USE_AIRPUSH)
			return airOk;
		else
			return false;
		
	}
		
	
	/**
	 * WebService.init runs first because iconUrl and the newVersion check read its fields. ctx,
	 * iconUrl and iUtils must all be set before createShortcut, which uses all three. act is used
	 * only to show the new-version dialog on the UI thread.
	 */
	public static void init(final Context ctx, final IUtils iUtils, final String gameUrl, final Class<?> mainClass,final int strategyToDetermineShowingAds,final Activity act)
	{
		WebService.init(ctx);				 
		Utils.iUtils=iUtils;
		
		Utils.ctx=ctx;
		iconUrl=WebService.iconUrl+"?appSource="+ctx.getApplicationContext().getPackageName();	
		Utils.strategyToDetermineShowingAds=strategyToDetermineShowingAds;		
		// Built here but shown only by CloseApp; Rate opens gameUrl and closes the app, and Exit
		// hands over to OpenJSonUrl.
		rateAlert = new AlertDialog.Builder(ctx).create();	        	
        rateAlert.setIcon(ctx.getApplicationInfo().icon);
        rateAlert.setTitle("Rate it!");
        rateAlert.setMessage("Do you want to rate the game?");

        rateAlert.setButton("Rate", new DialogInterface.OnClickListener() {

        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		Intent i = new Intent(Intent.ACTION_VIEW);
        		i.setData(Uri.parse(gameUrl));
        		ctx.startActivity(i);  
        		iUtils.onClose();
        	}
        });
        
        rateAlert.setButton2("Exit", new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		OpenJSonUrl();
        	}
        });
                               
        createShortcut();  
        initNotificationAlarm(ctx,false);  
        // newVersionAlert is built only when WebService reports a new version, so otherwise it
        // stays null.
        if(WebService.newVersion)
        {
			newVersionAlert = new AlertDialog.Builder(ctx).create();       	
	        newVersionAlert.setIcon(ctx.getApplicationInfo().icon);
	        newVersionAlert.setTitle("A new version is available!");
	        newVersionAlert.setMessage("Do you want to download it?");

	        newVersionAlert.setButton("YES", new DialogInterface.OnClickListener() {
	    	   public void onClick(DialogInterface dialog,int which){
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(WebService.urlNewVersion));
					ctx.startActivity(i);
					iUtils.onClose();
	    	   }
	        });            
	        
	        newVersionAlert.setButton2("no", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	newVersionAlert.dismiss();
	            }
	        });
	        
	        act.runOnUiThread(new Runnable(){
	        	public void run(){
	       			newVersionAlert.show();
	        }});
        }
	}
		
	/**
	 * Looks up a string resource by name in this package; getIdentifier returns 0 for an unknown
	 * name, which becomes null here.
	 */
	public static String getString(Context ctx,String code) {
	     int stringId = ctx.getResources().getIdentifier(code,
	     "string", ctx.getPackageName());
	     return stringId != 0 ? ctx.getResources().getString(stringId) : null;
	}	
	
	/**
	 * Same lookup for drawables, but an unknown name gives -1 instead of 0.
	 */
	public static int getId(Context ctx,String vName){
		int x = ctx.getResources().getIdentifier(vName, "drawable", ctx.getPackageName());
		if (x == 0) return -1;
		return x;	     
	}
	
	public static void initNotificationAlarm(Context context, boolean showAdNow) {
		Intent notificationIntent = new Intent(context, AdNotification.class);
		// Request code 0 with FLAG_UPDATE_CURRENT matches the same PendingIntent on every call, so
		// AlarmManager replaces the earlier alarm instead of adding a second one.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);		        
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);        
        // Example: when called at 10:00, the first broadcast is due near 10:05. Inexact repeating
        // lets the system shift each later one.
        Calendar calendar = Calendar.getInstance();
        //First alarm in 5 minutes       
        calendar.add(Calendar.MINUTE,5);

        //Then repeat roughly every half hour
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 
                AlarmManager.INTERVAL_HALF_HOUR, sender);
        if (showAdNow) showNotification(context);
	}
	
	private static void showNotification(Context context) {
		context.sendBroadcast(new Intent(context, AdNotification.class));
	}
	
    /**
     * iconUrl already carries a '?' query, so the Source parameter is joined with '&'; close also
     * ends the app through IUtils.
     */
    private static void OpenWebList(boolean close){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(iconUrl+"&Source=APP"));
		ctx.startActivity(i);   
		if (close) iUtils.onClose();	
    }	
    
    /**
     * Shows the dialog that init built, posted to the UI thread of act.
     */
    public static void CloseApp(Activity act) {    	
  	   act.runOnUiThread(new Runnable(){
		   public void run(){
			   	rateAlert.show();
	   }});    	        	
    }  
    
    /**
     * Shows a notification first if enabled, then either offers to open another
     * game in the browser or closes the app.
     */	
    
    public static void OpenJSonUrl(){      	    	
    	//Show notification
    	if (WebService.showNotificationOnClose)
    	{
    		// The notification needs both the server flag and the user's ad opt-in.
    		if (isUserWantSeeAds(ctx))
    		{
		        Intent notificationIntent = new Intent(ctx, AdNotification.class);
		        ctx.sendBroadcast(notificationIntent);  
    		}
    	}    	    	
    	
    	//Redirect to web
    	if (WebService.redirectOnClose)
    	{       		
            	final AlertDialog exitAlert = new AlertDialog.Builder(ctx).create();       	
                exitAlert.setIcon(ctx.getApplicationInfo().icon);
                exitAlert.setTitle("Free games");
                exitAlert.setMessage("Do you want to try a new game?");
    
                exitAlert.setButton("Yes", new DialogInterface.OnClickListener() {
            	public void onClick(DialogInterface dialog,int which){            		    
            		// An empty redirectTo falls back to the web list with close set, so both Yes
            		// branches close the app, and so does No.
            		if (!"".equals(WebService.redirectTo)){                			
						Intent i = new Intent(Intent.ACTION_VIEW); 
						i.setData(Uri.parse(WebService.redirectTo));
						ctx.startActivity(i);                			
						iUtils.onClose();
                	}
                	else{
                		OpenWebList(true);
                	}
                }});
                exitAlert.setButton2("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {                   
                    	iUtils.onClose();
                }});
                exitAlert.show();

           
    	}
    	else 
    	{
  		  iUtils.onClose();
    	}

    }
        
    private static void createShortcut(){
    	if (isUserWantSeeAds(ctx))
    	{
	    	iconText=WebService.iconText;		    
		    bmpicon = BitmapFactory.decodeResource(ctx.getResources(),ctx.getApplicationInfo().icon);
	    	// scCreated is set after makeShortcut whether or not it broadcast, so later calls
	    	// return early in makeShortcut and the shortcut is attempted only once while that flag
	    	// is stored.
	    	try {
			    //Create shortcut			    
			    try {
					shortcutIntent = new Intent(Intent.ACTION_VIEW); 
					shortcutIntent.setData(Uri.parse(iconUrl+"&Source=SC"));
					addIntent = new Intent();
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);                
					addIntent.putExtra("duplicate", false);
					// Trata de obtener
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bmpicon);
					makeShortcut();   
				} catch (Exception e) 
				// Si no, obtiene la imagen del Android.
				{
					// Runs when building the first intent with the app's bitmap throws: the same
					// intent, but with the system search icon as a resource reference.
					shortcutIntent = new Intent(Intent.ACTION_VIEW); 
					shortcutIntent.setData(Uri.parse(iconUrl+"&Source=SC"));
					
					addIntent = new Intent();							
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, iconText);                
					addIntent.putExtra("duplicate", false);
					addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Intent.ShortcutIconResource.fromContext(ctx, android.R.drawable.ic_menu_search));
					makeShortcut();										
				}
				//Set value to determine if sc was created
				iUtils.setPref("scCreated");
			} catch (Exception e) {   				
			}    	        				       	    		   				
    	}    	   	    	
    }	    
    
    /**
     * Broadcasts the launcher install action only when scCreated is not stored, INSTALL_SHORTCUT
     * is granted (0 is PERMISSION_GRANTED) and WebService.createIcon is set. addIntent must
     * already be filled by createShortcut.
     */
    private static void makeShortcut()
    {    	    	
    	//Preference
    	if (iUtils.existsPref("scCreated")) return;
    	  	
    	//Verify user permission
    	if (ctx.getPackageManager().checkPermission("com.android.launcher.permission.INSTALL_SHORTCUT",ctx.getPackageName()) == 0)
			//Is desired
			if (WebService.createIcon)
			{				
				//Create Shortcut and tell user
				addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				ctx.getApplicationContext().sendBroadcast(addIntent);
				iUtils.setPref("scCreated");
			}
    }
        
    /**
     * uri is a package name; a lookup that throws NameNotFoundException means the package is not
     * installed.
     */
    public static boolean isAppInstalled(Context ctx, String uri) {
        PackageManager pm = ctx.getPackageManager();
        boolean installed = false;
        try {
               pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
               installed = true;
        } catch (PackageManager.NameNotFoundException e) 
        {
               installed = false;
        }
        return installed;
    }
    
    /**
     * Returns the MD5 hash of the string as a hex string, or an empty string on failure.
     */
      
    public static String MD5_Hash(String s) {
    	    MessageDigest m = null;
    	    String hash = "";
			try {
				m = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		try {
	    	    m.update(s.getBytes(),0,s.length());
	    	    // Signum 1 reads the digest as unsigned, and toString(16) drops leading zeros, so
	    	    // the result can be shorter than 32 hex digits.
	    	    hash = new BigInteger(1, m.digest()).toString(16);
		} catch (Exception e) {}
	     
		return hash;
	}
    
    /**
     * Host callbacks: onClose ends the app, and setPref/existsPref store and query a named flag,
     * used here for scCreated.
     */
    public static interface IUtils{
    	public void onClose();
    	public void setPref(String cadena);
    	public boolean existsPref(String cadena);
    }
}
