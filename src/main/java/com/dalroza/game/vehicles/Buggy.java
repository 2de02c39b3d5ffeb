/*
 * An enemy buggy built from a shadow, body, two wheels and a muzzle-flash image, placed one screen
 * width behind the van. Enemy.act decides when it shoots and calls setFire twice per shot: the
 * first call shows the flash, the second hides it and applies firePower through the engine. act
 * spins the wheels at a rate tied to speed, and fade removes the extra images after the base
 * class's own cleanup.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Buggy extends Enemy{

	Image imgFire;
	Image imgShadow;
	Image imgWheel;
	Image imgWheel2;
	int rotation;
	
	int acumDelta = 0;
	float acumShootFire = 0;
	float acumShootSpeed = 0;
	int dir;
	
	boolean haveShoot;
	
	public Buggy(Game game, Van van) {
		super(Config.buggySpeed, game, Assets.sprBuggy);
		
		distanceFromLorry = Config.buggyVanDistance;
		
		acumDelta = 0;
		acumShootFire = 0f;
		acumShootSpeed = 0f;
		
		explotion.scale(1);
		explotion.setPosition(imgVehicle.getWidth()/2, imgVehicle.getHeight()*0.5f);
		
		// Starts off-screen to the left: van at X 1000, screen width 800 and z 2 gives X 198.
		setPosition(van.getX()-Config.screenWidth-z, (posY)-imgVehicle.getHeight()*0.02f);
		
		imgFire = new Image(Assets.sprMotoFire);
		imgFire.setPosition(imgVehicle.getWidth()*0.45f, imgVehicle.getHeight()*0.69f);
		
		imgShadow = new Image(Assets.sprBuggyShadow);
		imgShadow.setPosition(-imgShadow.getHeight()*0.2f, (-imgShadow.getHeight()*0.7f));
		
		imgWheel = new Image(Assets.sprBuggyWheel2);
		imgWheel2 = new Image(Assets.sprBuggyWheel);
		
		//Position empirics
		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		imgWheel.setPosition(-imgWheel.getWidth()*0.1f, imgWheel.getWidth()*-1f*0.2f);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		imgWheel2.setPosition(imgWheel2.getWidth()*3f, imgWheel2.getWidth()*-1f*0.2f);
		
		// Adding order is drawing order: shadow under the body, wheels and flash over it.
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgWheel);
		addActor(imgFire);
		addActor(imgWheel2);
		
		
		
		imgFire.setVisible(false);
		
		health = Config.buggyHealth;
		originalHealth = health;
		score = Config.buggyScore;
		
		firePower = Config.buggyFirePower;
		vehicleShootSpeed = Config.vehicleShootSpeed;
		
	}
	
	@Override
	public float getSpeed() {
		return Config.buggySpeed;
	}
	
	@Override
	public void fade() {
		super.fade();
		imgWheel.remove();
		imgWheel2.remove();
		imgFire.remove();
		imgShadow.remove();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The step grows as speed drops below 270. With delta 0.016 and speed 250, the step is
		// 100*0.016*20 = 32. The int field truncates each result, and speed 270 stops the wheels.
		rotation -= (100f*delta)*(270-speed);
		imgWheel.setRotation(-rotation);
		imgWheel2.setRotation(-rotation);
	}
	
	@Override
	public void placeShooting() {
		
	}
	
	@Override
	public void changeImage() {
		
		// Called from stopShooting when the buggy slips on oil, so a flash left on is hidden.
		imgFire.setVisible(false);
	}
	
	@Override
	public void setFire() {
		if(imgFire.isVisible()){
			imgFire.setVisible(false);
			game.gameEngine.hit(firePower);
		}else{
			imgFire.setVisible(true);
		}
	}
}
