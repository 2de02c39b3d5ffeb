/*
 * Runs the marketing helpers under Robolectric with this test acting as the host game, through an
 * anonymous IUtils that counts closes and keeps preferences in a set. The static WebService fields
 * are reset before each test, so each case turns on only the offer it checks. Helper methods start
 * the helpers, open the close dialog, press its buttons and read back the activities started and
 * the broadcasts sent. The later tests cover the ad opt-in strategies, connectivity, package and
 * resource lookups, the MD5 helper and the user data read from the phone.
 */
package com.dalroza.marketing;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The marketing helpers, with the test as the host game: an Activity and its IUtils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * Passed to init as the game's page; the rate test expects exactly this string to be opened.
	 */
	static final String GAME_URL = "market://details?id=com.dalroza";
	Application app;
	Activity activity;
	/**
	 * setPref and existsPref share this set, so a name stored twice counts once. The shortcut
	 * tests read "scCreated" from it.
	 */
	final Set<String> prefs = new HashSet<String>();
	/**
	 * Incremented by onClose. The tests expect 1 after each finished close flow and 0 while the
	 * redirect offer is still waiting.
	 */
	int closes;
	final Utils.IUtils host = new Utils.IUtils() {
		public void onClose() { closes++; }
		public void setPref(String name) { prefs.add(name); }
		public boolean existsPref(String name) { return prefs.contains(name); }
	};

	/**
	 * The WebService fields are static and outlive a single test, so each one is reset here.
	 * iconUrl is the base of the web-list address that the redirect test expects.
	 */
	@Before
	public void nothingOffered() {
		WebService.iconUrl = "http://ads.local/list";
		WebService.iconText = "";
		WebService.newVersion = false;
		WebService.urlNewVersion = "";
		WebService.showNotificationOnClose = false;
		WebService.redirectOnClose = false;
		WebService.redirectTo = "";
		WebService.createIcon = false;
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	void init(int strategy) {
		Utils.init(activity, host, GAME_URL, Activity.class, strategy, activity);
		// Runs the work posted to the main looper, so any dialog that init creates is showing
		// before the test asserts on it.
		idleMainLooper();
	}

	/**
	 * The first flag is stored inverted: true writes showDialog=false. The second flag is stored
	 * as the string "1" or "0".
	 */
	void takeAds(boolean airpush, boolean leadbolt) {
		app.getSharedPreferences("firstTime", 0).edit().putBoolean("showDialog", !airpush).commit();
		app.getSharedPreferences("Preference", Context.MODE_PRIVATE).edit().putString("SD_APP_OPTIN", leadbolt ? "1" : "0").commit();
	}

	/**
	 * Fails the test unless the latest dialog is showing, then returns it so the caller can press
	 * one of its buttons.
	 */
	AlertDialog closeApp() {
		Utils.CloseApp(activity);
		idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idleMainLooper();
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue. A second call therefore
	 * sees only activities started after the first one, and null when none were started.
	 */
	String opened() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	/**
	 * An explicit intent with no action is reported by its component's class name. This is how
	 * AdNotification appears in the expected lists.
	 */
	List<String> broadcasts() {
		List<String> result = new ArrayList<String>();
		for (Intent intent : shadowOf(app).getBroadcastIntents())
			result.add(intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName());
		return result;
	}

	@Test
	public void closeShowsTheRateDialogAndRateOpensTheGamesPage() {
		// Strategy -1, with nothing offered: the positive button opens GAME_URL and ends with
		// exactly one close.
		init(-1);
		AlertDialog rate = closeApp();
		press(rate, DialogInterface.BUTTON_POSITIVE);
		assertEquals(GAME_URL, opened());
		assertEquals(1, closes);
	}

	@Test
	public void exitWithNoRedirectClosesWithoutANotification() {
		// No opt-in is stored here, and strategy -1 does not want ads without one. The
		// notification flag alone therefore sends no broadcast.
		WebService.showNotificationOnClose = true;
		init(-1);
		press(closeApp(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, closes);
		assertNull(opened());
		assertTrue(broadcasts().isEmpty());
	}

	@Test
	public void exitNotifiesAUserWhoTakesAdsAndOffersTheRedirect() {
		// Only the second opt-in is taken, which strategy -1 accepts. The close is held (closes
		// stays 0) until the redirect offer is answered.
		takeAds(false, true);
		WebService.showNotificationOnClose = true;
		WebService.redirectOnClose = true;
		WebService.redirectTo = "http://games.local/next";
		init(-1);
		press(closeApp(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(asList(AdNotification.class.getName()), broadcasts());
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(0, closes);
		press(offer, DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://games.local/next", opened());
		assertEquals(1, closes);
	}

	@Test
	public void theRedirectWithNoTargetOpensTheWebListAndNoJustCloses() {
		WebService.redirectOnClose = true;
		WebService.redirectTo = new String(""); // as a parsed reply holds it
		init(-1);
		press(closeApp(), DialogInterface.BUTTON_NEGATIVE);
		press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// With no target, the positive button opens iconUrl with the package as appSource and
		// Source=APP appended. A second round that answers no opens nothing and brings closes to
		// 2.
		assertEquals("http://ads.local/list?appSource=" + app.getPackageName() + "&Source=APP", opened());
		assertEquals(1, closes);
		press(closeApp(), DialogInterface.BUTTON_NEGATIVE);
		press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(opened());
		assertEquals(2, closes);
	}

	@Test
	public void theNewVersionPromptShowsOnlyWhenOneIsOffered() {
		init(-1);
		// Robolectric clears its dialogs between tests, so null here means init showed no dialog
		// at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		WebService.newVersion = true;
		WebService.urlNewVersion = "http://games.local/v2";
		init(-1);
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://games.local/v2", opened());
		assertEquals(1, closes);
	}

	@Test
	public void theShortcutIsMadeOnceForAUserWhoTakesAdsWithThePermissionAndTheServicesWord() {
		WebService.createIcon = true;
		init(-1);
		// With strategy -1 and no opt-in, nothing is recorded, not even "scCreated".
		assertTrue(prefs.isEmpty());
		PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		self.requestedPermissions = new String[] { "com.android.launcher.permission.INSTALL_SHORTCUT" };
		self.requestedPermissionsFlags = new int[] { PackageInfo.REQUESTED_PERMISSION_GRANTED };
		// Two inits with the permission granted must give exactly one INSTALL_SHORTCUT broadcast.
		// The second init finds "scCreated" already set by the first.
		init(Utils.STRATEGY_SHOW_ADS_ALWAYS);
		init(Utils.STRATEGY_SHOW_ADS_ALWAYS);
		assertEquals(asList("com.android.launcher.action.INSTALL_SHORTCUT"), broadcasts());
		assertTrue(prefs.contains("scCreated"));
	}

	@Test
	public void noShortcutWithoutThePermissionOrTheServicesWord() {
		// With createIcon off, "scCreated" is still recorded. After the set is cleared, createIcon
		// alone, without the install permission, sends nothing.
		init(Utils.STRATEGY_SHOW_ADS_ALWAYS);
		assertTrue(prefs.contains("scCreated"));
		prefs.clear();
		WebService.createIcon = true;
		init(Utils.STRATEGY_SHOW_ADS_ALWAYS);
		assertTrue(broadcasts().isEmpty());
	}

	@Test
	public void theNotificationAlarmRepeatsEveryHalfHourAndCanSendAtOnce() {
		long now = System.currentTimeMillis();
		// Called with false, nothing is broadcast. Called with true, one repeating alarm exists
		// and one AdNotification goes out at once.
		Utils.initNotificationAlarm(app, false);
		assertTrue(broadcasts().isEmpty());
		Utils.initNotificationAlarm(app, true);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
		// The first trigger is expected about five minutes ahead, with one minute of tolerance for
		// the time the test takes.
		assertEquals(now + 5 * 60 * 1000, alarm.getTriggerAtMs(), 60 * 1000);
		assertEquals(asList(AdNotification.class.getName()), broadcasts());
	}

	@Test
	public void adsAreWantedAsEachStrategyReadsTheOptIns() {
		int[] strategies = { -1, Utils.STRATEGY_USE_LEADBOLT, Utils.STRATEGY_USE_AIRPUSH, Utils.STRATEGY_SHOW_ADS_ALWAYS, 7 };
		// Columns are: no opt-in, first flag only, second flag only. For example, row 1 (the
		// second strategy) wants ads only in column 2, and row 2 only in column 1. -1 wants either
		// opt-in, the always strategy wants all three, and 7 wants none.
		boolean[][] optIns = { { false, false }, { true, false }, { false, true } };
		boolean[][] wanted = { { false, true, true }, { false, false, true }, { false, true, false }, { true, true, true },
				{ false, false, false } };
		for (int s = 0; s < strategies.length; s++)
			for (int o = 0; o < optIns.length; o++) {
				takeAds(optIns[o][0], optIns[o][1]);
				Utils.strategyToDetermineShowingAds = strategies[s];
				assertEquals("strategy " + strategies[s] + ", opt-in " + o, wanted[s][o], Utils.isUserWantSeeAds(app));
			}
	}

	@Test
	public void theConnectionIsUpOnWifiOrMobileData() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.DetailedState up = NetworkInfo.DetailedState.CONNECTED, down = NetworkInfo.DetailedState.DISCONNECTED;
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(down, ConnectivityManager.TYPE_WIFI, 0, true, false));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(down, ConnectivityManager.TYPE_MOBILE, 0, true, false));
		assertFalse(Utils.checkInternetConnection(app));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(up, ConnectivityManager.TYPE_MOBILE, 0, true, true));
		assertTrue(Utils.checkInternetConnection(app));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(down, ConnectivityManager.TYPE_MOBILE, 0, true, false));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(up, ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertTrue(Utils.checkInternetConnection(app));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only tablet
		assertTrue(Utils.checkInternetConnection(app));
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(Utils.checkInternetConnection(app));
	}

	@Test
	public void anAppIsInstalledOnlyWhenItsPackageIs() {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.dalroza.other";
		// Only package names registered with the shadow package manager count as installed.
		shadowOf(app.getPackageManager()).installPackage(other);
		assertTrue(Utils.isAppInstalled(app, "com.dalroza.other"));
		assertFalse(Utils.isAppInstalled(app, "com.dalroza.missing"));
	}

	@Test
	public void resourcesAreFoundByNameOrGiveNullAndMinusOne() {
		// Reporting "android" as the package makes lookups by name resolve against the framework's
		// own resources. A found string equals android.R.string.ok; a missing string gives null,
		// and a missing drawable gives -1.
		Context framework = new ContextWrapper(app) {
			public String getPackageName() {
				return "android";
			}
		};
		assertEquals(app.getString(android.R.string.ok), Utils.getString(framework, "ok"));
		assertNull(Utils.getString(framework, "no_such_string"));
		assertEquals(android.R.drawable.btn_star, Utils.getId(framework, "btn_star"));
		assertEquals(-1, Utils.getId(framework, "no_such_drawable"));
	}

	@Test
	public void md5IsTheHexDigest() {
		// The expected value is a lowercase 32-character hex string.
		assertEquals("202cb962ac59075b964b07152d234b70", Utils.MD5_Hash("123"));
	}

	@Test
	public void userDataReadsTheSimCountryPackageAndHashedDevice() {
		// The permission has to be granted before the device id can be read. The stored deviceId
		// is the same digest of "123" as in the MD5 test, and the email is expected to be
		// "noEmail" in this setup.
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSimCountryIso("ar");
		shadowOf(phone).setDeviceId("123");
		UserData.initData(app);
		assertEquals("ar", UserData.countryId);
		assertEquals(app.getPackageName(), UserData.packageId);
		assertEquals("202cb962ac59075b964b07152d234b70", UserData.deviceId);
		assertEquals("noEmail", UserData.email);
	}
}
