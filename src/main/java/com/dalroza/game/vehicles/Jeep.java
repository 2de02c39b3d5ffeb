/*
 * Draws a civilian jeep as a group of shadow, body and two wheels, added in that order so the
 * wheels draw on top. Each frame it spins the wheels from speed, and it builds a hit polygon in
 * screen coordinates.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Jeep extends Civil{

	float rotation;
	Image imgWheel=new Image(Assets.sprJeepWheel);
	Image imgWheel2=new Image(Assets.sprJeepWheel);
	Image imgShadow;
	
	
	public Jeep(Game g,Van vehic) {
		super(Config.JeepExSpeed,g,Assets.sprJeep);
		
		imgWheel.setPosition(imgVehicle.getWidth()*0.11f,-imgWheel.getHeight()*0.4f);
		imgWheel2.setPosition(imgVehicle.getWidth()*0.75f,-imgWheel.getHeight()*0.4f);
		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		
		imgShadow=new Image(Assets.sprJeepShadow);
		imgShadow.setPosition(-imgWheel.getWidth()*0.02f, -imgWheel.getWidth()*0.6f);
		
		explotion.setPosition(imgVehicle.getWidth()/2,imgVehicle.getHeight()/2);
		explotion.scale(0.7f);
		
		setPosition(vehic.getX()-Config.screenWidth-z, posY+(imgWheel.getHeight()*0.1f));
		score=Config.JeepExScore;
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgWheel);
		addActor(imgWheel2);
		
		
	}
	
	
	@Override
	public void fade() {
		// Detaches the parts this class added before the inherited fade runs.
		imgWheel.remove();imgWheel2.remove();imgShadow.remove();super.fade();
	}


	@Override
	public Polygon getPolygon() {
		
		// tmp2 is this vehicle's scratch vector, and stageToScreenCoordinates converts it
		// in place. That means vec aliases it and the next call overwrites it.
		tmp2.x=getX();
		tmp2.y=getY();
		vec=this.getStage().stageToScreenCoordinates(tmp2);
		
		 // Six vertices in local units trace a stepped outline: the full 82% height runs out to
		 // half the width, then a lower 25% step runs out to 87% of the width.
		 float[] vert={0,0,
				0,imgVehicle.getHeight()*0.82f,
				imgVehicle.getWidth()*0.5f,imgVehicle.getHeight()*0.82f,
				imgVehicle.getWidth()*0.55f,imgVehicle.getHeight()*0.25f,
				imgVehicle.getWidth()*0.87f,imgVehicle.getHeight()*0.25f,
				imgVehicle.getWidth()*0.87f,0};		
		pol=new Polygon(vert);
		 pol.setPosition(vec.x,vec.y);
		
		return pol;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The angle falls by 100*delta*speed degrees per frame and is applied negated; for
		// example, speed 2 at delta 0.016 turns the wheels 3.2 degrees.
		rotation-=100*delta*speed;
		imgWheel.setRotation(rotation*-1);
		imgWheel2.setRotation(rotation*-1);
	}
	
	
}
