/*
 * Builds a motorbike enemy from layered images: a shadow, the body, two wheels, an arm, a muzzle
 * flash and a hand. It spawns a screen width plus z behind the van. Each frame, act bobs the body
 * around posY and spins the wheels with the current speed. placeShooting, setFire and changeImage
 * drive the shooting from outside.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class MotorBike extends Enemy{
	
	int dir;
	Image imgMotoHand, imgMotoFire, imgMotoArm, imgShadow;
	public Image imgFirstWheel;
	public Image imgLastWheel;
	float rotation;
	int acumDelta = 0;
	
	public MotorBike(Game game, Van van){
		super(Config.motoSpeed, game, Assets.sprMoto);

		setPosition(van.getX() - Config.screenWidth - z , posY);
		distanceFromLorry =  Config.motoVanDistance;
		imgMotoHand = new Image(Assets.sprMotoHand);
		imgMotoFire = new Image(Assets.sprMotoFire);
		imgMotoArm = new Image(Assets.sprMotoGun);
		imgMotoFire.setColor(1, 1, 1, 0.7f);
		imgShadow=new Image(Assets.sprVanShadow);
		imgShadow.setPosition(imgVehicle.getWidth()/2-imgShadow.getWidth()/3.2f,-imgVehicle.getHeight()*.25f);
		imgShadow.setScaleX(0.7f);
		// Part offsets are multiples of the hand image's width, so the layout scales with that
		// sprite rather than with the body.
		imgMotoHand.setPosition(imgMotoHand.getWidth()*1.6857142f, imgMotoHand.getWidth()*1.0571429f);
		imgMotoArm.setPosition(imgMotoHand.getWidth()*1.7142857f, imgMotoHand.getWidth()*1.4285713f);
		imgMotoFire.setPosition(imgMotoHand.getWidth()*2.942857f, imgMotoHand.getWidth()*1.3428571f);
		imgFirstWheel = new Image(Assets.sprMotoWheel);
		imgFirstWheel.setOrigin(imgFirstWheel.getWidth()/2, imgFirstWheel.getHeight()/2);
		imgFirstWheel.setPosition(0, imgMotoHand.getWidth()*0.2857142f*-1);
		explotion.setPosition(imgVehicle.getWidth()/2, imgVehicle.getHeight()/2);
		explotion.scale(.5f);
		imgLastWheel  = new Image(Assets.sprMotoWheel);
		imgLastWheel.setOrigin(imgLastWheel.getWidth()/2, imgLastWheel.getHeight()/2);
		imgLastWheel.setPosition(imgMotoHand.getWidth()*2.942857f, imgMotoHand.getWidth()*0.2857142f*-1);

		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgFirstWheel);
		addActor(imgLastWheel);
		addActor(imgVehicle);
		addActor(imgMotoArm);
		addActor(imgMotoFire);
		addActor(imgMotoHand);
		setZIndex(z);
		// The flash and the armed arm start hidden; only placeShooting and setFire reveal them.
		imgMotoFire.setVisible(false);
		imgMotoArm.setVisible(false);
		health = Config.motoHealth;
		originalHealth = health;
		score = Config.motoScore;
		firePower = Config.motoFirePower;
		// This is the resting height for the bob in act, four units below the spawn height.
		posY = (int)getY() - 4;
	}
	
	@Override
	public float getSpeed(){
		return Config.motoSpeed;
	}
	
	@Override
	public void fade(){
		super.fade();
		imgFirstWheel.remove();
		imgLastWheel.remove();
		imgMotoHand.remove();
		imgMotoArm.remove();
		imgMotoFire.remove();
		imgShadow.remove();
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// The bike bobs only at full pace. dir turns downward above posY and upward below posY -
		// 1, and otherwise keeps its value. From posY = 100, y runs 100, 99, 98, 99, 100, 101, 100
		// and so on, repeating between 98 and 101.
		if(isSlow == false){
			if(getY() > posY) dir = 1;
			else if(getY() < posY - 1) dir = 2;
			if(dir == 1) setY(getY()-1);
			else setY(getY()+1);
		}
		
		//rueda
		rotation -= 100*delta*(speed);
		imgFirstWheel.setRotation(rotation*-1);
		imgLastWheel.setRotation(rotation*-1);
	}

	@Override
	public void placeShooting(){
			// The hand is swapped for the armed arm until changeImage swaps them back.
			imgMotoHand.setVisible(false);
			imgMotoArm.setVisible(true);
	}
	
	@Override
	public void changeImage(){
		imgMotoHand.setVisible(true);
		imgMotoArm.setVisible(false);
		imgMotoFire.setVisible(false);
	}

	@Override
	public void setFire(){
		// Firing is a two-step cycle: the first call shows the flash, and the next hides it and
		// applies firePower through the engine, so damage lands on every second call.
		if(imgMotoFire.isVisible()){
			imgMotoFire.setVisible(false);
			game.gameEngine.hit(firePower);
		}else imgMotoFire.setVisible(true);
	}
}
