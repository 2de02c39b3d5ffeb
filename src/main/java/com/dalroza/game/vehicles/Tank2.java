/*
 * Builds a heavier tank enemy from a body, a shadow, five road wheels, a small wheel, a cover and
 * a muzzle flash, and spawns it a screen width plus z behind the van. Its stats and shooting pace
 * come from the tank2 entries in Config. Each frame, act turns all six wheels together. Firing
 * works through setFire and changeImage, with damage dealt to the game engine on every second
 * setFire call.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Tank2 extends Enemy{
	
	Image imgWheel,imgWheel2,imgWheel3,imgWheel4,imgWheel5, imgShadow, imgCover, imgMiniWheel;
	Image imgFire;
	int acumDelta = 0;
	float acumShootFire,  acumShootSpeed;
	boolean haveShoot;
	int dir;
	int rotation;

	public Tank2(Game game, Van van){
		super(Config.tank2Speed, game, Assets.sprTank2);
		distanceFromLorry =  Config.tank2VanDistance;
		acumDelta = 0;
		acumShootFire = 0;
		acumShootSpeed = 0;
		explotion.scale(1);
		explotion.setPosition(imgVehicle.getWidth()/2, imgVehicle.getHeight()*.50f);
		// The spawn height is 5% of the body height below posY.
		setPosition(van.getX() - Config.screenWidth - z ,posY-imgVehicle.getHeight()*.05f);
		imgShadow=new Image(Assets.sprTank2Shadow);
		imgShadow.setPosition(0,-imgShadow.getHeight()*.3f);
		imgShadow.setScaleX(1.3f);
		imgWheel = new Image(Assets.sprTank2Wheel);
		imgWheel2 = new Image(Assets.sprTank2Wheel);
		imgWheel3 = new Image(Assets.sprTank2Wheel);
		imgWheel4 = new Image(Assets.sprTank2Wheel);
		imgWheel5 = new Image(Assets.sprTank2Wheel);
		imgMiniWheel =  new Image(Assets.sprTank2Wheel2);
		imgFire = new Image(Assets.sprTankFire);

		// The flash sits at 95% of the body width and 28% of its height.
		imgFire.setPosition(imgVehicle.getWidth()-imgVehicle.getWidth()*.05f, imgVehicle.getHeight()*.28f);

		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		// The five road wheels are spaced evenly at 1.2, 2.4, 3.6, 4.8 and 6 wheel widths, each
		// raised a tenth of a width; imgWheel5 fills the second slot.
		imgWheel.setPosition(imgWheel.getWidth()*1.2f, (imgWheel.getWidth()*.1f));

		imgWheel5.setOrigin(imgWheel5.getWidth()/2, imgWheel5.getHeight()/2);
		imgWheel5.setPosition(imgWheel5.getWidth()*2.4f, (imgWheel5.getWidth()*.1f));
		
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		imgWheel2.setPosition(imgWheel2.getWidth()*3.6f, (imgWheel2.getWidth()*.1f));

		imgWheel3.setOrigin(imgWheel3.getWidth()/2, imgWheel3.getWidth()/2);
		imgWheel3.setPosition(imgWheel3.getWidth()*4.8f, (imgWheel3.getWidth()*.1f));
		
		imgWheel4.setOrigin(imgWheel4.getWidth()/2, imgWheel4.getHeight()/2);
		imgWheel4.setPosition(imgWheel4.getWidth()*6f, (imgWheel4.getWidth()*.1f));

		imgMiniWheel.setOrigin(imgMiniWheel.getWidth()/2, imgMiniWheel.getWidth()/2);
		// The small wheel sits 0.8 of its own width in and up, and the cover sits above it at 1.1
		// of its own height.
		imgMiniWheel.setPosition(imgMiniWheel.getWidth()*.8f, imgMiniWheel.getWidth()*.8f);
		imgCover =  new Image(Assets.sprTank2Cover);

		imgCover.setPosition(imgCover.getHeight()*.1f, imgCover.getHeight()*1.1f);
		// Children are added in draw order: shadow first, then body, wheels and cover, with the
		// flash on top.
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgWheel);
		addActor(imgWheel2);
		addActor(imgWheel3);
		addActor(imgWheel4);
		addActor(imgWheel5);
		addActor(imgMiniWheel);
		addActor(imgCover);
		addActor(imgFire);

		imgFire.setVisible(false);
		health = Config.tank2Health;
		originalHealth = health;
		score = Config.tank2Score;
		firePower = Config.tank2FirePower;
		vehicleShootSpeed = Config.tank2ShootSpeed;
	}

	@Override
	public float getSpeed(){
		return Config.tank2Speed;
	}

	@Override
	public void fade(){
		super.fade();
		
		imgWheel.remove();
		imgWheel2.remove();
		imgWheel3.remove();
		imgWheel4.remove();
		imgWheel5.remove();
		imgCover.remove();
		imgMiniWheel.remove();

		imgFire.remove();
		imgShadow.remove();
	}
	
	@Override
	public void act(float delta){
		super.act(delta);

		// This uses the same rule as Tank: the spin per frame is 100 * delta * (270 - speed),
		// truncated to int. Speed 250 at delta 0.02 turns 40 degrees, and the small wheel turns
		// with the road wheels.
		rotation = (int)(rotation - 100*delta*(270-speed));
		imgWheel.setRotation(-rotation);
		imgWheel2.setRotation(-rotation);
		imgWheel3.setRotation(-rotation);
		imgWheel4.setRotation(-rotation);
		imgWheel5.setRotation(-rotation);
		imgMiniWheel.setRotation(-rotation);

	}
	
	@Override
	public void placeShooting(){
	}

	@Override
	public void changeImage(){
		// Ending a firing cycle only hides the flash, because this tank has no arm pose.
		imgFire.setVisible(false);
	}

	@Override
	public void setFire(){
		// A hidden flash is shown; a visible one is hidden and firePower goes to the engine, so
		// every second call deals damage.
		if(imgFire.isVisible()){
			imgFire.setVisible(false);
			game.gameEngine.hit(firePower);
		}
		else {
			imgFire.setVisible(true);
		}
	}
}
