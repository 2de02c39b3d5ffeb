/*
 * Builds the shop's help screen on Help: once the parent constructor has run, the background is
 * swapped for the shop image and the tag list is refilled with four labels. Only the first label
 * is put on the stage here.
 */
package com.dalroza.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;

/**
 * The shop's help: Help's screen with the shop background and labels, one per touch release.
 */
public class Help2 extends Help{

	public Help2(MyGame app, boolean istransition) 
	{
        super(app,istransition);  
        imgBackground.setDrawable(new SpriteDrawable(Assets.sprHelpBack2));
        // tags.get(0) is taken out of its parent group before the list is emptied, so it does not
        // stay on screen after the list drops it. This line throws if the parent leaves the list
        // empty.
        tags.get(0).remove();
        tags.clear();
        imgAux=new Image(Assets.sprHelpLabelGuns);
        // Positions are fractions of the screen size. At 1280x720 this label sits at (38.4, 432),
        // with its y measured from the bottom.
        imgAux.setPosition(Config.screenWidth*.03f, Config.screenHeight*.6f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelUpgrade);
        imgAux.setPosition(Config.screenWidth*.3f, Config.screenHeight*.6f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelTurret);
        imgAux.setPosition(Config.screenWidth*.55f, Config.screenHeight*.6f);
        tags.add(imgAux);
        imgAux=new Image(Assets.sprHelpLabelScroll);
        imgAux.setPosition(Config.screenWidth*.3f, Config.screenHeight*.3f);
        tags.add(imgAux);
        stage.addActor(tags.get(0));                  
	}
}
