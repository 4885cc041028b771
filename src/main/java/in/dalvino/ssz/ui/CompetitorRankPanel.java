/*
 * Shows a ranking overlay for up to five players. The constructor sets up the background, the exit
 * button and a close-on-click listener, and showUsers later fills one row per user from a JSON
 * string and the score array given at construction. Scores are matched to users by name. Each
 * matched row gets a red bar scaled to its share of the summed score, the score, its percentage,
 * and a mark when the score equals one of the two lowest. The panel owns its atlas and fonts and
 * frees them in dispose.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompetitorRankPanel extends Group implements Disposable {
	Image background;
	TextureAtlas atlas;
	Image panelBg;
	Image frameImage;
	Image blueBar;
	Image redBar;
	/**
	 * The per-row arrays have five slots, so showUsers handles at most five users.
	 */
	Image[] scoreBars;
	Image[] rowFrames;
	Image[] extraImages1;
	Image[] extraImages2;
	Image[] operatorIcons;
	ImageButton exitButton;
	Label.LabelStyle textStyle;
	Label[] nameLabels;
	Label[] areaLabels;
	Label[] networkLabels;
	Label[] regTimeLabels;
	Label[] brotherLabels;
	Label[] levelLabels;
	BitmapFont nameFont;
	BitmapFont scoreFont;
	/**
	 * totalScore is added to on each showUsers call and is never reset.
	 */
	int totalScore;
	String statusText;
	/**
	 * Each scores entry is an object holding a "username" and an integer "score".
	 */
	JSONArray scores;

	public CompetitorRankPanel(JSONArray array) {
		nameLabels = new Label[5];
		areaLabels = new Label[5];
		networkLabels = new Label[5];
		operatorIcons = new Image[5];
		regTimeLabels = new Label[5];
		brotherLabels = new Label[5];
		levelLabels = new Label[5];
		rowFrames = new Image[5];
		scoreBars = new Image[5];
		extraImages1 = new Image[5];
		extraImages2 = new Image[5];
		totalScore = 0;
		statusText = "";
		scores = array;
		background = new Image(Assets.gameAtlas.findRegion("select"));
		background.setSize(800.0f, 480.0f);
		addActor(background);
		// This atlas is loaded here instead of coming from Assets, so dispose has to release it.
		atlas = new TextureAtlas(Gdx.files.internal("data/competitorInfo/pack"));
		panelBg = new Image(atlas.findRegion("bg"));
		frameImage = new Image(atlas.findRegion("bianKuang"));
		blueBar = new Image(atlas.findRegion("blueTiao"));
		redBar = new Image(atlas.findRegion("redTiao"));
		exitButton = new ImageButton(new TextureRegionDrawable(atlas.findRegion("exit")), new TextureRegionDrawable(atlas.findRegion("exitD")));
		panelBg.setPosition(0.0f, 0.0f);
		exitButton.setPosition(692.0f, 278.0f);
		addActor(panelBg);
		addActor(exitButton);
		exitButton.addListener(new ExitButtonListener(this));
		// A click anywhere on the panel closes it the same way the exit button does.
		addListener(new PanelClickListener(this));
	}

	public final void showUsers(final String users) {
		// array receives a copy of the scores for sorting, while the JSON order is kept for
		// matching by name.
		final int[] array = new int[scores.length()];
		try {
			for (int i = 0; i < scores.length(); ++i) {
				totalScore += scores.getJSONObject(i).getInt("score");
				array[i] = scores.getJSONObject(i).getInt("score");
			}
			if ("asc".equals("asc")) {//升序
				// Exchange sort into ascending order: 30, 10, 20 becomes 10, 20, 30, so array[0]
				// and array[1] hold the two lowest scores.
				for (int j = 1; j < array.length; ++j) {
					for (int k = 0; k < j; ++k) {
						if (array[k] > array[j]) {
							final int temp = array[j];
							array[j] = array[k];
							array[k] = temp;
						}
					}
				}
			}
			scoreFont = Assets.createFont("()0123456789", 16);
			// The total label: with scores 10, 20 and 30 it shows "(60)".
			final Label label = new Label("(" + totalScore + ")", new Label.LabelStyle(scoreFont, Color.YELLOW));
			label.setPosition(673.0f, 246.0f);
			addActor(label);
			final JSONArray jsonArray = new JSONObject(users).getJSONArray("users");
			// Row l sits at y 207 - 40 * l, so l = 0 is at 207 and l = 4 is at 47.
			for (int l = 0; l < jsonArray.length(); ++l) {
				final String nickName = jsonArray.getJSONObject(l).getString("nickName");
				final String area = jsonArray.getJSONObject(l).getString("area");
				final String network = jsonArray.getJSONObject(l).getString("network");
				final String operator = jsonArray.getJSONObject(l).getString("operator");
				final String regTime = jsonArray.getJSONObject(l).getString("regTime");
				final String brother = jsonArray.getJSONObject(l).getString("brother");
				final String lv = jsonArray.getJSONObject(l).getString("lv");
				// A new font is built for each row, with that row's strings appended to the text
				// passed to createFont, and the row's labels use that font.
				nameFont = Assets.createFont("()lv0123456789%." + lv + nickName + area + network + operator + regTime + brother, 16);
				textStyle = new Label.LabelStyle(nameFont, Color.WHITE);
				// The single blueBar actor marks the row whose brother field equals this fixed
				// string.
				if (brother.equals("自己")) {
					blueBar.setPosition(0.0f, 199 - l * 40);
					addActor(blueBar);
				}
				(nameLabels[l] = new Label(nickName, textStyle)).setPosition(40.0f, 207 - l * 40);
				(areaLabels[l] = new Label(area, textStyle)).setPosition(297.0f, 207 - l * 40);
				(networkLabels[l] = new Label(network, textStyle)).setPosition(446.0f, 207 - l * 40);
				// Three fixed operator strings each pick an icon from the login atlas; any other
				// value gets an empty Image, so operatorIcons[l] is never null when it is added
				// below.
				if (operator.equals("中国移动")) {
					(operatorIcons[l] = new Image(Assets.loginAtlas.findRegion("yidong"))).setPosition(510.0f, 207 - l * 40);
				} else if (operator.equals("中国电信")) {
					(operatorIcons[l] = new Image(Assets.loginAtlas.findRegion("diangxin"))).setPosition(510.0f, 207 - l * 40);
				} else if (operator.equals("中国联通")) {
					(operatorIcons[l] = new Image(Assets.loginAtlas.findRegion("liantong"))).setPosition(510.0f, 207 - l * 40);
				} else {
					operatorIcons[l] = new Image();
					operatorIcons[l].setPosition(510.0f, 207 - l * 40);
				}
				(regTimeLabels[l] = new Label("(" + regTime + ")", textStyle)).setPosition(182.0f, 207 - l * 40);
				(brotherLabels[l] = new Label(brother, textStyle)).setPosition(149.0f, 207 - l * 40);
				(levelLabels[l] = new Label("lv" + lv, textStyle)).setPosition(370.0f, 207 - l * 40);
				rowFrames[l] = new Image(atlas.findRegion("bianKuang"));
				rowFrames[l].setPosition(560.0f, 202 - l * 40);
				addActor(nameLabels[l]);
				addActor(areaLabels[l]);
				addActor(networkLabels[l]);
				addActor(operatorIcons[l]);
				addActor(regTimeLabels[l]);
				addActor(brotherLabels[l]);
				addActor(levelLabels[l]);
				addActor(rowFrames[l]);
				// Only a score entry whose username equals the row's nickName produces a bar and
				// numbers; a user with no match gets neither.
				for (int i = 0; i < scores.length(); ++i) {
					if (nickName.equals(scores.getJSONObject(i).getString("username"))) {
						scoreBars[l] = new Image(atlas.findRegion("redTiao"));
						scoreBars[l].setPosition(561.0f, 203 - l * 40);
						// After a 0.5 s delay the bar scales in x to score / totalScore over 0.3
						// s: a score of 20 out of 60 scales it to about 0.33.
						scoreBars[l].addAction(Actions.delay(0.5f, Actions.scaleTo(Float.parseFloat(scores.getJSONObject(i).getString("score")) / totalScore, 1.0f, 0.3f)));
						addActor(scoreBars[l]);
						final Label scoreLabel = new Label(scores.getJSONObject(i).getString("score"), textStyle);
						scoreLabel.setPosition(565.0f, 212 - l * 40);
						addActor(scoreLabel);
						final String value = String.valueOf(Float.parseFloat(scores.getJSONObject(i).getString("score")) / totalScore * 100.0f);
						// The percentage text is cut to four characters, so a value beginning
						// 33.33 shows as "33.3%".
						final Label percentLabel = new Label(value.substring(0, Math.min(4, value.length())) + "%", textStyle);
						percentLabel.setPosition(653.0f, 212 - l * 40);
						addActor(percentLabel);
						// the two lowest scores get a warning mark
						if (scores.getJSONObject(i).getString("score").equals(String.valueOf(array[0])) || scores.getJSONObject(i).getString("score").equals(String.valueOf(array[1]))) {
							final Image image = new Image(atlas.findRegion("carefull"));
							image.setPosition(750.0f, 215 - l * 40);
							addActor(image);
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void act(final float delta) {
		// Calling toFront every frame keeps the panel drawn above siblings that were added after
		// it.
		toFront();
		super.act(delta);
	}

	@Override
	public final void dispose() {
		// Releases the panel's own atlas and any fonts showUsers created; regions from Assets are
		// left alone.
		atlas.dispose();
		if (nameFont != null) {
			nameFont.dispose();
		}
		if (scoreFont != null) {
			scoreFont.dispose();
		}
		System.gc();
	}
}
