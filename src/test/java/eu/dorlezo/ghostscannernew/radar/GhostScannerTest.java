package eu.dorlezo.ghostscannernew.radar;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import eu.dorlezo.ghostscannernew.DesktopHandler;

public class GhostScannerTest
{
	private RadarApp app;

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
		assertEquals(21, app.radar.log.getStage().getActors().size);
		assertEquals("Turn ON", app.radar.onofLabel.text);
	}
}
