package com.dalroza.game.layers;

import ar.com.zenvidor.engine.UnitConverter;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Config;

/**
 * Layer used for the background of {@link Map}
 * @see LayerGun
 * @see LayerPlayer
 */
public class LayerBackground extends Layer{

	/**Support image to draw the layer*/
	Image imgAuxiliar;
	/**Last actor at the left side of the screen*/
	Actor first = null;
	/**Culling area of the layer*/
	Rectangle rct;
	
	public LayerBackground(float speed, int posZ){
		super(speed, posZ);
		// The culling area starts at the camera's left and bottom edges, so tiles scrolled out of
		// view are skipped when drawing.
		rct = new Rectangle(getCamera().position.x-Config.screenWidth/2, getCamera().position.y-Config.screenHeight/2, getCamera().viewportWidth, getCamera().viewportHeight);
		getRoot().setCullingArea(rct);

	}
	
	@Override
	public void act(float delta) {
		
		// Recomputed every frame because act moves the camera; a rect left from the last frame
		// would cull tiles now on screen.
		rct.set(getCamera().position.x-Config.screenWidth/2, getCamera().position.y-Config.screenHeight/2, getCamera().viewportWidth, getCamera().viewportHeight);
		getRoot().setCullingArea(rct);
		
		super.act(delta);
		
		// Does the right side of the screen reach the end of the last image (minus 2px)?
		if(getCamera().position.x + Config.screenWidth/2 > lastX-2){
			// Put on the last the first one.
			for(int i = 0 ; i < actors.size() ; i ++){
				Actor actor = actors.get(i);
				
				// At least one tile must be added before the first act. first is kept between
				// frames; having just been moved to the right end, it is replaced by the new
				// leftmost tile.
				if(first != null){
					if(actor.getX() < first.getX()){
						first = actor;
					}
				}else{
					first = actor;
				}
			}
			// The leftmost tile jumps to the right end. With 100px tiles and lastX 200, it moves
			// to X 200 and lastX becomes 299; the 1px overlap hides seams.
			first.setX(lastX);
			lastX += first.getWidth()-1;
		}
		// The camera scrolls, not the tiles.
		getCamera().position.x += UnitConverter.ConvertToPixelsFromTime(speed, delta);
	}
	
	/**
	 * Add two {@link Actor}s side by side at the given Y position.
	 * @param sprite - Sprite to use on the Actors.
	 * @param posY - Y position to the Actors.
	 */
	public void addActor(Sprite sprite, float posY){
		
		imgAuxiliar = new Image(sprite);
		imgAuxiliar.setPosition(0, posY);
		
		addActor(imgAuxiliar);
		actors.add(imgAuxiliar);
		
		Image b = new Image(sprite);
		b.setX(imgAuxiliar.getX() + imgAuxiliar.getWidth());
		b.setY(imgAuxiliar.getY());
		
		addActor(b);
		actors.add(b);
		
		// lastX marks the right edge of the last tile; act recycles tiles when the view reaches
		// it.
		lastX = b.getX() + b.getWidth();
	}
	
	public void addActor(Sprite sprite, Sprite sprite1, Sprite sprite2, float posY){
		
		imgAuxiliar = new Image(sprite);
		imgAuxiliar.setPosition(0, posY);
		
		addActor(imgAuxiliar);
		actors.add(imgAuxiliar);
		
		Image b = new Image(sprite1);
		b.setX(imgAuxiliar.getX() + imgAuxiliar.getWidth());
		b.setY(imgAuxiliar.getY());
	
		addActor(b);
		actors.add(b);
		
		Image c = new Image(sprite2);
		c.setX(b.getX() + b.getWidth());
		c.setY(b.getY());
		
		addActor(c);
		actors.add(c);
		
		lastX = c.getX() + c.getWidth();
	}
	
	
}
