/*
 * A loading placeholder that sweeps a lighter gradient band horizontally across a dark background.
 * onSizeChanged builds a gradient shader 1.5 times the view width, and an infinitely repeating
 * 1200 ms linear animator over -1..1 runs while the view is attached. onDraw shifts the band by
 * progress times width. Nothing is drawn until a shader exists.
 */
package com.selvabex.saas.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

import listeners.UpdateListener;

public final class ShimmerView extends View
{
  public static final int FLAG_NONE;
  public final Paint paint;
  /**
   * Horizontal offset factor that onDraw multiplies by the width.
   */
  public float progress;
  public ValueAnimator animator;

  static {
    FLAG_NONE = 0;
  }
  
  public ShimmerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // A default background is applied only when none was set, for example from XML.
    if (this.getBackground() == null) {
      this.setBackgroundColor(-15066595);
    }
  }
  
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    final ValueAnimator animator = this.animator;
    // A running animator is cancelled first, so attaching again never leaves two animators
    // updating the view.
    if (animator != null) {
      animator.cancel();
    }
    final ValueAnimator newAnimator = ValueAnimator.ofFloat(new float[] { -1.0f, 1.0f });
    newAnimator.setDuration(1200L);
    newAnimator.setInterpolator(new LinearInterpolator());
    // -1 is ValueAnimator.INFINITE, so the sweep repeats until the view is detached.
    newAnimator.setRepeatCount(-1);
    newAnimator.addUpdateListener(new UpdateListener(1, this));
    newAnimator.start();
    this.animator = newAnimator;
  }
  
  public final void onDetachedFromWindow() {
    final ValueAnimator animator = this.animator;
    if (animator != null) {
      animator.cancel();
    }
    this.animator = null;
    super.onDetachedFromWindow();
  }
  
  public final void onDraw(final Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);
    final Paint paint = this.paint;
    if (paint.getShader() == null) {
      return;
    }
    canvas.save();
    // With width 400, progress -1 shifts by -400 px and progress 1 shifts by +400 px, so the band
    // moves from left of the view to right of it.
    canvas.translate(this.progress * this.getWidth(), 0.0f);
    // The drawn rectangle matches the 1.5 * width gradient length, so the whole shader span is
    // painted at every offset.
    canvas.drawRect(0.0f, 0.0f, 1.5f * this.getWidth(), this.getHeight(), paint);
    canvas.restore();
  }
  
  public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Zero sizes create no shader. Any earlier shader is kept, and with none onDraw keeps
    // returning early.
    if (width == 0 || height == 0) {
      return;
    }
    // Color stops sit at 25%, 50% and 75% of 1.5 * width. At width 400 the lightest color falls
    // 300 px from the rectangle's left edge, and CLAMP repeats the end colors beyond the outer
    // stops.
    this.paint.setShader(new LinearGradient(0.0f, 0.0f, 1.5f * width, 0.0f, new int[] { -15066595, -14013905, -15066595 }, new float[] { 0.25f, 0.5f, 0.75f }, Shader.TileMode.CLAMP));
  }
}
