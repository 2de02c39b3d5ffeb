/*
 * Flies a missile in an arc from the van, damages every enemy whose rectangle overlaps its blast
 * area, then shows an explosion in its place. MissileTurret creates it as a child of the van, so
 * its position is relative to the van.
 */
package com.dalroza.game.vehicles;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

public class Missile extends Group {
	
	Game game;
	Van van;
	float acumTime=0f;
	Rectangle rta = new Rectangle();
	Image Missile=new Image(Assets.sprMissile);
	Vector2 vec, tmp2 = new Vector2();
	float moveDistance;
	boolean inExplotion;
	Explotion explotion;
	
	public Missile(Game g,Van v) {
		addActor(Missile);
		setPosition(0,Config.screenHeight*0.1666666f);
		setScale(0.6f);
		game=g;
		van=v;
		
		explotion=new Explotion(this);
		explotion.setPosition(-40, -30);
		
		
	}

	public void act(float delta) {
		super.act(delta);
		
		if(!inExplotion){
		acumTime+=200*delta;
		
		// A step runs when this accumulator, fed at 200 per second, passes 1, so at 60 frames per
		// second every frame takes a step. For moveDistance 0 to 25 it climbs to the left; from 26
		// on it descends.
		if(acumTime>1){
			if(moveDistance>25){
				Missile.setRotation(Missile.getRotation()+0.75f);
				this.setX(getX()-Config.screenHeight*0.00555555f);
				this.setY(getY()-Config.screenHeight*0.0041666f);
			}
			else{
				Missile.setRotation(Missile.getRotation()+1.3f);
				this.setX(getX()-Config.screenHeight*0.00555555f);
				this.setY(getY()+Config.screenHeight*0.00555555f);
			}
			moveDistance++;acumTime=0;
			}
		// Detonates on the 81st step; inExplotion then stops any further hit checks.
		if(moveDistance>80){
			for(int i=0;i<game.gameEngine.arrEnemy.size;i++){
				if(game.gameEngine.arrEnemy.get(i).getRectangle().overlaps(this.getRectangle())){
					game.gameEngine.arrEnemy.get(i).missileHit();
				}
			}
			Missile.remove();addActor(explotion);inExplotion=true;
		}
		}
		else{
			acumTime+=200*delta;
			
			if(acumTime>1){
				explotion.setX(explotion.getX()-3);acumTime=0;
			}
		}
		
	}
	
	public Rectangle getRectangle(){
		// Adds the van's position to get stage coordinates; the offsets and enlarged size set the
		// blast area.
		tmp2.x=this.getX()+van.getX()-50;
		tmp2.y=this.getY()+van.getY()-300;

		vec=this.getStage().stageToScreenCoordinates(tmp2);
		
		rta.x=vec.x;rta.y=vec.y;
		rta.height=this.getHeight()+600;rta.width=this.getWidth()+500;
		
		return rta;
	}
}
