package com.dalroza.game.layers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dalroza.Config;

import java.util.ArrayList;

/**
 * Base class to dispose and draw a Layer
 * @see Map
 * @see Stage
 */
public abstract class Layer extends Stage{

	/**The layer id. The ID is {@link Map.layerType}*/
	Map.layerType ID;
	
	/**Last position on X axis. */
	float lastX = 0;
	
	/**Array of actors to the layer.*/
	ArrayList<Actor> actors = new ArrayList<Actor>();
	
	/**Layer Speed.*/
	float speed;
	
	/** Axis Z of layer. The base axis Z is 0 (farest from the screen), and the closest to the screen, the Z will be bigger.*/
	public int posZ;
	
	public Layer(float speed, int posZ){
		super(Config.screenWidth, Config.screenHeight, false);
		this.speed = speed;
		this.posZ = posZ;
		
		// Centering the camera on half the screen makes stage point (0,0) the bottom-left screen
		// corner, so actors placed at X 0 start at the left edge.
		getCamera().position.x = Config.screenWidth/2;
		getCamera().position.y = Config.screenHeight/2;
	}
		
	
	/**
	 * Screen point of a stage point with y up from the screen's bottom, the way the vehicles' and
	 * the gun's hit boxes add and compare them. Converts in place.
	 */
	@Override
	public Vector2 stageToScreenCoordinates(Vector2 stageCoords) {
		super.stageToScreenCoordinates(stageCoords);
		stageCoords.y = Gdx.graphics.getHeight() - stageCoords.y;
		return stageCoords;
	}
}
