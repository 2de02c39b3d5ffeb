package com.dalroza.game.layers;

import com.dalroza.Config;
import com.dalroza.game.vehicles.Van;

/**
 * Layer used for the Gun of {@link Map}
 * @see LayerBackground
 * @see LayerPlayer
 */
public class LayerGun extends Layer{
	
	float acumMove;
	
	/**Van used in this level*/
	Van van;
	
	/**
	 * Speed 0, so this layer never scrolls by itself; its camera stays centred on the screen.
	 */
	public LayerGun(int posZ, Map.layerType name){
		super(0, posZ);
		ID = name;
		
		getCamera().position.x = Config.screenWidth/2;
		getCamera().position.y = Config.screenHeight/2;
	}
	

}
