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

/**
 * Same nine-piece frame as MenuPanel, with the type fixed at 1 and no fade. It gets a width and a
 * label only when LayoutHelper gives mode 0 for that type.
 */
public final class FinishPanel extends Sprite implements Panel
{
	public Tile firstButton;
	public Tile secondButton;
	public Tile fifthButton;
	public Tile sixthButton;
	public Tile lastButton;

	public Tile[] buttons = new Tile[9];

	public Tile[] sideButtons = new Tile[2];
	public Tile[] borderButtons = new Tile[2];

	public String label;
	public int type;
	public int textX;
	public int textY;

	public int alpha = CardSprites.colorWhite;

	public FinishPanel()
	{
		super(CardSprites.lightPanelFill); type = 1;

		buttons[0] = firstButton = new Tile(CardSprites.lightCornerTopLeft);
		buttons[1] = borderButtons[0] = new Tile(CardSprites.lightPanelFill);
		buttons[2] = secondButton = new Tile(CardSprites.lightCornerTopRight);
		buttons[3] = sideButtons[0] = new Tile(CardSprites.lightPanelFill);
		buttons[4] = fifthButton = new Tile(CardSprites.lightCornerBottomRight);
		buttons[5] = borderButtons[1] = new Tile(CardSprites.lightPanelFill);
		buttons[6] = sixthButton = new Tile(CardSprites.lightCornerBottomLeft);
		buttons[7] = sideButtons[1] = new Tile(CardSprites.lightPanelFill);
		buttons[8] = lastButton = new Tile(CardSprites.lightPanelFill);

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

		layoutButtons();

		// In any other mode the edge widths are left as Tile sets them and the label stays null,
		// so no text is drawn.
		if(LayoutHelper.modeIndex(type) == 0)
		{
			// The total width is cardWidth*4 + cardGap, matching the wide MenuPanel types.
			borderButtons[1].width = borderButtons[0].width
				= lastButton.width = Config.cardWidth * 4 + Config.cardGap - Config.cellGap;

			label = ResourceStrings.getString(R.string.bttn_finish_now);
		}

		this.updateBounds();
	}

	@Override
    public final void setTint(int tint)
    {
        this.tint = tint;

        // alpha is set once, outside the loop, and colors the label.
        for(Tile tile : buttons) tile.tint = tint; alpha = tint;
    }

	@Override
	public final void draw(GL10 gl, TextRenderer tr)
	{
		super.draw(gl, tr);

		firstButton.posX = sixthButton.posX = sideButtons[1].posX = posX;
		firstButton.posY = borderButtons[0].posY = secondButton.posY = posY;
		borderButtons[0].posX = borderButtons[1].posX = lastButton.posX = posX + firstButton.width;
		sideButtons[0].posY = sideButtons[1].posY = lastButton.posY = posY + firstButton.height;
		secondButton.posX = sideButtons[0].posX = fifthButton.posX = borderButtons[0].posX + borderButtons[0].width;
		fifthButton.posY = borderButtons[1].posY = sixthButton.posY = borderButtons[0].posY + borderButtons[0].height + lastButton.height;

		// Centered across the full width, and 0.45 of the cellGap height: 18 for a cellGap of 40.
		textX = (int) ((firstButton.width + lastButton.width + secondButton.width) * .5f);
		textY = (int) ((firstButton.height + sixthButton.height) * .45f);

		for(Tile tile : buttons) tile.draw(gl, tr);

		if(!TextUtils.isEmpty(label)) tr.drawText(label, posX + textX, posY + textY, 1.2f, alpha, true);
	}

	public final boolean isOpen()
	{
		return
			firstButton.posX <= Config.screenWidth && secondButton.posX + secondButton.width >= 0 && firstButton.posY <= Config.screenHeight &&
				fifthButton.posY + fifthButton.height >= 0;
	}

	public final boolean isTouched(float x, float y)
	{
		// Strict bounds, so the border is outside. The positions come from the last draw.
		return
			firstButton.posX < x && secondButton.posX + secondButton.width > x && firstButton.posY < y && fifthButton.posY + fifthButton.height > y;
	}

	public final void layoutButtons()
	{
		// Outside mode 0, posX and posY keep their current values.
		if(LayoutHelper.modeIndex(type) != 0) return;

		// Same slot as MenuPanel mode 0.
		posX = (int) (-Config.screenWidth / 2 - (Config.cardGap + Config.cardWidth * 4) / 2f);
		posY = Config.contentHeight - Config.margin * 2 - Config.cardWidth - Config.cellGap;
	}
}
