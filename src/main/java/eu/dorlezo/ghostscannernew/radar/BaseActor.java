/*
 * Wraps one sprite as a scene2d actor. draw places the sprite at the actor's current position. hit
 * reports a touch only inside the sprite's width and height, in the actor's local coordinates. The
 * bounding box is built once in the constructor from the starting position and sprite size, so
 * later moves do not change it. The type and name getters turn null into an empty string.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class BaseActor extends Actor {
	protected boolean visibleInCamera;
	public int id;
	protected Sprite sprite;
	protected String actorType;
	BoundingBox box;
	
	@Override
	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
		if (sprite!=null) sprite.setScale(scale);
	}

	//constructor with reference to sprite, name etc
	public BaseActor(float x, float y, Sprite s, String _name) {
		sprite = s;
		setName(_name);
		setX(x);
		setY(y);
		if (s!=null) setWidth(s.getWidth());
		//make it use rectangle spatial references
		if (sprite!=null) {
			// The box spans from (x, y) to (x+width, y+height) with zero depth; a 32x16 sprite at
			// (100, 50) gives corners (100, 50, 0) and (132, 66, 0).
			box = new BoundingBox(new Vector3(x,y,0), new Vector3(sprite.getWidth()+x,sprite.getHeight()+y,0));
		} else {
			box = new BoundingBox();
		}
	}
	
	//draw sprite at the actor's position
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		sprite.setPosition(getX(), getY());
		sprite.draw(batch);
	}

	public BoundingBox getBoundingBox() {
		return box;
	}

	public Actor hit(float x, float y, boolean touchable) {
		if (sprite==null) {
			return null;
		}
		if (touchable && getTouchable() != Touchable.enabled) return null;
		super.hit(x, y, touchable);
		float width = sprite.getWidth();
		float height = sprite.getHeight();
		// Edges are excluded, so a 40x20 sprite accepts x in (0,40) and y in (0,20).
		if (x>0 && x<width && y>0 && y<height) {
			return this;
		} else {
			return null;
		}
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
