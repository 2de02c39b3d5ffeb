package com.dalroza.screens;

import com.dalroza.Assets;
import com.dalroza.Config;
import com.dalroza.MyGame.Screens;
import org.junit.Test;

import static com.dalroza.screens.DesktopGame.*;
import static org.junit.Assert.assertEquals;

/** A window narrower than 1280 loads the Low pack and lays the screens out at 800x480. */
public class LowResolutionPlayTest {

	@Test
	public void aNarrowWindowTakesTheLowPackAndPlaysAStage() {
		start("800", "480");
		assertEquals("data/PackLow.atlas", Assets.PathAtlas);
		assertEquals(480, Config.screenHeight);
		assertEquals(800f, call(() -> game.refToScreenActual.stage.getWidth()), 0);
		Menu shop = (Menu) open(Screens.BUYMENU);
		click(shop.btnPlay);
		Game stage = (Game) waitFor(Screens.GAME);
		waitUntil("an enemy", 10, () -> stage.gameEngine.arrEnemy.size > 0);
	}
}
