package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;

/**
 * Six copies of one sprite scroll downward and are clipped to a fixed area. The actor starts
 * hidden.
 */
public class DotsActor extends Actor {
	protected boolean visibleInCamera;
	public int id;
	protected Sprite sprite;
	protected String actorType;
	private Array<DotsPosition> positions;
	BoundingBox box;
	public int sensitivity=20;
	
	
	private class DotsPosition {
		public float x;
		public float y;
		
		public DotsPosition(float _x, float _y) {
			x = _x;
			y = _y;
		}
	}
	
	@Override
	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
		if (sprite!=null) sprite.setScale(scale);
	}

	//constructor with reference to sprite, name etc
	public DotsActor(float x, float y, Sprite s, String _name) {
		positions = new Array<DotsPosition>();
		
		sprite = s;
		setName(_name);
		setX(x);
		setY(y);
		if (s!=null) setWidth(s.getWidth());
		
		// s must not be null here. Dots sit one sprite height apart below y. With y=800 and height
		// 20 they are at 800, 780, 760, 740, 720 and 700.
		positions.add(new DotsPosition(x, y));
		positions.add(new DotsPosition(x, y-s.getHeight()));
		positions.add(new DotsPosition(x, y-s.getHeight()*2));
		positions.add(new DotsPosition(x, y-s.getHeight()*3));
		positions.add(new DotsPosition(x, y-s.getHeight()*4));
		positions.add(new DotsPosition(x, y-s.getHeight()*5));
		
		//make it use rectangle spatial references
		if (sprite!=null) {
			box = new BoundingBox(new Vector3(x,y,0), new Vector3(sprite.getWidth()+x,sprite.getHeight()+y,0));
		} else {
			box = new BoundingBox();
		}
		
		setVisible(false);
	}
	
	@Override
	public void act(float delta) {
		// A hidden actor does not advance its dots.
		if (!isVisible()) return;
		
		for (DotsPosition dp : positions) {
			// sensitivity is in pixels per second. At 20 and delta 0.016 a dot falls 0.32 per
			// frame.
			dp.y -= (sensitivity*delta);
			// A dot below 350 wraps back to the actor's current y, so the column loops.
			if (dp.y<350) {
				dp.y = getY();
			}
		}
		
	}
	
	
	//draw the dots clipped to the scissor area
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!isVisible()) return;

		// Flush the batch as we want the current stored vertices to be rendered to the GPU
		batch.flush();
		
		// This performs the calculations to figure out the scissor bounds
		Rectangle scissors = new Rectangle();
		// The height is negative, so the area runs 470 downward from getY()-125. With y=800 it
		// covers y 205..675 and 300 wide from getX()-60.
		Rectangle clipBounds = new Rectangle(getX()-60, getY()-125, 300, -470);
		getStage().calculateScissors(clipBounds, scissors);
		ScissorStack.pushScissors(scissors);

		for (DotsPosition dp : positions) {
			sprite.setPosition(dp.x, dp.y);
			sprite.draw(batch);
		}
		
		// The dots are drawn while the scissor is still active. Popping first would leave them
		// unclipped.
		batch.flush();
		// Very important: we must pop the scissors to allow other elements to be rendered as normal
		ScissorStack.popScissors();
		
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
