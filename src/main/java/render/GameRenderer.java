package render;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import app.view.Sprite;

import com.lantafen.freecell.solitaire.CardSprites;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives the game from the GL thread: each frame, under the listener's lock (the lock its touch
 * handling holds), one gameTick, then buildRenderLists, then the background and the render layers
 * in index order. Animations count frames and several advance inside draw, so every tick is
 * followed by exactly one draw, and frames are held to about 60 per second.
 */
public final class GameRenderer implements GLSurfaceView.Renderer {
   private static final long FRAME_MILLIS = 16L;

   private final GameListener listener;
   private final List renderLayers;
   public final TextRenderer textRenderer;
   private final Rect screen = new Rect();
   private long lastFrame;

   public GameRenderer(Context context, GameListener listener, List renderLayers) {
      this.listener = listener;
      this.renderLayers = renderLayers;
      this.textRenderer = new TextRenderer(context);
   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      gl.glDisable(GL10.GL_DEPTH_TEST);
      gl.glDisable(GL10.GL_DITHER);
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
      gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
      gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      textRenderer.reset(gl);
   }

   @Override
   public void onSurfaceChanged(GL10 gl, int width, int height) {
      screen.set(0, 0, width, height);
      gl.glViewport(0, 0, width, height);
      gl.glMatrixMode(GL10.GL_PROJECTION);
      gl.glLoadIdentity();
      gl.glOrthof(0.0F, width, height, 0.0F, -1.0F, 1.0F);
      gl.glMatrixMode(GL10.GL_MODELVIEW);
      gl.glLoadIdentity();
   }

   @Override
   public void onDrawFrame(GL10 gl) {
      long wait = lastFrame + FRAME_MILLIS - SystemClock.uptimeMillis();
      if (wait > 0) {
         SystemClock.sleep(wait);
      }
      lastFrame = SystemClock.uptimeMillis();
      synchronized (listener) {
         listener.gameTick();
         listener.buildRenderLists();
         textRenderer.setGl(gl);
         gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
         textRenderer.drawBackground(CardSprites.getBackground(), screen);
         for (Object layer : renderLayers) {
            for (Object sprite : (List) layer) {
               ((Sprite) sprite).draw(gl, textRenderer);
            }
         }
      }
   }
}
