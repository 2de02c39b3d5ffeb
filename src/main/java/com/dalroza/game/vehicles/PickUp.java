/*
 * Builds a civilian pickup from a body, a shadow and two wheel images, and spawns it a screen
 * width plus z behind the van. Each frame it spins the wheels with its speed, and it supplies a
 * collision outline placed at its screen position.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class PickUp extends Civil{

	Image imgWheel, imgWheel2, imgShadow;
	float rotation;
	public PickUp(Game game, Van van){
		super(Config.PickUpSpeed, game, Assets.sprPickUp);
		imgWheel = new Image(Assets.sprPickUpWheel);
		imgWheel2 = new Image(Assets.sprPickUpWheel);
		// The wheels sit at 13% and 79% of the body width and dip a tenth of their height below
		// the base.
		imgWheel.setPosition(imgVehicle.getWidth()*.13f, -imgWheel.getHeight()*.1f);
		imgWheel2.setPosition(imgVehicle.getWidth()*.79f, -imgWheel.getHeight()*.1f);
		// Centered origins let setRotation spin each wheel in place instead of around its corner.
		imgWheel.setOrigin(imgWheel.getWidth()/2, imgWheel.getHeight()/2);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2, imgWheel2.getHeight()/2);
		imgShadow = new Image(Assets.sprPickUpShadow);
		imgShadow.setPosition(-imgWheel.getWidth()*.02f,-imgWheel.getWidth()*.4f);
		explotion.setPosition(imgVehicle.getWidth()/2, imgVehicle.getHeight()/2);
		explotion.scale(.70f);
		// The spawn height is lowered by a fifth of a wheel's height so the wheels meet the road
		// line.
		setPosition(van.getX() - Config.screenWidth - z , posY - (imgWheel.getHeight()*.2f));
		score = Config.PickUpScore;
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
					0, 0,
					0, imgVehicle.getHeight()*.97f,
					imgVehicle.getWidth()*.47f, imgVehicle.getHeight()*.97f,
					imgVehicle.getWidth()*.47f, imgVehicle.getHeight()*.44f,
					imgVehicle.getWidth()*.62f, imgVehicle.getHeight()*.44f,
					imgVehicle.getWidth()*.73f, imgVehicle.getHeight()*.29f,
					imgVehicle.getWidth()*.95f, imgVehicle.getHeight()*.29f,
					imgVehicle.getWidth()*.95f, 0, 
				};
		pol = new Polygon(vert);
		pol.setPosition(vec.x, vec.y);
		return pol;
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		// The angle falls by 100 * delta * speed each frame and is applied negated, so faster
		// pickups spin their wheels faster.
		rotation -= 100*delta*(speed);
		imgWheel.setRotation(rotation*-1);
		imgWheel2.setRotation(rotation*-1);
	}
	
}
