/*
 * Lays out the full-screen help view and switches its content by tab. The constructor builds a
 * mirrored background and title bar, a row of five or six tab images under a touch-transparent
 * caption row, a back button and a hidden check-update button, then selects tab 0. selectTab
 * resets and highlights the tab images and, for tabs 0, 1, 2 and 4, calls loadTab, which shows
 * cached text or sends an HTTP GET. HelpResponseListener caches the reply and passes it to
 * showText, which rebuilds the font, the wrapped label and, the first time, the scroll pane.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.ServerConfig;
import in.dalvino.ssz.g.Settings;
import in.dalvino.ssz.g.StarEffects;
import in.dalvino.ssz.game.GameApp;

public final class HelpPanel extends Group implements Disposable {
    /**
     * Text caches per tab, filled by HelpResponseListener; a null cache makes loadTab fetch. Tabs
     * 3 and 5 have none, as selectTab loads no text for them.
     */
    String tab0Text;
    String tab1Text;
    String tab2Text;
    String tab4Text;
    /**
     * Font for the shown text; showText disposes it before making the next one.
     */
    BitmapFont textFont;
    final int tabIndex0 = 0;
    final int tabIndex1 = 1;
    final int tabIndex2 = 2;
    final int tabIndex3 = 3;
    final int tabIndex4 = 4;
    final int tabIndex5 = 5;
    /**
     * Loaded and owned by this panel; dispose releases it.
     */
    TextureAtlas atlas;
    Label contentLabel;
    ScrollPane scrollPane;
    ImageButton backButton;
    ImageButton checkUpdateButton;
    Image tab0Image;
    Image tab1Image;
    Image tab2Image;
    Image tab3Image;
    Image tab4Image;
    Image tab5Image;
    Image contentImage;
    Group contentGroup;
    Table tabTable;
    GameApp game;

    public HelpPanel(GameApp game) {
        this.game = game;
        atlas = new TextureAtlas(Gdx.files.internal("data/help/helper.pack"));
        // Added first so every later actor draws over it.
        Group bluebg = new FlippedTileGroup(atlas.findRegion("bulebg"), 4);
        addActor(bluebg);

        TextureAtlas.AtlasRegion bgRegion = atlas.findRegion("bg");
        Image bgLeft = new Image(bgRegion);
        Image bgRight = new Image(flipRegion(bgRegion));

        backButton = new ImageButton(
                new TextureRegionDrawable(new TextureRegion(Assets.loginAtlas.findRegion("back"))),
                new TextureRegionDrawable(new TextureRegion(Assets.loginAtlas.findRegion("backDown"))));
        // The end tabs use tabUnSelect2, the left one mirrored, so both ends of the row match; the
        // middle four use tabUnSelect.
        tab0Image = new Image(flipRegion(atlas.findRegion("tabUnSelect2")));
        tab1Image = new Image(atlas.findRegion("tabUnSelect"));
        tab2Image = new Image(atlas.findRegion("tabUnSelect"));
        tab3Image = new Image(atlas.findRegion("tabUnSelect"));
        tab4Image = new Image(atlas.findRegion("tabUnSelect"));
        tab5Image = new Image(atlas.findRegion("tabUnSelect2"));
        checkUpdateButton = new ImageButton(
                StarEffects.toDrawable(atlas.findRegion("checkupdateUp")),
                StarEffects.toDrawable(atlas.findRegion("checkupdateDown")));
        contentGroup = new Group();

        bgLeft.setPosition(12, 0);
        addActor(bgLeft);
        bgRight.setPosition(400, 0);
        addActor(bgRight);

        tabTable = new Table();
        tabTable.setSize(742, 59);
        // (800 - 742) / 2 = 29 centres the row.
        tabTable.setPosition((800 - tabTable.getWidth()) / 2, 320);

        tabTable.defaults().pad(0).space(0);
        addActor(tabTable);

        Table labelTable = new Table();
        // Captions overlay the tabs with the same bounds, and disabling touch lets clicks fall
        // through to the tab images beneath.
        labelTable.setTouchable(Touchable.disabled);
        labelTable.setSize(tabTable.getWidth(), tabTable.getHeight());
        labelTable.setPosition(tabTable.getX(), tabTable.getY());
        addActor(labelTable);

        labelTable.add(new Image(atlas.findRegion("textMxzzr")));
        labelTable.add(new Image(atlas.findRegion("textThe100")));
        labelTable.add(new Image(atlas.findRegion("textThe0")));
        labelTable.add(new Image(atlas.findRegion("textFeedback")));
        labelTable.add(new Image(atlas.findRegion("textBbxx")));
        // The sixth caption and tab are added only when Settings.showExtraTab is set, which keeps
        // both rows the same length.
        if (Settings.showExtraTab) {
            labelTable.add(new Image(atlas.findRegion("textSssxl")));
        }

        Image topBarLeft = new Image(atlas.findRegion("titleBar"));
        // The left bar ends at x 400, where the mirrored right bar starts, and both sit flush with
        // the top edge at 480.
        topBarLeft.setPosition(400 - topBarLeft.getWidth(), 480 - topBarLeft.getHeight());
        addActor(topBarLeft);

        Image topBarRight = new Image(flipRegion(atlas.findRegion("titleBar")));
        topBarRight.setPosition(400, 480 - topBarRight.getHeight());
        addActor(topBarRight);

        Image titleLabel = new Image(atlas.findRegion("title"));
        titleLabel.setPosition((800 - titleLabel.getWidth()) / 2, 425);
        addActor(titleLabel);

        tabTable.add(tab0Image);
        tabTable.add(tab1Image);
        tabTable.add(tab2Image);
        tabTable.add(tab3Image);
        tabTable.add(tab4Image);
        if (Settings.showExtraTab) {
            tabTable.add(tab5Image);
        }

        checkUpdateButton.setPosition(600, 10);
        backButton.setPosition(670, 430);
        addActor(backButton);
        addActor(checkUpdateButton);
        // Shown only when showText gets the tab 4 version text.
        checkUpdateButton.setVisible(false);
        // Must follow creation of the tab images and contentGroup, which selectTab uses. Nothing
        // is cached yet, so tab 0 is fetched over HTTP.
        selectTab(0);

        tab0Image.addListener(new HelpTab0Listener(this));
        tab1Image.addListener(new HelpTab1Listener(this));
        tab2Image.addListener(new HelpTab2Listener(this));
        tab3Image.addListener(new FeedbackListener(this));
        tab4Image.addListener(new HelpTab4Listener(this));
        tab5Image.addListener(new HelpTab5Listener(this));
        backButton.addListener(new HelpCloseListener(this));
        checkUpdateButton.addListener(new CheckUpdateListener(this));
    }

    /**
     * Flips a copy, because flipping the atlas region itself would mirror every other image that
     * uses it.
     */
    private static TextureRegion flipRegion(TextureRegion source) {
        TextureRegion copy = new TextureRegion(source);
        copy.flip(true, false);
        return copy;
    }

    /**
     * Decodes the stream as GBK line by line, adding a newline after every line including the
     * last; an empty stream yields an empty string. The reader is closed at end of stream.
     */
    public static String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "GBK"));
        StringBuffer sb = new StringBuffer();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                reader.close();
                return sb.toString();
            }
            sb.append(line + "\n");
        }
    }

    /**
     * Gives all six tab images their unselected look and sends empty message 44 via
     * appControlHandler; each selectTab case calls it first.
     */
    private void resetTabs() {
        tab0Image.setDrawable(StarEffects.toDrawable(flipRegion(atlas.findRegion("tabUnSelect2"))));
        tab1Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabUnSelect")));
        tab2Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabUnSelect")));
        tab3Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabUnSelect")));
        tab4Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabUnSelect")));
        tab5Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabUnSelect2")));
        game.appControlHandler.sendEmptyMessage(44);
    }

    /**
     * Tabs 0, 1, 2 and 4 are highlighted and filled through loadTab. Tab 5 is highlighted and
     * shows an empty content group 335 high. Tab 3 puts contentImage in the scroll pane with no
     * tab highlighted. Other values do nothing.
     */
    void selectTab(int index) {
        switch (index) {
            case 0:
                resetTabs();
                tab0Image.setDrawable(StarEffects.toDrawable(flipRegion(atlas.findRegion("tabSelect2"))));
                loadTab(0);
                break;
            case 1:
                resetTabs();
                tab1Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabSelect")));
                loadTab(1);
                break;
            case 2:
                resetTabs();
                tab2Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabSelect")));
                loadTab(2);
                break;
            case 3:
                resetTabs();
                contentGroup.clear();
                contentGroup.addActor(contentImage);
                contentGroup.setHeight(335);
                scrollPane.clear();
                scrollPane.setWidget(contentGroup);
                break;
            case 4:
                resetTabs();
                tab4Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabSelect")));
                loadTab(4);
                break;
            case 5:
                resetTabs();
                tab5Image.setDrawable(StarEffects.toDrawable(atlas.findRegion("tabSelect2")));
                contentGroup.clear();
                contentGroup.setHeight(335);
                // the scroll pane only exists once some text has been shown
                if (scrollPane != null) {
                    scrollPane.clear();
                    scrollPane.setWidget(contentGroup);
                }
                break;
        }
    }

    /**
     * Swaps the scroll pane content for a new label wrapped at 680 px; the check-update button
     * shows only when showCheckVersion is true.
     */
    final void showText(String text, boolean showCheckVersion) {
        if (textFont != null) {
            textFont.dispose();
        }
        textFont = Assets.createFont(text, 20);
        Label.LabelStyle labelStyle = new Label.LabelStyle(textFont, Color.WHITE);
        if (contentLabel != null) {
            contentLabel.remove();
        }
        contentLabel = new Label(text, labelStyle);
        contentLabel.setWrap(true);
        contentLabel.setWidth(680);
        contentGroup.clear();
        if (showCheckVersion) {
            checkUpdateButton.setVisible(true);
            // Raised above earlier children, including an existing scroll pane whose area overlaps
            // the button's spot.
            checkUpdateButton.toFront();
        } else {
            checkUpdateButton.setVisible(false);
        }
        contentGroup.addActor(contentLabel);
        // The group's height sets how far the pane can scroll.
        contentGroup.setHeight(contentLabel.getHeight());
        if (scrollPane == null) {
            // For the first text, makes a 690 x 300 pane at x (800 - 690) / 2 = 55 along the
            // bottom; later calls only swap its widget.
            scrollPane = new ScrollPane(contentGroup);
            scrollPane.setWidth(690);
            scrollPane.setHeight(300);
            scrollPane.setPosition((800 - scrollPane.getWidth()) / 2, 0);
            addActor(scrollPane);
        } else {
            scrollPane.clear();
            scrollPane.setWidget(contentGroup);
        }
        // Each new text starts at the top, and with smooth scrolling off the jump is immediate.
        scrollPane.setScrollY(0);
        scrollPane.setSmoothScrolling(false);
    }

    // shows the cached text of a tab, or fetches it when not loaded yet
    private void loadTab(int index) {
        // Only selectTab calls this, with 0, 1, 2 or 4.
        HttpRequest request = new HttpRequest("GET");
        switch (index) {
            case 0:
                request.setUrl(ServerConfig.mxzzrUrl);
                if (tab0Text != null) {
                    showText(tab0Text, false);
                    return;
                }
                break;
            case 1:
                request.setUrl(ServerConfig.bzbFileUrl);
                if (tab1Text != null) {
                    showText(tab1Text, false);
                    return;
                }
                break;
            case 2:
                request.setUrl(ServerConfig.txFileUrl);
                if (tab2Text != null) {
                    showText(tab2Text, false);
                    return;
                }
                break;
            case 4:
                request.setUrl(ServerConfig.versionUrl);
                if (tab4Text != null) {
                    showText(tab4Text, true);
                    return;
                }
                break;
        }
        // Reached on a cache miss; HelpResponseListener fills the cache for this index when the
        // reply arrives.
        Gdx.net.sendHttpRequest(request, new HelpResponseListener(this, index));
    }

    @Override
    public final void dispose() {
        if (textFont != null) {
            textFont.dispose();
        }
        atlas.dispose();
    }
}
