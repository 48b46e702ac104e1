/*
 * Clips each draw to a rounded rectangle that covers the whole view, so the image's corners are
 * cut.
 */
package com.lantafen.freecell.solitaire.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The dialogs' background image, drawn with rounded corners.
 */
public class RoundedImageView extends ImageView {
  public final Path clip = new Path();

  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The radius is 16dp converted to pixels; at density 2.0 that is 32 px.
    float radius = 16 * getResources().getDisplayMetrics().density;
    // The same path is reused on every draw, so it is cleared before the current bounds are added.
    clip.reset();
    clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
    canvas.clipPath(clip);
    super.onDraw(canvas);
  }
}
