/*
 * Laser turret entry: it starts at zero price once Config.isLaserTurret is set, and buying marks
 * it owned and current, as equip() does later; both end by calling equipTurret.
 */
package com.dalroza.game.Goods;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class PackTurretLaser extends PackTurret {

	public PackTurretLaser(Menu menu, int Prize) {
		super("LaserTurret", menu, Prize, Assets.sprLaserTurret);

		if(Config.isLaserTurret)
		{
			prize = 0;
			lblPrize.setText("Adq.");
		}	
	}

	@Override
	public void buy()
	{
		super.buy();
		
		Config.isLaserTurret = true;
		Config.turret = Config.turretType.LASER;	
		thisMenu.equipTurret();
	}
	
	public void select()
	{
		super.select();
		// Replaces the buy button that super.select() just showed, offering equip for an owned
		// turret.
		if(Config.isLaserTurret)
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
		Config.turret = Config.turretType.LASER;	
		thisMenu.equipTurret();
	}
	
	
}
