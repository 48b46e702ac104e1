/*
 * Card sprite that owns shadow, suit and face sub-sprites and runs its per-frame effects. draw
 * lays the sub-sprites out from the current size, steps brightness, scales and shakes the card for
 * that frame only, draws all four, restores the saved geometry and grows the sparkle. snapToTarget
 * completes a move into toPile, and animate drops the card from its dealt pile once its pause
 * ends.
 */
package cards;

import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

import com.lantafen.freecell.solitaire.CardSprites;
import render.TextRenderer;
import config.Config;
import state.Difficulty;
import app.view.Pile;
import sprites.Sparkle;
import app.view.Sprite;

public final class Card extends Sprite implements Cloneable {
   
    /**
     * Set by snapToTarget; animate clears it after removing the card from that pile's dealt list.
     */
    public Pile pile;
    public SuitSprite suitSprite;
    public int rank;//0-12
    public ShadowSprite shadow;
    public FaceSprite faceSprite;
    public int animFrame = 0;
    public int animPhase = 0;
    public int animStep = 0;
    /**
     * Grey tint level in shadow-card mode, kept by draw between 200 and 255.
     */
    public int brightness = 255;
    public int suit;
    public int id;
    public boolean color;
    /**
     * Move destination; snapToTarget puts the card into it and then clears it.
     */
    public Pile toPile;

    public int flashFrames;
    public Sparkle sparkle = new Sparkle();
    /**
     * Index into Config.sparkleColors, lowered every third sparkle frame and floored at 0.
     */
    public int sparkleFrame = 0;
    public int sparkleCount = 0;
    public boolean locked;
    public int shakeFrames;
    // The celebration bounce: velocity in px per frame and a start delay in frames.
    public int bounceX;
    public int bounceY;
    public int bounceDelay;

    public Card(int index) {
        super(CardSprites.cardFaceBlank);
        animateSize = true;

        this.id = index;
        // index packs suit * 13 + rank, so 27 gives suit 2, rank 1.
        this.suit = index / 13;
        this.rank = index % 13;

        width = Config.cardWidth;
        height = Config.cardHeight;

        shadow = new ShadowSprite(index);
        shadow.width = shadow.height = (int) (width * 0.7f);

        suitSprite = new SuitSprite(suit);
        suitSprite.width = (int) (width * 0.38f);
        suitSprite.height = (int) (width * 0.38f);

        // color selects which row of the sheet FaceSprite reads from.
        color = (suit % 2 != 0);

        faceSprite = new FaceSprite(rank, color);
        // Rank 9's sheet frame is 60 px wide against 36 for the others, hence 0.34 of the card
        // width instead of 0.2.
        faceSprite.width = (int) (rank == 9 ? width * 0.34f : width * 0.2f);
        faceSprite.height = (int) (width * 0.36f);
    }

    @Override
    public final void draw(GL10 gl, TextRenderer textRenderer) {
   
        if (flashFrames > 0) flashFrames -= 1;
        float scale = Difficulty.jumboCards ? 1.02f : 0.975f;
        
        shadow.width = shadow.height = (int) (width * 0.7f);
        int shadowOffsetX = (int) (width * 0.15f);
        int shadowOffsetY = (int) (height * 0.4f);
        
        suitSprite.width = suitSprite.height = (int) (width * 0.38f);
        int suitOffsetX = (int) (width * 0.57f);
        int suitOffsetY = (int) (width * 0.1f);
        
        faceSprite.width = (int) (rank == 9 ? width * 0.34f : width * 0.2f);
        faceSprite.height = (int) (width * 0.36f);
        int faceOffsetX = (int) (width * 0.1f);
        
        shadow.posX = posX + shadowOffsetX;
        shadow.posY = posY + shadowOffsetY;
        
        suitSprite.posX = posX + suitOffsetX;
        suitSprite.posY = posY + suitOffsetY;
        
        faceSprite.posX = posX + faceOffsetX;
        faceSprite.posY = posY + faceOffsetX;
        
        // brightness steps by 5 per frame between 200 and 255. Going from 255 down to 200 takes 11
        // frames.
        if (locked) {
            if (brightness > 200) {
                brightness -= 5;
            }
        } else {
            if (brightness < 255) {
                brightness += 5;
            }
        }
        // Dimming is visible only in shadow-card mode; otherwise every sprite is reset to white.
        if (Difficulty.shadowCards) {
            tint = Color.argb(0xff, brightness, brightness, brightness);
            shadow.tint = Color.argb(0xff, brightness, brightness, brightness);
            suitSprite.tint = Color.argb(0xff, brightness, brightness, brightness);
            faceSprite.tint = Color.argb(0xff, brightness, brightness, brightness);
        } else {

            tint = CardSprites.colorWhite;
            shadow.tint = CardSprites.colorWhite;
            suitSprite.tint = CardSprites.colorWhite;
            faceSprite.tint = CardSprites.colorWhite;
        }

        // Scaling and shake below apply to this draw only, so geometry is saved here and restored
        // after drawing.
        int origPosX = posX;
        int origPosY = posY;
        int origWidth = width;
        int origHeight = height;
        int origShadowX = shadow.posX;
        int origSuitX = suitSprite.posX;
        int origFaceX = faceSprite.posX;

        int targetW = (int) (width * scale);
        int targetH = (int) (height * scale);

        width = targetW;
        height = targetH;
        // Offset by half the size change to stay roughly centred: width 100 at scale 0.975 gives
        // 97, and the shift of 1.2 truncates to one pixel right.
        posX = (int) (origPosX - (targetW * (scale - 1)) / 2);
        posY = (int) (origPosY - (targetH * (scale - 1)) / 2);
        
        if (shakeFrames > 0) {
            int shakeOffset = (int) (targetW / 40f);
            int xOffset = 0;
            // With u = 1/40 of the scaled width, frames 16-13 give u to 4u, 12-9 give -2u to -8u,
            // 8-5 give 2u to 8u and 4-1 give -u to -4u.
            if (shakeFrames > 12) xOffset = shakeOffset * (17 - shakeFrames);
            else if (shakeFrames > 8) xOffset = -2 * shakeOffset * (13 - shakeFrames);
            else if (shakeFrames > 4) xOffset = 2 * shakeOffset * (9 - shakeFrames);
            else xOffset = -shakeOffset * (5 - shakeFrames);
            posX = posX + xOffset;
            shadow.posX = shadow.posX + xOffset;
            suitSprite.posX = suitSprite.posX + xOffset;
            faceSprite.posX = faceSprite.posX + xOffset;

            shakeFrames -= 1;
        }

        super.draw(gl, textRenderer);
        shadow.draw(gl, textRenderer);
        suitSprite.draw(gl, textRenderer);
        faceSprite.draw(gl, textRenderer);

        posX = origPosX;
        posY = origPosY;
        width = origWidth;
        height = origHeight;
        shadow.posX = origShadowX;
        suitSprite.posX = origSuitX;
        faceSprite.posX = origFaceX;

        // Runs on the restored, unscaled geometry; the tint chosen below shows on the next frame.
        if (sparkleCount > 0) {

            sparkleCount -= 1;

            sparkle.draw(gl, textRenderer);

            // With 4 colours the count starts at 12, so counts 9, 6, 3 and 0 step the index from 3
            // to 2, 1, 0 and -1, which is clamped back to 0.
            if (sparkleCount % 3 == 0) {
                sparkleFrame -= 1;
            }
            if (sparkleFrame < 0) {
                sparkleFrame = 0;
            }
            sparkle.tint = Config.sparkleColors[sparkleFrame];

            int expandX = (int) (width / 50f);
            int expandY = (int) (height / 50f);

            // Kept at least 1 so the sparkle always grows vertically; width 100 adds 2 px per side
            // each frame.
            if (expandY == 0) {
                expandY = 1;
            }

            sparkle.width += 2 * expandX;
            sparkle.height += 2 * expandY;
            sparkle.posX -= expandX;
            sparkle.posY -= expandY;

        }
    }

    @Override
    public final void snapToTarget() {
        super.snapToTarget();
        if (toPile != null) {
            // Only type-3 piles with effects enabled start the sparkle, beginning from the card's
            // rectangle and the last colour.
            if (toPile.type == 3 && Config.effectsDisabled == false) {
                sparkle.posX = posX;
                sparkle.posY = posY;
                sparkle.width = width;
                sparkle.height = height;
                sparkleFrame = Config.sparkleColors.length - 1;
                sparkle.tint = Config.sparkleColors[sparkleFrame];
                sparkleCount = 3 * Config.sparkleColors.length;
            }
            // Clearing toPile afterwards makes a repeat snap skip this block.
            toPile.animQueue.remove(this);
            toPile.cards.add(this);
            pile = toPile;
            toPile = null;
        }
    }

    @Override
    public final String toString() {
        return id + "";
    }

    @Override
    public final void animate() {
        // The removal happens once, as pile is then null.
        if (pauseFrames == 0) {
            if (pile != null) {
                pile.dealtCards.remove(this);
                pile = null;
            }
        }
        super.animate();
    }

    public final void reloadTexture() {
        this.shadow.texture = CardSprites.getCardSprite(shadow.index);
    }

    public final boolean hit(float x, float y, boolean testTop) {
        // Comparisons are strict, so points on an edge miss; with testTop only the upper 38.5%
        // counts, e.g. below posY + 38.5 for height 100.
        if (testTop) {
            float percentAbove;
            percentAbove = 0.385f;
            return posX < x
                    && posX + this.width > x
                    && posY < y
                    && posY + this.height * percentAbove > y;
        }
        return posX < x
                && posX + this.width > x
                && posY < y
                && posY + this.height > y;
    }

    /**
     * Runs the base animation step without the pile bookkeeping done by animate.
     */
    public final void updateFlash() {
        super.animate();
    }
}
