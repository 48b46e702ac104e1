package app.gpg;

import android.text.TextUtils;

import app.view.Tile;
import app.view.Sprite;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import config.Config;

import render.TextRenderer;

import state.Difficulty;

import javax.microedition.khronos.opengles.GL10;

/**
 * The about panel opened from the menu, drawn as the same nine-piece frame as MenuPanel. Type 1
 * opens the privacy policy, type 2 the privacy options (shown only where consent applies), type 4
 * writes to the developer, and type 3 is a text panel three rows tall on top of them.
 */
public final class SidePanel extends Sprite implements Panel
{
	public Tile cornerTopLeft;
	public Tile cornerTopRight;
	public Tile cornerBottomRight;
	public Tile cornerBottomLeft;
	public Tile body;

	/**
	 * Every piece, in the nine-piece order: corners at 0, 2, 4 and 6, edges at 1 and 5, sides at 3
	 * and 7, centre at 8.
	 */
	public Tile[] frame = new Tile[9];

	public Tile[] sides = new Tile[2];
	public Tile[] borders = new Tile[2];

	public String label;

	public int type;
	public int textX;
	public int textY;

	public int labelColor = CardSprites.colorWhite;

	public SidePanel(int type)
	{
		super(CardSprites.lightPanelFill);

		this.type = type;

		if(type == 3)
		{
			frame[0] = cornerTopLeft = new Tile(CardSprites.lightBorderTopLeft);
			frame[1] = borders[0] = new Tile(CardSprites.lightBorderTop);
			frame[2] = cornerTopRight = new Tile(CardSprites.lightBorderTopRight);
			frame[3] = sides[0] = new Tile(CardSprites.lightBorderRight);
			frame[4] = cornerBottomRight = new Tile(CardSprites.lightBorderBottomRight);
			frame[5] = borders[1] = new Tile(CardSprites.lightBorderBottom);
			frame[6] = cornerBottomLeft = new Tile(CardSprites.lightBorderBottomLeft);
			frame[7] = sides[1] = new Tile(CardSprites.lightBorderLeft);
		}
		else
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

		cornerTopLeft.height = cornerTopRight.height
			= cornerBottomLeft.height = cornerBottomRight.height
				= Config.panelHeight / 2;

		cornerTopLeft.width = cornerTopRight.width
			= cornerBottomLeft.width = cornerBottomRight.width
				= Config.panelHeight / 2;

		borders[1].height = borders[0].height = Config.panelHeight / 2;

		// The text panel is three rows tall; the buttons have no middle row.
		body.height = type == 3 ? Config.panelHeight * 2 : 0;

		sides[1].height = sides[0].height = body.height;
		sides[1].width = sides[0].width = Config.panelHeight / 2;

		// Two corners of panelHeight/2 are added, so every panel is cardWidth*4 + cardGap wide.
		borders[1].width = borders[0].width
			= body.width = Config.cardWidth * 4 + Config.cardGap - Config.panelHeight;

		resetPosition();

		switch(type)
		{
			case 1:

				label = App.instance.getResources().getString(R.string.bttn_privacy_policy);

				break;

			case 2:

				label = App.instance.getResources().getString(R.string.bttn_privacy_options);

				break;

			case 3:

				label = App.instance.getResources().getString(R.string.app_name);

				break;

			case 4:

				label = App.instance.getResources().getString(R.string.send_email_to_the_developer);

				break;
		}

		this.holdPosition();
	}

	@Override
	public final void setTint(int tint)
	{
		this.tint = tint;

		for(Tile tile : frame) tile.tint = tint; labelColor = tint;
	}

	@Override
	public final void draw(GL10 gl, TextRenderer tr)
	{
		super.draw(gl, tr);

		cornerTopLeft.posX = cornerBottomLeft.posX = sides[1].posX = posX;
		cornerTopLeft.posY = borders[0].posY = cornerTopRight.posY = posY;
		borders[0].posX = borders[1].posX = body.posX = posX + cornerTopLeft.width;
		sides[0].posY = sides[1].posY = body.posY = posY + cornerTopLeft.height;
		cornerTopRight.posX = sides[0].posX = cornerBottomRight.posX = borders[0].posX + borders[0].width;
		cornerBottomRight.posY = borders[1].posY = cornerBottomLeft.posY = borders[0].posY + borders[0].height + body.height;

		// Centred across the full width; a button's text sits at 0.45 of its height, the text
		// panel's title at 0.3 of its height.
		textX = (int) ((cornerTopLeft.width + body.width + cornerTopRight.width) * .5f);
		textY = (int) ((cornerTopLeft.height + body.height + cornerBottomRight.height) * (type == 3 ? .3f : .45f));

		for(Tile tile : frame) tile.draw(gl, tr);

		if(!TextUtils.isEmpty(label)) tr.drawText(label, posX + textX, posY + textY, 1.2f, labelColor, true);
	}

	public final boolean isOpen()
	{
		return
			cornerTopLeft.posX <= Config.screenWidth && cornerTopRight.posX + cornerTopRight.width >= 0 && cornerTopLeft.posY <= Config.screenHeight &&
				cornerBottomRight.posY + cornerBottomRight.height >= 0;
	}

	public final boolean isTouched(float x, float y)
	{
		// Strict bounds, so a point on the border counts as outside. The positions come from the
		// last draw.
		return
			cornerTopLeft.posX < x && cornerTopRight.posX + cornerTopRight.width > x && cornerTopLeft.posY < y && cornerBottomRight.posY + cornerBottomRight.height > y;
	}

	public final void resetPosition()
	{
		// Stacked up from the bottom: type 1, type 2 where it is shown, type 4, then the text panel.
		int rows;

		switch(type)
		{
			case 1: rows = 0; break;
			case 2: rows = 1; break;
			case 4: rows = Difficulty.locationInEea ? 2 : 1; break;
			default: rows = Difficulty.locationInEea ? 3 : 2; break;
		}

		posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
		posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.panelHeight * rows - Config.cardGap * rows
			- (cornerTopLeft.height + body.height + cornerBottomRight.height);
	}
}
