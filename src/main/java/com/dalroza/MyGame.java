/*
 * Drives the game's screen flow as a libGDX application listener. It holds one current screen,
 * forwards each render call to it, and replaces it with a freshly built screen on every
 * transition. NextScreen and BackScreen map the current Screens value to a target and call
 * setActualScreen, which switches either at once or after fading a stage out. Settings are loaded
 * lazily before the first screen is built. Two flags pace earned-point queries and spend
 * confirmations with the activity handler.
 */
package com.dalroza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalroza.engine.IActivityHandler;
import com.dalroza.screens.DeletePlay;
import com.dalroza.screens.Game;
import com.dalroza.screens.Help;
import com.dalroza.screens.Help2;
import com.dalroza.screens.Loading;
import com.dalroza.screens.MainMenu;
import com.dalroza.screens.Menu;
import com.dalroza.screens.Screen;

/**
 * Class used to handle the main game "flow". All the screens are stored here
 * and the actual one is kept to forward rendering to it.
 * 
 */

public class MyGame implements ApplicationListener {
	public enum Screens {
		LOADING, MENU, GAME, BUYMENU, DELETE, HELPMENU, HELPGAME
	};

	/**
	 * Set by every constructor call, so it refers to the most recently constructed game.
	 */
	public static MyGame instance;
	public Assets assets;
	// Actual Screen to handle the game's "flow"
	public Screens actualScreen;
	private Loading loading;
	private MainMenu menu;
	private Menu buyMenu;
	private Game game;
	private Help2 helpMenu;
	private Help helpGame;
	private DeletePlay deleteMenu;
	/**
	 * Together with spendRequested, keeps at most one points query in flight, and blocks new
	 * queries while a spend awaits confirmation.
	 */
	boolean tapJoyRequested = false;
	boolean spendRequested = false;
	/*
	 * This variable is used to get() to the actual screen, cast it to Screen
	 * and call the drawing methods of the actual screen. We use polymorph to
	 * this method
	 */
	public Screen refToScreenActual;
	public IActivityHandler activityHandler;
	private String preferencesFileName;

	public MyGame(String preferencesFileName, IActivityHandler activityHandler) {
		instance = this;
		this.activityHandler = activityHandler;
		this.preferencesFileName = preferencesFileName;
	}

	/**
	 * Settings load before the loading screen is built, and that screen becomes the render target
	 * before assets start loading, so render has a screen from the first frame.
	 */
	public void create() {
		if (Config.preferences == null)
			Config.LoadConfig(this.preferencesFileName);
		setActualScreen(Screens.LOADING);
		assets = new Assets();
		assets.load();
	}

	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		refToScreenActual.render();
	}

	@Override
	public void pause() {
		// Pause and resume both trigger the earnings check; its flags turn a repeated call into a
		// no-op while a request is pending.
		checkForTapJoyEarnings();
	}

	@Override
	public void resume() {
		checkForTapJoyEarnings();
	}

	@Override
	public void dispose() {
		Assets.dispose();
	}

	/**
	 * Returns true whenever the game screen is current, pausing it only if it is not already
	 * totally paused; on any other screen it returns false and does nothing.
	 */
	public boolean setPause() {
		if (actualScreen == Screens.GAME) {
			if (!((Game) refToScreenActual).isTotalPause) {
				((Game) refToScreenActual).setTotalPause();

			}
			return true;
		} else
			return false;

	}

	/**
	 * Forward transition without a fade. HELPMENU and HELPGAME have no case here and fall to
	 * default, so on those screens this does nothing, unlike the stage overload.
	 */
	public void NextScreen() {
		switch (this.actualScreen) {
		case LOADING:
			this.setActualScreen(Screens.MENU);
			break;
		case MENU:
			this.setActualScreen(Screens.BUYMENU);
			break;
		case GAME:
			this.setActualScreen(Screens.BUYMENU);
			break;
		case BUYMENU:
			this.setActualScreen(Screens.GAME);
			break;
		case DELETE:
			this.setActualScreen(Screens.HELPGAME);
			break;
		default:
			break;
		}
	}

	public void NextScreen(Stage stage) {
		switch (this.actualScreen) {
		case LOADING:
			this.setActualScreen(Screens.MENU, stage);
			break;
		case MENU:
			this.setActualScreen(Screens.BUYMENU, stage);
			break;
		case GAME:
			this.setActualScreen(Screens.BUYMENU, stage);
			break;
		case BUYMENU:
			this.setActualScreen(Screens.GAME, stage);
			break;
		case DELETE:
			this.setActualScreen(Screens.HELPGAME, stage);
			break;
		case HELPMENU:
			this.setActualScreen(Screens.BUYMENU, stage);
			break;
		case HELPGAME:
			this.setActualScreen(Screens.GAME, stage);
			break;
		default:
			break;
		}
	}

	/**
	 * From MENU this asks the activity handler to exit instead of switching. LOADING is ignored,
	 * and the help screens have no case here, unlike the stage overload.
	 */
	public void BackScreen() {
		switch (this.actualScreen) {
		case LOADING:
			break;
		case MENU:
			activityHandler.onExit();
			break;
		case GAME:
			this.setActualScreen(Screens.BUYMENU);
			break;
		case BUYMENU:
			this.setActualScreen(Screens.MENU);
			break;
		case DELETE:
			this.setActualScreen(Screens.MENU);
			break;
		default:
			break;
		}
	}

	public void BackScreen(Stage stage) {
		System.out.println(this.actualScreen);
		switch (this.actualScreen) {
		case LOADING:
			break;
		case MENU:
			activityHandler.onExit();
			break;
		case GAME:
			this.setActualScreen(Screens.BUYMENU, stage);
			break;
		case BUYMENU:
			this.setActualScreen(Screens.MENU, stage);
			break;
		case DELETE:
			this.setActualScreen(Screens.MENU, stage);
			break;
		case HELPMENU:
			this.setActualScreen(Screens.MENU, stage);
			break;
		case HELPGAME:
			this.setActualScreen(Screens.BUYMENU, stage);
			break;
		default:
			break;
		}
	}

	/**
	 * The switch runs only when the stage's fade-out finishes. Until then actualScreen keeps the
	 * old value, so NextScreen or BackScreen calls made during the fade act on the old screen.
	 * Every screen is built with true here, whereas the immediate overload passes false for MENU.
	 */
	public void setActualScreen(final Screens actualScreen, final Stage stage) {
		// Fade out the current stage, then switch to the new screen
		stage.addAction(Actions.sequence(Actions.fadeOut(Config.timeBetwenScreens), Actions.run(new Runnable() {
			public void run() {
				MyGame.this.actualScreen = actualScreen;
				System.out.println(actualScreen);

				switch (actualScreen) {
				case LOADING:
					loading = new Loading(MyGame.this);
					Gdx.input.setInputProcessor(loading);
					refToScreenActual = loading;
					break;
				case MENU:
					menu = new MainMenu(MyGame.this, true);
					Gdx.input.setInputProcessor(menu);
					refToScreenActual = menu;
					break;
				case GAME:
					game = new Game(MyGame.this, true);
					Gdx.input.setInputProcessor(game);
					refToScreenActual = game;
					break;
				case BUYMENU:
					buyMenu = new Menu(MyGame.this, true);
					Gdx.input.setInputProcessor(buyMenu);
					refToScreenActual = buyMenu;
					break;
				case DELETE:
					deleteMenu = new DeletePlay(MyGame.this, true);
					Gdx.input.setInputProcessor(deleteMenu);
					refToScreenActual = deleteMenu;
					break;
				case HELPMENU:
					helpMenu = new Help2(MyGame.this, true);
					Gdx.input.setInputProcessor(helpMenu);
					refToScreenActual = helpMenu;
					break;
				case HELPGAME:
					helpGame = new Help(MyGame.this, true);
					Gdx.input.setInputProcessor(helpGame);
					refToScreenActual = helpGame;
					break;
				default:
					break;
				}
			}
		})));
	}

	/**
	 * Switches immediately: the input processor and the render reference move to a newly built
	 * screen within this call.
	 */
	public void setActualScreen(Screens actualScreen) {
		this.actualScreen = actualScreen;

		switch (actualScreen) {
		case LOADING:
			loading = new Loading(this);
			Gdx.input.setInputProcessor(loading);
			refToScreenActual = loading;
			break;
		case MENU:
			menu = new MainMenu(this, false);
			Gdx.input.setInputProcessor(menu);
			refToScreenActual = menu;
			break;
		case GAME:
			game = new Game(this, true);
			Gdx.input.setInputProcessor(game);
			refToScreenActual = game;
			break;
		case BUYMENU:
			buyMenu = new Menu(this, true);
			Gdx.input.setInputProcessor(buyMenu);
			refToScreenActual = buyMenu;
			break;
		case DELETE:
			deleteMenu = new DeletePlay(this, true);
			Gdx.input.setInputProcessor(deleteMenu);
			refToScreenActual = deleteMenu;
			break;
		case HELPMENU:
			helpMenu = new Help2(this, true);
			Gdx.input.setInputProcessor(helpMenu);
			refToScreenActual = helpMenu;
			break;
		case HELPGAME:
			helpGame = new Help(this, true);
			Gdx.input.setInputProcessor(helpGame);
			refToScreenActual = helpGame;
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the settings file if Config.preferences is still null, then returns that shared
	 * object.
	 */
	public Preferences getPref() {
		if (Config.preferences == null)
			Config.LoadConfig(this.preferencesFileName);
		return Config.preferences;
	}

	/**
	 * Skips the query when one is already pending or when granted points are still being spent.
	 * The request flag stays set until addTapJoyMoney answers.
	 */
	public void checkForTapJoyEarnings() {
		if (!spendRequested && !tapJoyRequested) {
			activityHandler.askForTapJoyPoints();
			tapJoyRequested = true;
		}
	}

	/**
	 * Clears the pending-query flag. For a positive total it adds the points to the score,
	 * persists the score, and asks the handler to spend the same points, blocking further queries
	 * until spendedTapJoyMoney is called. Example: a score of 100 and a pointTotal of 25 give a
	 * stored score of 125; a total of 0 only clears the flag.
	 */
	public void addTapJoyMoney(int pointTotal) {
		tapJoyRequested = false;
		if (pointTotal > 0) {
			Config.score += pointTotal;
			Config.setIntegerSetting(Config.enumIntegerSettings.SCORE, Config.score);
			spendRequested = true;
			activityHandler.spentTapPoints(pointTotal);
		}
	}

	public void spendedTapJoyMoney() {
		spendRequested = false;
	}

}
