/*
 * Shows a sprite that spins while the actor is visible. The actor starts hidden, and the input
 * processor shows it when scanning is switched on. Each act call turns the sprite by sensitivity
 * degrees, regardless of frame time.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class WaveActor extends Actor {
    protected String actorType;

    public int id;

    /**
     * Degrees per act call. With the default of 2 and 60 frames per second, the wave turns 120
     * degrees each second.
     */
    public float sensitivity = 2;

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

    public WaveActor(float x, float y,Sprite image, String _name) {
        sprite = image;
        this.setName(_name);
        this.setX(x);
        this.setY(y);
        if(image!=null) this.setWidth(image.getWidth());
        this.setVisible(false);
    }

    @Override
    public void act(float delta) {
        if(this.isVisible()) {
            // Rotates the sprite itself, not the actor, so the angle builds up on the sprite and
            // the next draw shows it. While the actor is hidden, the angle stays where it stopped.
            sprite.rotate(sensitivity);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if(this.isVisible()) {
            sprite.setPosition(getX(), getY());
            sprite.draw(batch);
        }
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
