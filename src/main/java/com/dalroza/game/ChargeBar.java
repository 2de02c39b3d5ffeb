/*
 * Draws a progress bar: a panel image with a fill image on top. act grows the fill's horizontal
 * scale from zero to relative/total over duration seconds, and finish jumps straight to that end
 * value.
 */
package com.dalroza.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;

public class ChargeBar extends Group {

	Image imgBar,imgPanelBar;
	float total, relative;
	UI ui;
	float acumDelta = 0.0f;
	Float duration;
	boolean hasIn;
	
	public ChargeBar(float _total, float _relative, UI _ui, float duration) {
		super();
		
		this.total = _total;
		this.relative = _relative;
		this.duration = duration;
		
		ui = _ui;
		
		this.imgPanelBar = new Image(Assets.sprBarB);
		this.imgBar = new Image(Assets.sprBarR);
		
		// Widths are halved; screens 800 wide or narrower also shrink both sizes by 0.625.
		if(Config.screenWidth > 800){
			this.imgPanelBar.setWidth(this.imgPanelBar.getWidth() * 0.5f);
			this.imgBar.setWidth(this.imgBar.getWidth() * 0.5f);
		}else{
			this.imgPanelBar.setWidth((this.imgPanelBar.getWidth() * 0.5f) * 0.625f);
			this.imgPanelBar.setHeight(this.imgPanelBar.getHeight() * 0.625f);
			
			this.imgBar.setWidth((this.imgBar.getWidth() * 0.5f) * 0.625f);
			this.imgBar.setHeight(this.imgBar.getHeight() * 0.625f);
		}
		
		this.imgBar.setScaleX(0f);
		
		this.addActor(this.imgPanelBar);
		this.addActor(this.imgBar);
	}

	public void finish(){
		acumDelta = duration;
		// This reduces to relative / total, so total 200 and relative 50 give scale 0.25.
		this.imgBar.setScaleX(100 / this.total * this.relative / 100);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if(acumDelta < duration){
			// Each frame adds the final scale times delta/duration; with duration 2 and deltas of
			// 0.5, four steps of 0.0625 reach 0.25.
			this.imgBar.setScaleX(this.imgBar.getScaleX() + (100 / this.total * this.relative * (delta / duration)) / 100);
			acumDelta += delta;
		}
	}

}
