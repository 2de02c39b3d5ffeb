/*
 * Shop entry that restores current health: buying deducts the price, heals, then asks the Menu to
 * rebuild the van.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackRepair extends Good {

	Image repair = new Image(Assets.sprRepairIcon);
	
	public PackRepair(Menu menu, int Prize) {
		super(menu, Prize, "Repair", Assets.sprRepairIcon);

		repair.setPosition(getX()+5, getHeight()/2 - repair.getHeight()/2);

		
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.5f)
		{
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		imgIcon.setPosition(getWidth() * 0.05f, 
				 	 		getHeight() / 2 - imgIcon.getHeight() / 2); 
	}

	@Override
	public void buy()
	{
		super.buy();
		// restore 200 health, capped at the maximum
		if(Config.actualHealth+200 <= Config.health)
			Config.actualHealth += 200;
		else
			Config.actualHealth = Config.health;
		thisMenu.buildVan();
	}
}
