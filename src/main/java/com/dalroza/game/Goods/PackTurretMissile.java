/*
 * Missile turret entry: it starts at zero price once Config.isMissileTurret is set, and buying
 * marks it owned and current, as equip() does later; both end by calling equipTurret.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackTurretMissile extends PackTurret {

	public PackTurretMissile(Menu menu, int Prize) {
		super("MissileTurret", menu, Prize, Assets.sprMissileTurret);

		if(Config.isMissileTurret)
		{
			prize = 0;
			lblPrize.setText("Adq.");
		}
	}

	@Override
	public void buy()
	{
		super.buy();
		
		Config.isMissileTurret = true;
		Config.turret = Config.turretType.MISSILE;	
		thisMenu.equipTurret();
	}
	
	public void select()
	{
		super.select();
		// Replaces the buy button that super.select() just showed, offering equip for an owned
		// turret.
		if(Config.isMissileTurret)
		{
			thisMenu.btnEquip.setVisible(true);
			thisMenu.btnBuy.setVisible(false);
		}
	}

	@Override
	public void act(float delta) {}
	
	@Override
	public void equip()
	{
		Config.turret = Config.turretType.MISSILE;	
		thisMenu.equipTurret();
	}

}
