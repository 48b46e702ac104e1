/*
 * Draws throwaway sprites through a TextRenderer whose GL10 is a dynamic proxy. The proxy records
 * only the glColor4f and glRotatef calls, so a test can compare the exact colour and rotation sent
 * for a given tint, overlay and rotation. All draws in one test append to the same list, in order.
 * tearDown resets the static overlay tint so that it does not carry into other tests.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.lantafen.freecell.solitaire.CardSprites;

import config.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import render.TextRenderer;

/** The colour and rotation each Sprite.draw decision hands to GL. */
@RunWith(RobolectricTestRunner.class)
public class SpriteDrawTest {
   private final List<String> calls = new ArrayList<>();
   private TextRenderer renderer;

   @Before
   public void setUp() {
      // The handler turns each recorded call into its method name followed by its argument array.
      GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
         (proxy, method, args) -> {
            if (method.getName().equals("glColor4f") || method.getName().equals("glRotatef")) {
               calls.add(method.getName() + Arrays.toString(args));
            }
            // Calls returning int get 0 so that unboxing the answer does not fail; every other
            // call gets null.
            return method.getReturnType() == int.class ? 0 : null;
         });
      renderer = new TextRenderer(RuntimeEnvironment.getApplication());
      renderer.reset(gl);
   }

   @After
   public void tearDown() {
      // Config.overlayTint is static, so an overlay set by one test would otherwise colour the
      // sprites of the next.
      Config.overlayTint = 0;
   }

   private static Sprite sprite(boolean animateSize, int tint, int rotation) {
      Sprite sprite = new Sprite(CardSprites.sparkle) {
      };
      sprite.width = sprite.height = 10;
      sprite.animateSize = animateSize;
      sprite.setTint(tint);
      sprite.rotation = rotation;
      return sprite;
   }

   @Test
   public void tintColoursTheSpriteWithItsAlpha() {
      sprite(false, Color.WHITE, 0).draw(null, renderer);
      // Alpha 153 is 0.6, and the colour channels come out multiplied by it: red 255 becomes 1.0 ×
      // 0.6 = 0.6, green stays 0.
      sprite(false, Color.argb(153, 255, 0, 255), 0).draw(null, renderer);
      assertEquals(Arrays.asList("glColor4f[1.0, 1.0, 1.0, 1.0]", "glColor4f[0.6, 0.0, 0.6, 0.6]"), calls);
   }

   @Test
   public void overlayReplacesTheTintExceptOnSizeAnimatedSprites() {
      // Alpha 51 is 0.2, so the overlay on a plain sprite gives 0.2 in every channel. Sprites with
      // animateSize keep their own tint instead: first red, then white.
      Config.overlayTint = Color.argb(51, 255, 255, 255);
      sprite(false, Color.RED, 0).draw(null, renderer);
      sprite(true, Color.RED, 0).draw(null, renderer);
      sprite(true, Color.WHITE, 0).draw(null, renderer);
      assertEquals(Arrays.asList("glColor4f[0.2, 0.2, 0.2, 0.2]", "glColor4f[1.0, 0.0, 0.0, 1.0]",
         "glColor4f[1.0, 1.0, 1.0, 1.0]"), calls);
   }

   @Test
   public void rotationTurnsPlainAndTintedSpritesAboutTheirCentre() {
      sprite(false, Color.WHITE, 90).draw(null, renderer);
      sprite(false, Color.RED, 45).draw(null, renderer);
      // A rotation of 360 sends no glRotatef, the same as 0, while 90 and 45 each rotate about the
      // z axis after the colour is set.
      sprite(false, Color.WHITE, 360).draw(null, renderer);
      assertEquals(Arrays.asList("glColor4f[1.0, 1.0, 1.0, 1.0]", "glRotatef[90.0, 0.0, 0.0, 1.0]",
         "glColor4f[1.0, 0.0, 0.0, 1.0]", "glRotatef[45.0, 0.0, 0.0, 1.0]", "glColor4f[1.0, 1.0, 1.0, 1.0]"), calls);
   }
}
