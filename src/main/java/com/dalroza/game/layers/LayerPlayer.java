/*
 * Holds the van and other actors in four groups drawn in index order, so group 3 draws over group
 * 0, and makes the camera follow the van. The constructor places the van, creates the groups and
 * puts the van in group 1; addActor(actor, posZ) picks a group by index.
 */
package com.dalroza.game.layers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.dalroza.Config;
import com.dalroza.game.vehicles.Van;

/**
 * Layer used for the player of {@link Map}
 * @see LayerBackground
 * @see LayerGun
 */
public class LayerPlayer extends Layer{
	
	float acumMove;
	
	/**Van used in this level*/
	Van van;
	
	Array<Group> groups = new Array<Group>();
	
	public LayerPlayer(int posZ, Map.layerType name, Group van){
		super(0, posZ);
		ID = name;
		
		getCamera().position.x = Config.screenWidth/2;
		getCamera().position.y = Config.screenHeight/2;
		
		van.setY(((Van)van).imgBaseVan.getWidth()/1);
		van.setX(((Van)van).imgBaseVan.getWidth()*0.8474576f);
		
		this.van = (Van) van;
		
		for(int i = 0 ; i < 4 ; i ++ ){
			Group g = new Group();
			groups.add(g);
			addActor(g);
		}
		
		addActor(van, 1);
		
		
		
		
	}
	
	/**
	 * posZ must be 0 to 3; any other index fails in the group lookup.
	 */
	public void addActor(Actor actor, int posZ){
		groups.get(posZ).addActor(actor);
	}
	
	@Override
	public void act(float delta) {
		// Actors move first, so the camera uses the van's position from this frame.
		super.act(delta);
		
		// With the camera centred W/4 left of the van, the van's X sits three quarters across the
		// screen.
		getCamera().position.x = van.getX()-Config.screenWidth/4;
		
	}
}
