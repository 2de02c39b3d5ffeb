/*
 * Callbacks the game makes into its host platform: vibration, offer wall, point spending, rating,
 * more games and exit.
 */
package com.dalroza.engine;

public interface IActivityHandler {
    
	public void vibrate(long milliseconds);
    public void askA();
	public void askForTapJoyPoints();
	public void showOfferWall();
	
	public void showL();
	public void showSmart();
	
	public void onExit();
	public void onRateClick();
	public void onMoreGamesClick();
	
	public void spentTapPoints(int amount);
}
