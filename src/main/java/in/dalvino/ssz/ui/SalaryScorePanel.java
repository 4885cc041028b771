/*
 * Shows a salary-score screen: a full-screen backdrop, a centred table from its own atlas, five
 * card backs in a row, and one card face picked from the score. Card backs for levels already
 * reached switch to the score face. act drives the TimedEffectList with each frame's delta before
 * the children act; the constructor queues a FlipOutStep in it and adds a CloseListener to the
 * panel. The atlas is owned here and freed by dispose.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.TimedEffectList;

public final class SalaryScorePanel extends Group implements Disposable {
	Image background, tableImage;
	TextureAtlas atlas;

	Image[] scoreIcons = new Image[5];
	Image[] cardFaces = new Image[5];

	TimedEffectList scheduler;

	int score, scoreIndex = 0;

	public SalaryScorePanel(final int score) {
		this.score = score;
		scheduler = new TimedEffectList();

		background = new Image(Assets.gameAtlas.findRegion("select"));
		background.setSize(800f, 480f);

		atlas = new TextureAtlas(Gdx.files.internal("data/salary/pack"));
		tableImage = new Image(atlas.findRegion("bg"));

		background.setPosition(0, 0);
		tableImage.setPosition((800 - tableImage.getWidth()) / 2f,
				(480 - tableImage.getHeight()) / 2f);

		addActor(background);
		addActor(tableImage);

		for (int i = 0; i < 5; i++) {
			scoreIcons[i] = new Image(atlas.findRegion("cardBack"));
			scoreIcons[i].setOrigin(scoreIcons[i].getWidth() / 2f,
					scoreIcons[i].getHeight() / 2f);

			// Cards sit 110 apart from x = 137: 137, 247, 357, 467, 577, all at y = 173.
			scoreIcons[i].setPosition(137 + 110 * i, 173f);

			addActor(scoreIcons[i]);
		}

		// already reached levels show the score face, the next level's card is shown above
		if (score == 5000) {
			scoreIndex = 1;

			cardFaces[scoreIndex] = new Image(atlas.findRegion("8000"));
			scoreIcons[scoreIndex - 1].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));

		} else if (score == 8000) {
			// For 8000, scoreIndex is 2, icons 0 and 1 switch to the score face, and cardFaces[2]
			// shows the 15000 region.
			scoreIndex = 2;

			cardFaces[scoreIndex] = new Image(atlas.findRegion("15000"));
			scoreIcons[scoreIndex - 1].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));
			scoreIcons[scoreIndex - 2].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));

		} else if (score == 15000) {
			scoreIndex = 3;

			cardFaces[scoreIndex] = new Image(atlas.findRegion("25000"));
			scoreIcons[scoreIndex - 1].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));
			scoreIcons[scoreIndex - 2].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));
			scoreIcons[scoreIndex - 3].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));

		} else if (score == 25000) {
			// 25000 turns all four earlier icons and reuses the 25000 face region.
			scoreIndex = 4;

			cardFaces[scoreIndex] = new Image(atlas.findRegion("25000"));
			scoreIcons[scoreIndex - 1].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));
			scoreIcons[scoreIndex - 2].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));
			scoreIcons[scoreIndex - 3].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));
			scoreIcons[scoreIndex - 4].setDrawable(new TextureRegionDrawable(
					atlas.findRegion("score")));

		} else {
			// Any score other than exactly 5000, 8000, 15000 or 25000 lands here with scoreIndex
			// still 0, so the 5000 face is shown and no back is turned.
			cardFaces[scoreIndex] = new Image(atlas.findRegion("5000"));
		}

		// Only cardFaces[scoreIndex] is ever created; the other entries stay null.
		cardFaces[scoreIndex].setPosition(280f, 280f);
		addActor(cardFaces[scoreIndex]);
		
		scheduler.add(new FlipOutStep(this));
		addListener(new CloseListener(this));
	}

	@Override
	public final void act(float delta) {
		scheduler.update(delta);
		super.act(delta);
	}

	@Override
	public final void dispose() {
		if (atlas != null) {
			atlas.dispose();
		}
	}
}
