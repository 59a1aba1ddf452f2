/*
 * Holds one EPG row's title and time text views, looked up once when the holder is created so
 * binding does not repeat findViewById.
 */
package app.livetv;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.saas.R;

public final class EpgViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView timeView;

    public EpgViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.epg_title);
        this.timeView = (TextView) itemView.findViewById(R.id.epg_time);
    }
}
