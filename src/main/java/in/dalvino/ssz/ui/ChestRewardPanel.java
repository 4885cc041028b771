/*
 * Shows a full-screen chest reward panel: four chests, a claim overlay under each, a
 * minutes:seconds countdown and a progress bar. startCountdown marks chests already claimed and
 * sizes the bar from Settings.claimedCount. act then counts down once per second and, when the
 * timer passes zero, makes the overlay at index claimedCount claimable. Overlay clicks go to
 * ClaimRewardListener and the exit button to ExitClickListener, and dispose releases the number
 * font.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.StarEffects;
import in.dalvino.ssz.game.GameApp;

public final class ChestRewardPanel extends Group implements Disposable {
    BitmapFont numberFont;
    Label minuteLabel;
    Label secondLabel;
    Image background;
    Image overgetImage;
    Image progressBar;
    ImageButton exitButton;
    /**
     * Seconds left to count. Below zero act stops counting, so -1 marks a finished countdown.
     */
    int countdownSeconds;
    Image[] chestImages = new Image[4];
    Image[] claimOverlays = new Image[4];
    GameApp game;
    /**
     * Frame time gathered since the last one-second tick.
     */
    float progressTimer = 0;

    public ChestRewardPanel(int seconds, GameApp game) {
        this.countdownSeconds = seconds;
        this.game = game;
        Image dimmer = new Image(Assets.gameAtlas.findRegion("select"));
        dimmer.setSize(800, 480);
        addActor(dimmer);

        // 数字字体
        numberFont = new BitmapFont(Gdx.files.internal("data/font/num.fnt"), false);
        numberFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Label.LabelStyle numberStyle = new Label.LabelStyle(numberFont, Color.WHITE);
        minuteLabel = new Label("00", numberStyle);
        secondLabel = new Label("00", numberStyle);
        minuteLabel.setPosition(273, 342);
        secondLabel.setPosition(337, 342);

        background = new Image(Assets.chestAtlas.findRegion("bg"));
        overgetImage = new Image(Assets.chestAtlas.findRegion("overget"));
        progressBar = new Image(Assets.chestAtlas.findRegion("probar"));
        exitButton = new ImageButton(
                StarEffects.toDrawable(Assets.loginAtlas.findRegion("exit")),
                StarEffects.toDrawable(Assets.loginAtlas.findRegion("exitDown")));
        exitButton.setPosition(600, 370);

        background.setPosition((800 - background.getWidth()) / 2, (480 - background.getHeight()) / 2);
        background.setOrigin((800 - background.getWidth()) / 2, (480 - background.getHeight()) / 2);
        addActor(background);
        addActor(progressBar);
        addActor(minuteLabel);
        addActor(secondLabel);
        addActor(exitButton);

        progressBar.setPosition((800 - progressBar.getWidth()) / 2, 303);
        // Zero-duration scale to width 0, so the bar starts empty. With the default origin at its
        // left edge, later scaleTo actions grow it to the right.
        progressBar.addAction(Actions.scaleTo(0, 1));

        for (int i = 0; i < chestImages.length; i++) {
            // The last of the four slots shows chestopen; the others show chest1 to chest3.
            if (i == chestImages.length - 1) {
                chestImages[i] = new Image(Assets.chestAtlas.findRegion("chestopen"));
            } else {
                chestImages[i] = new Image(Assets.chestAtlas.findRegion("chest" + (i + 1)));
            }
            chestImages[i].setPosition(i * 107 + 195, 160);
            addActor(chestImages[i]);

            claimOverlays[i] = new Image(Assets.chestAtlas.findRegion("noget"));
            claimOverlays[i].setPosition(i * 107 + 190, 70);
            // Overlays start as noget and untouchable, so none can be clicked until act enables
            // the next one when the countdown ends.
            claimOverlays[i].setTouchable(Touchable.disabled);
            addActor(claimOverlays[i]);
            claimOverlays[i].addListener(new ClaimRewardListener(this));
        }
        exitButton.addListener(new ExitClickListener(this));
    }

    /**
     * Restarts the timer and shows progress. The bar scales over 0.2 s to a quarter width per
     * claimed chest, so two claimed gives scale 0.5, and the first claimedCount overlays turn to
     * overget and stay untouchable. claimedCount must stay within 0 to 4.
     */
    public final void startCountdown(int seconds) {
        countdownSeconds = seconds;
        progressBar.addAction(Actions.scaleTo(0.25f * Settings.claimedCount, 1, 0.2f));
        for (int i = 0; i < Settings.claimedCount; i++) {
            claimOverlays[i].setDrawable(new TextureRegionDrawable(Assets.chestAtlas.findRegion("overget")));
            claimOverlays[i].setTouchable(Touchable.disabled);
        }
    }

    @Override
    public final void act(float delta) {
        // Reasserts z-index 68 among the parent's children every frame.
        setZIndex(68);
        if (countdownSeconds >= 0) {
            progressTimer += delta;
            // At most one tick per frame; resetting to zero drops any time beyond the second.
            if (progressTimer >= 1.0f) {
                progressTimer = 0;
                // 125 s gives minutes 2 and shows 02:05, while 45 s takes the else branch and
                // shows 00:45. Values of 10 or more are appended without padding.
                int minutes = countdownSeconds / 60;
                if (minutes > 0) {
                    int secs = countdownSeconds % 60;
                    minuteLabel.setText(new StringBuilder().append(minutes < 10 ? "0" + minutes : Integer.valueOf(minutes)).toString());
                    secondLabel.setText(new StringBuilder().append(secs < 10 ? "0" + secs : Integer.valueOf(secs)).toString());
                } else {
                    int secs = countdownSeconds;
                    minuteLabel.setText("00");
                    secondLabel.setText(new StringBuilder().append(secs < 10 ? "0" + secs : Integer.valueOf(secs)).toString());
                }
                // Decremented after display, so the last tick shows 00:00 and leaves -1.
                countdownSeconds--;
                // once the countdown runs out, the next unclaimed chest becomes claimable
                if (countdownSeconds < 0 && Settings.claimedCount < claimOverlays.length) {
                    claimOverlays[Settings.claimedCount].setDrawable(new TextureRegionDrawable(Assets.chestAtlas.findRegion("get1")));
                    claimOverlays[Settings.claimedCount].setTouchable(Touchable.enabled);
                }
            }
        }
        // Runs this group's own actions, such as the exit shrink, and its children's actions, such
        // as the bar's scale.
        super.act(delta);
    }

    @Override
    public final void dispose() {
        numberFont.dispose();
    }
}
