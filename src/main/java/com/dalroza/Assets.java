/*
 * Loads and hands out the game's shared textures, fonts, sounds and music, picking an HD or
 * low-resolution asset set from the real screen width. The lifecycle runs through a manager
 * inherited from BaseAssets. setLoaders registers the atlas and font loaders, and load chooses the
 * paths and queues every file. setResources then runs each time it is called, but only fills the
 * public static fields once loading has reached full progress. Game code reads those static fields
 * directly and plays sounds through playSound, so setResources must have completed before any of
 * them is touched.
 */
package com.dalroza;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * Holds every loaded asset as a public static field, so one loaded instance serves the whole game.
 * The inherited load, setLoaders, setResources and unLoad hooks fill and release these fields.
 */
public class Assets extends BaseAssets {

    /**
     * Fonts are fetched from the manager in setResources and are null until that has run after
     * loading completes. They are released only by the static dispose method.
     */
    public static BitmapFont fontKaliberr, fontKaliberrRed, fontKaliberrGreen, fontKaliberr20, fontKaliberr50;
    /**
     * Each sprite is a separate Sprite cut from the single atlas region named in setResources, so
     * changing one sprite's position or scale does not affect the others. Two fields built from
     * the same region name are still independent objects.
     */
    public static Sprite sprFamas, sprFire1, sprFire0, sprFire2, sprM60, sprSVD, sprUMP45, sprUzi, sprAK47, sprFire, sprSight, sprSight2, sprTank, sprEnergyBarGreen,
            sprEnergyBarRed, sprTankWheel, sprTankFire, sprHelicopterAsp, sprHelicopter, sprMoto, sprMotoHand, sprMotoFire, sprMotoGun,
            sprMotoWheel, sprGrenade, sprLorry, sprLorryWheel, sprLorryMan, sprIndicatorAmo, sprIndicatorScore, sprReloadBar, sprReloadEmptyPanel, sprReloadNowPanel,
            sprReloadNow, sprReloading, sprBackground, sprSelected, sprVanDestroy, sprVanDestroy2, sprVanShadow, sprStoreTitle, sprImgMenu, sprMenuAk47, sprMenuUzi, sprMenuFams, sprMenuM60,
            sprMenuSVD, sprMenuUmp45, sprYes, sprYesTouch, sprNo, sprNoTouch, sprCoin, sprBackgroundStore, sprItem, sprGrenadeIcon, sprHealthIcon, sprRepairIcon,
            sprBtnBuy, sprBtnBuyR,sprBtnBuyGuns, sprBtnBuyGunsR, sprPanelJeep, sprBtnContinue, sprBtnContinueTouch, sprBtnExit, sprBtnExitTouched, sprBtnMoreGames, sprBtnMoreGamesTouched,
            sprBtnNewGame, sprBtnNewGameTouched, sprBtnBack, sprBtnBackTouched, sprBtnBuyTurret, sprBtnBuyTurretTouched,
            sprBtnEquip, sprBtnEquipTouched, sprBtnPlay, sprBtnPlayTouched, sprBtnUpgrade, sprBtnUpgradeTouched, sprGrenadePanel, sprOilPanel,
            sprBtnGetFree, sprBtnGetFreeTouched, sprGround, sprGround1, sprGround2, sprGround3, sprGround4, sprGround5, sprRuins0, sprRuins1, sprRuins2, sprRuins3, sprRuins4,
            sprLeftHand, sprRightHand, sprMotoBikeWheel, sprMotorBikeWheel2, sprLorry2, sprLorry2Wheel, sprLorry2Shadow, sprMotorBike, sprMotorBikeShadow,
            sprTank2, sprTank2Wheel, sprTank2Wheel2, sprTank2Shadow, sprTank2Cover, sprTanket, sprTanketWheel, sprTanketShadow, sprBuggy, sprBuggyShadow, sprBuggyWheel, sprBuggyWheel2,
            sprPickUp, sprPickUpShadow, sprPickUpWheel, sprRedEx, sprRedExShadow, sprRedExWheel, sprJeep, sprJeepWheel, sprJeepShadow, sprTitle,
            sprGunTurret, sprLaserTurret, sprMissileTurret, sprFireTurret, sprClipIcon, sprHelpBack1, sprHelpBack2, sprHelpLabelGrenade, sprHelpLabelShot,
            sprHelpLabelGuns, sprHelpLabelOil, sprHelpLabelRecharge, sprHelpLabelScore, sprHelpLabelScroll, sprHelpLabelUpgrade, sprHelpLabelTurret,
            sprVan, sprWheel, sprTrunk, sprSky0, sprSky1, sprBarB, sprBarR, sprMissile, sprLaser, sprOilIcon;

    /**
     * This drawable wraps the "indicatorOil" region, so it can be handed straight to scene2d
     * widgets that expect a Drawable.
     */
    public static SpriteDrawable sprBtnOil;

    /**
     * Frames of the explosion animation, indexed 0 to 8, built from the atlas regions "grenade01"
     * through "grenade09".
     */
    public static SpriteDrawable[] sprExplotion;
    /**
     * Oil animation frames, built in setResources from the regions "oil1" upward, indexed from
     * zero.
     */
    public static SpriteDrawable[] sprOil;
    public static SpriteDrawable[] sprGranadeExplotionBack, sprGranadeExplotionGo;

    /**
     * Drawables for the grenade and reload buttons, wrapped the same way as sprBtnOil.
     */
    public static SpriteDrawable sprButtonGranade, sprButtonReload;

    /**
     * Each style holds only a font, so labels built with it use the style's default colour. The
     * styles are created in setResources after the fonts exist, because each one takes its
     * matching font field.
     */
    public static Label.LabelStyle styleKaliberr, styleKaliberrRed, styleKaliberrGreen, styleKaliberr20, styleKaliberr50;

    /**
     * Short sound effects, fetched in setResources under the same path keys used to queue them in
     * load.
     */
    public static Sound sndAK47, sndCash, sndExplodeGrenade, sndExplotion, sndFamas, sndGrenadeThrow, sndUzi, sndBtnClick, sndEquip,
    sndGameOver, sndSelect, sndNotEnought, sndSniper, sndMachine, sndp90, sndEnemyShot;

    /**
     * Background music is queued as Music rather than Sound, which keeps it as a separate asset
     * type for longer tracks.
     */
    public static Music mscGame;

    /**
     * The single texture atlas that every sprite and drawable below is cut from. It holds either
     * the HD or the low-resolution pack, depending on the choice made in load.
     */
    public static TextureAtlas atlas;

    /**
     * These paths stay null until load runs, because they depend on the screen width. setResources
     * reuses them as lookup keys, so they must not change between queuing and retrieval.
     */
    public static String PathAtlas, PathFntKaliberr, PathFntKaliberrRed, PathFntKaliberr20, PathFntKaliberrGreen, PathFntKaliberr50;

    /**
     * The sound paths are fixed because one audio set serves both resolutions. Each string is both
     * the queue key in load and the lookup key in setResources, so changing one here updates both
     * places.
     */
    public static String PathSndAK47 = "data/sound/ak47.mp3",
            PathSndCash = "data/sound/cashRegister.mp3",
            PathSndExplodeGrenade = "data/sound/explodeGrenade.mp3",
            PathSndExplotion = "data/sound/explosion.mp3",
            PathSndFamas = "data/sound/famas.mp3",
            PathSndGrenade = "data/sound/grenadeThrow.mp3",
            PathSndUzi = "data/sound/uzi.mp3",
            PathMscGame = "data/sound/music1.mp3",
            PathsndBtnClick = "data/sound/buttonTouched.mp3",
            PathsndEquip = "data/sound/equip.mp3",
            PathsndGameOver = "data/sound/gameOver.mp3",
            PathsndSelect = "data/sound/changeSelectedItem.mp3",
            PathsndNotEnought = "data/sound/notEnoughMoney.mp3",
            PathsndSniper = "data/sound/sniper.mp3",
            PathsndP90 = "data/sound/p90.mp3",
            PathsndMachine = "data/sound/machine.mp3",
            PathsndEnemyShoot = "data/sound/enemyShot.mp3";

    @Override
    public void load() {

        // The threshold is the real device width. For example, a 1920-wide screen takes the HD
        // branch and is treated as 1280x720, while a 1024-wide screen takes the low branch and is
        // treated as 800x480.
        if (Gdx.graphics.getWidth() >= 1280) {
            PathAtlas = "data/PackHD.atlas";

            // These writes set the logical resolution that the rest of the game reads from Config,
            // whatever the physical size of the device.
            Config.screenHeight = 720;
            Config.screenWidth = 1280;

            PathFntKaliberr = "data/fonts/Kaliberr.fnt";
            PathFntKaliberrRed = "data/fonts/Kaliberr32Red.fnt";
            PathFntKaliberr20 = "data/fonts/Kaliberr20.fnt";
            PathFntKaliberrGreen = "data/fonts/Kaliberr32Green.fnt";
            PathFntKaliberr50 = "data/fonts/Kaliberr50.fnt";
        } else {
            PathAtlas = "data/PackLow.atlas";

            Config.screenHeight = 480;
            Config.screenWidth = 800;

            // In the low set, each font field points to a smaller face than in the HD set. For
            // example, PathFntKaliberr20 uses the 14-size file here, so text keeps roughly the
            // same share of the smaller 800x480 logical screen.
            PathFntKaliberr = "data/fontLow/Kaliberr20.fnt";
            PathFntKaliberrRed = "data/fontLow/KaliberrRed.fnt";
            PathFntKaliberr20 = "data/fontLow/Kaliberr14.fnt";
            PathFntKaliberrGreen = "data/fontLow/KaliberrGreen.fnt";
            PathFntKaliberr50 = "data/fontLow/Kaliberr.fnt";
        }

        // Converts one kilometre of game distance into pixels of logical width. For example, 1280
        // × 12.5 gives 16000 in the HD set and 800 × 12.5 gives 10000 in the low set, so distance
        // scales with the chosen resolution.
        Config.OneKilometerInPixels = Config.screenWidth * 12.5f;

        // Runs the base class's own queuing before this class adds its files; the resolution
        // fields above are already set by then.
        super.load();

        // The atlas is queued first because every sprite built in setResources is cut from it.
        manager.load(PathAtlas, TextureAtlas.class);
        manager.load(PathFntKaliberr, BitmapFont.class);
        manager.load(PathFntKaliberrRed, BitmapFont.class);
        manager.load(PathFntKaliberr20, BitmapFont.class);
        manager.load(PathFntKaliberrGreen, BitmapFont.class);
        manager.load(PathFntKaliberr50, BitmapFont.class);

        // The sounds are queued one by one in any order. Each one is matched by a get under the
        // same path in setResources, so adding a sound needs both a load here and a get there.
        manager.load(PathSndAK47, Sound.class);
        //data/sound/cashRegister.mp3
        manager.load(PathSndCash, Sound.class);
        // data/sound/explodeGrenade.mp3
        manager.load(PathSndExplodeGrenade, Sound.class);
        //data/sound/explosion.mp3
        manager.load(PathSndExplotion, Sound.class);
        //data/sound/famas.mp3
        manager.load(PathSndFamas, Sound.class);
        //data/sound/grenadeThrow.mp3
        manager.load(PathSndGrenade, Sound.class);
        //data/sound/uzi.mp3
        manager.load(PathSndUzi, Sound.class);
        manager.load(PathsndBtnClick, Sound.class);
        manager.load(PathsndEnemyShoot, Sound.class);
        manager.load(PathsndEquip, Sound.class);
        manager.load(PathsndGameOver, Sound.class);
        manager.load(PathsndMachine, Sound.class);
        manager.load(PathsndNotEnought, Sound.class);
        manager.load(PathsndP90, Sound.class);
        manager.load(PathsndSelect, Sound.class);
        manager.load(PathsndSniper, Sound.class);
        // Music is queued last and uses the Music type, so it must be fetched with Music.class as
        // well.
        manager.load(PathMscGame, Music.class);
    }

    @Override
    public void setLoaders() {
        super.setLoaders();
        manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
        manager.setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
    }

    @Override
    public void setResources() {
        super.setResources();

        // A progress of 1 means every queued file is loaded. Below that, the method returns
        // without touching the fields, because get on an unfinished asset would fail.
        if (manager.getProgress() >= 1) {


            // The atlas must be fetched before any createSprite call below, since every sprite and
            // drawable reads from it.
            atlas = manager.get(PathAtlas, TextureAtlas.class);
            fontKaliberr = manager.get(PathFntKaliberr, BitmapFont.class);
            fontKaliberrRed = manager.get(PathFntKaliberrRed, BitmapFont.class);
            fontKaliberr20 = manager.get(PathFntKaliberr20, BitmapFont.class);
            fontKaliberrGreen = manager.get(PathFntKaliberrGreen, BitmapFont.class);
            fontKaliberr50 = manager.get(PathFntKaliberr50, BitmapFont.class);
            sndAK47 = manager.get(PathSndAK47, Sound.class);
            sndCash = manager.get(PathSndCash, Sound.class);
            sndExplodeGrenade = manager.get(PathSndExplodeGrenade, Sound.class);
            sndExplotion = manager.get(PathSndExplotion, Sound.class);
            sndFamas = manager.get(PathSndFamas, Sound.class);
            sndGrenadeThrow = manager.get(PathSndGrenade, Sound.class);
            sndUzi = manager.get(PathSndUzi, Sound.class);
            sndBtnClick = manager.get(PathsndBtnClick, Sound.class);
            sndEnemyShot = manager.get(PathsndEnemyShoot, Sound.class);
            sndEquip = manager.get(PathsndEquip, Sound.class);
            sndGameOver = manager.get(PathsndGameOver, Sound.class);
            sndMachine = manager.get(PathsndMachine, Sound.class);
            sndNotEnought = manager.get(PathsndNotEnought, Sound.class);
            sndp90 = manager.get(PathsndP90, Sound.class);
            sndSelect = manager.get(PathsndSelect, Sound.class);
            sndSniper = manager.get(PathsndSniper, Sound.class);
            // All audio fields are filled before any sprite is created, so a failure in the atlas
            // region lookups below cannot leave sounds unset.
            mscGame = manager.get(PathMscGame, Music.class);

            // Each createSprite call looks up a region by its exact name in the atlas, so these
            // strings must match the packed region names in both the HD and low packs.
            sprFamas = atlas.createSprite("famas");
            sprFire1 = atlas.createSprite("fire2");
            sprFire0 = atlas.createSprite("fire0");
            sprM60 = atlas.createSprite("m60");
            sprSVD = atlas.createSprite("p90");
            sprUMP45 = atlas.createSprite("ump45");
            sprUzi = atlas.createSprite("uzi");
            sprAK47 = atlas.createSprite("ak47");
            sprFire = atlas.createSprite("fire1");
            sprSight = atlas.createSprite("Sigth");
            sprSight2 = atlas.createSprite("Sigth2");
            sprHelpBack1 = atlas.createSprite("helpBack");
            sprHelpBack2 = atlas.createSprite("help2Back");
            sprHelpLabelShot = atlas.createSprite("lblShot");
            sprHelpLabelGrenade = atlas.createSprite("lblGranade");
            sprHelpLabelOil = atlas.createSprite("lblOil");
            sprHelpLabelRecharge = atlas.createSprite("lblRecharge");
            sprHelpLabelScore = atlas.createSprite("lblScore");
            sprHelpLabelScroll = atlas.createSprite("lblScroll");
            sprHelpLabelGuns = atlas.createSprite("lblGuns");
            sprHelpLabelTurret = atlas.createSprite("lblTurrets");
            sprHelpLabelUpgrade = atlas.createSprite("lblUpgrades");
            sprBarB = atlas.createSprite("energyBar2");
            sprBarR = atlas.createSprite("energyBar");
            sprTitle = atlas.createSprite("title");
            sprGround = atlas.createSprite("ground0");
            sprGround1 = atlas.createSprite("ground1");
            sprGround2 = atlas.createSprite("ground2");
            sprGround3 = atlas.createSprite("ground3");
            sprGround4 = atlas.createSprite("ground4");
            sprGround5 = atlas.createSprite("ground5");
            sprRuins1 = atlas.createSprite("ruins1");
            sprRuins2 = atlas.createSprite("ruins2");
            sprRuins3 = atlas.createSprite("ruins3");
            sprSky0 = atlas.createSprite("sky0");
            sprSky1 = atlas.createSprite("sky1");
            sprTrunk = atlas.createSprite("trunk");
            sprVan = atlas.createSprite("van");
            sprWheel = atlas.createSprite("wheel");
            sprLeftHand = atlas.createSprite("leftArm");
            sprRightHand = atlas.createSprite("rightArm");
            sprLorry2 = atlas.createSprite("Lorry");
            sprLorry2Wheel = atlas.createSprite("LorryWheel");
            sprLorry2Shadow = atlas.createSprite("LorryShadow");
            sprJeep = atlas.createSprite("Jeep");
            sprJeepShadow = atlas.createSprite("JeepShadow");
            sprJeepWheel = atlas.createSprite("JeepWheel");
            sprRedEx = atlas.createSprite("RedEx");
            sprRedExWheel = atlas.createSprite("RedExWheel");
            sprRedExShadow = atlas.createSprite("RedExShadow");
            sprPickUpWheel = atlas.createSprite("PickUpWheel");
            sprPickUpShadow = atlas.createSprite("PickUpShadow");
            sprPickUp = atlas.createSprite("PickUp");
            sprMotoBikeWheel = atlas.createSprite("MotorBikeWheel");
            sprMotorBikeWheel2 = atlas.createSprite("MotorBikeWheel2");
            sprMotorBike = atlas.createSprite("MotorBike");
            sprMotorBikeShadow = atlas.createSprite("MotorBikeShadow");
            sprTank2 = atlas.createSprite("Tank2");
            sprTank2Wheel = atlas.createSprite("Tank2Wheel");
            sprTank2Wheel2 = atlas.createSprite("Tank2Wheel2");
            sprTank2Shadow = atlas.createSprite("Tank2Shadow");
            sprTank2Cover = atlas.createSprite("Tank2T");
            sprTanket = atlas.createSprite("Tanket");
            sprTanketWheel = atlas.createSprite("TanketWheel");
            sprTanketShadow = atlas.createSprite("TanketShadow");
            sprBuggy = atlas.createSprite("Buggy");
            sprBuggyWheel = atlas.createSprite("BuggyWheel");
            sprBuggyWheel2 = atlas.createSprite("BuggyWheel2");
            sprBuggyShadow = atlas.createSprite("BuggyShadow");
            sprTank = atlas.createSprite("tank");
            sprTankWheel = atlas.createSprite("tankWheel");
            sprTankFire = atlas.createSprite("turretFire2");
            sprHelicopter = atlas.createSprite("helicopter");
            sprHelicopterAsp = atlas.createSprite("Helicopter2");
            sprMoto = atlas.createSprite("moto");
            sprMotoHand = atlas.createSprite("motoArm");
            sprMotoGun = atlas.createSprite("motoArmGun");
            sprMotoFire = atlas.createSprite("motoShoot");
            sprMotoWheel = atlas.createSprite("motoWheel");
            sprLorry = atlas.createSprite("van1");
            sprLorryMan = atlas.createSprite("vanShoot1");
            sprLorryWheel = atlas.createSprite("wheel");
            // The array length matches the loop bound below, and every slot is filled.
            sprExplotion = new SpriteDrawable[9];

            // The region name is built from the index. For example, i = 0 gives "grenade0" + 1 =
            // "grenade01" and i = 8 gives "grenade09". Past 9 the same scheme would produce
            // "grenade010", so the fixed zero in the prefix only suits single-digit frame numbers.
            for (int i = 0; i < 9; i++) {
                sprExplotion[i] = new SpriteDrawable(atlas.createSprite("grenade0" + (i + 1)));
            }
            // Buttons take drawables rather than bare sprites, so these regions are wrapped once
            // here and shared.
            sprButtonGranade = new SpriteDrawable(atlas.createSprite("btnGrenade"));
            sprButtonReload = new SpriteDrawable(atlas.createSprite("btnReload"));
            sprEnergyBarGreen = atlas.createSprite("energyBarGreen");
            sprEnergyBarRed = atlas.createSprite("energyBarRed");
            sprGrenade = atlas.createSprite("granade");
            sprIndicatorAmo = atlas.createSprite("indicatorAmo");
            sprIndicatorScore = atlas.createSprite("indicatorScore");
            sprReloadBar = atlas.createSprite("reloadBar");
            sprReloadEmptyPanel = atlas.createSprite("reloadEmptyPanel");
            sprReloadNowPanel = atlas.createSprite("reloadNowPanel");
            sprReloadNow = atlas.createSprite("reloadNow");
            sprReloading = atlas.createSprite("reloading");
            sprBackground = atlas.createSprite("Background");
            sprSelected = atlas.createSprite("select");
            sprVanDestroy = atlas.createSprite("vanDestroy");
            sprVanDestroy2 = atlas.createSprite("vanDestroy2");
            sprStoreTitle = atlas.createSprite("imgstore");
            sprMenuAk47 = atlas.createSprite("AK47menu");
            sprMenuUzi = atlas.createSprite("UZImenu");
            sprMenuFams = atlas.createSprite("AK5menu");
            sprMenuM60 = atlas.createSprite("M60menu");
            sprMenuSVD = atlas.createSprite("SVDmenu");
            sprMenuUmp45 = atlas.createSprite("UMP45menu");
            sprVanShadow = atlas.createSprite("VanShadow");
            sprYes = atlas.createSprite("btnYes");
            sprYesTouch = atlas.createSprite("btnYesTouch");
            sprNo = atlas.createSprite("btnNo");
            sprNoTouch = atlas.createSprite("btnNoTouch");
            sprCoin = atlas.createSprite("Coin");
            sprBackgroundStore = atlas.createSprite("store");
            sprItem = atlas.createSprite("ButtonPack");
            sprGrenadeIcon = atlas.createSprite("GrenadeIcon");
            sprHealthIcon = atlas.createSprite("HealthIcon");
            sprRepairIcon = atlas.createSprite("RepairIcon");
            sprBtnBuy = atlas.createSprite("btnBuy");
            sprBtnBuyR = atlas.createSprite("btnBuyTouch");
            sprBtnBuyGuns = atlas.createSprite("ActualWeapon");
            sprBtnBuyGunsR = atlas.createSprite("ActualWeaponTouch");
            sprCoin = atlas.createSprite("Coin");
            sprPanelJeep = atlas.createSprite("StateBox");
            sprBtnContinue = atlas.createSprite("Continue");
            sprBtnContinueTouch = atlas.createSprite("ContinueTouch");
            sprBtnExit = atlas.createSprite("Exit");
            sprBtnExitTouched = atlas.createSprite("ExitTouched");
            sprBtnMoreGames = atlas.createSprite("MoreGames");
            sprBtnMoreGamesTouched = atlas.createSprite("MoreGamesTouch");
            sprBtnNewGame = atlas.createSprite("NewGame");
            sprBtnNewGameTouched = atlas.createSprite("NewGameTouched");
            sprBtnBack = atlas.createSprite("btnBack");
            sprBtnBackTouched = atlas.createSprite("btnBackTouch");
            sprBtnBuyTurret = atlas.createSprite("btnBuyTurret");
            sprBtnBuyTurretTouched = atlas.createSprite("btnBuyTurretTouch");
            sprBtnEquip = atlas.createSprite("btnEquip");
            sprBtnEquipTouched = atlas.createSprite("btnEquipTouch");
            sprBtnPlay = atlas.createSprite("btnPlay");
            sprBtnPlayTouched = atlas.createSprite("btnPlayTouch");
            sprBtnUpgrade = atlas.createSprite("btnUpgrades");
            sprBtnUpgradeTouched = atlas.createSprite("btnUpgradeTouch");
            sprGrenadePanel = atlas.createSprite("CantGrenade");
            sprOilPanel = atlas.createSprite("CantOil");
            sprBtnGetFree = atlas.createSprite("GetFree");
            sprBtnGetFreeTouched = atlas.createSprite("GetFreeTouch");
            sprClipIcon = atlas.createSprite("clipSize");
            sprGunTurret = atlas.createSprite("gunTurret");
            sprLaserTurret = atlas.createSprite("laserTurret");
            sprMissileTurret = atlas.createSprite("missileTurret");
            sprFireTurret = atlas.createSprite("turretFire");
            sprMissile = atlas.createSprite("missile");
            sprLaser = atlas.createSprite("laser5");
            sprOilIcon = atlas.createSprite("oilIcon");
            sprBtnOil = new SpriteDrawable(atlas.createSprite("indicatorOil"));

            // Oil frame names are built as "oil" plus the index plus one, so index 0 maps to
            // "oil1", with no zero padding, unlike the explosion frames.
            sprOil = new SpriteDrawable[12];
            for (int i = 0; i < 11; i++) {
                sprOil[i] = new SpriteDrawable(atlas.createSprite("oil" + (i + 1)));
            }


            // Each style is built only after its font field is set above; created earlier, it
            // would hold a null font.
            styleKaliberr = new Label.LabelStyle();
            styleKaliberr.font = fontKaliberr;

            styleKaliberrRed = new Label.LabelStyle();
            styleKaliberrRed.font = fontKaliberrRed;

            styleKaliberr20 = new Label.LabelStyle();
            styleKaliberr20.font = fontKaliberr20;

            styleKaliberrGreen = new Label.LabelStyle();
            styleKaliberrGreen.font = fontKaliberrGreen;

            styleKaliberr50 = new Label.LabelStyle();
            styleKaliberr50.font = fontKaliberr50;
        }
    }

    /**
     * Plays at full volume only when Config.playSounds is on. Any exception thrown while playing,
     * including a NullPointerException from a sound that was never fetched, is caught and ignored,
     * so a sound request never interrupts the caller.
     */
    public static void playSound(Sound sound) {
        try {
            if (Config.playSounds) {
                sound.play(1);
            }
        } catch (Exception e) {
        }
    }

    public static void vibrate(long millis) {
    }

    @Override
    public void unLoad() {
        super.unLoad();

        atlas.dispose();
    }

    /**
     * Releases the five fonts held in static fields. Because it is static, it can be called
     * without the instance that loaded them, but it needs setResources to have filled every font
     * field first.
     */
    public static void dispose() {

        fontKaliberr.dispose();
        fontKaliberrRed.dispose();
        fontKaliberrGreen.dispose();
        fontKaliberr20.dispose();
        fontKaliberr50.dispose();
    }
}
