/*
 * These tests drive the radar's ghost layer inside a live RadarApp. Each test changes or steps the
 * layer on the render thread through app.run, then checks the ghosts' fields or the radar's log
 * text from the test thread. The @After method stops the application, so each test gets a fresh
 * window.
 */
package eu.dorlezo.ghostscannernew.radar;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eu.dorlezo.ghostscannernew.DesktopHandler;

public class GhostActorTest
{
	private RadarApp app;

	@After
	public void stop()
	{
		if (app != null)
			app.stop();
	}

	@Test
	public void ghostOnItsDestinationWandersOnWithinTheRadar() throws Exception
	{
		// Ghosts are added and stepped inside run, so they never race the layer's own frames on
		// the render thread.
		app = new RadarApp(new DesktopHandler());
		GhostActor ghosts = app.radar.ghosts;
		List<GhostActor.Ghost> standing = new ArrayList<GhostActor.Ghost>();
		app.run(() -> {
			for (int i = 0; i < 10; i++)
			{
				GhostActor.Ghost g = ghosts.new Ghost();
				// Each ghost starts on its destination, 50 units right of and 50 below the layer's
				// origin, so any changed destination proves it picked a new one.
				g.x = g.destx = ghosts.getX() + 50;
				g.y = g.desty = ghosts.getY() - 50;
				g.sprite = ghosts.friendly;
				standing.add(g);
				ghosts.ghosts.add(g);
			}
			// 600 steps of 0.016 s is about 9.6 s of simulated time.
			for (int i = 0; i < 600; i++)
				ghosts.act(0.016f);
			return null;
		});
		int moved = 0;
		for (GhostActor.Ghost g : standing)
		{
			if (g.destx != ghosts.getX() + 50 || g.desty != ghosts.getY() - 50)
			{
				moved++;
				// A new destination must lie within 200 units.
				assertTrue(g.destdistance <= 200);
			}
		}
		assertTrue(moved > 0);
	}

	@Test
	public void scanningSpotsTracksAndLosesGhosts() throws Exception
	{
		app = new RadarApp(new DesktopHandler());
		GhostActor ghosts = app.radar.ghosts;
		assertTrue(app.tap(70, 555));
		int most = app.run(() -> {
			int max = 0;
			// The loop stops once at least one ghost exists and a loss has been logged, after at
			// most 20000 steps (320 s simulated).
			for (int i = 0; i < 20000 && (ghosts.ghosts.isEmpty() || !app.radar.log.text.contains("lost")); i++)
			{
				ghosts.act(0.016f);
				max = Math.max(max, ghosts.ghosts.size());
			}
			return max;
		});
		// Between one and three ghosts may be on the radar at once.
		assertTrue(most >= 1 && most <= 3);
		String log = app.radar.log.text;
		assertTrue(log, log.matches("(?s).*Target 1 spotted \\((friendly|neutral|aggressive)\\).*"));
		assertTrue(log, log.matches("(?s).*Target \\d+ lost.*"));
		assertSame(ghosts, app.radar.markers.ghosts);
		assertTrue(app.radar.markers.isVisible());
		app.frames(3);
	}

	@Test
	public void rumbleLogsAWordOnTop() throws Exception
	{
		app = new RadarApp(new DesktopHandler());
		List<String> words = Arrays.asList(new Scanner(getClass().getResourceAsStream("/data/words.txt"), "UTF-8")
				.useDelimiter("\\A").next().split("\r\n"));
		GhostActor.Ghost g = app.radar.ghosts.new Ghost();
		g.number = 7;
		app.radar.addLog("Target 7 spotted (neutral)");
		app.run(() -> {
			app.radar.rumble(g);
			return null;
		});
		// lookingAt anchors at the start, so the rumble's line must be the newest, above the
		// earlier spotted entry.
		Matcher m = Pattern.compile("Target 7:<(.*)>\n.*").matcher(app.radar.log.text);
		assertTrue(app.radar.log.text, m.lookingAt());
		assertTrue(words.contains(m.group(1)));
	}
}
