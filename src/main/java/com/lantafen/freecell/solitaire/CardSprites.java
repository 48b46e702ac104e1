/*
 * Holds the sprite-sheet rectangles and colors the game draws with, as shared static frames, plus
 * lookup methods that turn a game index into one of those frames. Each SpriteFrame pairs a
 * drawable resource id with a source rectangle built from x, y, width and height. The flip helpers
 * swap a frame's edges in place while the static fields are being built. The lookups read global
 * settings: Config.darkTheme picks the light or dark sheet for faces and piles,
 * Difficulty.backgroundIndex picks a background, and Difficulty.deck decides whether getCardSprite
 * may return a per-card tile before it falls back to getSuitSprite.
 */
package com.lantafen.freecell.solitaire;

import android.graphics.Color;
import android.graphics.Rect;

import config.Config;
import render.TextRenderer;
import state.Difficulty;

/**
 * Sprite sheet frames and colors used for drawing the game.
 */
public final class CardSprites {
    /**
     * A region of a drawable resource.
     */
    public static final class SpriteFrame {
        /**
         * Source rectangle in sheet pixels. The field is public and not final, and each static
         * frame below is one shared instance, so any change made through one reference is seen by
         * every caller that draws that frame.
         */
        public Rect bounds;
        /**
         * Drawable resource id of the sheet the rectangle is cut from. For backgroundNone it holds
         * TextRenderer.PHOTO instead, so code that loads the sheet by this id has to handle that
         * value separately.
         */
        public int resourceId;
        
        /**
         * Takes a size rather than a far corner. For example (200, 300, 200, 280) gives the Rect
         * left 200, top 300, right 400, bottom 580.
         */
        public SpriteFrame(int x, int y, int w, int h, int resrc) {
            bounds = new Rect(x, y, x + w, y + h);
            resourceId = resrc;
        }
        
        /**
         * Swaps left and right on the given frame and returns that same object; no copy is made.
         * For example, bounds 90..180 become left 180, right 90, so right is then less than left.
         * Every caller in this class passes a freshly built frame, so no other field is changed by
         * the flip.
         */
        public static SpriteFrame flipHorizontal(SpriteFrame frame) {
            int fx = frame.bounds.right;
            frame.bounds.right = frame.bounds.left;
            frame.bounds.left = fx;
            return frame;
        }

        /**
         * Same as flipHorizontal but swaps top and bottom. For example, top 0 and bottom 90 become
         * top 90 and bottom 0. The frame passed in is changed and returned.
         */
        public static SpriteFrame flipVertical(SpriteFrame frame) {
            int fx = frame.bounds.bottom;
            frame.bounds.bottom = frame.bounds.top;
            frame.bounds.top = fx;
            return frame;
        }
    }
    
    /**
     * Fully transparent color.
     */
    public static final int colorTransparent = Color.argb(0, 0, 0, 0);
    
    static {
        new Rect(
            800,
            300,
            1000,
            580
        );
    }

    // card faces

    public static final SpriteFrame cardFaceLightA = new SpriteFrame(
        200,
        300,
        200,
        280,
        R.drawable.ssheet_test
    );

    /**
     * The face frames sit side by side in one 280-pixel-high row at y 300. Blank is x 0..200, A is
     * 200..400, B is 400..600 and C is 600..800.
     */
    public static final SpriteFrame cardFaceLightB = new SpriteFrame(
        400,
        300,
        200,
        280,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame cardFaceLightC = new SpriteFrame(
        600,
        300,
        200,
        280,
        R.drawable.ssheet_test
    );

    /**
     * The dark faces reuse the light faces' rectangles exactly and differ only in the sheet
     * resource, so both sheets must keep the same layout.
     */
    public static final SpriteFrame cardFaceDarkA = new SpriteFrame(
        200,
        300,
        200,
        280,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame cardFaceDarkB = new SpriteFrame(
        400,
        300,
        200,
        280,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame cardFaceDarkC = new SpriteFrame(
        600,
        300,
        200,
        280,
        R.drawable.ssheet_test_dark
    );

    /**
     * cardFaceBlank is not returned by getFaceSprite, which only maps indexes to the A, B and C
     * faces.
     */
    public static final SpriteFrame cardFaceBlank = new SpriteFrame(
        0,
        300,
        200,
        280,
        R.drawable.ssheet_test
    );

    /**
     * White color.
     */
    public static final int colorWhite = Color.argb(
        255,
        255,
        255,
        255
    );

    /**
     * Semi-transparent white.
     */
    public static final int colorSemiWhite = Color.argb(
        150,
        255,
        255,
        255
    );

    /**
     * Small sized suit icons.
     */
    public static final SpriteFrame suitIconSmallZero = new SpriteFrame(
        180,
        120,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * The four suit icons are 100-pixel squares in a row at y 120, stepping 100 pixels per suit
     * from x 180. Index 0 starts at 180 and index 3 starts at 480. getSuitSprite maps a suit index
     * to them.
     */
    public static final SpriteFrame suitIconSmallOne = new SpriteFrame(
        280,
        120,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame suitIconSmallTwo = new SpriteFrame(
        380,
        120,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame suitIconSmallThree = new SpriteFrame(
        480,
        120,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * The banner starts where the fourth suit icon ends (480 + 100 = 580), and it is 400 by 80
     * pixels.
     */
    public static final SpriteFrame titleBanner = new SpriteFrame(
        580,
        120,
        400,
        80,
        R.drawable.ssheet_test
    );

    /**
     * Background elements.
     */
    public static final SpriteFrame backgroundBgs1Left = new SpriteFrame(
        1,
        1,
        574,
        1022,
        R.drawable.bgs_1
    );
    /**
     * The background sheets are cut into 574-pixel-wide columns with a 2-pixel step between them.
     * Left is 1..575, Middle is 577..1151 and Right is 1153..1727. Each column is 1022 pixels
     * high, starting at y 1.
     */
    public static final SpriteFrame backgroundBgs1Middle = new SpriteFrame(
        577,
        1,
        574,
        1022,
        R.drawable.bgs_1
    );
    public static final SpriteFrame backgroundBgs1Right = new SpriteFrame(
        1153,
        1,
        574,
        1022,
        R.drawable.bgs_1
    );
    /**
     * Only the first background sheet has this 300-pixel-wide fourth column, starting at 1729.
     * getBackground reaches it through index 13.
     */
    public static final SpriteFrame backgroundBgs1Narrow = new SpriteFrame(
        1729,
        1,
        300,
        1022,
        R.drawable.bgs_1
    );

    /**
     * Sheets 2 to 4 repeat sheet 1's three column rectangles on their own resources.
     */
    public static final SpriteFrame backgroundBgs2Left = new SpriteFrame(
        1,
        1,
        574,
        1022,
        R.drawable.bgs_2
    );
    public static final SpriteFrame backgroundBgs2Middle = new SpriteFrame(
        577,
        1,
        574,
        1022,
        R.drawable.bgs_2
    );
    public static final SpriteFrame backgroundBgs2Right = new SpriteFrame(
        1153,
        1,
        574,
        1022,
        R.drawable.bgs_2
    );

    public static final SpriteFrame backgroundBgs3Left = new SpriteFrame(
        1,
        1,
        574,
        1022,
        R.drawable.bgs_3
    );
    public static final SpriteFrame backgroundBgs3Middle = new SpriteFrame(
        577,
        1,
        574,
        1022,
        R.drawable.bgs_3
    );
    public static final SpriteFrame backgroundBgs3Right = new SpriteFrame(
        1153,
        1,
        574,
        1022,
        R.drawable.bgs_3
    );

    public static final SpriteFrame backgroundBgs4Left = new SpriteFrame(
        1,
        1,
        574,
        1022,
        R.drawable.bgs_4
    );
    public static final SpriteFrame backgroundBgs4Middle = new SpriteFrame(
        577,
        1,
        574,
        1022,
        R.drawable.bgs_4
    );
    public static final SpriteFrame backgroundBgs4Right = new SpriteFrame(
        1153,
        1,
        574,
        1022,
        R.drawable.bgs_4
    );

    // TextRenderer.PHOTO (-100) is used instead of a drawable resource id
    public static final SpriteFrame backgroundNone = new SpriteFrame(
        1,
        1,
        574,
        1022,
        TextRenderer.PHOTO
    );

    /**
     * The control icons are 60-pixel squares. Left, right and center form a row at y 200 (x 720,
     * 780, 840). Upper and the three lower icons continue down the same x 840 column at y 260,
     * 320, 380 and 440.
     */
    public static final SpriteFrame controlIconCenter = new SpriteFrame(
        840,
        200,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame controlIconLeft = new SpriteFrame(
        720,
        200,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame controlIconRight = new SpriteFrame(
        780,
        200,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame controlIconUpper = new SpriteFrame(
        840,
        260,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame controlIconLowerOne = new SpriteFrame(
        840,
        320,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame controlIconLowerTwo = new SpriteFrame(
        840,
        380,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame controlIconLowerThree = new SpriteFrame(
        840,
        440,
        60,
        60,
        R.drawable.ssheet_test
    );

    /**
     * A 30 by 40 frame at x 980, which lies right of the title banner's end (580 + 400 = 980) on
     * the suit-icon row.
     */
    public static final SpriteFrame smallIcon = new SpriteFrame(
        980,
        120,
        30,
        40,
        R.drawable.ssheet_test
    );

    /**
     * Gets the background frame to use.
     *
     * @return background image resource frame
     */
    public static SpriteFrame getBackground() {
        // The cases are not in numeric order. Indexes 0 to 11 go through the four sheets three
        // columns at a time, 12 is the photo frame and 13 is the narrow column of sheet 1.
        switch (Difficulty.backgroundIndex) {
            // Default sits with case 0, so a negative or unknown index such as 20 gets sheet 1's
            // left column instead of null.
            default:
            case 0:
                return backgroundBgs1Left;
            case 1:
                return backgroundBgs1Middle;
            case 2:
                return backgroundBgs1Right;
            case 13:
                return backgroundBgs1Narrow;
            case 3:
                return backgroundBgs2Left;
            case 4:
                return backgroundBgs2Middle;
            case 5:
                return backgroundBgs2Right;
            case 6:
                return backgroundBgs3Left;
            case 7:
                return backgroundBgs3Middle;
            case 8:
                return backgroundBgs3Right;
            case 9:
                return backgroundBgs4Left;
            case 10:
                return backgroundBgs4Middle;
            case 11:
                return backgroundBgs4Right;
            case 12:
                return backgroundNone;
        }
    }

    /**
     * Gets the card face frame to use under a card.
     *
     * @param needIndex index of face frame, starting at 1
     *
     * @return frame for face, or null for an unknown index
     */
    public static SpriteFrame getFaceSprite(
        int needIndex
    ) {
        // The light and dark branches map the same indexes to matching frames and differ only in
        // which sheet the frame comes from.
        if (Config.darkTheme) {
            switch (needIndex) {
                case 0:         // react to zero index
                    // Throwing null raises a NullPointerException, so a zero index fails at this
                    // call instead of returning a frame.
                    throw null;
                // Indexes map out of sheet order: 1 gives face C (x 600), 2 gives face A (x 200)
                // and 3 gives face B (x 400).
                case 1:
                    return cardFaceDarkC;
                case 2:
                    return cardFaceDarkA;
                case 3:
                    return cardFaceDarkB;
            }
        } else {
            switch (needIndex) {
                case 0:         // react to zero index
                    throw null;
                case 1:
                    return cardFaceLightC;
                case 2:
                    return cardFaceLightA;
                case 3:
                    return cardFaceLightB;
            }
        }

        // Reached for any index other than 0 to 3 in either theme, including negatives, so callers
        // get null and must check it before drawing.
        return null;
    }

    /**
     * Gets the frame for displaying some suit.
     *
     * @param suitIndex index of suit to get frame for
     *
     * @return suit icon sprite frame
     */
    public static SpriteFrame getSuitSprite(
        int suitIndex
    ) {
        // Only 0, 1 and 2 have their own cases. Every other value falls out of the switch to the
        // shared return below.
        switch (suitIndex) {
            case 0:
                return suitIconSmallZero;
            case 1:
                return suitIconSmallOne;
            case 2:
                return suitIconSmallTwo;
            // Default is grouped with 3 and only breaks. So 4, 52 or -1 all give the fourth icon,
            // and this method never returns null.
            default:
            case 3:
                break;
        }

        return suitIconSmallThree;
    }

    /**
     * Pile sprites.
     */
    public static final SpriteFrame pileCornerLight = new SpriteFrame(
        780,
        0,
        120,
        120,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame pileLightLarge = new SpriteFrame(
        0,
        0,
        180,
        180,
        R.drawable.ssheet_test
    );

    /**
     * Same 180-pixel square as pileLightLarge, mirrored left to right by flipHorizontal, giving
     * bounds left 180, right 0.
     */
    public static final SpriteFrame pileLightLargeFlipped = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            0,
            0,
            180,
            180,
            R.drawable.ssheet_test
        ));

    /**
     * Shares the top-left origin of the large pile frame but is only 50 pixels wide, so it is the
     * left strip of that square.
     */
    public static final SpriteFrame pileLightNarrow = new SpriteFrame(
        0,
        0,
        50,
        180,
        R.drawable.ssheet_test
    );

    /**
     * The 90-pixel corner cell at x 90..180 is the right half of the large pile square's top row.
     * The other three corners are this same cell flipped.
     */
    public static final SpriteFrame lightCornerTopRight = new SpriteFrame(
        90,
        0,
        90,
        90,
        R.drawable.ssheet_test
    );

    /**
     * Flipped vertically only, so top becomes 90 and bottom becomes 0 while x stays 90..180.
     */
    public static final SpriteFrame lightCornerBottomRight = SpriteFrame
        .flipVertical(new SpriteFrame(
            90,
            0,
            90,
            90,
            R.drawable.ssheet_test
        ));

    public static final SpriteFrame lightCornerTopLeft = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            90,
            0,
            90,
            90,
            R.drawable.ssheet_test
        ));

    /**
     * Both flips are applied, so the result has left 180, right 90, top 90 and bottom 0. Each flip
     * changes the one new frame, and the order of the two flips does not change the final bounds.
     */
    public static final SpriteFrame lightCornerBottomLeft = SpriteFrame
        .flipVertical(SpriteFrame.flipHorizontal(
            new SpriteFrame(
                90,
                0,
                90,
                90,
                R.drawable.ssheet_test
            )
        ));

    /**
     * Inset by 2 pixels inside the top-left 90-pixel cell: 88 pixels from (2, 2), ending at (90,
     * 90).
     */
    public static final SpriteFrame lightPanelFill = new SpriteFrame(
        2,
        2,
        88,
        88,
        R.drawable.ssheet_test
    );

    /**
     * The border set repeats the corner layout 800 pixels lower. The top-right cell is at x 90, y
     * 800, and the other three corners are its flips.
     */
    public static final SpriteFrame lightBorderTopRight = new SpriteFrame(
        90,
        800,
        90,
        90,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame lightBorderBottomRight = SpriteFrame
        .flipVertical(new SpriteFrame(
            90,
            800,
            90,
            90,
            R.drawable.ssheet_test
        ));

    public static final SpriteFrame lightBorderTopLeft = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            90,
            800,
            90,
            90,
            R.drawable.ssheet_test
        ));

    public static final SpriteFrame lightBorderBottomLeft = SpriteFrame
        .flipVertical(SpriteFrame.flipHorizontal(
            new SpriteFrame(
                90,
                800,
                90,
                90,
                R.drawable.ssheet_test
            )
        ));

    /**
     * Mirrors the same cell as lightBorderLeft at (0, 810). lightBorderTop uses a different cell,
     * shifted to (10, 800).
     */
    public static final SpriteFrame lightBorderRight = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            0,
            810,
            90,
            90,
            R.drawable.ssheet_test
        ));

    /**
     * Top and bottom borders use the cell at (10, 800), and bottom is that cell flipped
     * vertically. Left and right use the cell at (0, 810), and right is that cell flipped
     * horizontally.
     */
    public static final SpriteFrame lightBorderTop = new SpriteFrame(
        10,
        800,
        90,
        90,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame lightBorderBottom = SpriteFrame
        .flipVertical(new SpriteFrame(
            10,
            800,
            90,
            90,
            R.drawable.ssheet_test
        ));

    public static final SpriteFrame lightBorderLeft = new SpriteFrame(
        0,
        810,
        90,
        90,
        R.drawable.ssheet_test
    );

    /**
     * A 600 by 120 banner filling x 180..780 of the top row, between the large pile square and the
     * pile corner at x 780.
     */
    public static final SpriteFrame topBanner = new SpriteFrame(
        180,
        0,
        600,
        120,
        R.drawable.ssheet_test
    );

    /**
     * Sprites from the dark sheet.
     */
    public static final SpriteFrame pileCornerDark = new SpriteFrame(
        780,
        0,
        120,
        120,
        R.drawable.ssheet_test_dark
    );

    /**
     * Every dark pile, corner, border and banner frame below copies the light frame with the same
     * role, rectangle for rectangle, on the dark sheet. getPileSprite relies on that to swap
     * sheets by theme.
     */
    public static final SpriteFrame pileDarkLarge = new SpriteFrame(
        0,
        0,
        180,
        180,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame pileDarkLargeFlipped = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            0,
            0,
            180,
            180,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame pileDarkNarrow = new SpriteFrame(
        0,
        0,
        50,
        180,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame darkCornerTopRight = new SpriteFrame(
        90,
        0,
        90,
        90,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame darkCornerBottomRight = SpriteFrame
        .flipVertical(new SpriteFrame(
            90,
            0,
            90,
            90,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame darkCornerTopLeft = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            90,
            0,
            90,
            90,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame darkCornerBottomLeft = SpriteFrame
        .flipVertical(SpriteFrame.flipHorizontal(
            new SpriteFrame(
                90,
                0,
                90,
                90,
                R.drawable.ssheet_test_dark
            )
        ));

    /**
     * Dark counterpart of lightPanelFill, with the same 2-pixel inset.
     */
    public static final SpriteFrame darkPanelFill = new SpriteFrame(
        2,
        2,
        88,
        88,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame darkBorderTopRight = new SpriteFrame(
        90,
        800,
        90,
        90,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame darkBorderBottomRight = SpriteFrame
        .flipVertical(new SpriteFrame(
            90,
            800,
            90,
            90,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame darkBorderTopLeft = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            90,
            800,
            90,
            90,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame darkBorderBottomLeft = SpriteFrame
        .flipVertical(SpriteFrame.flipHorizontal(
            new SpriteFrame(
                90,
                800,
                90,
                90,
                R.drawable.ssheet_test_dark
            )
        ));

    public static final SpriteFrame darkBorderRight = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            0,
            810,
            90,
            90,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame darkBorderTop = new SpriteFrame(
        10,
        800,
        90,
        90,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame darkBorderBottom = SpriteFrame
        .flipVertical(new SpriteFrame(
            10,
            800,
            90,
            90,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame darkBorderLeft = new SpriteFrame(
        0,
        810,
        90,
        90,
        R.drawable.ssheet_test_dark
    );

    /**
     * Dark counterpart of topBanner, at the same x 180..780 of the top row.
     */
    public static final SpriteFrame topBannerDark = new SpriteFrame(
        180,
        0,
        600,
        120,
        R.drawable.ssheet_test_dark
    );

    /**
     * The row buttons are 80-pixel squares at y 220, stepping 80 pixels in x. One starts at 0 and
     * Five at 320, so Five ends at x 400.
     */
    public static final SpriteFrame buttonRowLightOne = new SpriteFrame(
        0,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame buttonRowLightTwo = new SpriteFrame(
        80,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame buttonRowLightThree = new SpriteFrame(
        160,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame buttonRowLightFour = new SpriteFrame(
        240,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame buttonRowLightFive = new SpriteFrame(
        320,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    static {
        new Rect(
            400,
            220,
            480,
            300
        );
    }

    /**
     * Six starts at 480 and the row continues in 80-pixel steps, with Seven at 560 and Eight at
     * 640.
     */
    public static final SpriteFrame buttonRowLightSix = new SpriteFrame(
        480,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame buttonRowLightSeven = new SpriteFrame(
        560,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame buttonRowLightEight = new SpriteFrame(
        640,
        220,
        80,
        80,
        R.drawable.ssheet_test
    );

    /**
     * An 80-pixel square at (900, 200), ending at (980, 280), just right of the control-icon
     * column.
     */
    public static final SpriteFrame buttonTopRight = new SpriteFrame(
        900,
        200,
        80,
        80,
        R.drawable.ssheet_test
    );

    static {
        new Rect(
            900,
            280,
            980,
            360
        );
    }

    /**
     * A 100-pixel square at (880, 500), ending at (980, 600).
     */
    public static final SpriteFrame buttonHighlight = new SpriteFrame(
        880,
        500,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * Same cell as buttonHighlight mirrored left to right, so bounds run from left 980 to right
     * 880.
     */
    public static final SpriteFrame buttonHighlightFlipped = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            880,
            500,
            100,
            100,
            R.drawable.ssheet_test
        ));

    /**
     * A 30-pixel square at the bottom-left of the sheet: y 994 + 30 = 1024.
     */
    public static final SpriteFrame tinyMarker = new SpriteFrame(
        0,
        994,
        30,
        30,
        R.drawable.ssheet_test
    );

    /**
     * Tile images.
     */
    public static final SpriteFrame tileSlotOne = new SpriteFrame(
        180,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotTwo = new SpriteFrame(
        280,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotThree = new SpriteFrame(
        380,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotFour = new SpriteFrame(
        180,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotFive = new SpriteFrame(
        380,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotSix = new SpriteFrame(
        280,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotSeven = new SpriteFrame(
        280,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotEight = new SpriteFrame(
        180,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotNine = new SpriteFrame(
        480,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotTen = new SpriteFrame(
        380,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotEleven = new SpriteFrame(
        480,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotTwelve = new SpriteFrame(
        580,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotThirteen = new SpriteFrame(
        680,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotFourteen = new SpriteFrame(
        680,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileSlotFifteen = new SpriteFrame(
        580,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * A 100-pixel cell at (900, 0) in the top row, right of the pile corner (780 + 120 = 900).
     */
    public static final SpriteFrame topRightTile = new SpriteFrame(
        900,
        0,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * Same rectangle as topRightTile taken from the dark sheet.
     */
    public static final SpriteFrame topRightTileDark = new SpriteFrame(
        900,
        0,
        100,
        100,
        R.drawable.ssheet_test_dark
    );

    /**
     * The bottom tiles sit in the y 900 row at x 480, 580, 680 and 880. x 780 in that row is
     * tileColumnE.
     */
    public static final SpriteFrame tileBottomOne = new SpriteFrame(
        480,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileBottomTwo = new SpriteFrame(
        580,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileBottomThree = new SpriteFrame(
        680,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileBottomFour = new SpriteFrame(
        880,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileRightColumn = new SpriteFrame(
        880,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * The column tiles take cells in the y 600..900 rows at x 680, 780 and 880. getCardSprite
     * hands several of them out for individual cards.
     */
    public static final SpriteFrame tileColumnA = new SpriteFrame(
        880,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileColumnB = new SpriteFrame(
        680,
        600,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileColumnC = new SpriteFrame(
        780,
        600,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileColumnD = new SpriteFrame(
        880,
        600,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileColumnE = new SpriteFrame(
        780,
        900,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileColumnF = new SpriteFrame(
        780,
        800,
        100,
        100,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame tileColumnG = new SpriteFrame(
        780,
        700,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * The small symbols are 60-pixel squares at y 700 with x steps of 60: 0, 60 and 120. They end
     * at x 180, where the tile grid begins.
     */
    public static final SpriteFrame smallSymbolOne = new SpriteFrame(
        0,
        700,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame smallSymbolTwo = new SpriteFrame(
        60,
        700,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame smallSymbolThree = new SpriteFrame(
        120,
        700,
        60,
        60,
        R.drawable.ssheet_test
    );

    /**
     * The wide symbols are 80 by 40 at y 760, just under the small symbols (700 + 60 = 760).
     */
    public static final SpriteFrame wideSymbolOne = new SpriteFrame(
        0,
        760,
        80,
        40,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame wideSymbolTwo = new SpriteFrame(
        80,
        760,
        80,
        40,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame wideSymbolDarkTwo = new SpriteFrame(
        80,
        760,
        80,
        40,
        R.drawable.ssheet_test_dark
    );

    /**
     * Uses the same 20 by 40 cell as narrowSymbolOne, which is also the left quarter of
     * wideSymbolOne, mirrored by flipHorizontal to left 20, right 0.
     */
    public static final SpriteFrame narrowSymbolFlipped = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            0,
            760,
            20,
            40,
            R.drawable.ssheet_test
        ));

    /**
     * Unflipped partner of narrowSymbolFlipped, with the same rectangle (0, 760, 20, 800).
     */
    public static final SpriteFrame narrowSymbolOne = new SpriteFrame(
        0,
        760,
        20,
        40,
        R.drawable.ssheet_test
    );


    public static final SpriteFrame narrowSymbolTwo = new SpriteFrame(
        30,
        760,
        20,
        40,
        R.drawable.ssheet_test
    );

    /**
     * Cut from the left edge of wideSymbolTwo at x 80 and mirrored. narrowSymbolThree below is the
     * same cell unflipped.
     */
    public static final SpriteFrame narrowSymbolFlippedTwo = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            80,
            760,
            20,
            40,
            R.drawable.ssheet_test
        ));

    public static final SpriteFrame narrowSymbolThree = new SpriteFrame(
        80,
        760,
        20,
        40,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame narrowSymbolFour = new SpriteFrame(
        110,
        760,
        20,
        40,
        R.drawable.ssheet_test
    );

    /**
     * Dark-sheet copies of the narrow symbols at x 80 and 110, with the same rectangles as the
     * light narrowSymbolThree and narrowSymbolFour.
     */
    public static final SpriteFrame narrowSymbolDarkFlipped = SpriteFrame
        .flipHorizontal(new SpriteFrame(
            80,
            760,
            20,
            40,
            R.drawable.ssheet_test_dark
        ));

    public static final SpriteFrame narrowSymbolDarkOne = new SpriteFrame(
        80,
        760,
        20,
        40,
        R.drawable.ssheet_test_dark
    );

    public static final SpriteFrame narrowSymbolDarkTwo = new SpriteFrame(
        110,
        760,
        20,
        40,
        R.drawable.ssheet_test_dark
    );

    /**
     * Background of the score, moves and time board. The HUD, background-picker, help-icon and
     * keypad-digit frames sit right of the rank glyphs at y 580; the dark ones share their places.
     */
    public static final SpriteFrame lightHudBackground = new SpriteFrame(
        500,
        590,
        180,
        50,
        R.drawable.ssheet_test
    );

    /**
     * Same 180 by 50 rectangle as lightHudBackground, taken from the dark sheet.
     */
    public static final SpriteFrame darkHudBackground = new SpriteFrame(
        500,
        590,
        180,
        50,
        R.drawable.ssheet_test_dark
    );

    /**
     * Button under each background thumbnail in the background picker.
     */
    public static final SpriteFrame lightBackgroundButton = new SpriteFrame(
        500,
        640,
        60,
        60,
        R.drawable.ssheet_test
    );

    /**
     * The background button, help icon and keypad digit are 60-pixel squares in one row at y 640,
     * at x 500, 560 and 620. Each dark frame copies its light rectangle.
     */
    public static final SpriteFrame darkBackgroundButton = new SpriteFrame(
        500,
        640,
        60,
        60,
        R.drawable.ssheet_test_dark
    );

    /**
     * Backing behind the "?" help glyph of the difficulty panel.
     */
    public static final SpriteFrame lightHelpIcon = new SpriteFrame(
        560,
        640,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame darkHelpIcon = new SpriteFrame(
        560,
        640,
        60,
        60,
        R.drawable.ssheet_test_dark
    );

    /**
     * Keys of the numbered-deal keypad: a digit key, the confirm key (top right) and the clear
     * key (bottom right).
     */
    public static final SpriteFrame keypadDigit = new SpriteFrame(
        620,
        640,
        60,
        60,
        R.drawable.ssheet_test
    );

    /**
     * Both keypad frames are 60-pixel squares at y 280. This one covers x 900..960 and the other
     * covers 960..1020.
     */
    public static final SpriteFrame keypadTopRight = new SpriteFrame(
        900,
        280,
        60,
        60,
        R.drawable.ssheet_test
    );

    public static final SpriteFrame keypadBottomRight = new SpriteFrame(
        960,
        280,
        60,
        60,
        R.drawable.ssheet_test
    );

    /**
     * Glow drawn over a card as it lands on a foundation.
     */
    public static final SpriteFrame sparkle = new SpriteFrame(
        900,
        340,
        100,
        100,
        R.drawable.ssheet_test
    );

    /**
     * Gets the frame used to display a pile.
     */
    public static SpriteFrame getPileSprite(int needKind) {
        // The dark and light switches map the same kinds to matching frames, so only the sheet
        // changes with the theme.
        if (Config.darkTheme) {     // if switched to dark theme
            switch (needKind) {
                case 0:     // react to zero index
                    // A zero kind raises a NullPointerException through throw null in either
                    // theme.
                    throw null;
                // Kind 1 gets the mirrored large pile and kind 5 the unmirrored one.
                case 1:
                    return pileDarkLargeFlipped;
                case 5:
                    return pileDarkLarge;
                // Kinds 6 and 7 share the corner frame, and any other nonzero kind (2, 3, 4, 8, or
                // a negative value) gets the narrow strip, so this method never returns null.
                case 6:
                case 7:
                    return pileCornerDark;
                default:
                    return pileDarkNarrow;
            }
        }

        // Reached only when darkTheme is false, because every dark branch above returns or throws.
        switch (needKind) {
            case 0:         // react to zero index
                throw null;
            case 1:
                return pileLightLargeFlipped;
            case 5:
                return pileLightLarge;
            case 6:
            case 7:
                return pileCornerLight;
            default:
                return pileLightNarrow;
        }
    }

    /**
     * Gets the frame used to display a card.
     */
    public static SpriteFrame getCardSprite(int needCard) {
        // Any deck other than 1 turns on the per-card tiles. The unbraced if guards only the
        // switch, so cards without a case, and every card when the deck is 1, fall through to the
        // suit icon.
        boolean asTilePrimitive = (Difficulty.deck != 1);

        // some cards have their own sprite unless the card style is 1
        if (asTilePrimitive)
        switch (needCard) {
            // The cases are 10, 11 and 12 plus multiples of 13, which are the last three cards of
            // each block of 13. For example, 12 gives tileColumnD and 51 gives tileColumnA.
            case 12:
                return tileColumnD;
            case 25:
                return tileColumnG;
            case 38:
                return tileBottomThree;
            case 51:
                return tileColumnA;
            case 11:
                return tileColumnC;
            case 24:
                return tileColumnF;
            case 37:
                return tileBottomTwo;
            case 50:
                return tileRightColumn;
            case 10:
                return tileColumnB;
            case 23:
                return tileColumnE;
            case 36:
                return tileBottomOne;
            case 49:
                return tileBottomFour;
        }

        // needCard / 13 uses Java's truncating division to pick a suit. For example, 27 / 13 = 2
        // gives suitIconSmallTwo, 52 / 13 = 4 falls to the fourth icon through getSuitSprite's
        // default, and -5 / 13 = 0 gives suitIconSmallZero.
        return getSuitSprite(needCard / 13);
    }
}
