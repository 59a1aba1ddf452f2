/*
 * A side panel header built from an inflated layout with an icon, an uppercase title, a count, a
 * home button, a search field and a row of four sort options. Setters pass values and callbacks to
 * those child views. The static bind method shows the sort row, applies the DEFAULT order and
 * gives each sort view its own SortClickListener built with the header, the callback and an index
 * from 0 to 3. updateSortSelection marks the view matching the given order as selected, clears the
 * others and then reports the order through the callback.
 */
package com.selvabex.saas.ui.widgets;

import com.selvabex.saas.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import panel.SearchWatcher;
import panel.SortClickListener;
import panel.SortOrder;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listeners.ClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SidebarPanelHeader extends LinearLayout
{
  public static final int FLAG_NONE;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView countView;
  public final ImageButton homeButton;
  public final EditText searchField;
  public final TextView defaultSortView;
  public final TextView azSortView;
  public final TextView zaSortView;
  public final TextView ratingSortView;
  /**
   * Holds the sort row view, which bind makes visible.
   */
  public final View divider;

  static {
    FLAG_NONE = 0;
  }
  
  public SidebarPanelHeader(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_sidebar_panel_header, this, true);
    this.iconView = (ImageView)this.findViewById(R.id.sidebar_icon);
    this.titleView = (TextView)this.findViewById(R.id.sidebar_label);
    this.countView = (TextView)this.findViewById(R.id.sidebar_count);
    this.homeButton = (ImageButton)this.findViewById(R.id.sidebar_home);
    this.searchField = (EditText)this.findViewById(R.id.sidebar_search);
    this.divider = this.findViewById(R.id.sidebar_sort_row);
    this.defaultSortView = (TextView)this.findViewById(R.id.sidebar_sort_default);
    this.azSortView = (TextView)this.findViewById(R.id.sidebar_sort_az);
    this.zaSortView = (TextView)this.findViewById(R.id.sidebar_sort_za);
    this.ratingSortView = (TextView)this.findViewById(R.id.sidebar_sort_rating);
  }
  
  public final void setIcon(final int imageResource) {
    this.iconView.setImageResource(imageResource);
  }
  
  public final void setLabel(final String text) {
    Intrinsics.checkNotNullParameter(text, "text");
    // Locale.ROOT keeps the uppercase result independent of the device locale, so, for example,
    // Turkish casing rules for i do not apply.
    final String upperCase = text.toUpperCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
    this.titleView.setText(upperCase);
  }
  
  public final void setCount(final int count) {
    String countText;
    // Counts above 999 are shown in thousands, e.g. "1.2k"
    if (count > 999) {
      // For example, 1000 becomes "1.0k" while 999 stays "999". String.format uses the default
      // locale here, so the decimal separator follows the device settings.
      countText = String.format("%.1f", Arrays.copyOf(new Object[] { count / 1000.0f }, 1)) + "k";
    }
    else {
      countText = String.valueOf(count);
    }
    this.countView.setText(countText);
  }
  
  public final void setOnHomeTap(final Function0 onHomeTap) {
    Intrinsics.checkNotNullParameter(onHomeTap, "onHomeTap");
    // setOnClickListener replaces any earlier home callback.
    this.homeButton.setOnClickListener(new ClickListener(8, onHomeTap));
  }
  
  public final void setOnSearchChanged(final Function1 onChanged) {
    Intrinsics.checkNotNullParameter(onChanged, "onChanged");
    // addTextChangedListener adds a watcher rather than replacing one, so each call adds another
    // callback that fires on every text change.
    this.searchField.addTextChangedListener(new SearchWatcher(onChanged));
  }
  
  public final void setSearchHint(final String hint) {
    Intrinsics.checkNotNullParameter(hint, "hint");
    this.searchField.setHint(hint);
  }
  
  public static void bind(final SidebarPanelHeader header, final Function1 callback) {
    // bind invokes the callback once with DEFAULT before any sort view is tapped, because
    // updateSortSelection reports the order it applies.
    final SortOrder sortOrder = SortOrder.DEFAULT;
    header.divider.setVisibility(View.VISIBLE);
    updateSortSelection(header, callback, sortOrder);
    // Each sort view gets its own index, from 0 for default to 3 for rating, along with the same
    // header and callback.
    header.defaultSortView.setOnClickListener(new SortClickListener(header, callback, 0));
    header.azSortView.setOnClickListener(new SortClickListener(header, callback, 1));
    header.zaSortView.setOnClickListener(new SortClickListener(header, callback, 2));
    header.ratingSortView.setOnClickListener(new SortClickListener(header, callback, 3));
  }
  
  public static final void updateSortSelection(final SidebarPanelHeader header, final Function1 callback, final SortOrder order) {
    header.defaultSortView.setSelected(order == SortOrder.DEFAULT);
    header.azSortView.setSelected(order == SortOrder.AZ);
    header.zaSortView.setSelected(order == SortOrder.ZA);
    header.ratingSortView.setSelected(order == SortOrder.RATING);
    // The callback runs after the selection states are updated, and it runs on every call even
    // when the order has not changed.
    callback.invoke(order);
  }
}
