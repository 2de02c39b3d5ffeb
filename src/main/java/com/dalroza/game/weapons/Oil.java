/*
 * Lays an oil spill behind a van and slows enemies that reach it. The constructor marks the van as
 * oiling and places the spill to the van's left. Each act() marks every enemy whose right edge
 * passes the covered part of the spill as slow.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.dalroza.game.vehicles.Van;
import com.dalroza.screens.Game;

public class Oil extends Group {
	OilExpand oil;
	public Van van;
	Game game;

	public Oil(Game game, Van thisVan) {
		oil = new OilExpand(this);
		addActor(oil);
		setPosition(thisVan.getX() - oil.getWidth(), thisVan.getY() - getHeight() - 30);
		van = thisVan;
		this.game = game;
		thisVan.isOiling = true;

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// follows the van until the spill has finished expanding
		if (!oil.isAlone) {
			setX(van.getX() - oil.getWidth());
		}

		for (int i = 0; i < game.gameEngine.arrEnemy.size; i++) {

			float x = game.gameEngine.arrEnemy.get(i).getX();

			// Example: with a spill width of 100 at frame 4, getPosition is 0.6, so an enemy is
			// slowed once its right edge passes getX() + 60.
			if (game.gameEngine.arrEnemy.get(i).getWidth() + x > this.getX() + (oil.getWidth() * oil.getPosition())) {

				game.gameEngine.arrEnemy.get(i).isSlow = true;
			}

		}

	}

}
