package eu.dorlezo.ghostscannernew;

import eu.dorlezo.ghostscannernew.radar.IHandler;

/**
 * Stand-in for the platform's ad network and app store behind IHandler, which are outside
 * services and not rebuilt here. It only remembers whether the full-screen ad is showing and
 * prints what a device would open.
 */
public class DesktopHandler implements IHandler
{
	private boolean fullAdShown;

	@Override
	public boolean isAdDisplayed(int adid)
	{
		return fullAdShown;
	}

	@Override
	public void showFullAd(boolean show)
	{
		if (show != fullAdShown)
		{
			fullAdShown = show;
			System.out.println(show ? "Full-screen ad shown" : "Full-screen ad closed");
		}
	}

	@Override
	public void showAd(boolean show)
	{
		System.out.println("A device would " + (show ? "show" : "hide") + " the banner ad");
	}

	@Override
	public void showMoreApps()
	{
		System.out.println("A device would open the app store's list of more apps");
	}

	/** Screen position, in pixels from the window's top-left corner, of the ad's close button. */
	@Override
	public int getAdX(int adid)
	{
		return 20;
	}

	@Override
	public int getAdY(int adid)
	{
		return 20;
	}
}
