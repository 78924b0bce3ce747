/*
 * Binds each closed-complaint Datum to complaints_row_item. The ticket number, status label, user
 * name and creation time are shown, each replaced by "---" when missing. The status text is
 * coloured by CommonUtils.statusColor. Nothing reacts to a tap, and each holder hides the chat
 * icon when it is built.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.ClosedComplaintsData;

import java.util.List;

/**
 * Lists closed complaints in the row OpenComplaintAdapter uses, without the chat arrow: a closed
 * complaint takes no reply. Both constructors fill the same list.
 */
public class ClosedComplaintAdapter extends RecyclerView.Adapter<ClosedComplaintAdapter.DataObjectHolder> {
    List<ClosedComplaintsData.Datum> closedList;
    /**
     * Only the four-argument constructor sets these two. The list constructor leaves them null.
     */
    FragmentManager fragmentManager;
    RecyclerView recyclerView;
    Context context;

    public ClosedComplaintAdapter(ClosedComplaintsData closedComplaintsData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        // Delegates so that both constructors store the list and context in one place.
        // closedComplaintsData must be non-null, and its data list is kept by reference.
        this(closedComplaintsData.getData(), context);
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
    }

    public ClosedComplaintAdapter(List<ClosedComplaintsData.Datum> list, Context context) {
        this.closedList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaints_row_item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        ClosedComplaintsData.Datum datum = closedList.get(position);
        // A null ticket number or label shows as "---" rather than empty text.
        holder.complaintNo.setText(datum.getTicketno() != null ? datum.getTicketno() : "---");
        holder.status.setText(datum.getStatusLbl() != null ? datum.getStatusLbl() : "---");
        // The label is lowercased and trimmed before the lookup. "Open" gives green, "Pending"
        // orange, and "Closed" falls to red. With no label, setTextColor is not called.
        if (datum.getStatusLbl() != null) {
            holder.status.setTextColor(CommonUtils.statusColor(datum.getStatusLbl().toLowerCase().trim()));
        }
        holder.userName.setText(datum.getNameLbl() != null ? datum.getNameLbl() : "---");
        // createdAt must look like "yyyy-MM-dd HH:mm:ss". For example, "2021-01-03 09:30:00" shows
        // as "03 Jan 2021 09:30 AM". Any other text, or null, formats to null and shows "---".
        holder.date.setText(CommonUtils.fullDateFormat(datum.getCreatedAt()) != null ? CommonUtils.fullDateFormat(datum.getCreatedAt()) : "---");
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list given at construction.
        return closedList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView complaintNo, status, date, userName;
        ImageView arrow;

        public DataObjectHolder(View itemView) {
            super(itemView);
            complaintNo = itemView.findViewById(R.id.complaint_num_value);
            status = itemView.findViewById(R.id.status_value);
            date = itemView.findViewById(R.id.complaint_data_value);
            userName = itemView.findViewById(R.id.username_value);
            arrow = itemView.findViewById(R.id.chat_iv);
            // Hidden once per holder, so no row in this list ever shows the arrow.
            arrow.setVisibility(View.GONE);
        }
    }
}
