/*
 * Builds a statistics panel as a nine-tile frame, sized per mode in the constructor and
 * repositioned from posX/posY on every draw. The constructor picks the tile sprites by mode, sets
 * the fixed sizes, calls layout for a start position and then calls holdPosition. Each draw can
 * grow the panel upward while scrollFrames is positive, lays out the tiles and draws them. Mode 3
 * also draws a level progress bar, a rank title and score lines, while the other modes draw only a
 * title. setTint recolours the frame, and isOpen and isTouched test the frame's last drawn
 * rectangle.
 */
package app.gpg;

import android.graphics.Color;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import app.view.Tile;
import app.view.Sprite;
import config.Config;
import state.Difficulty;
import util.LayoutHelper;
import progress.Progress;
import render.TextRenderer;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * A nine-piece frame: frame are the top row, middle row and bottom row, each left to right as
 * corner, edge, corner (middle row: side, center, side), with the panel text drawn over it. The
 * mode 3 label pieces are kept outside frame.
 */
public final class StatsOverlay extends Sprite implements Panel {
    /**
     * Mode passed to the constructor. It picks the sprites and sizes there, turns on the extra
     * stats drawing in draw when it is 3, and sets the start position in layout through
     * LayoutHelper.modeIndex.
     */
    public int		type;

    public Tile	cornerTopLeft;
    /**
     * Going by the positions set in draw, sides[0] is the right column of the middle row and
     * sides[1] the left one.
     */
    public Tile	sides[]	= new Tile[2];
    /**
     * borders[0] is drawn at posY as the top edge, and borders[1] sits on the bottom row.
     */
    public Tile	borders[]	= new Tile[2];
    public Tile	cornerTopRight;
    public Tile	cornerBottomRight;
    public Tile	cornerBottomLeft;
    /**
     * The icon and the label tiles below are created only in mode 3, and draw reads them only when
     * type is 3.
     */
    public Tile	iconPanel;
    public Tile	body;
    public Tile	levelLabel;
    public Tile	streakLabel;
    public Tile	goalLabel;
    public Tile	scoreLabel;
    public Tile	rankLabel;
    public Tile	progressBar;

    /**
     * The nine frame tiles in construction order: the four corners, edges and sides alternate,
     * with body last. draw paints them in this order and setTint walks it.
     */
    public Tile	frame[]			= new Tile[9];

    public String	statusText;
    public int		textColor		= CardSprites.colorWhite;

    /**
     * For example, a panelHeight of 40 gives a margin of 16. This field is separate from
     * Config.margin, which layout uses.
     */
    public int		margin			= (int) (Config.panelHeight / 2.5f);
    /**
     * Recomputed on every draw as 0.52 of the two left corner heights in mode 3, or 0.45 in other
     * modes. With corners of 20, that gives 20 or 18.
     */
    public int		titleOffsetY;
    /**
     * Half the frame's total width, added to posX as the x for every text line. For example, (20 +
     * 370 + 20) * 0.5 gives 205.
     */
    public int		centerX;

    public final int	labelColor		= Color.argb(255, 220, 220, 220);
    public final int	highlightColor	= Color.argb(255, 255, 100, 100);
    /**
     * Each draw with a positive value moves the panel up by slideStep, grows the center by
     * slideStep and subtracts one. A value of n therefore adds n * slideStep of height.
     */
    public int			scrollFrames	= 0;

    public StatsOverlay(int mode) {
        super(CardSprites.lightPanelFill);
        Random rand = new Random();
        rand.nextInt(1000);

        this.type = mode;

        int i = 0;
        // Modes other than 3 use control-icon sprites for the corners and plain fill for the
        // edges. Mode 3 uses border sprites and also builds the label pieces.
        if (mode != 3) {
            frame[i++] = cornerTopLeft = new Tile(CardSprites.controlIconLowerOne);
            frame[i++] = borders[0] = new Tile(CardSprites.lightPanelFill);
            frame[i++] = cornerTopRight = new Tile(CardSprites.controlIconLowerTwo);
            frame[i++] = sides[0] = new Tile(CardSprites.lightPanelFill);
            frame[i++] = cornerBottomRight = new Tile(CardSprites.controlIconLowerThree);
            frame[i++] = borders[1] = new Tile(CardSprites.lightPanelFill);
            frame[i++] = cornerBottomLeft = new Tile(CardSprites.controlIconCenter);
            frame[i++] = sides[1] = new Tile(CardSprites.lightPanelFill);
            frame[i++] = body = new Tile(CardSprites.lightPanelFill);
        } else {
            frame[i++] = cornerTopLeft = new Tile(CardSprites.topBanner);
            frame[i++] = borders[0] = new Tile(CardSprites.lightBorderTop);
            frame[i++] = cornerTopRight = new Tile(CardSprites.lightBorderBottomRight);
            frame[i++] = sides[0] = new Tile(CardSprites.lightBorderRight);
            frame[i++] = cornerBottomRight = new Tile(CardSprites.lightBorderTopLeft);
            frame[i++] = borders[1] = new Tile(CardSprites.lightBorderBottom);
            frame[i++] = cornerBottomLeft = new Tile(CardSprites.lightBorderBottomLeft);
            frame[i++] = sides[1] = new Tile(CardSprites.lightBorderLeft);
            frame[i++] = body = new Tile(CardSprites.lightPanelFill);
            levelLabel = new Tile(CardSprites.narrowSymbolThree);
            streakLabel = new Tile(CardSprites.narrowSymbolFour);
            goalLabel = new Tile(CardSprites.narrowSymbolFlippedTwo);
            scoreLabel = new Tile(CardSprites.narrowSymbolOne);
            progressBar = new Tile(CardSprites.narrowSymbolTwo);
            rankLabel = new Tile(CardSprites.narrowSymbolFlipped);

            iconPanel = new Tile(CardSprites.controlIconUpper);

			iconPanel.width = iconPanel.height = Config.panelHeight / 2;
        }
		// All four corners are fixed squares of panelHeight/2 in every mode.
		cornerBottomRight.height = cornerBottomRight.width = cornerBottomLeft.height = cornerBottomLeft.width = cornerTopRight.height = cornerTopRight.width = cornerTopLeft.height = cornerTopLeft.width = Config.panelHeight / 2;
		// The top and bottom edges are half a panel high. The center and sides start at height 0,
		// so in modes 1 and 2 the panel is two rows, panelHeight tall in all.
		borders[1].height = borders[0].height = Config.panelHeight / 2;
		body.height = 0;
		sides[1].height = sides[0].height = 0;
		sides[1].width = sides[0].width = Config.panelHeight / 2;

        // layout() must set posX/posY before holdPosition() runs.
        layout();

        switch (mode) {
            case 2:
                statusText = App.instance.getString(R.string.bttn_detailed_statistics);
                // Edges fill the span minus the two panelHeight/2 corners. For example, cardWidth 100,
                // cardGap 10 and panelHeight 40 give edges of 370, for a total width of 410.
                borders[0].width = borders[1].width = body.width = 4 * Config.cardWidth + Config.cardGap - Config.panelHeight;
                break;
            case 1:
                statusText = App.instance.getString(R.string.bttn_google_play_games);
                borders[0].width = borders[1].width = body.width = 4 * Config.cardWidth + Config.cardGap - Config.panelHeight;
                break;
            case 3:
				borders[0].width = borders[1].width = body.width = 4 * Config.cardWidth + Config.cardGap - Config.panelHeight;
				// With panelHeight 40 and cardGap 10, the center is 130 tall, and the whole panel
				// is 20 + 130 + 20, or 170.
				sides[0].height = sides[1].height = body.height = 3 * Config.panelHeight + Config.cardGap;
				// The two end caps are margin/2 wide, and every bar piece is margin tall.
				rankLabel.width = goalLabel.width = scoreLabel.width = levelLabel.width = margin / 2;
				progressBar.height = streakLabel.height = rankLabel.height = goalLabel.height = scoreLabel.height = levelLabel.height = margin;
				// The track leaves room for the caps and an outer margin on each side. With a span
				// of 410 and margin 16 it is 362, so the pieces run from posX+16 to posX+394.
				streakLabel.width = (int) (4 * Config.cardWidth + Config.cardGap - 3 * margin);
                break;
        }
        holdPosition();
    }

    @Override
    public final void draw(GL10 gl, TextRenderer renderer) {
        super.draw(gl, renderer);

        // slide the panel up while the lower part grows by the same step
        if (scrollFrames > 0) {
            // posY falls by slideStep while the center grows by the same step, so the bottom row
            // stays fixed and the panel grows upward.
            targetY = posY -= Config.slideStep;
            // Only sides[0] is assigned inside the compound expression, so sides[1] is copied from
            // the new body height on the next line.
            sides[0].height = (body.height += Config.slideStep);
            sides[1].height = body.height;
            scrollFrames--;
        }

        // Every tile position is derived from posX/posY on each frame, so a change to posY from
        // the slide above or from elsewhere moves the whole frame.
        cornerBottomLeft.posX = sides[1].posX = cornerTopLeft.posX = posX;
        borders[0].posY = cornerTopRight.posY = posY;
        cornerTopLeft.posY = posY;
        body.posX = borders[1].posX = borders[0].posX = cornerTopLeft.posX + cornerTopLeft.width;
        body.posY = sides[1].posY = sides[0].posY = posY + cornerTopLeft.height;
        cornerTopRight.posX = cornerBottomRight.posX = sides[0].posX = borders[0].posX + borders[0].width;
        // The bottom row sits below the top row and the center. For example, posY 0 with a top of
        // 20 and a center of 130 puts it at 150.
        cornerBottomLeft.posY = borders[1].posY = cornerBottomRight.posY = borders[0].posY + borders[0].height + body.height;
		centerX = (int) ((cornerTopLeft.width + body.width + cornerTopRight.width) * .5f);

        for (Tile slot : frame)
			slot.draw(gl, renderer);

        if (type == 3) {
			// The score between the start of this level and the next threshold. For example,
			// totalScore 150, 50 to go and a start of 100 give a span of 100.
			float levelSpan = (float) Difficulty.totalScore + Progress.getScoreToNextLevel() - Progress.getLevelStartScore();
			titleOffsetY = (int) ((cornerTopLeft.height + cornerBottomLeft.height) * .52f);
			// All bar pieces share one row at posY + panelHeight + 1.2 * margin, which is posY +
			// 59 for a panelHeight of 40 and a margin of 16.
			levelLabel.posY = scoreLabel.posY = goalLabel.posY = progressBar.posY = streakLabel.posY = rankLabel.posY = ((int) (posY + Config.panelHeight + 1.2f * margin));
            levelLabel.posX = scoreLabel.posX = posX + margin;
            progressBar.posX = streakLabel.posX = levelLabel.posX + levelLabel.width;
            goalLabel.posX = streakLabel.posX + streakLabel.width;
			levelLabel.draw(gl, renderer);
			streakLabel.draw(gl, renderer);
			goalLabel.draw(gl, renderer);
            iconPanel.posX = posX + Config.panelHeight / 3;
            iconPanel.posY = posY + Config.panelHeight / 3;

			iconPanel.draw(gl, renderer);
            // With a score of zero, only the two caps and the empty track are drawn.
            if (Difficulty.totalScore != 0) {
                // Fill width is the fraction of the span already earned times the track width.
                // Continuing the example, (150 - 100) / 100 * 362 gives 181, and rankLabel is
                // placed right after it.
                progressBar.width = (int) (((float) Difficulty.totalScore - Progress.getLevelStartScore()) / levelSpan * streakLabel.width);
                rankLabel.posX = progressBar.posX + progressBar.width;

				scoreLabel.draw(gl, renderer);
				progressBar.draw(gl, renderer);
				rankLabel.draw(gl, renderer);
            }
            String rankTitle;
            statusText = App.instance.getString(R.string.txt_level) + " " + Progress.getLevel();

            int level = Progress.getLevel();
            // Thresholds are checked from highest to lowest, so the first match wins. Level 13
            // passes "> 12" and gets rank_7, level 2000 or more gets rank_21, and level 0 or below
            // falls through to rank_0.
            if (level > 1999) {
                rankTitle = App.instance.getString(R.string.rank_21);
            } else if (level > 1499) {
                rankTitle = App.instance.getString(R.string.rank_20);
            } else if (level > 999) {
                rankTitle = App.instance.getString(R.string.rank_19);
            } else if (level > 749) {
                rankTitle = App.instance.getString(R.string.rank_18);
            } else if (level > 499) {
                rankTitle = App.instance.getString(R.string.rank_17);
            } else if (level > 249) {
                rankTitle = App.instance.getString(R.string.rank_16);
            } else if (level > 199) {
                rankTitle = App.instance.getString(R.string.rank_15);
            } else if (level > 99) {
                rankTitle = App.instance.getString(R.string.rank_14);
            } else if (level > 79) {
                rankTitle = App.instance.getString(R.string.rank_13);
            } else if (level > 49) {
                rankTitle = App.instance.getString(R.string.rank_12);
            } else if (level > 39) {
                rankTitle = App.instance.getString(R.string.rank_11);
            } else if (level > 24) {
                rankTitle = App.instance.getString(R.string.rank_10);
            } else if (level > 19) {
                rankTitle = App.instance.getString(R.string.rank_9);
            } else if (level > 14) {
                rankTitle = App.instance.getString(R.string.rank_8);
            } else if (level > 12) {
                rankTitle = App.instance.getString(R.string.rank_7);
            } else if (level > 9) {
                rankTitle = App.instance.getString(R.string.rank_6);
            } else if (level > 7) {
                rankTitle = App.instance.getString(R.string.rank_5);
            } else if (level > 5) {
                rankTitle = App.instance.getString(R.string.rank_4);
            } else if (level > 3) {
                rankTitle = App.instance.getString(R.string.rank_3);
            } else if (level > 1) {
                rankTitle = App.instance.getString(R.string.rank_2);
            } else if (level > 0) {
                rankTitle = App.instance.getString(R.string.rank_1);
            } else {
                rankTitle = App.instance.getString(R.string.rank_0);
            }

            // With margin 16, titleOffsetY 20 and panelHeight 40, the rows fall at 85, 104 and
            // 123, and the multiplier row at 142. All of these lie above the bottom row at 150 in
            // the earlier example.
            float rowPad = 1.2f * margin;
            int totalRow = (int) (1.6f * margin + (titleOffsetY + Config.panelHeight));
            int nextRow = (int) (totalRow + rowPad);
            int streakRow = (int) (nextRow + rowPad);

            String streak = App.instance.getString(R.string.txt_current_win_streak) + ": "
                    + Difficulty.currentStreak();
            String multiplier = App.instance.getString(R.string.txt_streak_score_multiplier)
                    + ": " + (Difficulty.currentStreak() / 10.0f + 1.0f) + "x";
            String total = App.instance.getString(R.string.txt_total_score) + ": " + Difficulty.totalScore;
            String next = App.instance.getString(R.string.txt_score_to_next_level) + ": "
                    + Progress.getScoreToNextLevel();

			// The rank title is drawn in highlightColor at posY + (int)(40 / 1.8 + 20), which is
			// posY + 42 for the example sizes.
			renderer.drawText(rankTitle, posX + centerX, posY + (int) (Config.panelHeight / 1.8f + titleOffsetY), 1.05f, highlightColor, true);
			renderer.drawText(total, posX + centerX, posY + totalRow, 0.9f, labelColor, true);
			renderer.drawText(next, posX + centerX, posY + nextRow, 0.9f, labelColor, true);
			renderer.drawText(streak, posX + centerX, posY + streakRow, 0.90f, labelColor, true);
			renderer.drawText(multiplier, posX + centerX, posY + (int) (rowPad + streakRow), 0.90f, labelColor, true);

			// The level heading is drawn last, at the largest scale, in textColor, so setTint
			// affects it.
			renderer.drawText(statusText, posX + centerX, posY + titleOffsetY, 1.6f, textColor, true);
		}
		else
			renderer.drawText(statusText, posX + centerX, posY + (titleOffsetY = (int) ((cornerTopLeft.height + cornerBottomLeft.height) * 0.45f)), 1.2f, textColor, true);

    }

    @Override
    public final void setTint(int tint) {
        // Only the frame tiles and textColor take the tint. The mode 3 label pieces and iconPanel
        // keep their own colours, and the score lines keep the fixed label colours.
        this.tint = tint;
        for (Tile slot : frame)
			slot.tint = tint;
        textColor = tint;
    }

	public final boolean isOpen() {
        // False only when the frame lies wholly past one screen edge, so a partly visible panel
        // counts as open. It reads the corner positions set by the most recent draw.
        if (cornerTopLeft.posX > Config.screenWidth ||
		        cornerTopRight.posX + cornerTopRight.width < 0 ||
		        cornerTopLeft.posY > Config.screenHeight ||
		        cornerBottomRight.posY + cornerBottomRight.height < 0) {
            return false;
        }

        return true;
    }

	public final boolean isTouched(float x, float y) {
        // The comparisons are strict, so a point exactly on the frame's border is not a hit.
        if (cornerTopLeft.posX < x &&
		        cornerTopRight.posX + cornerTopRight.width > x &&
		        cornerTopLeft.posY < y &&
		        cornerBottomRight.posY + cornerBottomRight.height > y) {
            return true;
        }

        return false;
    }

    /**
     * In cases 0 to 2, the panel's horizontal center lands at -screenWidth/2. The vertical
     * subtraction is the height reserved above contentHeight - 2 * margin. Any other layout mode
     * leaves the position unchanged.
     */
    public final void layout() {
        switch (LayoutHelper.modeIndex(type)) {
            case 0:
				// With screenWidth 720 and a frame 410 wide, posX is -565 and the right edge is at
				// -155, wholly left of the screen.
				posX = (int) (-Config.screenWidth / 2 - (4 * Config.cardWidth + Config.cardGap) / 2.0f);
				// For example, contentHeight 800, margin 10, cardWidth 100, panelHeight 40 and
				// cardGap 10 give 590 here.
				posY = Config.contentHeight - 2 * Config.margin - Config.cardWidth - 2 * Config.panelHeight - Config.cardGap;

                break;
            case 1:
				posX = (int) (-Config.screenWidth / 2 - (4 * Config.cardWidth + Config.cardGap) / 2.0f);
				// The same example gives 640, so this case sits lowest.
				posY = Config.contentHeight - 2 * Config.margin - Config.cardWidth - Config.panelHeight;

                break;
            case 2:
				posX = (int) (-Config.screenWidth / 2 - (4 * Config.cardWidth + Config.cardGap) / 2.0f);
				// The same example gives 410, so this case sits highest, leaving room for the
				// taller layouts.
				posY = Config.contentHeight - 2 * Config.margin - Config.cardWidth - 6 * Config.panelHeight - 3 * Config.cardGap;

                break;
            default:

                break;
        }
    }

}
