/*
 * Draws a rounded, 3x3-tiled panel button for one of three game-service actions chosen by mode,
 * and hit-tests it. The constructor sizes the nine tiles from Config.panelHeight, calls layout()
 * to set the button's position for its mode, then sets the label and centre widths. Each draw()
 * recomputes every tile position from posX and posY, so moving the sprite moves the whole frame.
 * For mode 1, draw() also picks the label and icon each frame from
 * GameServicesManager.signInState. isOpen() and isTouched() read the tile positions, so they
 * reflect the last draw.
 */
package app.gpg;

import android.text.TextUtils;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import app.ads.GameServicesManager;
import app.view.Tile;
import app.view.Sprite;
import config.Config;
import util.LayoutHelper;
import render.TextRenderer;

import javax.microedition.khronos.opengles.GL10;

public final class GpgButton extends Sprite implements Panel
{
	// 1 = sign-in, 2 = achievements, 3 = leaderboards
	public int mode;
	public String label;
	public int textColor = CardSprites.colorWhite;

	// 3x3 pieces of the button frame
	public Tile frame[] = new Tile[9];
	/**
	 * Named aliases into frame; draw() positions the tiles through these names rather than by
	 * array index.
	 */
	public Tile cornerTopLeft;
	public Tile cornerTopRight;
	public Tile cornerBottomRight;
	public Tile cornerBottomLeft;
	public Tile body;
	public Tile sides[] = new Tile[2];
	public Tile borders[] = new Tile[2];

	/**
	 * Text anchor relative to posX and posY, recomputed each draw as half the full width across
	 * and 0.45 of the height down. With radius 20 and centre width 40 that gives (20+40+20)*0.5 =
	 * 40 and (20+20)*0.45 = 18.
	 */
	public int textOffsetX;
	public int textOffsetY;

	/**
	 * Status icon, created only for mode 1 and used only in that branch of draw().
	 */
	public Tile signInButton;

	public GpgButton(int _mode)
	{
		super(CardSprites.lightPanelFill);

		mode = _mode;

		frame[0] = cornerTopLeft = new Tile(CardSprites.pileCornerLight);
		frame[1] = borders[0] = new Tile(CardSprites.lightPanelFill);
		frame[2] = cornerTopRight = new Tile(CardSprites.pileLightNarrow);
		frame[3] = sides[0] = new Tile(CardSprites.lightPanelFill);
		frame[4] = cornerBottomRight = new Tile(CardSprites.lightCornerBottomRight);
		frame[5] = borders[1] = new Tile(CardSprites.lightPanelFill);
		frame[6] = cornerBottomLeft = new Tile(CardSprites.lightCornerBottomLeft);
		frame[7] = sides[1] = new Tile(CardSprites.lightPanelFill);
		frame[8] = body = new Tile(CardSprites.lightPanelFill);

		// Integer division, so an odd panelHeight such as 41 gives a radius of 20.
		int radius = Config.panelHeight / 2;
		cornerTopLeft.width = cornerTopLeft.height = radius;
		borders[1].height = borders[0].height = radius;
		// The middle row has zero height, so the button is two radius-high rows, panelHeight tall
		// when panelHeight is even.
		sides[1].height = sides[0].height = 0;
		sides[1].width = sides[0].width = radius;
		cornerBottomLeft.width = cornerBottomLeft.height = radius;
		cornerTopRight.width = cornerTopRight.height = radius;

		cornerBottomRight.width = cornerBottomRight.height = radius;
		body.height = 0;

		// Runs before the switch, so the position depends only on mode and Config, not on the
		// widths set below.
		layout();

		switch(mode-1)
		{
			case 0:
				// The two radius-wide end columns plus this width total 4*cardWidth + cardGap,
				// the width layout() centres on. With panelHeight 40, cardWidth 5 and cardGap 60, that
				// is 20 + 40 + 20 = 80.
				borders[0].width = borders[1].width = body.width = 4*Config.cardWidth + Config.cardGap - Config.panelHeight;
				label = App.instance.getResources().getString(R.string.bttn_gpg_sign_in);
				signInButton = new Tile(CardSprites.controlIconLeft);
				signInButton.width = signInButton.height = Config.panelHeight / 2;
				break;
			case 1:
				label = App.instance.getResources().getString(R.string.bttn_gpg_achievements);
				// Same centre width as the sign-in button, so the three stacked buttons are
				// equally long.
				borders[0].width = borders[1].width = 4*Config.cardWidth + Config.cardGap - Config.panelHeight;
				body.width = 4*Config.cardWidth + Config.cardGap - Config.panelHeight;
				break;
			case 2:
				label = App.instance.getResources().getString(R.string.bttn_gpg_leaderboards);
				borders[0].width = borders[1].width = 4*Config.cardWidth + Config.cardGap - Config.panelHeight;
				body.width = 4*Config.cardWidth + Config.cardGap - Config.panelHeight;
				break;
		}

		holdPosition();
	}

	@Override
	public void draw(GL10 gl, TextRenderer renderer)
	{
		// Saved before the dimming below, so that it lasts only for this frame.
		int savedTint = tint;

		// Mode 1 is never dimmed. The other buttons dim unless signInState is 1, and only when the
		// current tint is white or semi-white, so other tints set by callers are left as they are.
		if ( mode != 1 && GameServicesManager.signInState != 1 )
		{
			if ( tint == CardSprites.colorWhite || tint == CardSprites.colorSemiWhite )
				setTint(CardSprites.colorSemiWhite); // Dim while not signed in
		}

		super.draw(gl, renderer);

		cornerTopLeft.posX = sides[1].posX = cornerBottomLeft.posX = this.posX;
		borders[0].posY = cornerTopRight.posY = cornerTopLeft.posY = this.posY;

		// Column x positions are posX, posX + radius, and then that plus the centre width.
		borders[0].posX = borders[1].posX = body.posX = cornerTopLeft.posX + cornerTopLeft.width;
		sides[0].posY = sides[1].posY = body.posY = cornerTopLeft.posY + cornerTopLeft.height;

		sides[0].posX = cornerBottomRight.posX = cornerTopRight.posX = borders[0].posX + borders[0].width;
		// body.height is 0, so the bottom row starts at posY + radius, directly under the top row.
		borders[1].posY = cornerBottomRight.posY = cornerBottomLeft.posY = borders[0].posY + borders[0].height + body.height;

		textOffsetX = (int)((cornerTopLeft.width + body.width + cornerTopRight.width)*0.5f);
		textOffsetY = (int)((cornerTopLeft.height + cornerBottomLeft.height)*0.45f);

		for ( Tile b : frame )
			b.draw(gl, renderer);

		if ( mode == 1 )
		{
			// Places the icon half a corner tile left of the right-end column and half a tile
			// below its top.
			signInButton.posX = cornerTopRight.posX - cornerTopRight.width / 2;
			signInButton.posY = cornerTopRight.posY + cornerTopRight.height / 2;
			switch(LayoutHelper.modeIndex(GameServicesManager.signInState))
			{
				case 0:
				{
					label = App.instance.getString(R.string.bttn_gpg_sign_out);
					signInButton.texture = CardSprites.controlIconRight;
					signInButton.rotation = 0;
					signInButton.draw(gl, renderer);
					break;
				}
				case 1:
				{
					label = App.instance.getString(R.string.bttn_gpg_sign_in);
					signInButton.texture = CardSprites.controlIconLeft;
					// Grows by 2 on every frame spent in this state, with no wrap-around.
					signInButton.rotation += 2; // Keep the icon spinning
					signInButton.draw(gl, renderer);
					break;
				}
				case 2:
				{
					// In this state the label changes, but the icon is not drawn and its rotation
					// is reset.
					label = App.instance.getString(R.string.bttn_gpg_sign_in);
					signInButton.rotation = 0;
					break;
				}
				case 3:
				{
					label = App.instance.getString(R.string.bttn_gpg_retry_sign_in);
					signInButton.texture = CardSprites.controlIconCenter;
					signInButton.rotation = 0;
					signInButton.draw(gl, renderer);
					break;
				}
			}
		}

		if ( !TextUtils.isEmpty(label) )
			renderer.drawText(label, posX + textOffsetX, posY + textOffsetY, 1.2f, textColor, true);

		// Restores the tint from before the dimming, so the semi-white never persists. Mode 1
		// never changed it.
		if ( mode != 1 )
			setTint(savedTint);
	}

	@Override
	public void setTint(int newColor)
	{
		tint = newColor;
		for ( Tile b : frame )
			b.tint = newColor;

		// The label takes the same colour, so dimming also fades the text.
		textColor = newColor;
	}

	public boolean isOpen() {
		// Inclusive overlap test of the frame's outer rectangle with the screen area from 0 to
		// screenWidth and screenHeight, so a frame that only touches an edge counts as open.
		return cornerTopLeft.posX <= Config.screenWidth
				&& cornerTopRight.posX + cornerTopRight.width >= 0
				&& cornerTopLeft.posY <= Config.screenHeight
				&& cornerBottomRight.posY + cornerBottomRight.height >= 0;
	}

	/**
	 * Strict bounds, unlike isOpen. Both read positions set in draw(), so they hold only after
	 * the first draw.
	 */
	public boolean isTouched(float x, float y) {
		return cornerTopLeft.posX < x && cornerTopRight.posX + cornerTopRight.width > x
				&& cornerTopLeft.posY < y && cornerBottomRight.posY + cornerBottomRight.height > y;
	}

	public void layout() {
		switch ( LayoutHelper.modeIndex(mode) )
		{
			case 0:
			{
				// The right edge lands at -screenWidth/2 + width/2, so the button sits wholly left
				// of x = 0 whenever it is narrower than the screen. For example, with screenWidth
				// 480 and width 80, posX is -240 - 40 = -280 and the right edge is -200.
				posX = (int)(-Config.screenWidth/2 - (4*Config.cardWidth + Config.cardGap)/2.0f);
				// Rows differ by panelHeight + cardGap, stacking the three frame at the same x.
				posY = Config.contentHeight - Config.margin*2 - Config.cardWidth - Config.panelHeight*3 - Config.cardGap*2;
				break;
			}
			case 1:
			{
				posX = (int)(-Config.screenWidth/2 - (4*Config.cardWidth + Config.cardGap)/2.0f);
				posY = Config.contentHeight - Config.margin*2 - Config.cardWidth - Config.panelHeight*2 - Config.cardGap;
				break;
			}
			case 2:
			{
				posX = (int)(-Config.screenWidth/2 - (4*Config.cardWidth + Config.cardGap)/2.0f);
				posY = Config.contentHeight - Config.margin*2 - Config.cardWidth - Config.panelHeight;
				break;
			}
			// Any other index leaves posX and posY unchanged.
			default: break;
		}
	}
}
