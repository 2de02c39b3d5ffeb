/*
 * Models the player's vehicle as a group of layered images that moves right at a fixed speed and
 * shows damage from the engine's life value. act repositions and spins both wheels, advances x,
 * then chooses damage overlays and smoke. explote runs once: it disables the player's gun and
 * reload, removes every child and leaves only the explosion. setTurret attaches a turret image to
 * the group.
 */
package com.dalroza.game.vehicles;

import ar.com.zenvidor.engine.UnitConverter;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.game.layers.Map;
import com.dalroza.screens.Game;

public class Van extends Group {

	public Image imgFirstWheel;
	public Image imgLastWheel;
	public Image imgBaseVan;
	public Image imgDestroy;
	public Image imgDestroy2;
	
	Image imgShadow;
	Explotion imgExplotion;
	float rotation;
	
	public boolean isOiling;
	
	public boolean hasExplote;

	public Game game;
	
	float speed, acumDelta;
	
	/**
	 * Children are added in draw order: shadow, body, the two wheels, then the hidden damage
	 * overlays on top.
	 */
	public Van(float _speed, Game g) {
		
		speed = _speed; acumDelta = 0.0f;
		game = g;
		
		imgBaseVan = new Image(Assets.sprVan);
		imgFirstWheel = new Image(Assets.sprBuggyWheel);
		
		imgFirstWheel.setOrigin(imgFirstWheel.getWidth() / 2, imgFirstWheel.getHeight() / 2);
		
		imgShadow = new Image(Assets.sprVanShadow);
		imgShadow.setPosition(imgBaseVan.getWidth() / 2 - imgShadow.getWidth() / 2 , - imgBaseVan.getHeight() * .25f);
		
		imgExplotion = new Explotion(g);
		imgExplotion.setPosition(imgBaseVan.getWidth() / 2 , imgBaseVan.getHeight() / 2);
		
		imgLastWheel = new Image(Assets.sprBuggyWheel);		
		imgLastWheel.setOrigin(imgLastWheel.getWidth() / 2, imgLastWheel.getHeight() / 2);
		
		imgBaseVan.setPosition(0,  0);
		
		imgDestroy = new Image(Assets.sprVanDestroy);
		imgDestroy.setVisible(false);

		imgDestroy2 = new Image(Assets.sprVanDestroy2);
		imgDestroy2.setVisible(false);
 		
		addActor(imgShadow);
		addActor(imgBaseVan);
		addActor(imgFirstWheel);
		addActor(imgLastWheel);
		
		addActor(imgDestroy);
		addActor(imgDestroy2);
		
		
	
	}
	
	public void explote() {

		// The hasExplote flag makes repeat calls do nothing.
		if (!hasExplote) {
			hasExplote = true;
			
			game.ui.turnOffReload();
			
			game.gameEngine.imgSmoke.remove();
			game.gameEngine.playerGun.isPosibbleShoot = false;
			game.gameEngine.playerGun.stopShooting(); 
		
			// clear() detaches all children, including the wheels and damage images, before the
			// explosion is added. The fields still hold those images, so act keeps updating them
			// off the group.
			clear();
	
			addActor(imgExplotion);
		}
		
	}
	
	Turret turret;
	
	public void setTurret(Turret t) {
		addActor(t);
		
		turret = t;
		
	}
	
	@Override
	public void act(float delta) {
	
		super.act(delta);
		
		// Wheel offsets come from the wheel's own width and are reapplied every frame.
		imgFirstWheel.setPosition(imgFirstWheel.getWidth() / 3.5f, imgFirstWheel.getWidth() / 3.4f * -1);
		imgLastWheel.setPosition(imgLastWheel.getWidth()  * 3.1f, -imgLastWheel.getWidth() * .3f);

		// rotation is a float here, so the per-frame step of delta*100*speed is not truncated.
		rotation -= (delta * 100) * speed;

		imgFirstWheel.setRotation(rotation * -1);
		imgLastWheel.setRotation(rotation * -1);
		
		setX(getX() + UnitConverter.ConvertToPixelsFromTime(speed,  delta));
	
		
		// For example, with Config.health 100: at life 40 only the first damage overlay shows. At
		// life 20 both show and smoke is added to the Player layer each frame. At life 0 or less
		// the smoke is removed and only the first overlay stays.
		if (game.gameEngine.myLife < Config.health/2) {
			imgDestroy.setVisible(true);
			
			if (game.gameEngine.myLife < (Config.health / 4) && game.gameEngine.myLife > 0) {
				imgDestroy2.setVisible(true);

				game.gameEngine.map.addPlayerActor(game.gameEngine.imgSmoke, Map.layerType.Player, 0);
			
			} else {
				game.gameEngine.imgSmoke.remove();
				imgDestroy2.setVisible(false);
			
			}
		} else {
			game.gameEngine.imgSmoke.remove();
			imgDestroy.setVisible(false);
			imgDestroy2.setVisible(false);
		}
	}	
}
