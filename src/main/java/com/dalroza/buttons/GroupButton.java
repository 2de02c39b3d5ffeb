package com.dalroza.buttons;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

/**
 * Image button that swaps between a base sprite and a touched sprite.
 * 
 */
public class GroupButton extends Image {
	Sprite base;
	Sprite Touch;

	public GroupButton(Sprite base, Sprite Touched) {
		super(base);
		this.base = base;
		this.Touch = Touched;
	}

	/**
	 * A new drawable is made on each call. click and unclick only swap which sprite is shown.
	 */
	public void click() {
		this.setDrawable(new SpriteDrawable(this.Touch));
	}

	public void unclick() {
		this.setDrawable(new SpriteDrawable(this.base));
	}
}
