/*
 * Shop entry that raises maximum health. Buying deducts the price, adds extraHealth to both the
 * maximum and the current health so the gap between them is kept, then asks the Menu to rebuild
 * the van.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackHealth extends Good{

	int extraHealth;
	Image healthIcon;
	
	public PackHealth(Menu menu, int ExtraHealth, int Prize) {
		super(menu, Prize, "Inc. Health", Assets.sprHealthIcon);

		extraHealth = ExtraHealth;
		
		// Second, tighter shrink pass to under half the background height.
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.5f)
		{
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		imgIcon.setPosition(getWidth() * 0.1f, 
				 	 		getHeight() / 2 - imgIcon.getHeight() / 2); 
		
		healthIcon = new Image(Assets.sprHealthIcon);
		
		healthIcon.setPosition(getX() + 5, getHeight()/2 - healthIcon.getHeight()/2);
	}

	@Override
	public void buy()
	{
		super.buy();
		Config.health += extraHealth;
		Config.actualHealth += extraHealth;
		thisMenu.buildVan();
	}
}
