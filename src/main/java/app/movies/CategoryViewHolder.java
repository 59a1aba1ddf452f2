/*
 * Holds the seven child views of one category row, looked up once by id so that binding does not
 * search the layout again.
 */
package app.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexView;
    public final ImageView iconView;
    public final TextView nameView;
    public final ImageView favoriteIcon;
    public final ImageView lockIcon;
    public final TextView countView;
    public final ImageView selectedIcon;
    /**
     * lastEventTime starts at 0 and itemKey at null; this class never writes either of them.
     */
    public long lastEventTime;
    public String itemKey;

    public CategoryViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
        View findViewById = linearLayout.findViewById(R.id.cat_index);
        // Each lookup throws NullPointerException if the layout lacks that id, so the row layout
        // must contain all seven ids.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.indexView = (TextView) findViewById;
        View findViewById2 = linearLayout.findViewById(R.id.cat_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = linearLayout.findViewById(R.id.cat_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.nameView = (TextView) findViewById3;
        View findViewById4 = linearLayout.findViewById(R.id.cat_fav);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.favoriteIcon = (ImageView) findViewById4;
        View findViewById5 = linearLayout.findViewById(R.id.cat_lock);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.lockIcon = (ImageView) findViewById5;
        View findViewById6 = linearLayout.findViewById(R.id.cat_count);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.countView = (TextView) findViewById6;
        View findViewById7 = linearLayout.findViewById(R.id.cat_check);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.selectedIcon = (ImageView) findViewById7;
    }
}
