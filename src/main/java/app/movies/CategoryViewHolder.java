package app.movies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import lang.Checks;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexView;
    public final ImageView iconView;
    public final TextView nameView;
    public final ImageView favoriteIcon;
    public final ImageView lockIcon;
    public final TextView countView;
    public final ImageView selectedIcon;
    public long lastEventTime;
    public String itemKey;

    public CategoryViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
        View findViewById = linearLayout.findViewById(R.id.cat_index);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById);
        this.indexView = (TextView) findViewById;
        View findViewById2 = linearLayout.findViewById(R.id.cat_icon);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = linearLayout.findViewById(R.id.cat_name);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById3);
        this.nameView = (TextView) findViewById3;
        View findViewById4 = linearLayout.findViewById(R.id.cat_fav);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById4);
        this.favoriteIcon = (ImageView) findViewById4;
        View findViewById5 = linearLayout.findViewById(R.id.cat_lock);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById5);
        this.lockIcon = (ImageView) findViewById5;
        View findViewById6 = linearLayout.findViewById(R.id.cat_count);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById6);
        this.countView = (TextView) findViewById6;
        View findViewById7 = linearLayout.findViewById(R.id.cat_check);
        Checks.checkNotNullExpressionValue("findViewById(...)", findViewById7);
        this.selectedIcon = (ImageView) findViewById7;
    }
}
