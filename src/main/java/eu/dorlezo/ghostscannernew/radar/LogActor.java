/*
 * Shows a scrolling log: each added line goes above the older ones and is drawn in white, clipped
 * to a fixed box below the actor's position. act() does nothing, so the text changes only through
 * addLog().
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.Random;

public class LogActor extends Actor
{
	public int id;
	protected Sprite sprite;
	protected String actorType;
	protected boolean visibleInCamera;
	BoundingBox box;
	String text = "";
	float sensitivity = 2;
	float total = 0;

	BitmapFont font;

	private Random r;

	public LogActor(float x, float y, BitmapFont font, String _name)
	{
		sprite = null;
		this.font = font;
		setName(_name);
		setX(x);
		setY(y);
		r = new Random();

		setVisible(true);
	}

	public void setScale(float scale)
	{
		setScaleX(scale);
		setScaleY(scale);
		if (sprite != null)
			sprite.setScale(scale);
	}

	/**
	 * Left empty, so no actions added to this actor ever run.
	 */
	@Override
	public void act(float delta)
	{
	}

	/**
	 * Prepends the line, so the newest entry is drawn at the top and older ones move down until
	 * the clip box cuts them off.
	 */
	public void addLog(String s)
	{
		text = s + "\n" + text;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (this.isVisible())
		{
			// Flushing first keeps earlier drawing out of the clip region. Flushing again after
			// the text makes it render before the scissor is popped.
			batch.flush();
			Rectangle scissors = new Rectangle();
			// A negative height makes the 340-wide box reach 170 units down from y, starting 60
			// units left of the text.
			Rectangle clipBounds = new Rectangle(this.getX() - 60, this.getY(), 340, -170);
			getStage().calculateScissors(clipBounds, scissors);
			ScissorStack.pushScissors(scissors);
			font.setColor(Color.WHITE);

			font.drawMultiLine(batch, text, this.getX(), this.getY());
			batch.flush();
			ScissorStack.popScissors();
		}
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
