/*
 * Builds a shop entry as a scene2d button holding an icon, title, price label and a hidden
 * highlight image. Selection state is shared with the Menu: select() clears the Menu's previous
 * pick, shows the buy button and records this entry, while buy() deducts prize from the global
 * score, and subclasses extend it.
 */
package com.dalroza.game.Goods;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Menu;

public class Good extends ImageButton {

	public int prize;
	
	Rectangle rct = new Rectangle();
	Menu thisMenu;
	Label lblTitle;
	Label lblPrize;
	Image imgIcon;
	Image selected;
	boolean Selected;
	
	public Good(Menu menu, int Prize, String title, Sprite spr) {
		super(new SpriteDrawable(Assets.sprItem));

		thisMenu = menu;
		prize = Prize;
		
		selected = new Image(Assets.sprSelected);
		selected.setVisible(false);
		
		// Centers the highlight on the button, whose size comes from the background sprite passed
		// to super().
		selected.setPosition(getWidth()/2 - selected.getWidth()/2, 
				 			 getHeight()/2 - selected.getHeight()/2);
		
		imgIcon = new Image(spr);
		
		// shrink the icon until it fits inside the item background
		while(imgIcon.getHeight() >= Assets.sprItem.getHeight()*0.8)
		{
			// Each pass scales both sides by 0.9, so with a 100-tall background and a 100-tall
			// icon the height goes 100, 90, 81, 72.9 and stops below 80.
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
		}
		
		imgIcon.setPosition(getWidth() * 0.05f, 
							getHeight() / 2 - imgIcon.getHeight() / 2); 

		addActor(imgIcon);
		
		lblPrize = new Label(prize + "", Assets.styleKaliberr);
		lblPrize.setPosition(getX() + getWidth()*0.75f, 
				   	 		 getHeight()/2 - lblPrize.getHeight()/2);

		addActor(lblPrize);

		lblTitle = new Label(title + "", Assets.styleKaliberr);
			
		lblTitle.setPosition(getWidth()*0.22f,
				   	 		 getHeight()/2 - lblPrize.getHeight()/2);
		
		addActor(lblTitle);
		
		addActor(selected);
	}

	public void click()
	{
		lblTitle.setStyle(Assets.styleKaliberrRed);
	}
	
	public void unclick()
	{
		lblTitle.setStyle(Assets.styleKaliberr);
		selected.setVisible(false);
	}
	
	/**
	 * Returns the same Rectangle instance on every call, refreshed from the current bounds, so a
	 * caller keeping it sees it overwritten by the next call.
	 */
	public Rectangle getRectangle() {
		rct.set(getX(), getY(), getWidth(), getHeight());
		return rct;
	}

	public void equip() {
		
	}
	
	public void select()
	{
		if(thisMenu.selected != null)
			thisMenu.selected.deselect();
		
		Config.playSound(Assets.sndSelect);
		selected.setVisible(true);
		thisMenu.btnBuy.setVisible(true);
		thisMenu.btnEquip.setVisible(false);
		click();
		// Recorded last so the deselect above acts on the old selection; selecting the same entry
		// again just hides and reshows its own highlight.
		thisMenu.selected = this;
	}
	
	public void deselect()
	{
		selected.setVisible(false);
	}
	
	public void buy()
	{
		Config.score -= prize;
	}
}
