/*
 * Shows one of two sprites depending on the public isOn flag, which callers such as the input
 * processor flip directly. draw picks the sprite on every frame, so a change shows on the next
 * render. Hit testing always uses the on-state sprite's size, whatever the current state, and
 * honours the actor's touchable setting.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class TwoStatesActor extends Actor {
    protected String actorType;

    public int id;

    protected boolean visibleInCamera;

    Sprite offSprite = null;
    public boolean isOn = false;

    protected Sprite sprite;

    BoundingBox box;

    public TwoStatesActor(float x, float y,Sprite image, Sprite off, String _name, boolean initialState) {
        sprite = image;
        this.setName(_name);
        this.setX(x);
        this.setY(y);
        // Only the width is copied from the image. The height stays at its default.
        if(image!=null) this.setWidth(image.getWidth());
        offSprite = off;
        isOn = initialState;
    }
    public void setScale(float scale){
        this.setScaleX(scale);
        this.setScaleY(scale);
        if(sprite != null) {
            sprite.setScale(scale);
        }
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (sprite == null)
            return null;
        // When a touchable-aware hit is requested, a disabled or children-only actor never reports
        // a hit.
        if (touchable && getTouchable() != Touchable.enabled) return null;
        // The parent's result is ignored, so only the sprite-size test below decides. A point at
        // local (10, 5) hits any sprite wider than 10 and taller than 5.
        super.hit(x, y, touchable);
        float width = sprite.getWidth();
        float height = sprite.getHeight();
        if (x > 0 && x < width && y > 0 && y < height) {
            return this;
        }
        return null;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        // offSprite must be non-null whenever isOn is false, because it is drawn without a check.
        if (isOn) {
            sprite.setPosition(this.getX(), this.getY());
            sprite.draw(batch);
        } else {
            offSprite.setPosition(this.getX(), this.getY());
            offSprite.draw(batch);
        }
    }

    public BoundingBox getBoundingBox() {
        return box;
    }


    public String getActorType() {
        return actorType != null ? actorType : "";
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
