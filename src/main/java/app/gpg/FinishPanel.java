/*
 * Builds a single type 1 panel as a nine-tile frame that places and labels itself. The constructor
 * sizes the corners, edges and sides from Config.panelHeight. It calls layoutButtons for posX and
 * posY, and only in layout mode 0 sets the edge widths and the label. Each draw call places every
 * tile from posX and posY before drawing, so moving the panel only means changing those two
 * fields. isOpen and isTouched read the tile positions written by the last draw.
 */
package app.gpg;

import util.ResourceStrings;

import android.text.TextUtils;

import app.view.Tile;
import app.view.Sprite;

import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import config.Config;

import util.LayoutHelper;

import render.TextRenderer;

import javax.microedition.khronos.opengles.GL10;

public final class FinishPanel extends Sprite implements Panel
{
	public Tile cornerTopLeft;
	public Tile cornerTopRight;
	public Tile cornerBottomRight;
	public Tile cornerBottomLeft;
	public Tile body;

	public Tile[] frame = new Tile[9];

	public Tile[] sides = new Tile[2];
	public Tile[] borders = new Tile[2];

	public String label;
	public int type;
	public int textX;
	public int textY;

	public int labelColor = CardSprites.colorWhite;

	public FinishPanel()
	{
		// type is fixed at 1 before layoutButtons and the mode check, since both pass it to
		// LayoutHelper.modeIndex.
		super(CardSprites.lightPanelFill); type = 1;

		frame[0] = cornerTopLeft = new Tile(CardSprites.lightCornerTopLeft);
		frame[1] = borders[0] = new Tile(CardSprites.lightPanelFill);
		frame[2] = cornerTopRight = new Tile(CardSprites.lightCornerTopRight);
		frame[3] = sides[0] = new Tile(CardSprites.lightPanelFill);
		frame[4] = cornerBottomRight = new Tile(CardSprites.lightCornerBottomRight);
		frame[5] = borders[1] = new Tile(CardSprites.lightPanelFill);
		frame[6] = cornerBottomLeft = new Tile(CardSprites.lightCornerBottomLeft);
		frame[7] = sides[1] = new Tile(CardSprites.lightPanelFill);
		frame[8] = body = new Tile(CardSprites.lightPanelFill);

		// Corners are panelHeight/2 square; with panelHeight 40 each corner is 20 by 20.
		cornerTopLeft.height = cornerTopRight.height
			= cornerBottomLeft.height = cornerBottomRight.height
				= Config.panelHeight / 2;

		cornerTopLeft.width = cornerTopRight.width
			= cornerBottomLeft.width = cornerBottomRight.width
				= Config.panelHeight / 2;

		borders[1].height = borders[0].height = Config.panelHeight / 2;
		// Zero-height body and sides leave only the two half-height rows, so the panel is
		// panelHeight tall.
		body.height = 0;

		sides[1].height = sides[0].height = 0;
		sides[1].width = sides[0].width = Config.panelHeight / 2;

		layoutButtons();

		// In any other mode the edge widths are left as Tile sets them and the label stays null,
		// so no text is drawn.
		if(LayoutHelper.modeIndex(type) == 0)
		{
			// The total width is cardWidth*4 + cardGap, matching the wide MenuPanel types.
			borders[1].width = borders[0].width
				= body.width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;

			label = ResourceStrings.getString(R.string.bttn_finish_now);
		}

		this.holdPosition();
	}

	@Override
    public final void setTint(int tint)
    {
        this.tint = tint;

        // labelColor is set once, outside the loop, and colors the label.
        for(Tile tile : frame) tile.tint = tint; labelColor = tint;
    }

	@Override
	public final void draw(GL10 gl, TextRenderer tr)
	{
		super.draw(gl, tr);

		// Tiles are placed from posX and posY outward: the right column starts at posX + corner
		// width + border width, and the bottom row at posY + corner height + 0.
		cornerTopLeft.posX = cornerBottomLeft.posX = sides[1].posX = posX;
		cornerTopLeft.posY = borders[0].posY = cornerTopRight.posY = posY;
		borders[0].posX = borders[1].posX = body.posX = posX + cornerTopLeft.width;
		sides[0].posY = sides[1].posY = body.posY = posY + cornerTopLeft.height;
		// This reads borders[0].posX, so it must come after the line that sets it.
		cornerTopRight.posX = sides[0].posX = cornerBottomRight.posX = borders[0].posX + borders[0].width;
		cornerBottomRight.posY = borders[1].posY = cornerBottomLeft.posY = borders[0].posY + borders[0].height + body.height;

		// Centered across the full width, and 0.45 of the panelHeight height: 18 for a panelHeight of 40.
		textX = (int) ((cornerTopLeft.width + body.width + cornerTopRight.width) * .5f);
		textY = (int) ((cornerTopLeft.height + cornerBottomLeft.height) * .45f);

		for(Tile tile : frame) tile.draw(gl, tr);

		if(!TextUtils.isEmpty(label)) tr.drawText(label, posX + textX, posY + textY, 1.2f, labelColor, true);
	}

	public final boolean isOpen()
	{
		// The panel counts as visible while its box overlaps the screen rectangle, with the edges
		// included.
		return
			cornerTopLeft.posX <= Config.screenWidth && cornerTopRight.posX + cornerTopRight.width >= 0 && cornerTopLeft.posY <= Config.screenHeight &&
				cornerBottomRight.posY + cornerBottomRight.height >= 0;
	}

	public final boolean isTouched(float x, float y)
	{
		// Comparisons are strict, so a touch exactly on an edge misses, unlike the inclusive test
		// in isOpen.
		return
			cornerTopLeft.posX < x && cornerTopRight.posX + cornerTopRight.width > x && cornerTopLeft.posY < y && cornerBottomRight.posY + cornerBottomRight.height > y;
	}

	public final void layoutButtons()
	{
		// In other modes posX and posY keep whatever values they had before.
		if(LayoutHelper.modeIndex(type) != 0) return;

		// With screenWidth 1080, cardWidth 150 and cardGap 20: -540 - 310 = -850.
		posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
		posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight;
	}
}
