/*
 * A framed options row with a label or icon and an on/off toggle, where the type number from 1 to
 * 7 picks the Difficulty setting that seeds `on`, the text and the frame width. The constructor
 * sizes the nine frame Tiles and the toggle images, then calls computeLayout for the start
 * position, then fills the per-type fields. Each draw lays out every child from posX/posY, then
 * paints the frame, toggle, title icon, label and extra icon in that order. isOpen and isTouched
 * test against the child positions left by the last draw. refresh swaps light and dark textures,
 * and setTint recolors the frame and the text.
 */
package app.gpg;

import android.text.TextUtils;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.CardSprites.SpriteFrame;
import com.lantafen.freecell.solitaire.R;

import app.view.Tile;
import app.view.Sprite;
import config.Config;
import state.Difficulty;
import util.LayoutHelper;
import render.TextRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A three-by-three frame of Tiles around a label with an on/off toggle. The corners are
 * panelHeight/2 squares, and the top and bottom edges stretch to a width set per type. The middle
 * row has zero height, so the frame is about panelHeight tall, for example 40 + 40 = 80 for a
 * panelHeight of 81.
 */
public final class OptionsMenu extends Sprite implements Panel {
    public String label;
    public Tile titleIcon, extraIcon;
    public Tile activeToggle, onButton, offButton;
    public Tile cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight, body;
    /**
     * Slot order matters because applyTheme sets textures by index. Indexes 0, 2, 4 and 6 must
     * stay the corner Tiles; the odd slots and slot 8 are the plain ones.
     */
    public Tile[] frame = new Tile[9];
    public Tile[] sides = new Tile[2];
    public Tile[] borders = new Tile[2];
    public boolean on = false;
    public int optionType, textY;
    public int textColor = CardSprites.colorWhite;
    public OptionsMenu(int optionType) {
        // The panel's own texture is the same fill as the plain frame slots, and refresh switches
        // both together.
        super(CardSprites.lightPanelFill);
        //region Initialize
        onButton = new Tile(CardSprites.wideSymbolOne);
        offButton = new Tile(CardSprites.wideSymbolTwo);
        this.optionType = optionType;
        frame[0] = cornerTopLeft = new Tile(CardSprites.lightCornerTopLeft);
        frame[1] = borders[0] = new Tile(CardSprites.lightPanelFill);
        frame[2] = cornerTopRight = new Tile(CardSprites.lightCornerTopRight);
        frame[3] = sides[0] = new Tile(CardSprites.lightPanelFill);
        frame[4] = cornerBottomRight = new Tile(CardSprites.lightCornerBottomRight);
        frame[5] = borders[1] = new Tile(CardSprites.lightPanelFill);
        frame[6] = cornerBottomLeft = new Tile(CardSprites.lightCornerBottomLeft);
        frame[7] = sides[1] = new Tile(CardSprites.lightPanelFill);
        frame[8] = body = new Tile(CardSprites.lightPanelFill);
        // Only a starting value; draw picks onButton or offButton from `on` each frame.
        activeToggle = onButton;
        titleIcon = new Tile(CardSprites.smallSymbolOne);
        //endregion
        int cornerSize = Config.panelHeight / 2;
        cornerTopLeft.height = cornerSize;
        cornerTopRight.height = cornerSize;
        borders[1].height = cornerSize;
        borders[0].height = cornerSize;
        cornerBottomLeft.height = cornerSize;
        cornerBottomRight.height = cornerSize;
        cornerTopLeft.width = cornerSize;
        cornerTopRight.width = cornerSize;
        cornerBottomLeft.width = cornerSize;
        cornerBottomRight.width = cornerSize;
        body.height = 0;
        sides[0].height = 0;
        sides[1].height = 0;
        sides[0].width = cornerSize;
        sides[1].width = cornerSize;

        // Sizes scale with Config.scale; at scale 20 the title icon is 60 square and each toggle
        // image 80 by 40.
        titleIcon.width = titleIcon.height = (int) (3 * Config.scale);
        offButton.width = onButton.width = (int) (4 * Config.scale);
        offButton.height = onButton.height = (int) (2 * Config.scale);

        // Must come after optionType is assigned, because computeLayout chooses its case from
        // optionType.
        computeLayout();
        // An edge width w makes the total width panelHeight + w. With w = cardGap + 4*cardWidth -
        // panelHeight, the frame spans four cards and one gap; types 3 and 4 span two card widths.
        // Any other type leaves label null and on false, and draw skips a null label.
        switch (optionType) {
            case 1:
                this.on = Difficulty.jumboCards;
                this.label = App.instance.getResources().getString(R.string.bttn_jumbo_cards);
                // With cardWidth 150, cardGap 20 and panelHeight 81, the edge width is 620 - 81 =
                // 539, and the frame is 40 + 539 + 40 = 619 wide, one short of 620 because
                // cornerSize rounds down.
                body.width = borders[1].width = borders[0].width = (Config.cardGap + (Config.cardWidth * 4)) - Config.panelHeight;
                break;
            case 2:
                this.on = Difficulty.shadowCards;
                this.label = App.instance.getResources().getString(R.string.bttn_shadow_cards);
                body.width = borders[1].width = borders[0].width = (Config.cardGap + (Config.cardWidth * 4)) - Config.panelHeight;
                break;
            case 3:
                this.on = Difficulty.musicOn;
                // Types 3 and 4 show an icon instead of text; their empty label is skipped in
                // draw.
                this.extraIcon = new Tile(CardSprites.buttonRowLightSeven);
                this.label = "";
                body.width = borders[1].width = borders[0].width = (Config.cardWidth * 2) - Config.panelHeight;
                this.extraIcon.width = (int) (0.6f * ((float) Config.cardWidth));
                this.extraIcon.height = (int) (0.6f * ((float) Config.cardWidth));
                break;
            case 4:
                this.on = Difficulty.soundOn;
                this.extraIcon = new Tile(CardSprites.buttonRowLightEight);
                this.label = "";
                body.width = borders[1].width = borders[0].width = (Config.cardWidth * 2) - Config.panelHeight;
                this.extraIcon.width = (int) (0.6f * ((float) Config.cardWidth));
                this.extraIcon.height = (int) (0.6f * ((float) Config.cardWidth));
                break;
            case 5:
                this.on = Difficulty.showTimer;
                this.label = App.instance.getResources().getString(R.string.bttn_show_timer);
                body.width = borders[1].width = borders[0].width = (Config.cardGap + (Config.cardWidth * 4)) - Config.panelHeight;
                break;
            case 6:
                // On means deck index 0 is selected; any other deck shows the toggle as off.
                this.on = Difficulty.deck == 0;
                this.label = App.instance.getResources().getString(R.string.bttn_card_faces);
                body.width = borders[1].width = borders[0].width = (Config.cardGap + (Config.cardWidth * 4)) - Config.panelHeight;
                break;
            case 7:
                this.on = Difficulty.blizzardOn;
                this.label = App.instance.getResources().getString(R.string.bttn_snow_control);
                body.width = borders[1].width = borders[0].width = (Config.cardGap + (Config.cardWidth * 4)) - Config.panelHeight;
                break;
            default:
        }
        holdPosition();
    }

    @Override
    public final void setTint(int tint) {
        this.tint = tint;
        // Only the nine frame Tiles and the text take the tint; activeToggle, titleIcon and
        // extraIcon keep their own.
        for (Tile b : frame) b.tint = tint;
        textColor = tint;
    }

    /**
     * Every child position is recomputed from posX/posY on each frame, so moving the menu only
     * needs posX/posY. isOpen and isTouched read the positions set by the last draw.
     */
    @Override
    public final void draw(GL10 gl, TextRenderer renderer) {
        super.draw(gl, renderer);
        // l1/l2 are the left edges of the first and middle columns, t1/t2 the tops of the first
        // and middle rows.
        int l1 = posX, l2 = l1 + cornerTopLeft.width, t1 = posY, t2 = t1 + cornerTopLeft.height, textX = l2;
        cornerTopLeft.posX = sides[1].posX = cornerBottomLeft.posX = l1;
        borders[0].posY = cornerTopRight.posY = cornerTopLeft.posY = t1;
        body.posX = borders[1].posX = borders[0].posX = l2;
        body.posY = sides[1].posY = sides[0].posY = t2;
        // The right column starts where the stretched middle column ends.
        cornerBottomRight.posX = sides[0].posX = cornerTopRight.posX = textX + borders[0].width;
        // With body height 0 the bottom row sits directly under the top row.
        cornerBottomRight.posY = borders[1].posY = cornerBottomLeft.posY = borders[0].posY + borders[0].height + body.height;
        // 45% of both corner heights: 40 + 40 = 80 gives a text baseline 36 below posY.
        textY = (int) (0.45f * (float) (cornerTopLeft.height + cornerBottomLeft.height));
        if (on) {
            activeToggle = onButton;
            // The toggle is right-aligned inside the right corner with a 2*scale inset; with a
            // right edge R at scale 20, posX = R - 80 - 40.
            onButton.posX = (int) (((float) (cornerTopRight.posX + cornerTopRight.width - onButton.width)) - (2 * Config.scale));
            // Body height is 0, so this centers the toggle on the seam between rows: an image 40
            // tall starts 20 above body.posY.
            onButton.posY = (body.posY + ((body.height - onButton.height) / 2));
            // The title icon is centered in the toggle's right-hand square when on and in its
            // left-hand square when off; for an 80 by 40 toggle and a 60 icon, its center is
            // toggle right - 20 or toggle left + 20.
            titleIcon.posX = (onButton.posX + onButton.width) - ((titleIcon.width + onButton.height) / 2);
        } else {
            activeToggle = offButton;
            offButton.posX = (int) (((float) (cornerTopRight.posX + cornerTopRight.width - offButton.width)) - (2 * Config.scale));
            offButton.posY = (body.posY + ((body.height - offButton.height) / 2));
            titleIcon.posX = offButton.posX + ((offButton.height - titleIcon.width) / 2);
        }
        titleIcon.posY = (body.posY + ((body.height - titleIcon.height) / 2));
        // Frame first, so the toggle, title icon, label and extra icon paint on top of it.
        for (Tile b : frame) {
            b.draw(gl, renderer);
        }
        activeToggle.draw(gl, renderer);
        titleIcon.draw(gl, renderer);
        if (!TextUtils.isEmpty(label)) {
            // Text starts 2*scale right of the panel's left edge, on the textY baseline.
            renderer.drawText(label, (int) (((float) this.posX) + (2 * Config.scale)), this.posY + textY, 1.2f, textColor, false);
        }
        if (extraIcon != null) {
            // Offsets are 30% and 10% of panelHeight from the top-left corner: 24 and 8 for 81.
            extraIcon.posX = cornerTopLeft.posX + ((int) (Config.panelHeight * 0.3f));
            extraIcon.posY = cornerTopLeft.posY + ((int) (Config.panelHeight * 0.1f));
            extraIcon.draw(gl, renderer);
        }
    }

    /**
     * The edges come from the corner Tiles placed in draw; touching a screen edge still counts as
     * visible.
     */
    public final boolean isOpen() {
        return this.cornerTopLeft.posX <= Config.screenWidth && this.cornerTopRight.posX + this.cornerTopRight.width >= 0 && this.cornerTopLeft.posY <= Config.screenHeight && this.cornerBottomRight.posY + this.cornerBottomRight.height >= 0;
    }

    public final boolean isTouched(float x, float y) {
        // Spans the whole frame, toggle included, with strict edges, so a point exactly on the
        // border misses.
        return this.cornerTopLeft.posX < x && this.cornerTopRight.posX + this.cornerTopRight.width > x && this.cornerTopLeft.posY < y && this.cornerBottomRight.posY + this.cornerBottomRight.height > y;
    }

    public final void computeLayout() {
        // Rows step up by panelHeight + cardGap from one cardWidth above stackBottom; the cases differ
        // only in how many rows up they sit (one to five).
        int stackBottom = Config.contentHeight - (Config.margin * 2);
        switch (LayoutHelper.modeIndex(this.optionType)) {
            case 0:
            case 6:
                // Equal to the centered x minus one full screen width; the int division of
                // screenWidth happens before the float math.
                posX = (int) ((-Config.screenWidth / 2) - (((float) ((4 * Config.cardWidth) + Config.cardGap)) / 2.0f));
                posY = stackBottom - Config.cardWidth - (4 * Config.panelHeight) - (Config.cardGap * 3);
                return;
            case 1:
                posX = (int) ((-Config.screenWidth / 2) - (((float) ((4 * Config.cardWidth) + Config.cardGap)) / 2.0f));
                posY = stackBottom - Config.cardWidth - (3 * Config.panelHeight) - (Config.cardGap * 2);
                return;
            case 2:
                posX = (int) ((-Config.screenWidth / 2) - (((float) ((4 * Config.cardWidth) + Config.cardGap)) / 2.0f));
                posY = stackBottom - Config.cardWidth - (5 * Config.panelHeight) - (Config.cardGap * 4);
                return;
            case 3:
                // This case puts the left edge cardGap/2 right of the screen's center, also
                // shifted one screen width left.
                posX = (int) ((((float) Config.cardGap) / 2.0f) + (-Config.screenWidth / 2));
                posY = stackBottom - Config.cardWidth - (5 * Config.panelHeight) - (Config.cardGap * 4);
                return;
            case 4:
                posX = (int) ((-Config.screenWidth / 2) - (((float) ((4 * Config.cardWidth) + Config.cardGap)) / 2.0f));
                posY = stackBottom - Config.cardWidth - Config.panelHeight;
                return;
            case 5:
                posX = (int) ((-Config.screenWidth / 2) - (((float) ((4 * Config.cardWidth) + Config.cardGap)) / 2.0f));
                posY = stackBottom - Config.cardWidth - (2 * Config.panelHeight) - Config.cardGap;
                return;
            // An index outside 0 to 6 leaves posX/posY unchanged.
            default:
        }
    }

    /**
     * Sets the panel texture, offButton and all nine frame slots from Config.darkTheme; onButton,
     * titleIcon and extraIcon keep the textures they were built with.
     */
    public final void refresh() {
        SpriteFrame sprite;
        if (Config.darkTheme) {
            sprite = CardSprites.darkPanelFill;
            texture = sprite;
            offButton.texture = CardSprites.wideSymbolDarkTwo;
            frame[0].texture = CardSprites.darkCornerTopLeft;
            frame[1].texture = sprite;
            frame[2].texture = CardSprites.darkCornerTopRight;
            frame[3].texture = sprite;
            frame[4].texture = CardSprites.darkCornerBottomRight;
            frame[5].texture = sprite;
            frame[6].texture = CardSprites.darkCornerBottomLeft;
            frame[7].texture = sprite;
            frame[8].texture = sprite;
            // Returning here keeps the light branch from overwriting the dark textures.
            return;
        }
        sprite = CardSprites.lightPanelFill;
        texture = sprite;
        offButton.texture = CardSprites.wideSymbolTwo;
        frame[0].texture = CardSprites.lightCornerTopLeft;
        frame[1].texture = sprite;
        frame[2].texture = CardSprites.lightCornerTopRight;
        frame[3].texture = sprite;
        frame[4].texture = CardSprites.lightCornerBottomRight;
        frame[5].texture = sprite;
        frame[6].texture = CardSprites.lightCornerBottomLeft;
        frame[7].texture = sprite;
        frame[8].texture = sprite;
    }
}
