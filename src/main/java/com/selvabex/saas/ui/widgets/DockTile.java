/*
 * A focusable, clickable vertical tile that inflates its own icon, label and highlight views and
 * fills them from XML attributes. Its children cannot take focus, so the tile itself receives it,
 * and a focus listener built with the tile is attached at the end of construction. setActivated
 * picks the label color from the activated and focused states together.
 */
package com.selvabex.saas.ui.widgets;

import com.selvabex.saas.R;

import androidx.core.content.ContextCompat;

import attrs.Styleables;

import listeners.FocusListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DockTile extends LinearLayout
{
  public static final int FLAG_NONE;
  public final TextView label;
  public final View highlightView;

  static {
    FLAG_NONE = 0;
  }
  
  public DockTile(final Context context, final AttributeSet attrs) {
    super(context, attrs, 0);
    Intrinsics.checkNotNullParameter(context, "context");
    this.setOrientation(LinearLayout.VERTICAL);
    this.setGravity(Gravity.CENTER);
    this.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dock_tile));
    this.setFocusable(true);
    this.setClickable(true);
    // Focus stays on the tile rather than moving into the inflated child views.
    this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    // Inflated with attachToRoot set to true, so the child views are added to this tile and the
    // findViewById calls below can locate them.
    LayoutInflater.from(context).inflate(R.layout.view_dock_tile, this, true);
    this.highlightView = this.findViewById(R.id.dock_tile_highlight);
    final ImageView imageView = (ImageView)this.findViewById(R.id.dock_tile_icon);
    this.label = (TextView)this.findViewById(R.id.dock_tile_label);
    // In this array, index 2 is read as the label text, index 1 as the highlight background and
    // index 0 as the icon.
    final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.DOCK_TILE, 0, 0);
    final String text = attributes.getString(2);
    // A label that is missing from the attributes becomes empty text instead of null.
    this.label.setText(text != null ? text : "");
    final int highlightRes = attributes.getResourceId(1, 0);
    // A resource id of 0 means the attribute was not set, so the layout's own highlight background
    // stays in place.
    if (highlightRes != 0) {
      this.highlightView.setBackgroundResource(highlightRes);
    }
    final int iconRes = attributes.getResourceId(0, 0);
    if (iconRes != 0) {
      imageView.setImageResource(iconRes);
    }
    // Recycled only after every attribute has been read. The TypedArray must not be used after
    // this call.
    attributes.recycle();
    this.setOnFocusChangeListener(new FocusListener(2, this));
  }
  
  public void setActivated(final boolean activated) {
    super.setActivated(activated);
    int color;
    // A tile that is focused but not activated gets the same label color as an activated tile.
    if (activated || this.isFocused()) {
      color = -1;
    }
    else {
      color = -638652690;
    }
    this.label.setTextColor(color);
  }
}
