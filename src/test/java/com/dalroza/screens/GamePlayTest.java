/*
 * Plays the real game in a desktop window that DesktopGame starts once. Each test works on the
 * game through taps, key presses and field writes posted to the render thread, then checks
 * screens, saved preferences and the recorded host calls. Every test starts from a wiped save and
 * an empty call log. The tests cover the menus, both help screens, a stage's end and failure,
 * aimed fire, stock items, the shop, earnings polling, back navigation and the save format.
 */
package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ScreenUtils;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;
import com.dalroza.MyGame.Screens;
import com.dalroza.engine.Rnd;
import com.dalroza.game.layers.LayerBackground;
import com.dalroza.game.vehicles.Enemy;
import com.dalroza.game.vehicles.PickUp;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;

import static java.util.Arrays.asList;

import static com.dalroza.screens.DesktopGame.*;
import static org.junit.Assert.*;

/** The game's jobs, played in its window as a player would. */
public class GamePlayTest {
	static MyGame game;
	static final int CIVIL_TIME = Config.TimeBetwenCivil;

	@BeforeClass
	public static void startGame() {
		game = start();
	}

	@Before
	public void newSave() {
		// Config is written on the render thread, so the writes never race a frame in progress.
		run(() -> {
			Config.deleteData();
			Config.lastScore = 0;
			Config.playSounds = true;
			Config.TimeBetwenCivil = CIVIL_TIME;
		});
		// Cleared after the reset, so the assertions see only calls made by the test itself.
		calls.clear();
	}

	static void save() {
		run(Config::save);
	}

	static int savedInt(String key) {
		// Reads the stored preference rather than the field in Config, so the assertion proves the
		// value was saved.
		return call(() -> Config.preferences.getInteger(key));
	}

	static void tapTimes(int times) {
		for (int i = 0; i < times; i++)
			tap(640, 360);
	}

	/** Whether the screen shows a label with this text. */
	static boolean shows(Group group, String text) {
		// Searches nested groups recursively and matches a label's whole text exactly.
		for (Actor actor : group.getChildren())
			if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)
					|| actor instanceof Group && shows((Group) actor, text))
				return true;
		return false;
	}

	static Vector2 onScreen(Actor actor, float x, float y) {
		Vector2 stage = actor.localToStageCoordinates(new Vector2(x, y));
		Vector3 screen = new Vector3(stage.x, stage.y, 0);
		actor.getStage().getCamera().project(screen);
		// Touch input measures y from the top, so the projected y is flipped. In a 720-high
		// window, stage y 600 becomes 120.
		return new Vector2(screen.x, Gdx.graphics.getHeight() - screen.y);
	}

	@Test
	public void loadingTakesTheHdPackAndAsksForEarningsAndAds() {
		// The default 1280x720 launch loads the HD pack, and progress 1 means every asset finished
		// loading before the menu came up.
		assertEquals("data/PackHD.atlas", Assets.PathAtlas);
		assertEquals(1280, Config.screenWidth);
		assertEquals(1f, Assets.manager.getProgress(), 0);
		assertNotNull(Assets.sprVan);
		run(() -> game.setActualScreen(Screens.LOADING));
		waitFor(Screens.MENU);
		assertTrue(calls.toString(), calls.containsAll(asList("askForTapJoyPoints", "askA", "showL")));
	}

	@Test
	public void newGameShowsTheHelpOneLabelPerTapThenAStage() {
		MainMenu menu = (MainMenu) open(Screens.MENU);
		// On a fresh save there is no game in progress, so no continue button exists.
		assertNull(menu.btnContinue);
		click(menu.btnNewGame);
		Help help = (Help) waitFor(Screens.HELPGAME);
		tapTimes(4);
		// Four taps leave pos at 4 while the help screen is still showing.
		assertEquals(4, (int) call(() -> help.pos));
		assertTrue(game.actualScreen == Screens.HELPGAME);
		// the last label, and a tap during the fade that follows
		tapTimes(2);
		waitFor(Screens.GAME);
		assertTrue(Config.isPlaying);
	}

	@Test
	public void newGameOverAGameInProgressWipesTheSaveOnlyOnYes() {
		// Saves a game in progress with score 5000. "No" keeps it; "yes" resets it to the defaults
		// of score 100 and level 1, and the new game starts playing.
		run(() -> {
			Config.isPlaying = true;
			Config.score = 5000;
			Config.currentLevel = 4;
		});
		save();
		MainMenu menu = (MainMenu) open(Screens.MENU);
		click(menu.btnNewGame);
		DeletePlay delete = (DeletePlay) waitFor(Screens.DELETE);
		click(delete.no);
		menu = (MainMenu) waitFor(Screens.MENU);
		assertEquals(5000, savedInt("SCORE"));
		click(menu.btnNewGame);
		click(((DeletePlay) waitFor(Screens.DELETE)).yes);
		waitFor(Screens.HELPGAME);
		assertEquals(100, savedInt("SCORE"));
		assertEquals(1, savedInt("CURRENTLEVEL"));
		assertTrue(Config.isPlaying);
	}

	@Test
	public void mainMenuContinuesToTheShopAndHandsMoreGamesAndExitToTheHost() {
		// With isPlaying saved, the menu builds btnContinue, which leads to the shop.
		run(() -> Config.isPlaying = true);
		save();
		MainMenu menu = (MainMenu) open(Screens.MENU);
		click(menu.btnMoreGames);
		click(menu.btnExit);
		assertTrue(calls.toString(), calls.containsAll(asList("onMoreGamesClick", "onExit")));
		click(menu.btnContinue);
		waitFor(Screens.BUYMENU);
	}

	@Test
	public void stageCompleteAfterTenPlusTwoKillsPerLevel_savesAndGoesToTheShopHelp() {
		Game stage = (Game) open(Screens.GAME);
		// Level 1 needs 10 + 2*1 = 12 kills, so 11 kills must not end the stage within 300 ms.
		run(() -> stage.gameEngine.cantKilled = 11);
		sleep(300);
		assertFalse(call(() -> stage.isFinishStage));
		run(() -> {
			stage.gameEngine.cantKilled = 12;
			// The stage score is added to the default 100 and saved, giving 140, and the level
			// moves to 2.
			Config.lastScore = 40;
		});
		waitUntil("the stage's end", 5, () -> stage.isFinishStage);
		assertEquals(2, savedInt("CURRENTLEVEL"));
		assertEquals(140, savedInt("SCORE"));
		// The first tap shows "Level Complete". Two more taps lead to the shop's help, whose first
		// label must already be on the stage.
		tap(640, 360);
		assertTrue(call(() -> shows(stage.ui, "Level Complete")));
		tapTimes(2);
		Help2 help = (Help2) waitFor(Screens.HELPMENU);
		assertTrue(call(() -> help.tags.get(0).getStage() != null));
		tapTimes(5);
		waitFor(Screens.BUYMENU);
	}

	@Test
	public void fromStageThreeTheSummaryGoesStraightToTheShop() {
		// Level 3 needs 10 + 2*3 = 16 kills. From level 3 the summary goes to the shop without
		// Help2.
		run(() -> Config.currentLevel = 3);
		Game stage = (Game) open(Screens.GAME);
		run(() -> stage.gameEngine.cantKilled = 16);
		waitUntil("the stage's end", 5, () -> stage.isFinishStage);
		tapTimes(3);
		waitFor(Screens.BUYMENU);
	}

	@Test
	public void aDestroyedVanEndsInLevelFailAndKeepsTheStageScore() {
		run(() -> Config.currentLevel = 3);
		Game stage = (Game) open(Screens.GAME);
		run(() -> {
			Config.lastScore = 30;
			// A hit of 5000 destroys the van. The 30 stage points are still saved (100 + 30 =
			// 130), and the level stays at 3.
			stage.gameEngine.hit(5000);
		});
		waitUntil("game over", 10, () -> stage.isGameOver);
		assertFalse(stage.isFinishStage);
		assertEquals(130, savedInt("SCORE"));
		assertEquals(3, savedInt("CURRENTLEVEL"));
		tap(640, 360);
		assertTrue(call(() -> shows(stage.ui, "Level Fail")));
		tapTimes(2);
		waitFor(Screens.BUYMENU);
	}

	@Test
	public void aimedFireKillsAnEnemyAndScores() {
		run(() -> Config.TimeBetwenCivil = 1000); // no civilian crosses the line of fire
		Game stage = (Game) open(Screens.GAME);
		// Waits until the first enemy's origin is more than 200 pixels from the left of the
		// window.
		waitUntil("an enemy on screen", 20, () -> stage.gameEngine.arrEnemy.size > 0
				&& onScreen(stage.gameEngine.arrEnemy.first(), 0, 0).x > 200);
		Enemy enemy = call(() -> stage.gameEngine.arrEnemy.first());
		Actor gun = stage.gameEngine.playerGun;
		// touchDown and a drag to the same point must leave the gun at the same place.
		Vector2[] aims = call(() -> {
			Gdx.input.getInputProcessor().touchDown(400, 600, 0, 0);
			Vector2 tapped = new Vector2(gun.getX(), gun.getY());
			Gdx.input.getInputProcessor().touchDragged(400, 600, 0);
			return new Vector2[] {tapped, new Vector2(gun.getX(), gun.getY())};
		});
		assertEquals("a tap aims where a drag to it does", aims[0], aims[1]);
		Actor sight = stage.gameEngine.playerGun.getChildren().first();
		// The offset runs from the touch point to the sight's centre. Each drag below subtracts
		// it, so the sight lands on the enemy's centre: an offset of (30, -40) and an enemy centre
		// of (900, 300) give a drag to (870, 340).
		Vector2 offset = call(() -> onScreen(sight, sight.getWidth() / 2, sight.getHeight() / 2).sub(400, 600));
		waitUntil("the enemy's death", 15, () -> {
			Vector2 aim = onScreen(enemy, enemy.getRectangle().width / 2, enemy.getRectangle().height / 2).sub(offset);
			Gdx.input.getInputProcessor().touchDragged((int) aim.x, (int) aim.y, 0);
			// The clip is reloaded whenever it runs empty, so firing continues until the kill.
			if (stage.gameEngine.playerGun.actualAmo == 0)
				stage.gameEngine.reload();
			return stage.gameEngine.cantKilled == 1;
		});
		run(() -> Gdx.input.getInputProcessor().touchUp(400, 600, 0, 0));
		// lastScore was reset to 0, so one kill must leave exactly motoScore.
		assertEquals(Config.motoScore, Config.lastScore);
		assertTrue(stage.gameEngine.cantAcuredShoot > 0);
	}

	@Test
	public void grenadeAndOilSpendTheStockAndReloadRefillsTheClip() {
		Game stage = (Game) open(Screens.GAME);
		// A fresh save holds one grenade and one oil; using each spends it, and a second grenade
		// click with none left keeps the count at 0.
		click(stage.ui.btnGranade);
		click(stage.ui.btnOil);
		assertEquals(0, Config.granades);
		assertEquals(0, Config.oil);
		click(stage.ui.btnGranade);
		assertEquals(0, Config.granades);
		run(() -> stage.gameEngine.playerGun.actualAmo = 3);
		// Reload empties the clip at once, then refills it to totalAmo over time.
		click(stage.ui.btnReload);
		assertEquals(0, stage.gameEngine.playerGun.actualAmo);
		waitUntil("the reload", 20, () -> stage.gameEngine.playerGun.actualAmo == stage.gameEngine.playerGun.totalAmo);
	}

	@Test
	public void theFifthCivilianIsAPickUp() throws Exception {
		// Replaces Rnd's private static generator with one whose nextDouble always returns 0.99,
		// so the first civilian is a PickUp. The finally block puts a fresh Random back so that
		// later tests are not fixed.
		Field random = Rnd.class.getDeclaredField("_rnd");
		random.setAccessible(true);
		random.set(null, new Random() {
			public double nextDouble() {
				return 0.99;
			}
		});
		try {
			Game stage = (Game) open(Screens.GAME);
			waitUntil("a civilian", 10, () -> stage.gameEngine.arrCivil.size > 0);
			assertTrue(stage.gameEngine.arrCivil.first() instanceof PickUp);
		} finally {
			random.set(null, new Random());
		}
	}

	@Test
	public void eachCivilianComesUpAsOftenAsTheOthers() {
		// The array has six slots so each value of 1 to 5 indexes its own slot directly. Over
		// 50000 draws, each value should come up about 10000 times, within 1000.
		int[] picks = new int[6];
		for (int i = 0; i < 50000; i++)
			picks[Rnd.GetInt(1, 5)]++;
		for (int civilian = 1; civilian <= 5; civilian++)
			assertEquals("civilian " + civilian, 10000, picks[civilian], 1000);
	}

	@Test
	public void aBackgroundStripInTheLowerHalfIsDrawn() {
		byte[] pixel = call(() -> {
			// Draws one strip on its own after clearing to black, then reads the pixel at x 100
			// and half the trunk's height. Any non-zero colour channel means the strip was drawn.
			LayerBackground strip = new LayerBackground(0, 0);
			strip.addActor(Assets.sprTrunk, 0);
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			strip.draw();
			strip.dispose();
			return ScreenUtils.getFrameBufferPixels(100, (int) Assets.sprTrunk.getHeight() / 2, 1, 1, false);
		});
		assertTrue(pixel[0] != 0 || pixel[1] != 0 || pixel[2] != 0);
	}

	@Test
	public void leftCtrlPausesAStageAndExitReturnsToTheShop() {
		Game stage = (Game) open(Screens.GAME);
		// Left Ctrl pauses the stage. Continue resumes it and takes the exit button off the stage;
		// pausing again brings exit back, and exit leads to the shop.
		run(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.CONTROL_LEFT));
		assertTrue(stage.isTotalPause);
		click(stage.ui.btnContinue);
		assertFalse(stage.isTotalPause);
		assertNull(stage.ui.btnExit.getStage());
		run(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.CONTROL_LEFT));
		click(stage.ui.btnExit);
		waitFor(Screens.BUYMENU);
	}

	@Test
	public void buyTakesAPriceEqualToTheScoreAndRefusesWhatTheScoreCannotPay() {
		// A score of 400 pays for upgrade 5 exactly and adds one grenade (1 + 1 = 2, saved). The
		// second buy is refused because the score is now 0.
		run(() -> Config.score = 400);
		Menu shop = (Menu) open(Screens.BUYMENU);
		click(shop.arrayUpgrade.get(5));
		click(shop.btnBuy);
		assertEquals(0, Config.score);
		assertEquals(2, Config.granades);
		assertEquals(2, savedInt("GRANADES"));
		click(shop.btnBuy);
		assertEquals(0, Config.score);
		assertEquals(2, Config.granades);
		assertEquals("0", call(() -> shop.lblScore.getText().toString()));
	}

	@Test
	public void repairIsCappedAtFullHealth() {
		// From 900 health, the repair costs the whole default score of 100 and stops at 1000.
		run(() -> Config.actualHealth = 900);
		save();
		Menu shop = (Menu) open(Screens.BUYMENU);
		click(shop.arrayUpgrade.get(1));
		click(shop.btnBuy);
		assertEquals(1000, savedInt("ACTUALHEALTH"));
		assertEquals(0, Config.score);
	}

	@Test
	public void aBoughtGunIsEquippedAndAnOwnedOneShowsEquipUntilTheTabChanges() {
		// 700 points buy the second gun, which is equipped and saved as "UZI". Selecting the owned
		// first gun shows Equip, and changing tabs hides it and clears the selection.
		run(() -> Config.score = 700);
		Menu shop = (Menu) open(Screens.BUYMENU);
		click(shop.btnBuyGuns);
		click(shop.arrayGuns.get(1));
		click(shop.btnBuy);
		assertTrue(Config.isUZI);
		assertEquals("UZI", call(() -> Config.preferences.getString("actualWeapon")));
		assertTrue(call(() -> shows(shop.btnBuyGuns, "UZI")));
		click(shop.arrayGuns.get(0));
		assertTrue(shop.btnEquip.isVisible());
		click(shop.btnEquip);
		assertEquals(Config.weapon.SVD, Config.actualWeapon);
		click(shop.btnBuyTurret);
		assertFalse(shop.btnEquip.isVisible());
		assertNull(shop.selected);
	}

	@Test
	public void aTurretBoughtInTheShopFiresOnTheStage() {
		// The first turret is GUN. After Play, it must kill something within 30 seconds without
		// any input.
		run(() -> Config.score = 5000);
		Menu shop = (Menu) open(Screens.BUYMENU);
		click(shop.btnBuyTurret);
		click(shop.arrayTurret.get(0));
		click(shop.btnBuy);
		assertEquals(Config.turretType.GUN, Config.turret);
		assertTrue(shop.imgTurretGun.isVisible());
		click(shop.btnPlay);
		Game stage = (Game) waitFor(Screens.GAME);
		waitUntil("a turret kill", 30, () -> stage.gameEngine.cantKilled > 0);
	}

	@Test
	public void theShopPollsEarningsEachSecondAndCreditsThem() {
		// The offer wall goes to the host, and the shop keeps asking for earnings. A credit of 25
		// is saved as 125, reported back to the host as spent, and shown in the score label.
		Menu shop = (Menu) open(Screens.BUYMENU);
		click(shop.imgGetFree);
		assertTrue(calls.contains("showOfferWall"));
		waitUntil("two polls", 5, () -> calls.stream().filter("askForTapJoyPoints"::equals).count() >= 2);
		run(() -> game.addTapJoyMoney(25));
		assertEquals(125, savedInt("SCORE"));
		assertTrue(calls.contains("spentTapPoints 25"));
		waitUntil("the score shown", 5, () -> shop.lblScore.getText().toString().equals("125"));
		click(shop.btnBack);
		waitFor(Screens.MENU);
	}

	@Test
	public void earningsAreAskedOneRequestAtATime() {
		run(() -> {
			// Adding 0 and then spending leaves nothing pending. Two checks in a row send one
			// request. -5 is ignored and the score stays 100. A credit of 10 is reported as spent
			// and raises the score to 110, and the check that follows sends no new request.
			game.addTapJoyMoney(0);
			game.spendedTapJoyMoney();
			calls.clear();
			game.checkForTapJoyEarnings();
			game.checkForTapJoyEarnings();
			assertEquals(1, calls.size());
			game.addTapJoyMoney(-5);
			assertEquals(100, Config.score);
			game.addTapJoyMoney(10);
			game.checkForTapJoyEarnings();
			assertEquals(asList("askForTapJoyPoints", "spentTapPoints 10"), calls);
		});
		assertEquals(110, Config.score);
	}

	@Test
	public void backLeavesEachScreenForItsParent() {
		// Back from a stage goes to the shop, from the help to the shop, from the shop to the
		// menu, and from the menu to the host's onExit.
		run(() -> game.setActualScreen(Screens.GAME));
		run(() -> game.BackScreen());
		assertEquals(Screens.BUYMENU, game.actualScreen);
		Screen help = open(Screens.HELPGAME);
		run(() -> game.BackScreen(help.stage));
		waitFor(Screens.BUYMENU);
		run(() -> game.BackScreen(game.refToScreenActual.stage));
		waitFor(Screens.MENU);
		run(() -> game.BackScreen());
		assertTrue(calls.contains("onExit"));
	}

	@Test
	public void configSavesLoadsAndWipesTheProgress() {
		// A save and load round trip restores every field that was cleared. After a wipe and a
		// load, the defaults are score 100, health 1000, level 1, one oil, the SVD with no turret,
		// and vibration off. With sounds off, playSound returns -1.
		run(() -> {
			Config.score = 321;
			Config.granades = 4;
			Config.extraAmu = 0.2f;
			Config.isM60 = true;
			Config.actualWeapon = Config.weapon.M60;
			Config.turret = Config.turretType.LASER;
			Config.save();
			Config.score = 0;
			Config.isM60 = false;
			Config.turret = null;
			Config.load();
			assertEquals(321, Config.score);
			assertEquals(4, Config.granades);
			assertEquals(0.2f, Config.extraAmu, 0);
			assertTrue(Config.isM60);
			assertEquals(Config.weapon.M60, Config.actualWeapon);
			assertEquals(Config.turretType.LASER, Config.turret);
			Config.deleteData();
			Config.preferences.clear();
			Config.load();
			assertEquals(100, Config.score);
			assertEquals(1000, Config.actualHealth);
			assertEquals(1, Config.currentLevel);
			assertEquals(1, Config.oil);
			assertEquals(Config.weapon.SVD, Config.actualWeapon);
			assertNull(Config.turret);
			assertTrue(Config.isSVD);
			assertFalse(Config.getBooleanSetting("VIBRATE"));
			Config.playSounds = false;
			assertEquals(-1, Config.playSound(Assets.sndBtnClick));
		});
	}
}
