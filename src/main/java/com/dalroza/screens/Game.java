/*
 * Gameplay screen: a GameEngine holds the world and the player's gun, and a UI actor on the stage
 * shows the interface. Touches go to the stage first and fire or aim the gun only when the stage
 * did not take them and play is active. render updates the engine, checks for a shake gesture, and
 * draws the engine under the stage. gameOver and nextStage save progress and set the flags that
 * let later touches leave the screen.
 */
package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;
import com.dalroza.game.GameEngine;
import com.dalroza.game.UI;

public class Game extends Screen{
	Vector2 vec;
        
	public UI ui;

    /**
     * ant holds the previous frame's accelerometer Z, and acumDelta the time since cont was last
     * reset.
     */
    float ant = 8, acumDelta = 0;
    public  boolean isPause, isGameOver, isFinishStage, canPassLevel;	
    public GameEngine gameEngine;    
    public boolean isTotalPause;
    public  float cont=0;    
  	public MyGame game;
	/**
	 * Counts touches made after a stage ends while canPassLevel is set; touchUp needs more than
	 * one before it leaves.
	 */
	int cantTouch;
	
	public Game(MyGame app,boolean isTrasnsition) 
	{
		super(app,isTrasnsition);

		game=app;
		this.gameEngine = new GameEngine(this);
        //Game GUI
        ui = new UI(this);
      
        stage.addActor(ui);		
    }

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		boolean rta = stage.touchDown(x, y, pointer, button);
		if ((isFinishStage)||(isGameOver))
			//Allow to continue
			if (canPassLevel) cantTouch++;
			else ui.finishStatic();
		
			  
		if (!rta&&!isGameOver&&!isPause&&!isTotalPause)
		{
			vec = gameEngine.playerGun.getStage().screenToStageCoordinates(new Vector2(x, y));
			gameEngine.playerGun.shoot(vec.x, vec.y);
		}
		return rta;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		// Needs at least two counted touches; levels above 2 go to the next screen and earlier
		// ones to the help menu.
		if (isFinishStage&&cantTouch>1){			
			Config.lastScore=0;
			if (Config.currentLevel>2)
                                game.NextScreen(stage);
                        else
                                game.setActualScreen(MyGame.Screens.HELPMENU, stage);
		}
		if (!isGameOver){
                    if (!isPause&&!isTotalPause)
                        gameEngine.playerGun.stopShooting();
		}
		else
			if (cantTouch>1){
                            Config.lastScore=0;
			if (Config.currentLevel>2)
                            game.BackScreen(stage);
                        else
                                game.setActualScreen(MyGame.Screens.HELPMENU, stage);
		}
		
		return stage.touchUp(x, y, pointer, button);
	}
	
	@Override
	public void render() 
	{
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClearColor(0f, 0f, 0f, 1f);
	    gl.glClear(GL10.GL_COLOR_BUFFER_BIT);		
	    gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	    float deltaTime = Gdx.graphics.getDeltaTime();	    	    
	    
		super.act(deltaTime);
		//Shaking the device (accelerometer Z changes) reloads
		cont+=Math.abs(Math.abs(ant)-Math.abs(Gdx.input.getAccelerometerZ()));
		
		// cont adds the change in |Z| each frame and resets every 0.2 s, so a reload needs a sum
		// above 40 in one window, for example three frames changing by 15. While it stays above
		// 40, reload runs every frame until the reset. A sign flip such as 9.8 to -9.8 adds
		// nothing.
		if (cont>40) gameEngine.reload();
		acumDelta+=deltaTime;
		if (acumDelta>0.2f){
			cont=0;
			acumDelta=0;
		}
		ant= Gdx.input.getAccelerometerZ();
		
		// Total pause freezes both engine updates; otherwise isPause stops act, and isGameOver
		// stops the map and smoke updates.
		if (!isTotalPause)
		{
			if (!this.isPause) gameEngine.act(deltaTime);
			if (!this.isGameOver) {gameEngine.mapAct(deltaTime); gameEngine.calcSmoke();}
		}
		stage.act(deltaTime);
		// The engine is drawn before the stage, so the UI appears on top.
		gameEngine.draw();
		stage.draw();		
	}

	@Override
	public boolean keyDown(int keycode) 
	{		
		//Controls for Desktop
		if (keycode==Keys.CONTROL_LEFT)
		{
			setTotalPause();
		}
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
		boolean rta = stage.touchDragged(x, y, pointer);
		if (!rta&&!isGameOver&&!isPause)
		{
			vec = gameEngine.playerGun.getStage().screenToStageCoordinates(new Vector2(x, y));
			gameEngine.playerGun.setXY(vec.x, vec.y);
		}
		return rta;
	}

	@Override
	public boolean mouseMoved(int x, int y) 
	{
		return false;
	}
	
	/**
	 * Refused, returning false, once the game is over or the stage is finished.
	 */
	public boolean setTotalPause()
	{				
		boolean result=false;
		if (!isGameOver&&!isFinishStage)
		{
			isTotalPause=true;
			ui.setTotalPause();			
			result=true;
		}		
		return result;
	}		

	public void gameOver()	
	{
		Config.score+=Config.lastScore;
    	Assets.mscGame.stop();
    	isPause=true;
    	isGameOver=true;
    	Config.save();
    	ui.gameEnd();   
    	ui.imgFinalBgr.setScale(.3f);
	}

	/**
	 * Adds lastScore to the total, advances the level and carries the current life into Config
	 * before saving, then sets isFinishStage so touches can leave.
	 */
	public void nextStage()	
	{
		Config.score+=Config.lastScore;
		Config.currentLevel++;
		Config.actualHealth=gameEngine.myLife;
		Config.save();	
        	isFinishStage=true;
        	gameEngine.playerGun.stopShooting();
        	isPause=true;            
              
	}
}
