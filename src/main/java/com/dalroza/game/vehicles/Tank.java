/*
 * Builds a tank enemy from a body, a stretched shadow, four wheels and a muzzle flash, and spawns
 * it a screen width plus z behind the van. Health, score, fire power and shooting pace are taken
 * from Config. Each frame, act places and spins the wheels. Firing is driven from outside: setFire
 * toggles the flash and deals damage on every second call, and changeImage clears the flash.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Tank extends Enemy{
	
	Image imgFrontWheel,imgBackWheel, imgShadow, imgFrontWheel2,imgBackWheel2, imgFire;
	int acumDelta = 0;
	float acumShootFire,  acumShootSpeed;
	boolean haveShoot;
	int dir;
	int rotation;

	public Tank(Game game, Van van){
		super(Config.tankSpeed, game, Assets.sprTank);
		distanceFromLorry =  Config.tankVanDistance;
		acumDelta = 0;
		acumShootFire = 0;
		acumShootSpeed = 0;
		// The explosion keeps full scale here, unlike the smaller vehicles, and is centered on the
		// body.
		explotion.scale(1);
		explotion.setPosition(imgVehicle.getWidth()/2, imgVehicle.getHeight()*.50f);
		setPosition(van.getX() - Config.screenWidth - z ,posY);
		imgShadow=new Image(Assets.sprVanShadow);
		imgShadow.setPosition(imgVehicle.getWidth()/2-imgShadow.getWidth()/1.6f,-imgVehicle.getHeight()*.21f);
		imgShadow.setScaleX(1.3f);
		imgFrontWheel = new Image(Assets.sprTankWheel);
		imgBackWheel = new Image(Assets.sprTankWheel);
		imgFrontWheel2 = new Image(Assets.sprTankWheel);
		imgBackWheel2 = new Image(Assets.sprTankWheel);
		imgFire = new Image(Assets.sprTankFire);

		// The flash sits at 77% of the body width, halfway up.
		imgFire.setPosition(imgVehicle.getWidth()-imgVehicle.getWidth()*.23f, imgVehicle.getHeight()/2);

		imgFrontWheel.setOrigin(imgFrontWheel.getWidth()/2, imgFrontWheel.getHeight()/2);
		// A Y offset of -width/3.333 sinks each wheel about 30% of its width below the base.
		imgFrontWheel.setPosition(imgFrontWheel.getWidth()*3.6f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		imgBackWheel.setOrigin(imgBackWheel.getWidth()/2, imgBackWheel.getHeight()/2);
		imgBackWheel.setPosition(imgFrontWheel.getWidth()/2.5f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		
		imgFrontWheel2.setOrigin(imgFrontWheel.getWidth()/2, imgFrontWheel.getHeight()/2);
		imgFrontWheel2.setPosition(imgFrontWheel.getWidth()*3.6f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		imgBackWheel2.setOrigin(imgBackWheel.getWidth()/2, imgBackWheel.getHeight()/2);
		imgBackWheel2.setPosition(imgFrontWheel.getWidth()/2.5f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgFrontWheel);
		addActor(imgFire);
		addActor(imgBackWheel);
		addActor(imgFrontWheel2);
		addActor(imgBackWheel2);

		imgFire.setVisible(false);
		health = Config.tankHealth;
		originalHealth = health;
		score = Config.tankScore;
		firePower = Config.tankFirePower;
		vehicleShootSpeed = Config.tankShootSpeed;
	}

	@Override
	public float getSpeed(){
		return Config.tankSpeed;
	}

	@Override
	public void fade(){
		super.fade();
		
		imgFrontWheel.remove();
		imgBackWheel.remove();
		imgFrontWheel2.remove();
		imgBackWheel2.remove();
		imgFire.remove();
		imgShadow.remove();
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// Wheel x positions are set again every frame to 0.9, 2.2, 3.6 and 4.9 wheel widths, which
		// replaces the constructor offsets.
		imgFrontWheel.setPosition(imgFrontWheel.getWidth()*.9f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		imgBackWheel.setPosition(imgFrontWheel.getWidth()*2.2f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		imgFrontWheel2.setPosition(imgFrontWheel.getWidth()*3.6f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		imgBackWheel2.setPosition(imgFrontWheel.getWidth()*4.9f, (imgFrontWheel.getWidth()*-1)/3.3333333f);
		// Spin grows as speed falls below 270. Speed 200 at delta 0.016 gives 100 * 0.016 * 70 =
		// 112 degrees a frame, and the int cast drops any fraction.
		rotation = (int)(rotation - 100*delta*(270-speed));
		imgFrontWheel.setRotation(-rotation);
		imgBackWheel.setRotation(-rotation);
		imgFrontWheel2.setRotation(-rotation);
		imgBackWheel2.setRotation(-rotation);
	}
	
	@Override
	public void placeShooting(){
	}

	@Override
	public void changeImage(){
		// Ending a firing cycle just hides the flash, so the next setFire call starts by showing
		// it again.
		imgFire.setVisible(false);
	}
	
	@Override
	public void setFire(){
		// The first call shows the flash; the next hides it and passes firePower to the engine, so
		// damage lands on every second call.
		if(imgFire.isVisible()){
			imgFire.setVisible(false);
			game.gameEngine.hit(firePower);
		}
		else {
			imgFire.setVisible(true);
		}
	}
}
