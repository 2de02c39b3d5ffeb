/*
 * Shows an icon beside a label that either counts up to a target integer or, with the second
 * constructor, carries a ChargeBar to the right of the label. The total field picks the mode: -1
 * means counter mode, which act() advances in 0.1 s ticks. finish() jumps either mode straight to
 * its end value.
 */
package com.dalroza.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class NotificationGroup extends Group {
	ChargeBar bar;
	Label lblTitle;
	Image imgIcon;
	String text;
	float transitionTime;
	// -1 marca el modo contador (sin barra)
	float total;
	
	/**
	 * Seconds gathered since the last counter tick; it is reset only when a tick fires.
	 */
	float acumDelta;
	int val;
	float parcial;
	int actualValor;
	
	
	/**
	 * Counter mode: the label starts as text followed by 0 and counts up to val.
	 */
	public NotificationGroup(Sprite icon,String text,int val,Label.LabelStyle label,float transitionTime) {
		total=-1.0f;
		this.val=val;
		this.transitionTime=transitionTime;
		this.text=text;
		lblTitle = new Label(text+"0",label);
		imgIcon = new Image(icon);
		// Reducir el icono hasta que encaje con la altura del texto
		while (imgIcon.getHeight()>lblTitle.getHeight()*1.1f)
		{
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
		}
		lblTitle.setPosition(imgIcon.getWidth()*1.3f, imgIcon.getHeight()/2-lblTitle.getHeight()/2);
		addActor(imgIcon);
		addActor(lblTitle);
		
	}
	
	/**
	 * Bar mode. The total parameter goes only to the ChargeBar, so the total field keeps its
	 * default 0. That makes finish() hand off to the bar and act() skip counting.
	 */
	public NotificationGroup(Sprite icon,String text, float total,float parcial,Label.LabelStyle label,UI ui,float transitionTime) {
		this.text=text;
		lblTitle = new Label(text+" ",label);
		imgIcon = new Image(icon);
		
		while (imgIcon.getHeight()>lblTitle.getHeight()*1.1f)
		{
			imgIcon.setHeight(imgIcon.getHeight()*0.9f);
			imgIcon.setWidth(imgIcon.getWidth()*0.9f);
		}
		
		lblTitle.setPosition(imgIcon.getWidth()*1.3f, imgIcon.getHeight()/2-lblTitle.getHeight()/2);
		bar = new ChargeBar(total,parcial,ui,transitionTime);
		bar.setPosition(lblTitle.getX()+lblTitle.getWidth(), lblTitle.getY()+lblTitle.getHeight()/2-bar.imgPanelBar.getHeight()*0.8f);
		addActor(imgIcon);
		addActor(lblTitle);
		addActor(bar);
		
	}
	
	public void finish()
	{
		if (total==-1.0f){
			actualValor=val;
		}
		else
		{
			bar.finish();
		}
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		acumDelta+=delta;
		if (total==-1.0f && acumDelta>=0.1)
		{
			
			// Steps by val/10 with integer division and snaps to val when the next step would
			// reach or pass it. For val=55 the label shows 0, 5, …, 50, then 55 on the eleventh
			// tick; values of 10 or less jump straight to val.
			if (val>10 && actualValor+val/10<val)
			{
				actualValor+=val/10;
			}else {
				if (actualValor<val)
				{
					actualValor = val;
				}
			}
			
			lblTitle.setText(text+actualValor);
			acumDelta=0;
		}
	}

}
