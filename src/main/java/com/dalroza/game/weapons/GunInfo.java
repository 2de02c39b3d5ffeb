/*
 * Holds one weapon's stats and sprite: ammo count, damage, fire rate, flash duration rate and
 * sound. It also holds a muzzle-flash image chosen by fire type. setPlace() stores per-weapon
 * offsets that Gun adds when laying out the flash and sight.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;

public class GunInfo extends Image {

	int cantAmo;
	public float firePower;
	float shootSpeed;
	float fireSpeed;
	Sound sound;
	Image imgFire;
	float fireX;
	float fireY;
	float handX;
	float handY;
	float sightX;
	float sightY;

	public GunInfo(float shootSpeed, float fireSpeed, float damage, Sprite sprite, int cantAmo, Config.FireType fire, Sound sound) {
		super(sprite);
		this.sound=sound;

		this.cantAmo = cantAmo;
		firePower = damage;
		this.shootSpeed = shootSpeed;
		this.fireSpeed = fireSpeed;
		
		switch (fire){	
		
			case FIRE : 	
			{
				imgFire = new Image(Assets.sprFire); 
				break;
			}	
			case FIRE2 : 
			{
				imgFire = new Image(Assets.sprFire1);
				break;
			}	
			case FIRE3 : 
			{
				imgFire = new Image(Assets.sprFire0);
				break;
			}	
				
		}
		// The centered origin lets Gun rotate the flash to a random angle about its middle on each
		// shot.
		imgFire.setOrigin(imgFire.getWidth()/2, imgFire.getHeight()/2);
	}

	/**
	 * The parameter order puts fireY before fireX, unlike the other pairs, so callers must pass
	 * them in that order.
	 */
	public void setPlace(float handX, float handY, float fireY, float fireX, float sightX, float sightY) {
		this.fireX = fireX;
		this.fireY = fireY;
		this.handX = handX;
		this.handY = handY;
		this.sightX = sightX;
		this.sightY = sightY;
	}
}
