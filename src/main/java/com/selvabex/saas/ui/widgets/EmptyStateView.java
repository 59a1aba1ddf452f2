/*
 * A centered vertical placeholder made of an icon, a title and an optional message, all inflated
 * from one layout. showState fills the three views in a single call and hides the message line
 * when it has no visible text.
 */
package com.selvabex.saas.ui.widgets;

import com.selvabex.saas.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class EmptyStateView extends LinearLayout
{
  public final ImageView icon;
  public final TextView titleView;
  public final TextView messageView;
  
  public EmptyStateView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    // The layout is attached to this view, so the three child lookups below find views inside it.
    LayoutInflater.from(context).inflate(R.layout.view_empty_state, this, true);
    this.setOrientation(LinearLayout.VERTICAL);
    this.setGravity(Gravity.CENTER);
    this.icon = (ImageView)this.findViewById(R.id.empty_icon);
    this.titleView = (TextView)this.findViewById(R.id.empty_title);
    this.messageView = (TextView)this.findViewById(R.id.empty_message);
  }
  
  public final void showState(final String title, final String message, final int imageResource) {
    // A null title throws before any view changes. A null message is allowed.
    Intrinsics.checkNotNullParameter(title, "title");
    this.icon.setImageResource(imageResource);
    this.titleView.setText(title);
    // The message line is hidden when there is no text to show
    final int visibility = (message != null && !StringsKt.isBlank(message)) ? View.VISIBLE : View.GONE;
    final TextView messageView = this.messageView;
    messageView.setVisibility(visibility);
    // The text is set even when the line is hidden, so a blank message still replaces text left
    // from an earlier call.
    messageView.setText(message);
  }
}
