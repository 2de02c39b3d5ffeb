/*
 * Shows the startup loading screen while Assets.manager loads in the background, then hands
 * control to the game once loading is complete. The constructor builds a stage holding a
 * background image and two bars, a red empty bar with a green progress bar on top. Each render
 * call advances the manager by one step and stretches the green bar to the fraction loaded. When
 * progress first reaches 1, the game's resources and follow-up calls run once and the next screen
 * is requested.
 */
package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;

public class Loading extends Screen {
	Sprite spr;
	public boolean loaded;
	Image imgEmptyBar;
	Image imgProgressBar;
	
	/**
	 * Passes false for isTransition, so the stage made by the base class gets no fade-in; that
	 * stage is then replaced below by one sized for the screen.
	 */
	public Loading(MyGame app) {
		super(app, false);
		
		imgEmptyBar = new Image(new Texture(Gdx.files.internal("data/energyBarRed.png")));
		imgProgressBar = new Image(new Texture(Gdx.files.internal("data/energyBarGreen.png")));
		// Both bars are widened to three times their texture width, so a 100-pixel texture becomes
		// a 300-pixel bar.
		imgEmptyBar.setWidth(imgEmptyBar.getWidth() * 3);
		imgProgressBar.setWidth(imgProgressBar.getWidth() * 3);
		imgProgressBar.setOriginX(10);
		// Starts at zero width; render sets the scale to the loading fraction, so at 0.5 the green
		// bar covers half of the red one.
		imgProgressBar.setScaleX(0);
		
		// Screens narrower than 1280 pixels get an 800x480 stage with the low-resolution
		// background. Wider screens get 1280x720, and the bar is centred on x=285 or x=450
		// respectively.
		if(Gdx.graphics.getWidth() < 1280){
			stage = new Stage(800, 480, false);
			spr = new Sprite(new Texture(Gdx.files.internal("data/loadingLow.jpg")));
			imgEmptyBar.setPosition(285 - imgEmptyBar.getWidth()/2, imgEmptyBar.getHeight()*5);
			imgProgressBar.setPosition(imgEmptyBar.getX(), imgEmptyBar.getY());
		}else{
			stage = new Stage(1280, 720, false);
			spr = new Sprite(new Texture(Gdx.files.internal("data/loading.jpg")));
			imgEmptyBar.setPosition(450 - imgEmptyBar.getWidth()/2, imgEmptyBar.getHeight()*5);
			imgProgressBar.setPosition(imgEmptyBar.getX(), imgEmptyBar.getY());
		}
		
		// Actors are drawn in the order added, so the progress bar sits above the empty bar and
		// both sit above the background.
		stage.addActor(new Image(spr));
		stage.addActor(imgEmptyBar);
		stage.addActor(imgProgressBar);

		Config.load();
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
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		float delta = Gdx.graphics.getDeltaTime();

		// Each call loads a further step; the progress read after it ranges from 0 to 1.
		Assets.manager.update();

		imgProgressBar.setScaleX(Assets.manager.getProgress());
		
		Gdx.app.log("progress", Assets.manager.getProgress()+"");

		// The loaded flag makes this hand-off run only once, even though progress stays at 1 on
		// every later frame.
		if (Assets.manager.getProgress() >= 1 && !loaded) {
			this.loaded = true;
			game.assets.setResources();
			game.checkForTapJoyEarnings();
			game.activityHandler.askA();
			game.activityHandler.showL();
			game.NextScreen();
		}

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
