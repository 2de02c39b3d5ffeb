/*
 * Animates an oil spill spreading through the Assets.sprOil frames. It then slides left until it
 * is far behind the van, where it clears the van's oiling flag and removes the owning Oil group.
 * The current frame number drives getPosition(), which Oil uses to judge coverage.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.engine.AnimationBase;
import com.dalroza.screens.Game;

public class OilExpand extends Image {
	int actualFrame;
	boolean isAlone;
	Oil thisGroup;
	public AnimationBase animExp;
	Game game;

	public OilExpand(Oil thisClass) {

		super(Assets.sprOil[10]);
		thisGroup = thisClass;
		animExp = new AnimationBase(Assets.sprOil,0.05f, false);
		animExp.events = new AnimationBase.IAnimationBaseEvents() {

			@Override
			public void onFinish() {
				// Once the animation finishes, act() only slides the spill, and Oil stops pinning
				// it to the van.
				isAlone = true;

			}
		};

	}

	public void destroy() {
		thisGroup.van.isOiling = false;
		thisGroup.remove();

	}

	// fraction of the sprite width still uncovered by the spill
	public float getPosition() {
		// Frame 0 gives 1.0 and frame 7 gives 0.3; from frame 10 on, the value stays at 0.1.
		return actualFrame<10 ? ((10 - actualFrame)/10f) : 0.1f;
	}

	@Override
	public void act(float delta) {
		if (!isAlone) {

			SpriteDrawable s = animExp.getCurrentFrame(delta);

			if (s != null) {
				setDrawable(s);
				actualFrame = animExp.getFrame();
			} else {

				setDrawable(Assets.sprOil[10]);
				// With no frame to show, the last sprite is kept and the spill slides left by one
				// sprite width per second.
				thisGroup.setX(thisGroup.getX() - getWidth() * delta);

			}

		} else {

			thisGroup.setX(thisGroup.getX() - getWidth() * delta);

		}

		// The spill is removed once its right edge is more than a screen width left of the van.
		if (thisGroup.getX() + getWidth() < thisGroup.van.getX() - Config.screenWidth) {
			destroy();
		}

	}

}
