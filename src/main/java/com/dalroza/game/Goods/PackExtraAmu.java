/*
 * Shop entry whose purchase adds extraAmu to the global extra-ammo total after the base price
 * deduction. The constructor shrinks the clip icon again, below half the background height, and
 * re-centers it vertically.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackExtraAmu extends Good{

	float extraAmu;
	
	public PackExtraAmu(Menu menu, float ExtraAmu, int Prize) {
		super(menu, Prize, "Extra Ammo", Assets.sprClipIcon);

		extraAmu = ExtraAmu;
		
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
		Config.extraAmu += extraAmu;
	}
}
