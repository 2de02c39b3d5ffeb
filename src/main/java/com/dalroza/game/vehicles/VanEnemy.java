/*
 * Builds a van enemy with a gunner and a muzzle flash, using the lorry values from Config. The
 * constructor places it one screen width plus z behind the player's van and layers the shadow,
 * body, 85%-sized wheels, gunner and flash. act spins the wheels at a fixed rate. placeShooting
 * shows the gunner. setFire alternates showing the flash with dealing damage. changeImage hides
 * both gunner and flash, and fade detaches the extra parts.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class VanEnemy extends Enemy {
	
	Image imgFrontWheel, imgBackWheel;
	Image imgMotoFire;
	
	Image imgGun;
	
	Image imgShadow;
	
	int dir;
	
	public VanEnemy(Game game, Van van) {
		super(Config.lorrySpeed, game, Assets.sprLorry);
		
		distanceFromLorry = Config.lorryVanDistance;
		acumDelta = 0;
		acumShootFire = 0.0f;
		acumShootSpeed = 0.0f;
		
		explotion.scale(.7f);
		explotion.setPosition(imgVehicle.getWidth() * .5f, imgVehicle.getHeight() * .5f);
		
		setPosition(van.getX() - Config.screenWidth - z, posY); 
		
		imgShadow = new Image(Assets.sprVanShadow);
		// The shadow is centred under the body and dropped by 30% of the body height.
		imgShadow.setPosition(imgVehicle.getWidth() / 2- imgShadow.getWidth() / 2, - imgVehicle.getHeight() * .3f);
		
		imgFrontWheel = new Image(Assets.sprBuggyWheel2);
		imgBackWheel = new Image (Assets.sprBuggyWheel2);
		
		// Both wheels are shrunk to 85% before their origins are set, so the origin is the centre
		// of the reduced size.
		imgFrontWheel.setSize(imgFrontWheel.getWidth() * .85f, imgFrontWheel.getHeight() * .85f);
		imgBackWheel.setSize(imgBackWheel.getWidth() * .85f, imgBackWheel.getHeight() * .85f);
		
		
		imgMotoFire = new Image(Assets.sprMotoFire);
		imgGun = new Image(Assets.sprLorryMan);
		
		// Gunner and flash offsets are fractions of the body width, for both x and y.
		imgGun.setPosition(imgVehicle.getWidth() / 2.5679011f , imgVehicle.getWidth() * .25f);
	
		
		imgMotoFire.setPosition(imgVehicle.getWidth() * .82f , imgVehicle.getWidth() * .35f);
		// An alpha of 0.7 makes the flash partly transparent.
		imgMotoFire.setColor(1, 1, 1, 0.7f);
		imgFrontWheel.setOrigin(imgFrontWheel.getWidth() / 2, imgFrontWheel.getHeight() / 2);
		// act overwrites these wheel positions every frame with its own fractions of the body
		// width.
		imgFrontWheel.setPosition(imgVehicle.getWidth() * .8653846f, imgVehicle.getWidth() * .0721153f * -1);
		
		imgBackWheel.setOrigin(imgBackWheel.getWidth() / 2, imgBackWheel.getHeight() / 2);
		imgBackWheel.setPosition(imgVehicle.getWidth() * .0961538f, imgVehicle.getWidth() * .0721153f * -1);
		
	
		addActor(imgShadow);	
		addActor(imgVehicle);
		addActor(imgFrontWheel);
		addActor(imgBackWheel);
		addActor(imgGun);
		addActor(imgMotoFire);
		
		// Gunner and flash both start hidden. placeShooting and setFire reveal them.
		imgMotoFire.setVisible(false);
		imgGun.setVisible(false);
				
		health = Config.lorryHealth;
		originalHealth = health;
		score = Config.lorryScore;
		firePower = Config.lorryFirePower;
	}

	public float getSpeed() {		
		return Config.lorrySpeed;
	}

	@Override
	public void fade() {
		
		super.fade();
		imgFrontWheel.remove();
		imgBackWheel.remove();
		imgMotoFire.remove();
		imgGun.remove();
		imgShadow.remove();
	}

	int rotation;

	@Override
	public void act(float delta) {		
		super.act(delta);
			
		imgFrontWheel.setPosition(imgVehicle.getWidth() * .05f, imgVehicle.getWidth() * .08f * -1);
		imgBackWheel.setPosition(imgVehicle.getWidth() * .7211538f, imgVehicle.getWidth() * .08f * -1);
		
		// Unlike the tank, the spin ignores speed. The step is 10000*delta, for example 160 at
		// delta 0.016, truncated into the int field.
		rotation -= (delta * 100) * 100;
		
		imgFrontWheel.setRotation(rotation * -1);
		imgBackWheel.setRotation(rotation * -1);
		
	}	

	public void placeShooting() {
		imgGun.setVisible(true);
	}
	
	public void changeImage() {
		imgGun.setVisible(false);
		imgMotoFire.setVisible(false);
	}
	
	public void setFire() {
		// Each pair of calls shows the flash and then hides it while applying firePower to the
		// player. Damage lands on every second call.
		if (imgMotoFire.isVisible()) {
			imgMotoFire.setVisible(false);
			game.gameEngine.hit(firePower);
		} else {
			imgMotoFire.setVisible(true);
		}
	}

	boolean haveShoot;
	int acumDelta;
	float acumShootFire;
	float acumShootSpeed;
}
