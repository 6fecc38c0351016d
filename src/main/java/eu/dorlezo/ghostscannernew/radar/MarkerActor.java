/*
 * Draws a pulsing marker image and a caption over every ghost held by the linked GhostActor. The
 * caption gives the ghost's number and its distance in metres. The actor starts hidden, and its
 * ghosts field must be set before it is drawn.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

public class MarkerActor extends Actor
{
	public int id;
	protected String actorType;
	protected boolean visibleInCamera;
	BoundingBox box;
	/**
	 * One pulse value shared by all ghosts; it moves between minscale and maxscale by scaleStep.
	 */
	float markerscale = 1;
	float minscale = 0.8f;
	float maxscale = 1.2f;
	float scaleStep = 0.003f;
	BitmapFont font;
	public GhostActor ghosts;
	protected Sprite marker;
	
	/**
	 * Sets only the actor's own scale; the marker sprite's scale is driven by the pulse instead.
	 */
	@Override
	public void setScale(float scale)
	{
		setScaleX(scale);
		setScaleY(scale);
		
	}

	private Random r;

	public MarkerActor(float x, float y, String _name, Sprite marker,BitmapFont font)
	{
		this.font=font;
		this.marker=marker;
		// The origin is set to the image centre so that scaling grows and shrinks the marker about
		// its middle.
		this.marker.setOrigin(this.marker.getWidth()/2,this.marker.getHeight()/2);		
		setName(_name);		
		setVisible(false);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (!this.isVisible())
			return;
		for (GhostActor.Ghost g : this.ghosts.ghosts)
		{
			// pulse the marker between minscale and maxscale
			markerscale+=this.scaleStep;
			// The step flips sign once the value passes either bound. From 1.0 at 0.003 per step,
			// it takes about 67 steps to pass 1.2. Because the step runs once per ghost, more
			// ghosts make the pulse faster.
			if (markerscale >this.maxscale)
			{
				this.scaleStep=scaleStep * -1;
			}
			
			if (markerscale < this.minscale)
			{
				this.scaleStep=this.scaleStep * -1;
			}
			// Half the size difference centres the marker on the ghost sprite.
			float xdiff = g.sprite.getWidth() - marker.getWidth();
			xdiff = xdiff / 2;
			float ydiff = g.sprite.getHeight() - marker.getHeight();		
			ydiff = ydiff / 2;
			
			marker.setPosition(g.x + xdiff, g.y +ydiff );
			
			marker.setScale(markerscale);

			marker.draw(batch);
			font.setColor(Color.WHITE);
			// Distance is divided by 70 and shown with two decimals, so a distance of 140 reads
			// "2.00m". The caption sits 65 right of and 50 above the ghost's corner.
			font.drawMultiLine(batch,"Target No:"+Integer.toString(g.number)+". \nDistance "+String.format("%.2f",g.distance/70f)+"m", g.x + 65, g.y + 50);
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
