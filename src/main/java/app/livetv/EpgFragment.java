/*
 * Shows a sheet listing guide entries for programmes that have already ended, read from the
 * entries list, which must be assigned before the view is created. Entries without a positive stop
 * time, or still running, are dropped. The rest are sorted with LatestFirstComparator, and the
 * sheet shows either the list or an empty message. A non-empty list gets an EpgAdapter whose
 * ActionHandler refers back to this fragment, and its first row is focused from a posted task.
 */
package app.livetv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.generated.ActionHandler;
import app.data.generated.MultiActionLambda;
import app.sorting.LatestFirstComparator;

import com.selvabex.saas.R;
import com.selvabex.saas.data.api.model.XtreamEpgEntryDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * EPG (TV Guide) list.
 * Only shows entries whose stop time has passed.
 */
public final class EpgFragment extends bottomsheet.SheetDialogFragment {

    public MultiActionLambda onEntryPicked;
    /**
     * Defaults to an empty list, which makes the sheet show its empty message.
     */
    public List entries = EmptyList.INSTANCE;


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_epg, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        // Filter to only past programmes
        long nowUnix = System.currentTimeMillis() / 1000;
        ArrayList finishedEntries = new ArrayList();
        for (Object item : entries) {
            XtreamEpgEntryDto entry = (XtreamEpgEntryDto) item;
            Long stopTimestamp = entry.getStopTimestamp();
            // A null stop time counts as 0 and is excluded. An entry qualifies only when 0 < stop
            // < now.
            if ((stopTimestamp != null ? stopTimestamp.longValue() : 0L) > 0L) {
                Long stop = entry.getStopTimestamp();
                long stopValue = stop != null ? stop.longValue() : 0L;
                if (stopValue < nowUnix) {
                    finishedEntries.add(item);
                }
            }
        }
        List pastEntries = CollectionsKt.sortedWith(finishedEntries, new LatestFirstComparator(4));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.epg_list);
        TextView emptyText = (TextView) view.findViewById(R.id.epg_empty);

        if (pastEntries.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);

            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setFocusable(false);
            // 262144 equals ViewGroup.FOCUS_AFTER_DESCENDANTS, so the rows take focus before the
            // list does, and the list itself is not focusable.
            recyclerView.setDescendantFocusability(262144);

            ActionHandler handler = new ActionHandler(3, this);
            EpgAdapter adapter = new EpgAdapter(handler);
            adapter.submitList(pastEntries);
            recyclerView.setAdapter(adapter);
            // Focus is requested from a posted task so the adapter has had a chance to lay out row
            // 0 first.
            recyclerView.post(new FocusFirstItemTask(recyclerView, 0));
        }
    }
}
