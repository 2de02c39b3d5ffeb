/*
 * Animates a thrown grenade and then triggers its blast. Each act() spins the sprite and moves the
 * group up until Y passes 360, then down until Y reaches 220, shrinking the scale by 0.036 per
 * frame on the way. Once it stops, a single explosion is added as a child. Every enemy and
 * civilian in the game engine gets granadeHit(), and the sprite is hidden. The explosion later
 * removes this group.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Granade extends Group {
	boolean moving;
	boolean explote;
	boolean goingUp;
	public Game game;
	Image imgGranade;
	ExplosionGranada explotion;
	float rotacion;
	float scale;

	public Granade(Game game) {
		this.game = game;
		scale(1.5f);
		moving = true;
		goingUp = true;
		imgGranade = new Image(Assets.sprGrenade);
		scale = 2;
		Config.playSound(Assets.sndGrenadeThrow);
		addActor(imgGranade);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		imgGranade.setOrigin(imgGranade.getWidth() / 2, imgGranade.getHeight() / 2);
		rotacion += delta * 600;
		imgGranade.setRotation(-rotacion);
		if (moving) {
			// rises, then falls while shrinking to fake depth
			if (goingUp) {
				setScale(scale);
				scale -= 0.036f;
				this.setY(this.getY() + delta * 600);
				if (this.getY() > 360) {
					goingUp = false;
				}
			} else {
				if (this.getY() > 220) {
					this.setY(this.getY() - delta * 400);
					setScale(scale);
					scale -= 0.036f;
				} else {
					moving = false;
				}
			}
		} else {
			// The explote flag makes the blast and the hits happen only once; without it, every
			// later frame would spawn another explosion and hit everyone again.
			if (!explote) {
				explotion = new ExplosionGranada(this);
				for (int i = 0; i < game.gameEngine.arrEnemy.size; i++) {
					game.gameEngine.arrEnemy.get(i).granadeHit();
				}
				for (int i = 0; i < game.gameEngine.arrCivil.size; i++) {
					game.gameEngine.arrCivil.get(i).granadeHit();
				}
				imgGranade.setVisible(false);
				setScale(2.5f);
				explotion.setPosition(0, 50);
				this.addActor(explotion);
				explotion.start();

				scale = 1;
				explote = true;

			}
		}
	}

}
