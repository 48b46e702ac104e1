/*
 * Picks the face frame from ssheet_test: row y 640 when oddSuit is set, 580 otherwise. Ranks 0-8
 * use 36-px frames at x = 36 * rank, rank 9 uses a 60-px frame at x 432, and ranks 10-12 move back
 * one slot, e.g. rank 11 at x 360.
 */
package cards;

import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;
import app.view.Sprite;

/**
 * Sprite of the card's face
 */
public final class FaceSprite extends Sprite {

    public FaceSprite(int rank, boolean oddSuit) {
        super(rank < 9
                ? (oddSuit ? new CardSprites.SpriteFrame(36 * rank, 640, 36, 60, R.drawable.ssheet_test)
                : new CardSprites.SpriteFrame(36 * rank, 580, 36, 60, R.drawable.ssheet_test))
                : rank == 9
                ? (oddSuit ? new CardSprites.SpriteFrame(432, 640, 60,60, R.drawable.ssheet_test)
                : new CardSprites.SpriteFrame(432, 580, 60, 60, R.drawable.ssheet_test))
                : (oddSuit ? new CardSprites.SpriteFrame(36 * (rank - 1), 640, 36, 60, R.drawable.ssheet_test)
                : new CardSprites.SpriteFrame(36 * (rank - 1), 580, 36, 60, R.drawable.ssheet_test))
        );
        animateSize = true;
    }
}
