/*
 * Wraps a loaded smoke particle effect in an Image actor, so it moves, updates and draws with the
 * scene graph; its density is set through setEmiter.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalroza.Assets;

public class Smoke extends Image{

	//img class for the smoke particle
	float emission = 0;
	ParticleEffect smoke = new ParticleEffect();
	Array<ParticleEmitter> emitters;
	ParticleEmitter emmiter;
	
	public Smoke(){
		smoke.load(Gdx.files.internal("data/effects/smoke"), Assets.atlas);
		emitters = new Array<ParticleEmitter>(smoke.getEmitters());
		emmiter = emitters.get(0);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		super.draw(batch, parentAlpha);
		smoke.draw(batch);
	}
	
	@Override
	public void setPosition(float x, float y){
		super.setPosition(x, y);
		// Moving the effect with the actor keeps the particles emitted at the actor's spot.
		smoke.setPosition(x, y);
	}
	
	public void setEmiter(int cant){
		// The emission ceiling grows by 4 per step: cant 0 gives 4, and cant 2 gives 12.
		emission = (cant + 1)*4;
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		emmiter.getEmission().setHigh(emission);
		// Only the first loaded emitter is kept and updated, with the stored ceiling reapplied
		// before each update.
		smoke.getEmitters().clear();
		smoke.getEmitters().add(emmiter);
		smoke.update(delta);
	}
}
