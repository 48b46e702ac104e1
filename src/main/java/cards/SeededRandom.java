package cards;

/**
 * The numbered-deal generator used by MainActivity.shuffleDeck: state is its seed, and baseDeck is
 * the unshuffled deck of card ids in rank order (aces first), four suits per rank in the order of
 * the classic numbered deals, so deal N gives the classic layout of deal N.
 */
public final class SeededRandom {
    /** The game's suit for each classic suit position; suits of the same parity share a colour. */
    private static final int[] SUITS = {0, 1, 3, 2};
    public int state;
    public final int[] baseDeck = new int[52];

    public SeededRandom() {
        for (int i = 0; i < 52; i++) {
            baseDeck[i] = SUITS[i % 4] * 13 + i / 4;
        }
    }
}
