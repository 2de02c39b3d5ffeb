/*
 * An image actor that plays two particle effects from the atlas at its own position, then cleans
 * up when the base effect completes. The group constructor's cleanup removes the given group. The
 * Game constructor's cleanup calls game.gameOver instead. The effects only advance inside act, so
 * they play only while this actor is on a stage that acts.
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

public class Explotion extends Image{

	public AnimationBase animExpl;
	Group thisGroup;
	ParticleEffect BaseEffect;
	ParticleEffect junkEffect;
	Game game;
	/**
	 * Chooses destroy's path. It stays false with the group constructor.
	 */
	boolean isEndGame;
	
	public Explotion(Group thisGroup) {
		this.thisGroup = thisGroup;
				
		BaseEffect = new ParticleEffect();
		BaseEffect.load(Gdx.files.internal("data/effects/explotionShooter"), Assets.atlas);
		BaseEffect.start();
		
		junkEffect = new ParticleEffect();
		junkEffect.load(Gdx.files.internal("data/effects/vehicleDestroyed"), Assets.atlas);
		junkEffect.start();
	}
	
	public Explotion(Game game) {
		
		this.game = game;
		isEndGame = true;
		BaseEffect = new ParticleEffect();
		BaseEffect.load(Gdx.files.internal("data/effects/explotionShooter"), Assets.atlas);
		BaseEffect.start();
		
		junkEffect = new ParticleEffect();
		junkEffect.load(Gdx.files.internal("data/effects/vehicleDestroyed"), Assets.atlas);
		junkEffect.start();
	}
	public void destroy(){
		if(!isEndGame)
			thisGroup.remove();
		else
			game.gameOver();
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Junk is drawn first so the blast is over it, then the image itself.
		junkEffect.draw(batch);
		BaseEffect.draw(batch);
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void act(float delta) {
		// Positions are set before update, so new particles spawn where the actor is now.
		BaseEffect.setPosition(getX(), getY());
		junkEffect.setPosition(getX(), getY());
		super.act(delta);
		junkEffect.update(delta);
		BaseEffect.update(delta);
		// Only the base effect's end triggers cleanup, so junk particles still alive are cut off
		// with it.
		if(BaseEffect.isComplete()){
			destroy();
		}
	}
}
