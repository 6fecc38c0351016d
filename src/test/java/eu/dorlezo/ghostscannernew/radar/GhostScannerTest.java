/*
 * These tests run the whole radar screen in a RadarApp, tap it in 720x1280 stage units and wait on
 * rendered frames. They then check labels, actor visibility and the calls that RecordingHandler
 * logged for the platform.
 */
package eu.dorlezo.ghostscannernew.radar;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import eu.dorlezo.ghostscannernew.DesktopHandler;

public class GhostScannerTest
{
	/** Records what the radar asks of the platform; the ad's close button goes at (20,20) on the screen. */
	static class RecordingHandler implements IHandler
	{
		final List<String> calls = new ArrayList<String>();
		/**
		 * Written in synchronized showFullAd but read unsynchronized in isAdDisplayed, so volatile
		 * makes the latest value visible across threads.
		 */
		volatile boolean adShown;

		public boolean isAdDisplayed(int adid)
		{
			return adid == 0 && adShown;
		}

		public synchronized void showFullAd(boolean show)
		{
			// A call that repeats the last entry is not logged again, so true, true, false gives
			// two entries.
			if (calls.isEmpty() || !calls.get(calls.size() - 1).equals("fullAd " + show))
				calls.add("fullAd " + show);
			adShown = show;
		}

		public synchronized void showAd(boolean show)
		{
			calls.add("ad " + show);
		}

		public synchronized void showMoreApps()
		{
			calls.add("moreApps");
		}

		public int getAdX(int adid)
		{
			// The window is 360 pixels wide against 720 stage units, so these 20 pixels become 40
			// stage units, as the close button's position check expects.
			return 20;
		}

		public int getAdY(int adid)
		{
			return 20;
		}
	}

	private RadarApp app;
	private final RecordingHandler handler = new RecordingHandler();

	@After
	public void stop()
	{
		if (app != null)
			app.stop();
	}

	@Test
	public void startsAndRenders() throws Exception
	{
		app = new RadarApp(new DesktopHandler());
		app.frames(10);
		// The started stage holds 21 actors, and scanning begins off.
		assertEquals(21, app.radar.log.getStage().getActors().size);
		assertEquals("Turn ON", app.radar.onOffLabel.text);
	}

	@Test
	public void switchTurnsScanningOnAndOff() throws Exception
	{
		app = new RadarApp(handler);
		GhostScanner r = app.radar;
		// These five layers show only while scanning.
		Actor[] layers = { r.waveActor, r.numbers, r.dotsObject, r.ghosts, r.markers };
		assertTrue(app.tap(70, 555));
		assertEquals("Turn OFF", r.onOffLabel.text);
		for (Actor a : layers)
			assertTrue(a.getName(), a.isVisible());
		String column = r.numbers.text;
		// This waits up to 100 times five frames for the column to change. The check then requires
		// the old text to sit at the end, so new numbers are added at the front.
		for (int i = 0; i < 100 && r.numbers.text.equals(column); i++)
			app.frames(5);
		assertTrue(r.numbers.text.endsWith(column) && r.numbers.text.length() > column.length());

		assertTrue(app.tap(70, 555));
		assertEquals("Turn ON", r.onOffLabel.text);
		for (Actor a : layers)
			assertFalse(a.getName(), a.isVisible());
	}

	@Test
	public void gaugeCyclesTheSensitivity() throws Exception
	{
		app = new RadarApp(handler);
		GhostScanner r = app.radar;
		String[] labels = { "High sensitivity", "Low sensitivity", "Medium sensitivity" };
		// From the start, each gauge tap sets high (3), low (1), then medium (2). The dots hold
		// ten times that value.
		int[] rates = { 3, 1, 2 };
		for (int i = 0; i < 3; i++)
		{
			assertTrue(app.tap(75, 404));
			assertEquals(rates[i], r.numbers.sensitivity, 0);
			assertEquals(rates[i], r.waveActor.sensitivity, 0);
			assertEquals(rates[i] * 10, r.dotsObject.sensitivity);
			for (String label : labels)
				assertEquals(label, label.equals(labels[i]) ? Color.BLUE : Color.WHITE, ((TextActor) app.actor(label)).color);
		}
	}

	@Test
	public void moreAsksForMoreAppsAndATapOnNothingIsNotHandled() throws Exception
	{
		app = new RadarApp(handler);
		assertTrue(app.tap(240, 225));
		assertTrue(app.tap(170, 226));
		// A tap on empty space returns false and logs nothing, so only the two handled taps appear
		// in the log.
		assertFalse(app.tap(600, 150));
		assertEquals(2, handler.calls.size());
		assertEquals("moreApps", handler.calls.get(1));
	}

	@Test
	public void fullAdAfterFiveSecondsOfScanningClosesOnItsButton() throws Exception
	{
		app = new RadarApp(handler);
		Actor close = app.actor("closebig");
		app.frames(20);
		assertTrue(handler.calls.isEmpty());
		assertTrue(app.tap(70, 555));
		// total is read on the render thread and polled for up to about 10 s until scanning has
		// lasted 6 s.
		for (int i = 0; i < 100 && app.run(() -> app.radar.total < 6); i++)
			Thread.sleep(100);
		app.frames(1);
		assertEquals("fullAd true", handler.calls.get(0));
		assertTrue(close.isVisible());
		assertEquals(40, close.getX(), 3);
		assertEquals(40, close.getY(), 3);

		assertFalse(app.tap(250, 60));
		assertTrue(close.isVisible());
		// A tap near the close button at (40,40) closes the ad but still returns false.
		assertFalse(app.tap(60, 60));
		app.frames(2);
		assertFalse(close.isVisible());
		assertEquals("fullAd false", handler.calls.get(1));
	}

	@Test
	public void exitEndsTheApplication() throws Exception
	{
		app = new RadarApp(handler);
		assertTrue(app.tap(50, 225));
		assertTrue(app.ended.await(10, TimeUnit.SECONDS));
		app.stop();
		// Disposing the app releases every managed texture.
		assertEquals(0, Texture.getNumManagedTextures());
	}
}
