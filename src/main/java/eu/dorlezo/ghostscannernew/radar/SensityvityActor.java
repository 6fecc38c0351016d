/*
 * Draws a base sprite plus one of three overlay sprites chosen by the current sensitivity level.
 * setSensitivity cycles that level, and the input processor calls it when the actor is tapped. The
 * overlay is drawn after the base at a fixed offset of 21 and 22 units from the actor's position,
 * so it sits on top of the base. Hits are limited to the base sprite's rectangle.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SensityvityActor extends Actor {
    protected String actorType;

    public int id;

    /**
     * Starts at MEDIUM. draw needs ls, ms and hs to be non-null for whichever level is current.
     */
    Sensitivity sensitivity = Sensitivity.MEDIUM;

    protected boolean visibleInCamera;

    protected Sprite sprite;
    Sprite ls;
    Sprite ms;
    Sprite hs;

    BoundingBox box;

    public void setScale(float scale){
        this.setScaleX(scale);
        this.setScaleY(scale);
        if(sprite != null) {
            sprite.setScale(scale);
        }
    }

    public SensityvityActor(float x, float y,Sprite image, String _name,Sprite ls,Sprite ms, Sprite hs) {
        sprite = image;
        this.ls = ls;
        this.ms = ms;
        this.hs = hs;

        this.setName(_name);
        this.setX(x);
        this.setY(y);
        // Unlike the other actors, image must not be null here, because its size is read without a
        // check.
        this.setWidth(image.getWidth());
        this.setHeight(image.getHeight());
    }

    /**
     * Cycles MEDIUM to HIGH to LOW and back to MEDIUM, so three calls return to the starting
     * level.
     */
    public void setSensitivity(){
        if(sensitivity==Sensitivity.MEDIUM) sensitivity = Sensitivity.HIGH;
        else if(sensitivity==Sensitivity.LOW) sensitivity = Sensitivity.MEDIUM;
        else if(sensitivity==Sensitivity.HIGH) sensitivity = Sensitivity.LOW;
    }

    /**
     * Left empty, so rotation requests leave the actor's rotation unchanged.
     */
    @Override
    public void rotate(float amountInDegrees) {

    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        sprite.setPosition(getX(), getY());
        sprite.draw(batch);
        if(sensitivity== Sensitivity.MEDIUM) {
            ms.setPosition(getX()+21, getY()+22);
            ms.draw(batch);
        }
        if(sensitivity== Sensitivity.LOW) {
            ls.setPosition(getX() + 21, getY() + 22);
            ls.draw(batch);
        }
        if(sensitivity== Sensitivity.HIGH) {
            hs.setPosition(getX() + 21, getY() + 22);
            hs.draw(batch);
        }

    }

    public BoundingBox getBoundingBox() {
        return box;
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (sprite == null)
            return null;

        // The parent check handles the touchable flag and the actor's width and height. The sprite
        // test below is strict, so a point exactly on an edge, such as x of 0, misses.
        if (super.hit(x, y, touchable) == null) return null;
        float width = sprite.getWidth();
        float height = sprite.getHeight();
        if (x > 0 && x < width && y > 0 && y < height) {
            return this;
        }
        return null;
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
    public enum Sensitivity {HIGH,MEDIUM,LOW};
}
