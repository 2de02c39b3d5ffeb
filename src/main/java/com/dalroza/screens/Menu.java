/*
 * Runs the in-game store screen: a bobbing van preview, three tabbed item lists (upgrades, guns,
 * turrets), coin, grenade and oil readouts, and Buy, Equip, Back and Play buttons. The constructor
 * fills three Good arrays, lays out each actor relative to ones placed before it, adds them to the
 * stage, and then wraps each array in a hidden ScrollPane through chargeScroll, showing only the
 * upgrade list. The public field selected is shared: item clicks change the selection, tab clicks
 * clear it, and Buy and Equip act on it before calling Config.save. render polls for earnings once
 * a second, animates the van and wheels, and redraws the score every frame.
 */
package com.dalroza.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame;
import com.dalroza.buttons.GroupButton;
import com.dalroza.buttons.WeaponButton;
import com.dalroza.game.Goods.Good;
import com.dalroza.game.Goods.PackExtraAmu;
import com.dalroza.game.Goods.PackExtraDamage;
import com.dalroza.game.Goods.PackGranade;
import com.dalroza.game.Goods.PackHealth;
import com.dalroza.game.Goods.PackOil;
import com.dalroza.game.Goods.PackRepair;
import com.dalroza.game.Goods.PackTurretGun;
import com.dalroza.game.Goods.PackTurretLaser;
import com.dalroza.game.Goods.PackTurretMissile;
import com.dalroza.game.Goods.PackWeaponAK47;
import com.dalroza.game.Goods.PackWeaponFamas;
import com.dalroza.game.Goods.PackWeaponM60;
import com.dalroza.game.Goods.PackWeaponSVD;
import com.dalroza.game.Goods.PackWeaponUMP45;
import com.dalroza.game.Goods.PackWeaponUZI;

public class Menu extends Screen {
	public enum actualMenu{
		UPGRADE,GUNS,TORRET;
	}
	 actualMenu menuActual;
	 
	 /**
	  * Wheel angle accumulator, lowered by 100 per second in render and multiplied by 20 when
	  * applied.
	  */
	 float rotation;

	 /**
	  * Reset in touchUp to a 20x20 box whose corner is the last release point, in stage
	  * coordinates.
	  */
	 Rectangle rct=new  Rectangle();
	/**
	 * Bob direction for render: 1 moves the van down, 2 moves it up.
	 */
	int dir=1;
	
	/**
	 * Seconds since the last earnings check, reset to zero once it reaches one second.
	 */
	float acumTimeToCheckTapJoy=0;
	
	/**
	 * Item currently picked in the visible list, or null when none is picked, as after any tab
	 * switch; Buy and Equip read it.
	 */
	public Good selected;
	Image imgTitle;
	Image imgStoreTitle;
	Array<Good>	arrayUpgrade;
	Array<Good> arrayTurret;
	Array<Good>	arrayGuns;
	
	Image imgBackground;
	Image imgStore;
	
 WeaponButton btnBuyGuns;
 GroupButton btnUpgradeJeep;
 GroupButton btnBuyTurret;
 Image imgPanelJepp;
 Image imgShadow;
 Image imgVan;
 /**
  * Van's starting Y, recorded so render's bob stays anchored to it rather than drifting.
  */
 float posY;
 Image imgvanDestroy;
 Image imgvanDestroy2;
 Image imgWheel1;
 Image imgWheel2;
 Label lblHealth;
 Image imgVanHealth;
 Label lblStage;
 ImageButton btnBack;
 ImageButton btnPlay;
 
 public ImageButton btnBuy;
 
 public ImageButton btnEquip;
 
 Image imgGrenadeIcon;
 Label   lblCantGrenade;
 Image imgOilIcon;
 Label   lblCantOil;
 
Image imgCoin;
 ImageButton imgGetFree;
 Label lblScore;
 
 public Image imgTurretGun;
 public Image  imgTurretMissile;
 public Image imgTurretLaser;
	/**
	 * Widgets reference each other's positions, so they must be created in this order: tab
	 * buttons, then the van panel, then the Back, Play and Buy row, and last the lists placed
	 * above btnBack.
	 */
	public Menu(MyGame app,boolean isTransition) {
		super(app,isTransition);
		Config.playMusic(Assets.mscGame);
		
		selected=null;
		
		imgTitle=new Image(Assets.sprTitle);
		imgStoreTitle=new Image(Assets.sprStoreTitle);
		imgStoreTitle.setPosition(Config.screenWidth/2-imgStoreTitle.getWidth()/2,   Config.screenHeight/2+imgStoreTitle.getHeight()*1.9f);
		
		arrayUpgrade=new Array<Good>();
		arrayTurret=new Array<Good>();
		arrayGuns=new Array<Good>();
		
		
		// chargeScroll adds one table row per element in array order, so the order of these add
		// calls is the top-to-bottom order of each list.
		arrayUpgrade.add(new PackHealth(this,100,500));
		arrayUpgrade.add(new PackRepair(this,100));
		arrayUpgrade.add(new PackOil(this,1,150,Assets.sprOilIcon,"Oil Pack"));
		arrayUpgrade.add(new PackOil(this,2,250,Assets.sprOilIcon,"Oil PackX2"));
		arrayUpgrade.add(new PackOil(this,3,350,Assets.sprOilIcon,"Oil PackX3"));
		
		arrayUpgrade.add(new PackGranade(this,1,400,"Grenade"));
		arrayUpgrade.add(new PackGranade(this,2,700,"GrenadeX2"));
		arrayUpgrade.add(new PackGranade(this,3,1000,"GrenadeX3"));
		
		arrayUpgrade.add(new PackExtraDamage(this,1,500));
		arrayUpgrade.add(new PackExtraAmu(this,0.1f,400));
		
		arrayGuns.add(new PackWeaponSVD(this,0));
		arrayGuns.add(new PackWeaponUZI(this,700));
		arrayGuns.add(new PackWeaponUMP45(this,1500));
		arrayGuns.add(new PackWeaponAK47(this,3000));
		arrayGuns.add(new PackWeaponFamas(this,8000));
		arrayGuns.add(new PackWeaponM60(this,15000));
		
		arrayTurret.add(new PackTurretGun(this,5000));
		arrayTurret.add(new PackTurretLaser(this,8000));
		arrayTurret.add(new PackTurretMissile(this,15000));
		
		
		imgBackground=new Image(Assets.sprBackgroundStore);
		imgStore=new Image(Assets.sprBackground);
		
		imgTitle.setPosition(Config.screenWidth/2-imgTitle.getWidth()/2,   Config.screenHeight*0.65f);
		
		// On screens narrower than 1280 the store panel moves to a small margin scaled by screen
		// height; wider screens keep the image's default position.
		if(Config.screenWidth<1280){
			imgStore.setX(Config.screenHeight*0.02f);
			imgStore.setY(Config.screenHeight*0.05f);
		}
		
		btnBuyGuns=new WeaponButton();
		// The three tab buttons form a chain: each one is placed to the right of the previous one,
		// so moving btnBuyGuns moves the whole row.
		btnBuyGuns.setPosition(btnBuyGuns.getHeight()*0.06f+imgStore.getX(), imgStore.getY()+btnBuyGuns.getWidth()*0.15f);
		btnBuyGuns.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndSelect);
				if(selected!=null)
					selected.unclick();
				
				// Each tab listener presses its own button, releases the other two and shows only
				// its pane: scroll holds upgrades, scroll2 guns and scroll3 turrets.
				btnBuyGuns.click();
				btnUpgradeJeep.unclick();
				btnBuyTurret.unclick();
				scroll.setVisible(false);
				scroll2.setVisible(true);
				scroll3.setVisible(false);
				// Clearing the selection on a tab switch, and hiding Equip with it, keeps Buy and
				// Equip from acting on an item in a hidden list.
				if(selected!=null)
				{
					selected.unclick();
					selected=null;
					btnEquip.setVisible(false);
				}
				super.clicked(event, x, y);
			}
		 
		});
		// The gun tab button shows the equipped weapon; Buy and Equip refresh it, since either can
		// change Config.actualWeapon.
		btnBuyGuns.setWeapon(Config.actualWeapon);
		
		btnUpgradeJeep=new GroupButton(Assets.sprBtnUpgrade,Assets.sprBtnUpgradeTouched);
		btnUpgradeJeep.setPosition(btnBuyGuns.getX()+btnBuyGuns.getWidth()+btnUpgradeJeep.getWidth()*0.01f, btnBuyGuns.getY());
		btnUpgradeJeep.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndSelect);
				
				if(selected!=null)
					selected.unclick();
				
				btnBuyGuns.unclick();
				btnUpgradeJeep.click();
				btnBuyTurret.unclick();
				scroll.setVisible(true);
				scroll2.setVisible(false);
				scroll3.setVisible(false);
				if(selected!=null)
				{
					selected.unclick();
					selected=null;
					btnEquip.setVisible(false);
				}
				super.clicked(event, x, y);
			}
		 
		});
		// Starts with the upgrade tab pressed, matching the constructor's last step, which shows
		// only the upgrade pane.
		btnUpgradeJeep.click();
		
		
		imgPanelJepp=new Image(Assets.sprPanelJeep);
		imgPanelJepp.setPosition(btnUpgradeJeep.getX(), btnUpgradeJeep.getHeight()*1f+btnUpgradeJeep.getY());
		
		imgShadow=new Image(Assets.sprVanShadow);
		imgShadow.setPosition(imgPanelJepp.getX()+imgPanelJepp.getWidth()/2-imgShadow.getWidth()/2, imgPanelJepp.getY()+imgShadow.getHeight()*2);
		imgShadow.setOrigin(imgShadow.getWidth()/2 ,imgShadow.getHeight()/2);
		
		imgVan=new Image(Assets.sprVan);
		imgVan.setPosition(imgPanelJepp.getX()+imgPanelJepp.getWidth()/2-imgVan.getWidth()/2, imgShadow.getY()+imgShadow.getHeight()*1.3f);
		
		posY=imgShadow.getY()+imgShadow.getHeight()*1.3f;
		
		imgvanDestroy=new Image(Assets.sprVanDestroy);
		imgvanDestroy.setPosition(imgVan.getX(), imgVan.getY());
		imgvanDestroy.setVisible(false);
		
		imgvanDestroy2=new Image(Assets.sprVanDestroy2);
		imgvanDestroy2.setPosition(imgVan.getX(), imgVan.getY());
		imgvanDestroy2.setVisible(false);

		imgWheel1=new Image(Assets.sprBuggyWheel);
		// Wheels are placed relative to the van's starting position but are never moved by the bob
		// in render; only their rotation changes.
		imgWheel1.setPosition(imgVan.getX()+imgWheel1.getWidth()*0.25f, imgVan.getY()-imgWheel1.getHeight()/3);
		imgWheel1.setOrigin(imgWheel1.getWidth()/2 ,imgWheel1.getHeight()/2);
		imgWheel2=new Image(Assets.sprBuggyWheel);
		imgWheel2.setPosition(imgVan.getX()+imgVan.getWidth()-imgWheel1.getWidth(), imgVan.getY()-imgWheel1.getHeight()/3);
		imgWheel2.setOrigin(imgWheel2.getWidth()/2 ,imgWheel2.getHeight()/2);
		
		// Shows current and maximum health as "current/max"; it is refreshed only after a
		// successful purchase.
		lblHealth=new Label(Config.actualHealth+"/"+Config.health,Assets.styleKaliberr);
		lblHealth.setPosition(imgPanelJepp.getWidth()/2-lblHealth.getWidth()/2+imgPanelJepp.getX(), imgPanelJepp.getY()+lblHealth.getHeight()*0.3f);
		
		imgVanHealth=new Image(Assets.sprHealthIcon);
		imgVanHealth.setPosition(imgPanelJepp.getX()+imgVanHealth.getWidth()*5.2f, imgPanelJepp.getY()+imgVanHealth.getHeight()*2.7f);
		imgVanHealth.setScale(0.8f);
		
		
		lblStage=new Label("Stage-"+Config.currentLevel,Assets.styleKaliberr);
		lblStage.setPosition(btnUpgradeJeep.getX()+btnUpgradeJeep.getWidth()*0.1f, imgPanelJepp.getY()+imgPanelJepp.getHeight()+lblStage.getHeight()*0.1f);
		
		btnBuyTurret=new GroupButton(Assets.sprBtnBuyTurret,Assets.sprBtnBuyTurretTouched);
		btnBuyTurret.setPosition(btnUpgradeJeep.getX()+btnUpgradeJeep.getWidth(), btnUpgradeJeep.getY());
		btnBuyTurret.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndSelect);
				if(selected!=null)
					selected.unclick();
				
				btnBuyGuns.unclick();
				btnUpgradeJeep.unclick();
				btnBuyTurret.click();
				scroll.setVisible(false);
				scroll2.setVisible(false);
				scroll3.setVisible(true);
				if(selected!=null)
				{
					selected.unclick();
					selected=null;
					btnEquip.setVisible(false);
				}
				super.clicked(event, x, y);
			}
		 
		});
		
		btnBack=new ImageButton(new SpriteDrawable(Assets.sprBtnBack),new SpriteDrawable(Assets.sprBtnBackTouched));
		btnBack.setPosition(btnBuyTurret.getX()+ btnBuyTurret.getWidth()+ btnBack.getWidth()*0.01f,  btnBuyTurret.getY()+btnBack.getHeight()*0.07f);
		btnBack.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				// Navigation is handed to the game object together with this screen's stage; Play
				// does the same through NextScreen.
				app.BackScreen(stage);
				super.clicked(event, x, y);
			}
		 
		});
		
		btnPlay=new ImageButton(new SpriteDrawable(Assets.sprBtnPlay),new SpriteDrawable(Assets.sprBtnPlayTouched));
		btnPlay.setPosition(btnBack.getX()+btnBack.getWidth()+btnPlay.getWidth()*0.05f, btnBack.getY());
		btnPlay.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndBtnClick);
				app.NextScreen(stage);
				super.clicked(event, x, y);
			}
		 
		});
		
		btnBuy=new ImageButton(new SpriteDrawable(Assets.sprBtnBuy),new SpriteDrawable(Assets.sprBtnBuyR));
		btnBuy.setPosition(btnPlay.getX()+btnPlay.getWidth()+btnPlay.getWidth()*0.05f, btnPlay.getY());
		btnBuy.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// With nothing selected no purchase happens, but the gun tab button is still
				// refreshed below.
				if(selected!=null){
					// A score equal to the price is enough: with 700 coins an item whose prize is
					// 700 can be bought.
					if(Config.score>=selected.prize){
						
						selected.buy();
						
						Config.playSound(Assets.sndCash);
						
						// Saving right after buy() stores the new state before the labels are
						// refreshed.
						Config.save();
						
						lblScore.setText(""+Config.score);
						// Only the score and health labels are refreshed here; grenade and oil
						// counts change through plusGrenade and plusOil.
						lblHealth.setText(Config.actualHealth+"/"+Config.health);
					}
					else{
						Config.playLowSound(Assets.sndNotEnought,0.5f);
					}
				}
				
				btnBuyGuns.setWeapon(Config.actualWeapon);
				super.clicked(event, x, y);
			}
		 
		});
		
		btnEquip=new ImageButton(new SpriteDrawable(Assets.sprBtnEquip),new SpriteDrawable(Assets.sprBtnEquipTouched));
		btnEquip.setPosition(btnBuy.getX(), btnBuy.getY());
		// Equip shares Buy's position, so when shown it covers Buy in place; it starts hidden, and
		// the tab listeners hide it again.
		btnEquip.setVisible(false);
		btnEquip.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Config.playSound(Assets.sndEquip);
				selected.equip();
				
				Config.save();
				
				btnBuyGuns.setWeapon(Config.actualWeapon);
				super.clicked(event, x, y);
			}
		 
		});
		
		imgGrenadeIcon=new Image(Assets.sprGrenadePanel);
		// The grenade and oil panel sits a full icon width left of Buy on narrow screens and 0.8
		// of a width on wider ones; the oil panel, the get-coins button, the coin icon and the
		// score label all chain off this position.
		if(Config.screenWidth<1280)
			imgGrenadeIcon.setPosition(btnBuy.getX()-imgGrenadeIcon.getWidth(), Config.screenHeight/2+imgGrenadeIcon.getHeight()*1f);
		else
			imgGrenadeIcon.setPosition(btnBuy.getX()-imgGrenadeIcon.getWidth()*0.8f, Config.screenHeight/2+imgGrenadeIcon.getHeight()*0.85f);
		
		lblCantGrenade=new Label(Config.granades+"",Assets.styleKaliberr);
		lblCantGrenade.setPosition(imgGrenadeIcon.getX()+imgGrenadeIcon.getWidth()*0.6f,imgGrenadeIcon.getY()+ imgGrenadeIcon.getHeight()/2-lblCantGrenade.getHeight()/2);
		
		imgOilIcon=new Image(Assets.sprOilPanel);
		imgOilIcon.setPosition(imgGrenadeIcon.getX()+imgGrenadeIcon.getWidth(), imgGrenadeIcon.getY());
		
		lblCantOil=new Label(Config.oil+"",Assets.styleKaliberr);
		lblCantOil.setPosition(imgOilIcon.getX()+imgOilIcon.getWidth()*0.6f,lblCantGrenade.getY());
		
		imgCoin=new Image(Assets.sprCoin);
		imgCoin.setWidth(imgCoin.getWidth()*0.85f);
		imgCoin.setHeight(imgCoin.getHeight()*0.85f);
		
		imgGetFree=new ImageButton(new SpriteDrawable(Assets.sprBtnGetFree),new SpriteDrawable(Assets.sprBtnGetFreeTouched));
		imgGetFree.setPosition(imgGrenadeIcon.getX(), imgGrenadeIcon.getY()+imgGrenadeIcon.getHeight());
		imgGetFree.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.activityHandler.showOfferWall();
				game.activityHandler.showOfferWall();
				super.clicked(event, x, y);
			}
		 
		});
		
		imgCoin.setPosition(imgGetFree.getX()+imgCoin.getWidth()*0.4f, imgGetFree.getY()+imgGetFree.getHeight()*1f);
		
		lblScore=new Label(Config.score+"",Assets.styleKaliberr);
		lblScore.setPosition(imgCoin.getX()+imgCoin.getWidth()*1.2f,imgCoin.getY()+ imgCoin.getHeight()/2-lblScore.getHeight()/2);
		
		imgTurretGun=new Image(Assets.sprGunTurret);
		imgTurretGun.setPosition(imgVan.getX()-imgTurretGun.getWidth()*0.2f, imgVan.getY()+imgVan.getHeight()*0.9f);
		imgTurretMissile=new Image(Assets.sprMissileTurret);
		imgTurretMissile.setPosition(imgVan.getX()+5, imgVan.getY()+imgVan.getHeight()*0.9f);
		imgTurretLaser=new Image(Assets.sprLaserTurret);
		imgTurretLaser.setPosition(imgVan.getX()+3, imgVan.getY()+imgVan.getHeight()*0.88f);
		
		imgTurretGun.setVisible(false);
		imgTurretLaser.setVisible(false);
		imgTurretMissile.setVisible(false);
		
		// Called before the actors join the stage, so only the turret in Config.turret is visible
		// from the first frame.
		equipTurret();
		
		// Stage draw order follows add order: the turret images go in before imgVan, so the van is
		// drawn over them, and both damage overlays go in after it, so they are drawn on top.
		stage.addActor(imgBackground);
		stage.addActor(imgStore);
		stage.addActor(imgTitle);
		stage.addActor(imgStoreTitle);
		
		stage.addActor(lblStage);
		stage.addActor(imgPanelJepp);
		stage.addActor(imgShadow);
		stage.addActor(imgTurretGun);
		stage.addActor(imgTurretMissile);
		stage.addActor(imgTurretLaser);
		stage.addActor(imgVan);
		stage.addActor(imgvanDestroy);
		stage.addActor(imgvanDestroy2);
		stage.addActor(imgWheel1);
		stage.addActor(imgWheel2);
		
		stage.addActor(btnBuyGuns);
		stage.addActor(btnBuyTurret);
		stage.addActor(btnUpgradeJeep);
		stage.addActor(imgCoin);
		stage.addActor(imgGrenadeIcon);
		stage.addActor(lblCantGrenade);
		stage.addActor(imgOilIcon);
		stage.addActor(lblCantOil);
		stage.addActor(imgGetFree);
		stage.addActor(btnBuy);
		stage.addActor(btnEquip);
		stage.addActor(btnBack);
		stage.addActor(btnPlay);
		stage.addActor(lblHealth);
		stage.addActor(lblScore);
		stage.addActor(imgVanHealth);
		
		// Must run after the overlay images exist, because it only toggles their visibility.
		buildVan();
		
		// Each chargeScroll call adds its pane to the stage, so the panes are drawn above every
		// actor added earlier.
		scroll=chargeScroll(arrayUpgrade);
		scroll2=chargeScroll(arrayGuns);
		scroll3=chargeScroll(arrayTurret);
		
		scroll.setVisible(true);	
	}
	
	// shows the damaged van overlays below half and a quarter of full health
	public void buildVan(){
		// Example: with health 500 and actualHealth 200, 200 < 250 shows the first overlay and 200
		// >= 125 keeps the second hidden; at 100 both are shown.
		if(Config.actualHealth<Config.health/2){
			imgvanDestroy.setVisible(true);
			
			if(Config.actualHealth<Config.health/4){
				imgvanDestroy2.setVisible(true);
			}
			else
				imgvanDestroy2.setVisible(false);
		}
		else{
			imgvanDestroy.setVisible(false);
			imgvanDestroy2.setVisible(false);
		}
	}
	
	/**
	 * Only copies Config.granades into the label, so the count must be updated before this is
	 * called; plusOil works the same for Config.oil.
	 */
	public void plusGrenade(){
		lblCantGrenade.setText(""+Config.granades);
	}
	
	public void plusOil(){
		lblCantOil.setText(""+Config.oil);
	}
	
	public void equipTurret(){
		// When no turret is set, all three images are hidden; the default case leaves visibility
		// as it was.
		if(Config.turret!=null){
			switch (Config.turret) {
			case LASER:
				imgTurretGun.setVisible(false);
				imgTurretLaser.setVisible(true);
				imgTurretMissile.setVisible(false);
				break;
			case GUN:
				imgTurretGun.setVisible(true);
				imgTurretLaser.setVisible(false);
				imgTurretMissile.setVisible(false);
				break;
			case MISSILE:
				imgTurretGun.setVisible(false);
				imgTurretLaser.setVisible(false);
				imgTurretMissile.setVisible(true);
				break;
	
			default:
				break;
			}
		}
		else{
			imgTurretGun.setVisible(false);
			imgTurretLaser.setVisible(false);
			imgTurretMissile.setVisible(false);		
		}
	}
	
	ScrollPane scroll ;
	ScrollPane scroll2 ;
	ScrollPane scroll3 ;
	
	/**
	 * Builds a one-column table of the given goods inside a ScrollPane one item wide and 2.77
	 * items tall, so about two and three-quarter rows show at once. The pane sits directly above
	 * btnBack, adds itself to the stage and is returned hidden. The local named scroll shadows the
	 * field, so the caller must assign the result.
	 */
	public ScrollPane chargeScroll(Array<Good> array){
		
		Table tbl=new Table();
		ScrollPane scroll  = new  ScrollPane(tbl) ;
		scroll.setWidth(Assets.sprItem.getWidth());
		scroll.setHeight(Assets.sprItem.getHeight()*2.77f);
		scroll.setX(  btnBack.getX());
		scroll.setY(  btnBack.getY()+btnBack.getHeight());
		stage.addActor(scroll);
		// A negative bottom pad overlaps consecutive rows by 10 units.
		tbl.defaults().padBottom(-10); 
		tbl.row();
		for(int i=0;i<array.size;i++)
		{
			final Good aux=array.get(i);
			tbl.row();
			aux.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The previous item is unclicked before the new one's select() runs; this
					// listener never assigns selected itself.
					if(selected!=null)
						selected.unclick();
					aux.select();
					super.clicked(event, x, y);
				}
			 
			});
			tbl.add(aux);
		}
		scroll.setVisible(false);
		
		return scroll;
		
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		
		// screenToStageCoordinates converts the vector in place, flipping screen Y, which grows
		// downward, into stage Y.
		Vector2 tmp=	stage.screenToStageCoordinates(new Vector2(x,y));
		
		rct.set(tmp.x, tmp.y, 20, 20);
		
		return stage.touchUp(x, y, pointer, button);
		
	}
	

	@Override
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		float	delta=Gdx.graphics.getDeltaTime();
		
		acumTimeToCheckTapJoy+=delta;
		
		// Any time past one second is dropped on reset: with 0.6-second frames the checks fire at
		// 1.2 s, 2.4 s and so on.
		if(acumTimeToCheckTapJoy>=1f){
			acumTimeToCheckTapJoy=0;
			game.checkForTapJoyEarnings();		
		}
		
		super.act(delta);
		
		// bob the van, its overlays and turrets up and down around posY
		if(imgVan.getY()>posY){
			dir=1;
		}
		else if(imgVan.getY()<posY-1){
			dir=2;
		}
		if(dir==1){
			imgVan.setY(  imgVan.getY()-0.5f);		
			imgvanDestroy.setY(imgvanDestroy.getY()-0.5f);
			imgvanDestroy2.setY(imgvanDestroy2.getY()-0.5f);
			// The shadow's Y scale follows the same steps, 0.1 per frame, so from 1 it swings
			// between roughly 0.7 and 1.1 in step with the van.
			imgShadow.setScaleY(imgShadow.getScaleY()-0.1f);
			imgTurretGun.setY(imgTurretGun.getY()-0.5f);
			imgTurretLaser.setY(imgTurretLaser.getY()-0.5f);
			imgTurretMissile.setY(imgTurretMissile.getY()-0.5f);
			
		}
		else{
			imgVan.setY(  imgVan.getY()+0.5f);		
			imgvanDestroy.setY(imgvanDestroy.getY()+0.5f);
			imgvanDestroy2.setY(imgvanDestroy2.getY()+0.5f);
			imgShadow.setScaleY(imgShadow.getScaleY()+0.1f);
			imgTurretGun.setY(imgTurretGun.getY()+0.5f);
			imgTurretLaser.setY(imgTurretLaser.getY()+0.5f);
			imgTurretMissile.setY(imgTurretMissile.getY()+0.5f);
			
		}
		
		// Rotation decreases by 100 per second and is applied times 20, so the wheels turn about
		// 2000 degrees per second; the negative angle makes them spin clockwise.
		rotation-=100*delta;
		imgWheel1.setRotation(rotation*20);
		imgWheel2.setRotation(rotation*20);
		
		// Refreshed every frame, so score changes made outside this screen's buttons still appear.
		lblScore.setText(String.valueOf(Config.score));
		
		stage.act(delta);
		stage.draw();
	
	}
		
	/**
	 * Key input is ignored; only touch down, up and drag reach the stage.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Forwarding drags lets the scroll panes scroll by touch.
		return	stage.touchDragged(x, y, pointer);
	}


	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}


}
