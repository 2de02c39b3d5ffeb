/*
 * Converts between kilometres and pixels, and turns a km/h speed over elapsed seconds into pixels,
 * all through the single Config.OneKilometerInPixels scale.
 */
package ar.com.zenvidor.engine;

import com.dalroza.Config;

public class UnitConverter {
	public static float ConvertToPixelsFromTime(float kmPerHour, float deltaTime) {
		float pixelPerHour = kmPerHour * Config.OneKilometerInPixels;
		return deltaTime * pixelPerHour / 3600.0f;
	}
	
	public static float ConvertPixelsToKilometers(float pixels) {
		return pixels / Config.OneKilometerInPixels;
	}
	public static float ConvertKilometersToPixels(float kilometers) {
		return Config.OneKilometerInPixels * kilometers;
	}
}
