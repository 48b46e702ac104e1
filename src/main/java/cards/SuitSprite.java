/*
 * Sprite from the CardSprites frame for the given suit, with size animation on.
 */
package cards;

import com.lantafen.freecell.solitaire.CardSprites;
import app.view.Sprite;

/**
 * Sprite of the card's suit
 */
public final class SuitSprite extends Sprite {

    public SuitSprite(int suit) {
        super(CardSprites.getSuitSprite(suit));
        animateSize = true;
    }
}
