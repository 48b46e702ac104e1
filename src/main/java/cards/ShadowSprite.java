package cards;

import com.lantafen.freecell.solitaire.CardSprites;
import app.view.Sprite;

/**
 * Built from the card sprite for the index. The index is kept so that Card.reloadTexture can reload
 * the texture.
 */
public final class ShadowSprite extends Sprite {

    public final int index;

    public ShadowSprite(int index) {
        super(CardSprites.getCardSprite(index));
        this.index = index;
        animateSize = true;
    }
}
