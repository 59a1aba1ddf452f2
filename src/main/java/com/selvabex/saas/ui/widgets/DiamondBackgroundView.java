/*
 * Draws a faint lattice of crossing 45-degree diagonal lines across the whole view. The
 * constructor prepares one thin, translucent anti-aliased stroke paint and a spacing scaled by
 * screen density. onDraw then draws two families of parallel lines with that paint, one slanting
 * each way.
 */
package com.selvabex.saas.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DiamondBackgroundView extends View
{
  public final float spacing;
  public final Paint paint;
  
  public DiamondBackgroundView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    final float density = context.getResources().getDisplayMetrics().density;
    // Gap between neighbouring lines in pixels, for example 60 * 2.0 = 120 px at density 2.0.
    this.spacing = 60.0f * density;
    (this.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.argb(24, 207, 166, 58));
    this.paint.setStrokeWidth(density * 0.5f);
    this.paint.setStyle(Paint.Style.STROKE);
  }
  
  public final void onDraw(final Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);
    final float width = this.getWidth();
    final float height = this.getHeight();
    // Nothing is drawn before layout gives the view a non-zero size.
    if (width > 0.0f && height > 0.0f) {
      // Starting one height to the left makes lines whose top end is off-screen still cross the
      // lower-left area. With width 400, height 300 and spacing 120, x runs -300, -180, ... up to
      // 660, the last value below 700.
      final float start = -height;
      // Diagonals falling to the right
      for (float x = start; x < width + height; x += this.spacing) {
        canvas.drawLine(x, 0.0f, x + height, height, this.paint);
      }
      // Diagonals falling to the left
      for (float x = start; x < width + height; x += this.spacing) {
        canvas.drawLine(x + height, 0.0f, x, height, this.paint);
      }
    }
  }
}
