/*
 * A civilian car on the nearest lane with one health point. Each hit counts a shot in
 * cantAcuredShoot. Once health drops below 1, its score is taken from lastScore, or both scores
 * are zeroed when Config.score does not exceed it. act removes it once dead or once it is 400 px
 * past the van.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Polygon;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Civil extends Vehicle {

	Polygon pol;
	
	public Civil(float speed, Game game, Sprite imgVehicle) {
		super(speed, game, imgVehicle);
		originalHealth = 1;
		
		rail = 4;
		// posY and z match the values Enemy uses for rail 1.
		posY = (int) (Config.screenHeight*0.2361f);
		z = 3;
		
		health = 1;
		
	}

	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(health < 1 && !isDead){
			dead();
		}

		//Remove once it has passed the van
		if(getX() > game.gameEngine.van.getX() + 400){
		
			// Drop it from both the stage and arrCivil, matching by identity.
			remove();
			game.gameEngine.arrCivil.removeValue(this, true);
		}
	}
	
	@Override
	public void dead() {
		super.dead();
		
		game.gameEngine.arrCivil.removeValue(this, true);
	}
	
	@Override
	public void fade() {
		super.fade();
		imgVehicle.remove();
	}
	
	@Override
	public void hit() {
		if(health >= 1){
			health -= game.gameEngine.playerGun.gunInfo.firePower;
			game.gameEngine.cantAcuredShoot ++;
		}
		if(health < 1){
			// Config.score 500 and score 100 take 100 from lastScore. Config.score 50 zeroes both.
			if(Config.score - score > 0)
				Config.lastScore -=score;
			else{
				
				Config.score = 0;
				Config.lastScore = 0;
			}
		}
		
		
	}
	
	public Polygon getPolygon() {
		
		return null;
	}
	
	@Override
	public void turretHit() {
		
	}
}
