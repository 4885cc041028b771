/*
 * Plays a looping three-frame sprite animation, mirrored horizontally for seat 0, and queues an
 * AnimationTimeoutTask that later removes the actor and frees its texture. The constructor cuts
 * the sheet into frames, builds the Animation and adds an untouchable Image. After that, act
 * advances the animation time and swaps the image's drawable to the current key frame.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.umeng.common.Log;

import in.dalvino.ssz.logic.GameTable;

public final class FrameAnimationActor extends Group implements Disposable
{
    public FrameAnimationActor(int seatIndex)
    {
        seat = 0;
        frameSpeed = 2;
        seat = seatIndex;
        sheet = new Texture(Gdx.files.internal("data/daqiang.png"));
        sheet.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Dividing the width by 3 and the height by 1 gives a single row of three tiles. For
        // example, a 300×100 sheet yields three 100×100 frames.
        TextureRegion tiles[][] = TextureRegion.split(sheet, sheet.getWidth() / 3, sheet.getHeight() / 1);
        frames = new TextureRegion[3];
        int index = 0;
        // Only row 0 exists, so frames receives tiles[0][0], tiles[0][1] and tiles[0][2] in that
        // order.
        for(int row = 0; row <= 0; row++)
        {
            for(int col = 0; col < 3; col++)
                frames[index++] = tiles[row][col];

        }

        // frameSpeed was set to 2 above, so each frame lasts 0.075 s and the three frames loop
        // every 0.225 s. A frameSpeed outside 1 to 3 would leave animation null.
        if(frameSpeed == 1)
            animation = new Animation(0.05F, frames);
        else
        if(frameSpeed == 2)
            animation = new Animation(0.075F, frames);
        else
        if(frameSpeed == 3)
            animation = new Animation(0.1F, frames);
        stateTime = 0.0F;
        image = new Image(animation.getKeyFrame(stateTime, true));
        // For seat 0 the image is scaled to -1 on x about its centre, which flips it horizontally
        // in place.
        if(seat == 0)
        {
            image.setOrigin(image.getWidth() / 2.0F, image.getHeight() / 2.0F);
            image.addAction(Actions.scaleTo(-1F, 1.0F));
        }
        image.setTouchable(Touchable.disabled);
        addActor(image);
        // Every instance is queued here in the constructor, before it is added to any parent.
        GameTable.actionQueue.add(new AnimationTimeoutTask(this));
    }

    public final void act(float f)
    {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stateTime += Gdx.graphics.getDeltaTime();
        Log.e("time", String.valueOf(Gdx.graphics.getDeltaTime()));
        currentFrame = animation.getKeyFrame(stateTime, true);
        // Each act call wraps the current frame in a new drawable.
        image.setDrawable(new TextureRegionDrawable(currentFrame));
        super.act(f);
    }

    public final void dispose()
    {
        sheet.dispose();
    }

    TextureRegion currentFrame;
    TextureRegion frames[];
    Animation animation;
    Texture sheet;
    int seat;
    int frameSpeed;
    float stateTime;
    Image image;
}
