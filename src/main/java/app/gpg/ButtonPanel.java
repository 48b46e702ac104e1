package app.gpg;

import android.text.TextUtils;

import config.Config;
import state.Difficulty;
import render.TextRenderer;
import util.LayoutHelper;
import app.view.Tile;
import app.view.Sprite;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import javax.microedition.khronos.opengles.GL10;

/**
 * A nine-piece frame: four half-card corners, top and bottom edges (dealButtons), left and right
 * edges (stepButtons) and a centre (playSlot), drawn as one panel with a caption.
 */
public final class ButtonPanel extends Sprite implements Panel {

    public Tile[] buttons = new Tile[9];

    public Tile firstSlot, secondSlot, thirdSlot, fourthSlot;
    public Tile iconA, iconB, levelButton;
    public Tile[] digitButtons;

    public Tile[] stepButtons = new Tile[2];
    public Tile[] dealButtons = new Tile[2];
    public Tile playSlot;

    public int selectedIndex;
    public int enteredSeed;

    public int textOffsetX;
    public int textOffsetY;
    public int textColor;
    public String caption;
    public String[] numberLabels;

    public int type;
    public int slideFrames;
    public boolean keypadOpen;

    public ButtonPanel(int mode) {
        super(CardSprites.lightPanelFill);
        this.type = mode;

        this.textColor = CardSprites.colorWhite;
        // -1 highlights no key, since no key index matches it.
        this.selectedIndex = this.enteredSeed = -1;
        this.slideFrames = 0;
        this.keypadOpen = false;

        /* border */
        if (mode == 4) {
            buttons[0] = firstSlot  = new Tile(CardSprites.lightBorderTopLeft);
            buttons[1] = dealButtons[0] = new Tile(CardSprites.lightBorderTop);
            buttons[2] = secondSlot = new Tile(CardSprites.lightBorderTopRight);
            buttons[3] = stepButtons[0] = new Tile(CardSprites.lightBorderRight);
            buttons[4] = fourthSlot = new Tile(CardSprites.lightBorderBottomRight);
            buttons[5] = dealButtons[1] = new Tile(CardSprites.lightBorderBottom);
            buttons[6] = thirdSlot  = new Tile(CardSprites.lightBorderBottomLeft);
            buttons[7] = stepButtons[1] = new Tile(CardSprites.lightBorderLeft);
        } else {
            buttons[0] = firstSlot  = new Tile(CardSprites.lightCornerTopLeft);
            buttons[1] = dealButtons[0] = new Tile(CardSprites.lightPanelFill);
            buttons[2] = secondSlot = new Tile(CardSprites.lightCornerTopRight);
            buttons[3] = stepButtons[0] = new Tile(CardSprites.lightPanelFill);
            buttons[4] = fourthSlot = new Tile(CardSprites.lightCornerBottomRight);
            buttons[5] = dealButtons[1] = new Tile(CardSprites.lightPanelFill);
            buttons[6] = thirdSlot  = new Tile(CardSprites.lightCornerBottomLeft);
            buttons[7] = stepButtons[1] = new Tile(CardSprites.lightPanelFill);
        }

        /* middle */
        buttons[8] = playSlot = new Tile(CardSprites.lightPanelFill);


        /* sizes */
        fourthSlot.height =
        thirdSlot.height =
        secondSlot.height =
        firstSlot.height = Config.cellGap / 2;

        fourthSlot.width =
        thirdSlot.width =
        secondSlot.width =
        firstSlot.width = Config.cellGap / 2;

        dealButtons[1].height =
        dealButtons[0].height = Config.cellGap / 2;


        // The middle row and side edges start at height 0 and grow only during a slide.
        playSlot.height = 0;

        stepButtons[1].height =
        stepButtons[0].height = 0;

        stepButtons[0].width = Config.cellGap / 2;
        stepButtons[1].width = Config.cellGap / 2;

        /* layout slots */
        layout();

        switch (mode) {
            case 1:
                // The middle column is four slots plus one gap minus the two half-card corners, so
                // the whole frame spans slotWidth * 4 + slotGap. With slotWidth 100, slotGap 20
                // and cardSize 80 it is 420 - 80 = 340. Modes outside 1 to 4 leave these widths at
                // 0.
                playSlot.width =
                dealButtons[1].width =
                dealButtons[0].width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;
                // levelButton must exist before loadLevelCaption(), which writes its texture.
                levelButton = new Tile(CardSprites.controlIconLowerTwo);
                loadLevelCaption();
                levelButton.width = levelButton.height = (int) (Config.cellGap * 0.7f);
                iconA = new Tile(CardSprites.controlIconUpper);
                iconA.width = iconA.height = Config.cellGap / 2;
                iconB = new Tile(CardSprites.lightHelpIcon);
                iconB.width = iconB.height = (int) (Config.cellGap * 0.75f);
                break;
            case 2:
                playSlot.width =
                dealButtons[1].width =
                dealButtons[0].width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;
                caption = App.instance.getResources().getString(R.string.bttn_replay);
                break;
            case 3:
                digitButtons = new Tile[] {
                        new Tile(CardSprites.keypadDigit), new Tile(CardSprites.keypadDigit),
                        new Tile(CardSprites.keypadDigit), new Tile(CardSprites.keypadDigit),
                        new Tile(CardSprites.keypadDigit), new Tile(CardSprites.keypadDigit),
                        new Tile(CardSprites.keypadDigit), new Tile(CardSprites.keypadDigit),
                        new Tile(CardSprites.keypadDigit), new Tile(CardSprites.keypadDigit),
                        new Tile(CardSprites.keypadTopRight),
                        new Tile(CardSprites.keypadBottomRight)};
                for (int i = 0; i < 12; i++) {
                    // Keypad keys stay zero-sized until draw() sizes them in mode 3 with
                    // keypadOpen set.
                    digitButtons[i].height = 0;
                    digitButtons[i].width = 0;
                }
                numberLabels = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                playSlot.width =
                dealButtons[1].width =
                dealButtons[0].width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;
                caption = App.instance.getResources().getString(R.string.bttn_numbered_deal);
                break;
            case 4:
                playSlot.width =
                dealButtons[1].width =
                dealButtons[0].width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;
                caption = App.instance.getResources().getString(R.string.bttn_random_deal);
                break;
        }

        // Called last, once layout() has set posX and posY.
        super.updateBounds();
    }

    @Override
    public final void draw(GL10 gl, TextRenderer formatter) {
        super.draw(gl, formatter);

        if (slideFrames > 0) {
            // Moving the panel up by slideStep while the middle row grows by the same amount keeps
            // the bottom row fixed. Its y is posY plus the top height plus the middle height, so
            // the frame opens upward from its bottom edge.
            targetY = posY = posY - Config.slideStep;
            // the middle grows while the panel slides up
            stepButtons[0].height =
            stepButtons[1].height =
            playSlot.height = playSlot.height + Config.slideStep;
            --slideFrames;
        }

        firstSlot.posX = thirdSlot.posX
        = stepButtons[1].posX = posX;

        dealButtons[1].posX = playSlot.posX = dealButtons[0].posX
        = posX + firstSlot.width;

        secondSlot.posY = dealButtons[0].posY
        = firstSlot.posY = posY;

        stepButtons[0].posY = stepButtons[1].posY = playSlot.posY
        = posY + firstSlot.height;

        thirdSlot.posY = dealButtons[1].posY = fourthSlot.posY
        = dealButtons[0].posY + dealButtons[0].height + playSlot.height;

        fourthSlot.posX = stepButtons[0].posX  = secondSlot.posX
        = dealButtons[0].posX + dealButtons[0].width;

        textOffsetX = (int) ((firstSlot.width + playSlot.width + secondSlot.width) * .5f);
        // Taken from the corners only, so the caption keeps a fixed distance below the top edge
        // while the middle row grows. With cardSize 80 it sits 36 below posY.
        textOffsetY = (int) (((firstSlot.height + thirdSlot.height) * .45f ));

        for (Tile btn : buttons)
            btn.draw(gl, formatter);
        if (!TextUtils.isEmpty(caption))
            formatter.drawText(caption, posX + textOffsetX, posY + textOffsetY, 1.2f, textColor, true);

        if (type == 1) {
            // Level
            levelButton.posX =  posX + Config.cellGap / 6;
            levelButton.posY = posY + Config.cellGap / 8;
            levelButton.draw(gl, formatter);
            // iconB starts cardSize / 8 past the panel's right edge, since both corners are
            // cardSize / 2 wide. This is why isTouched also accepts iconA in mode 1.
            iconB.posX = posX + secondSlot.width + dealButtons[0].width + secondSlot.width + Config.cellGap / 8;
            iconB.posY = posY + Config.cellGap / 8;
            // Offsetting iconA by a quarter of its size centres it on iconB: both centres lie
            // 0.375 * cardSize from iconB's corner.
            iconA.posX = iconB.posX + iconA.width / 4;
            iconA.posY = iconB.posY + iconA.height / 4;
            iconB.draw(gl, formatter);
            iconA.draw(gl, formatter);
        }

        if (type == 3 && keypadOpen) {
            for (int i=0; i<12; ++i) {
                final float m = Config.spacing * 3;
                digitButtons[i].width = digitButtons[i].height = (int) m;
                if (i < 10) {
                    // Digits fill two rows of five with a pitch of m + spacing, four spacings.
                    // With spacing 10, digit 7 is at column 2, row 1: x = posX + 10 + 40 * 2 =
                    // posX + 90, y = posY + 0.95 * cardSize + 40.
                    digitButtons[i].posX = (int) (posX + Config.spacing + (Config.spacing + m) * (i % 5));
                    digitButtons[i].posY = (int) (posY + Config.cellGap * .95f + (Config.spacing + m) * (i / 5));

                    // The index is 10 - slideFrames, so slideFrames must stay at or below 10 and
                    // Config.tints needs at least 11 entries; Config.numberColors needs the same.
                    // Text scale runs from about 0.11 at slideFrames 10 to 11 * 0.10909092 ≈ 1.2
                    // at 0, matching the caption scale.
                    digitButtons[i].tint = i == selectedIndex ? CardSprites.colorSemiWhite:Config.tints[11 - slideFrames - 1];
                    digitButtons[i].draw(gl, formatter);
                    formatter.drawText(numberLabels[i], digitButtons[i].posX + digitButtons[i].width / 2,
                                        (int) (digitButtons[i].posY + digitButtons[i].height * 0.4f),
                                        (11 - slideFrames) * 0.10909092f,
                                        i == selectedIndex ? textColor : Config.numberColors[11 - slideFrames - 1],
                                        true);
                } else {
                    // Keys 10 and 11 take a sixth column; i / 11 puts key 10 in the top row and
                    // key 11 in the bottom row.
                    digitButtons[i].posX = (int) (posX + Config.spacing + (Config.spacing + m) * 5);
                    digitButtons[i].posY = (int) (posY + Config.cellGap * .95f + (Config.spacing + m) * (i / 11));

                    digitButtons[i].tint = i == selectedIndex ? CardSprites.colorSemiWhite:Config.tints[11 - slideFrames - 1];
                    digitButtons[i].draw(gl, formatter);
                }
            }
        }
    }

    @Override
    public final void setTint(int tint) {
        // Only the nine frame piles and the caption colour follow the tint; keypad keys and mode-1
        // icons keep their own.
        this.tint = tint;
        for (Tile btn : buttons)
            btn.tint = tint;
        this.textColor = tint;
    }

    public final void loadLevelCaption() {
        if (type == 1) {
            // Levels other than 0 to 2 leave caption and texture unchanged. In mode 1 levelButton
            // must already be set.
            switch (Difficulty.difficulty) {
                case 0:
                    caption = App.instance.getString(R.string.level_easy);
                    levelButton.texture = CardSprites.controlIconLowerOne;
                    break;
                case 1:
                    caption = App.instance.getString(R.string.level_medium);
                    levelButton.texture = CardSprites.controlIconLowerTwo;
                    break;
                case 2:
                    caption = App.instance.getString(R.string.level_hard);
                    levelButton.texture = CardSprites.controlIconLowerThree;
                    break;
            }
        }
    }

    public final boolean isOpen() {
        return (firstSlot.posX <= Config.screenWidth && secondSlot.posX + secondSlot.width >= 0
                && firstSlot.posY <= Config.screenHeight && fourthSlot.posY + fourthSlot.height >= 0);
    }

    public final boolean isTouched(float x, float y) {
        // Edges are exclusive here, whereas isOpen includes them.
        if (type == 1)
            return firstSlot.posX < x && secondSlot.posX + secondSlot.width > x
                    && firstSlot.posY < y && fourthSlot.posY + fourthSlot.height > y
                    || iconA.containsWithMargin(x, y, Config.cellGap / 4);
        return firstSlot.posX < x && secondSlot.posX + secondSlot.width > x
                    && firstSlot.posY < y && fourthSlot.posY + fourthSlot.height > y;
    }

    public final void layout() {
        switch(LayoutHelper.modeIndex(type)) {
            case 0:
                // The panel starts left of the screen. Its right edge lands at -screenWidth / 2
                // plus half the frame width, which is below 0 whenever the frame is narrower than
                // the screen.
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                // Each layout kind lifts the panel by whole card rows: kind 0 by one card, kind 1
                // by two cards and a gap, kind 3 by three and two gaps, kind 2 by four and three
                // gaps.
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap;
                break;
            case 1:
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 2 - Config.cardGap;
                break;
            case 2:
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 4 - (Config.cardGap * 3);
                break;
            case 3:
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 3 - Config.cardGap * 2;
                break;
        }
    }
}
