/*
 * Runs an enemy helicopter that flies in behind the van, flickers its rotor image and tilts while
 * moving, then falls with smoke and explodes once killed. act picks its branch from isFalligDown,
 * which dead sets. setFire fires in two steps: one call shows the muzzle image, and the next call
 * hides it and damages the player through game.gameEngine.hit.
 */
package com.dalroza.game.vehicles;

import ar.com.zenvidor.engine.UnitConverter;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Helicopter extends Enemy {
	
	Image smoke;
	Image imgShadow;
	Image imgFire;
	Image imgHelice;
	float acumDelta2=0f;
	int acumDelta;
	int rotation;
	int dir;
	boolean haveShoot;
	boolean isFalligDown;
	boolean hasExplote;
	float acumShootFire,acumShootSpeed;
	
	public Helicopter(Game g,Van vehic) {
		super(Config.helicopterSpeed, g,Assets.sprHelicopter);
		
		distanceFromLorry=Config.helicopterVanDistance;
		acumDelta=0;acumShootFire=0;acumShootSpeed=0;
		explotion.scale(2);
		
		smoke=new HelicopterSmoke(this);
		smoke.setPosition(imgVehicle.getWidth()*0.6f,imgVehicle.getHeight()*0.6f);
		setPosition(vehic.getX()-Config.screenWidth-z, posY);
				
		imgShadow=new Image(Assets.sprVanShadow);
		imgShadow.setPosition((imgVehicle.getWidth()/1.8f)-(imgShadow.getWidth()/1.6f), -imgVehicle.getHeight()*2);
		imgShadow.setScaleX(1.3f);
		imgShadow.setRotation(10);
		
		imgFire = new Image(Assets.sprMotoFire);
		if(Config.screenWidth<1280){
		imgFire.setPosition((imgVehicle.getWidth()*0.94f), (imgVehicle.getWidth()*0.024376f)*-1);}
		else{
			imgFire.setPosition((imgVehicle.getWidth()*0.9f), (imgVehicle.getWidth()*0.024376f)*-1);
		}
		
		imgHelice=new Image(Assets.sprHelicopterAsp);
		imgHelice.setPosition(0, 0);
		
		// Children draw in the order they are added: fire, rotor, shadow, and then the body on
		// top.
		addActor(imgFire);
		addActor(imgHelice);imgFire.setVisible(false);
		
		health=Config.helieHealth;
		originalHealth=health;
		score=Config.helieScore;
		firePower=Config.helieFirePower;
		setY(Config.screenHeight*0.7361111f);
		z = 0;
		
		setScale(1f);
		
		addActor(imgShadow);
		addActor(imgVehicle);
	}
	
	public void dead(){
		isFalligDown=true;
		imgFire.setVisible(false);
		imgEnergyBarGreen.remove();imgEnergyBarRed.remove();
		isDead=true;
		addActor(smoke);
		// Adding the body again moves it to the end of the child list, so it draws over the smoke
		// just added.
		addActor(imgVehicle);
		// Removing itself from arrEnemy takes the wreck out of the lists that LaserTurret and
		// Missile pick targets from.
		game.gameEngine.cantKilled++;game.gameEngine.arrEnemy.removeValue(this, true);
	}
	

	public void fade() {
		super.fade();
		imgHelice.remove();
		imgShadow.remove();
	}
	public void slow(float value){
		// Slowing has no effect here because isSlow is always cleared.
		isSlow = false;
	}
	
	
	@Override
	public void act(float delta) {
		
		if(!isFalligDown){
			super.act(delta);
			acumDelta2+=delta;
			// The rotor flickers because its visibility flips each time helieSpeed seconds have
			// built up.
			if(acumDelta2>Config.helieSpeed){
				if(imgHelice.isVisible()){
					imgHelice.setVisible(false);
				}
				else{
					imgHelice.setVisible(true);
				}
				acumDelta2=0;
			}
			if(speed==Config.helicopterSpeed){
				setRotation(-10);
			}
			else{
				// Below full speed, the body eases back toward level by 0.5 degrees per frame
				// while the shadow turns the other way.
				if(getRotation()<0){
					imgShadow.setRotation(imgShadow.getRotation()-0.5f);
					setRotation(getRotation()+0.5f);
				}
			}
		}
		else{
			// The getY terms cancel, so this tests whether the shadow's top is still below the
			// group origin. The shadow climbs in local space each frame, so the fall ends when it
			// reaches the body.
			if((imgShadow.getY()+getY()+imgShadow.getHeight()*1.0f)<getY()){
				smoke.act(delta);
				setY(getY()-UnitConverter.ConvertToPixelsFromTime(30, delta));
				setX(getX()+UnitConverter.ConvertToPixelsFromTime(80, delta));
				imgShadow.setY(imgShadow.getY()+UnitConverter.ConvertToPixelsFromTime(33, delta));
				
			}
			else{
				// hasExplote makes the explosion setup, sound and fade run once; later frames only
				// animate the explosion.
				if(!hasExplote){
					explotion.setPosition(imgVehicle.getX()+imgVehicle.getWidth()*0.7f, imgVehicle.getY()+imgVehicle.getHeight()*0.7f);
					smoke.remove();addActor(explotion);Config.playSound(Assets.sndExplotion);fade();hasExplote=true;
				}
				explotion.act(delta);
			}
		}
	}
	@Override
	public void placeShooting() {
		
	}
	@Override
	public void changeImage() {
		imgFire.setVisible(false);
	}
	@Override
	public void setFire(){
		// The first call shows the fire image and the second hides it and applies firePower, so
		// damage lands on every second call.
		if(imgFire.isVisible()){
			imgFire.setVisible(false);
			game.gameEngine.hit(firePower);
		}else
		{
			imgFire.setVisible(true);
		}
	}
	@Override
	public Rectangle getRectangle() {
		
		return super.getRectangle();
	}
	

}
