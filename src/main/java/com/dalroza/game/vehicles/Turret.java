/*
 * A sprite image that adds itself to the given van when constructed, keeping references to the van
 * and the game.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.screens.Game;

public class Turret extends Image {

	Game game;
	Van van;
	
	public Turret(Sprite spr, Van van, Game g) {
		super(spr);
		
		game = g;
		this.van = van;
		van.addActor(this);
			
	}


}
