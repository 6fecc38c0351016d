package eu.dorlezo.ghostscannernew;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import eu.dorlezo.ghostscannernew.radar.GhostScanner;

/**
 * Desktop start: opens the radar screen in a portrait window with the stage's 720x1280
 * proportions.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		new LwjglApplication(new GhostScanner(new DesktopHandler()), config());
	}

	public static LwjglApplicationConfiguration config()
	{
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Ghost Scanner";
		cfg.width = 360;
		cfg.height = 640;
		// The art need not be power-of-two sized.
		cfg.useGL20 = true;
		return cfg;
	}
}
