/*
 * Draws a motorbike as shadow, two wheels and then the body, so unlike Jeep and Lorry the body
 * covers the wheels. The wheels spin from speed, and a rectangular hit polygon is built in screen
 * coordinates.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Moto extends Civil {

	
	float rotation;
	Image imgWheel=new Image(Assets.sprMotorBikeWheel2);
	Image imgWheel2=new Image(Assets.sprMotoBikeWheel);
	Image imgShadow;
	
	public Moto(Game g,Van vehic) {
		super(Config.MotorBikeSpeed,g,Assets.sprMotorBike);
		
		imgWheel.setPosition(imgVehicle.getWidth()*0.0f,-imgWheel.getHeight()*0.2f);
		imgWheel2.setPosition(imgVehicle.getWidth()*0.72f,-imgWheel.getHeight()*0.2f);
		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		
		imgShadow=new Image(Assets.sprMotorBikeShadow);
		imgShadow.setPosition(-imgWheel.getWidth()*0.02f, -imgWheel.getWidth()*0.25f);
	
		explotion.setPosition(imgVehicle.getWidth()/2,imgVehicle.getHeight()/2);
		explotion.scale(0.7f);
		
		// Placed one screen width left of the van and lowered by 16% of wheel height.
		setPosition(vehic.getX()-Config.screenWidth-z, posY-(imgWheel.getHeight()*0.16f));
		score=Config.MotorBikeScore;
		
		addActor(imgShadow);
		addActor(imgWheel);
		addActor(imgWheel2);
		addActor(imgVehicle);

		
	}
	
	public void fade() {
		// Removes the parts added here before the inherited fade runs.
		imgWheel.remove();imgWheel2.remove();imgShadow.remove();
		super.fade();
	}


	@Override
	public Polygon getPolygon() {
		
		tmp2.x=getX();
		tmp2.y=getY();
		// vec aliases the vehicle's own tmp2, which is converted in place.
		vec=this.getStage().stageToScreenCoordinates(tmp2);
		
		 // A rectangle of 70% of the body's width and 84% of its height, from the lower-left
		 // corner, so the hit area is narrower than the sprite.
		 float[] vert={0,0,
				0,imgVehicle.getHeight()*0.84f,
				imgVehicle.getWidth()*0.7f,imgVehicle.getHeight()*0.84f,
				imgVehicle.getWidth()*0.7f,0};		
		pol=new Polygon(vert);
		 pol.setPosition(vec.x,vec.y);
		
		return pol;
	}

	@Override
	public void act(float delta) {
		
		super.act(delta);
		
		// The wheel angle drops by 100*delta*speed per frame and is applied negated to both
		// wheels.
		rotation-=100*delta*speed;
		imgWheel.setRotation(rotation*-1);
		imgWheel2.setRotation(rotation*-1);
		
	}
	
	
}
