/*
 * Holds shared game resources in static fields: texture atlases, a card region, background music,
 * sound effects, fonts, the player session and a few tables. loadAll must run before the loaded
 * fields or createFont are used, since it creates the font generator and reads the atlases and
 * sounds from internal files. createFont builds a font containing only the distinct characters of
 * the given text, and popIn resets an actor's scale through a scene2d action.
 */
package in.dalvino.ssz.g;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;

import in.dalvino.ssz.model.PlayerInfo;

public final class Assets {
	public static TextureAtlas loginAtlas,loginButtonAtlas,gameCenterAtlas,cardsAtlas,gameTipsAtlas
	,registerAtlas,loginFrameAtlas,
	rankingAtlas,gameAtlas,chestAtlas,helpAtlas;
	public static TextureRegion cardRegion,backRegion;
	public static Music bgMusic;
	public static Sound flipSound,fpSound,readySound,readySound2,clickSoundA,clickSoundB,clickSoundC
			,clickSoundD,clickSoundE,clickSoundF,clickSoundG
			,clickSoundH,clickSoundI,clickSoundJ,clickSoundK
			,clickSoundL,clickSoundM,clickSoundN,clickSoundO
			,winMoneySound,victorySound,bannedSound,jackpotSound,
			flipSound2,dealSound,shuffleSound,chipSound,loseSound;

	/**
	 * Created when the class is initialised, so session is non-null even before loadAll runs.
	 */
	public static PlayerInfo session = new PlayerInfo();

	// 记录排列组合对应数字
	public static int[][] permutations = {{ 0, 1, 2, 3 }, { 3, 0, 1, 2 }, {2, 3, 0, 1 }, { 1, 2, 3, 0 } };

	/**
	 * Created by loadAll and used by createFont, and null until loadAll runs.
	 */
	static FontGenerator fontFactory;
	public static ArrayList<BitmapFont> fonts = new ArrayList<BitmapFont>();
	public static int[] rewardThresholds = { 2000, 5000, 8000, 15000, 25000 };
	//是否加载完毕
	public static boolean loaded = false;
	public static String version = "1";

	public static void loadAll(){
		fontFactory = new FontGenerator();
		// Atlas paths are internal files, so they are resolved inside the packaged assets.
		loginAtlas = new TextureAtlas(Gdx.files.internal("data/login/pack"));
		loginButtonAtlas = new TextureAtlas(Gdx.files.internal("data/loginButton/pack"));
		gameCenterAtlas = new TextureAtlas(Gdx.files.internal("data/gamecenter/pack"));
		gameAtlas = new TextureAtlas(Gdx.files.internal("data/sszgame/pack"));
		cardsAtlas = new TextureAtlas(Gdx.files.internal("data/cards/pack"));
		gameTipsAtlas = new TextureAtlas(Gdx.files.internal("data/gameTips/pack"));
		registerAtlas = new TextureAtlas(Gdx.files.internal("data/register/pack"));
		rankingAtlas = new TextureAtlas(Gdx.files.internal("data/ranking/pack"));
		loginFrameAtlas = new TextureAtlas(Gdx.files.internal("data/loginFrame/pack"));
		helpAtlas = new TextureAtlas(Gdx.files.internal("data/help/helper.pack"));
		chestAtlas = new TextureAtlas(Gdx.files.internal("data/chest/pack"));
		// Looked up after gameAtlas is loaded just above; findRegion yields null if the atlas has
		// no region of that name.
		cardRegion = gameAtlas.findRegion("signal");
		bgMusic = Gdx.audio.newMusic(Gdx.files.internal("data/sound/beijingshouxuan.ogg"));
		// The volume is applied once here, from Settings.volume as it stands at load time.
		bgMusic.setVolume(Settings.volume);
		fpSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/fp.ogg"));
		readySound = Gdx.audio.newSound(Gdx.files.internal("data/sound/ready.ogg"));
		flipSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/flip.ogg"));
		flipSound2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/flip2.ogg"));
		loseSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/lose.ogg"));
		clickSoundA = Gdx.audio.newSound(Gdx.files.internal("data/sound/clicka.ogg"));
		clickSoundB = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickb.ogg"));
		clickSoundC = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickc.ogg"));
		clickSoundD = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickd.ogg"));
		clickSoundE = Gdx.audio.newSound(Gdx.files.internal("data/sound/clicke.ogg"));
		clickSoundF = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickf.ogg"));
		clickSoundG = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickg.ogg"));
		clickSoundH = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickh.ogg"));
		clickSoundI = Gdx.audio.newSound(Gdx.files.internal("data/sound/clicki.ogg"));
		clickSoundJ = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickj.ogg"));
		clickSoundK = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickk.ogg"));
		clickSoundL = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickl.ogg"));
		clickSoundM = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickm.ogg"));
		clickSoundN = Gdx.audio.newSound(Gdx.files.internal("data/sound/clickn.ogg"));
		clickSoundO = Gdx.audio.newSound(Gdx.files.internal("data/sound/clicko.ogg"));
		shuffleSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/shuffle.ogg"));
		dealSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/deal.ogg"));
		chipSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/chip.ogg"));
		winMoneySound = Gdx.audio.newSound(Gdx.files.internal("data/sound/winmoney.ogg"));
		victorySound = Gdx.audio.newSound(Gdx.files.internal("data/sound/shenglisheng.ogg"));
		bannedSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/jinfangjiansheng.ogg"));
		jackpotSound = Gdx.audio.newSound(Gdx.files.internal("data/sound/jiqiujiaboliposuisheng.ogg"));
	}
	

		/**
		 * Removes repeated characters while keeping first-seen order before asking the generator
		 * for a font, so "aabca" becomes "abc". Each character is searched for in the list of
		 * those already kept, so the pass is quadratic in text length.
		 */
		public static BitmapFont createFont(String text, int size) {
			ArrayList<String> fetchedText = new ArrayList<String>();
			StringBuffer fontChars = new StringBuffer();
			for (int i = 0; i < text.length(); i++) {
				char ch = text.charAt(i);
				if (fetchedText.indexOf(String.valueOf(ch)) == -1) {
					fetchedText.add(String.valueOf(ch));
					fontChars.append(String.valueOf(ch));
				}
			}
			return fontFactory.createFont(size, fontChars.toString());
		}

		public static void initSettings(){
			 Settings.init();

		}

		/**
		 * Adds a zero-duration scale action, so the 1:1 scale takes effect when the actor's
		 * actions next run, not immediately.
		 */
		public static void popIn(Actor actor){
			actor.addAction(Actions.scaleTo(1.0f, 1.0f));
		}

		public static byte[] avatarBytes;
	





}
