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
 * Panel drawn as a nine-piece frame: four corner piles, two edge piles along the first and last
 * rows, two side piles and a center tile. The middle row has zero height, so the whole panel is
 * exactly Config.cellGap tall.
 */
public final class MenuPanel extends Sprite implements Panel
{
	public Tile firstButton;
	public Tile secondButton;
	public Tile fifthButton;
	public Tile sixthButton;
	public Tile lastButton;

	/**
	 * Every piece, in the order it is drawn and tinted.
	 */
	public Tile[] buttons = new Tile[9];

	public Tile[] sideButtons = new Tile[2];
	public Tile[] borderButtons = new Tile[2];

	public String label;
	public Tile helpIcon;

	public int type;
	public int textX;
	public int textY;
	public int wiggle;

	public int alpha = CardSprites.colorWhite;

	public boolean wigglingBack = false;

	public MenuPanel(int type)
	{
		super(CardSprites.lightPanelFill);

		this.type = type;

		if(type == 5)
		{
			//	Type 5 uses its own badge and corner sprites instead of the plain frame.
			buttons[0] = firstButton = new Tile(CardSprites.lightBorderTopLeft);
			buttons[1] = borderButtons[0] = new Tile(CardSprites.lightBorderTop);
			buttons[2] = secondButton = new Tile(CardSprites.lightBorderTopRight);
			buttons[3] = sideButtons[0] = new Tile(CardSprites.lightBorderRight);
			buttons[4] = fifthButton = new Tile(CardSprites.lightBorderBottomRight);
			buttons[5] = borderButtons[1] = new Tile(CardSprites.lightBorderBottom);
			buttons[6] = sixthButton = new Tile(CardSprites.lightBorderBottomLeft);
			buttons[7] = sideButtons[1] = new Tile(CardSprites.lightBorderLeft);
		}

		else //	All other panel types use the plain frame for the edges.
		{
			buttons[0] = firstButton = new Tile(CardSprites.lightCornerTopLeft);
			buttons[1] = borderButtons[0] = new Tile(CardSprites.lightPanelFill);
			buttons[2] = secondButton = new Tile(CardSprites.lightCornerTopRight);
			buttons[3] = sideButtons[0] = new Tile(CardSprites.lightPanelFill);
			buttons[4] = fifthButton = new Tile(CardSprites.lightCornerBottomRight);
			buttons[5] = borderButtons[1] = new Tile(CardSprites.lightPanelFill);
			buttons[6] = sixthButton = new Tile(CardSprites.lightCornerBottomLeft);
			buttons[7] = sideButtons[1] = new Tile(CardSprites.lightPanelFill);
		}

		buttons[8] = lastButton = new Tile(CardSprites.lightPanelFill);

		// Corners are cellGap/2 square; with cellGap 40 each corner is 20 by 20.
		firstButton.height = secondButton.height
			= sixthButton.height = fifthButton.height
				= Config.cellGap / 2;

		firstButton.width = secondButton.width
			= sixthButton.width = fifthButton.width
				= Config.cellGap / 2;

		borderButtons[1].height = borderButtons[0].height = Config.cellGap / 2;
		lastButton.height = 0;

		sideButtons[1].height = sideButtons[0].height = 0;
		sideButtons[1].width = sideButtons[0].width = Config.cellGap / 2;

		// Placement reads only type and Config, not the widths set below.
		layoutButtons();

		//	Panel types start at 1.
		if(type == 0) throw new NullPointerException();

		// A type with no case here keeps a null label, so draw writes no text.
		switch(type)
		{
			case 3:

				label = App.instance.getResources().getString(R.string.bttn_credits);

				// Two corners of cellGap/2 are added to this width, so the panel is cardWidth*4 +
				// cardGap wide. With cardWidth 150 and cardGap 20 that is 620.
				borderButtons[1].width = borderButtons[0].width
					= lastButton.width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;

				break;

			case 1:

				label = App.instance.getResources().getString(R.string.bttn_exit);

				// Narrow panel: the total width is cardWidth*2.
				borderButtons[1].width = borderButtons[0].width
					= lastButton.width = Config.cardWidth * 2 - Config.cellGap;

				break;

			case 4:

				label = App.instance.getResources().getString(R.string.bttn_how_to_play);

				borderButtons[1].width = borderButtons[0].width
					= lastButton.width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;

				helpIcon = new Tile(CardSprites.controlIconUpper);
				helpIcon.width = helpIcon.height = Config.cellGap / 2;

				break;

			case 5:

				borderButtons[1].width = borderButtons[0].width
					= lastButton.width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;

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

				borderButtons[1].width = borderButtons[0].width
					= lastButton.width = Config.cardWidth * 2 - Config.cellGap;

				break;

			case 6:

				label = App.instance.getResources().getString(R.string.bttn_update_available);

				borderButtons[1].width = borderButtons[0].width
					= lastButton.width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;

				break;
		}

		this.updateBounds();
	}

	@Override
	public final void setTint(int tint)
	{
		this.tint = tint;

		// Only the tile assignment is inside the loop. alpha is set once and colors the label.
		for(Tile tile : buttons) tile.tint = tint; alpha = tint;
	}

	@Override
	public final void draw(GL10 gl, TextRenderer tr)
	{
		super.draw(gl, tr);

		// Piece positions are rebuilt from posX and posY on every frame, so moving the panel only
		// needs posX and posY changed.
		firstButton.posX = sixthButton.posX = sideButtons[1].posX = posX;
		firstButton.posY = borderButtons[0].posY = secondButton.posY = posY;
		borderButtons[0].posX = borderButtons[1].posX = lastButton.posX = posX + firstButton.width;
		sideButtons[0].posY = sideButtons[1].posY = lastButton.posY = posY + firstButton.height;
		secondButton.posX = sideButtons[0].posX = fifthButton.posX = borderButtons[0].posX + borderButtons[0].width;
		fifthButton.posY = borderButtons[1].posY = sixthButton.posY = borderButtons[0].posY + borderButtons[0].height + lastButton.height;

		// Half the full width, and 0.45 of the height because the middle row has no height. With
		// cellGap 40, textY is 18.
		textX = (int) ((firstButton.width + lastButton.width + secondButton.width) * .5f);
		textY = (int) ((firstButton.height + sixthButton.height) * .45f);

		// Pulse: wiggle counts frames and wiggle/3 picks alphaRamp entries 0 to 10. While it runs
		// it overrides any tint from setTint.
		if(type == 6 && Config.wideLayout)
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

			for(Tile tile : buttons)
			{
				tile.tint = Config.alphaRamp[rampIndex];
			}

			alpha = Config.alphaRamp[rampIndex];
		}

		// Pieces go over super.draw and the label goes last, so the text sits on top.
		for(Tile tile : buttons) tile.draw(gl, tr);

		if(type == 4)
		{
			helpIcon.posX = posX + Config.cellGap / 4;
			helpIcon.posY = posY + Config.cellGap / 4;

			helpIcon.draw(gl, tr);
		}

		if(!TextUtils.isEmpty(label)) tr.drawText(label, posX + textX, posY + textY, 1.2f, alpha, true);
	}

	public final boolean isOpen()
	{
		// Overlap test of the bounding box against the screen, with inclusive bounds. It uses
		// positions from the last draw.
		return
			firstButton.posX <= Config.screenWidth && secondButton.posX + secondButton.width >= 0 && firstButton.posY <= Config.screenHeight &&
				fifthButton.posY + fifthButton.height >= 0;
	}

	public final boolean isTouched(float x, float y)
	{
		// Strict bounds, so a point on the border counts as outside.
		return
			firstButton.posX < x && secondButton.posX + secondButton.width > x && firstButton.posY < y && fifthButton.posY + fifthButton.height > y;
	}

	public final void layoutButtons()
	{
		switch(LayoutHelper.modeIndex(type))
		{
			// A mode with no case leaves posX and posY unchanged.
			case 0:

				// Each later slot subtracts one more cellGap and cardGap (mode 0, 2, 4, 5, then
				// 3). Panels are cellGap tall, so neighbors sit cardGap apart.
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap;
				// Shifts left by half the wide panel width. With screenWidth 1080, cardHeight 150
				// and cardGap 20: -540 - 310 = -850.
				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);

				break;

			case 1:

				posX = (int) (-Config.screenWidth / 2 + Config.cardGap / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap;

				break;

			case 2:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 2 - Config.cardGap;

				break;

			case 3:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);

				// Outside compact mode this is the same row as mode 5.
				posY = Config.wideLayout
					? Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 5 - Config.cardGap * 4
					: Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 4 - Config.cardGap * 3;

				break;

			case 4:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 3 - Config.cardGap * 2;

				break;

			case 5:

				posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
				posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap * 4 - Config.cardGap * 3;

				break;
		}
	}
}
