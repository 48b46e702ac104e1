/*
 * Keeps the score, elapsed seconds and move count as ints, each mirrored in a display string, and
 * paints them over its background panel. The constructor sizes the frame tiles before setDealText
 * runs, because setStatusText places those tiles from their widths and heights. A snapshot, when
 * given, then replaces the zeroed counters and the deal line. addScore and addMoves refresh only
 * their own string, so code that changes seconds must call refreshTexts. draw slides the two side
 * counters and fades the time rows over pendingSteps frames, in a direction chosen by
 * Difficulty.showTimer.
 */
package app.view;

import android.graphics.Color;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import config.Config;
import state.Difficulty;
import state.GameSnapshot;

import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

import render.TextRenderer;

/**
 * Draws the score, time and moves counters and the deal line, with the deal line framed by a 3x3
 * grid of frame and a difficulty icon.
 */
public final class ScoreBoard extends Sprite {
   public int score;
   public int seconds;
   public int moves;
   public String scoreText;
   public String timeText;
   public String movesText;
   public String dealText;
   public String scoreLabel;
   public String timeLabel;
   public String movesLabel;
   public Tile cornerTopLeft;
   public Tile cornerBottomLeft;
   public Tile cornerBottomRight;
   public Tile[] frame = new Tile[9];
   public Tile[] sides = new Tile[2];
   public Tile[] borders = new Tile[2];
   public Tile cornerTopRight;
   public Tile body;
   public Tile difficultyIcon;
   public int textColor;
   public int timeColor;
   public int valueColor;
   /**
    * Pixels added to the score column's x and taken from the moves column's x, so a positive value
    * draws both counters toward the centre.
    */
   public float counterOffset;
   /**
    * Frames left in the slide and fade; draw spends one per frame and indexes the flash color
    * tables with 11 - pendingSteps or pendingSteps - 1, so it must lie between 1 and 11.
    */
   public int pendingSteps;
   /**
    * Stays set until the first draw, which puts the offset and colors straight into their end
    * state for the current timer setting.
    */
   public boolean firstFrame;

   public ScoreBoard(GameSnapshot snapshot, String dealId) {
      super(CardSprites.lightHudBackground);
      this.textColor = Color.argb(255, 220, 220, 220);
      this.pendingSteps = 0;
      this.counterOffset = 0.0F;
      this.valueColor = this.textColor;
      this.timeColor = CardSprites.colorWhite;
      this.firstFrame = true;
      this.score = 0;
      this.seconds = 0;
      this.moves = 0;
      // Text rows and columns are placed as fractions of this width and of the one-gap height.
      this.width = Config.gap * 4 + Config.cardWidth * 3;
      this.height = Config.gap;
      // Works out to half the board width minus half of width, so the panel is centred: board
      // 1000, card 100, gap 20 gives (1000 - 620) / 2 + 120 = 310, and 310 + 380 / 2 = 500.
      this.posX = Config.offsetX + (int)((float)(Config.boardWidth - (Config.cardWidth * 5 + Config.gap * 6)) / 2.0F + (float)Config.cardWidth + (float)Config.gap);
      this.posY = Config.offsetY;
      // Makes the current position the target, so a later animate leaves the board where it
      // is.
      this.holdPosition();
      this.scoreLabel = App.instance.getResources().getString(R.string.txt_score);
      this.timeLabel = App.instance.getResources().getString(R.string.txt_time);
      this.movesLabel = App.instance.getResources().getString(R.string.txt_moves);
      // Array order is draw order; difficultyIcon is kept out of the array so it can be drawn last,
      // above the frame and text.
      this.frame[0] = this.cornerTopLeft = new Tile(CardSprites.lightCornerTopLeft);
      this.frame[1] = this.borders[0] = new Tile(CardSprites.lightPanelFill);
      this.frame[2] = this.cornerTopRight = new Tile(CardSprites.lightCornerTopRight);
      this.frame[3] = this.sides[0] = new Tile(CardSprites.lightPanelFill);
      this.frame[4] = this.cornerBottomRight = new Tile(CardSprites.lightCornerBottomRight);
      this.frame[5] = this.borders[1] = new Tile(CardSprites.lightPanelFill);
      this.frame[6] = this.cornerBottomLeft = new Tile(CardSprites.lightCornerBottomLeft);
      this.frame[7] = this.sides[1] = new Tile(CardSprites.lightPanelFill);
      this.frame[8] = this.body = new Tile(CardSprites.lightPanelFill);
      this.difficultyIcon = new Tile(CardSprites.controlIconLowerTwo);
      this.selectDifficultyIcon();
      // Corners are squares one fifth of a gap wide, the thickness of the frame line.
      this.cornerTopLeft.height = this.cornerTopLeft.width = Config.gap / 5;
      this.cornerTopRight.height = this.cornerTopRight.width = Config.gap / 5;
      this.cornerBottomLeft.height = this.cornerBottomLeft.width = Config.gap / 5;
      this.cornerBottomRight.height = this.cornerBottomRight.width = Config.gap / 5;
      this.borders[0].height = this.borders[1].height = Config.gap / 5;
      // With the body and sides zero high, the bottom row of the frame sits directly under the top
      // row.
      this.body.height = 0;
      this.sides[0].height = this.sides[1].height = 0;
      this.sides[0].width = this.sides[1].width = Config.gap / 5;
      this.difficultyIcon.height = this.difficultyIcon.width = (int)((float)Config.gap / 2.6F);
      // Fills dealText and all three counter strings even when no snapshot follows, so draw never
      // reads a null text.
      this.setDealText(dealId, false);
      this.refreshTexts();
      if (snapshot != null) {
         this.score = snapshot.score;
         this.seconds = snapshot.seconds;
         this.moves = snapshot.history.size();
         // Replaces the dealId line with the snapshot's seed, tagged when that seed is among the
         // won seeds.
         this.setDealText(snapshot.seed, Difficulty.seedsWon().contains(snapshot.seed));
         this.refreshTexts();
      }

   }

   @Override
   public final void draw(GL10 gl, TextRenderer renderer) {
      super.draw(gl, renderer);
      Tile[] allTiles = this.frame;
      int count = allTiles.length;

      for(int index = 0; index < count; ++index) {
         Tile tile = allTiles[index];
         tile.draw(gl, renderer);
      }

      // Slide the counters apart and step through the highlight colors
      if (this.firstFrame) {
         // Timer shown means no offset and a white time label; timer hidden means an offset of
         // 0.11 of the width and flashColors[0], which hides the time rows below.
         this.counterOffset = Difficulty.showTimer ? 0.0F : (float)this.width * 0.11F;
         this.timeColor = Difficulty.showTimer ? CardSprites.colorWhite : Config.flashColors[0];
         this.valueColor = Difficulty.showTimer ? this.textColor : Config.flashTextColors[0];
         this.firstFrame = false;
      } else if (this.pendingSteps > 0) {
         // From pendingSteps 11, hiding adds 0.01 of the width on each of 11 frames, reaching the
         // first-frame 0.11, and the last step picks flashColors[0]; showing takes the offset back
         // to 0 while the index climbs from 0 to 10.
         this.counterOffset += Difficulty.showTimer ? (float)this.width * -0.01F : (float)this.width * 0.01F;
         this.timeColor = Difficulty.showTimer ? Config.flashColors[11 - this.pendingSteps] : Config.flashColors[this.pendingSteps - 1];
         this.valueColor = Difficulty.showTimer ? Config.flashTextColors[11 - this.pendingSteps] : Config.flashTextColors[this.pendingSteps - 1];
         --this.pendingSteps;
      }

      // Labels sit at 0.2 of the height and values at 0.65; score is at 0.2 of the width and moves
      // at 0.8, each shifted by counterOffset.
      renderer.drawText(this.scoreLabel, this.posX + (int)((float)this.width * 0.2F + this.counterOffset), this.posY + (int)((float)this.height * 0.2F));
      renderer.drawText(this.movesLabel, this.posX + (int)((float)this.width * 0.8F - this.counterOffset), this.posY + (int)((float)this.height * 0.2F));
      renderer.drawScaledText(this.scoreText, this.posX + (int)((float)this.width * 0.2F + this.counterOffset), this.posY + (int)((float)this.height * 0.65F), 1.2F, this.textColor, true);
      renderer.drawScaledText(this.movesText, this.posX + (int)((float)this.width * 0.8F - this.counterOffset), this.posY + (int)((float)this.height * 0.65F), 1.2F, this.textColor, true);
      // Centred half an icon width right of the middle to clear the icon at the frame's left end,
      // and at 1.3 heights, inside the frame that starts at 1.14.
      renderer.drawText(this.dealText, this.posX + (int)((float)(this.width + this.difficultyIcon.width) * 0.5F), this.posY + (int)((float)this.height * 1.3F));
      // The time rows are skipped while timeColor equals flashColors[0], which is how a hidden
      // timer vanishes at the end of its fade.
      if (this.timeColor != Config.flashColors[0]) {
         renderer.drawScaledText(this.timeLabel, this.posX + (int)((float)this.width * 0.5F), this.posY + (int)((float)this.height * 0.2F), 0.8F, this.timeColor, true);
         renderer.drawScaledText(this.timeText, this.posX + (int)((float)this.width * 0.5F), this.posY + (int)((float)this.height * 0.65F), 1.2F, this.valueColor, true);
      }

      this.difficultyIcon.draw(gl, renderer);
   }

   public final void setDealText(String dealId, boolean alreadyWon) {
      // The resource string is a format pattern taking the deal id; setStatusText then rebuilds
      // the frame because its width depends on the text length.
      String text = String.format(App.instance.getResources().getString(R.string.txt_deal), dealId);
      if (alreadyWon) {
         text = text + " (" + App.instance.getString(R.string.txt_already_won) + ")";
      }

      this.setStatusText(text);
   }

   /**
    * Values other than 0, 1 and 2 keep the current texture, which is controlIconLowerTwo after
    * construction.
    */
   public final void selectDifficultyIcon() {
      switch(Difficulty.difficulty) {
      case 0:
         this.difficultyIcon.texture = CardSprites.controlIconLowerOne;
         break;
      case 1:
         this.difficultyIcon.texture = CardSprites.controlIconLowerTwo;
         break;
      case 2:
         this.difficultyIcon.texture = CardSprites.controlIconLowerThree;
      }

   }

   public static String formatTime(int totalSeconds) {
      // Minutes do not wrap into hours, so 3725 seconds gives 62:05.
      return String.format(Locale.ENGLISH, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
   }

   public final void addMoves(int delta) {
      this.moves += delta;
      // Clamped at zero: moves 1 with delta -3 leaves 0.
      if (this.moves < 0) {
         this.moves = 0;
      }

      this.movesText = String.valueOf(this.moves);
   }

   public final void addScore(int points, boolean flat, boolean reduced) {
      if (flat) {
         this.score += points;
      } else {
         float current = (float)this.score;
         // The multiplier is base / 10 + 1 and the result is truncated: streak 5 with 20 points
         // adds 30, and reduced takes one off the streak, so streak 6 with reduced also adds 30.
         int base = reduced ? Difficulty.currentStreak() - 1 : Difficulty.currentStreak();
         this.score = (int)(current + ((float)base / 10.0F + 1.0F) * (float)points);
      }

      if (this.score < 0) {
         this.score = 0;
      }

      this.scoreText = String.valueOf(this.score);
   }

   public final void reset() {
      // Leaves dealText and the frame unchanged.
      this.score = this.moves = this.seconds = 0;
      this.refreshTexts();
   }

   // Sizes the frame pieces around the deal text and places them as a 3x3 grid
   public final void setStatusText(String text) {
      this.dealText = text;
      // Frame width grows with the character count: with a gap of 49, a 10-character line gives
      // 490 / 4.9 = 100 pixels.
      this.body.width = this.borders[1].width = this.borders[0].width = (int)((float)(text.length() * Config.gap) / 4.9F);
      // Puts the body's centre on the panel's centre, with the left corner one corner width
      // further left.
      int leftX = this.posX + (int)((float)this.width * 0.5F) - this.body.width / 2 - this.cornerTopLeft.width;
      this.cornerBottomLeft.posX = this.sides[1].posX = this.cornerTopLeft.posX = leftX;
      int topY = this.posY + (int)((float)this.height * 1.14F);
      this.cornerTopRight.posY = this.borders[0].posY = this.cornerTopLeft.posY = topY;
      // The icon sits a fifth of its width inside the frame's left edge, level with the frame top.
      this.difficultyIcon.posX = (int)((float)this.difficultyIcon.width * 0.2F + (float)leftX);
      this.difficultyIcon.posY = topY;
      this.body.posX = this.borders[1].posX = this.borders[0].posX = this.cornerTopLeft.posX + this.cornerTopLeft.width;
      this.body.posY = this.sides[1].posY = this.sides[0].posY = this.cornerTopLeft.posY + this.cornerTopLeft.height;
      this.cornerBottomRight.posX = this.sides[0].posX = this.cornerTopRight.posX = this.borders[0].posX + this.borders[0].width;
      // The bottom row sits one border height plus the body height below the top row.
      this.cornerBottomLeft.posY = this.borders[1].posY = this.cornerBottomRight.posY = this.borders[0].posY + this.borders[0].height + this.body.height;
   }

   public final void refreshTexts() {
      this.scoreText = String.valueOf(this.score);
      this.timeText = formatTime(this.seconds);
      this.movesText = String.valueOf(this.moves);
   }
}
