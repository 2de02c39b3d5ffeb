/*
 * Confirmation screen shown before a new game. Yes wipes saved progress, marks play as active and
 * moves to the next screen; No returns to the menu. The constructor builds every element as a
 * scene2d actor on the stage. render draws the stage, and touch events are forwarded to it.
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

public class DeletePlay extends Screen{
    Image imgBackground2;
    Image imgBackground;
    Image imgTitle;
    Label lblTitle;
    ImageButton yes;
    ImageButton no;
    
	public DeletePlay(MyGame app, boolean istransition) 
	{
		super(app,true,istransition);
		
		imgBackground = new Image(Assets.sprBackgroundStore);
		
        imgBackground2 = new Image(Assets.sprBackground);
    	// Below 1280 pixels wide, the second background is offset by fractions of the screen
    	// height on both axes; for example, a height of 720 gives y 36 and x 14.4.
    	if (Config.screenWidth < 1280)
    	{
			imgBackground2.setY(Config.screenHeight * 0.05f);
			imgBackground2.setX(Config.screenHeight * 0.02f); 
    	}
        
    	imgTitle = new Image(Assets.sprTitle);
    	// Half the screen width minus half the actor's width centres it horizontally; the label
    	// and both buttons use the same pattern.
    	imgTitle.setPosition(Config.screenWidth / 2 - imgTitle.getWidth() / 2, Config.screenHeight * 0.65f);
    	
        lblTitle = new Label("If you start a new game all your previous data will be deleted."
                   +"\n                    Do you want to continue?", Assets.styleKaliberr);
        lblTitle.setPosition(Config.screenWidth / 2 - lblTitle.getWidth() / 2, Config.screenHeight * 0.55f);

        yes = new ImageButton(new SpriteDrawable(Assets.sprYes),new SpriteDrawable(Assets.sprYesTouch));
        yes.setPosition(Config.screenWidth / 2 - yes.getWidth() / 2, Config.screenHeight * 0.35f);
		yes.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				// deleteData runs first, so the following load and save act on the wiped state
				// before the next screen opens.
				Config.deleteData();
                Config.load();
                Config.save();
				Config.isPlaying=true;
				app.NextScreen(stage);
				super.clicked(event, x, y);
			}
		});
		
        no = new ImageButton(new SpriteDrawable(Assets.sprNo),new SpriteDrawable(Assets.sprNoTouch));
        no.setPosition(Config.screenWidth / 2 - no.getWidth() / 2, Config.screenHeight * 0.15f);
		no.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				// Leaves through setActualScreen with MENU instead of NextScreen, and no Config
				// call is made, so saved progress is untouched.
				game.setActualScreen(MyGame.Screens.MENU,stage);
				super.clicked(event, x, y);
			}
		});

        // Actors draw in the order they are added, so the two backgrounds go first and sit behind
        // the text and buttons.
        stage.addActor(imgBackground);
        stage.addActor(imgBackground2);
    	stage.addActor(imgTitle);          
        stage.addActor(lblTitle);         
        stage.addActor(yes);
        stage.addActor(no);        
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		// Touches go straight to the stage so the button listeners fire; key, scroll and
		// mouse-move handlers return false as unhandled.
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		return stage.touchUp(x, y, pointer, button);
	}

	@Override
	public void render() 
	{
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		float deltaTime = Gdx.graphics.getDeltaTime();			
	    
		super.act(deltaTime);
		stage.act(deltaTime);
		stage.draw();
	}

	@Override
	public boolean keyDown(int keycode) 
	{		
		return false;
	}

	@Override
	public boolean keyTyped(char character) 
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) 
	{
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public boolean mouseMoved(int x, int y) 
	{
		return false;
	}

}
