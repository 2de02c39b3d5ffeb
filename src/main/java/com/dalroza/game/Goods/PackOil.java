/*
 * Shop entry selling oil with a caller-chosen icon and title. Buying deducts the price, adds oil
 * to the global total and calls the Menu's plusOil; the constructor shrinks the icon to under half
 * the background height.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackOil extends Good{

	int oil;
	
	public PackOil(Menu menu, int Oil, int Prize, Sprite sprIcon, String title) {
		super(menu, Prize, title, sprIcon);

		oil = Oil;
		
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.5f)
		{
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		imgIcon.setPosition(getWidth() * 0.1f, 
				 	 		getHeight() / 2 - imgIcon.getHeight() / 2); 
	}

	@Override
	public void buy()
	{
		super.buy();
		Config.oil += oil;
		thisMenu.plusOil();
	}
}
