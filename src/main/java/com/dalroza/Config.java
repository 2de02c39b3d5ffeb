/*
 * Holds the game's global state as static fields: screen and scale values, audio and vibration
 * switches, the player's progress with unlocked weapons and turrets, and tuning numbers for
 * weapons and enemy vehicles. LoadConfig must run first, because it opens the libGDX Preferences
 * store that every persistence method uses, seeds missing option keys and copies the stored
 * options into playMusic, playSounds and vibrate. load copies saved progress into the fields,
 * falling back to a default for each missing key. save writes the fields back, and deleteData
 * wipes the store and resets the fields.
 */
package com.dalroza;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.Map;

public class Config {

	public static int screenWidth = 1280;
	public static int screenHeight = 720;
	
	/**
	 * Computed once when the class is initialised: 1280 * 12.5 = 16000 pixels per kilometre.
	 * Changing screenWidth later does not update it, and the same holds for sizeVias (1280 / 6 =
	 * 213 with integer division) and centerX (640).
	 */
	public static float OneKilometerInPixels = screenWidth * 12.5f;

	public static boolean playMusic = true;
	public static boolean playSounds = true;
	public static boolean vibrate = true;
	
	public static int maxLevel = 1;
	public static int reloadTime = 1;
	public static int currentLevel = 0;
	public static int score = 0;
	public static int lastScore = 0;
	public static int health = 0;
	public static float extraAmu = 0.0f;
	public static int extraDamage = 0;
	public static int actualHealth = 0;
	public static int granades = 0;
	public static int oil = 0;
	/**
	 * These initial values match the fallbacks in load and the values deleteData sets: only the
	 * SVD starts unlocked.
	 */
	public static boolean isSVD = true;
	/**
	 * The selected turret type is saved by enum name under the key Turret and restored with
	 * valueOf. null means none, and it is stored apart from the three isXTurret flags.
	 */
	public static turretType turret = null;
	public static boolean isLaserTurret = false;
	public static boolean isGunTurret = false;
	public static boolean isMissileTurret = false;
	public static boolean isAK47 = false;
	public static boolean isUZI = false;
	public static boolean isM60 = false;
	public static boolean isUMP45 = false;
	public static boolean isFAMAS = false;
	public static boolean isPlaying = false;
	public static int inicEnemies = 10;
	/**
	 * Saved by name under the key actualWeapon. save dereferences it, so it must be non-null
	 * before save runs; load and deleteData both default it to SVD.
	 */
	public static weapon actualWeapon;
	/**
	 * Constant names are written to preferences and read back with valueOf, so renaming or
	 * removing a constant makes load throw IllegalArgumentException for data saved under the old
	 * name. The same holds for turretType.
	 */
	public static enum weapon {
		AK47,
		SVD,
		UMP45,
		FAMAS,
		M60,
		UZI,
	}

	public static enum turretType {
		LASER,
		GUN,
		MISSILE,
	}
	
	public static enum enumMapSettings {
		SHOP,
	}

	public enum enumIntegerSettings {
		MAX_LEVEL_REACHED,
		SCORE,
	}

	public enum enumBooleanSettings {
		MUSIC,
		SOUND,
		VIBRATE,
	}

	/**
	 * Each constant's name is the preference key for one field in save and load.
	 * enumSaveSettings.SCORE and enumIntegerSettings.SCORE both give the key SCORE, so they read
	 * and write the same stored value.
	 */
	public enum enumSaveSettings {
		CURRENTLEVEL,
		SCORE,
		HEALTH,
		EXTRAAMU,
		EXTRADAMAGE,
		ACTUALHEALTH,
		GRANADES,
		isAK47,
		isSVD,
		isUZI,
		isFAMAS,
		isM60,
		isUMP45,
		isLaserTurret,
		isGunTurret,
		isMissileTurret,
		OIL,
		IsPlaying,
	}

	/**
	 * Null until LoadConfig runs, and every getter, setter, save, load and deleteData dereferences
	 * it.
	 */
	public static Preferences preferences;
	public static float missileTurretShootSpeed = 1.5f;
	public static float laserTurretShootSpeed = 3f;
	public static float laserTurretShootPower = 1f;
	public static float gunTurretShootSpeed = 3f;
	public static float gunTurretShootPower = 1f;
	public static float vanSpeed = 40f;
	public static float oilSlowTime = 4f;
	public static int sizeVias = screenWidth / 6;
	public static int centerX = screenWidth / 2;
	public static float timeBetwenScreens = 0.25f;
	public static float gameTime = 40f;
	public static float vehicleShootSpeed=3f;
	public static float vehicleFireSpeed=20f;

	public static enum FireType {
		FIRE, FIRE2, FIRE3,
	}

	public static float lorrySpeed = 60f;
	public static float lorryVanDistance = 0.3f;
	public static int lorryScore = 20;
	public static int lorryHealth = 30;
	public static int lorryFirePower = 10;

	public static float motoSpeed = 60f;
	public static float motoVanDistance = 0f;
	public static int motoScore = 5;
	public static int motoHealth = 7;
	public static int motoFirePower = 6;

	public static float tankSpeed = 50f;
	public static float tankVanDistance = 0.2f;
	public static int tankScore = 100;
	public static int tankHealth = 100;
	public static int tankFirePower = 50;
	public static float tankShootSpeed = 0.5f;

	public static float tanketSpeed = 55f;
	public static float tanketVanDistance = 0.1f;
	public static int tanketScore = 60;
	public static int tanketHealth = 50;
	public static int tanketFirePower = 20;
	public static float tanketShootSpeed = 1f;

	public static float buggySpeed = 60f;
	public static float buggyVanDistance = 0.05f;
	public static int buggyScore = 15;
	public static int buggyHealth = 15;
	public static int buggyFirePower = 10;

	public static float tank2Speed = 50f;
	public static float tank2VanDistance = 0.2f;
	public static int tank2Score = 60;
	public static int tank2Health = 60;
	public static int tank2FirePower = 50;
	public static float tank2ShootSpeed = 0.2f;

	public static float helicopterSpeed = 70f;
	public static float helicopterVanDistance = 0.1f;
	public static float helicopterShootSpeed = 4f;
	public static float helieSpeed = 0.03f;
	public static int helieScore = 80;
	public static int helieHealth = 80;
	public static int helieFirePower = 10;
	public static int RedExSpeed = 80;
	/**
	 * These capitalised fields are separate from the lowercase lorrySpeed and lorryScore above and
	 * hold different values (80 against 60 for speed), so the exact case matters.
	 */
	public static int LorrySpeed = 80;
	public static int MotorBikeSpeed = 80;
	public static int JeepExSpeed = 80;
	public static int PickUpSpeed = 80;
	
	public static int RedExScore = 20;
	public static int LorryScore = 20;
	public static int MotorBikeScore = 20;
	public static int JeepExScore = 20;
	public static int PickUpScore = 20;
	
	public static int TimeBetwenCivil = 15;
	
	public static float ak47ShootSpeed=5;
	public static float ak47FireSpeed=20f;
	public static float ak47FirePower=3;
	public static int ak47CantAmo=30;
	
	public static float uziShootSpeed=10;
	public static float uziFireSpeed=20f;
	public static float uziFirePower=1;
	public static int uziCantAmo=60;
	
	public static float m60ShootSpeed=8;
	public static float m60FireSpeed=20f;
	public static float m60FirePower=3;
	public static int m60CantAmo=150;
	
	public static float SVDShootSpeed=7;
	public static float SVDFireSpeed=20f;
	public static float SVDFirePower=1;
	public static int SVDCantAmo=30;
	
	public static float ump45ShootSpeed=6;
	public static float ump45FireSpeed=20f;
	public static float ump45FirePower=2;
	public static int ump45CantAmo=60;
	
	public static float famasShootSpeed=2;
	public static float famasFireSpeed=20f;
	public static float famasFirePower=15;
	public static int famasCantAmo=10;

	/**
	 * Starts looping playback at volume 0.1 only when music is enabled and this track is not
	 * already playing, so repeated calls leave a running track alone.
	 */
	public static void playMusic(Music music) {
		if (!music.isPlaying() && playMusic) {
			music.setLooping(true);
			music.setVolume(0.1f);
			music.play();
		}
	}

	/**
	 * Returns the instance id from Sound.play, or -1 when sounds are switched off, so callers can
	 * tell that nothing was started.
	 */
	public static long playSound(Sound sound) {
		if (playSounds)
			return sound.play();
		else
			return -1;

	}

	/**
	 * The Float is unboxed when passed to play, so it must not be null while sounds are enabled.
	 */
	public static long playLowSound(Sound sound, Float volume) {
		if (playSounds)
			return sound.play(volume);
		else
			return -1;
	}

	/**
	 * Clears the whole store, including the option keys MUSIC, SOUND, VIBRATE and
	 * MAX_LEVEL_REACHED, then resets progress to the same defaults load uses and persists them
	 * through save. The option keys are not rewritten here; the next LoadConfig seeds them again.
	 * Because turret becomes null, save leaves the Turret key absent and load then restores null.
	 */
	public static void deleteData() {
		preferences.clear();
		Config.health=1000;
		Config.actualHealth=Config.health;
		Config.currentLevel=1;
		Config.extraAmu=0.0f;
		Config.extraDamage=0;
		Config.granades=1;
		Config.oil=1;
		Config.score=100;
		Config.isAK47=false;
		Config.isFAMAS=false;
		Config.isM60=false;
		Config.isSVD=true;
		Config.isUMP45=false;
		Config.isUZI=false;
		Config.isPlaying=false;
		Config.actualWeapon=weapon.SVD;
		Config.turret=null;
		Config.isMissileTurret=false;
		Config.isGunTurret=false;
		Config.isLaserTurret=false;
		save();
	}

	/**
	 * Must precede every other persistence call. For each option key it writes the default true
	 * when the key is missing and otherwise reads it into the matching field. MAX_LEVEL_REACHED is
	 * only seeded with 1.
	 */
	public static void LoadConfig(String preferencesName) {
		preferences = Gdx.app.getPreferences(preferencesName);
		// set defaults if they don't exist
		if (!preferences.contains((enumIntegerSettings.MAX_LEVEL_REACHED
				.toString()))) {
			setIntegerSetting(enumIntegerSettings.MAX_LEVEL_REACHED, 1);
		}

		if (!preferences.contains((enumBooleanSettings.MUSIC.toString()))) {
			setBooleanSetting(enumBooleanSettings.MUSIC, true);
			playMusic = true;
		} else {
			playMusic = getBooleanSetting(enumBooleanSettings.MUSIC);
		}
		if (!preferences.contains((enumBooleanSettings.SOUND.toString()))) {
			setBooleanSetting(enumBooleanSettings.SOUND, true);
			playSounds = true;
		} else {
			playSounds = getBooleanSetting(enumBooleanSettings.SOUND);
		}
		if (!preferences.contains((enumBooleanSettings.VIBRATE.toString()))) {
			setBooleanSetting(enumBooleanSettings.VIBRATE, true);
			vibrate = true;
		} else {
			vibrate = getBooleanSetting(enumBooleanSettings.VIBRATE);
		}

		
	}

	/**
	 * Scratch holder for the enum names read in load; being static, it keeps the last name read.
	 */
	static String aux = "";

	/**
	 * Writes every progress field under its enumSaveSettings key. Each setIntegerSetting and
	 * setBooleanSetting call flushes on its own, so one save flushes many times and an exception
	 * part way leaves the earlier keys already written.
	 */
	public static void save() {
		setIntegerSetting(enumSaveSettings.ACTUALHEALTH.toString(),
				actualHealth);
		setIntegerSetting(enumSaveSettings.CURRENTLEVEL.toString(), currentLevel);
		// extraAmu is a float, so it bypasses the integer helper and needs its own flush.
		preferences.putFloat(enumSaveSettings.EXTRAAMU.toString(), extraAmu);
		preferences.flush();
		setIntegerSetting(enumSaveSettings.EXTRADAMAGE.toString(), extraDamage);
		setIntegerSetting(enumSaveSettings.GRANADES.toString(), granades);
		setIntegerSetting(enumSaveSettings.HEALTH.toString(), health);
		setIntegerSetting(enumSaveSettings.SCORE.toString(), score);
		setIntegerSetting(enumSaveSettings.OIL.toString(), oil);
		setBooleanSetting(enumSaveSettings.isAK47.toString(), isAK47);
		setBooleanSetting(enumSaveSettings.isFAMAS.toString(), isFAMAS);
		setBooleanSetting(enumSaveSettings.isM60.toString(), isM60);
		setBooleanSetting(enumSaveSettings.isSVD.toString(), isSVD);
		setBooleanSetting(enumSaveSettings.isUZI.toString(), isUZI);
		setBooleanSetting(enumSaveSettings.isUMP45.toString(), isUMP45);
		setBooleanSetting(enumSaveSettings.IsPlaying.toString(), isPlaying);
		setBooleanSetting(enumSaveSettings.isMissileTurret.toString(), isMissileTurret);
		setBooleanSetting(enumSaveSettings.isGunTurret.toString(), isGunTurret);
		setBooleanSetting(enumSaveSettings.isLaserTurret.toString(), isLaserTurret);


		// The Turret key is written only for a non-null turret. When turret is null, any name
		// stored earlier stays in place and load would restore it.
		if (turret != null) {
			preferences.putString("Turret", turret.toString());
			preferences.flush();
		}

			preferences.putString("actualWeapon", actualWeapon.toString());
			preferences.flush();
	}

	/**
	 * Reads each saved field if its key exists and otherwise applies the default: health 1000,
	 * level 1, one grenade, one oil, score 100, only the SVD unlocked, weapon SVD, no turret.
	 * Missing keys are not written back here, because contains is checked before each getter.
	 */
	public static void load() {
		if (preferences.contains(enumSaveSettings.HEALTH.toString()))
			health = getIntegerSetting(enumSaveSettings.HEALTH.toString());
		else
			health = 1000;
		
		// Must come after the health read. With no ACTUALHEALTH key, actualHealth copies the
		// health just loaded, so a stored health of 1200 gives actualHealth 1200.
		if (preferences.contains(enumSaveSettings.ACTUALHEALTH.toString()))
			actualHealth = getIntegerSetting(enumSaveSettings.ACTUALHEALTH.toString());
		else
			actualHealth = health;

		if (preferences.contains(enumSaveSettings.CURRENTLEVEL.toString()))
			currentLevel = getIntegerSetting(enumSaveSettings.CURRENTLEVEL
					.toString());
		else
			currentLevel = 1;

		if (preferences.contains(enumSaveSettings.EXTRAAMU.toString()))
			extraAmu = preferences.getFloat(enumSaveSettings.EXTRAAMU
					.toString());
		else
			extraAmu = 0.0f;

		if (preferences.contains(enumSaveSettings.EXTRADAMAGE.toString()))
			extraDamage = getIntegerSetting(enumSaveSettings.EXTRADAMAGE
					.toString());
		else
			extraDamage = 0;

		if (preferences.contains(enumSaveSettings.GRANADES.toString()))
			granades = getIntegerSetting(enumSaveSettings.GRANADES.toString());
		else
			granades = 1;

		if (preferences.contains(enumSaveSettings.OIL.toString()))
			oil = getIntegerSetting(enumSaveSettings.OIL.toString());
		else
			oil = 1;

		if (preferences.contains(enumSaveSettings.SCORE.toString()))
			score = getIntegerSetting(enumSaveSettings.SCORE.toString());
		else
			score = 100;

		if (preferences.contains(enumSaveSettings.isAK47.toString()))
			isAK47 = getBooleanSetting(enumSaveSettings.isAK47.toString());
		else
			isAK47 = false;

		if (preferences.contains(enumSaveSettings.isFAMAS.toString()))
			isFAMAS = getBooleanSetting(enumSaveSettings.isFAMAS.toString());
		else
			isFAMAS = false;

		if (preferences.contains(enumSaveSettings.isM60.toString()))
			isM60 = getBooleanSetting(enumSaveSettings.isM60.toString());
		else
			isM60 = false;

		if (preferences.contains(enumSaveSettings.isSVD.toString()))
			isSVD = getBooleanSetting(enumSaveSettings.isSVD.toString());
		else
			isSVD = true;

		if (preferences.contains(enumSaveSettings.isUMP45.toString()))
			isUMP45 = getBooleanSetting(enumSaveSettings.isUMP45.toString());
		else
			isUMP45 = false;

		if (preferences.contains(enumSaveSettings.isUZI.toString()))
			isUZI = getBooleanSetting(enumSaveSettings.isUZI.toString());
		else
			isUZI = false;
		
		if (preferences.contains(enumSaveSettings.IsPlaying.toString()))
			isPlaying = getBooleanSetting(enumSaveSettings.IsPlaying.toString());
		else
			isPlaying = false;
		


		// valueOf throws IllegalArgumentException if the stored string is not an exact weapon
		// constant name.
		if (preferences.contains("actualWeapon")) {
			aux = preferences.getString("actualWeapon");
			actualWeapon = weapon.valueOf(aux);
		} else
			actualWeapon = weapon.SVD;

		if (preferences.contains("Turret")) {
			aux = preferences.getString("Turret");
			turret = turretType.valueOf(aux);
		} else
			turret = null;
		
		if (preferences.contains(enumSaveSettings.isMissileTurret.toString()))
			isMissileTurret = getBooleanSetting(enumSaveSettings.isMissileTurret.toString());
		else
			isMissileTurret = false;
		
		if (preferences.contains(enumSaveSettings.isGunTurret.toString()))
			isGunTurret = getBooleanSetting(enumSaveSettings.isGunTurret.toString());
		else
			isGunTurret = false;
		
		if (preferences.contains(enumSaveSettings.isLaserTurret.toString()))
			isLaserTurret = getBooleanSetting(enumSaveSettings.isLaserTurret.toString());
		else
			isLaserTurret = false;
		
	}

	/**
	 * Returns the stored boolean, or false for a missing key. In that case it also writes false
	 * and flushes, so a read can create the key.
	 */
	public static boolean getBooleanSetting(String setting) {
		boolean result = false;
		if (preferences.contains(setting)) {
			result = preferences.getBoolean(setting);
		} else {
			setBooleanSetting(setting, false);
		}
		return result;
	}

	public static boolean getBooleanSetting(enumBooleanSettings setting) {
		return getBooleanSetting(setting.toString());
	}

	public static void setBooleanSetting(enumBooleanSettings setting, boolean b) {
		setBooleanSetting(setting.toString(), b);
	}

	public static void setBooleanSetting(String setting, boolean b) {
		preferences.putBoolean(setting, b);
		preferences.flush();
	}

	/**
	 * Copies every map entry into the store in one put and flushes once.
	 */
	public static void setMapSetting(Map<String, Integer> set) {
		preferences.put(set);
		preferences.flush();
	}

	public static int getIntegerSetting(enumIntegerSettings setting) {
		return getIntegerSetting(setting.toString());
	}

	/**
	 * Returns the stored integer, or 0 for a missing key. In that case it also stores 0 and
	 * flushes, so later contains checks report the key present.
	 */
	public static int getIntegerSetting(String setting) {
		int result = 0;
		if (preferences.contains(setting)) {
			result = preferences.getInteger(setting);
		} else {
			setIntegerSetting(setting, 0);
		}
		return result;
	}

	public static void setIntegerSetting(enumIntegerSettings setting, int i) {
		setIntegerSetting(setting.toString(), i);
	}

	public static void setIntegerSetting(String setting, int i) {
		preferences.putInteger(setting, i);
		preferences.flush();
	}


}
