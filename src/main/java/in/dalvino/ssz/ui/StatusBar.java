/*
 * A scene2d group showing a phone-style status bar: a battery gauge, a clock above it, a signal
 * icon, an optional extra icon and the device model name. The constructor sets fixed positions.
 * Each act call after that changes the clock text only when TimeUtil.currentTime() changes, and
 * restarts the gauge animation only when GameApp.batteryLevel changes. The group owns its two
 * fonts and frees them in dispose.
 */
package in.dalvino.ssz.ui;

import android.os.Build;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.common.TimeUtil;
import in.dalvino.ssz.game.GameApp;

public final class StatusBar extends Group implements Disposable
{
	private BitmapFont clockFont;
	private BitmapFont modelFont;
	private Label timeLabel;
	private Image batteryBackground;
	private Image batteryLevel;
	private Image signalIcon;
	private Image extraIcon;
	Label modelLabel;
	/**
	 * These hold the last battery scale and clock text that were applied; act compares against
	 * them so updates happen only on change.
	 */
	float lastScale;
	String lastTime;

	public StatusBar()
	{
		this.clockFont = Assets.createFont("0123456789:", 25);
		this.modelFont = Assets.createFont(Build.MODEL+"0123456789:", 15);
		this.timeLabel = new Label(TimeUtil.currentTime(), new LabelStyle(this.clockFont, Color.WHITE));

		this.batteryBackground = new Image(Assets.gameAtlas.findRegion("batteryBg"));
		this.batteryLevel = new Image(Assets.gameAtlas.findRegion("battery"));
		this.signalIcon = new Image(Assets.cardRegion);

		this.modelLabel = new Label(Build.MODEL, new LabelStyle(modelFont, Color.WHITE));
		this.lastScale=GameApp.batteryLevel;
		this.lastTime=TimeUtil.currentTime();
		// When a back region is present, the extra icon takes x=45 and the signal icon and model
		// label move 5 units right (70 and 100 instead of 65 and 95).
		if(Assets.backRegion!=null)
		{
			this.extraIcon = new Image(Assets.backRegion);
			this.extraIcon.setPosition(45f, 0f);
			this.signalIcon.setPosition(70f, 0f);
			this.modelLabel.setPosition(100f, 0f);
			addActor(this.signalIcon);
			addActor(this.extraIcon);
			addActor(this.modelLabel);
		}
		else
		{
			this.signalIcon.setPosition(65f, 0f);
			addActor(this.signalIcon);
			this.modelLabel.setPosition(95f, 0f);
			addActor(this.modelLabel);
		}
		// The level bar sits inside the background, which spans x=2 to 42. Its origin is the
		// default left edge, so a level of 0.5 scales its 31-unit width to 15.5, drawn from x=5.
		this.batteryLevel.setPosition(5f, 4.5f);
		this.batteryLevel.setSize(31f, 12f);

		this.batteryBackground.setPosition(2f, 0f);
		this.batteryBackground.setSize(40f, 20f);

		this.timeLabel.setPosition(0f, 25f);

		addActor(this.batteryBackground);
		addActor(this.batteryLevel);
		addActor(this.timeLabel);

		// the battery bar shows its level by scaling horizontally
		this.batteryLevel.addAction(Actions.scaleTo(GameApp.batteryLevel, 1f));
	}
	@Override
	public void act(float delta) 
	{
		if(!lastTime.equals(TimeUtil.currentTime()))
		{
			lastTime=TimeUtil.currentTime();
			this.timeLabel.setText(lastTime);
		}

		// A new one-second scale action starts only when GameApp.batteryLevel changes, not every frame.
		if(this.lastScale != GameApp.batteryLevel)
		{
			lastScale=GameApp.batteryLevel;
			this.batteryLevel.addAction(Actions.scaleTo(GameApp.batteryLevel, 1f));
		}
		super.act(delta);
	}

	@Override
	public void dispose() 
	{
		clockFont.dispose();
		modelFont.dispose();
	}
}
