/*
 * A window that scrolls text messages leftward as a ticker. Every 30 seconds of accumulated delta,
 * unless paused, act adds the next entry of the comma-separated ServerConfig.systemMessage and
 * wraps back to the first. addLabelFromJson adds one message on demand. Each frame moves every
 * label 2 units left and removes any whose right edge has passed x=0. Each label owns a font that
 * is disposed with it, and the optional anchor fades in when a label is added and out when none
 * remain.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.ServerConfig;

public final class TickerWindow extends Window implements Disposable
{

	private List<Label> labels;
	private String[] messages;
	private float elapsed;
	private int messageIndex;
	private Actor anchor;
	private boolean paused;
	public TickerWindow() 
	{
		super("", new WindowStyle(new BitmapFont(),Color.BLACK,null));
		this.paused = false;
		this.labels = new ArrayList<Label>();
		this.messages = ServerConfig.systemMessage.split(",");
		this.messageIndex = 0;
		this.elapsed = 0f;
	}
	public TickerWindow(Actor anchor) 
	{
		super("", new WindowStyle(new BitmapFont(),Color.BLACK,null));
		this.anchor = anchor;
		this.paused = false;
		this.labels = new ArrayList<Label>();
		this.messages = ServerConfig.systemMessage.split(",");
		this.messageIndex = 0;
		this.elapsed = 0f;
	}

	private void addLabel(String text)
	{
		final BitmapFont font = Assets.createFont(text + "012345012345sdfsdwefjfjfjf速度活动ddd", 25);
		final Label msgLabel = new Label(text,new LabelStyle(font, Color.YELLOW));
		// Example: a last label at x=300 that is 200 wide ends at 500, so the new one starts at
		// 540; if it ended at 400, the new one would start at 500.
		if(this.labels.size() > 0)
		{
			final Label lastLabel = this.labels.get(this.labels.size() - 1);		
			// queue behind the last label while it still reaches past x=450, else start at the right edge
			if(!(lastLabel.getX() + lastLabel.getWidth() < 450f))
				msgLabel.setPosition(lastLabel.getX() + lastLabel.getWidth() + 40f, -3f);
			else
				msgLabel.setPosition(500f, -3f);
		}
		else
			msgLabel.setPosition(500f, -3f);

		addActor(msgLabel);
		this.labels.add(msgLabel);

		if(this.anchor!=null)
			this.anchor.addAction(Actions.alpha(1f, 0.2f));
	}	

	public void clearLabels()
	{
		if(this.anchor!=null)
			this.anchor.addAction(Actions.alpha(0f, 0.3f));

		for(int i = 0;i < this.labels.size();i++)
		{
			this.labels.get(i).remove();
			this.labels.get(i).getStyle().font.dispose();
		}
		this.labels.clear();
		this.paused = false;
	}

	/**
	 * Uses element 1 of the array. A JSONException causes one identical retry, and a second
	 * failure is only printed, so no label is added.
	 */
	public void addLabelFromJson(JSONArray array)
	{
		try 
		{
			addLabel(array.getString(1));
		} 
		catch (JSONException e1) 
		{
			e1.printStackTrace();
			try 
			{
				addLabel(array.getString(1));
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
	}
	@Override
	public void act(float delta) 
	{
		this.elapsed += delta;

		if(this.elapsed >= 30)
		{
			this.elapsed = 0f;
			// The timer resets even while paused, so paused intervals are skipped rather than
			// queued.
			if(!this.paused)
			{
				if(this.messageIndex == this.messages.length)
					this.messageIndex = 0;

				addLabel(this.messages[this.messageIndex]);

				this.messageIndex++;
			}
		}
		for(int i = 0;i < this.labels.size();i++)
		{
			final Label label = this.labels.get(i);
			float x = label.getX();
			label.setPosition(x - 2f,-3f);

			// The check uses x from before the move. Stepping back with i-- after a removal keeps
			// the next label from being skipped.
			if(x + label.getWidth() < 0f)
			{
				label.remove();
				label.getStyle().font.dispose();
				this.labels.remove(i);
				i--;
			}
		}

		// While no label remains, a new fade-out action is added on every frame.
		if(this.labels.size() == 0 && this.anchor !=null)
			this.anchor.addAction(Actions.alpha(0f, 0.2f));

		super.act(delta);
	}
	@Override
	public void dispose() 
	{
		for(int i = 0;i < this.labels.size();i++)
			this.labels.get(i).getStyle().font.dispose();
		this.labels.clear();
		getStyle().titleFont.dispose();
	}
}
