package com.selvabex.saas.ui.widgets;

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

import checks.NullChecks;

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
  public final View divider;

  static {
    FLAG_NONE = 0;
  }
  
  public SidebarPanelHeader(final Context context, final AttributeSet set) {
    super(context, set);
    NullChecks.parameterNotNull("context", context);
    LayoutInflater.from(context).inflate(2131624150, this, true);
    this.iconView = (ImageView)this.findViewById(2131428146);
    this.titleView = (TextView)this.findViewById(2131428148);
    this.countView = (TextView)this.findViewById(2131428144);
    this.homeButton = (ImageButton)this.findViewById(2131428145);
    this.searchField = (EditText)this.findViewById(2131428149);
    this.divider = this.findViewById(2131428153);
    this.defaultSortView = (TextView)this.findViewById(2131428151);
    this.azSortView = (TextView)this.findViewById(2131428150);
    this.zaSortView = (TextView)this.findViewById(2131428154);
    this.ratingSortView = (TextView)this.findViewById(2131428152);
  }
  
  public final void setIcon(final int imageResource) {
    this.iconView.setImageResource(imageResource);
  }
  
  public final void setLabel(final String s) {
    NullChecks.parameterNotNull("text", s);
    // Locale.ROOT keeps the result independent of the device locale, e.g. Turkish dotted i.
    final String upperCase = s.toUpperCase(Locale.ROOT);
    NullChecks.valueNotNull("toUpperCase(...)", upperCase);
    this.titleView.setText(upperCase);
  }
  
  public final void setCount(final int count) {
    String format;
    // Counts above 999 are shown in thousands, e.g. "1.2k"
    if (count > 999) {
      format = String.format("%.1f", Arrays.copyOf(new Object[] { count / 1000.0f }, 1)) + "k";
    }
    else {
      format = String.valueOf(count);
    }
    this.countView.setText(format);
  }
  
  public final void setOnHomeTap(final Function0 onHomeTap) {
    NullChecks.parameterNotNull("onHomeTap", onHomeTap);
    // Replaces any earlier home listener.
    this.homeButton.setOnClickListener(new ClickListener(8, onHomeTap));
  }
  
  public final void setOnSearchChanged(final Function1 onChanged) {
    NullChecks.parameterNotNull("onChanged", onChanged);
    // Each call adds another watcher. Earlier ones are never removed.
    this.searchField.addTextChangedListener(new SearchWatcher(onChanged));
  }
  
  public final void setSearchHint(final String hint) {
    NullChecks.parameterNotNull("hint", hint);
    this.searchField.setHint(hint);
  }
  
  /**
   * Shows the divider, selects DEFAULT and invokes the callback with it immediately, then wires
   * the four sort views with indices 0 to 3.
   */
  public static void bind(final SidebarPanelHeader sidebarPanelHeader, final Function1 callback) {
    final SortOrder sortOrder = SortOrder.DEFAULT;
    sidebarPanelHeader.divider.setVisibility(0);
    updateSortSelection(sidebarPanelHeader, callback, sortOrder);
    sidebarPanelHeader.defaultSortView.setOnClickListener(new SortClickListener(sidebarPanelHeader, callback, 0));
    sidebarPanelHeader.azSortView.setOnClickListener(new SortClickListener(sidebarPanelHeader, callback, 1));
    sidebarPanelHeader.zaSortView.setOnClickListener(new SortClickListener(sidebarPanelHeader, callback, 2));
    sidebarPanelHeader.ratingSortView.setOnClickListener(new SortClickListener(sidebarPanelHeader, callback, 3));
  }
  
  /**
   * Exactly one view is selected for a non-null order. The callback fires on every call, even when
   * the order is unchanged.
   */
  public static final void updateSortSelection(final SidebarPanelHeader sidebarPanelHeader, final Function1 callback, final SortOrder order) {
    sidebarPanelHeader.defaultSortView.setSelected(order == SortOrder.DEFAULT);
    sidebarPanelHeader.azSortView.setSelected(order == SortOrder.AZ);
    sidebarPanelHeader.zaSortView.setSelected(order == SortOrder.ZA);
    sidebarPanelHeader.ratingSortView.setSelected(order == SortOrder.RATING);
    callback.invoke(order);
  }
}
