package app.dialogs;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.View;

import com.lantafen.freecell.solitaire.MainActivity;

import config.Config;

import java.util.ArrayList;

import render.GameRenderer;

/**
 * Puts the game's GL view (GL ES 1.x) on screen. The view does not take touches, so they reach
 * the activity's onTouchEvent.
 */
public final class GameViewSetup {
  private GameViewSetup() {
  }

  /**
   * Computes Config's metrics from the display size, makes the five render layers and sets the
   * view, with the renderer, as the activity's content. Runs before the cards and panels are
   * built, since they read Config.
   */
  public static GLSurfaceView setupGameView(MainActivity activity) {
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    Config.init(metrics.widthPixels, metrics.heightPixels);
    for (int i = 0; i < 5; i++) {
      activity.renderLayers.add(new ArrayList<>());
    }
    GLSurfaceView view = new GLSurfaceView(activity);
    // MainActivity never pauses the view, so the context is kept where the device allows it.
    view.setPreserveEGLContextOnPause(true);
    view.setRenderer(new GameRenderer(activity, activity, activity.renderLayers));
    view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    activity.setContentView(view);
    return view;
  }

  /**
   * Hides the status and navigation bars until swiped in. The flags are added to the decor
   * view's, so the light status bar flag that applyTheme sets stays.
   */
  public static void setImmersiveMode(Activity activity) {
    View decorView = activity.getWindow().getDecorView();
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }
}
