/*
 * Draws one string with a BitmapFont at the actor's position. When hitAllowed is set, it also
 * answers touch tests over the area the text covers. The sprite, bounding box, type and
 * camera-visibility fields are only stored and returned.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LabelActor extends Actor
{
	public int id;
	protected Sprite sprite;
	protected String actorType;
	protected boolean visibleInCamera;
	BoundingBox box;

	BitmapFont font;
	public String text = "";
	/**
	 * Off by default, so hit() returns null and touches pass through unless a caller sets this.
	 */
	public boolean hitAllowed = false;

	public LabelActor(float x, float y, BitmapFont font, String _name, String text)
	{
		this.text = text;
		sprite = null;
		this.font = font;
		setName(_name);
		setX(x);
		setY(y);
	}

	public void setScale(float scale)
	{
		setScaleX(scale);
		setScaleY(scale);
		if (sprite != null)
			sprite.setScale(scale);
}
	/**
	 * The test uses actor-local coordinates. x must lie strictly between 0 and the text width, and
	 * y between minus the text height and 0. For example, with text 30 high, y = -10 gives 20,
	 * which is inside 0–30, so this actor is returned.
	 */
	public Actor hit(float x, float y, boolean t)
	{
		if (!this.hitAllowed)
		{
			return null;
		}
		BitmapFont.TextBounds bounds = font.getBounds(text);
		// the text is drawn downwards from its position, so the hit area lies below y
		if (((x > 0 && x < bounds.width) && ((bounds.height + y) > 0 && (bounds.height + y) < bounds.height)))
			return this;
		else
			return null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		// Draws with the font's current colour and ignores parentAlpha.
		font.draw(batch, text, this.getX(), this.getY());
	}

	public BoundingBox getBoundingBox()
	{
		return this.box;
	}

	public String getActorType()
	{
		if (actorType != null)
			return actorType;
		return "";
	}

	public void setActorType(String _type)
	{
		actorType = _type;
	}

	public String get_name()
	{
		if (getName() != null)
			return getName();
		else
			return "";
	}

	public boolean isVisibleInCamera()
	{
		return this.visibleInCamera;
	}

	public void setVisibleInCamera(boolean value)
	{
		visibleInCamera = value;
	}
}
