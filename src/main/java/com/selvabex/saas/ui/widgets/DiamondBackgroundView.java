package com.selvabex.saas.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import checks.NullChecks;

/**
 * Background of thin 45-degree lines crossing into diamonds, 60dp apart, drawn as a translucent
 * anti-aliased stroke.
 */
public final class DiamondBackgroundView extends View
{
  public final float spacing;
  public final Paint paint;
  
  public DiamondBackgroundView(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    NullChecks.parameterNotNull("context", context);
    final float density = context.getResources().getDisplayMetrics().density;
    this.spacing = 60.0f * density;
    (this.paint = new Paint(1)).setColor(Color.argb(24, 207, 166, 58));
    this.paint.setStrokeWidth(density * 0.5f);
    this.paint.setStyle(Paint.Style.STROKE);
  }
  
  public final void onDraw(final Canvas canvas) {
    NullChecks.parameterNotNull("canvas", canvas);
    super.onDraw(canvas);
    final float n = this.getWidth();
    final float n2 = this.getHeight();
    // Nothing is drawn until layout has given the view a size.
    if (n > 0.0f && n2 > 0.0f) {
      // Starting at -height makes the first right-falling line end at x=0, so the left edge is
      // covered. The bound width+height covers the right edge the same way.
      final float n3 = -n2;
      // Diagonals falling to the right
      for (float n4 = n3; n4 < n + n2; n4 += this.spacing) {
        canvas.drawLine(n4, 0.0f, n4 + n2, n2, this.paint);
      }
      // Diagonals falling to the left
      for (float n5 = n3; n5 < n + n2; n5 += this.spacing) {
        canvas.drawLine(n5 + n2, 0.0f, n5, n2, this.paint);
      }
    }
  }
}
