package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CloseAdsActor extends Actor {
	protected boolean visibleInCamera;
	public int id;
	protected Sprite sprite;
	protected String actorType;
	
	@Override
	public void setScale(float scale) {
		setScaleX(scale);
		setScaleY(scale);
		if (sprite!=null) sprite.setScale(scale);
	}

	//constructor with reference to sprite, name etc
	public CloseAdsActor(float x, float y, Sprite s, String _name) {
		sprite = s;
		setName(_name);
		setX(x);
		setY(y);
		// s must not be null. Width and height are read from it without a check.
		setWidth(s.getWidth());
		setHeight(s.getHeight());
	}
	
	//draw sprite at the actor's position when visible
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isVisible()) {
			sprite.setPosition(getX(), getY());
			sprite.draw(batch);
		}
	}

	
	public Actor hit(float x, float y, boolean touchable) {
		if (sprite==null) {
			return null;
		}
		// A hit found by the default test wins. The enlarged sprite area is used only when that
		// finds nothing.
		Actor a = super.hit(x, y, touchable);
		if (a==null) {
			float width = sprite.getWidth();
			float height = sprite.getHeight()*2;//tap area is twice the sprite height
			float _x = sprite.getX() - getX();
			float _y = sprite.getY() - getY();
			// x and y are local to the actor, as is the sprite's last position, which draw() sets to
			// the actor's. A 40x20 sprite accepts x in (0,40) and y in (0,40).
			if (x>_x && x<(_x + width) && y>_y && y<(_y + height)) {
				return this;
			} else {
				return null;
			}
		}
		return a;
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
