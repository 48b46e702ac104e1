package app.gpg;

import android.text.TextUtils;

import app.view.Tile;
import app.view.Sprite;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import config.Config;

import util.LayoutHelper;

import render.TextRenderer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Panel drawn as a nine-piece frame: four corner tiles, two edge tiles along the first and last
 * rows, two side tiles and a center tile. The middle row has zero height, so the whole panel is
 * exactly Config.panelHeight tall.
 */
public final class MenuPanel extends Sprite implements Panel
{
	public Tile cornerTopLeft;
	public Tile cornerTopRight;
	public Tile cornerBottomRight;
	public Tile cornerBottomLeft;
	public Tile body;

	/**
	 * Every piece, in the order it is drawn and tinted.
	 */
	public Tile[] frame = new Tile[9];

	public Tile[] sides = new Tile[2];
	public Tile[] borders = new Tile[2];

	public String label;
	public Tile helpIcon;

	public int type;
	public int textX;
	public int textY;
	public int wiggle;

	public int labelColor = CardSprites.colorWhite;

	public boolean wigglingBack = false;

	public MenuPanel(int type)
	{
		super(CardSprites.lightPanelFill);

		this.type = type;

		if(type == 5)
		{
			//	Type 5 uses its own badge and corner sprites instead of the plain frame.
			frame[0] = cornerTopLeft = new Tile(CardSprites.lightBorderTopLeft);
			frame[1] = borders[0] = new Tile(CardSprites.lightBorderTop);
			frame[2] = cornerTopRight = new Tile(CardSprites.lightBorderTopRight);
			frame[3] = sides[0] = new Tile(CardSprites.lightBorderRight);
			frame[4] = cornerBottomRight = new Tile(CardSprites.lightBorderBottomRight);
			frame[5] = borders[1] = new Tile(CardSprites.lightBorderBottom);
			frame[6] = cornerBottomLeft = new Tile(CardSprites.lightBorderBottomLeft);
			frame[7] = sides[1] = new Tile(CardSprites.lightBorderLeft);
		}

		else //	All other panel types use the plain frame for the edges.
		{
			frame[0] = cornerTopLeft = new Tile(CardSprites.lightCornerTopLeft);
			frame[1] = borders[0] = new Tile(CardSprites.lightPanelFill);
			frame[2] = cornerTopRight = new Tile(CardSprites.lightCornerTopRight);
			frame[3] = sides[0] = new Tile(CardSprites.lightPanelFill);
			frame[4] = cornerBottomRight = new Tile(CardSprites.lightCornerBottomRight);
			frame[5] = borders[1] = new Tile(CardSprites.lightPanelFill);
			frame[6] = cornerBottomLeft = new Tile(CardSprites.lightCornerBottomLeft);
			frame[7] = sides[1] = new Tile(CardSprites.lightPanelFill);
		}

		frame[8] = body = new Tile(CardSprites.lightPanelFill);

		// Corners are panelHeight/2 square; with panelHeight 40 each corner is 20 by 20.
		cornerTopLeft.height = cornerTopRight.height
			= cornerBottomLeft.height = cornerBottomRight.height
				= Config.panelHeight / 2;

		cornerTopLeft.width = cornerTopRight.width
			= cornerBottomLeft.width = cornerBottomRight.width
				= Config.panelHeight / 2;

		borders[1].height = borders[0].height = Config.panelHeight / 2;
		body.height = 0;

		sides[1].height = sides[0].height = 0;
		sides[1].width = sides[0].width = Config.panelHeight / 2;

		// Placement reads only type and Config, not the widths set below.
		layoutButtons();

		//	Panel types start at 1.
		if(type == 0) throw new NullPointerException();

		// A type with no case here keeps a null label, so draw writes no text.
		switch(type)
		{
			case 3:

				label = App.instance.getResources().getString(R.string.bttn_credits);

				// Two corners of panelHeight/2 are added to this width, so the panel is cardWidth*4 +
				// cardGap wide. With cardWidth 150 and cardGap 20 that is 620.
				borders[1].width = borders[0].width
					= body.width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;

				break;

			case 1:

				label = App.instance.getResources().getString(R.string.bttn_exit);

				// Narrow panel: the total width is cardWidth*2.
				borders[1].width = borders[0].width
					= body.width = Config.cardWidth * 2 - Config.panelHeight;

				break;

			case 4:

				label = App.instance.getResources().getString(R.string.bttn_how_to_play);

				borders[1].width = borders[0].width
					= body.width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;

				helpIcon = new Tile(CardSprites.controlIconUpper);
				helpIcon.width = helpIcon.height = Config.panelHeight / 2;

				break;

			case 5:

				borders[1].width = borders[0].width
					= body.width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;

				// A new label is picked at random each time a type 5 panel is built.
				int variant = new Random().nextInt(5);

				label = App.instance.getResources().getString(
					variant == 0 ? R.string.bttn_no_ads_version_1 :
						variant == 1 ? R.string.bttn_no_ads_version_2 :
							variant == 2 ? R.string.bttn_no_ads_version_3 :
								variant == 3 ? R.string.bttn_no_ads_version_4 : R.string.bttn_no_ads_version_5);

				break;

			case 2:

				label = App.instance.getResources().getString(R.string.bttn_rate);

				borders[1].width = borders[0].width
					= body.width = Config.cardWidth * 2 - Config.panelHeight;

				break;

			case 6:

				label = App.instance.getResources().getString(R.string.bttn_update_available);

				borders[1].width = borders[0].width
					= body.width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;

				break;
		}

		this.holdPosition();
	}

	@Override
	public final void setTint(int tint)
	{
		this.tint = tint;

		// Only the tile assignment is inside the loop. labelColor is set once and colors the label.
		for(Tile tile : frame) tile.tint = tint; labelColor = tint;
	}

	@Override
	public final void draw(GL10 gl, TextRenderer tr)
	{
		super.draw(gl, tr);

		// Piece positions are rebuilt from posX and posY on every frame, so moving the panel only
		// needs posX and posY changed.
		cornerTopLeft.posX = cornerBottomLeft.posX = sides[1].posX = posX;
		cornerTopLeft.posY = borders[0].posY = cornerTopRight.posY = posY;
		borders[0].posX = borders[1].posX = body.posX = posX + cornerTopLeft.width;
		sides[0].posY = sides[1].posY = body.posY = posY + cornerTopLeft.height;
		cornerTopRight.posX = sides[0].posX = cornerBottomRight.posX = borders[0].posX + borders[0].width;
		cornerBottomRight.posY = borders[1].posY = cornerBottomLeft.posY = borders[0].posY + borders[0].height + body.height;

		// Half the full width, and 0.45 of the height because the middle row has no height. With
		// panelHeight 40, textY is 18.
		textX = (int) ((cornerTopLeft.width + body.width + cornerTopRight.width) * .5f);
		textY = (int) ((cornerTopLeft.height + cornerBottomLeft.height) * .45f);

		// Pulse: wiggle counts frames and wiggle/3 picks alphaRamp entries 0 to 10. While it runs
		// it overrides any tint from setTint.
		if(type == 6 && Config.updateAvailable)
		{
			int rampIndex = wiggle / 3;

			if(wigglingBack)
			{
				wiggle--;

				if(rampIndex <= 0)
				{
					wiggle = 0;
					wigglingBack = false;
					rampIndex = 0;
				}
			}
			else
			{
				wiggle++;

				// rampIndex is read before the increment, so this fires at wiggle 33. Restarting at
				// 32 steps back down from index 10, and the descent resets to 0 once wiggle/3
				// reaches 0.
				if(rampIndex >= 11)
				{
					rampIndex = 10;
					wiggle = 32;
					wigglingBack = true;
				}
			}

			for(Tile tile : frame)
			{
				tile.tint = Config.alphaRamp[rampIndex];
			}

			labelColor = Config.alphaRamp[rampIndex];
		}

		// Pieces go over super.draw and the label goes last, so the text sits on top.
		for(Tile tile : frame) tile.draw(gl, tr);

		if(type == 4)
		{
			helpIcon.posX = posX + Config.panelHeight / 4;
			helpIcon.posY = posY + Config.panelHeight / 4;

			helpIcon.draw(gl, tr);
		}

		if(!TextUtils.isEmpty(label)) tr.drawText(label, posX + textX, posY + textY, 1.2f, labelColor, true);
	}

	public final boolean isOpen()
	{
		// Overlap test of the bounding box against the screen, with inclusive bounds. It uses
		// positions from the last draw.
		return
			cornerTopLeft.posX <= Config.screenWidth && cornerTopRight.posX + cornerTopRight.width >= 0 && cornerTopLeft.posY <= Config.screenHeight &&
				cornerBottomRight.posY + cornerBottomRight.height >= 0;
	}

	public final boolean isTouched(float x, float y)
	{
		// Strict bounds, so a point on the border counts as outside.
		return
			cornerTopLeft.posX < x && cornerTopRight.posX + cornerTopRight.width > x && cornerTopLeft.posY < y && cornerBottomRight.posY + cornerBottomRight.height > y;
	}

	public final void layoutButtons()
	{
		switch(LayoutHelper.modeIndex(type))
		{
			// A mode with no case leaves posX and posY unchanged.
			case 0:

				// Each later slot subtracts one more panelHeight and cardGap (mode 0, 2, 4, 5, then
				// 3). Panels are panelHeight tall, so neighbors sit cardGap apart.
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight;
				// Shifts left by half the wide panel width. With screenWidth 1080, cardWidth 150
				// and cardGap 20: -540 - 310 = -850.
				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);

				break;

			case 1:

				posX = (int) (-Config.screenWidth / 2 + Config.cardGap / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight;

				break;

			case 2:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 2 - Config.cardGap;

				break;

			case 3:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);

				// Outside compact mode this is the same row as mode 5.
				posY = Config.updateAvailable
					? Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 5 - Config.cardGap * 4
					: Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 4 - Config.cardGap * 3;

				break;

			case 4:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 3 - Config.cardGap * 2;

				break;

			case 5:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * 4 - Config.cardGap * 3;

				break;
		}
	}
}
