/*
 * Builds a civilian delivery vehicle from a body, a shadow and two wheel images, and spawns it a
 * screen width plus z behind the van. Each frame it spins the wheels with its speed, and it
 * returns a collision outline at its screen position.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class RedEx extends Civil{

	Image imgWheel, imgWheel2, imgShadow;
	float rotation;
	
	public RedEx(Game game, Van van){
		super(Config.RedExSpeed, game, Assets.sprRedEx);
		imgWheel = new Image(Assets.sprRedExWheel);
		imgWheel2 = new Image(Assets.sprRedExWheel);
		// Wheel offsets are fractions of the body width, with each wheel sunk 5% of its height
		// below the base.
		imgWheel.setPosition(imgVehicle.getWidth()*.112f, -imgWheel.getHeight()*.05f);
		imgWheel2.setPosition(imgVehicle.getWidth()*.79f, -imgWheel.getHeight()*.05f);
		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		imgShadow = new Image(Assets.sprRedExShadow);
		imgShadow.setY(-imgWheel.getWidth()*.4f);
		explotion.setPosition(imgVehicle.getWidth()/2, imgVehicle.getHeight()/2);
		explotion.scale(.70f);
		// The spawn height is lowered by 30% of a wheel's width so the wheels reach the road line.
		setPosition(van.getX() - Config.screenWidth - z , posY - (imgWheel.getWidth()*.3f));
		score = Config.RedExScore;
		addActor(imgShadow);
		addActor(imgVehicle);
		addActor(imgWheel);
		addActor(imgWheel2);
	}
	
	@Override
	public void fade(){
		imgWheel.remove();
		imgWheel2.remove();
		imgShadow.remove();
		super.fade();
	}
	
	@Override
	public Polygon getPolygon(){
		tmp2.x = getX();
		tmp2.y = getY();
		vec = getStage().stageToScreenCoordinates(tmp2);
		float[] vert = new float[]
				{
					imgVehicle.getWidth()*.01f, imgVehicle.getHeight()*.12f,
					imgVehicle.getWidth()*.01f, imgVehicle.getHeight()*.84f,
					imgVehicle.getWidth()*.65f, imgVehicle.getHeight()*.84f,
					imgVehicle.getWidth()*.95f, imgVehicle.getHeight()*.46f,
					imgVehicle.getWidth()*.95f, imgVehicle.getHeight()*.12f,
				};
		pol = new Polygon(vert);
		pol.setPosition(vec.x, vec.y);
		return pol;
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// The angle falls by 100 * delta * speed per frame and is applied negated.
		rotation -= 100*delta*(speed);
		imgWheel.setRotation(rotation*-1);
		imgWheel2.setRotation(rotation*-1);
	}
	
}
