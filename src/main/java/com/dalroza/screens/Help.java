/*
 * Tutorial screen that shows five help labels over one background, one at a time. Only the first
 * label is on the stage at the start, and each touch release removes the current label and adds
 * the next. After the last label the next screen opens. render only acts and draws the stage.
 */
package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;

public class Help extends Screen{
     
    Image imgBackground;          
    
    Array <Image> tags;
    Image imgAux;    
    /**
     * Index of the label on screen; it starts at 0, and reaching tags.size means the tutorial is
     * done.
     */
    int pos;
	public Help(MyGame app, boolean istransition) 
	{
        super(app,true,istransition);  
        imgBackground = new Image(Assets.sprHelpBack1);        
        
        stage.addActor(imgBackground); 
        //Help labels, shown one per touch
        tags=new Array <Image>();
        // Positions are fractions of the screen size, some offset by the label's own height, so
        // they scale with the resolution.
        imgAux=new Image(Assets.sprHelpLabelShot);
        imgAux.setPosition(Config.screenWidth*.03f, Config.screenHeight/2+imgAux.getHeight()*.0f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelScore);
        imgAux.setPosition(Config.screenWidth*.3f, Config.screenHeight*.41f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelRecharge);
        imgAux.setPosition(Config.screenWidth*.45f, Config.screenHeight/2+imgAux.getHeight()*.7f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelGrenade);
        imgAux.setPosition(Config.screenWidth*.63f, Config.screenHeight*.2f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelOil);
        imgAux.setPosition(Config.screenWidth*.5f, Config.screenHeight*.035f);
        tags.add(imgAux);
        stage.addActor(tags.get(0));                  
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		// Presses go to the stage unchanged; the label only advances on release.
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		// pos is the index of the label on screen. Once it passes the last of the five labels, the
		// next screen opens instead, and taps during its fade change nothing.
		if (pos>=tags.size) return stage.touchUp(x, y, pointer, button);
		tags.get(pos).remove();
		pos++;
		if (pos<tags.size)
			stage.addActor(tags.get(pos));
		else
			game.NextScreen(stage);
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
		// Drags go to the stage; key, scroll and mouse-move handlers return false as unhandled.
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public boolean mouseMoved(int x, int y) 
	{
		return false;
	}

}
