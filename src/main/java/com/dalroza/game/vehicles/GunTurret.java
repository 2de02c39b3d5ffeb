/*
 * A turret on the van that fires at the first enemy in arrEnemy while that enemy's speed equals
 * the van's. Enemy.act sets that speed once the enemy closes in. Each shot shows the flash and
 * calls turretHit. The flash is hidden once vehicleFireSpeed time passes 1.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class GunTurret extends Turret{

	Image fire;
	
	/**shoot in seconds*/
	float acumShootSpeed;
	float acumShootFire;
	
	boolean haveShoot;
	
	public GunTurret(Van van, Game game) {
		super(Assets.sprGunTurret, van, game);
		
		fire = new Image(Assets.sprFireTurret);
		fire.setVisible(false);
		
		setX(van.imgBaseVan.getX()-getWidth()*0.2f);
		setY(van.imgBaseVan.getHeight()*0.9f);
		fire.setPosition(getX()-fire.getWidth()*0.8f, getY()-getHeight()*0.55f);
		
		// The flash is added before the van's base, damage and wheel images, so those draw over
		// it.
		van.addActor(fire);
		
		
		van.addActor(van.imgBaseVan);
		van.addActor(van.imgDestroy);
		van.addActor(van.imgDestroy2);
		van.addActor(van.imgFirstWheel);
		van.addActor(van.imgLastWheel);

		
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(game.gameEngine.arrEnemy.size != 0 && game.gameEngine.arrEnemy.get(0).speed == van.speed){
			// With gunTurretShootSpeed 2, the sum passes 1 after about 0.5 s, so two shots a
			// second.
			acumShootSpeed += Config.gunTurretShootSpeed*delta;
			if(acumShootSpeed > 1f){
				fire.setVisible(true);
				game.gameEngine.arrEnemy.get(0).turretHit();
				acumShootSpeed = 0;
				acumShootFire = 0;
				haveShoot = true;
			}
		}
		
		// This sum is zeroed at each shot, so the flash lasts about 1/vehicleFireSpeed seconds.
		acumShootFire += Config.vehicleFireSpeed * delta;
		if(haveShoot && acumShootFire > 1f){
			fire.setVisible(false);
			haveShoot = false;
			acumShootFire = 0;
		}
	}
	

}
