/*
 * Exit-room panel that loads its own atlas and lays out change-table, lobby and cancel buttons in
 * one row. Each button is wired to a listener that slides the panel to (425, 500), and the
 * change-table and lobby listeners also emit "[30]" through game.socket using the package-visible
 * game field. On every act the panel brings itself in front of its siblings, and dispose frees the
 * atlas.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import in.dalvino.ssz.game.GameApp;

public final class ExitRoomPanel extends Group implements Disposable
{

    public ExitRoomPanel(GameApp gameApp)
    {
        game = gameApp;
        // The atlas owns the textures behind every image and button here, so dispose should run
        // only once the panel is no longer drawn.
        atlas = new TextureAtlas(Gdx.files.internal("data/exitroom/pack"));
        background = new Image(atlas.findRegion("bg"));
        addActor(background);
        changeTableButton = new ImageButton(new TextureRegionDrawable(atlas.findRegion("huanzhuo")), new TextureRegionDrawable(atlas.findRegion("huanzhuo2")));
        lobbyButton = new ImageButton(new TextureRegionDrawable(atlas.findRegion("dating")), new TextureRegionDrawable(atlas.findRegion("dating2")));
        cancelButton = new ImageButton(new TextureRegionDrawable(atlas.findRegion("quxiao")), new TextureRegionDrawable(atlas.findRegion("quxiao2")));
        // In panel-local coordinates the buttons sit 100 units apart on x at y 50, in the order
        // change table, lobby, cancel.
        changeTableButton.setPosition(30F, 50F);
        lobbyButton.setPosition(130F, 50F);
        cancelButton.setPosition(230F, 50F);
        addActor(changeTableButton);
        addActor(lobbyButton);
        addActor(cancelButton);
        cancelButton.addListener(new CancelExitListener(this));
        lobbyButton.addListener(new LobbyExitListener(this));
        changeTableButton.addListener(new ChangeTableListener(this));
    }

    public final void act(float delta)
    {
        // Calling toFront on each frame keeps the panel drawn above siblings that the parent adds
        // later.
        toFront();
        super.act(delta);
    }

    public final void dispose()
    {
        atlas.dispose();
    }

    GameApp game;
    private Image background;
    private TextureAtlas atlas;
    public ImageButton lobbyButton;
    public ImageButton changeTableButton;
    public ImageButton cancelButton;
}
