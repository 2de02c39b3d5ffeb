/*
 * SVD entry taking its clip size and fire power from Config, at zero price once Config.isSVD is
 * set. Buying, after the base deduction, hides buy, marks it owned and makes it the current
 * weapon, as equip() does.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackWeaponSVD extends PackWeapon {

	public PackWeaponSVD(Menu menu, int Prize) {
		super("SVD", menu, Prize, Assets.sprMenuSVD, 
						  Config.SVDCantAmo, 
						  Config.SVDFirePower);
		
		if(Config.isSVD)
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
		Config.isSVD = true;
		Config.actualWeapon = Config.weapon.SVD;
	}

	@Override
	public void act(float delta) {	}

	@Override
	public void select()
	{
		super.select();
		if(Config.isSVD)
		{
			thisMenu.btnEquip.setVisible(true);
			thisMenu.btnBuy.setVisible(false);
		}
	}
	
	@Override
	public void equip()
	{
		Config.actualWeapon = Config.weapon.SVD;
	}
	
	
}
