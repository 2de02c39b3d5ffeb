/*
 * Wraps a particle effect in an Image actor; the effect is loaded from data/effects/helicopter
 * with the asset atlas and started at construction.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.engine.AnimationBase;
import com.dalroza.screens.Game;

public class HelicopterSmoke extends Image
{
	public AnimationBase animExpl;Game game;Group thisGroup;
	ParticleEffect BaseEffect;
	public HelicopterSmoke(Group m) {
		
	    thisGroup=m;
		BaseEffect=new ParticleEffect();
	
		BaseEffect.load(Gdx.files.internal("data/effects/helicopter"),Assets.atlas);
		BaseEffect.start();
	}
	
	public void draw (SpriteBatch batch, float parentAlpha) {
		BaseEffect.draw(batch);
		super.draw(batch, parentAlpha);
	}
	public void act (float delta) {
		// The effect moves to the actor's position before it updates, so new particles start
		// there; draw paints the effect beneath the image.
		BaseEffect.setPosition(this.getX(), this.getY());
		super.act(delta);
		BaseEffect.update(delta);
	}
}
