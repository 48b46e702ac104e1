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
 * A nine-piece frame: slots are the top row, middle row and bottom row, each left to right as
 * corner, edge, corner (middle row: side, center, side), with the panel text drawn over it. The
 * mode 3 label pieces are kept outside slots.
 */
public final class StatsOverlay extends Sprite implements Panel {
    public int		type;

    public Tile	titleButton;
    public Tile	leftButtons[]	= new Tile[2];
    public Tile	rightButtons[]	= new Tile[2];
    public Tile	tableauButton;
    public Tile	trailingPanel;
    public Tile	middlePanel;
    public Tile	iconPanel;
    public Tile	footer;
    public Tile	levelLabel;
    public Tile	streakLabel;
    public Tile	goalLabel;
    public Tile	scoreLabel;
    public Tile	rankLabel;
    public Tile	progressBar;

    public Tile	slots[]			= new Tile[9];

    public String	statusText;
    public int		textColor		= CardSprites.colorWhite;

    public int		margin			= (int) (Config.cellGap / 2.5f);
    public int		titleOffsetY;
    public int		centerX;

    public final int	labelColor		= Color.argb(255, 220, 220, 220);
    public final int	highlightColor	= Color.argb(255, 255, 100, 100);
    public int			scrollFrames	= 0;

    /**
     * mode 3 is the level panel with a progress bar and extra rows. Modes 1 and 2 are a flat
     * two-row button with a caption. Other modes get no caption and no edge widths here.
     */
    public StatsOverlay(int mode) {
        super(CardSprites.lightPanelFill);
        Random rand = new Random();
        rand.nextInt(1000);

        this.type = mode;

        int i = 0;
        if (mode != 3) {
            slots[i++] = titleButton = new Tile(CardSprites.controlIconLowerOne);
            slots[i++] = rightButtons[0] = new Tile(CardSprites.lightPanelFill);
            slots[i++] = tableauButton = new Tile(CardSprites.controlIconLowerTwo);
            slots[i++] = leftButtons[0] = new Tile(CardSprites.lightPanelFill);
            slots[i++] = trailingPanel = new Tile(CardSprites.controlIconLowerThree);
            slots[i++] = rightButtons[1] = new Tile(CardSprites.lightPanelFill);
            slots[i++] = middlePanel = new Tile(CardSprites.controlIconCenter);
            slots[i++] = leftButtons[1] = new Tile(CardSprites.lightPanelFill);
            slots[i++] = footer = new Tile(CardSprites.lightPanelFill);
        } else {
            slots[i++] = titleButton = new Tile(CardSprites.topBanner);
            slots[i++] = rightButtons[0] = new Tile(CardSprites.lightBorderTop);
            slots[i++] = tableauButton = new Tile(CardSprites.lightBorderBottomRight);
            slots[i++] = leftButtons[0] = new Tile(CardSprites.lightBorderRight);
            slots[i++] = trailingPanel = new Tile(CardSprites.lightBorderTopLeft);
            slots[i++] = rightButtons[1] = new Tile(CardSprites.lightBorderBottom);
            slots[i++] = middlePanel = new Tile(CardSprites.lightBorderBottomLeft);
            slots[i++] = leftButtons[1] = new Tile(CardSprites.lightBorderLeft);
            slots[i++] = footer = new Tile(CardSprites.lightPanelFill);
            levelLabel = new Tile(CardSprites.narrowSymbolThree);
            streakLabel = new Tile(CardSprites.narrowSymbolFour);
            goalLabel = new Tile(CardSprites.narrowSymbolFlippedTwo);
            scoreLabel = new Tile(CardSprites.narrowSymbolOne);
            progressBar = new Tile(CardSprites.narrowSymbolTwo);
            rankLabel = new Tile(CardSprites.narrowSymbolFlipped);

            iconPanel = new Tile(CardSprites.controlIconUpper);

			iconPanel.width = iconPanel.height = Config.cellGap / 2;
        }
		// All four corners are fixed squares of cellGap/2 in every mode.
		trailingPanel.height = trailingPanel.width = middlePanel.height = middlePanel.width = tableauButton.height = tableauButton.width = titleButton.height = titleButton.width = Config.cellGap / 2;
		rightButtons[1].height = rightButtons[0].height = Config.cellGap / 2;
		// The center and both sides start at zero height, so modes 1 and 2 show only the top and
		// bottom rows. Only mode 3 or scrolling gives them height.
		footer.height = 0;
		leftButtons[1].height = leftButtons[0].height = 0;
		leftButtons[1].width = leftButtons[0].width = Config.cellGap / 2;

        // layout() must set posX/posY before updateBounds() runs.
        layout();

        switch (mode) {
            case 2:
                statusText = App.instance.getString(R.string.bttn_detailed_statistics);
                // Edges fill the span minus the two cellGap/2 corners. For example, cardWidth 100,
                // cardGap 10 and cellGap 40 give edges of 370, for a total width of 410.
                rightButtons[0].width = rightButtons[1].width = footer.width = 4 * Config.cardWidth + Config.cardGap - Config.cellGap;
                break;
            case 1:
                statusText = App.instance.getString(R.string.bttn_google_play_games);
                rightButtons[0].width = rightButtons[1].width = footer.width = 4 * Config.cardWidth + Config.cardGap - Config.cellGap;
                break;
            case 3:
				rightButtons[0].width = rightButtons[1].width = footer.width = 4 * Config.cardWidth + Config.cardGap - Config.cellGap;
				// The sides must match the center's height, or the right column leaves a gap.
				leftButtons[0].height = leftButtons[1].height = footer.height = 3 * Config.cellGap + Config.cardGap;
				rankLabel.width = goalLabel.width = scoreLabel.width = levelLabel.width = margin / 2;
				progressBar.height = streakLabel.height = rankLabel.height = goalLabel.height = scoreLabel.height = levelLabel.height = margin;
				streakLabel.width = (int) (4 * Config.cardWidth + Config.cardGap - 3 * margin);
                break;
        }
        updateBounds();
    }

    @Override
    public final void draw(GL10 gl, TextRenderer text) {
        super.draw(gl, text);

        // slide the panel up while the lower part grows by the same step
        if (scrollFrames > 0) {
            // posY falls by scrollStep while the center grows by the same step, so the bottom row
            // stays fixed and the panel grows upward.
            targetY = posY -= Config.slideStep;
            leftButtons[0].height = (footer.height += Config.slideStep);
            leftButtons[1].height = footer.height;
            scrollFrames--;
        }

        // Positions are rebuilt every frame from posX/posY and the sizes, so this must follow the
        // scroll step above.
        middlePanel.posX = leftButtons[1].posX = titleButton.posX = posX;
        rightButtons[0].posY = tableauButton.posY = posY;
        titleButton.posY = posY;
        footer.posX = rightButtons[1].posX = rightButtons[0].posX = titleButton.posX + titleButton.width;
        footer.posY = leftButtons[1].posY = leftButtons[0].posY = posY + titleButton.height;
        tableauButton.posX = trailingPanel.posX = leftButtons[0].posX = rightButtons[0].posX + rightButtons[0].width;
        middlePanel.posY = rightButtons[1].posY = trailingPanel.posY = rightButtons[0].posY + rightButtons[0].height + footer.height;
		// centerX is an offset from posX: half of the full frame width.
		centerX = (int) ((titleButton.width + footer.width + tableauButton.width) * .5f);

        for (Tile slot : slots)
			slot.draw(gl, text);

        if (type == 3) {
			// This is the points span of the current level. For example, start 1000, total 1300
			// and 700 to go give a span of 1000, and the bar fills 300/1000 = 0.3 of the track.
			float levelSpan = (float) Difficulty.totalScore + Progress.getScoreToNextLevel() - Progress.getLevelStartScore();
			titleOffsetY = (int) ((titleButton.height + middlePanel.height) * .52f);
			// Every bar piece shares one row. levelLabel and goalLabel cap the streakLabel track,
			// and rankLabel caps the filled progressBar.
			levelLabel.posY = scoreLabel.posY = goalLabel.posY = progressBar.posY = streakLabel.posY = rankLabel.posY = ((int) (posY + Config.cellGap + 1.2f * margin));
            levelLabel.posX = scoreLabel.posX = posX + margin;
            progressBar.posX = streakLabel.posX = levelLabel.posX + levelLabel.width;
            goalLabel.posX = streakLabel.posX + streakLabel.width;
			levelLabel.draw(gl, text);
			streakLabel.draw(gl, text);
			goalLabel.draw(gl, text);
            iconPanel.posX = posX + Config.cellGap / 3;
            iconPanel.posY = posY + Config.cellGap / 3;

			iconPanel.draw(gl, text);
            // With no score at all, only the empty track and its caps are drawn.
            if (Difficulty.totalScore != 0) {
                progressBar.width = (int) (((float) Difficulty.totalScore - Progress.getLevelStartScore()) / levelSpan * streakLabel.width);
                rankLabel.posX = progressBar.posX + progressBar.width;

				scoreLabel.draw(gl, text);
				progressBar.draw(gl, text);
				rankLabel.draw(gl, text);
            }
            String rankTitle;
            statusText = App.instance.getString(R.string.txt_level) + " " + Progress.getLevel();

            int level = Progress.getLevel();
            // The first threshold the level exceeds picks the rank. For example, 250 gives rank_16
            // and 249 gives rank_15. Level 0 or below gives rank_0.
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

            // The text rows sit below the title, each rowPad (1.2 margin) apart.
            float rowPad = 1.2f * margin;
            int totalRow = (int) (1.6f * margin + (titleOffsetY + Config.cellGap));
            int nextRow = (int) (totalRow + rowPad);
            int streakRow = (int) (nextRow + rowPad);

            String streak = App.instance.getString(R.string.txt_current_win_streak) + ": "
                    + Difficulty.currentStreak();
            String multiplier = App.instance.getString(R.string.txt_streak_score_multiplier)
                    + ": " + (Difficulty.currentStreak() / 10.0f + 1.0f) + "x";
            String total = App.instance.getString(R.string.txt_total_score) + ": " + Difficulty.totalScore;
            String next = App.instance.getString(R.string.txt_score_to_next_level) + ": "
                    + Progress.getScoreToNextLevel();

			text.drawText(rankTitle, posX + centerX, posY + (int) (Config.cellGap / 1.8f + titleOffsetY), 1.05f, highlightColor, true);
			text.drawText(total, posX + centerX, posY + totalRow, 0.9f, labelColor, true);
			text.drawText(next, posX + centerX, posY + nextRow, 0.9f, labelColor, true);
			text.drawText(streak, posX + centerX, posY + streakRow, 0.90f, labelColor, true);
			text.drawText(multiplier, posX + centerX, posY + (int) (rowPad + streakRow), 0.90f, labelColor, true);

			text.drawText(statusText, posX + centerX, posY + titleOffsetY, 1.6f, textColor, true);
		}
		else
			text.drawText(statusText, posX + centerX, posY + (titleOffsetY = (int) ((titleButton.height + middlePanel.height) * 0.45f)), 1.2f, textColor, true);

    }

    @Override
    public final void setTint(int tint) {
        this.tint = tint;
        for (Tile slot : slots)
			slot.tint = tint;
        textColor = tint;
    }

	/**
	 * This returns false only when the frame lies wholly past one screen edge. It is measured from
	 * the top-left and bottom-right corners.
	 */
	public final boolean isOpen() {
        if (titleButton.posX > Config.screenWidth ||
		        tableauButton.posX + tableauButton.width < 0 ||
		        titleButton.posY > Config.screenHeight ||
		        trailingPanel.posY + trailingPanel.height < 0) {
            return false;
        }

        return true;
    }

	/**
	 * The comparisons are strict, so points exactly on the border count as outside.
	 */
	public final boolean isTouched(float x, float y) {
        if (titleButton.posX < x &&
		        tableauButton.posX + tableauButton.width > x &&
		        titleButton.posY < y &&
		        trailingPanel.posY + trailingPanel.height > y) {
            return true;
        }

        return false;
    }

    /**
     * In cases 0 to 2, the panel's horizontal center lands at -screenWidth/2. The vertical
     * subtraction is the height reserved above layoutBottom. Any other layout mode leaves the
     * position unchanged.
     */
    public final void layout() {
        switch (LayoutHelper.modeIndex(type)) {
            case 0:
				posX = (int) (-Config.screenWidth / 2 - (4 * Config.cardWidth + Config.cardGap) / 2.0f);
				posY = Config.contentHeight - 2 * Config.margin - Config.cardWidth - 2 * Config.cellGap - Config.cardGap;

                break;
            case 1:
				posX = (int) (-Config.screenWidth / 2 - (4 * Config.cardWidth + Config.cardGap) / 2.0f);
				posY = Config.contentHeight - 2 * Config.margin - Config.cardWidth - Config.cellGap;

                break;
            case 2:
				posX = (int) (-Config.screenWidth / 2 - (4 * Config.cardWidth + Config.cardGap) / 2.0f);
				posY = Config.contentHeight - 2 * Config.margin - Config.cardWidth - 6 * Config.cellGap - 3 * Config.cardGap;

                break;
            default:

                break;
        }
    }

}
