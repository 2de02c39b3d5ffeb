package com.dalroza.game.layers;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalroza.game.vehicles.Van;

/**
 * The map is compound by layers.
 * The map have one {@link Stage} for each layer and have one {@link Actor} or more for each {@link Stage}.
 * To create a layer, use {@link #createLayer(Sprite, float, float, int)}
 * To add an {@link Actor} on a {@link Stage}, use {@link #getLayerById(layerType)} and {@link Layer#addActor()}
 * You can get the layer position in the screen using {@link Layer#getCamera()}.
 * The map update and draw all the layers.
 * @see Layer
 * @see LayerBackground
 *
 *
 */

public class Map {

	/**Each layer cames with an {@link layerType}.
	 * In this way the Map can identify each layer for to add an actor for example on him*/
	public enum layerType {Player, Gun }
	
	int i;
	Layer auxLayer;
	Image image;
	
	/**
	 * Kept sorted by posZ ascending, which is also draw order.
	 */
	Array<Layer> layers;
	Layer layer;
	
	public Map(){
		layers = new Array<Layer>();
	}
	
	public void createGunLayer(int posZ, layerType ID){
		layer = new LayerGun(posZ, ID);
		putLayerInOrder(layer);
	}
	
	public void createPlayerLayer(int posZ, layerType ID, Van van){
		layer = new LayerPlayer(posZ, ID, van);
		putLayerInOrder(layer);
	}
	
	/**
	 * The layer's tiles and the speed of its camera scroll are set here. Its ID stays null, so
	 * getLayerById never finds it by a layerType.
	 */
	public void createLayer(Sprite drawable, float posY, float speed, int posZ){
		layer = new LayerBackground(speed, posZ);
		((LayerBackground)layer).addActor(drawable, posY);
		putLayerInOrder(layer);
	}
	
	public void createLayer(Sprite drawable, Sprite drawable1, Sprite drawable2, float posY, float speed, int posZ){
		layer = new LayerBackground(speed, posZ);
		((LayerBackground)layer).addActor(drawable, drawable1, drawable2, posY);
		putLayerInOrder(layer);
	}
	
	
	/**
	 * Search and put the layer in order. The layer is inserted before the first layer whose position Z is not lower than its own.
	 * @param layer - The layer to put in order
	 * @see {@link Layer}
	 */
	public void putLayerInOrder(Layer layer){
		
		i = 0;		
		if(layers.size != 0){
			// The layer goes before existing ones with equal posZ. Inserting 2 into [0,2,2] gives
			// index 1, so the new layer draws behind the older ones.
			while(i < layers.size && layers.get(i).posZ < layer.posZ){
				i++;
			}
			layers.insert(i, layer);
		}else{
			layers.add(layer);
		}
			
	}
	
	/**
	 * Draw all {@link Layer} on the map
	 */
	public void draw(){
		// Lower index is drawn first, so higher posZ layers cover lower ones.
		for(int i = 0; i < layers.size ; i ++)
			layers.get(i).draw();
	}
	
	public void act(float delta){
		for(int i = 0; i < layers.size ; i ++)
			layers.get(i).act(delta);
	}
	
	/**
	 * The layer with this id must be a LayerPlayer; posZ picks one of its four groups (0 to 3).
	 */
	public void addPlayerActor(Actor actor, layerType id, int posZ){
		auxLayer = getLayerById(id);
		
		((LayerPlayer)auxLayer).addActor(actor, posZ);
		
	}
	
	/**
	 * A layer's camera X is its scroll position.
	 */
	public float getXFromStage(layerType id){
		auxLayer = getLayerById(id);
		
		return auxLayer.getCamera().position.x;
	}
	
	public void addGunActor(Actor actor, layerType id){
		auxLayer = getLayerById(id);
		auxLayer.addActor(actor);
	}
	
	/**
	 * Returns the first match or null. Callers here dereference the result, so the layer must
	 * exist.
	 */
	public Layer getLayerById(layerType id){
		
		for(int i = 0; i < layers.size ; i ++)
			if(layers.get(i).ID == id)
				return layers.get(i);
		return null;
	}
}
