/*
 * AK47 entry that reads its clip size and fire power from Config and starts at zero price if
 * Config.isAK47 is set. A purchase, after the base deduction, hides buy, marks it owned and makes
 * it the current weapon, which equip() also does.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackWeaponAK47 extends PackWeapon {

	public PackWeaponAK47(Menu menu, int Prize) {
		super("AK47", menu, Prize, Assets.sprMenuAk47, 
						Config.ak47CantAmo, 
						Config.ak47FirePower);
		
		if(Config.isAK47)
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
		Config.isAK47 = true;
		Config.actualWeapon = Config.weapon.AK47;
	}

	@Override
	public void act(float delta) {	}

	@Override
	public void select()
	{
		super.select();
		if(Config.isAK47)
		{
			thisMenu.btnEquip.setVisible(true);
			thisMenu.btnBuy.setVisible(false);
		}
	}
	
	@Override
	public void equip()
	{
		Config.actualWeapon = Config.weapon.AK47;
	}
	
}
