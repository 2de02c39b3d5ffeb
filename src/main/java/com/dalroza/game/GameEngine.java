/*
 * Runs one stage of the game from Config settings. The constructor builds the layered Map, the six
 * weapon profiles, the player van, an optional turret and the first enemies. act then advances by
 * delta: it spawns enemies and civilian vehicles on timers, drives the reload bar and calls
 * game.nextStage once enough enemies are killed. myLife is shared state: hit lowers it, act clamps
 * it and explodes the van, and calcSmoke turns it into smoke. The isRecharging flag links reload,
 * which starts a reload, to act, which times it and refills the gun.
 */
package com.dalroza.game;

import com.badlogic.gdx.utils.Array;
import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.engine.Rnd;
import com.dalroza.game.layers.Map;
import com.dalroza.game.vehicles.Buggy;
import com.dalroza.game.vehicles.Civil;
import com.dalroza.game.vehicles.Enemy;
import com.dalroza.game.vehicles.GunTurret;
import com.dalroza.game.vehicles.Helicopter;
import com.dalroza.game.vehicles.Jeep;
import com.dalroza.game.vehicles.LaserTurret;
import com.dalroza.game.vehicles.Lorry;
import com.dalroza.game.vehicles.MissileTurret;
import com.dalroza.game.vehicles.Moto;
import com.dalroza.game.vehicles.MotorBike;
import com.dalroza.game.vehicles.PickUp;
import com.dalroza.game.vehicles.RedEx;
import com.dalroza.game.vehicles.Smoke;
import com.dalroza.game.vehicles.Tank;
import com.dalroza.game.vehicles.Tank2;
import com.dalroza.game.vehicles.Tanket;
import com.dalroza.game.vehicles.Truck;
import com.dalroza.game.vehicles.Van;
import com.dalroza.game.vehicles.VanEnemy;
import com.dalroza.game.weapons.Granade;
import com.dalroza.game.weapons.Gun;
import com.dalroza.game.weapons.GunInfo;
import com.dalroza.game.weapons.Oil;
import com.dalroza.screens.Game;

public class GameEngine {
    float timeLabelStage=0;
    /**
     * Number of motorbikes placed at the start: 3 above level 13, otherwise 1.
     */
    int cantStartEnemy=0;


    Granade granade;

    public Array<Enemy> arrEnemy;
    public Array<Civil>arrCivil;
    public Map map;
    /**
     * Counts enemies spawned, not enemies alive, so it only grows; act stops spawning once it
     * reaches inicEnemies+level*2.
     */
    public int cantEnemies;
    int cantEnemyAdd;
    public int myLife= Config.actualHealth;
    public Van van;
    /**
     * Compared in act against inicEnemies+level*2 to decide when the stage ends.
     */
    public int cantKilled=0;
    public int cantAcuredShoot=0;
    public int cantShoot=0;
    boolean isRecharging;
    public Gun playerGun;
    public Smoke imgSmoke;

    float gameTime=0;
    int level;
    float acumCivilTime=10;

    /**
     * Seconds taken off every enemy spawn interval, 0.05 per level up to 1.5.
     */
    float hard;
    Oil oil;

    /**
     * One timer per enemy type, each reset to 0 on its own spawn; the nonzero starting values
     * shorten the first wait, e.g. a VanEnemy at level 10 needs 7.5 seconds but starts at 4, so it
     * first comes after 3.5 seconds.
     */
    float acumEnemyTime=0;
    float acumEnemyTime2=0;
    float acumEnemyTime3=4;
    float acumEnemyTime4=4;
    float acumEnemyTime5=9;
    float acumEnemyTime6=8;
    float acumEnemyTime7=10;

    // auxiliares para la formula de las armas
    GunInfo ak47;
    GunInfo uzi;
    GunInfo famas;
    GunInfo m60;
    GunInfo SVD;
    GunInfo ump45;

    /**
     * acumReloadStep collects frame time until 0.01 seconds pass; acumReloadTime is the reload
     * progress that fills the bar.
     */
    float acumReloadStep=0;
    float acumReloadTime=0;

    Truck truck;
    GunTurret turret;
    Enemy auxVehicle;
    LaserTurret laserTurret;
    MissileTurret missileTurret;

    Game game;

    public GameEngine(Game game) {

        this.game=game;
        level= Config.currentLevel;
        arrEnemy=new Array<Enemy>();
        arrCivil=new Array<Civil>();

        map=new Map();

        // True only when level is not a multiple of 5 (level 7 gives 1.4 > 1, level 10 gives 2.0 >
        // 2, which is false), so every fifth level uses the other sky and ground set.
        if(((float)level/5)>level/5) {
            map.createLayer(Assets.sprSky1, 0, 0, 0);
        }
        else {
            map.createLayer(Assets.sprSky0, 0, 0, 0);
        }

        map.createLayer(Assets.sprRuins1, Assets.sprRuins2, Assets.sprRuins3, 0, 60, 1);

        if(((float)level/5)>level/5) {
            map.createLayer(Assets.sprGround3, Assets.sprGround4, Assets.sprGround5, 0, 130, 3);
        }
        else {
            map.createLayer(Assets.sprGround, Assets.sprGround1, Assets.sprGround2, 0, 130, 3);
        }

        map.createGunLayer(5, Map.layerType.Gun);

        // At width 800 the bonus damage is divided by each gun's fire speed and the weapon offsets
        // differ; other widths add extraDamage whole. Ammo is base plus the cast bonus, so 30
        // rounds with extraAmu 0.5 give 30+15=45.
        if(Config.screenWidth==800) {

            ak47 = new GunInfo(Config.ak47ShootSpeed, Config.ak47FireSpeed, Config.ak47FirePower + Config.extraDamage / Config.ak47FireSpeed, Assets.sprAK47, Config.ak47CantAmo + (int) (Config.extraAmu * Config.ak47CantAmo), Config.FireType.FIRE3, Assets.sndAK47);
            ak47.setPlace(0, 0, -Config.screenHeight * 0.024f, Config.screenHeight * 0.009f, Config.screenHeight * 0.05f, -Config.screenHeight * 0.01f);

            uzi = new GunInfo(Config.uziShootSpeed, Config.uziFireSpeed, Config.uziFirePower + Config.extraDamage / Config.uziFireSpeed, Assets.sprUzi, Config.uziCantAmo + (int) (Config.extraAmu * Config.uziCantAmo), Config.FireType.FIRE2, Assets.sndUzi);
            uzi.setPlace(0, 0, Config.screenHeight * 0.07f, Config.screenHeight * 0.15f, Config.screenHeight * 0.1f, Config.screenHeight * 0.05f);

            famas = new GunInfo(Config.famasShootSpeed, Config.famasFireSpeed, Config.famasFirePower + Config.extraDamage / Config.famasFireSpeed, Assets.sprFamas, Config.famasCantAmo + (int) (Config.extraAmu * Config.famasCantAmo), Config.FireType.FIRE3, Assets.sndSniper);
            famas.setPlace(0, 0, -Config.screenHeight * 0.04f, Config.screenHeight * 0.045f, Config.screenHeight * 0.05f, Config.screenHeight * 0.05f);

            m60 = new GunInfo(Config.m60ShootSpeed, Config.m60FireSpeed, Config.m60FirePower + Config.extraDamage / Config.m60FireSpeed, Assets.sprM60, Config.m60CantAmo + (int) (Config.extraAmu * Config.m60CantAmo), Config.FireType.FIRE2, Assets.sndMachine);
            m60.setPlace(0, 0, Config.screenHeight * 0.025f, Config.screenHeight * 0.16f, Config.screenHeight * 0.1f, Config.screenHeight * 0.0f);

            SVD = new GunInfo(Config.SVDShootSpeed, Config.SVDFireSpeed, Config.SVDFirePower + Config.extraDamage / Config.SVDFireSpeed, Assets.sprSVD, Config.SVDCantAmo + (int) (Config.extraAmu * Config.SVDCantAmo), Config.FireType.FIRE, Assets.sndp90);
            SVD.setPlace(0, 0, Config.screenHeight * 0.05f, Config.screenHeight * 0.09f, Config.screenHeight * 0.0972222f, Config.screenHeight * 0.0972222f);

            ump45 = new GunInfo(Config.ump45ShootSpeed, Config.ump45FireSpeed, Config.ump45FirePower + Config.extraDamage / Config.ump45FireSpeed, Assets.sprUMP45, Config.ump45CantAmo + (int) (Config.extraAmu * Config.ump45CantAmo), Config.FireType.FIRE2, Assets.sndFamas);
            ump45.setPlace(0, 0, Config.screenHeight*0, Config.screenHeight * 0.07f, -Config.screenHeight*0.05f, Config.screenHeight * 0);
        }
        else {
            ak47 = new GunInfo(Config.ak47ShootSpeed, Config.ak47FireSpeed, Config.ak47FirePower + Config.extraDamage, Assets.sprAK47, Config.ak47CantAmo + (int) (Config.extraAmu * Config.ak47CantAmo), Config.FireType.FIRE3, Assets.sndAK47);
            ak47.setPlace(0, 0, Config.screenHeight * 0.03f, Config.screenHeight * 0.0f, Config.screenHeight * 0.05f, -Config.screenHeight*0.01f);

            uzi = new GunInfo(Config.uziShootSpeed, Config.uziFireSpeed, Config.uziFirePower + Config.extraDamage, Assets.sprUzi, Config.uziCantAmo + (int) (Config.extraAmu * Config.uziCantAmo), Config.FireType.FIRE2, Assets.sndUzi);
            uzi.setPlace(0, 0, Config.screenHeight * 0.1255f, Config.screenHeight * 0.15f, Config.screenHeight * 0.1f, Config.screenHeight * 0.05f);

            famas = new GunInfo(Config.famasShootSpeed, Config.famasFireSpeed, Config.famasFirePower + Config.extraDamage, Assets.sprFamas, Config.famasCantAmo + (int) (Config.extraAmu * Config.famasCantAmo), Config.FireType.FIRE3, Assets.sndSniper);
            famas.setPlace(0, 0, Config.screenHeight * 0.01f, Config.screenHeight * 0.04f, Config.screenHeight * 0.05f, Config.screenHeight * 0.05f);

            m60 = new GunInfo(Config.m60ShootSpeed, Config.m60FireSpeed, Config.m60FirePower + Config.extraDamage, Assets.sprM60, Config.m60CantAmo + (int) (Config.extraAmu * Config.m60CantAmo), Config.FireType.FIRE2, Assets.sndMachine);
            m60.setPlace(0, 0, Config.screenHeight * 0.08f, Config.screenHeight * 0.17f, Config.screenHeight * 0.1f, Config.screenHeight * 0.0f);

            SVD = new GunInfo(Config.SVDShootSpeed, Config.SVDFireSpeed, Config.SVDFirePower + Config.extraDamage, Assets.sprSVD, Config.SVDCantAmo + (int) (Config.extraAmu * Config.SVDCantAmo), Config.FireType.FIRE, Assets.sndp90);
            SVD.setPlace(0, 0, Config.screenHeight*0.11f, Config.screenHeight * 0.09f, Config.screenHeight * 0.0972222f, Config.screenHeight * 0.0972222f);

            ump45 = new GunInfo(Config.ump45ShootSpeed, Config.ump45FireSpeed, Config.ump45FirePower + Config.extraDamage, Assets.sprUMP45, Config.ump45CantAmo + (int) (Config.extraAmu * Config.ump45CantAmo), Config.FireType.FIRE2, Assets.sndFamas);
            ump45.setPlace(0, 0, Config.screenHeight*0.055f, Config.screenHeight * 0.075f, -Config.screenHeight*0.05f, Config.screenHeight * 0);
        }

        van=new Van(Config.vanSpeed,game);
        truck=new Truck();

        // At most one of the three turret fields is set, chosen by Config.turret; with null, none
        // is created.
        if(Config.turret!=null) {
            switch (Config.turret) {
                case LASER:
                    laserTurret = new LaserTurret(this.van, game);
                    break;
                case GUN:
                    turret = new GunTurret(this.van, game);
                    break;
                case MISSILE:
                    missileTurret = new MissileTurret(this.van, game);
                    break;
            }
        }

        // playerGun is set only in these six cases, and act, reload and addGunActor below all use
        // it.
        switch(Config.actualWeapon){
            case AK47:
                playerGun=new Gun(ak47,game);
                break;
            case SVD:
                playerGun=new Gun(SVD,game);
                break;
            case UMP45:
                playerGun=new Gun(ump45,game);
                break;
            case FAMAS:
                playerGun=new Gun(famas,game);
                break;
            case M60:
                playerGun=new Gun(m60,game);
                break;
            case UZI:
                playerGun=new Gun(uzi,game);
                break;
        }
        // The player layer is built here, before the truck, the gun actor and any enemy are added
        // to Map.layerType.Player.
        map.createPlayerLayer(4, Map.layerType.Player,this.van);

        map.addPlayerActor(truck,Map.layerType.Player,0);

        map.addGunActor(playerGun,Map.layerType.Gun);

        if(level>13)
            cantStartEnemy=3;
        else
            cantStartEnemy=1;

        // The starting enemies count toward cantEnemies and so toward the spawn cap; at level 15
        // there are 3 motorbikes, a Buggy and a VanEnemy, 5 in all.
        for (int i=0;i<cantStartEnemy;i++) {
            auxVehicle = new MotorBike(game,van);
            arrEnemy.add(auxVehicle);
            cantEnemies ++;
            map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
        }
        // These level thresholds (above 3 and 12) differ from the ones act uses for the same types
        // (above 4 and 9).
        if(level>3) {
            auxVehicle = new Buggy(game,van);
            arrEnemy.add(auxVehicle);
            cantEnemies ++;
            map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
        }
        if(level>12) {
            auxVehicle = new VanEnemy(game,van);
            arrEnemy.add(auxVehicle);
            cantEnemies ++;
            map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
        }

        //************************** HUMO **<<<<<
        imgSmoke=new Smoke();
        imgSmoke.setPosition(van.getX()+van.getWidth()*0.6f,van.getY()+van.getHeight()*0.8f);

    }

    //***calcula si sale humo o no
    public void calcSmoke(){
        // Repositions the smoke from the van's base image on each call, unlike the constructor,
        // which uses the whole van's size.
        imgSmoke.setPosition(van.getX()+van.imgBaseVan.getWidth()*0.9f,van.getY()+van.imgBaseVan.getHeight()*0.5f);

        // Only below a quarter of Config.health is the emitter set; the rate grows one step per
        // percent of health lost past that mark. With health 100 and myLife 10 it is (25-10)/1 =
        // 15, and at 0 it is 25.
        if(myLife<Config.health/4) {
            imgSmoke.setEmiter((int)((Config.health/4-myLife)/(Config.health*0.01f)));
        }

    }

    public void act(float delta){

        gameTime+=delta;

        // The stage ends once the kills reach inicEnemies+level*2; with inicEnemies 5 at level 3,
        // that is 11 kills.
        if(cantKilled<Config.inicEnemies+level*2) {

            timeLabelStage+=delta;
            // lblStage is removed on every frame after the first 1.5 seconds, not just once.
            if(timeLabelStage>1.5){game.ui.lblStage.remove();}

            // hit can drive myLife below zero, so it is clamped here, and explote is called again
            // on each frame while life stays at 0.
            if (myLife <= 0) {
                myLife = 0;
                van.explote();
            }

            if (isRecharging) {
                acumReloadStep+=delta;
                // Progress rises by a fixed 0.01 per step and the step resets to 0, dropping any
                // excess time, so it advances at most 0.01 per frame. At 60 frames per second a
                // reloadTime of 1.5 takes 150 frames, about 2.5 seconds.
                if(acumReloadStep>0.01) {
                    acumReloadTime += 0.01;
                    game.ui.imgReloadBar.setScaleX(acumReloadTime / Config.reloadTime);

                    // Refilling, resetting progress and removing the three reload images happen
                    // together, so the next reload starts from an empty bar.
                    if (acumReloadTime >= Config.reloadTime) {
                        isRecharging = false;
                        playerGun.recharge();
                        acumReloadTime = 0;

                        game.stage.getRoot().removeActor(game.ui.imgReloading);
                        game.stage.getRoot().removeActor(game.ui.imgReloadPanel);
                        game.stage.getRoot().removeActor(game.ui.imgReloadBar);

                    }
                    acumReloadStep=0;
                }
            }

            // While the gun is empty and no reload runs, the reload prompt is added and shooting
            // stopped on every frame; reload() removes the prompt.
            if(playerGun.actualAmo==0&&!isRecharging) {
                game.stage.addActor(game.ui.imgReloadNow);
                playerGun.stopShooting();
            }

            // The timer starts at 10, so a civilian appears on the first frame when
            // TimeBetwenCivil is below 10.
            acumCivilTime+=delta;
            if(acumCivilTime>Config.TimeBetwenCivil) {
                Civil aux=null;
                // aux stays null for any value outside 1 to 5, and aux.z below would then throw.
                switch (Rnd.GetInt(1,5)){
                    case 1: aux=new Lorry(game,van);
                        break;
                    case 2: aux=new Moto(game,van);
                        break;
                    case 3: aux=new Jeep(game,van);
                        break;
                    case 4: aux=new RedEx(game,van);
                        break;
                    case 5: aux=new PickUp(game,van);
                        break;
                }

                arrCivil.add(aux);
                map.addPlayerActor(aux,Map.layerType.Player,aux.z);
                acumCivilTime=0;

            }

            // Spawning stops once inicEnemies+level*2 enemies have come; each spawn below checks
            // the same cap again, since an earlier one in the frame may reach it.
            if(cantEnemies<Config.inicEnemies+level*2) {

                // hard grows linearly and equals 1.5 at level 30 either way; level 10 gives 0.5,
                // so motorbikes come every 2.0 seconds instead of 2.5.
                if(level<30)
                    hard=0.05f*level;
                else
                    hard=1.5f;

                acumEnemyTime+=delta;
                // At most one of each type spawns per frame, since its timer is reset to 0 right
                // after.
                if(acumEnemyTime>2.5-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                    auxVehicle=new MotorBike(game, van);
                    arrEnemy.add(auxVehicle);
                    map.addPlayerActor(auxVehicle, Map.layerType.Player,auxVehicle.z );
                    cantEnemies++;
                    acumEnemyTime=0;
                }
                if(level>4) {
                    acumEnemyTime2+=delta;
                    if(acumEnemyTime2>3.5-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                        auxVehicle=new Buggy(game, van);
                        arrEnemy.add(auxVehicle);
                        map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
                        acumEnemyTime2 = 0;
                        cantEnemies++;
                    }
                }
                if(level>9) {
                    acumEnemyTime3+=delta;
                    if(acumEnemyTime3>8-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                        auxVehicle=new VanEnemy(game, van);
                        arrEnemy.add(auxVehicle);
                        map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
                        acumEnemyTime3 = 0;
                        cantEnemies++;
                    }
                }
                if(level>14) {
                    acumEnemyTime4+=delta;
                    if(acumEnemyTime4>15-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                        auxVehicle=new Tanket(game, van);
                        arrEnemy.add(auxVehicle);
                        map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
                        acumEnemyTime4 = 0;
                        cantEnemies++;
                    }
                }
                // Tank2 and Helicopter share an 18-second base interval but start from 9 and 8, so
                // their first arrivals differ by a second.
                if(level>19) {
                    acumEnemyTime5+=delta;
                    if(acumEnemyTime5>18-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                        auxVehicle=new Tank2(game, van);
                        arrEnemy.add(auxVehicle);
                        map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
                        acumEnemyTime5 = 0;
                        cantEnemies++;
                    }
                }
                if(level>24) {
                    acumEnemyTime6+=delta;
                    if(acumEnemyTime6>18-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                        auxVehicle=new Helicopter(game, van);
                        arrEnemy.add(auxVehicle);
                        map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
                        acumEnemyTime6 = 0;
                        cantEnemies++;
                    }
                }
                if(level>29) {
                    acumEnemyTime7+=delta;
                    if(acumEnemyTime7>20-hard&&cantEnemies<Config.inicEnemies+(level)*2) {
                        auxVehicle=new Tank(game, van);
                        arrEnemy.add(auxVehicle);
                        map.addPlayerActor(auxVehicle, Map.layerType.Player, auxVehicle.z);
                        acumEnemyTime7 = 0;
                        cantEnemies++;
                    }
                }
            }

        }
        else{
            game.nextStage();
        }

    }

    /**
     * Advances the map and its actors; the spawning and reload logic in act is separate.
     */
    public void mapAct(float delta){

        map.act(delta);
    }

    /**
     * Only one oil spill at a time: none is thrown while the van is still oiling, and each throw
     * spends one of the static Config.oil stock.
     */
    public void throwOil() {

        if(!this.van.isOiling&&Config.oil>0) {
            oil = new Oil(game,van);
            map.addPlayerActor(oil, Map.layerType.Player, 0);
            Config.oil--;
        }

    }

    /**
     * The grenade is placed 200 units behind the van at height 10, on layer depth 3, and uses up
     * one of Config.granades.
     */
    public void throwGranade() {
        if(Config.granades>0){
            granade = new Granade(game);
            granade.setPosition(van.getX()-200,10);
            map.addPlayerActor(granade, Map.layerType.Player, 3 );
            Config.granades--;
        }
    }

    public void draw(){

        map.draw();
    }

    /**
     * The compound subtraction turns the float result back into an int by truncation: 50 minus 2.5
     * leaves 47. Damage stops once life is at or below zero.
     */
    public void hit(float power){

        if(myLife>0){
            myLife-=power;
        }
    }

    /**
     * Does nothing during stage end, game over, full pause or after the van has exploded. Setting
     * actualAmo to 0 drops any rounds left; act refills the gun through recharge after
     * Config.reloadTime.
     */
    public void reload(){
        if(!game.isFinishStage&&!game.isGameOver&&!game.isTotalPause&&!van.hasExplote){
            playerGun.actualAmo=0;
            // The flag is set on the engine held by game.gameEngine, not through this; act reads
            // this.isRecharging.
            game.gameEngine.isRecharging=true;
            game.stage.getRoot().removeActor(game.ui.imgReloadNow);
            game.stage.addActor(game.ui.imgReloadPanel);
            game.stage.addActor(game.ui.imgReloadBar);
            game.stage.addActor(game.ui.imgReloading);
        }
    }
}
