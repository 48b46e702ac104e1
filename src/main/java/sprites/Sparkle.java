package sprites;

import app.view.Sprite;

import com.lantafen.freecell.solitaire.CardSprites;

/**
 * The glow over a card that lands on a foundation. The card places it, grows it and steps its
 * tint through Config.sparkleColors each frame. Like the card's other sprites it keeps its own
 * tint while the board is dimmed.
 */
public final class Sparkle extends Sprite {
   public Sparkle() {
      super(CardSprites.sparkle);
      animateSize = true;
   }
}
