/*
 * Builds a menu button that shows one weapon at a time. It holds a background with a hidden
 * touched variant, six stacked weapon images that start hidden, and labels for the name, clip size
 * and fire power. The constructor lays these out once from the base image's size. setWeapon then
 * reveals the chosen image, fills the labels from Config values and positions them, while click
 * and unclick swap the two backgrounds. Nothing weapon-specific shows until setWeapon is called.
 */
package com.dalroza.buttons;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dalroza.Assets;
import com.dalroza.Config;

/**
 * Button showing a weapon with its fire power and clip size, with a touched state.
 *
 */
public class WeaponButton extends Group {
	// Sprite base background of the weapon
	Image imgBase = new Image(Assets.sprBtnBuyGuns);
	// Images of each weapon, only the selected one is visible
	Image SVD, m60, ak47, ump45, uzi, famas;
	// Sprite for when the button is touched
	Image imgTouch;
	// Label for the weapon name and stats
	Label lblWeapon, lblClipSize, lblFirePower;

	/**
	 * Children are drawn in insertion order: background, touched overlay, weapon images, then the
	 * name and the two stat labels on top.
	 */
	public WeaponButton() {
		this.addActor(imgBase);

		// The touched background starts hidden; click and unclick keep exactly one of the two
		// backgrounds visible.
		this.imgTouch = new Image(Assets.sprBtnBuyGunsR);
		this.imgTouch.setVisible(false);
		this.addActor(this.imgTouch);

		// The group takes the base image's size, and every later position is computed relative to
		// this width and height.
		this.setWidth(this.imgBase.getWidth());
		this.setHeight(this.imgBase.getHeight());

		this.SVD = new Image(Assets.sprMenuSVD);
		// Centres the image with a small per-weapon offset, since the divisors differ between
		// weapons and the uzi uses an exact centre. Example: a 200-wide group and a 100-wide image
		// give x = 100 − 52.6 = 47.4.
		this.SVD.setPosition((this.getWidth() / 2) - (this.SVD.getWidth() / 1.9f), (this.getHeight() / 2) - (this.SVD.getHeight() / 2.3f));
		this.SVD.setVisible(false);
		// The origin sits at the image centre, so the 90-degree rotation and the scale pivot in
		// place; the position above still uses the unscaled size.
		this.SVD.setOrigin(this.SVD.getWidth()/2,
				this.SVD.getHeight()/2);
		this.SVD.setRotation(90);
		this.SVD.setScale(0.5f);

		this.m60 = new Image(Assets.sprMenuM60);
		this.m60.setPosition((this.getWidth() / 2) - (this.m60.getWidth() / 2), (this.getHeight() / 2) - (this.m60.getHeight() / 2.2f));
		this.m60.setVisible(false);
		this.m60.setOrigin(this.m60.getWidth() / 2, this.m60.getHeight() / 2);
		this.m60.setRotation(90);
		this.m60.setScale(0.6f);

		this.ak47 = new Image(Assets.sprMenuAk47);
		this.ak47.setPosition((this.getWidth() / 2) - (this.ak47.getWidth() / 2), (this.getHeight() / 2) - (this.ak47.getHeight() / 2.1f));
		this.ak47.setVisible(false);
		this.ak47.setOrigin(this.ak47.getWidth() / 2, this.ak47.getHeight() / 2);
		this.ak47.setRotation(90);
		this.ak47.setScale(0.6f);

		this.ump45 = new Image(Assets.sprMenuUmp45);
		this.ump45.setPosition((this.getWidth() / 2) - (this.ump45.getWidth() / 2), (this.getHeight() / 2) - (this.ump45.getHeight() / 2.1f));
		this.ump45.setVisible(false);
		this.ump45.setOrigin(this.ump45.getWidth() / 2, this.ump45.getHeight() / 2);
		this.ump45.setRotation(90);
		this.ump45.setScale(0.5f);

		this.uzi = new Image(Assets.sprMenuUzi);
		this.uzi.setPosition((this.getWidth() / 2) - (this.uzi.getWidth() / 2), (this.getHeight() / 2) - (this.uzi.getHeight() / 2));
		this.uzi.setVisible(false);
		this.uzi.setOrigin(this.uzi.getWidth() / 2, this.uzi.getHeight() / 2);
		this.uzi.setRotation(90);
		this.uzi.setScale(0.5f);

		this.famas = new Image(Assets.sprMenuFams);
		this.famas.setPosition((this.getWidth() / 2) - (this.famas.getWidth() / 2), (this.getHeight() / 2) - (this.famas.getHeight() / 2.1f));
		this.famas.setVisible(false);
		this.famas.setOrigin(this.famas.getWidth() / 2, this.famas.getHeight() / 2);
		this.famas.setRotation(90);
		this.famas.setScale(0.5f);

		// Labels start empty; setWeapon fills and positions them.
		this.lblWeapon = new Label("", Assets.styleKaliberr);
		this.lblClipSize = new Label("", Assets.styleKaliberr20);
		this.lblFirePower = new Label("", Assets.styleKaliberr20);

		
		this.addActor(SVD);
		this.addActor(famas);
		this.addActor(uzi);
		this.addActor(ump45);
		this.addActor(ak47);
		this.addActor(m60);
		this.addActor(this.lblWeapon);
		this.addActor(this.lblClipSize);
		this.addActor(this.lblFirePower);
	}

	public void click() {
		this.imgTouch.setVisible(true);
		this.imgBase.setVisible(false);
	}

	public void unclick() {
		this.imgTouch.setVisible(false);
		this.imgBase.setVisible(true);
	}

	/**
	 * Each case makes exactly one weapon image visible. Fire power is truncated to int, and a
	 * positive extraDamage is appended, so 30.7 with extraDamage 5 shows "30 (+5)". A positive
	 * extraAmu is shown as a truncated percentage beside the unchanged base clip size, so 0.255
	 * gives "(+25%)". An enum value without a case leaves the images and stat labels as they were
	 * but still sets the name.
	 */
	public void setWeapon(Config.weapon wp) {
		// Display the info for the actual weapon
		switch (wp) {
		case AK47:
			SVD.setVisible(false);
			famas.setVisible(false);
			ump45.setVisible(false);
			ak47.setVisible(true);
			uzi.setVisible(false);
			m60.setVisible(false);
			
			if (Config.extraDamage> 0) {
				this.lblFirePower.setText(((int) Config.ak47FirePower + " (+"
						+ Config.extraDamage + ")"));
			} else {
				this.lblFirePower.setText(((int) Config.ak47FirePower) + "");
			}

			if (Config.extraAmu > 0) {
				this.lblClipSize.setText((Config.ak47CantAmo + " (+" + (int) (Config.extraAmu * 100) + "%)"));
			} else {
				this.lblClipSize.setText((Config.ak47CantAmo) + "");
			}

			break;
		case SVD:
			SVD.setVisible(true);
			famas.setVisible(false);
			ump45.setVisible(false);
			ak47.setVisible(false);
			uzi.setVisible(false);
			m60.setVisible(false);
			
			if (Config.extraDamage> 0) {
				this.lblFirePower.setText(((int) Config.SVDFirePower + " (+"
						+ Config.extraDamage + ")"));
			} else {
				this.lblFirePower.setText(((int) Config.SVDFirePower) + "");
			}

			if (Config.extraAmu > 0) {
				this.lblClipSize.setText((Config.SVDCantAmo + " (+" + (int) (Config.extraAmu * 100) + "%)"));
			} else {
				this.lblClipSize.setText((Config.SVDCantAmo) + "");
			}

			break;
		case UMP45:
			SVD.setVisible(false);
			famas.setVisible(false);
			ump45.setVisible(true);
			ak47.setVisible(false);
			uzi.setVisible(false);
			m60.setVisible(false);
			
			if (Config.extraDamage> 0) {
				this.lblFirePower.setText(((int) Config.ump45FirePower + " (+"
						+ Config.extraDamage + ")"));
			} else {
				this.lblFirePower.setText(((int) Config.ump45FirePower) + "");
			}

			if (Config.extraAmu > 0) {
				this.lblClipSize.setText((Config.ump45CantAmo + " (+" + (int) (Config.extraAmu * 100) + "%)"));
			} else {
				this.lblClipSize.setText((Config.ump45CantAmo) + "");
			}

			break;
		case FAMAS:
			SVD.setVisible(false);
			famas.setVisible(true);
			ump45.setVisible(false);
			ak47.setVisible(false);
			uzi.setVisible(false);
			m60.setVisible(false);
			
			if (Config.extraDamage> 0) {
				this.lblFirePower.setText(((int) Config.famasFirePower + " (+"
						+ Config.extraDamage + ")"));
			} else {
				this.lblFirePower.setText(((int) Config.famasFirePower) + "");
			}

			if (Config.extraAmu > 0) {
				this.lblClipSize.setText((Config.famasCantAmo + " (+" + (int) (Config.extraAmu * 100) + "%)"));
			} else {
				this.lblClipSize.setText((Config.famasCantAmo) + "");
			}

			break;
		case M60:
			SVD.setVisible(false);
			famas.setVisible(false);
			ump45.setVisible(false);
			ak47.setVisible(false);
			uzi.setVisible(false);
			m60.setVisible(true);
			
			if (Config.extraDamage> 0) {
				this.lblFirePower.setText(((int) Config.m60FirePower + " (+"
						+ Config.extraDamage + ")"));
			} else {
				this.lblFirePower.setText(((int) Config.m60FirePower) + "");
			}

			if (Config.extraAmu > 0) {
				this.lblClipSize.setText((Config.m60CantAmo + " (+" + (int) (Config.extraAmu * 100) + "%)"));
			} else {
				this.lblClipSize.setText((Config.m60CantAmo) + "");
			}

			break;
		case UZI:
			SVD.setVisible(false);
			famas.setVisible(false);
			ump45.setVisible(false);
			ak47.setVisible(false);
			uzi.setVisible(true);
			m60.setVisible(false);
			
			if (Config.extraDamage> 0) {
				this.lblFirePower.setText(((int) Config.uziFirePower + " (+"
						+ Config.extraDamage + ")"));
			} else {
				this.lblFirePower.setText(((int) Config.uziFirePower) + "");
			}

			if (Config.extraAmu > 0) {
				this.lblClipSize.setText((Config.uziCantAmo + " (+" + (int) (Config.extraAmu * 100) + "%)"));
			} else {
				this.lblClipSize.setText((Config.uziCantAmo) + "");
			}

			break;
		}

		// Positioned after setText so that getPrefWidth reflects the new name. x sits left of
		// centre by prefWidth/1.8, and y is 10.5 label heights above the group's bottom.
		this.lblWeapon.setText(wp.toString());
		this.lblWeapon.setPosition(
				(this.getWidth() / 2) - (this.lblWeapon.getPrefWidth() / 1.8f),
				this.lblWeapon.getHeight() * 10.5f);
		
		
		// Screens narrower than 1280 place both stat labels lower. Example with a label height of
		// 20: fire power goes to y 45 and clip size to y 82 on narrow screens, versus 64 and 122
		// otherwise.
		if (Config.screenWidth<1280) {
			this.lblFirePower.setPosition(this.getWidth() * 0.55f, this.lblWeapon.getHeight() * 2.25f);
			this.lblClipSize.setPosition(this.getWidth() * 0.40f, this.lblWeapon.getHeight() * 4.1f);
		} else {
			this.lblFirePower.setPosition(this.getWidth() * 0.55f, this.lblWeapon.getHeight() * 3.2f);
			this.lblClipSize.setPosition(this.getWidth() * 0.40f, this.lblWeapon.getHeight() * 6.1f);
		}
	}
}
