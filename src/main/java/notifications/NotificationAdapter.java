/*
 * RecyclerView list adapter for notification items; ListAdapter diffs each submitted list with the
 * given ItemDiffCallback. Each holder is inflated from item_notification once and caches its three
 * text views. Binding writes the title, the message and a short date-time built from the item's
 * timestamp in milliseconds.
 */
package notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

import app.livetv.ItemDiffCallback;
import app.notifications.NotificationItem;

import java.text.DateFormat;
import java.util.Date;

/**
 * The notifications list: one row per stored notification with its title, message and time.
 */
public final class NotificationAdapter extends ListAdapter {
    public static final ItemDiffCallback DEFAULT_ITEMS = new ItemDiffCallback(4);

    public NotificationAdapter(ItemDiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row its layout params, and
        // leaves adding the view to RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        // The cast means a submitted list must hold only NotificationItem values, or binding
        // throws.
        NotificationItem item = (NotificationItem) getItem(position);
        row.titleView.setText(item.title);
        row.messageView.setText(item.message);
        // A new formatter is made on each bind and uses the default locale and time zone at that
        // moment; for example, a timestamp of 0 shows the epoch instant in local time.
        row.timeView.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(item.timestamp)));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView messageView;
        public final TextView timeView;

        public ViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.notification_title);
            this.messageView = view.findViewById(R.id.notification_message);
            this.timeView = view.findViewById(R.id.notification_time);
        }
    }
}
