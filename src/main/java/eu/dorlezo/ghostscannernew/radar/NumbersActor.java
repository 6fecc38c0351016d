/*
 * Shows a column of random five-digit numbers that grows at the top while the actor is visible,
 * clipped to a tall box below its position. The sensitivity field, set from outside, controls how
 * often a new number is added. The actor starts hidden.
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

public class NumbersActor extends Actor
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

	public NumbersActor(float x, float y, BitmapFont font, String _name)
	{
		sprite = null;
		this.font = font;
		setName(_name);
		setX(x);
		setY(y);
		r = new Random();

		// Pre-fills 50 lines so the column looks full at once. nextInt(9900) + 10000 yields values
		// from 10000 to 19899.
		for (int i = 0; i < 50; i++)
		{
			Integer nm = r.nextInt(9900) + 10000;
			text += nm.toString() + "\n";
		}

		setVisible(false);
	}

	public void setScale(float scale)
	{
		setScaleX(scale);
		setScaleY(scale);
		if (sprite != null)
			sprite.setScale(scale);
	}

	@Override
	public void act(float delta)
	{
		if (this.isVisible())
		{
			total += delta;
			// higher sensitivity adds numbers more often
			if (total > (4 - sensitivity))
			{

				// Subtracting the interval instead of zeroing keeps the leftover time. The
				// interval is 4 − sensitivity seconds: 1 s at level 3, 2 s at level 2, 3 s at
				// level 1.
				total -= (4 - sensitivity);
				Integer nm = r.nextInt(9900) + 10000;
				text = nm.toString() + "\n" + text;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (this.isVisible())
		{
			batch.flush();
			Rectangle scissors = new Rectangle();
			// A negative height makes the 300-wide box reach 475 units down from 15 below y,
			// starting 60 units left of the text.
			Rectangle clipBounds = new Rectangle(this.getX() - 60, this.getY() - 15, 300, -475);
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
