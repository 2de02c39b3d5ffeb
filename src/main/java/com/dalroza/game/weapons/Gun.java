/*
 * Runs the player's held weapon as a group of sight, muzzle flash and weapon sprite. shoot()
 * places the group from a touch point and starts firing, setXY() only moves it, and stopShooting()
 * hides the parts. While firing, act() fires one round per 1/shootSpeed seconds. A round hits
 * enemies whose rectangles overlap the sight rectangle and civilians whose polygons overlap a
 * diamond inside the sight. It also updates the engine's shot and accurate-shot counters. Each
 * round spends ammo, which recharge() restores.
 */
package com.dalroza.game.weapons;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalroza.Config;
import com.dalroza.engine.Rnd;
import com.dalroza.screens.Game;

public class Gun extends Group {
	Game game;
	public GunInfo gunInfo;
	Image imgSigth;
	Rectangle rectangle;
	boolean hasImpact;
	Polygon polygonAux;
	Polygon pol;
	public boolean isPosibbleShoot;
	boolean haveShoot;
	boolean isShooting;
	Image imgFire;
	public int totalAmo;
	public int actualAmo;
	float acumShootFire;
	float acumShootSpeed;
	float rnd;

	public Gun(GunInfo gun, Game game) {
		this.game = game;

		isPosibbleShoot = true;
		imgSigth = new Sigth();

		imgSigth.setOrigin(imgSigth.getWidth() / 2, imgSigth.getHeight() / 2);
		imgSigth.setScale(0.5f);

		acumShootFire = 0;
		acumShootSpeed = 0;

		totalAmo = gun.cantAmo;

		actualAmo = gun.cantAmo;

		gunInfo = gun;

		// The flash image is the GunInfo's own Image object, not a copy, so positioning and hiding
		// it here changes that GunInfo's image too.
		imgFire = gun.imgFire;

		addActor(imgSigth);
		addActor(imgFire);
		addActor(gunInfo);

		gunInfo.setPosition(-Config.screenWidth * 0.25f, -Config.screenHeight * 0.6f);

		// The sight and flash positions scale with screen height and add the per-weapon offsets
		// set through GunInfo.setPlace; all three parts start hidden until shoot().
		imgSigth.setPosition(((Config.screenHeight * -1) * 0.1111111f) + gun.sightX, Config.screenHeight * 0.4583333f + gun.sightY);

		imgFire.setPosition(((Config.screenHeight * -1) * 0.135f) + gun.fireX, Config.screenHeight * 0.2361111f + gun.fireY);
		gun.setVisible(false);
		imgFire.setVisible(false);
		imgSigth.setVisible(false);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isShooting) {
			if (actualAmo > 0) {
				acumShootSpeed = acumShootSpeed + delta;
				// With shootSpeed 10, a round fires once more than 0.1 s has built up. The
				// accumulator resets to 0 after each shot, so leftover time is dropped.
				if (acumShootSpeed > 1 / gunInfo.shootSpeed) {

					rectangle = getRectangle();

					rnd = Rnd.GetFloat(1, 120);
					imgFire.setRotation(rnd);
					imgFire.setVisible(true);
					Config.playLowSound(gunInfo.sound, 0.1f);
					// recoil, undone when the muzzle flash is hidden
					setY(getY() + 3);
					setX(getX() + 3);
					game.gameEngine.cantShoot++;

					// hasImpact only records that some enemy was hit, so one round adds at most
					// one accurate shot however many enemies it hits.
					for (int i = 0; i < game.gameEngine.arrEnemy.size; i++) {
						if (rectangle.overlaps(game.gameEngine.arrEnemy.get(i).getRectangle())) {
							game.gameEngine.arrEnemy.get(i).hit();

							hasImpact = true;
						}
					}

					if (hasImpact) {
						game.gameEngine.cantAcuredShoot++;

						hasImpact = false;
					}

					polygonAux = getPolygon();

					for (int i = 0; i < game.gameEngine.arrCivil.size; i++) {
						if (Intersector.overlapConvexPolygons(polygonAux, game.gameEngine.arrCivil.get(i).getPolygon())) {
							game.gameEngine.arrCivil.get(i).hit();
						}
					}

					actualAmo--;

					acumShootSpeed = 0;
					acumShootFire = 0;
					haveShoot = true;
				}
					// The flash timer grows by fireSpeed per second, so with fireSpeed 20 the
					// flash stays about 0.05 s before it is hidden and the 3-pixel recoil is taken
					// back.
					acumShootFire = acumShootFire + gunInfo.fireSpeed * delta;
					if (haveShoot && acumShootFire > 1) {
						if (imgFire.isVisible()) {
							setX(getX() - 3);
							setY(getY() - 3);
							imgFire.setVisible(false);
						}
	
						haveShoot = false;
						acumShootFire = 0;
					}
			
			} else {

				imgFire.setVisible(false);

			}

		} else {

			// When not shooting, only the weapon sprite is hidden each frame; the sight and flash
			// are left as stopShooting() set them.
			gunInfo.setVisible(false);
		}

	}

	public void recharge() {
		actualAmo = totalAmo;

	}

	public void shoot(float x, float y) {
		if (isPosibbleShoot) {
			// Y is clamped. With screenHeight 720, a touch at y 500 is placed as if it were at
			// 432, which is 60% of the height.
			if (y <= Config.screenHeight * 0.6f) {
				setY(y - getHeight() - Config.screenHeight * 0.25f - gunInfo.sightY);
			} else {
				setY(Config.screenHeight * 0.6f - getHeight() - Config.screenHeight * 0.25f - gunInfo.sightY);

			}
			setX(Config.screenHeight * 0.2f + x - gunInfo.sightX);

				imgSigth.setVisible(true);

			gunInfo.setVisible(true);
			isShooting = true;

		}
	}

	public void setXY(float x, float y) {

		if (isPosibbleShoot) {
			if (y <= Config.screenHeight * 0.6f) {
				setY(y - getHeight() - Config.screenHeight * 0.25f - gunInfo.sightY);
			} else {
				setY(Config.screenHeight * 0.6f - getHeight() - Config.screenHeight * 0.25f - gunInfo.sightY);

			}
			setX(Config.screenHeight * 0.2f + x - gunInfo.sightX);

		}

	}

	public void stopShooting() {
			imgSigth.setVisible(false);

		gunInfo.setVisible(false);
		imgFire.setVisible(false);
		isShooting = false;

	}

	/**
	 * A single rectangle is reused, so a caller that keeps the result will see it change on the
	 * next getRectangle() call.
	 */
	Rectangle rta = new Rectangle();

	public Rectangle getRectangle() {
		// The group position and the sight's local position are each converted to screen
		// coordinates and added together to get the hit box corner.
		Vector2 vec = getStage().stageToScreenCoordinates(new Vector2(getX(), getY()));
		Vector2 vec2 = getStage().stageToScreenCoordinates(new Vector2(imgSigth.getX(), imgSigth.getY()));
		rta.x = vec.x + vec2.x;
		rta.y = vec.y + vec2.y;
		rta.height = imgSigth.getHeight();
		rta.width = imgSigth.getWidth();

		return rta;
	}

	public Polygon getPolygon() {
		Vector2 vec = getStage().stageToScreenCoordinates(new Vector2(getX(), getY()));
		Vector2 vec2 = getStage().stageToScreenCoordinates(new Vector2(imgSigth.getX(), imgSigth.getY()));
		// diamond inscribed in the sight
		float[] vert = { imgSigth.getWidth() / 2, 0, 0, imgSigth.getHeight() / 2, imgSigth.getWidth() / 2, imgSigth.getHeight(), imgSigth.getWidth(), imgSigth.getHeight() / 2 };
		// A new Polygon is built on every call, unlike the reused rectangle.
		pol = new Polygon(vert);
		pol.setPosition(vec.x + vec2.x, vec.y + vec2.y);

		return pol;
	}
}
