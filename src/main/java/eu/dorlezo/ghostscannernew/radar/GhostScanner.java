/*
 * Builds and runs a ghost-scanner screen as a libGDX Stage of actors on a 720×1280 virtual area.
 * create() loads fonts, textures and a word list, adds the actors back to front, sends input to a
 * UserInputProcessor and then applies the starting sensitivity. render() advances and draws the
 * stage, counts the time the switch has been on to ask the handler for a full-screen ad, and moves
 * the close button onto any displayed ad. Several actors are public fields, and two hold links
 * back: ghosts.radar is this object and markers.ghosts is the ghost actor. create() must run
 * before render(), updateSensitivity() or rumble(), since they all use the actors it builds.
 */
package eu.dorlezo.ghostscannernew.radar;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Random;

public class GhostScanner implements ApplicationListener
{
	private SpriteBatch batch;
	private Stage stage;
	private OrthographicCamera camera;

	private BaseActor scannerObject;
	private BaseActor scannerHoleObject;
	private BaseActor themeObject;
	private CloseAdsActor closeActor;
	private BaseActor greenScreenObject;
	private BaseActor shadowObject;
	private BaseActor moreApps;
	private TextActor sensHigh;
	private TextActor sensMed;
	private TextActor sensLow;
	private LabelActor exitLabel;
	private LabelActor moreLabel;

	/**
	 * Left public so code outside this class can read or change these actors and the handler.
	 */
	public DotsActor dotsObject;
	public TwoStatesActor onOffSwitch;
	public LabelActor onOffLabel;
	public SensityvityActor sensitivityGaugeObject;
	public NumbersActor numbers;
	public LogActor log;
	public WaveActor waveActor;
	public GhostActor ghosts;
	public MarkerActor markers;
	public IHandler handler;

	private BitmapFont font12;
	private BitmapFont font16;
	private BitmapFont font32;
	private BitmapFont fontLog;
	private String[] words;

	private Texture dotsTexture;
	private Texture scannerTexture;
	private Texture themeTexture;
	private Texture closeTexture;
	private Texture greenScreenTexture;

	private UserInputProcessor userInputProcessor;

	/**
	 * Virtual stage size used for every actor position below; the stage is built with aspect ratio
	 * not kept, so this area stretches to fill the window.
	 */
	private static final int SCREEN_WIDTH = 720;
	private static final int SCREEN_HEIGHT = 1280;

	/**
	 * Seconds summed over the frames in which the switch is on; nothing here resets it, so it only
	 * grows.
	 */
	float total = 0;

	private Random r;

	public GhostScanner(IHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void create()
	{
		r = new Random();

		// Four sizes are made from one font file. The generator can be freed straight away, but
		// the fonts it made stay in use until dispose().
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/light.otf"));
		font12 = generator.generateFont(12);
		font16 = generator.generateFont(16);
		fontLog = generator.generateFont(22);
		font32 = generator.generateFont(32);
		generator.dispose();
		
		stage = new Stage(SCREEN_WIDTH, SCREEN_HEIGHT, false);
		
		stage.setViewport(stage.getWidth(), stage.getHeight() , false);
		camera = new OrthographicCamera(SCREEN_WIDTH, SCREEN_HEIGHT);
		batch = new SpriteBatch();
		
		themeTexture = new Texture(Gdx.files.internal("data/background.png"));
		Sprite themeSp = new Sprite(themeTexture);
		

		// Actors are drawn in the order they are added, so the background goes first and each
		// later actor covers the earlier ones.
		themeObject = new BaseActor(0, 0, themeSp, "theme");
		stage.addActor(themeObject);

		scannerTexture = new Texture(Gdx.files.internal("data/scanner.png"));
		Sprite scannerSp = new Sprite(scannerTexture);

		scannerObject = new BaseActor(45, 660, scannerSp, "scanner");
		stage.addActor(scannerObject);

		Texture waveTexture = new Texture(Gdx.files.internal("data/scannerwave.png"));
		Sprite waveSp = new Sprite(waveTexture);
		waveSp.setOrigin(0,0);
		// Centres the wave on the scanner image: x is 45 plus half the scanner texture width, and
		// y is 660 plus half its height. Integer division drops any odd pixel.
		waveActor = new WaveActor(scannerObject.getX() + (scannerTexture.getWidth()) / 2, scannerObject.getY() + (scannerTexture.getHeight()) / 2, waveSp, "wave");
		stage.addActor(waveActor);
		Texture t=new Texture(Gdx.files.internal("data/friendly.png"));
		Sprite friendlySp=new Sprite(t);
		
		t= new Texture(Gdx.files.internal("data/neutral.png"));
		Sprite neutralSp=new Sprite(t);
		
		t= new Texture(Gdx.files.internal("data/aggresive.png"));
		Sprite aggressiveSp=new Sprite(t);
		
		t= new Texture(Gdx.files.internal("data/marker.png"));
		Sprite markerSp=new Sprite(t);
		
		// The ghosts share the wave's centre. The back-reference lets the ghost actor call into
		// this object, for example rumble().
		ghosts = new GhostActor(scannerObject.getX() + (scannerTexture.getWidth()) / 2, scannerObject.getY() + (scannerTexture.getHeight()) / 2, friendlySp,neutralSp,aggressiveSp, "ghosts",markerSp);
		ghosts.radar=this;
		stage.addActor(ghosts);

		Texture holeTexture = new Texture(Gdx.files.internal("data/scannerhole.png"));
		Sprite holeSp = new Sprite(holeTexture);
		// The hole image goes on top of the wave and ghosts at the scanner's own corner, so those
		// layers show through it.
		scannerHoleObject = new BaseActor(scannerObject.getX(), scannerObject.getY(), holeSp, "scanner");
		stage.addActor(scannerHoleObject);

		// MarkerActor does not store the x and y passed here; each marker is placed at a ghost's
		// position when drawn.
		markers = new MarkerActor(scannerObject.getX() + (waveSp.getWidth()) / 2,
				scannerObject.getY() + (waveSp.getHeight()) / 2, "markers",new Sprite(new Texture(Gdx.files.internal("data/marker.png"))),font16);
		// Must be set before the first frame, because MarkerActor.draw loops over this object's
		// ghosts.
		markers.ghosts=ghosts;
		stage.addActor(markers);

		dotsTexture = new Texture(Gdx.files.internal("data/dots.png"));
		Sprite dotSp = new Sprite(dotsTexture);

		dotsObject = new DotsActor(45, scannerObject.getY() + 600, dotSp, "dots");
		stage.addActor(dotsObject);

		numbers = new NumbersActor(650, scannerObject.getY() + 490, font12, "numbers");
		stage.addActor(numbers);

		Sprite onSp = new Sprite(new Texture(Gdx.files.internal("data/on.png")));
		Sprite offSp = new Sprite(new Texture(Gdx.files.internal("data/off.png")));
		// The switch starts in the off state, which matches the "Turn ON" label.
		onOffSwitch = new TwoStatesActor(25, 510, onSp, offSp, "onoff", false);
		stage.addActor(onOffSwitch);

		onOffLabel = new LabelActor(onOffSwitch.getX() + 100, onOffSwitch.getY() + 50, font32, "onofflabel", "Turn ON");
		stage.addActor(onOffLabel);

		sensitivityGaugeObject = new SensityvityActor(25, 354, new Sprite(new Texture(Gdx.files.internal("data/button.png"))),
				"sensitivityGaugeObject", new Sprite(new Texture(Gdx.files.internal("data/senslow.png"))),
				new Sprite(new Texture(Gdx.files.internal("data/sensmid.png"))),
				new Sprite(new Texture(Gdx.files.internal("data/senshigh.png"))));
		stage.addActor(sensitivityGaugeObject);
		sensitivityGaugeObject.rotate(-90);

		// Three captions stacked 30 units apart above the gauge; updateSensitivity() colours the
		// selected one.
		sensHigh = new TextActor(137, sensitivityGaugeObject.getY() + 70, font16, "High sensitivity", "High sensitivity");
		sensMed = new TextActor(137, sensitivityGaugeObject.getY() + 40, font16, "Medium sensitivity", "Medium sensitivity");
		sensLow = new TextActor(137, sensitivityGaugeObject.getY() + 10, font16, "Low sensitivity", "Low sensitivity");
		stage.addActor(sensHigh);
		stage.addActor(sensMed);
		stage.addActor(sensLow);

		exitLabel = new LabelActor(35, 240, font32, "exit", "Exit");
		// Only labels with hitAllowed set answer hit tests, so Exit and More can be touched while
		// other labels cannot.
		exitLabel.hitAllowed = true;
		stage.addActor(exitLabel);

		moreApps = new BaseActor(140, 196, new Sprite(new Texture(Gdx.files.internal("data/ouapps.png"))), "more");
		stage.addActor(moreApps);

		moreLabel = new LabelActor(moreApps.getX() + 70, 240, font32, "more", "More");
		moreLabel.hitAllowed = true;
		stage.addActor(moreLabel);
		
		greenScreenObject = new BaseActor(398, 404, new Sprite(new Texture(Gdx.files.internal("data/greenscreen.png"))),
				"greenscreen");
		stage.addActor(greenScreenObject);

		shadowObject = new BaseActor(398, 404, new Sprite(new Texture(Gdx.files.internal("data/shadow.png"))), "shadow");
		stage.addActor(shadowObject);

		
		log = new LogActor(404, 585, fontLog, "log");
		stage.addActor(log);
		
		// The word list is optional. Lines must end in CRLF to be split into separate entries. If
		// the file is absent, words stays null.
		FileHandle file=Gdx.files.internal("data/words.txt");
		if (file.exists())
		{
			words=file.readString().split("\r\n");
		}
		
		userInputProcessor = new UserInputProcessor(stage, this);
		InputMultiplexer im = new InputMultiplexer();
		im.addProcessor(userInputProcessor);
		Gdx.input.setInputProcessor(im);
		
		// Runs after the numbers, wave, dots and caption actors exist, because it writes to all of
		// them.
		updateSensitivity();
		
		closeTexture = new Texture(Gdx.files.internal("data/close.png"));
		Sprite closeSp = new Sprite(closeTexture);
		
		// Added last so it draws above every other actor; it stays hidden until the handler
		// reports ad 0 as displayed.
		closeActor = new CloseAdsActor(10, 10, closeSp, "closebig");
		closeActor.setVisible(false);
		stage.addActor(closeActor);
	}

	@Override
	public void dispose()
	{
		batch.dispose();
		stage.dispose();
		font12.dispose();
		font16.dispose();
		font32.dispose();
		fontLog.dispose();
		// Each texture is held by the sprite of the actor that draws it.
		for (Sprite s : new Sprite[] { themeObject.sprite, scannerObject.sprite, waveActor.sprite, ghosts.friendly,
				ghosts.neutral, ghosts.aggressive, ghosts.marker, scannerHoleObject.sprite, markers.marker,
				dotsObject.sprite, onOffSwitch.sprite, onOffSwitch.offSprite, sensitivityGaugeObject.sprite,
				sensitivityGaugeObject.ls, sensitivityGaugeObject.ms, sensitivityGaugeObject.hs, moreApps.sprite,
				greenScreenObject.sprite, shadowObject.sprite, closeActor.sprite })
			s.getTexture().dispose();
	}

	@Override
	public void render()
	{
		// Time counts only while the switch is on, so turning it off pauses the ad countdown.
		if (onOffSwitch.isOn)
		{
			total += Gdx.graphics.getDeltaTime();
		}
		// While the on-time lies between 5 and 6 seconds, the ad is requested every frame; at 60
		// frames per second that is about 60 calls.
		if (total > 5 && total < 6)
			handler.showFullAd(true);

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act();
		// Ad 0 is polled every frame. Once it shows, the close button follows its position, and
		// this method never hides the button again.
		boolean isdisplayed = handler.isAdDisplayed(0);
		
		if (isdisplayed)
		{
			int posx = handler.getAdX(0);
			int posy = handler.getAdY(0);			
			
			Vector2 vec = new Vector2(posx, posy);
			// The handler gives screen pixels. They are converted to stage units, and y is then
			// mirrored against the 1280-unit height.
			vec = stage.screenToStageCoordinates(vec);
			closeActor.setX(vec.x);
			closeActor.setY(SCREEN_HEIGHT - vec.y);
			closeActor.setVisible(true);
		}

		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		stage.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	/**
	 * Maps the gauge setting to a level of 3 (HIGH), 2 (MEDIUM) or 1 (LOW) and passes it to the
	 * numbers, the wave and the dots. For example, MEDIUM sets numbers and wave to 2 and dots to
	 * 20.
	 */
	public void updateSensitivity()
	{
		if (sensitivityGaugeObject.sensitivity == SensityvityActor.Sensitivity.HIGH)
		{
			numbers.sensitivity = 3;
		}
		if (sensitivityGaugeObject.sensitivity == SensityvityActor.Sensitivity.MEDIUM)
		{
			numbers.sensitivity = 2;
		}
		if (sensitivityGaugeObject.sensitivity == SensityvityActor.Sensitivity.LOW)
		{
			numbers.sensitivity = 1;
		}

		// All captions are reset to white first, so only the caption for the current setting ends
		// up blue.
		sensHigh.color = Color.WHITE;
		sensMed.color = Color.WHITE;
		sensLow.color = Color.WHITE;

		if (sensitivityGaugeObject.sensitivity == SensityvityActor.Sensitivity.HIGH)
		{
			sensHigh.color = Color.BLUE;
		}
		if (sensitivityGaugeObject.sensitivity == SensityvityActor.Sensitivity.MEDIUM)
		{
			sensMed.color = Color.BLUE;
		}
		if (sensitivityGaugeObject.sensitivity == SensityvityActor.Sensitivity.LOW)
		{
			sensLow.color = Color.BLUE;
		}
		waveActor.sensitivity = numbers.sensitivity;
		dotsObject.sensitivity = (int) (numbers.sensitivity * 10);
	}

	public void addLog(String format)
	{
		log.addLog(format);
	}

	/**
	 * Logs a line with the ghost's number and a word picked at random from the list, such as
	 * "Target 3:<word>".
	 */
	public void rumble(GhostActor.Ghost g)
	{
		int rand=r.nextInt(words.length);
		
		log.addLog(String.format("Target %d:<%s>", g.number, words[rand]));
	}

	public void showMoreApps()
	{
		handler.showMoreApps();
	}
}
