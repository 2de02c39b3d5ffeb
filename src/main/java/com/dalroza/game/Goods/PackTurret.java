/*
 * Base for turret entries: a purchase deducts the price, swaps the buy button for the equip button
 * and zeroes prize, so any later purchase costs nothing.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.dalroza.screens.Menu;

public class PackTurret extends Good{

	public PackTurret(String title, Menu menu, int Prize, Sprite icon)
	{
		super(menu, Prize, title, icon);
	}
	
	@Override
	public void buy()
	{
		super.buy();
		
		thisMenu.btnBuy.setVisible(false);
		thisMenu.btnEquip.setVisible(true);
		
		prize = 0;
		lblPrize.setText("Adq.");
	}
}
