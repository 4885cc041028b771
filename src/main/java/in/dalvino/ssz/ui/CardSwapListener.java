/*
 * Handles clicks on a card image as a two-step swap. The first click marks the card as selected
 * and dims it; a click on another card exchanges the two cards' position, rotation and draw order,
 * and moves each card into the other's row list in CardHandPanel. The panel's selecting and
 * selectedCard fields carry the first click over to the second.
 */
package in.dalvino.ssz.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CardSwapListener extends ClickListener {
    final CardHandPanel panel;
    private final Image cardImage;

    CardSwapListener(CardHandPanel panelField, Image cardField) {
        panel = panelField;
        cardImage = cardField;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Clicking the already selected card again falls to the else branch, so it simply stays
        // selected.
        if (panel.selecting && panel.selectedCard != cardImage) {
            panel.selecting = false;
            float x2 = cardImage.getX();
            float y2 = cardImage.getY();
            float rotation = cardImage.getRotation();
            // The z-index is saved before setZIndex reorders the children, because that call shifts
            // this card's index.
            int zIndex = cardImage.getZIndex();
            // Moves take 0.2 s like the panel's row layout. Alpha and rotation change at once, and
            // alpha 1 undoes the 0.8 dimming of the selected card.
            cardImage.addAction(Actions.moveTo(panel.selectedCard.getX(), panel.selectedCard.getY(), 0.2f));
            cardImage.addAction(Actions.alpha(1.0f));
            cardImage.addAction(Actions.rotateTo(panel.selectedCard.getRotation()));
            cardImage.setZIndex(panel.selectedCard.getZIndex());
            panel.selectedCard.addAction(Actions.moveTo(x2, y2, 0.2f));
            panel.selectedCard.addAction(Actions.alpha(1.0f));
            panel.selectedCard.addAction(Actions.rotateTo(rotation));
            panel.selectedCard.setZIndex(zIndex);
            // Each branch removes the clicked card from its row, puts it in the selected card's
            // row in place of that card, and then appends the selected card to the clicked card's
            // row. When both cards share a row, both are removed and re-added at the end of that
            // list.
            if (panel.topCards.contains(cardImage)) {
                panel.topCards.remove(cardImage);
                if (panel.midCards.contains(panel.selectedCard)) {
                    panel.midCards.remove(panel.selectedCard);
                    panel.midCards.add(cardImage);
                } else if (panel.bottomCards.contains(panel.selectedCard)) {
                    panel.bottomCards.remove(panel.selectedCard);
                    panel.bottomCards.add(cardImage);
                } else {
                    panel.topCards.remove(panel.selectedCard);
                    panel.topCards.add(cardImage);
                }
                panel.topCards.add(panel.selectedCard);
            } else if (panel.midCards.contains(cardImage)) {
                panel.midCards.remove(cardImage);
                if (panel.topCards.contains(panel.selectedCard)) {
                    panel.topCards.remove(panel.selectedCard);
                    panel.topCards.add(cardImage);
                } else if (panel.bottomCards.contains(panel.selectedCard)) {
                    panel.bottomCards.remove(panel.selectedCard);
                    panel.bottomCards.add(cardImage);
                } else {
                    panel.midCards.remove(panel.selectedCard);
                    panel.midCards.add(cardImage);
                }
                panel.midCards.add(panel.selectedCard);
            } else if (panel.bottomCards.contains(cardImage)) {
                panel.bottomCards.remove(cardImage);
                if (panel.topCards.contains(panel.selectedCard)) {
                    panel.topCards.remove(panel.selectedCard);
                    panel.topCards.add(cardImage);
                } else if (panel.midCards.contains(panel.selectedCard)) {
                    panel.midCards.remove(panel.selectedCard);
                    panel.midCards.add(cardImage);
                } else {
                    panel.bottomCards.remove(panel.selectedCard);
                    panel.bottomCards.add(cardImage);
                }
                panel.bottomCards.add(panel.selectedCard);
            }
            // Clearing selectedCard ends the swap, so the next click starts a new selection.
            panel.selectedCard = null;
        } else {
            panel.selecting = true;
            cardImage.addAction(Actions.alpha(0.8f));
            panel.selectedCard = cardImage;
        }
        super.clicked(event, x, y);
    }
}
