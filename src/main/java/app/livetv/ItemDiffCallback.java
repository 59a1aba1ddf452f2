/*
 * DiffUtil item callback shared by several list adapters, with kind choosing the element type. 0
 * is EPG entries, 1 live channels, 2 category rows, 3 movies, 4 notifications and 5 episodes; any
 * other value means series. areItemsTheSame decides whether two elements are the same item, and
 * areContentsTheSame decides whether that item changed and needs rebinding.
 */
package app.livetv;

import app.movies.CategoryRow;
import app.notifications.NotificationItem;

import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;
import com.selvabex.saas.data.api.model.XtreamEpisodeDto;
import com.selvabex.saas.data.db.entities.LiveChannelEntity;
import com.selvabex.saas.data.db.entities.MovieEntity;
import com.selvabex.saas.data.db.entities.SeriesEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    /**
     * Must match the adapter's element type, since every branch casts both items without checking.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * areContentsTheSame compares whole items with equals, while areItemsTheSame compares only the
     * identifying keys.
     */
    @Override public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                return ((XtreamEpgEntryDto) oldItem).equals((XtreamEpgEntryDto) newItem);
            case 1:
                return ((LiveChannelEntity) oldItem).equals((LiveChannelEntity) newItem);
            case 2:
                return ((CategoryRow) oldItem).equals((CategoryRow) newItem);
            case 3:
                return ((MovieEntity) oldItem).equals((MovieEntity) newItem);
            case 4:
                return ((NotificationItem) oldItem).equals((NotificationItem) newItem);
            case 5:
                return ((XtreamEpisodeDto) oldItem).equals((XtreamEpisodeDto) newItem);
            default:
                return ((SeriesEntity) oldItem).equals((SeriesEntity) newItem);
        }
    }

    @Override public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                XtreamEpgEntryDto oldEntry = (XtreamEpgEntryDto) oldItem, newEntry = (XtreamEpgEntryDto) newItem;
                // An entry with no id is keyed by its start timestamp instead, so two id-less
                // entries with equal start times count as the same item.
                Object oldKey = oldEntry.getId() != null ? oldEntry.getId() : oldEntry.getStartTimestamp();
                Object newKey = newEntry.getId() != null ? newEntry.getId() : newEntry.getStartTimestamp();
                return Intrinsics.areEqual(oldKey, newKey);
            case 1:
                LiveChannelEntity oldChannel = (LiveChannelEntity) oldItem, newChannel = (LiveChannelEntity) newItem;
                // Channels are identified by stream id alone; any other field differing counts as
                // a content change.
                return oldChannel.getStreamId() == newChannel.getStreamId();
            case 2:
                // Intrinsics.areEqual treats two null ids as equal, so two rows that both lack an
                // id match.
                return Intrinsics.areEqual(((CategoryRow) oldItem).id, ((CategoryRow) newItem).id);
            case 3:
                return Intrinsics.areEqual(((MovieEntity) oldItem).getId(), ((MovieEntity) newItem).getId());
            case 4:
                return Intrinsics.areEqual(((NotificationItem) oldItem).id, ((NotificationItem) newItem).id);
            case 5:
                return Intrinsics.areEqual(((XtreamEpisodeDto) oldItem).getId(), ((XtreamEpisodeDto) newItem).getId());
            default:
                return Intrinsics.areEqual(((SeriesEntity) oldItem).getId(), ((SeriesEntity) newItem).getId());
        }
    }
}
