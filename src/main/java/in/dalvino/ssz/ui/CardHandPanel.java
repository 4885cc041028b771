/*
 * Builds the hand-arrangement screen from a server JSON array: three rows of card images (3 top, 5
 * middle, 5 bottom), a stacked column of buttons for each suggested arrangement, an optional
 * special-hand button, a countdown and a play image. The row lists are the shared state:
 * CardSwapListener edits them when two cards are swapped, updateCardRows rebuilds them from an
 * arrangement, and SortSubmitTask reads them when it fires from the timer that act drives. Each
 * card image is keyed by its name, so arrangements given as name lists map back to the same
 * actors.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.tencent.mm.sdk.platformtools.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.dalvino.ssz.g.Assets;
import in.dalvino.ssz.g.CardNames;
import in.dalvino.ssz.g.TimedEffectList;
import in.dalvino.ssz.game.GameApp;

import org.json.JSONArray;
import org.json.JSONException;

public final class CardHandPanel extends Group implements Disposable {
    /**
     * The row lists hold the same Image instances as allCards, and their order is what
     * SortSubmitTask submits.
     */
    List<Image> topCards;
    List<Image> midCards;
    List<Image> bottomCards;
    ImageTextButton.ImageTextButtonStyle normalStyle;
    ImageTextButton.ImageTextButtonStyle highlightStyle;
    /**
     * selectedCard and selecting carry the first click of a two-click swap; CardSwapListener sets
     * and clears both.
     */
    Image selectedCard;
    boolean selecting;
    /**
     * Maps each card name to its image; a repeated name would leave the map pointing at the last
     * image added.
     */
    public Map<String, Image> cardsByName;
    public List<Image> allCards;
    public List<ImageTextButton> typeButtons;
    /**
     * Each cardTypes entry is one arrangement: indexes 1, 3 and 5 hold the bottom, middle and top
     * card names, and 0, 2 and 4 are passed to CardNames.getName for the button text.
     */
    public JSONArray cardTypes;
    /**
     * Zero means no special hand; any other value adds the special button in createControls.
     */
    int specialType;
    public JSONArray cardGroups;
    GameApp game;
    private Image countBg;
    private CountdownClock countdown;
    private Image showImage;
    private TimedEffectList timer;

    public CardHandPanel(GameApp game, JSONArray data) {
        selecting = false;
        cardsByName = new HashMap<>();
        allCards = new ArrayList<>();
        typeButtons = new ArrayList<>();
        try {
            // Layout of data read here: index 1 holds the card groups, 2 the arrangements and 4
            // the special type.
            cardTypes = data.optJSONArray(2);
            specialType = data.optInt(4);
            cardGroups = data.optJSONArray(1);
            Log.e("paixing----------------", cardTypes.toString());
            Log.e("paixing----------------", cardTypes.getJSONArray(0).toString());
            Log.e("paixing----------------", cardTypes.getJSONArray(0).getJSONArray(5).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.game = game;
        this.timer = new TimedEffectList();
        // createControls must run first: it reads cardTypes and specialType set above, and it
        // creates showImage, which gets its listener below.
        createControls();
        createCardImages();
        // The submit task starts counting now; act feeds it each frame's delta.
        this.timer.add(new SortSubmitTask(this));
        showImage.addListener(new PlayConfirmListener(this));
    }

    private void createCardImages() {
        topCards = new ArrayList<>();
        midCards = new ArrayList<>();
        bottomCards = new ArrayList<>();
        String cardName = null;
        // Top row takes three names from index 5 of the first arrangement; x = 103 + 70 * (j + 1)
        // gives 173, 243 and 313, the same x as middle slots 1 to 3, so the top row sits centered
        // over the five below.
        for (int j = 0; j < 3; ++j) {
            try {
                cardName = this.cardTypes.getJSONArray(0).getJSONArray(5).getString(j);
                Image cardImg = new Image(Assets.cardsAtlas.findRegion(cardName));
                cardImg.setSize(64.0f, 85.0f);
                cardImg.setName(cardName);
                cardImg.setPosition(103 + 70 * (j + 1), 304.0f);
                addActor(cardImg);
                topCards.add(cardImg);
                allCards.add(cardImg);
                cardsByName.put(cardName, cardImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Middle row comes from index 3, in slots x = 103 + 70 * j, from 103 to 383, at y 212.
        for (int j = 0; j < 5; ++j) {
            try {
                cardName = this.cardTypes.getJSONArray(0).getJSONArray(3).getString(j);
                Image cardImg = new Image(Assets.cardsAtlas.findRegion(cardName));
                cardImg.setSize(64.0f, 85.0f);
                cardImg.setName(cardName);
                cardImg.setPosition(103 + 70 * j, 212.0f);
                addActor(cardImg);
                midCards.add(cardImg);
                allCards.add(cardImg);
                cardsByName.put(cardName, cardImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Bottom row comes from index 1, using the same x slots as the middle row, at y 120.
        for (int j = 0; j < 5; ++j) {
            try {
                cardName = this.cardTypes.getJSONArray(0).getJSONArray(1).getString(j);
                Image cardImg = new Image(Assets.cardsAtlas.findRegion(cardName));
                cardImg.setSize(64.0f, 85.0f);
                cardImg.setName(cardName);
                cardImg.setPosition(103 + 70 * j, 120.0f);
                addActor(cardImg);
                bottomCards.add(cardImg);
                allCards.add(cardImg);
                cardsByName.put(cardName, cardImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Listeners are added only after all three rows exist, one per card, each bound to its own
        // image.
        for (int j = 0; j < this.allCards.size(); ++j) {
            final Image cardImage = this.allCards.get(j);
            cardImage.addListener(new CardSwapListener(this, cardImage));
        }
    }

    private void createControls() {
        this.countBg = new Image(Assets.gameAtlas.findRegion("countcardbg"));
        this.countBg.setPosition(0.0f, 3.0f);
        addActor(this.countBg);
        this.countdown = new CountdownClock();
        this.countdown.setPosition(470.0f, 10.0f);
        addActor(this.countdown);
        this.countdown.start();
        this.showImage = new Image(Assets.gameAtlas.findRegion("show"));
        this.showImage.setPosition(560.0f, 20.0f);
        addActor(this.showImage);
        // Up and down use the same drawable, so a button looks the same while pressed; only the
        // region differs between the normal and highlighted styles.
        this.normalStyle = new ImageTextButton.ImageTextButtonStyle(new TextureRegionDrawable(Assets.gameAtlas.findRegion("cardtype1")), new TextureRegionDrawable(Assets.gameAtlas.findRegion("cardtype1")), null, null);
        this.normalStyle.font = Assets.createFont("牌无牛乌龙对子两对三条顺子同花葫芦铁支同花顺三顺子三同花六对半五对三条四套三条凑一色全小大分天下十二皇族一条龙至尊青龙", 25);
        this.highlightStyle = new ImageTextButton.ImageTextButtonStyle(new TextureRegionDrawable(Assets.gameAtlas.findRegion("cardtype2")), new TextureRegionDrawable(Assets.gameAtlas.findRegion("cardtype2")), null, null);
        this.highlightStyle.font = Assets.createFont("牌无牛乌龙对子两对三条顺子同花葫芦铁支同花顺三顺子三同花六对半五对三条四套三条凑一色全小大分天下十二皇族一条龙至尊青龙", 25);
        if (this.specialType != 0) {
            String text = CardNames.getName(this.specialType);
            ImageTextButton button = new ImageTextButton(text, this.normalStyle);
            // The special button sits at the bottom left, next to the countdown and play image
            // placed above.
            button.setPosition(90.0f, 20.0f);
            button.setSize(280.0f, 55.0f);
            addActor(button);
            button.addListener(new SkipTurnListener(this));
        }
        // One button per arrangement, stacked down from y 300 by its own height of 55: i = 0 at
        // 300, i = 1 at 245, i = 2 at 190. The first starts highlighted, matching the cards laid
        // out from arrangement 0.
        for (int i = 0; i < this.cardTypes.length(); ++i) {
            JSONArray subCards = this.cardTypes.optJSONArray(i);
            String btnText = CardNames.getName(subCards.optInt(0), subCards.optInt(2), subCards.optInt(4));
            ImageTextButton button;
            if (i == 0) {
                button = new ImageTextButton(btnText, this.highlightStyle);
            } else {
                button = new ImageTextButton(btnText, this.normalStyle);
            }
            button.setSize(280.0f, 55.0f);
            button.setPosition(470.0f, 300 - i * 55);
            this.typeButtons.add(button);
            button.addListener(new HandGroupListener(this, i));
            addActor(button);
        }
    }

    public final JSONArray getCardTypes() {
        return this.cardTypes;
    }

    /**
     * Highlights the button at index and resets all others to normal; an index outside the list
     * leaves every button normal.
     */
    protected final void selectButton(int index) {
        for (int i = 0; i < this.typeButtons.size(); ++i) {
            // invalidate asks for a fresh layout, since setStyle below swaps the button's
            // background and font.
            this.typeButtons.get(i).invalidate();
            if (i == index) {
                Log.e("sssssssssssssssssssssssssss", "第" + i + "button press");
                this.typeButtons.get(i).setStyle(this.highlightStyle);
            } else {
                this.typeButtons.get(i).setStyle(this.normalStyle);
            }
        }
    }

    /**
     * Re-lays the cards from one arrangement array with the same indexes as a cardTypes entry (1
     * bottom, 3 middle, 5 top), animating each card to its slot over 0.2 s. Every name must be a
     * key in cardsByName; the rows are cleared first so they end up holding exactly the given
     * names, in that order.
     */
    protected final void updateCardRows(JSONArray data) {
        this.topCards.clear();
        this.midCards.clear();
        this.bottomCards.clear();
        try {
            JSONArray bottomData = data.getJSONArray(1);
            JSONArray midData = data.getJSONArray(3);
            JSONArray topData = data.getJSONArray(5);
            for (int j = 0; j < bottomData.length(); ++j) {
                Image img = this.cardsByName.get(bottomData.getString(j));
                this.bottomCards.add(img);
                img.addAction(Actions.moveTo(103 + 70 * j, 120.0f, 0.2f));
            }
            for (int j = 0; j < midData.length(); ++j) {
                Image img = this.cardsByName.get(midData.getString(j));
                this.midCards.add(img);
                img.addAction(Actions.moveTo(103 + 70 * j, 212.0f, 0.2f));
            }
            for (int j = 0; j < topData.length(); ++j) {
                Image img = this.cardsByName.get(topData.getString(j));
                this.topCards.add(img);
                // Top slots use j + 1 as in the constructor, so the cards return to the centered
                // positions.
                img.addAction(Actions.moveTo(103 + 70 * (j + 1), 304.0f, 0.2f));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dispose() {
        this.countdown.dispose();
        this.normalStyle.font.dispose();
        this.highlightStyle.font.dispose();
    }

    @Override
    public final void act(final float delta) {
        // The timer advances first, so SortSubmitTask can fire from here each frame, and the
        // children's actions then run through super.act.
        this.timer.update(delta);
        super.act(delta);
    }
}
