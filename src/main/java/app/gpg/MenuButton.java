/*
 * A square tappable button sprite whose size, place, icon and text are fixed at construction by a
 * type number from 1 to 7. Types 1 to 5 fill the five slots of a bottom row of cardWidth squares
 * centered in the content area. Types 6 and 7 are smaller buttonSize squares at the top margin.
 * draw paints the base sprite, then the icon at its stored offset, then the label when it has one.
 * setTint keeps the base, icon and text color in step, and draw relies on it to dim types 4 and 5
 * for one frame.
 */
package app.gpg;

import android.graphics.Color;
import android.text.TextUtils;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import app.view.Tile;
import app.view.Sprite;
import config.Config;
import render.TextRenderer;

import javax.microedition.khronos.opengles.GL10;

public final class MenuButton extends Sprite implements Panel {
    public Tile icon;
    public String label;
    public int color, iconOffsetX, iconOffsetY, labelX, labelY, buttonType;
    public MenuButton(int buttonType) {
        super(CardSprites.getPileSprite(buttonType));
        this.color = CardSprites.colorWhite;
        this.buttonType = buttonType;
        switch (buttonType) {
            case 1:
                this.width = Config.cardWidth;
                this.height = Config.cardWidth;
                // The row is five cardWidth squares plus four cardGap gaps wide, and half of the
                // leftover width is the left edge; with contentWidth 1000, cardWidth 150 and
                // cardGap 20 the row is 830 wide, so posX = marginLeft + 85, and each later type
                // adds one step of cardGap + cardWidth (170).
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((4 * Config.cardGap) + (5 * Config.cardWidth)))) / 2.0f);
                // The square's bottom edge sits margin above contentHeight.
                this.posY = (Config.contentHeight - Config.cardWidth) - Config.margin;
                this.icon = new Tile(CardSprites.buttonRowLightOne);
                // Icon and offsets scale with the button; for width 150 the icon is 69 square and
                // is drawn 54 right of and 13 below posX/posY.
                this.icon.height = (int) (0.46f * ((float) this.width));
                this.icon.width = (int) (0.46f * ((float) this.width));
                this.iconOffsetX = (int) (0.36f * ((float) this.width));
                this.iconOffsetY = (int) (0.09f * ((float) this.width));
                this.label = App.instance.getResources().getString(R.string.bttn_theme);
                // Types 1 and 5 shift the text anchor off center (55% and 45% of the width) where
                // the others use half; for 150 that is 82, and the baseline anchor is 117 down.
                this.labelX = (int) (((float) this.width) * 0.55f);
                this.labelY = (int) (((double) this.height) * 0.78d);
                break;
            case 2:
                this.width = Config.cardWidth;
                this.height = Config.cardWidth;
                // Here the int cast covers the step offset too, so rounding happens once on the
                // whole sum.
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((4 * Config.cardGap) + (5 * Config.cardWidth)))) / 2.0f + Config.cardGap + Config.cardWidth);
                this.posY = (Config.contentHeight - Config.cardWidth) - Config.margin;
                this.icon = new Tile(CardSprites.buttonRowLightTwo);
                this.icon.height = (int) (0.46f * ((float) this.width));
                this.icon.width = (int) (0.46f * ((float) this.width));
                this.iconOffsetX = (int) (0.27f * ((float) this.width));
                this.iconOffsetY = (int) (0.09f * ((float) this.width));
                this.labelX = (int) (((float) this.width) / 2.0f);
                this.labelY = (int) (((double) this.height) * 0.78d);
                this.label = App.instance.getResources().getString(R.string.bttn_settings);
                break;
            case 3:
                this.width = Config.cardWidth;
                this.height = Config.cardWidth;
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((4 * Config.cardGap) + (5 * Config.cardWidth)))) / 2.0f + ((Config.cardGap + Config.cardWidth) * 2));
                this.posY = (Config.contentHeight - Config.cardWidth) - Config.margin;
                this.icon = new Tile(CardSprites.buttonRowLightThree);
                this.icon.height = (int) (0.46f * ((float) this.width));
                this.icon.width = (int) (0.46f * ((float) this.width));
                this.iconOffsetX = (int) (0.27f * ((float) this.width));
                this.iconOffsetY = (int) (0.09f * ((float) this.width));
                this.labelX = (int) (((float) this.width) / 2.0f);
                this.labelY = (int) (((double) this.height) * 0.78d);
                this.label = App.instance.getResources().getString(R.string.bttn_play);
                break;
            case 4:
                this.width = Config.cardWidth;
                this.height = Config.cardWidth;
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((4 * Config.cardGap) + (5 * Config.cardWidth)))) / 2.0f + ((Config.cardGap + Config.cardWidth) * 3));
                this.posY = (Config.contentHeight - Config.cardWidth) - Config.margin;
                this.icon = new Tile(CardSprites.buttonRowLightFour);
                this.icon.height = (int) (0.46f * ((float) this.width));
                this.icon.width = (int) (0.46f * ((float) this.width));
                this.iconOffsetX = (int) (0.27f * ((float) this.width));
                this.iconOffsetY = (int) (0.09f * ((float) this.width));
                this.labelX = (int) (((float) this.width) / 2.0f);
                this.labelY = (int) (((double) this.height) * 0.78d);
                this.label = App.instance.getResources().getString(R.string.bttn_hint);
                break;
            case 5:
                this.width = Config.cardWidth;
                this.height = Config.cardWidth;
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((4 * Config.cardGap) + (5 * Config.cardWidth)))) / 2.0f + ((Config.cardGap + Config.cardWidth) * 4));
                this.posY = (Config.contentHeight - Config.cardWidth) - Config.margin;
                this.icon = new Tile(CardSprites.buttonRowLightFive);
                this.icon.height = (int) (0.46f * ((float) this.width));
                this.icon.width = (int) (0.46f * ((float) this.width));
                this.iconOffsetX = (int) (0.2f * ((float) this.width));
                this.iconOffsetY = (int) (0.09f * ((float) this.width));
                this.label = App.instance.getResources().getString(R.string.bttn_undo);
                this.labelX = (int) (((float) this.width) * 0.45f);
                this.labelY = (int) (((double) this.height) * 0.78d);
                break;
            case 6:
                this.width = Config.buttonSize;
                this.height = Config.buttonSize;
                // A row of six buttonSize buttons with five buttonGap gaps, centered the same way;
                // type 6 is slot 0 and type 7 is slot 5.
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((5 * Config.buttonGap) + (6 * Config.buttonSize)))) / 2.0f);
                this.posY = Config.margin;
                this.icon = new Tile(CardSprites.buttonTopRight);
                // A 60% icon with 20% offsets on both axes leaves equal 20% borders, so the icon
                // is centered in the top buttons.
                this.icon.height = (int) (0.6f * ((float) this.width));
                this.icon.width = (int) (0.6f * ((float) this.width));
                this.iconOffsetX = (int) (0.2f * ((float) this.width));
                this.iconOffsetY = (int) (0.2f * ((float) this.width));
                break;
            case 7:
                this.width = Config.buttonSize;
                this.height = Config.buttonSize;
                this.posX = Config.marginLeft + (int) (((float) (Config.contentWidth - ((5 * Config.buttonGap) + (6 * Config.buttonSize)))) / 2.0f + ((Config.buttonGap + Config.buttonSize) * 5));
                this.posY = Config.margin;
                this.icon = new Tile(CardSprites.buttonRowLightSix);
                this.icon.height = (int) (0.6f * ((float) this.width));
                this.icon.width = (int) (0.6f * ((float) this.width));
                this.iconOffsetX = (int) (0.2f * ((float) this.width));
                this.iconOffsetY = (int) (0.2f * ((float) this.width));
                break;
        }
        // Runs after the switch so it sees the final posX, posY, width and height.
        holdPosition();
    }

    @Override
    public final void setTint(int tint) {
        this.tint = tint;
        this.icon.tint = tint;
        this.color = tint;
    }

    @Override
    public final void draw(GL10 gl, TextRenderer renderer) {
        // Saved before any change, since setTint overwrites this.tint and the original is needed
        // for the restore below.
        int oldTint = this.tint;
        // types 5 and 4 are drawn dimmed while dimmed is set, then restored after drawing
        if ((this.buttonType == 5 || this.buttonType == 4) && this.dimmed && Color.alpha(oldTint) > Color.alpha(CardSprites.colorSemiWhite)) {
            setTint(CardSprites.colorSemiWhite);
        }
        super.draw(gl, renderer);
        // The icon is placed from posX/posY on every draw, so moving the button only needs
        // posX/posY.
        this.icon.posX = this.posX + this.iconOffsetX;
        this.icon.posY = this.posY + this.iconOffsetY;
        this.icon.draw(gl, renderer);
        if (!TextUtils.isEmpty(this.label)) {
            renderer.drawText(this.label, this.posX + this.labelX, this.posY + this.labelY, 0.7f, this.color, true);
        }
        // For types 4 and 5 this runs whether or not dimming happened, putting base, icon and text
        // back to the saved tint.
        if (this.buttonType == 5 || this.buttonType == 4) {
            setTint(oldTint);
        }
    }

    public final boolean contains(float x, float y) {
        // Bounds are strict, so a point on the border misses; with posX 100 and width 150, x = 100
        // and x = 250 miss while 100.5 hits.
        return ((float) this.posX) < x && ((float) (this.posX + this.width)) > x && ((float) this.posY) < y && ((float) (this.posY + this.height)) > y;
    }
}
