package app.gpg;

import app.view.Tile;
import app.view.Sprite;

import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.CardSprites.SpriteFrame;

import config.Config;

import render.TextRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One button of the background picker, with its thumbnail. Types 1 to 15 fill a grid of five
 * columns and three rows from the bottom left: 1 to 5 on the bottom row, 11 to 15 on the top one.
 * The snow toggle (OptionsMenu 7) sits one row above, so the picker is four panel rows tall.
 */
public final class TableauSlot extends Sprite implements Panel
{
	/**
	 * The thumbnail of each type, in type order.
	 */
	public static final SpriteFrame[] thumbnails = {
		CardSprites.tileSlotOne, CardSprites.tileSlotTwo, CardSprites.tileSlotThree, CardSprites.tileSlotFour,
		CardSprites.tileSlotFive, CardSprites.tileSlotSix, CardSprites.tileSlotSeven, CardSprites.tileSlotEight,
		CardSprites.tileSlotNine, CardSprites.tileSlotTen, CardSprites.tileSlotEleven, CardSprites.tileSlotTwelve,
		CardSprites.tileSlotThirteen, CardSprites.tileSlotFourteen, CardSprites.tileSlotFifteen};

	public int type;
	public Tile icon;

	public TableauSlot(int type)
	{
		super(CardSprites.lightBackgroundButton);

		this.type = type;

		// Five buttons and four gaps span the panel width, cardWidth * 4 + cardGap.
		width = (Config.cardWidth * 4 - Config.cardGap * 3) / 5;
		height = Config.panelHeight;

		// The thumbnail is a centred square inset by a tenth of the button height.
		icon = new Tile(thumbnails[type - 1]);
		icon.width = icon.height = height - height / 5;

		resetPosition();

		this.holdPosition();
	}

	@Override
	public final void draw(GL10 gl, TextRenderer tr)
	{
		super.draw(gl, tr);

		icon.posX = posX + (width - icon.width) / 2;
		icon.posY = posY + (height - icon.height) / 2;

		icon.draw(gl, tr);
	}

	public final boolean isOpen()
	{
		return posX <= Config.screenWidth && posX + width >= 0 && posY <= Config.screenHeight && posY + height >= 0;
	}

	public final boolean isTouched(float x, float y)
	{
		// Strict bounds, so a point on the border counts as outside.
		return posX < x && posX + width > x && posY < y && posY + height > y;
	}

	public final void resetPosition()
	{
		int column = (type - 1) % 5;
		int row = (type - 1) / 5;

		// Off screen to the left, like the other panels; showPanel slides it in by screenWidth.
		posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f) + column * (width + Config.cardGap);
		posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * (row + 1) - Config.cardGap * row;
	}
}
