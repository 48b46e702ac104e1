/*
 * Builds and draws a menu panel out of nine tiles plus a caption, in one of four modes chosen by
 * the constructor argument. Mode 1 adds a level button and two icons and takes its caption from
 * Difficulty, modes 2 and 4 show a fixed caption from resources, and mode 3 adds a twelve-key
 * keypad. The constructor sizes the tiles and calls layout() to set posX and posY. Each draw()
 * call runs one step of any pending slide, places every tile again from posX and posY, then draws
 * the frame, the caption and the extras for the mode. isOpen and isTouched read the corner tiles
 * where draw last put them.
 */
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
 * A nine-piece frame: four half-card corners, top and bottom edges (borders), left and right
 * edges (sides) and a centre (body), drawn as one panel with a caption.
 */
public final class ButtonPanel extends Sprite implements Panel {

    /**
     * Clockwise from the top-left: 0 top-left corner, 1 top edge, 2 top-right corner, 3 right
     * side, 4 bottom-right corner, 5 bottom edge, 6 bottom-left corner, 7 left side, 8 body;
     * draw() paints them in this order, so the body comes last.
     */
    public Tile[] frame = new Tile[9];

    public Tile cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight;
    /**
     * Only mode 1 creates iconA, iconB and levelButton, and only mode 3 creates digitButtons; in
     * every other mode they stay null.
     */
    public Tile iconA, iconB, levelButton;
    public Tile[] digitButtons;

    /**
     * Index 0 is the right side and index 1 the left side; draw() places them that way.
     */
    public Tile[] sides = new Tile[2];
    public Tile[] borders = new Tile[2];
    public Tile body;

    /**
     * -1 matches no key index, so no keypad key is highlighted until this is set.
     */
    public int selectedIndex;
    public int enteredSeed;

    public int textOffsetX;
    public int textOffsetY;
    public int textColor;
    public String caption;
    public String[] numberLabels;

    public int type;
    /**
     * Remaining frames of the upward slide; each draw() uses one, and while the keypad is open it
     * also picks the key tint and label colour, so it must stay between 0 and 10.
     */
    public int slideFrames;
    public boolean keypadOpen;

    /**
     * Mode 4 gets textured border edges, the other modes plain fill on the edges; the mode also
     * sets the middle widths, the caption and any extra tiles.
     */
    public ButtonPanel(int mode) {
        super(CardSprites.lightPanelFill);
        this.type = mode;

        this.textColor = CardSprites.colorWhite;
        this.selectedIndex = this.enteredSeed = -1;
        this.slideFrames = 0;
        this.keypadOpen = false;

        /* border */
        if (mode == 4) {
            // The frame array and the named fields point at the same Tile objects, so later size
            // and position changes through the names also apply to what draw() paints through the
            // array.
            frame[0] = cornerTopLeft  = new Tile(CardSprites.lightBorderTopLeft);
            frame[1] = borders[0] = new Tile(CardSprites.lightBorderTop);
            frame[2] = cornerTopRight = new Tile(CardSprites.lightBorderTopRight);
            frame[3] = sides[0] = new Tile(CardSprites.lightBorderRight);
            frame[4] = cornerBottomRight = new Tile(CardSprites.lightBorderBottomRight);
            frame[5] = borders[1] = new Tile(CardSprites.lightBorderBottom);
            frame[6] = cornerBottomLeft  = new Tile(CardSprites.lightBorderBottomLeft);
            frame[7] = sides[1] = new Tile(CardSprites.lightBorderLeft);
        } else {
            frame[0] = cornerTopLeft  = new Tile(CardSprites.lightCornerTopLeft);
            frame[1] = borders[0] = new Tile(CardSprites.lightPanelFill);
            frame[2] = cornerTopRight = new Tile(CardSprites.lightCornerTopRight);
            frame[3] = sides[0] = new Tile(CardSprites.lightPanelFill);
            frame[4] = cornerBottomRight = new Tile(CardSprites.lightCornerBottomRight);
            frame[5] = borders[1] = new Tile(CardSprites.lightPanelFill);
            frame[6] = cornerBottomLeft  = new Tile(CardSprites.lightCornerBottomLeft);
            frame[7] = sides[1] = new Tile(CardSprites.lightPanelFill);
        }

        /* middle */
        frame[8] = body = new Tile(CardSprites.lightPanelFill);


        /* sizes */
        cornerBottomRight.height =
        cornerBottomLeft.height =
        cornerTopRight.height =
        cornerTopLeft.height = Config.panelHeight / 2;

        cornerBottomRight.width =
        cornerBottomLeft.width =
        cornerTopRight.width =
        cornerTopLeft.width = Config.panelHeight / 2;

        // The top and bottom rows are each panelHeight / 2 tall, so with the middle row at height
        // 0 the whole panel is exactly panelHeight tall.
        borders[1].height =
        borders[0].height = Config.panelHeight / 2;


        // The body and the sides start flat; only the slide in draw() gives them height.
        body.height = 0;

        sides[1].height =
        sides[0].height = 0;

        sides[0].width = Config.panelHeight / 2;
        sides[1].width = Config.panelHeight / 2;

        /* layout slots */
        layout();

        switch (mode) {
            case 1:
                // The middle column is four slots plus one gap minus the two half-card corners, so
                // the whole frame spans cardWidth * 4 + cardGap. With cardWidth 100, cardGap 20
                // and panelHeight 80 it is 420 - 80 = 340. Modes outside 1 to 4 leave these widths at
                // 0.
                body.width =
                borders[1].width =
                borders[0].width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;
                // levelButton has to exist before loadLevelCaption runs, because that method
                // writes its texture. With panelHeight 80 the button is 56 square.
                levelButton = new Tile(CardSprites.controlIconLowerTwo);
                loadLevelCaption();
                levelButton.width = levelButton.height = (int) (Config.panelHeight * 0.7f);
                iconA = new Tile(CardSprites.controlIconUpper);
                iconA.width = iconA.height = Config.panelHeight / 2;
                iconB = new Tile(CardSprites.lightHelpIcon);
                iconB.width = iconB.height = (int) (Config.panelHeight * 0.75f);
                break;
            case 2:
                body.width =
                borders[1].width =
                borders[0].width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;
                caption = App.instance.getResources().getString(R.string.bttn_replay);
                break;
            case 3:
                // Ten digit keys, then two wider-textured keys at index 10 and 11 that draw() puts
                // in a sixth column.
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
                // Labels line up with key indices 0 to 9; keys 10 and 11 get no label.
                numberLabels = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                body.width =
                borders[1].width =
                borders[0].width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;
                caption = App.instance.getResources().getString(R.string.bttn_numbered_deal);
                break;
            case 4:
                body.width =
                borders[1].width =
                borders[0].width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;
                caption = App.instance.getResources().getString(R.string.bttn_random_deal);
                break;
        }

        super.holdPosition();
    }

    @Override
    public final void draw(GL10 gl, TextRenderer renderer) {
        super.draw(gl, renderer);

        // Moving the top up by slideStep while the middle grows by the same amount keeps the
        // bottom edge still. With posY 500, panelHeight 80 and body 0 the bottom row is at 540;
        // after one step of 10, posY is 490 and body 10, still 540.
        if (slideFrames > 0) {
            targetY = posY = posY - Config.slideStep;
            // the middle grows while the panel slides up
            sides[0].height =
            sides[1].height =
            body.height = body.height + Config.slideStep;
            --slideFrames;
        }

        // All positions are worked out again from posX and posY on every frame, so moving the
        // panel only needs posX or posY changed.
        cornerTopLeft.posX = cornerBottomLeft.posX
        = sides[1].posX = posX;

        borders[1].posX = body.posX = borders[0].posX
        = posX + cornerTopLeft.width;

        cornerTopRight.posY = borders[0].posY
        = cornerTopLeft.posY = posY;

        sides[0].posY = sides[1].posY = body.posY
        = posY + cornerTopLeft.height;

        // The bottom row sits under the top row and the grown middle, so it tracks body.height.
        cornerBottomLeft.posY = borders[1].posY = cornerBottomRight.posY
        = borders[0].posY + borders[0].height + body.height;

        // The right column starts where the top edge ends, so it moves with the middle width set
        // in the constructor.
        cornerBottomRight.posX = sides[0].posX  = cornerTopRight.posX
        = borders[0].posX + borders[0].width;

        textOffsetX = (int) ((cornerTopLeft.width + body.width + cornerTopRight.width) * .5f);
        // Taken from the corners only, so the caption keeps a fixed distance below the top edge
        // while the middle row grows. With panelHeight 80 it sits 36 below posY.
        textOffsetY = (int) (((cornerTopLeft.height + cornerBottomLeft.height) * .45f ));

        for (Tile btn : frame)
            btn.draw(gl, renderer);
        if (!TextUtils.isEmpty(caption))
            renderer.drawText(caption, posX + textOffsetX, posY + textOffsetY, 1.2f, textColor, true);

        if (type == 1) {
            // Level
            levelButton.posX =  posX + Config.panelHeight / 6;
            levelButton.posY = posY + Config.panelHeight / 8;
            levelButton.draw(gl, renderer);
            // iconB starts panelHeight / 8 past the panel's right edge, since both corners are
            // panelHeight / 2 wide. This is why isTouched also accepts iconA in mode 1.
            iconB.posX = posX + cornerTopRight.width + borders[0].width + cornerTopRight.width + Config.panelHeight / 8;
            iconB.posY = posY + Config.panelHeight / 8;
            // Offsetting iconA by a quarter of its size centres it on iconB: both centres lie
            // 0.375 * panelHeight from iconB's corner.
            iconA.posX = iconB.posX + iconA.width / 4;
            iconA.posY = iconB.posY + iconA.height / 4;
            iconB.draw(gl, renderer);
            iconA.draw(gl, renderer);
        }

        // Keys are sized and placed only while the keypad is open; before that they keep the zero
        // size from the constructor.
        if (type == 3 && keypadOpen) {
            for (int i=0; i<12; ++i) {
                // Key size is three spacings, so with spacing 10 each key is 30 square.
                final float m = Config.spacing * 3;
                digitButtons[i].width = digitButtons[i].height = (int) m;
                if (i < 10) {
                    // Digits fill two rows of five with a pitch of m + spacing, four spacings.
                    // With spacing 10, digit 7 is at column 2, row 1: x = posX + 10 + 40 * 2 =
                    // posX + 90, y = posY + 0.95 * panelHeight + 40.
                    digitButtons[i].posX = (int) (posX + Config.spacing + (Config.spacing + m) * (i % 5));
                    digitButtons[i].posY = (int) (posY + Config.panelHeight * .95f + (Config.spacing + m) * (i / 5));

                    // The index 10 - slideFrames reaches the last tint, 10, once the slide ends;
                    // the selected key uses colorSemiWhite instead.
                    digitButtons[i].tint = i == selectedIndex ? CardSprites.colorSemiWhite:Config.tints[11 - slideFrames - 1];
                    digitButtons[i].draw(gl, renderer);
                    // The label scale grows with the slide: 11 * 0.10909092 is about 1.2, the
                    // caption's scale, at slideFrames 0, and about 0.65 at slideFrames 5.
                    renderer.drawText(numberLabels[i], digitButtons[i].posX + digitButtons[i].width / 2,
                                        (int) (digitButtons[i].posY + digitButtons[i].height * 0.4f),
                                        (11 - slideFrames) * 0.10909092f,
                                        i == selectedIndex ? textColor : Config.numberColors[11 - slideFrames - 1],
                                        true);
                } else {
                    // Column 5 sits right after the five digit columns; i / 11 puts key 10 in row
                    // 0 and key 11 in row 1.
                    digitButtons[i].posX = (int) (posX + Config.spacing + (Config.spacing + m) * 5);
                    digitButtons[i].posY = (int) (posY + Config.panelHeight * .95f + (Config.spacing + m) * (i / 11));

                    digitButtons[i].tint = i == selectedIndex ? CardSprites.colorSemiWhite:Config.tints[11 - slideFrames - 1];
                    digitButtons[i].draw(gl, renderer);
                }
            }
        }
    }

    @Override
    public final void setTint(int tint) {
        // Only the nine frame tiles and the caption colour follow the tint; keypad keys and mode-1
        // icons keep their own.
        this.tint = tint;
        for (Tile btn : frame)
            btn.tint = tint;
        this.textColor = tint;
    }

    /**
     * Only mode 1 is touched, since only that mode has levelButton; a difficulty outside 0 to 2
     * leaves the caption and texture as they were.
     */
    public final void loadLevelCaption() {
        if (type == 1) {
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

    /**
     * True when any part of the panel's box meets the screen, edges included. With screenWidth
     * 1080, cardWidth 100 and cardGap 20, layout() puts posX at -750 and the right edge at -330,
     * so this gives false until posX moves right.
     */
    public final boolean isOpen() {
        return (cornerTopLeft.posX <= Config.screenWidth && cornerTopRight.posX + cornerTopRight.width >= 0
                && cornerTopLeft.posY <= Config.screenHeight && cornerBottomRight.posY + cornerBottomRight.height >= 0);
    }

    /**
     * Every mode hit-tests the outer rectangle of the frame; mode 1 also counts touches near
     * iconA, with a margin of panelHeight / 4.
     */
    public final boolean isTouched(float x, float y) {
        // Edges are exclusive here, whereas isOpen includes them.
        if (type == 1)
            return cornerTopLeft.posX < x && cornerTopRight.posX + cornerTopRight.width > x
                    && cornerTopLeft.posY < y && cornerBottomRight.posY + cornerBottomRight.height > y
                    || iconA.containsWithMargin(x, y, Config.panelHeight / 4);
        return cornerTopLeft.posX < x && cornerTopRight.posX + cornerTopRight.width > x
                    && cornerTopLeft.posY < y && cornerBottomRight.posY + cornerBottomRight.height > y;
    }

    /**
     * X is the same for every slot: the panel centre sits at -screenWidth / 2, one screen width
     * left of a centred panel. A slot index outside 0 to 3 leaves posX and posY as they were.
     */
    public final void layout() {
        switch(LayoutHelper.modeIndex(type)) {
            case 0:
                // The frame is cardWidth * 4 + cardGap wide, so half of it is subtracted to centre
                // it on -screenWidth / 2.
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                // Slot 0 is the lowest row; each later slot subtracts further whole steps of
                // panelHeight + cardGap.
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight;
                break;
            case 1:
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                // Slot 1 sits one panelHeight + cardGap step above slot 0.
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 2 - Config.cardGap;
                break;
            case 2:
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                // Slot 2 is the highest, three steps above slot 0; slot 3 below it is two steps
                // up.
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 4 - (Config.cardGap * 3);
                break;
            case 3:
                posX = (int) (-Config.screenWidth/2 - ((Config.cardWidth) * 4 + Config.cardGap) / 2f);
                posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 3 - Config.cardGap * 2;
                break;
        }
    }
}
