/*
 * Shop entry selling a number of grenades under a caller-supplied title. Buying deducts the price,
 * adds granade to the global grenade count and then notifies the Menu through plusGrenade.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackGranade extends Good{

	int granade;
	Image imgGranadeIcon;
	
	public PackGranade(Menu menu, int Granades, int Prize, String title) {
		super(menu, Prize, title, Assets.sprGrenadeIcon);

		granade = Granades;
		
		// Second, tighter pass on top of the base 80% shrink, leaving the icon under half the
		// background height.
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.5f)
		{
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		imgIcon.setPosition(getWidth() * 0.1f, 
				 	 		getHeight() / 2 - imgIcon.getHeight() / 2); 
		
		imgGranadeIcon = new Image(Assets.sprGrenadeIcon);
		
		imgGranadeIcon.setPosition(getX() + 5, getHeight()/2 - imgGranadeIcon.getHeight()/2);
	}

	@Override
	public void buy()
	{
		super.buy();
		Config.granades += granade;
		thisMenu.plusGrenade();
	}
}
