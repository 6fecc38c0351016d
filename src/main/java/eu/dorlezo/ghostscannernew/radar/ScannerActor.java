/*
 * Draws one sprite at the actor's stage position, clipped by a scissor rectangle rebuilt from that
 * position on every frame, so the visible window follows the actor when it moves. The constructor
 * copies the sprite's width onto the actor and builds a bounding box from the starting position
 * and sprite size. Nothing updates that box later, so it keeps the construction-time coordinates.
 * setScale keeps the actor's scale and the sprite's scale in step.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class ScannerActor extends Actor {
    protected String actorType;

    public int id;

    protected boolean visibleInCamera;

    protected Sprite sprite;

    BoundingBox box;

    public void setScale(float scale){
        this.setScaleX(scale);
        this.setScaleY(scale);
        if(sprite != null) {
            sprite.setScale(scale);
        }
    }

    public ScannerActor(float x, float y,Sprite image, String _name) {
        sprite = image;
        this.setName(_name);
        this.setX(x);
        this.setY(y);
        if(image!=null) this.setWidth(image.getWidth());
        if(sprite != null) {
            box = new BoundingBox(new Vector3(x, y, 0), new Vector3(sprite.getWidth() + x, sprite.getHeight() + y, 0));
        } else {
            box = new BoundingBox();
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Flushing first sends sprites already queued in the batch to the GPU before the scissor
        // is applied, so only this sprite gets clipped.
        batch.flush();
        // clip the sprite to a fixed region around the actor's position
        Rectangle scissors = new Rectangle();
        Rectangle clipBounds =  new Rectangle(this.getX() - 60, this.getY() -80 , 300, -560);
        getStage().calculateScissors(clipBounds, scissors);
        ScissorStack.pushScissors(scissors);

        sprite.setPosition(getX(), getY());
        sprite.draw(batch);
        // This flush must come before popScissors, or the sprite would be rendered after the clip
        // is removed and appear unclipped.
        batch.flush();
        ScissorStack.popScissors();

    }

    public BoundingBox getBoundingBox() {
        return box;
    }



    public String getActorType() {
        return actorType != null ? actorType: "";
    }

    public void setActorType(String _type) {
        actorType = _type;
    }


    public String get_name() {
        return this.getName() != null ? this.getName() : "";
    }

    public boolean isVisibleInCamera() {
        return visibleInCamera;
    }

    public void setVisibleInCamera(boolean visibleInCamera) {
        this.visibleInCamera = visibleInCamera;
    }
}
