/*
 * Plays a grenade blast as a particle effect inside the grenade group that created it. The
 * constructor loads the effect and plays the explosion sound. start() launches the particles and,
 * if the config allows, vibrates. Each act() moves the effect to the actor's position and advances
 * it, then removes the whole owning group once the effect reports complete.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class ExplosionGranada extends Image {

	Granade thisGroup;
	Game game;
	ParticleEffect BaseEffect;

	public ExplosionGranada(Granade thisClass) {
		thisGroup = thisClass;
		game = thisClass.game;
		BaseEffect = new ParticleEffect();
		BaseEffect.load(Gdx.files.internal("data/effects/explotionShooter"), Assets.atlas);

		Config.playSound(Assets.sndExplodeGrenade);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		BaseEffect.draw(batch);
		super.draw(batch, parentAlpha);

	}

	public void destroy() {
		thisGroup.remove();

	}

	public void start() {
		BaseEffect.start();
		if (Config.vibrate) {
			game.game.activityHandler.vibrate(500L);
		}
	}

	@Override
	public void act(float delta) {
		// The position is synced before update so the particles follow the actor on each frame.
		BaseEffect.setPosition(getX(), getY());

		super.act(delta);
		BaseEffect.update(delta);
		// the whole grenade group goes away once the particles are done
		if (BaseEffect.isComplete()) {
			destroy();
		}
	}

}
