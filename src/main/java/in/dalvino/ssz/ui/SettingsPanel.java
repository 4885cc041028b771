/*
 * Builds a settings button and a popup panel of toggles and a volume slider, drawn mostly from the
 * panel's own atlas. The button belongs to this group, but the popup is added straight to the
 * given stage at scale zero. A click on this group (PanelBounceListener) scales the popup up and
 * refreshes it, and the popup's exit button (PanelHideListener) scales it back to zero. The toggle
 * images and the slider only mirror the static Settings fields: refreshToggles and
 * refreshAutoReadyToggle redraw them. Change handling lives in the listener classes attached at
 * the end of the constructor.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.utils.Disposable;
import com.umeng.common.Log;
import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.StarEffects;

public final class SettingsPanel extends Group implements Disposable {

	Preferences preferences;
	Stage stage;
    /**
     * The popup. Its parent is the stage, not this group, so its position is in stage coordinates.
     */
    Group panel;
    TextureAtlas atlas;
    Image fontIcon1;
    Image fontIcon2;
    Image fontIcon3;
    Image fontIcon4;
    Image fontIcon5;
    Image knobImage;
    Image progressBar;
    Image progressBarBg;
    Image readyIcon;
    Image resultIcon;
    Image sound1Icon;
    Image sound2Icon;
    Image vibrationIcon;
    Image resultToggle;
    Image autoReadyToggle;
    Image vibrationToggle;
    ImageButton settingButton;
    ImageButton exitButton;
    Slider volumeSlider;
    
    public SettingsPanel(final Stage stage) {
        super();
        this.preferences = Gdx.app.getPreferences("settings");
        this.stage = stage;
        this.atlas = new TextureAtlas(Gdx.files.internal("data/settings/pack"));
        this.panel = new FlippedTileGroup(this.atlas.findRegion("bg"), 2);
        this.fontIcon1 = new Image(this.atlas.findRegion("font1"));
        this.fontIcon2 = new Image(this.atlas.findRegion("font2"));
        this.fontIcon3 = new Image(this.atlas.findRegion("font3"));
        this.fontIcon4 = new Image(this.atlas.findRegion("font4"));
        this.fontIcon5 = new Image(this.atlas.findRegion("font5"));
        this.knobImage = new Image(this.atlas.findRegion("dian"));
        this.progressBar = new Image(this.atlas.findRegion("probar"));
        this.progressBarBg = new Image(this.atlas.findRegion("probarbg"));
        this.readyIcon = new Image(this.atlas.findRegion("ready"));
        this.resultIcon = new Image(this.atlas.findRegion("result"));
        this.sound1Icon = new Image(this.atlas.findRegion("sound1"));
        this.sound2Icon = new Image(this.atlas.findRegion("sound2"));
        this.vibrationIcon = new Image(this.atlas.findRegion("vibration"));
        this.resultToggle = new Image(this.atlas.findRegion("on"));
        this.autoReadyToggle = new Image(this.atlas.findRegion("on"));
        this.vibrationToggle = new Image(this.atlas.findRegion("on"));
        this.settingButton = new ImageButton(StarEffects.toDrawable(this.atlas.findRegion("setting1")), StarEffects.toDrawable(this.atlas.findRegion("setting2")));
        this.exitButton = new ImageButton(StarEffects.toDrawable(Assets.loginAtlas.findRegion("exit")), StarEffects.toDrawable(Assets.loginAtlas.findRegion("exitDown")));
        final Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
        sliderStyle.background = StarEffects.toDrawable(this.atlas.findRegion("probarbg"));
        sliderStyle.knob = StarEffects.toDrawable(this.atlas.findRegion("dian"));
        sliderStyle.knobBefore = StarEffects.toDrawable(this.atlas.findRegion("probar"));
        // Range 0 to 100 in steps of 10. Settings.volume is multiplied by 100 to set the slider,
        // so a volume of 0.5 puts the knob at 50.
        this.volumeSlider = new Slider(0.0f, 100.0f, 10.0f, false, sliderStyle);
        this.addActor(this.settingButton);
        // Centres the popup on the 800x480 stage and puts its origin at its centre, so the scale
        // actions grow and shrink it about the middle instead of the lower-left corner.
        this.panel.setPosition((800.0f - this.panel.getWidth()) / 2.0f, (480.0f - this.panel.getHeight()) / 2.0f);
        this.panel.setOrigin(this.panel.getWidth() / 2.0f, this.panel.getHeight() / 2.0f);
        this.fontIcon1.setPosition(65.0f, 258.0f);
        this.fontIcon2.setPosition(65.0f, 198.0f);
        this.fontIcon3.setPosition(65.0f, 120.0f);
        this.fontIcon4.setPosition(65.0f, 49.0f);
        this.fontIcon5.setPosition(65.0f, 175.0f);
        this.resultIcon.setPosition(270.0f, 248.0f);
        this.readyIcon.setPosition(290.0f, 189.0f);
        this.vibrationIcon.setPosition(299.0f, 114.0f);
        this.sound1Icon.setPosition(195.0f, 55.0f);
        this.sound2Icon.setPosition(490.0f, 55.0f);
        this.volumeSlider.setPosition(220.0f, 63.0f);
        this.volumeSlider.setSize(265.0f, 10.0f);
        this.volumeSlider.setValue(Settings.volume * 100.0f);
        this.resultToggle.setPosition(445.0f, 260.0f);
        this.autoReadyToggle.setPosition(445.0f, 190.0f);
        this.vibrationToggle.setPosition(445.0f, 120.0f);
        this.exitButton.setPosition(540.0f, 292.0f);
        this.panel.addActor(this.fontIcon1);
        this.panel.addActor(this.fontIcon2);
        this.panel.addActor(this.fontIcon5);
        this.panel.addActor(this.fontIcon3);
        this.panel.addActor(this.fontIcon4);
        this.panel.addActor(this.readyIcon);
        this.panel.addActor(this.resultIcon);
        this.panel.addActor(this.vibrationIcon);
        this.panel.addActor(this.sound1Icon);
        this.panel.addActor(this.sound2Icon);
        this.panel.addActor(this.resultToggle);
        this.panel.addActor(this.autoReadyToggle);
        this.panel.addActor(this.vibrationToggle);
        this.panel.addActor(this.volumeSlider);
        this.panel.addActor(this.exitButton);
        // This scaleTo has no duration, so the popup collapses to zero on its first act and stays
        // invisible until a bounce scales it up.
        this.panel.addAction(Actions.scaleTo(0.0f, 0.0f));
        // The popup is added to the stage rather than to this group, so its layout does not depend
        // on where the button group is placed.
        this.stage.addActor(this.panel);
        this.refreshToggles();
        // The listener sits on the whole group, so a click that reaches it through settingButton
        // opens the popup.
        this.addListener(new PanelBounceListener(this));
        this.exitButton.addListener(new PanelHideListener(this));
        this.resultToggle.addListener(new ResultToggleListener(this));
        this.autoReadyToggle.addListener(new AutoReadyToggle(this));
        this.vibrationToggle.addListener(new VibrateToggle(this));
        this.volumeSlider.addListener(new VolumeSliderListener(this));
    }
    
    /**
     * Redraws each toggle as on or off from Settings.checkResult, autoReady and vibrate. Each call
     * wraps a new drawable around the atlas region. It then moves the slider to Settings.volume *
     * 100, and setting the value this way may fire the slider's change listener just as a drag
     * does.
     */
    public final void refreshToggles() {
		if (!Settings.checkResult) {
			resultToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("off")));
		} else {
			resultToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("on")));
		}
		if (!Settings.autoReady) {
			autoReadyToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("off")));
		} else {
			autoReadyToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("on")));
		}
		if (!Settings.vibrate) {
			vibrationToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("off")));
		}
		else {
			vibrationToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("on")));
		}
		this.volumeSlider.setValue(Settings.volume * 100.0f);
	}

    @Override
    public void act(final float delta) {
    	Log.e("settingacotr", "act");
    	panel.setZIndex(68);
    	super.act(delta);
    }
    
	/**
	 * Updates only the auto-ready toggle from Settings.autoReady and leaves the other toggles and
	 * the slider as they are.
	 */
	public void refreshAutoReadyToggle() {
		if(Settings.autoReady){
			autoReadyToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("on")));
		}
		else{
			autoReadyToggle.setDrawable(StarEffects.toDrawable(this.atlas.findRegion("off")));
		}
	}
	
	/**
	 * Frees only this panel's atlas, which backs every region here except the exit button's;
	 * Assets.loginAtlas stays alive. The popup lives on the stage, so removing this group does not
	 * remove it.
	 */
	@Override
	public void dispose() {
		this.atlas.dispose();
	}
}
