package config;

import android.graphics.Color;

import state.Difficulty;

/**
 * Layout metrics, colour tables and display flags, all static. init computes the metrics from the
 * display size before MainActivity builds cards and panels. Coordinates are pixels of the game
 * view, x to the right and y down from its top left corner.
 *
 * Piles (for Pile):
 * - card size: cardWidth x cardHeight.
 * - x of column i (0 to 7): columnX(i) = offsetX + cardGap + i * (cardWidth + cardGap); the free
 *   cells and foundations use the same eight x positions.
 * - the free-cell/foundation row is at y = cellRowY, below the top buttons, the score board and
 *   the side indicator.
 * - the columns start at y = columnTopY. rowBaseY is the lowest y their fan may reach when no panel
 *   is open (just above the panel stacks and the bottom buttons); showPanel raises Pile.baseY from
 *   it by the height of the open panel.
 */
public final class Config {
    public static int screenWidth;
    public static int screenHeight;
    /** Card size; the panels are four card widths and one cardGap wide. */
    public static int cardWidth;
    public static int cardHeight;
    /** The small gap between columns, cards and panels. */
    public static int cardGap;
    /** Height of one panel row. */
    public static int panelHeight;
    /** Bottom of the content; the panel stacks grow up from contentHeight - 2 * margin - cardWidth. */
    public static int contentHeight;
    public static int contentWidth;
    public static int margin;
    public static int marginLeft;
    /** The board: boardWidth wide from offsetX, the score board at offsetY. */
    public static int boardWidth;
    public static int boardHeight;
    public static int offsetX;
    public static int offsetY;
    /** Height of the score board. */
    public static int gap;
    /** The two small buttons of the top row, with buttonGap between the six slots of that row. */
    public static int buttonSize;
    public static int buttonGap;
    /** y of the free-cell/foundation row and of the columns' top. */
    public static int cellRowY;
    public static int columnTopY;
    public static int rowBaseY;
    public static int topPadding;
    /** The row and square size of the side indicator. */
    public static int rowUnit;
    public static int indicatorSize;
    /** The keypad of the numbered deal panel: keys 3 * spacing, grown by slideStep per frame. */
    public static float spacing;
    public static int slideStep;
    /** Unit of the option toggles. */
    public static float scale;
    /** The middle of the screen for the side indicator is leftMargin + screenWidth / 2. */
    public static int leftMargin;

    public static boolean darkTheme;
    /** A tint over every sprite that does not animate its size; 0 means none. */
    public static int overlayTint;
    /** Set when an update is available: the menu shows the update button. */
    public static boolean updateAvailable;
    public static boolean needsRefresh;
    public static boolean effectsDisabled;

    /** The celebration and pulse ramp, dimmest first. An entry is never 0, which means no tint. */
    public static final int[] alphaRamp = new int[11];
    /** The keypad fade-in, invisible first. */
    public static final int[] tints = new int[11];
    public static final int[] numberColors = new int[11];
    /** The flash of the timer and empty piles; entry 0 is invisible. */
    public static final int[] flashColors = new int[11];
    public static final int[] flashTextColors = new int[11];
    /** The sparkle on a card reaching a foundation, shown last to first. */
    public static final int[] sparkleColors = new int[9];

    static {
        for (int i = 0; i < 11; i++) {
            int alpha = 255 * i / 10;
            alphaRamp[i] = Color.argb(25 + 23 * i, 255, 255, 255);
            tints[i] = Color.argb(alpha, 255, 255, 255);
            flashColors[i] = Color.argb(alpha, 255, 255, 255);
            flashTextColors[i] = Color.argb(alpha, 220, 220, 220);
            numberColors[i] = Color.argb(alpha, 220, 220, 220);
        }
        for (int i = 0; i < sparkleColors.length; i++) {
            sparkleColors[i] = Color.argb(30 * i, 255, 255, 200);
        }
    }

    /**
     * Computes every metric from the display size. The game view starts Difficulty.savedOffset
     * below the top of the display when that is positive, so that much height is not available.
     */
    public static void init(int screenWidth, int screenHeight) {
        int top = Difficulty.savedOffset > 0 ? Difficulty.savedOffset : 0;
        Config.screenWidth = screenWidth;
        Config.screenHeight = screenHeight - top;
        cardGap = Math.max(2, screenWidth / 90);
        // Eight columns and nine gaps across the width, but no wider than the height allows.
        cardWidth = Math.min((screenWidth - 9 * cardGap) / 8, Config.screenHeight / 10);
        cardHeight = cardWidth * 7 / 5;
        boardWidth = 8 * cardWidth + 9 * cardGap;
        offsetX = (screenWidth - boardWidth) / 2;
        marginLeft = offsetX;
        contentWidth = boardWidth;
        leftMargin = 0;
        margin = cardGap;
        contentHeight = Config.screenHeight;
        boardHeight = Config.screenHeight;
        // Top row: a button in each corner, the score board between them.
        buttonSize = cardWidth * 4 / 5;
        buttonGap = Math.max(0, (contentWidth - 6 * buttonSize - 2 * cardGap) / 5);
        gap = cardWidth * 2 / 3;
        offsetY = margin;
        // The indicator 1.5 rows down, below the score board and its deal line, then the free
        // cells and foundations, then the columns.
        rowUnit = (margin + gap * 17 / 10) * 2 / 3;
        indicatorSize = rowUnit;
        cellRowY = rowUnit * 5 / 2 + cardGap;
        columnTopY = cellRowY + cardHeight + 2 * cardGap;
        rowBaseY = contentHeight - 2 * margin - cardWidth;
        topPadding = 2 * cardGap;
        // The tallest stack (six rows and three gaps) still leaves a card's height of column.
        panelHeight = Math.min(cardWidth * 2 / 5, (rowBaseY - topPadding - 3 * cardGap - cardHeight - columnTopY) / 6);
        spacing = (4 * cardWidth + cardGap) / 25.0f;
        slideStep = Math.round(spacing * 8 / 11);
        scale = panelHeight / 4.0f;
    }

    public static int columnX(int column) {
        return offsetX + cardGap + column * (cardWidth + cardGap);
    }
}
