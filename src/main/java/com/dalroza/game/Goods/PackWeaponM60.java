/*
 * M60 entry taking its clip size and fire power from Config, at zero price once Config.isM60 is
 * set. Buying, after the base deduction, hides buy, marks it owned and makes it the current
 * weapon, as equip() does.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackWeaponM60 extends PackWeapon {

	public PackWeaponM60(Menu menu, int Prize) {
		super("M60", menu, Prize, Assets.sprMenuM60, 
						Config.m60CantAmo, 
						Config.m60FirePower);

		if(Config.isM60)
		{
			prize = 0;
			lblPrize.setText("Adq.");
		}
	}

	@Override
	public void buy()
	{
		super.buy();
		
		thisMenu.btnBuy.setVisible(false);
		Config.isM60 = true;
		Config.actualWeapon = Config.weapon.M60;
	}

	@Override
	public void act(float delta) {	}

	@Override
	public void select()
	{
		super.select();
		if(Config.isM60)
		{
			thisMenu.btnEquip.setVisible(true);
			thisMenu.btnBuy.setVisible(false);
		}
	}
	
	@Override
	public void equip()
	{
		Config.actualWeapon = Config.weapon.M60;
	}
	
	
}
