/*
 * Binds programme-guide entries to rows that show a title and an "HH:mm – HH:mm" time range, using
 * the device's default locale and time zone. If decoding a title throws, the raw title is shown
 * instead. Each row gets a click listener and a key listener that carry its entry.
 */
package app.livetv;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.generated.ActionHandler;
import app.home2.ActionClickListener;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.text.Charsets;

/**
 * Adapter for the EPG (TV Guide) list.
 * Programme titles are Base64-decoded before being shown.
 */
public final class EpgAdapter extends ListAdapter {

    public final ActionHandler onItemClick;
    /**
     * One formatter per adapter is reused for every bind on the UI thread.
     */
    public final SimpleDateFormat timeFormat;

    public EpgAdapter(ActionHandler action) {
        super(diffCallback);
        this.onItemClick = action;
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg_entry, parent, false);
        return new EpgViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpgViewHolder holder = (EpgViewHolder) viewHolder;

        XtreamEpgEntryDto entry = (XtreamEpgEntryDto) getItem(position);
        String decodedTitle;
        String title = entry.getTitle();
        if (title != null && title.length() != 0) {
            Object decoded;
            try {
                // Flag 0 is Base64.DEFAULT, and malformed input throws IllegalArgumentException,
                // which is caught below.
                byte[] bytes = Base64.decode(title, 0);
                decoded = new String(bytes, Charsets.UTF_8);
            } catch (Throwable error) {
                // The error is wrapped as a Kotlin Result failure so that the check below can tell
                // it apart from a decoded string.
                decoded = ResultKt.createFailure(error);
            }
            // If decoding failed (returned a failure result), use the original title
            decodedTitle = (String) (decoded instanceof kotlin.Result.Failure ? title : decoded);
        } else {
            // A null or empty title shows nothing.
            decodedTitle = "";
        }

        holder.titleView.setText(decodedTitle);

        Number startTimestamp = entry.getStartTimestamp();
        String startTime = "";
        if (startTimestamp != null) {
            // Timestamps are seconds since the epoch, multiplied by 1000 for Date. A missing start
            // leaves that side blank, so an entry missing both times shows only the dash.
            startTime = timeFormat.format(new Date(startTimestamp.longValue() * 1000));
        }

        String stopTime = "";
        Number stopTimestamp = entry.getStopTimestamp();
        if (stopTimestamp != null) {
            stopTime = timeFormat.format(new Date(stopTimestamp.longValue() * 1000));
        }

        holder.timeView.setText(startTime + " – " + stopTime);
        holder.itemView.setOnClickListener(new ActionClickListener(this, 1, entry));
        holder.itemView.setOnKeyListener(new KeyNavigationListener(this, 0, entry));
    }
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);
}
