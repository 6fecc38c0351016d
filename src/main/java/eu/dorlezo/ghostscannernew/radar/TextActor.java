/*
 * Draws a line of text with the given font and color at the actor's position while the actor is
 * visible, passing no sprite to the parent class.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextActor extends BaseActor {
    protected String actorType;

    public void setText(String newText) {
        this.text = newText;
    }

    protected BitmapFont font;
    public Color color = Color.WHITE;

    private String text;

    /**
     * get_name returns this value exactly as it was passed to the constructor, null included.
     */
    private String name;

    public TextActor(float x, float y, BitmapFont _font, String _name,String _text) {
        super(x,y, null, _name);
        text = _text;
        font = _font;
        name = _name;
        this.setX(x);
        this.setY(y);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if(this.isVisible()) {
            // The color is set on every draw because the font comes from the caller, and its color
            // may have been changed elsewhere.
            font.setColor(color);
            font.draw(batch,text, this.getX(),this.getY());
        }
    }

    @Override
    public String getActorType() {
        return actorType;
    }

    @Override
    public String get_name() {
        return name;
    }
}
