package com.dalroza.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.dalroza.MyGame;

/**
 * Starts the game in a desktop window, 1280x720 unless a width and a height are given.
 */
public class DesktopLauncher {

	public static LwjglApplicationConfiguration configuration(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Dalroza";
		config.useGL20 = false;
		config.width = args.length > 1 ? Integer.parseInt(args[0]) : 1280;
		config.height = args.length > 1 ? Integer.parseInt(args[1]) : 720;
		return config;
	}

	public static void main(String[] args) {
		new LwjglApplication(new MyGame("dalroza", new DesktopActivityHandler()), configuration(args));
	}
}
