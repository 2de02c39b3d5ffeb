/*
 * UMP45 entry that reads its clip size and fire power from Config and starts at zero price if
 * Config.isUMP45 is set. A purchase, after the base deduction, hides buy, marks it owned and makes
 * it the current weapon, as equip() does.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackWeaponUMP45 extends PackWeapon {

	public PackWeaponUMP45(Menu menu, int Prize) {
		super("UMP45", menu, Prize, Assets.sprMenuUmp45, 
							Config.ump45CantAmo, 
							Config.ump45FirePower);

		if(Config.isUMP45)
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
		Config.isUMP45 = true;
		Config.actualWeapon = Config.weapon.UMP45;
	}

	@Override
	public void act(float delta) {	}

	@Override
	public void select()
	{
		super.select();
		if(Config.isUMP45)
		{
			thisMenu.btnEquip.setVisible(true);
			thisMenu.btnBuy.setVisible(false);
		}
	}
	
	@Override
	public void equip()
	{
		Config.actualWeapon = Config.weapon.UMP45;
	}
	
	
}
