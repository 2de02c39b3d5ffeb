/*
 * Draws an image that stays pinned 2 pixels inside the left edge of the camera view. It bobs
 * vertically between about -15 and -30 at 30 pixels per second.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;

public class Truck extends Image{

			
	public Truck() { 
		
		super(Assets.sprTrunk);
					
		setY(0);
	}
	
	int dir = 1;
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The x position is recomputed from the camera every frame. This needs the actor to be on
		// a stage.
		setX(getStage().getCamera().position.x - Config.screenWidth / 2 + 2);
		
		
		// This is a hysteresis band. Above -15 it moves down, below -30 it moves up, and in
		// between it keeps its last direction. Starting from y 0 it sinks to below -30, then
		// climbs back past -15.
		if (getY() > -15) {
			dir = 1;
		} else if (getY() < -30) {
			dir = 2;
		}
		
		if (dir == 1) {
			setY(getY() - (delta * 30));
		} else {
			setY(getY() + (delta * 30));
		}
	}
}
