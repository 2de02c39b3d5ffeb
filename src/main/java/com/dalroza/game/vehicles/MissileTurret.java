/*
 * Launches a new Missile into the van whenever this accumulator, fed by missileTurretShootSpeed
 * per second, passes 4; at a rate of 2, that is every two seconds.
 */
package com.dalroza.game.vehicles;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class MissileTurret extends Turret {

	
	float acumShootSpeed;
	Missile missile;
	public MissileTurret(Van v,Game g) {
		super(Assets.sprMissileTurret,v,g);
		setX(5);
		setY(v.imgBaseVan.getHeight()*0.9f);
		
		
		v.addActor(v.imgBaseVan);
		v.addActor(v.imgDestroy);v.addActor(v.imgDestroy2);v.addActor(v.imgFirstWheel);v.addActor(v.imgLastWheel);
	}
	
	
	public void act(float delta) {
		super.act(delta);
		acumShootSpeed+=Config.missileTurretShootSpeed*delta;
		if(acumShootSpeed>4){
			missile=new Missile(game,van);
			van.addActor(missile);
			acumShootSpeed=0;
		}
	}
}
