/*
 * Runs a laser turret on the van that hits the first enemy in arrEnemy whenever that enemy is
 * close enough behind the van. The rate comes from laserTurretShootSpeed, and the laser image
 * shows briefly after each shot.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class LaserTurret extends Turret {

	Image fire;
	float acumShootFire,acumShootSpeed;boolean haveShoot;
	
	public LaserTurret(Van v,Game g) {
		super(Assets.sprLaserTurret,v,g);
		
		fire=new Image(Assets.sprLaser);
		fire.setVisible(false);
		
		setX(3);
		setY(v.imgBaseVan.getHeight()*0.88f);
		
		fire.setPosition(0-fire.getWidth(), getY()+getWidth()/4.1f);
		
		// Adding the van's base and wheels again after the laser moves them to the end of the
		// van's children, so they draw over the beam.
		v.addActor(fire);
		v.addActor(v.imgBaseVan);
		v.addActor(v.imgDestroy);v.addActor(v.imgDestroy2);v.addActor(v.imgFirstWheel);v.addActor(v.imgLastWheel);
	}
	
	
	public void act(float delta) {
		super.act(delta);
			
		if(game.gameEngine.arrEnemy.size!=0){
			if((van.getX()-game.gameEngine.arrEnemy.get(0).getX())<Config.screenWidth*0.5555556f ){
				
			
				acumShootSpeed+=Config.laserTurretShootSpeed*delta;
				
				if(acumShootSpeed>1){
					
					fire.setVisible(true);
					game.gameEngine.arrEnemy.get(0).turretHit();
					acumShootSpeed=0;acumShootFire=0;haveShoot=true;
						
				}
			}
		}
		acumShootFire+=Config.vehicleFireSpeed*delta;
		if(haveShoot){
			if(acumShootFire>1){
				fire.setVisible(false);
				haveShoot=false;acumShootFire=0;
			}
		}
	}
}
