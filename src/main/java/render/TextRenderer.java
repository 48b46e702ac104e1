package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLUtils;
import android.text.TextUtils;

import com.lantafen.freecell.solitaire.CardSprites;
import com.lantafen.freecell.solitaire.R;

import config.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import state.Difficulty;

/**
 * Draws frames of the drawables and lines of text as textured quads, in window pixels with y down.
 * Each call draws at once, so later calls cover earlier ones. Textures load on first use; a frame
 * whose left is greater than its right (or top greater than bottom) is drawn mirrored.
 */
public final class TextRenderer {
   /** The resource id of the saved photo background (CardSprites.backgroundNone). */
   public static final int PHOTO = -100;
   private static final int TEXT_CACHE_SIZE = 64;

   public final Map<Integer, TextureSlot> textureSlots = new HashMap<>();
   private final Map<String, TextureSlot> textSlots = new LinkedHashMap<>(16, 0.75F, true);
   private final Context context;
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final FloatBuffer vertices = floatBuffer();
   private final FloatBuffer texCoords = floatBuffer();
   private final Rect textRect = new Rect();
   private GL10 gl;

   public TextRenderer(Context context) {
      this.context = context;
      paint.setColor(Color.WHITE);
   }

   private static FloatBuffer floatBuffer() {
      return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
   }

   /** A new GL context: every texture has to be loaded again. Both sprite sheets load at once. */
   public void reset(GL10 gl) {
      this.gl = gl;
      textureSlots.clear();
      textSlots.clear();
      slot(R.drawable.ssheet_test);
      slot(R.drawable.ssheet_test_dark);
   }

   public void setGl(GL10 gl) {
      this.gl = gl;
   }

   public void drawFrame(CardSprites.SpriteFrame frame, Rect rect) {
      drawQuad(slot(frame.resourceId), frame.bounds, rect, 0, Color.WHITE);
   }

   /** Draws the frame tinted with argb (alpha included), turned by rotation degrees clockwise. */
   public void drawFrameMode(CardSprites.SpriteFrame frame, Rect rect, int rotation, int argb) {
      drawQuad(slot(frame.resourceId), frame.bounds, rect, rotation, argb);
   }

   /** The background fills rect. The saved photo is drawn whole; without it, the first strip. */
   public void drawBackground(CardSprites.SpriteFrame frame, Rect rect) {
      if (frame.resourceId == PHOTO) {
         TextureSlot photo = slot(PHOTO);
         if (photo != null) {
            drawQuad(photo, photo.region, rect, 0, Color.WHITE);
            return;
         }
         frame = CardSprites.backgroundBgs1Left;
      }
      drawFrame(frame, rect);
   }

   /** A white line at scale 0.8, centred on x. */
   public void drawText(String text, int x, int y) {
      drawText(text, x, y, 0.8F, Color.WHITE, true);
   }

   public void drawScaledText(String text, int x, int y, float scale, int argb, boolean centred) {
      drawText(text, x, y, scale, argb, centred);
   }

   /**
    * Draws one line with its vertical centre at y, centred on x or starting at x. At scale 1 the
    * line is half a panel row (Config.panelHeight) high.
    */
   public void drawText(String text, int x, int y, float scale, int argb, boolean centred) {
      if (TextUtils.isEmpty(text)) {
         return;
      }
      TextureSlot slot = textSlots.get(text);
      if (slot == null) {
         slot = loadText(text);
         textSlots.put(text, slot);
      }
      // The texture holds the line at scale 1.2, the size most captions use.
      float factor = scale / 1.2F;
      int width = (int) (slot.region.right * factor);
      int height = (int) (slot.region.bottom * factor);
      int left = centred ? x - width / 2 : x;
      textRect.set(left, y - height / 2, left + width, y - height / 2 + height);
      drawQuad(slot, slot.region, textRect, 0, argb);
   }

   private TextureSlot loadText(String text) {
      if (textSlots.size() >= TEXT_CACHE_SIZE) {
         Iterator<TextureSlot> eldest = textSlots.values().iterator();
         gl.glDeleteTextures(1, new int[]{eldest.next().name}, 0);
         eldest.remove();
      }
      paint.setTextSize(Math.max(1, Config.panelHeight * 0.6F));
      Paint.FontMetrics metrics = paint.getFontMetrics();
      int width = (int) Math.ceil(paint.measureText(text)) + 2;
      int height = (int) Math.ceil(metrics.descent - metrics.ascent) + 2;
      Bitmap bitmap = Bitmap.createBitmap(powerOfTwo(width), powerOfTwo(height), Bitmap.Config.ARGB_8888);
      new Canvas(bitmap).drawText(text, 1, 1 - metrics.ascent, paint);
      TextureSlot slot = upload(bitmap);
      slot.region.set(0, 0, width, height);
      return slot;
   }

   private static int powerOfTwo(int size) {
      return size <= 1 ? 1 : Integer.highestOneBit(size - 1) << 1;
   }

   /** The slot of a drawable, or of the saved photo for PHOTO; null when it cannot be loaded. */
   TextureSlot slot(int resourceId) {
      if (!textureSlots.containsKey(resourceId)) {
         Bitmap bitmap;
         if (resourceId == PHOTO) {
            bitmap = BitmapFactory.decodeFile(new File(Difficulty.imagePath, "solitaire_bg_photo.jpg").getPath());
            if (bitmap != null) {
               // GL ES 1.x wants sides that are powers of two; the photo is stretched back on draw.
               bitmap = Bitmap.createScaledBitmap(bitmap, 1024, 2048, true);
            }
         } else {
            // Frames are in sheet pixels, so the sheets are not scaled for the screen density.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
         }
         textureSlots.put(resourceId, bitmap == null ? null : upload(bitmap));
      }
      return textureSlots.get(resourceId);
   }

   private TextureSlot upload(Bitmap bitmap) {
      int[] name = new int[1];
      gl.glGenTextures(1, name, 0);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, name[0]);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
      gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
      TextureSlot slot = new TextureSlot(this, name[0], bitmap.getWidth(), bitmap.getHeight());
      bitmap.recycle();
      return slot;
   }

   /**
    * Draws region of the slot's texture into rect, tinted with argb and turned about the rect's
    * centre. The texture coordinates follow the region's sides as they are, so a flipped region
    * draws mirrored. Colours are premultiplied, as GLUtils uploads them.
    */
   void drawQuad(TextureSlot slot, Rect region, Rect rect, int degrees, int argb) {
      if (slot == null) {
         return;
      }
      float alpha = Color.alpha(argb) / 255.0F;
      gl.glColor4f(Color.red(argb) / 255.0F * alpha, Color.green(argb) / 255.0F * alpha,
         Color.blue(argb) / 255.0F * alpha, alpha);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, slot.name);
      float u0 = (float) region.left / slot.width;
      float u1 = (float) region.right / slot.width;
      float v0 = (float) region.top / slot.height;
      float v1 = (float) region.bottom / slot.height;
      texCoords.clear();
      texCoords.put(u0).put(v0).put(u1).put(v0).put(u0).put(v1).put(u1).put(v1).flip();
      vertices.clear();
      vertices.put(rect.left).put(rect.top).put(rect.right).put(rect.top)
         .put(rect.left).put(rect.bottom).put(rect.right).put(rect.bottom).flip();
      boolean rotated = degrees % 360 != 0;
      if (rotated) {
         gl.glPushMatrix();
         gl.glTranslatef(rect.exactCenterX(), rect.exactCenterY(), 0.0F);
         gl.glRotatef(degrees, 0.0F, 0.0F, 1.0F);
         gl.glTranslatef(-rect.exactCenterX(), -rect.exactCenterY(), 0.0F);
      }
      gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
      if (rotated) {
         gl.glPopMatrix();
      }
   }
}
