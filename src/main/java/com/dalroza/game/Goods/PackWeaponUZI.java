/*
 * Uzi entry taking its clip size and fire power from Config, at zero price once Config.isUZI is
 * set. Buying, after the base deduction, hides buy, marks it owned and makes it the current
 * weapon, which equip() also does.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackWeaponUZI extends PackWeapon {

	public PackWeaponUZI(Menu menu, int Prize) {
		super("Uzi", menu, Prize, Assets.sprMenuUzi,  
						  Config.uziCantAmo, 
						  Config.uziFirePower);
		
		if(Config.isUZI)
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
		Config.isUZI = true;
		Config.actualWeapon = Config.weapon.UZI;
	}

	@Override
	public void act(float delta) {}

	@Override
	public void select()
	{
		super.select();
		if(Config.isUZI)
		{
			thisMenu.btnEquip.setVisible(true);
			thisMenu.btnBuy.setVisible(false);
		}
	}
	
	@Override
	public void equip()
	{
		Config.actualWeapon = Config.weapon.UZI;
	}
	
	
}
