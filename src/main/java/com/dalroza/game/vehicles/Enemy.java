package com.dalroza.game.vehicles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.engine.Rnd;
import com.dalroza.screens.Game;

public class Enemy extends Vehicle{

	float distToVan;
	float vehicleFireSpeed ;
	int dir; //Use in slow
	Image imgEnergyBarRed;
	Image imgEnergyBarGreen;
	
	float distanceFromLorry;
	
	/**How much will shoot in second*/
	float vehicleShootSpeed ;
	/**shoot in seconds*/
	float acumShootSpeed = 0;
	float acumShootFire = 0;
	/**The damage of enemy firePower*/
	int firePower;
	/**if {@link #acumShootSpeed} > 1/{@link #vehicleShootSpeed} enemy have shoot, then place the shoot and set the fire*/
	boolean haveShoot = false;
	/**Is slow because he touch an oily patch.*/
	public boolean isSlow = false;
	/**Accumulate the time slowly to do slowly when he touch an oily patch*/
	float acumSlow = 0.0f;
	
	
	public Enemy(float speed, Game game, Sprite imgVehicle) {
		
		super(speed, game, imgVehicle);
		
		originalHealth = 1;
		
		distToVan = 0;
		posY = 0;
		
		// A value outside cases 1 to 4 leaves posY at 0.
		rail = Rnd.GetInt(1, 4);
		
		//Set a random rail and position Z
		switch(rail){
		case 1:
			posY = (int) (Config.screenHeight*0.2361f);
			z = 3;
			break;
		case 2:
			posY = (int) (Config.screenHeight*0.33333333333f);
			z = 2;
			setScale(0.85f);
			break;
		case 3:
			posY = (int) (Config.screenHeight*0.41666666666f);
			z = 1;
			setScale(0.7f);
			break;
		case 4:
			posY = (int) (Config.screenHeight*0.4861111f);
			z = 0;
			setScale(0.55f);
			break;
		}
		
		// rail is reused for a second random pick, so after this it no longer names the lane.
		rail = Rnd.GetInt(1, 5);
		
		//Set the distance to van
		switch(rail){
		case 1:
			distToVan = 0.3f;
			break;
		case 2:
			distToVan = 0.4f;
			break;
		case 3:
			distToVan = 0.5f;
			break;
		case 4:
			distToVan = 0.2f;
			break;
		case 5:
			distToVan = 0.6f;
			break;
		}
		
		imgEnergyBarGreen = new Image(Assets.sprEnergyBarGreen);
		imgEnergyBarRed = new Image(Assets.sprEnergyBarRed);
		
		imgEnergyBarRed.setPosition(imgVehicle.getWidth()/2 - imgEnergyBarRed.getWidth()/2, imgVehicle.getHeight()+20);
		imgEnergyBarGreen.setPosition(imgVehicle.getWidth()/2 - imgEnergyBarRed.getWidth()/2, imgVehicle.getHeight()+20);
		
		vehicleShootSpeed = Config.vehicleShootSpeed;
		vehicleFireSpeed = Config.vehicleFireSpeed;
		
		addActor(this.imgVehicle);
		addActor(imgEnergyBarRed);
		addActor(imgEnergyBarGreen);
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The green bar, added after the red one, covers it and shrinks to the health fraction
		// left, uncovering the red.
		imgEnergyBarGreen.setScaleX(health/originalHealth);
		
		// Engages once its front passes a point behind the van. With van width 200, distToVan 0.3,
		// distanceFromLorry 1 and width 100, that is 160px behind the van's X. From then on it
		// copies the van's speed to keep pace.
		if(getX()+imgVehicle.getWidth() > game.gameEngine.van.getX()-game.gameEngine.van.imgBaseVan.getWidth()*distToVan-distanceFromLorry*imgVehicle.getWidth() && !isDead){
			speed = game.gameEngine.van.speed;
			
			placeShooting();
			
			//If enemy have to shoot then fire
			acumShootSpeed += delta;
			// With vehicleShootSpeed 2 it shoots every 0.5 seconds. The first setFire opens a
			// shot.
			if(acumShootSpeed > 1/vehicleShootSpeed){
				Config.playLowSound(Assets.sndEnemyShot, 0.6f);
				setFire();
				acumShootSpeed = 0;
				acumShootFire = 0;
				haveShoot = true;
			}
			// The second setFire closes the shot after 1/vehicleFireSpeed seconds.
			acumShootFire += vehicleFireSpeed * delta;
			if(haveShoot && acumShootFire > 1f){
				setFire();
				haveShoot = false;
				acumShootFire = 0;
			}
			
		}
		
		//Is in an the oil patch
		if(isSlow)
			slow(delta);
		
		if(health < 1 && !isDead){
			dead();
		}
		
	}
	
	@Override
	public void dead() {
		super.dead();
		game.gameEngine.cantKilled ++;
		game.gameEngine.arrEnemy.removeValue(this, true);
	}
	
	public void slow(float delta){
		
		// Runs every frame while slowed, so the timers stay at zero and it cannot shoot.
		stopShooting();
		
		speed = 10;
		// Drifts within 5px of its lane: dir changes only outside that band, and 0 or 2 moves it
		// up by 1px per frame.
		if(getY() > posY+5) dir = 1;
		else if(getY() < posY-5) dir = 2;
		
		if(dir==1) 
			setY(getY()-1);
		else 
			setY(getY()+1);
		
		acumSlow += delta;
		
		// speed comes back from getSpeed. The base value 0 would stop the vehicle, so moving
		// subclasses override it.
		if(acumSlow > Config.oilSlowTime){
			isSlow = false;
			speed = this.getSpeed();
			acumSlow = 0;
		}
	}
	public float getSpeed(){
		return 0;}
	
	public void stopShooting(){
		acumShootSpeed = 0;
		acumShootFire = 0;
		haveShoot = false;
		
		changeImage();
	}
	
	public void placeShooting(){}
	
	public void setFire(){}
	
	@Override
	public void fade() {
		super.fade();
		imgVehicle.remove();		
		imgEnergyBarRed.remove();
		imgEnergyBarGreen.remove();
	}
	
	@Override
	public void hit() {
		if(health >= 1){
			health -= game.gameEngine.playerGun.gunInfo.firePower;
		}
		if(health < 1){
			System.out.println();
			Config.lastScore +=score;
		}
		
		
	}
	
}
