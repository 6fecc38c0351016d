/*
 * Platform services for ads and the more-apps screen; ad queries take an ad id.
 */
package eu.dorlezo.ghostscannernew.radar;

public interface IHandler {
	
	public boolean isAdDisplayed(int adid);
	
	public void showFullAd(boolean show);
	
	public void showAd(boolean show);
	
	public void showMoreApps();
	
	public int getAdY(int adid); 
	public int getAdX(int adid); 
}
