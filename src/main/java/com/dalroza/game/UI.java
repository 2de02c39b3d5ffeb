/*
 * Builds the in-game HUD (life, ammo, score, grenade and oil counts, action buttons) and the
 * end-of-stage summary, reading live values from Game, its gameEngine and Config. act() refreshes
 * the HUD text every frame. Once game.isFinishStage or game.isGameOver turns true, act() runs the
 * end sequence a single time: end() hides the HUD and builds the summary rows, then on a later
 * frame the title fades in. Each fade's completion starts the next row's fade, and the chain ends
 * by setting game.canPassLevel. setTotalPause() and restorePause() add and remove the pause
 * buttons.
 */
package com.dalroza.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.screens.Game;

import java.text.DecimalFormat;

public class UI extends Group {
	
	public  Image imgReloadPanel;
	public  Image imgFinalBgr;
	public  ImageButton btnGranade;
	public  ImageButton btnOil;
	public  ImageButton btnReload;
	public  ImageButton btnContinue;
	public  ImageButton btnExit;
	public  Label lblGameOver;
	
	/**
	 * hasEnded records that end() has run, and hasAppeared records that the fade chain has
	 * started. Together they stop the end sequence from repeating while act() keeps being called.
	 */
	boolean hasEnded;
	boolean hasAppeared;
	Label lblBNextStage;
	NotificationGroup lblScoreFinish;
	NotificationGroup lblHealth;
	NotificationGroup lblAcurance;
	NotificationGroup lblKilled;
	Label lblLevelComplete;
	
	Image imgIndAmo;
	Image imgReloadNow;
	Image imgReloadBar;
	Image imgReloading;
	Image imgIndHealth;
	Label lblLive;
	Label lblAmonition;
	Label lblScore;
	Label lblCantGranade;
	Label lblCantOil;
	Label lblTime;
	Label lblStage;
	Game game;
	DecimalFormat dec;
	
	public UI(final Game game) {
		this.game=game;
		dec = new DecimalFormat("###.##");
		imgIndAmo= new Image(Assets.sprClipIcon);
		imgIndAmo.setSize(imgIndAmo.getWidth()*0.5f, imgIndAmo.getHeight()*0.5f);	
		imgFinalBgr = new Image(Assets.sprBackground);
		imgFinalBgr.setPosition(Config.screenWidth/2-imgFinalBgr.getWidth()/6.5f,
		Config.screenHeight/2-imgFinalBgr.getHeight()/6.5f);
		
		lblLive = new Label("0000/0000",Assets.styleKaliberr50);
		imgIndHealth = new Image(Assets.sprHealthIcon);

		// Both branches place the health icon the same way; only the ammo icon's x changes, 20 px
		// on an 800-wide screen and 60 px otherwise.
		if (Config.screenWidth==800){
			imgIndHealth.setPosition(Config.screenWidth-imgIndHealth.getWidth()*1.5f,Config.screenHeight-imgIndHealth.getHeight()*1.1f);
			imgIndAmo.setPosition(20,Config.screenHeight-imgIndAmo.getHeight());	
		}else {
			imgIndHealth.setPosition(Config.screenWidth-imgIndHealth.getWidth()*1.5f,Config.screenHeight-imgIndHealth.getHeight()*1.1f);
			imgIndAmo.setPosition(60,Config.screenHeight-imgIndAmo.getHeight());	
		}
		
		// Right-aligns the life text against the health icon and centers it vertically on the
		// icon.
		lblLive.setPosition(imgIndHealth.getX()-lblLive.getWidth(),imgIndHealth.getHeight()/2-lblLive.getHeight()/2+imgIndHealth.getY());
		imgReloadNow =new Image(Assets.sprReloadNow);
		imgReloadNow.setPosition(Config.screenWidth/2-imgReloadNow.getWidth()/2+imgReloadNow.getWidth()*0.01f, Config.screenHeight/2-imgReloadNow.getHeight()/2+imgReloadNow.getHeight()*0.01f);
		
		imgReloadPanel= new Image(Assets.sprReloadEmptyPanel);
		imgReloadPanel.setPosition(Config.screenWidth/2-imgReloadPanel.getWidth()/2, Config.screenHeight/2-imgReloadPanel.getHeight()/2);
		
		imgReloadBar= new Image(Assets.sprReloadBar);
		imgReloadBar.setPosition(imgReloadPanel.getX()+imgReloadPanel.getWidth()*0.03f,imgReloadPanel.getY()+imgReloadPanel.getHeight()*0.09f);
		
		imgReloading = new Image(Assets.sprReloading);
		imgReloading.setPosition(imgReloadPanel.getX()+imgReloadPanel.getWidth()/2-imgReloading.getWidth()/2, imgReloadPanel.getY()+imgReloadPanel.getHeight()/2-imgReloading.getHeight()/2);
		
		lblAmonition= new Label("Cant",Assets.styleKaliberr50);
		lblAmonition.setPosition(imgIndAmo.getX()+imgIndAmo.getWidth()*1.1f, imgIndAmo.getHeight()/2-lblAmonition.getHeight()/2+imgIndAmo.getY());
		lblGameOver= new Label("Game Over", Assets.styleKaliberr50);
		lblGameOver.setPosition(Config.screenWidth/2-lblGameOver.getWidth()/2, Config.screenHeight/2-lblGameOver.getHeight()/2);
		lblScore = new Label("SCORE",Assets.styleKaliberr50);
		// The score label is placed halfway between the left edge and the life label, on the
		// health icon's row.
		lblScore.setPosition(lblLive.getX()/2, imgIndHealth.getHeight()/2-lblScore.getHeight()/2+imgIndHealth.getY());
		
		lblCantGranade = new Label("", Assets.styleKaliberr);
		lblCantOil = new Label("", Assets.styleKaliberr);
		
		// The count labels sit over the grenade and oil buttons, whose x is a fixed fraction of
		// screen width; wider screens use smaller fractions.
		if (Config.screenWidth>800)
		{
			lblCantGranade.setPosition(Config.screenWidth*0.933f, 69);
			lblCantOil.setPosition(Config.screenWidth*0.791f, 19);	
			
		}else {
			lblCantGranade.setPosition(Config.screenWidth*0.969f, 69);
			lblCantOil.setPosition(Config.screenWidth*0.827f, 19);	
		}
		
		
		// Counts are drawn at 70% alpha so they stay readable over the button art.
		lblCantGranade.setColor(1, 1, 1, 0.7f);
		lblCantOil.setColor(1, 1, 1, 0.7f);
		
		lblTime = new Label("", Assets.styleKaliberr);
		lblTime.setPosition(50, 50);
		
		lblStage = new Label("STAGE "+Config.currentLevel, Assets.styleKaliberr50);
		lblStage.setPosition(Config.screenWidth/2-lblStage.getWidth()/2, Config.screenHeight/2-lblStage.getHeight()/2);
		
		
		
		btnGranade = new ImageButton(Assets.sprButtonGranade);
		btnGranade.addListener(new ClickListener(){

			@Override
			public void enter(InputEvent event, float x, float y,
					int pointer, Actor fromActor) {
				// Hovering tints the button black at 0.7 alpha, and exit() restores full alpha.
				btnGranade.setColor(0, 0, 0, 0.7f);
				super.enter(event, x, y, pointer, fromActor);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor toActor) {
				btnGranade.setColor(0, 0, 0, 1f);
				super.exit(event, x, y, pointer, toActor);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A grenade is thrown only while the stage is running, not paused and not over,
				// and only while the van has not exploded.
				if(!game.isFinishStage && !game.isTotalPause && !game.isGameOver )
				if (!game.gameEngine.van.hasExplote){				
				game.gameEngine.throwGranade();
				}	
				super.clicked(event, x, y);
			}
			
			
		});
		btnGranade.setPosition(Config.screenWidth*0.862f,70);
		
		btnOil = new ImageButton(Assets.sprBtnOil);
		btnOil.addListener(new ClickListener(){

			@Override
			public void enter(InputEvent event, float x, float y, int pointer,
					Actor fromActor) {
				btnOil.setColor(0, 0, 0, 0.7f);
				super.enter(event, x, y, pointer, fromActor);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor toActor) {
				btnOil.setColor(0, 0, 0, 1f);
				super.exit(event, x, y, pointer, toActor);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Same gating as the grenade button.
				if (!game.isFinishStage && !game.isGameOver && !game.isTotalPause)
				if (!game.gameEngine.van.hasExplote)
				{
				game.gameEngine.throwOil();
				}
				super.clicked(event, x, y);
			}
			
			
		});
		btnOil.setPosition(Config.screenWidth*0.72f,20);
		
		btnReload= new ImageButton(Assets.sprButtonReload);
		btnReload.addListener(new ClickListener(){

			@Override
			public void enter(InputEvent event, float x, float y,
					int pointer, Actor fromActor) {
				btnReload.setColor(0, 0, 0, 0.7f);
				super.enter(event, x, y, pointer, fromActor);
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor toActor) {
				btnReload.setColor(0, 0, 0, 1f);
				super.exit(event, x, y, pointer, toActor);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Unlike the grenade and oil buttons, reload plays its sound and calls reload()
				// with no game-state check.
				Config.playLowSound(Assets.sndEquip,0.6f);
				game.gameEngine.reload();
				super.clicked(event, x, y);
			}
			
			
		});
		btnReload.setPosition(Config.screenWidth-115,300);
		btnContinue= new ImageButton(new SpriteDrawable(Assets.sprBtnContinue),new SpriteDrawable(Assets.sprBtnContinueTouch));
		btnContinue.setPosition(Config.screenWidth/2-btnContinue.getWidth()/2, Config.screenHeight/2+btnContinue.getHeight()/2);
		btnContinue.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				Config.playSound(Assets.sndSelect);
				// The pause flag is cleared before restorePause() removes this button and the exit
				// button from the group.
				game.isTotalPause=false;
				restorePause();
			}
			
		});
		btnExit = new ImageButton(new SpriteDrawable(Assets.sprBtnExit), new SpriteDrawable(Assets.sprBtnExitTouched));
		btnExit.setPosition(Config.screenWidth/2-btnExit.getWidth()/2, Config.screenHeight/2-btnExit.getHeight()*1.5f);
		btnExit.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Reloads the saved configuration and zeroes lastScore before returning to the
				// previous screen.
				Config.load();
				Config.lastScore=0;
				game.game.BackScreen();
			}
			
		});
		
		
		// The pause buttons and the end summary are not added here; setTotalPause() and end() add
		// them later.
		addActor(lblAmonition);
		addActor(lblLive);
		addActor(imgIndAmo);
		addActor(imgIndHealth);
		addActor(lblScore);
		addActor(lblTime);
		addActor(lblStage);
		addActor(btnGranade);
		addActor(lblCantGranade);
		addActor(btnOil);
		addActor(lblCantOil);
		addActor(btnReload);
    
		
	}

	public void turnOffReload() {
		
		imgReloadBar.setVisible(false);
		imgReloadPanel.setVisible(false);
		imgReloading.setVisible(false);
		imgReloadNow.setVisible(false);
	}
	
	public void turnOnReload() {
		
		imgReloadBar.setVisible(true);
		imgReloadPanel.setVisible(true);
		imgReloading.setVisible(true);
		imgReloadNow.setVisible(true);
	}

	/**
	 * Hides the HUD controls and the reload images. lblTime and lblStage keep their current
	 * visibility.
	 */
	public void gameEnd() {
		turnOffReload();
		lblLive.setVisible(false);
		lblAmonition.setVisible(false);
		lblCantGranade.setVisible(false);
		lblCantOil.setVisible(false);
		imgIndAmo.setVisible(false);
		imgIndHealth.setVisible(false);
		btnGranade.setVisible(false);
		btnOil.setVisible(false);
		btnReload.setVisible(false);
		lblScore.setVisible(false);
		
	}
	
	/**
	 * Pause overlay: adds Continue and Exit and hides the reload images until restorePause() runs.
	 */
	public void setTotalPause()
	{
		addActor(btnContinue);
		addActor(btnExit);
		turnOffReload();
	}
	
	public void restorePause() {
		btnContinue.remove();
		btnExit.remove();
		turnOnReload();
	}
	
	/**
	 * Precondition: lblLevelComplete must already be assigned, because it is positioned below;
	 * act() creates it just before calling this.
	 */
	public void end()
	{
		gameEnd();
		
		
		imgFinalBgr.setScaleX(0.5f);
		imgFinalBgr.setScaleY(0.6f);
		// getWidth() returns the unscaled size. So 0.25 of the width is half of the 0.5-scaled
		// width, and 0.6*0.5 of the height is half of the scaled height, which centers the scaled
		// background.
		imgFinalBgr.setPosition(Config.screenWidth/2-(imgFinalBgr.getWidth()*0.25f),
		Config.screenHeight/2-(imgFinalBgr.getHeight()*0.6f*0.5f));
		
		lblBNextStage=new Label("Double Tap to Continue", Assets.styleKaliberr);		
		lblKilled= new NotificationGroup(Assets.sprSight, "Killed: ", game.gameEngine.cantKilled, Assets.styleKaliberr, 0.5f);

		
		// Accuracy is 100/shots*hits; for example, 20 shots with 15 hits gives 75. Results of 100
		// or more are clamped to 100, and zero shots gives 0 without dividing.
		if (game.gameEngine.cantShoot>0){	
			if (100/(float)game.gameEngine.cantShoot*game.gameEngine.cantAcuredShoot<100)
			{
			lblAcurance= new NotificationGroup(Assets.sprSight2, "Accuracy", 100,100/(float)game.gameEngine.cantShoot*game.gameEngine.cantAcuredShoot,Assets.styleKaliberr,this,0.5f);
			}else {
				lblAcurance= new NotificationGroup(Assets.sprSight2, "Accuracy", 100,100,Assets.styleKaliberr,this,0.5f);
			}
		}else
		{
			lblAcurance= new NotificationGroup(Assets.sprSight2, "Accuracy", 100,0,Assets.styleKaliberr,this,0.5f);
		}
		lblScoreFinish= new NotificationGroup(Assets.sprCoin, "Score: ", Config.lastScore, Assets.styleKaliberr, 0.5f);
		
		lblLevelComplete.setPosition(Config.screenWidth/2-lblLevelComplete.getWidth()/2, Config.screenHeight*0.67f);
		lblKilled.setPosition(imgFinalBgr.getX()+imgFinalBgr.getWidth()*0.05f, Config.screenHeight*0.58f);
		// Each summary row starts as half-alpha black, and the fade chain tweens it to opaque
		// white.
		lblKilled.setColor(new Color(0, 0, 0, 0.5f));
		lblAcurance .setPosition(imgFinalBgr.getX()+imgFinalBgr.getWidth()*0.05f, Config.screenHeight*0.50f);
		lblAcurance.setColor(new Color(0, 0, 0, 0.5f));
		// The health bar runs up to Config.health and is filled to the player's current life.
		lblHealth=new NotificationGroup(Assets.sprHealthIcon, "Health   ", Config.health, game.gameEngine.myLife, Assets.styleKaliberr,this,0.5f);
		lblHealth.setPosition(imgFinalBgr.getX()+imgFinalBgr.getWidth()*0.05f, Config.screenHeight*0.42f);
		lblHealth.setColor(new Color(0, 0, 0, 0.5f));
		lblScoreFinish.setPosition(imgFinalBgr.getX()+imgFinalBgr.getWidth()*0.05f, Config.screenHeight*0.34f);
		lblScoreFinish.setColor(new Color(0, 0, 0, 0.5f));
		lblBNextStage.setPosition(Config.screenWidth/2-lblBNextStage.getWidth()/2,Config.screenHeight*0.25f);
		lblBNextStage.setColor(new Color(0, 0, 0, 0.5f));
		// Only the background is added at this point. The rows are added one at a time by the fade
		// chain, or all at once by finishStatic().
		addActor(imgFinalBgr);
	}
	
	/**
	 * Skips the fade chain: it makes every row opaque white, jumps counters and bars to their end
	 * values, enables passing the level and adds all rows at once. end() must have run first,
	 * because it creates the groups used here.
	 */
	public void finishStatic()
	{
		lblLevelComplete.setColor(1, 1, 1, 1f);
		lblKilled.setColor(1,1,1,1f);
		lblKilled.finish();
		lblAcurance.setColor(1, 1, 1, 1f);
		lblAcurance.finish();
		lblHealth.setColor(1, 1, 1, 1f);
		lblHealth.finish();
		lblScoreFinish.setColor(1, 1, 1, 1f);
		lblScoreFinish.finish();
		lblBNextStage.setColor(1, 1, 1, 1f);
		// Also set by the last link of the fade chain, in fadeInNext().
		game.canPassLevel=true;
		
		// In libGDX, addActor first removes an actor from its current parent, so rows already
		// added by the fade chain are moved, not duplicated.
		addActor(lblLevelComplete);
		addActor(lblKilled);
		addActor(lblAcurance);
		addActor(lblHealth);
		addActor(lblScoreFinish);
		addActor(lblBNextStage);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// HUD text is rebuilt from game and Config state on every frame.
		lblLive.setText(game.gameEngine.myLife+"/"+Config.health);
		lblScore.setText("SCORE: "+(Config.score+Config.lastScore));
		lblAmonition.setText(game.gameEngine.playerGun.actualAmo+"/"+game.gameEngine.playerGun.totalAmo);
		lblCantGranade.setText(Config.granades+"");
		lblCantOil.setText(Config.oil+"");
		// The first frame after the stage ends creates the title and calls end(). The next frame
		// adds the title and tweens it to opaque white over 0.5 s, and the tween's completion
		// starts the row chain.
		if (game.isFinishStage){
		if (!hasEnded)
		{
			hasEnded=true;
			lblLevelComplete = new Label("Level Complete", Assets.styleKaliberr50);
		
			end();
		}else
		{
			if(!hasAppeared){
				hasAppeared=true;
				addActor(lblLevelComplete);					
			lblLevelComplete.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
			{	
				@Override
				public void run() {
					fadeInKilled();
				}
			}	)));	
			}
		}
		}
		
		// Game over follows the same two-frame path with a sound and a "Level Fail" title. The
		// flags are shared with the branch above, so end() and the title fade each run at most
		// once even if both conditions hold.
		if (game.isGameOver)
		{
			if (!hasEnded)
			{
				Config.playSound(Assets.sndGameOver);
				hasEnded=true;
				lblLevelComplete = new Label("Level Fail", Assets.styleKaliberr50);									
				end();
			}else
			{
				if(!hasAppeared){
					hasAppeared=true;
					addActor(lblLevelComplete);					
				lblLevelComplete.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
				{	
					@Override
					public void run() {
						fadeInKilled();
					}
				}	)));	
				}
			}
		}
		
	}

	/**
	 * The chain runs Killed, Accuracy, Health, Score, then the prompt. Each step adds its row,
	 * tweens it over 0.5 s, then calls the next, so the prompt finishes about 2.5 s after the
	 * title fade.
	 */
	public void fadeInKilled() {
		addActor(lblKilled);		
		lblKilled.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
		{	
			@Override
			public void run() {
				fadeInAcurrance();
			}
		}	)));
	}
	
	public void fadeInAcurrance() {
		addActor(lblAcurance);
		lblAcurance.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
		{	
			@Override
			public void run() {
				fadeinHealth();
			}
		}	)));
	}

	public void fadeinHealth() {
		addActor(lblHealth);
		lblHealth.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
		{	
			@Override
			public void run() {
				fadeInScore();
			}
		}	)));		
	}

	public void fadeInScore() {
		addActor(lblScoreFinish);
		lblScoreFinish.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
		{	
			@Override
			public void run() {
				fadeInNext();
			}
		}	)));
		
	}

	/**
	 * This is the last link in the chain: the level can be passed only after the prompt has faded
	 * in, unless finishStatic() enabled it earlier.
	 */
	public void fadeInNext() {
		addActor(lblBNextStage);
		lblBNextStage.addAction(Actions.sequence(Actions.parallel(Actions.color(new Color(1,1,1,1f),0.5f)),Actions.run(new Runnable()
		{	
			@Override
			public void run() {				
				game.canPassLevel=true;
			}
		}	)));
	}

}
