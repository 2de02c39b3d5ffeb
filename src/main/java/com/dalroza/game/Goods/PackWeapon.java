/*
 * Base for weapon entries, adding clip-size and fire-power labels to the row. A purchase deducts
 * the price, zeroes prize so later buys are free and shows the equip button.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalroza.Assets;
import com.dalroza.screens.Menu;

public class PackWeapon extends Good {

	Label lblClipSize;
	Label lblFirePower;
	
	public PackWeapon(String title, Menu menu, int Prize, Sprite sprIcon, int clipSize, float firePower) {
		super(menu, Prize, title, sprIcon);
		
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.27)
		{
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		// lblTitle sits at 22% of the width, so this centers the icon at 11% of the width, in the
		// gap left of the title.
		imgIcon.setPosition(lblTitle.getX()/2 - imgIcon.getWidth()/2, 
				 	 		getHeight() / 2 - imgIcon.getHeight() / 2); 

		lblClipSize = new Label("Clipsize: "+clipSize, Assets.styleKaliberr20);

		// The cast truncates, so a fire power of 12.7 is shown as 12.
		lblFirePower = new Label("Power:  "+(int) firePower, Assets.styleKaliberr20);

		lblFirePower.setPosition(getWidth()*0.4f,getHeight()*0.22f);
		
		lblClipSize.setPosition(getWidth()*0.4f,lblFirePower.getY() + lblFirePower.getHeight()*0.6f);
		
		addActor(lblFirePower);
		addActor(lblClipSize);
	}

	@Override
	public void buy()
	{
		super.buy();
		prize = 0;
		lblPrize.setText("Adq.");
		thisMenu.btnEquip.setVisible(true);
	}
}
