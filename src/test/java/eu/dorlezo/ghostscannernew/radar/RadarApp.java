package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Assume;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import eu.dorlezo.ghostscannernew.DesktopLauncher;

/**
 * The real radar screen, joined as DesktopLauncher joins it, running in an LwjglApplication for
 * one test. Work and taps go through the render thread.
 */
class RadarApp
{
	final GhostScanner radar;
	final LwjglApplication app;
	final CountDownLatch ended = new CountDownLatch(1);

	RadarApp(IHandler handler) throws Exception
	{
		// libGDX 0.9.9 and LWJGL 2.9.0 ship natives for x86 and x86-64 only.
		Assume.assumeTrue(System.getProperty("os.arch").matches("x86|i[3-6]86|amd64|x86_64"));
		radar = new GhostScanner(handler);
		LwjglApplicationConfiguration cfg = DesktopLauncher.config();
		cfg.forceExit = false;
		LwjglApplicationConfiguration.disableAudio = true;
		// A GL left from the last test's application would be called before the new context exists.
		Gdx.gl = null;
		app = new LwjglApplication(radar, cfg);
		app.addLifecycleListener(new LifecycleListener()
		{
			public void pause() {}

			public void resume() {}

			public void dispose()
			{
				ended.countDown();
			}
		});
		frames(1);
	}

	<T> T run(Callable<T> task) throws Exception
	{
		FutureTask<T> f = new FutureTask<T>(task);
		app.postRunnable(f);
		return f.get(30, TimeUnit.SECONDS);
	}

	/** Waits until n more frames have been rendered. */
	void frames(int n) throws Exception
	{
		for (int i = 0; i <= n; i++)
			run(() -> null);
	}

	/** A tap at a point in 720x1280 stage units, sent as the window sends a released touch. */
	boolean tap(float x, float y) throws Exception
	{
		return run(() -> Gdx.input.getInputProcessor().touchUp(Math.round(x * Gdx.graphics.getWidth() / 720f),
				Math.round((1280 - y) * Gdx.graphics.getHeight() / 1280f), 0, 0));
	}

	Actor actor(String name)
	{
		return radar.log.getStage().getRoot().findActor(name);
	}

	void stop()
	{
		app.stop();
	}
}
