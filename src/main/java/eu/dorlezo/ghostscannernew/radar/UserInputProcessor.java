/*
 * Turns a finger or mouse release into actions on the radar screen. The release point is converted
 * to stage coordinates, the topmost touchable actor there is found, and that actor's name selects
 * what happens. Every other input callback returns false, so those events are reported as
 * unhandled. The handlers change state held by the GhostScanner passed in, such as the sensitivity
 * gauge, the on/off switch and its label, and the displays shown only while scanning is on.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class UserInputProcessor implements InputProcessor {
    private Stage stage;
    GhostScanner radar;
    public UserInputProcessor(Stage _stage, GhostScanner radar) {
        stage = _stage;
        this.radar = radar;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        Vector2 vec = new Vector2(x,y);
        // The stage conversion flips the y axis and applies the viewport, so stage.hit receives
        // coordinates in the same space as actor positions.
        vec = stage.screenToStageCoordinates(vec);
        Actor hitActor;
        hitActor = stage.hit(vec.x, vec.y, true);
        if(hitActor!=null) {
            // The gauge's level is advanced first and the radar is asked to apply it afterwards,
            // so updateSensitivity sees the new value.
            if (hitActor.getName().compareTo("sensitivityGaugeObject") == 0) {
                radar.sensitivityGaugeObject.setSensitivity();
                radar.updateSensitivity();
                return true;
            }
            if (hitActor.getName().compareTo("closebig") == 0) {
                // A second hit test uses coordinates made local to the actor: for an actor at x
                // 100, a tap at 130 becomes 30. This branch does not return true, so the method
                // ends with false once the remaining name checks fail.
                if (hitActor.hit(vec.x - hitActor.getX(), vec.y - hitActor.getY(), true) != null) {
                    hitActor.setVisible(false);
                    radar.handler.showFullAd(false);
                }
            }
            if (hitActor.getName().compareTo("exit") == 0) {
                Gdx.app.exit();
                return true;
            }
            if (hitActor.getName().compareTo("more") == 0) {
                radar.showMoreApps();
                return true;
            }
            if (hitActor.getName().compareTo("onoff") == 0) {
                // The switch is toggled first, then the label and the visibility of the five
                // scanning displays are all set from the new state, so they stay consistent.
                radar.onOffSwitch.isOn = !radar.onOffSwitch.isOn;
                if (radar.onOffSwitch.isOn) radar.onOffLabel.text = "Turn OFF";
                else radar.onOffLabel.text = "Turn ON";
                radar.waveActor.setVisible(radar.onOffSwitch.isOn);
                radar.numbers.setVisible(radar.onOffSwitch.isOn);
                radar.dotsObject.setVisible(radar.onOffSwitch.isOn);
                radar.ghosts.setVisible(radar.onOffSwitch.isOn);
                radar.markers.setVisible(radar.onOffSwitch.isOn);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }
}
