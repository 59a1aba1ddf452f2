/*
 * Holds the views of one channel row, looked up once by id from the root so that later binds do
 * not search the view tree again.
 */
package app.livetv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

/**
 * ViewHolder for channel rows in the Live TV list.
 */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {

    public final TextView numberText;
    public final TextView nameText;
    public final View selectionIndicator;
    public final ImageView playingIcon;
    public final ImageView lockIcon;

    /**
     * findViewById searches the whole subtree, so the views are still found inside the extra
     * LinearLayout that ChannelAdapter adds around other layouts.
     */
    public ChannelViewHolder(LinearLayout root) {
        super(root);

        this.numberText = (TextView) root.findViewById(R.id.channel_number);

        this.nameText = (TextView) root.findViewById(R.id.channel_name);

        this.selectionIndicator = root.findViewById(R.id.channel_selection_indicator);

        this.playingIcon = (ImageView) root.findViewById(R.id.channel_playing_icon);

        this.lockIcon = (ImageView) root.findViewById(R.id.channel_lock);
    }
}
