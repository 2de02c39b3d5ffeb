package com.dalroza.desktop;

import com.badlogic.gdx.Gdx;
import com.dalroza.MyGame;
import com.dalroza.engine.IActivityHandler;

/**
 * Stand-in for the Android host's services (vibrator, ad networks, offer wall, store pages),
 * which a desktop has not: each logs one line. The offer wall's balance is always empty, and is
 * answered on the next frame, as the host answers after its request returns.
 */
public class DesktopActivityHandler implements IActivityHandler {

	public void vibrate(long milliseconds) {
		Gdx.app.log("handler", "vibrate " + milliseconds);
	}

	public void askA() {
		Gdx.app.log("handler", "askA");
	}

	public void askForTapJoyPoints() {
		Gdx.app.log("handler", "askForTapJoyPoints");
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				MyGame.instance.addTapJoyMoney(0);
			}
		});
	}

	public void showOfferWall() {
		Gdx.app.log("handler", "showOfferWall");
	}

	public void showL() {
		Gdx.app.log("handler", "showL");
	}

	public void showSmart() {
		Gdx.app.log("handler", "showSmart");
	}

	public void onExit() {
		Gdx.app.log("handler", "onExit");
		Gdx.app.exit();
	}

	public void onRateClick() {
		Gdx.app.log("handler", "onRateClick");
	}

	public void onMoreGamesClick() {
		Gdx.app.log("handler", "onMoreGamesClick");
	}

	public void spentTapPoints(int amount) {
		Gdx.app.log("handler", "spentTapPoints " + amount);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				MyGame.instance.spendedTapJoyMoney();
			}
		});
	}
}
