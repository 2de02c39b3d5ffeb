/*
 * A crosshair image from Assets.sprSight, whose bounds Gun uses as its hit area.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;

public class Sigth extends Image {

	public Sigth() {
		super(Assets.sprSight);

	}

}
