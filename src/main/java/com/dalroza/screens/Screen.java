/*
 * Base for the game's screens, each of which handles its own input and rendering. The constructor
 * creates a stage sized by Config and, when asked, fades it in from alpha 0. act() drives a camera
 * shake that shake() starts and that lasts until its timer runs out. Subclasses must call act()
 * each frame for the shake to take effect.
 */
package com.dalroza.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.dalroza.Config;
import com.dalroza.MyGame;
import com.dalroza.engine.Rnd;

public abstract class Screen implements InputProcessor
{
	public MyGame game;
	public float earthQuakeTimeLeft;
	public int earthQueakeSeverity;
	public OrthographicCamera cam;
	public Stage stage;
	MyGame.Screens nextScreen;
	private boolean loadingScreen;

	public Screen(MyGame app, boolean isTransition)
	{
		this(app, false, isTransition);
	}

	/**
	 * The two-argument constructor always passes false for loadingScreen.
	 */
	public Screen(MyGame app, boolean loadingScreen, boolean isTransition)
	{
		this.loadingScreen = loadingScreen;
				
		game = app;
		stage = new Stage(Config.screenWidth, Config.screenHeight, false);
		
		if(isTransition)
		{
			stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(Config.timeBetwenScreens)));			
		}
		
		cam = (OrthographicCamera)stage.getCamera();
	}
	
	public void act(float delta)
	{
		// Screens built with loadingScreen true skip camera handling entirely.
		if(!loadingScreen)
		{
			if (earthQuakeTimeLeft > 0)
			{
				cam.zoom = 0.95f;
				earthQuakeTimeLeft -= delta;
				// Random offsets are added to the current position each frame, so the camera
				// drifts while the shake lasts. Severity 5 moves it up to 5 units per axis per
				// frame.
				cam.position.x += Rnd.GetFloat(earthQueakeSeverity*-1, earthQueakeSeverity);
				cam.position.y += Rnd.GetFloat(earthQueakeSeverity*-1, earthQueakeSeverity);			
			}
			else
			{
				// After the shake ends, zoom and position are reset every frame to the stage
				// centre.
				cam.zoom = 1;
				cam.position.x = Config.screenWidth/2.0f;
				cam.position.y = Config.screenHeight/2.0f;
			}
		}
	}
	
	public void shake(float time,int severity)
	{
		earthQuakeTimeLeft = time;
		earthQueakeSeverity = severity;
	}
		
	public void showSwapIn(MyGame.Screens nextScreen) 
	{ 
		this.nextScreen = nextScreen;
	}

	public void showSwapOut() { }	
	public abstract void render();
}
