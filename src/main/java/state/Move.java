package state;

import java.util.ArrayList;
import java.util.List;

import app.view.Pile;
import cards.Card;

/**
 * A move of one or more cards between two piles. It copies the card ids and pile ids when made,
 * so it stays valid after the cards move on and after the history is restored from JSON.
 */
public final class Move {
    public ArrayList<Integer> cardIds = new ArrayList<>();
    public int fromPileId;
    public int toPileId;

    public Move() {
    }

    public Move(List<Card> cards, Pile from, Pile to) {
        for (Card card : cards) {
            cardIds.add(card.id);
        }
        this.fromPileId = from.id;
        this.toPileId = to.id;
    }
}
