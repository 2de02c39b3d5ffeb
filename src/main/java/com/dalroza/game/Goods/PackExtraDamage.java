/*
 * Shop entry whose purchase deducts the price, then adds ExtraDamage to the global extra damage.
 * The constructor shrinks the sight icon past the base 80% limit to under half the background
 * height, e.g. 72.9 down to 47.8 for a 100-tall background.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackExtraDamage extends Good {

	int ExtraDamage;
	
	public PackExtraDamage(Menu menu, int ExtraDamage, int Prize) {
		super(menu, Prize, "Extra Damage", Assets.sprSight2);

		this.ExtraDamage = ExtraDamage;
		
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.5f)
		{
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		imgIcon.setPosition(getWidth() * 0.08f,
							getHeight() / 2 - imgIcon.getHeight() / 2); 
	}

	@Override
	public void buy()
	{
		super.buy();
		Config.extraDamage += ExtraDamage;
	}
}
