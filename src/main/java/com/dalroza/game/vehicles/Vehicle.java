/*
 * Base class for moving vehicles: a group holding a body image that slides along x each frame by
 * its speed converted to pixels. dead() marks it, plays the explosion sound, calls the fade hook
 * that subclasses use to drop parts, reverses speed and shows the explosion. The hit methods
 * subtract fixed or configured damage from health and add score to Config.lastScore once health
 * drops to the kill threshold.
 */
package com.dalroza.game.vehicles;

import ar.com.zenvidor.engine.UnitConverter;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Vehicle extends Group {

	float speed;
	Explotion explotion;
	
	public boolean isDead; 
	
	public int z;
	
	int posY;
	
	int rail;
	
	float health;
	float originalHealth;
	
	int score;
	
	/**
	 * Only tmp2 is allocated up front. vec is set by getRectangle.
	 */
	Vector2 vec, tmp2 = new Vector2();
	
	/**
	 * getRectangle reuses this rectangle on every call, so a caller that keeps the result sees it
	 * change on the next call.
	 */
	Rectangle rta = new Rectangle();
	
	Image imgVehicle;
	
	Game game;
	
	public Vehicle(float _speed, Game g, Sprite imgVan) { 
		imgVehicle = new Image(imgVan);
		
		imgVehicle.setPosition(0, 0);
		
		speed = _speed;
		
		game = g;
		
		explotion = new Explotion(this);	
		explotion.setPosition(0, 0);
		
		explotion.scale(-0.8f);
				
	}

	@Override
	public void act(float delta) {
	
		super.act(delta);
		setX(getX() + UnitConverter.ConvertToPixelsFromTime(speed,  delta));
		

	}
					
	public void fade() {
	}
	
	public void dead() { 
		isDead = true;
			
		Config.playSound(Assets.sndExplotion);
		fade();
		// A negative speed makes act move the wreck left.
		speed = -100; 
		addActor(explotion);
	}

	public Rectangle getRectangle() {
		
		tmp2.x = getX();
		tmp2.y = getY();
		
		// stageToScreenCoordinates writes into tmp2 and returns it, so vec and tmp2 refer to the
		// same vector.
		vec = getStage().stageToScreenCoordinates(tmp2); 

		rta.x = vec.x;
		rta.y = vec.y;
		rta.height = imgVehicle.getHeight();
		rta.width = imgVehicle.getWidth();
		
		return rta;
	}
	 
	public void missileHit() {
		
		// Each missile removes 70 health and each grenade removes 30. Any call that leaves health
		// at or below 0 adds score.
		health -= 70;
		
		if (health <= 0) {
			Config.lastScore += score;
		}
		
	}

	public void hit() {
		
	}
	
	public void changeImage() {
		
	}
	
	public void turretHit() {

		// Damage applies only while health is at least 1. Score is added on any call that finds
		// health below 1 afterwards.
		if (health >= 1) {
			health -= Config.gunTurretShootPower;
			game.gameEngine.cantAcuredShoot++;
		}
		
		if (health < 1.0f) {
			Config.lastScore += score;
		}
	}
	
	public void granadeHit() {
		health -= 30;
		
		if (health <= 0) {
			Config.lastScore += score;
		}
		
	}
	
}
