/*
 * Builds the three-wheeled tank enemy as a stack of images and drives its wheel spin and two-step
 * firing. The constructor places it one screen width plus z behind the player's van. It adds the
 * shadow first and the body second so that both draw under the wheels and the muzzle flash. act
 * turns the wheels at a rate that depends on the inherited speed. setFire is called repeatedly and
 * alternates between showing the flash and dealing damage. changeImage hides the flash. fade
 * detaches every part that this class adds.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Tanket extends Enemy {

	Image imgWheel, imgWheel2, imgWheel3;
	
	Image imgFire;
	
	int dir;
		
	Image imgShadow;
	
	public Tanket(Game game, Van van) {
		super(Config.tanketSpeed, game, Assets.sprTanket);
						
		distanceFromLorry = Config.tanketVanDistance;
		acumDelta = 0;
		acumShootFire = 0.0f;
		acumShootSpeed = 0.0f;
		
		explotion.scale(1.0f);
		explotion.setPosition(imgVehicle.getWidth() / 2, imgVehicle.getHeight() * .5f);
		
		// Starting one screen width plus z to the left of the van keeps it off screen at first. It
		// is lowered by 5% of the body height relative to posY.
		setPosition(van.getX() - Config.screenWidth - z, posY - imgVehicle.getHeight() * .05f); 
				
		imgFire = new Image(Assets.sprTankFire);
		imgFire.setPosition(imgVehicle.getWidth() - imgVehicle.getWidth() * .05f , imgVehicle.getHeight() * .28f);
		
		imgShadow = new Image(Assets.sprTanketShadow);
		// Both offsets come from the shadow's own height, not the body's.
		imgShadow.setPosition(imgShadow.getHeight() * .35f , - imgShadow.getHeight() * .56f);
		
				
		imgWheel = new Image(Assets.sprTanketWheel);
		
		imgWheel2 = new Image (Assets.sprTanketWheel);
		imgWheel3 = new Image (Assets.sprTanketWheel);
		
		imgFire.setPosition(imgVehicle.getWidth() * .7f , imgVehicle.getHeight() * .63f);
				
		imgWheel.setOrigin(imgWheel.getWidth() / 2, imgWheel.getHeight() / 2);
		imgWheel.setPosition(imgWheel.getWidth()  * .4f, imgWheel.getWidth()* -1 * .06f);
		
		imgWheel2.setOrigin(imgWheel2.getWidth() / 2, imgWheel2.getHeight() / 2);
		imgWheel2.setPosition(imgWheel2.getWidth() * 1.68f, imgWheel2.getWidth()* -1 * .06f);
		
		imgWheel3.setOrigin(imgWheel3.getWidth() / 2, imgWheel3.getHeight() / 2);
		imgWheel3.setPosition(imgWheel3.getWidth() * 2.93f, imgWheel3.getWidth()* -1 * .06f);
		
		
		
			
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgWheel);
		
		addActor(imgFire);
		
		addActor(imgWheel2);
		addActor(imgWheel3);
				
		// The flash stays hidden until the first setFire call shows it.
		imgFire.setVisible(false);
				
		
		health = Config.tanketHealth;
		originalHealth = health;
		score = Config.tanketScore;
		firePower = Config.tanketFirePower;
		vehicleShootSpeed = Config.tanketShootSpeed;
	}

	public float getSpeed() {		
		return Config.tanketSpeed;
	}

	public void fade() {
		
		super.fade();
		imgWheel.remove();
		imgWheel2.remove();
		imgWheel3.remove();
		imgFire.remove();
		imgShadow.remove();
	}

	int rotation;
	
	@Override
	public void act(float delta) {		
		super.act(delta);
		
		// The spin rate grows as speed falls. At delta 0.016 and speed 100 the step is
		// 100*0.016*170 = 272, truncated into the int field. After dead() sets speed to -100, the
		// factor becomes 370, so the wheels spin faster while the wreck backs away.
		rotation -= 100 * delta * (270 - speed);
				
		imgWheel.setRotation(-rotation);
		imgWheel2.setRotation(-rotation);
		imgWheel3.setRotation(-rotation);
	}	
	
	@Override
	public void placeShooting() {

	}
	
	@Override
	public void changeImage() {
		imgFire.setVisible(false);
	}
	
	@Override
	public void setFire() {
		// Calls alternate. A call that finds the flash hidden only shows it, and the next call
		// hides it and applies firePower to the player. Damage therefore lands on every second
		// call.
		if (imgFire.isVisible()) {
			imgFire.setVisible(false);
			
			game.gameEngine.hit(firePower);
			
		} else {
			imgFire.setVisible(true);
		}
	}

	boolean haveShoot;
	int acumDelta;
	float acumShootFire;
	float acumShootSpeed;
}
