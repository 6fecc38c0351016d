/*
 * Simulates ghosts wandering within about 200 units of the actor's position for a radar. Each act
 * step may spawn a ghost while the actor is visible. It then rolls each ghost for removal and a
 * rumble, moves it toward a random destination and picks a new destination when needed. Spawns and
 * losses are logged through radar, which must be set before act runs. Removals wait in
 * ghostsToRemove until after the loop so the list is not changed mid-iteration. draw paints each
 * ghost with a drifting alpha.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Random;

public class GhostActor extends Actor {
	public GhostScanner radar;
	protected boolean visibleInCamera;
	public int id;
	protected Sprite friendly;
	protected Sprite neutral;
	protected Sprite aggressive;
	protected Sprite marker;
	protected String actorType;
	BoundingBox box;
	public ArrayList<Ghost> ghosts = new ArrayList<GhostActor.Ghost>();
	public ArrayList<Ghost> ghostsToRemove = new ArrayList<GhostActor.Ghost>();
	/**
	 * Next target number for a spawned ghost; it starts at 1 and only increases, so numbers are
	 * never reused.
	 */
	private Integer count = 1;
	float markerscale = 1;
	float minscale = 0.8f;
	float maxscale = 1.2f;
	float scaleStep = 0.003f;
	/**
	 * Offsets are drawn as nextInt(DIST) - HALF_DIST, giving -200..199 on each axis.
	 */
	private static final int DIST = 400;
	private static final int HALF_DIST = 200; 
	
	public class Ghost {
		public Sprite sprite;
		public float x;
		public float y;
		public float alpha = 0.5f;
		public float destx = 0;
		public float desty = 0;
		public float distance = 0;
		public float destdistance;
		public float roaddistance;
		public GhostType ghostType;
		public int number;
	}
	
	public enum GhostType {
		FRIENDLY, NEUTRAL, AGGRESIVE;
	}
	
	@Override
	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
		if (friendly!=null) friendly.setScale(scale);
		if (neutral!=null) neutral.setScale(scale);
		if (aggressive!=null) aggressive.setScale(scale);
	}

	
	//constructor with reference to sprites, name etc
	public GhostActor(float x, float y, Sprite friendly, Sprite neutral, Sprite aggressive, String _name, Sprite marker) {
		this.friendly = friendly;
		this.neutral = neutral;
		this.aggressive = aggressive;
		this.marker = marker;
		
		this.friendly.setOrigin(this.friendly.getWidth()/2, this.friendly.getHeight()/2);
		this.neutral.setOrigin(this.neutral.getWidth()/2, this.neutral.getHeight()/2);
		this.aggressive.setOrigin(this.aggressive.getWidth()/2, this.aggressive.getHeight()/2);
		this.marker.setOrigin(this.marker.getWidth()/2, this.marker.getHeight()/2);
		
		setName(_name);
		r = new Random();
		
		setX(x);
		setY(y);
		setVisible(false);
	}
	
	@Override
	public void act(float delta) {
		// Only spawning depends on visibility; existing ghosts keep moving and can be lost while
		// hidden.
		if (isVisible()) checkForGhost();
		
		for (Ghost g : ghosts) {
			int num = r.nextInt(6000);
			// The chance is 5 in 6000 per ghost per step; at 60 steps a second that is about one
			// loss every 20 seconds per ghost.
			if(num<5) { 
				ghostsToRemove.add(g);
			}
			if (r.nextInt(4000) < 3)	rumble(g);
			
			float xd;
			float yd;
			// Each step covers a tenth of the remaining offset per second, but at least 0.18 per
			// axis: 50 units away with delta 0.016 gives 0.08, raised to 0.18. A zero offset stays
			// zero because signum(0) is 0.
			xd = (g.destx - g.x);
			yd = (g.desty - g.y);
			xd *= delta;
			yd *= delta;
			xd /= 10;
			yd /= 10;
			if (Math.abs(xd)<0.18f) {
				xd = 0.18f*(Math.signum(xd));
			}
			if (Math.abs(yd)<0.18f) {
				yd = 0.18f*(Math.signum(yd));
			}
			g.x += xd;
			g.y += yd;
			g.distance = (float) Math.sqrt(((getX() - g.x)*(getX() - g.x)) + ((getY() - g.y)*(getY() - g.y)));
			g.destdistance = (float) Math.sqrt((getX() - g.destx)*(getX() - g.destx)+(getY() - g.desty)*(getY() - g.desty));
			g.roaddistance = (float) Math.sqrt((g.destx - g.x)*(g.destx - g.x)+(g.desty - g.y)*(g.desty - g.y));
			
			// Within 5 units of its destination a ghost waits, with a 5 in 1000 chance per step of
			// getting a new one.
			if (g.roaddistance < 5 && r.nextInt(1000)<5) {
				getNextRandomDestination(g);
			}
			
			
			// Redirects a ghost when both it and its destination are over 200 from the actor;
			// spawn points can lie about 283 away at the corners.
			if (Math.abs(g.distance)>HALF_DIST && Math.abs(g.destdistance)>HALF_DIST) {
				getNextRandomDestination(g);
			}
		}
		
		for (Ghost g : ghostsToRemove) {
			radar.addLog(String.format("Target %d lost", g.number));
			ghosts.remove(g);
		}
		ghostsToRemove.clear();
	}
	
	private void rumble(Ghost g) {
		radar.rumble(g);
	}
	
	private Random r;
	
	private void getNextRandomDestination(Ghost g) {
		// Draws a new destination at least once. Offsets fall in -200..199, so corner points up
		// to about 283 away are rolled again until one lies within 200.
		do {
			g.destx = getX() + (r.nextInt(DIST) - HALF_DIST);
			g.desty = getY() + (r.nextInt(DIST) - HALF_DIST);
			g.destdistance = (float) Math.sqrt((getX() - g.destx)*(getX() - g.destx)+(getY() - g.desty)*(getY() - g.desty));
		} while (g.destdistance>HALF_DIST);
	}
	
	private void checkForGhost() {
		// Spawn chance is (3 - count) in 2500: 3/2500 with no ghosts, 1/2500 with two, and none
		// from three on, since nextInt never returns a negative number.
		int num = r.nextInt(2500);
		
		if (ghosts.size()<=4 && num<(3-ghosts.size())) {
			Ghost g = new Ghost();
			g.x = getX() + (r.nextInt(DIST) - HALF_DIST);
			g.y = getY() + (r.nextInt(DIST) - HALF_DIST);
			g.destx = getX() + (r.nextInt(DIST) - HALF_DIST);
			g.desty = getY() + (r.nextInt(DIST) - HALF_DIST);
			int t = r.nextInt(3);
			if (t==0) {
				g.ghostType = GhostType.AGGRESIVE;
				g.sprite = aggressive;
			}
			if (t==1) {
				g.ghostType = GhostType.NEUTRAL;
				g.sprite = neutral;
			}
			if (t==2) {
				g.ghostType = GhostType.FRIENDLY;
				g.sprite = friendly;
			}
			
			g.number = count; count++;
			
			g.distance = (float) Math.sqrt(((getX() - g.x)*(getX() - g.x)) + ((getY() - g.y)*(getY() - g.y)));
			ghosts.add(g);
			
			String typeName = "aggressive";
			if (g.ghostType==GhostType.NEUTRAL) typeName = "neutral";
			if (g.ghostType==GhostType.FRIENDLY) typeName = "friendly";
			radar.addLog(String.format("Target %d spotted (%s)", g.number, typeName));
		}
	}
	
	//draw each ghost with a slightly flickering alpha
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!isVisible()) return;
		for (Ghost g : ghosts){
			// Alpha shifts by -0.005..0.004 each frame with no clamp, a random walk that leans
			// slightly downward.
			float alphachange = (r.nextInt(10)-5f) / 1000;
			Color c = g.sprite.getColor();
			g.alpha += alphachange;
			c.a = g.alpha;
			g.sprite.setPosition(g.x, g.y);
			g.sprite.draw(batch);
			
			// markerscale steps once per ghost drawn and reverses only after passing a bound, so
			// it can overshoot by one step, e.g. 1.203.
			markerscale += scaleStep;
			if (markerscale > maxscale) scaleStep *= -1f;
			if (markerscale < minscale) scaleStep *= -1f;
		}
		
	}

	
	public BoundingBox getBoundingBox() {
		return box;
	}
	public String getActorType() {
		return (actorType!=null?actorType:"");
	}
	public void setActorType(String _type) {
		actorType = _type;
	}
	
	public String get_name() {
		return ((getName()!=null)?getName():"");
	}
	public boolean isVisibleInCamera() {
		return visibleInCamera;
	}

	public void setVisibleInCamera(boolean visibleInCamera) {
		this.visibleInCamera = visibleInCamera;
	}
	
}
