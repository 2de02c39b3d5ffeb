/*
 * Builds the main menu: background, title, a coin icon with the saved score, and buttons for new
 * game, more games and exit. Music is started and Config reloaded on construction. When
 * Config.isPlaying is set, a continue button is added at 40% of the height and the other buttons
 * move down one slot. Render runs the base class camera logic before the stage so screen shakes
 * apply here.
 */
package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;

public class MainMenu extends Screen {
	Image imgTitle;
	Image imgCoin;
	Label lblScore;
	Image imgBackground;
	Image imgBackground2;
	ImageButton btnNewGame;
	ImageButton btnMoreGames;
	ImageButton btnExit;
	ImageButton btnContinue;

	public MainMenu(final MyGame app, boolean isTransition) {
		super(app, isTransition);
		Config.playMusic(Assets.mscGame);
		Config.load();

		imgTitle = new Image(Assets.sprTitle);
		imgTitle.setPosition(
				Config.screenWidth / 2 - imgTitle.getWidth() / 2, Config.screenHeight * 0.65f);
		imgCoin = new Image(Assets.sprCoin);
		// The score text is read once at construction and is not refreshed while this screen stays
		// open.
		lblScore = new Label(Config.score + "", Assets.styleKaliberr);

		// Places the coin one coin-width from the left and 1.3 coin-heights up. The label sits 1.2
		// coin-widths right of the coin's left edge and is centred vertically on it. For example,
		// a 40x40 coin lands at (40, 52) and the label x at 88.
		imgCoin.setPosition(imgCoin.getWidth(), imgCoin.getHeight() * 1.3f);
		lblScore.setPosition(imgCoin.getWidth() * 1.2f + imgCoin.getX(),
				(imgCoin.getHeight() / 2) - (lblScore.getHeight() / 2)
						+ imgCoin.getY());

		imgBackground = new Image(Assets.sprBackgroundStore);
		imgBackground2 = new Image(Assets.sprBackground);

		// On screens under 1280 wide, the second background is inset by 2% and 5% of the screen
		// height on x and y; at 480 high that is 9.6 and 24.
		if (Config.screenWidth < 1280) {
			imgBackground2.setX(Config.screenHeight * 0.02f);
			imgBackground2.setY(Config.screenHeight * 0.05f);
		}

		stage.addActor(imgBackground);
		stage.addActor(imgBackground2);

		btnNewGame = new ImageButton(new SpriteDrawable(Assets.sprBtnNewGame),
				new SpriteDrawable(Assets.sprBtnNewGameTouched));
		btnNewGame.setPosition(
				Config.screenWidth / 2 - btnNewGame.getWidth() / 2, Config.screenHeight * 0.55f);
		btnNewGame.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				// With a game in progress, New Game goes to the DELETE screen. Otherwise it marks
				// a game as started and goes to the HELPGAME screen.
				if (Config.isPlaying)
					game.setActualScreen(MyGame.Screens.DELETE, stage);
				else {
					Config.isPlaying = true;
					game.setActualScreen(MyGame.Screens.HELPGAME, stage);
				}

				super.clicked(event, x, y);
			}

		});

		btnMoreGames = new ImageButton(new SpriteDrawable(
				Assets.sprBtnMoreGames), new SpriteDrawable(
				Assets.sprBtnMoreGamesTouched));
		btnMoreGames.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				game.activityHandler.onMoreGamesClick();
				super.clicked(event, x, y);
			}

		});

		btnExit = new ImageButton(new SpriteDrawable(Assets.sprBtnExit),
				new SpriteDrawable(Assets.sprBtnExitTouched));
		btnExit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				app.BackScreen();
				super.clicked(event, x, y);
			}

		});

		if (Config.isPlaying) {
			btnContinue = new ImageButton(new SpriteDrawable(
					Assets.sprBtnContinue), new SpriteDrawable(
					Assets.sprBtnContinueTouch));
			// Every button is centred using btnNewGame's width, so the column lines up only while
			// all buttons share that width.
			btnContinue.setPosition(Config.screenWidth / 2 - btnNewGame.getWidth()
					/ 2, Config.screenHeight * 0.4f);
			btnContinue.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Config.playSound(Assets.sndBtnClick);
					// Reloads Config before moving on so the next screen starts from the stored
					// values.
					Config.load();
					app.NextScreen(stage);
					super.clicked(event, x, y);
				}

			});
			btnMoreGames.setPosition(Config.screenWidth / 2 - btnNewGame.getWidth()
					/ 2, Config.screenHeight * 0.25f);
			btnExit.setPosition(Config.screenWidth / 2 - btnNewGame.getWidth()
					/ 2, Config.screenHeight * 0.1f);
			
			stage.addActor(btnContinue);

		}else {			
			btnMoreGames.setPosition(Config.screenWidth / 2 - btnNewGame.getWidth()
					/ 2, Config.screenHeight * 0.4f);
			btnExit.setPosition(Config.screenWidth / 2 - btnNewGame.getWidth()
					/ 2, Config.screenHeight * 0.25f);			
		}
		// Add order sets the drawing order: backgrounds at the bottom, then title and buttons,
		// with score label and coin last on top.
		stage.addActor(imgTitle);
		
		stage.addActor(btnNewGame);		
		stage.addActor(btnMoreGames);
		stage.addActor(btnExit);

		stage.addActor(lblScore);
		stage.addActor(imgCoin);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return stage.touchUp(x, y, pointer, button);
	}

	@Override
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();
		// No clear colour is set here, so the last colour set on the GL context is used.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		float delta = Gdx.graphics.getDeltaTime();

		// Runs the base class camera step, applying any active shake before the stage draws.
		super.act(delta);

		stage.act(delta);
		stage.draw();
	}

	

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

}
