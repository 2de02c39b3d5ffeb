/*
 * Draws a civilian lorry as shadow, body and two wheels, spins the wheels from speed each frame
 * and returns a rectangular hit polygon. It matches Jeep except for its sprites, offsets,
 * explosion scale and outline.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Lorry extends Civil {

	float rotation;
	Image imgWheel=new Image(Assets.sprLorry2Wheel);
	Image imgWheel2=new Image(Assets.sprLorry2Wheel);
	Image imgShadow;

	
	public Lorry(Game g,Van vehic) {

		super(Config.LorrySpeed,g,Assets.sprLorry2);
		
		imgWheel.setPosition(imgVehicle.getWidth()*0.22f,-imgWheel.getHeight()*0.1f);
		imgWheel2.setPosition(imgVehicle.getWidth()*0.68f,-imgWheel.getHeight()*0.1f);
		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		
		imgShadow=new Image(Assets.sprLorry2Shadow);
		imgShadow.setPosition(imgWheel.getWidth()*0.3f, -imgWheel.getWidth()*0.4f);
		
		explotion.setPosition(imgVehicle.getWidth()/2,imgVehicle.getHeight()/2);
		// At scale 8, this is the largest explosion among the civilian vehicles shown.
		explotion.scale(8);
		
		// Starts one screen width left of the van and slightly below posY, with the drop scaled by
		// wheel height.
		setPosition(vehic.getX()-Config.screenWidth-z, posY-(imgWheel.getHeight()*0.13f));
		score=Config.LorryScore;
		
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgWheel);
		addActor(imgWheel2);
	}
	
	
	@Override
	public void fade() {
		imgWheel.remove();imgWheel2.remove();imgShadow.remove();super.fade();
	}


	@Override
	public Polygon getPolygon() {
		
		tmp2.x=getX();
		tmp2.y=getY();
		// vec aliases the vehicle's own tmp2, which stageToScreenCoordinates converts in place.
		vec=this.getStage().stageToScreenCoordinates(tmp2);
		
		 // Four vertices give a rectangle covering 93% of the body's width and height, anchored at
		 // its lower-left corner.
		 float[] vert={0,0,
				0,imgVehicle.getHeight()*0.93f,
				imgVehicle.getWidth()*0.93f,imgVehicle.getHeight()*0.93f,
				imgVehicle.getWidth()*0.93f,0};		
		pol=new Polygon(vert);
		 pol.setPosition(vec.x,vec.y);
		
		return pol;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The wheels spin as in Jeep: rotation drops by 100*delta*speed each frame and is applied
		// negated.
		rotation-=100*delta*speed;
		imgWheel.setRotation(rotation*-1);
		imgWheel2.setRotation(rotation*-1);
		
	}
	
	
}
