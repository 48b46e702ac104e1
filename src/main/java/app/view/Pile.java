package app.view;

import cards.Card;

import com.lantafen.freecell.solitaire.CardSprites;

import config.Config;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import render.TextRenderer;

/**
 * One card pile. Ids 0 to 7 are the columns (type 1), 8 to 11 the free cells (type 2), 12 to 15
 * the foundations (type 3) and 16 the stock. Settled cards are in cards, bottom to top; pushed
 * cards wait in animQueue until Card.snapToTarget moves them into cards; cards that left the pile
 * but still wait out their pause frames are in dealtCards. count, cardAt, isEmpty and topCard(true)
 * run over cards followed by animQueue.
 */
public final class Pile extends Sprite {
   public int id;
   public int type;
   public ArrayList<Card> cards = new ArrayList<>();
   public ArrayList<Card> animQueue = new ArrayList<>();
   public ArrayList<Card> dealtCards = new ArrayList<>();
   /**
    * The step between fanned column cards as a fraction of the card height, at most 1 / 2.6.
    */
   public float fanRatio = 1 / 2.6F;
   /**
    * A column's fan ends above this y.
    */
   public int baseY;
   public Tile highlight = new Tile(CardSprites.cardFaceBlank);
   public int flashIndex;
   public int flashTimer;

   public Pile(int id) {
      super(null);
      this.id = id;
      this.type = spriteType(id);
      this.width = Config.cardWidth;
      this.height = Config.cardHeight;
      if (id < 8) {
         this.posX = Config.columnX(id);
         this.posY = Config.columnTopY;
      } else if (id < 16) {
         this.posX = Config.columnX(id - 8);
         this.posY = Config.cellRowY;
      } else {
         // The stock, where the cards gather before a deal, sits centred at the columns' top.
         this.posX = (Config.columnX(3) + Config.columnX(4)) / 2;
         this.posY = Config.columnTopY;
      }
      this.baseY = Config.rowBaseY;
      highlight.width = width;
      highlight.height = height;
      highlight.posX = posX;
      highlight.posY = posY;
   }

   /**
    * 1 for the columns, 2 for the free cells, 3 for the foundations and 4 for the stock, which has
    * no frame.
    */
   public static int spriteType(int id) {
      return id < 8 ? 1 : id < 12 ? 2 : id < 16 ? 3 : 4;
   }

   public final int count() {
      return cards.size() + animQueue.size();
   }

   public final Card cardAt(int index) {
      return index < cards.size() ? cards.get(index) : animQueue.get(index - cards.size());
   }

   public final boolean isEmpty() {
      return count() == 0;
   }

   /**
    * With inFlight set, the top card may still be on its way here; otherwise it is the top settled
    * card. Null when there is none.
    */
   public final Card topCard(boolean inFlight) {
      if (inFlight) {
         return isEmpty() ? null : cardAt(count() - 1);
      }
      return cards.isEmpty() ? null : cards.get(cards.size() - 1);
   }

   /**
    * Queues the card to fly to the next slot of this pile. The caller removes it from its source
    * and sets its steps.
    */
   public final void push(Card card) {
      animQueue.add(card);
      card.toPile = this;
      card.targetX = posX;
      card.targetY = slotY(count() - 1);
      card.targetWidth = Config.cardWidth;
      card.targetHeight = Config.cardHeight;
   }

   public final void removeCard(Card card) {
      cards.remove(card);
   }

   public final void removeCards(ArrayList list) {
      cards.removeAll(list);
   }

   /**
    * Re-fans a column so that it ends above baseY and retargets every card. Settled cards that
    * have to move either jump there (instant) or glide over 11 frames through flashFrames.
    */
   public final void layout(boolean instant) {
      int count = count();
      if (type == 1) {
         fanRatio = 1 / 2.6F;
         if (count > 1) {
            float room = (float) (baseY - posY - Config.cardHeight) / ((count - 1) * Config.cardHeight);
            if (room < fanRatio) {
               fanRatio = Math.max(room, 0);
            }
         }
      }
      for (int i = 0; i < count; i++) {
         Card card = cardAt(i);
         card.targetX = posX;
         card.targetY = slotY(i);
         card.targetWidth = Config.cardWidth;
         card.targetHeight = Config.cardHeight;
         if (i < cards.size() && (card.posX != card.targetX || card.posY != card.targetY)) {
            if (instant) {
               card.snapToTarget();
            } else {
               card.animSteps = 11;
               card.flashFrames = 11;
            }
         }
      }
   }

   private int slotY(int index) {
      return type == 1 ? posY + (int) (index * fanRatio * Config.cardHeight) : posY;
   }

   /**
    * Draws the pile's frame and, while flashTimer runs, the hint flash over it: four frames per
    * colour of Config.flashColors.
    */
   @Override
   public void draw(GL10 gl, TextRenderer renderer) {
      super.draw(gl, renderer);
      if (flashTimer > 0) {
         flashIndex = Math.min((Config.flashColors.length * 4 - flashTimer) / 4, Config.flashColors.length - 1);
         highlight.tint = Config.flashColors[flashIndex];
         highlight.draw(gl, renderer);
         flashTimer--;
      }
   }
}
