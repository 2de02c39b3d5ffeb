package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.dalroza.MyGame;
import com.dalroza.desktop.DesktopActivityHandler;
import com.dalroza.desktop.DesktopLauncher;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * The game started once per test JVM as the launcher starts it, with the stand-in handler, whose
 * calls are recorded. Exit is recorded and does not end the application.
 */
class DesktopGame {
	static final List<String> calls = new CopyOnWriteArrayList<String>();
	static MyGame game;

	static synchronized MyGame start(String... launcherArguments) {
		if (game == null) {
			game = new MyGame("dalroza-test", new DesktopActivityHandler() {
				public void askA() { calls.add("askA"); }
				public void showL() { calls.add("showL"); }
				public void showOfferWall() { calls.add("showOfferWall"); }
				public void onMoreGamesClick() { calls.add("onMoreGamesClick"); }
				public void onExit() { calls.add("onExit"); }
				public void askForTapJoyPoints() { calls.add("askForTapJoyPoints"); super.askForTapJoyPoints(); }
				public void spentTapPoints(int amount) { calls.add("spentTapPoints " + amount); super.spentTapPoints(amount); }
			});
			new LwjglApplication(game, DesktopLauncher.configuration(launcherArguments));
			waitFor(MyGame.Screens.MENU);
		}
		return game;
	}

	/** Runs on the render thread and waits for the result. */
	static <T> T call(Callable<T> job) {
		FutureTask<T> task = new FutureTask<T>(job);
		Gdx.app.postRunnable(task);
		try {
			return task.get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void run(final Runnable job) {
		call(new Callable<Object>() {
			public Object call() {
				job.run();
				return null;
			}
		});
	}

	static void waitUntil(String what, float seconds, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (System.currentTimeMillis() < end) {
			if (call(condition)) return;
			sleep(50);
		}
		throw new AssertionError("Timed out waiting for " + what);
	}

	static Screen waitFor(final MyGame.Screens screen) {
		waitUntil("screen " + screen, 30, new Callable<Boolean>() {
			public Boolean call() {
				return game != null && game.actualScreen == screen && game.refToScreenActual.stage.getRoot().getColor().a == 1;
			}
		});
		return game.refToScreenActual;
	}

	/** Opens a screen at once and waits for its fade-in. */
	static Screen open(final MyGame.Screens screen) {
		run(new Runnable() {
			public void run() {
				game.setActualScreen(screen);
			}
		});
		return waitFor(screen);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A touch and release at a window point, y down, through the screen's input. */
	static void tap(final int x, final int y) {
		run(new Runnable() {
			public void run() {
				Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
				Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
			}
		});
	}

	/** Taps the middle of an actor, scrolling its list to it first (shown at the next frame). */
	static void click(final Actor actor) {
		run(new Runnable() {
			public void run() {
				assertTrue(actor + " is hidden", actor.isVisible());
				for (Actor a = actor.getParent(); a != null; a = a.getParent())
					if (a instanceof ScrollPane) {
						((ScrollPane) a).scrollToCenter(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
						((ScrollPane) a).updateVisualScroll();
					}
			}
		});
		final Vector2 point = call(new Callable<Vector2>() {
			public Vector2 call() {
				Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
				return actor.getStage().stageToScreenCoordinates(p);
			}
		});
		tap((int) point.x, (int) point.y);
	}
}
