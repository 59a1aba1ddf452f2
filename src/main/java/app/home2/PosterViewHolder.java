/*
 * Finds the poster image and title in an item view, clips the image to rounded corners and
 * enlarges the item while it has focus.
 */
package app.home2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import kotlin.jvm.internal.Intrinsics;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView titleView;

    public PosterViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.homePosterImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.posterView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.homePosterTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        // Corner radius of 8dp in pixels
        float f = this.posterView.getResources().getDisplayMetrics().density * 8.0F;
        // At density 2.0 the radius is 16 px; clipToOutline below makes the image follow that
        // rounded shape.
        this.posterView.setOutlineProvider(new RoundedOutlineProvider(f, 0));
        this.posterView.setClipToOutline(true);
        // The listener sits on the whole item view with kind 0, which scales it to 1.08 on focus.
        view.setOnFocusChangeListener(new FocusScaleListener(0));
    }
}
