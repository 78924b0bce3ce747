/*
 * Binds each AccountHistory.Datum to a reused history row: the datum's name, and the creator and
 * creation time from its metadata, with "---" for any value that is absent or rejected by
 * CommonUtils.isNonEmpty. The adapter keeps the caller's list itself rather than a copy, so the
 * caller must notify it after changing that list. Taps go straight to the Listener with the bound
 * datum.
 */
package io.buildrelease.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.AccountHistory;

import java.util.List;

/**
 * Lists an account's audit entries (action, by whom, when) in the row VCHistoryListResponseAdapter
 * uses for the same kind of entries. A tap hands the entry to the listener.
 */
public class AccountHistoryAdapter extends RecyclerView.Adapter<AccountHistoryAdapter.ViewHolder> {

    private final List<AccountHistory.Datum> datumList;
    private final Listener listener;

    public AccountHistoryAdapter(List<AccountHistory.Datum> datumList, Listener listener) {
        this.datumList = datumList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vc_history_list_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccountHistory.Datum datum = datumList.get(position);
        AccountHistory.Metadata metadata = datum.getMetadata();
        holder.tvAction.setText(CommonUtils.isNonEmpty(datum.getName()) ? datum.getName() : "---");
        // Metadata may be null; that check comes first, so both metadata fields fall back to "---"
        // without calling into a null object.
        holder.tvActionBy.setText(metadata != null && CommonUtils.isNonEmpty(metadata.getCreatedby()) ? metadata.getCreatedby() : "---");
        holder.tvActionOn.setText(metadata != null && CommonUtils.isNonEmpty(metadata.getCreatedOn()) ? metadata.getCreatedOn() : "---");
        // The lambda captures the datum bound now rather than a position, so a tap reports the
        // entry the row showed at its last bind.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(datum));
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }

    /**
     * Implemented by the screen that owns the list; it receives the whole entry, not its position.
     */
    public interface Listener {
        void onItemClick(AccountHistory.Datum datum);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAction, tvActionBy, tvActionOn;

        ViewHolder(View itemView) {
            super(itemView);
            tvAction = itemView.findViewById(R.id.tv_action);
            tvActionBy = itemView.findViewById(R.id.tv_action_by);
            tvActionOn = itemView.findViewById(R.id.tv_action_on);
        }
    }
}
