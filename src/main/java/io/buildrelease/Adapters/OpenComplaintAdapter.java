/*
 * Shows complaint tickets as rows in a RecyclerView list, filling each row from one
 * OpenComplaintsData.Datum of the list passed to the adapter. A row's chat icon is hidden for
 * closed tickets, and tapping it hands the ticket to the hosting OpenComplainActivity. Tapping the
 * row container either warns that the complaint is closed or opens OpenComplainDetailActivity with
 * the ticket's id, name, smartcard, ticket number, priority and location as extras. The reply
 * count is made visible only when the context is an OpenComplainActivity.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Activity.OpenComplainActivity;
import io.buildrelease.Activity.OpenComplainDetailActivity;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.models.OpenComplaintsData;

import java.util.List;

public class OpenComplaintAdapter extends RecyclerView.Adapter<OpenComplaintAdapter.DataObjectHolder> {
    /**
     * Rows read by onBindViewHolder, getItemCount and the container click handler; only the
     * two-argument constructor assigns it.
     */
    List<OpenComplaintsData.Datum> opendlist;
    OpenComplaintsData openComplaintsData;
    View view;
    RecyclerView recyclerView;
    FragmentManager fragmentManager;
    Context context;

    public OpenComplaintAdapter(OpenComplaintsData openComplaintsData, FragmentManager fragmentManager, RecyclerView recyclerView, Context context) {
        this.openComplaintsData = openComplaintsData;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /**
     * The context given here decides whether the reply count shows, and it is cast to
     * OpenComplainActivity when the chat icon is tapped.
     */
    public OpenComplaintAdapter(Context mContext, List<OpenComplaintsData.Datum> list) {
        this.context = mContext;
        this.opendlist = list;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; the view
        // field only keeps the most recently inflated row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaints_row_item, parent, false);
        OpenComplaintAdapter.DataObjectHolder dataObjectHolder = new OpenComplaintAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        final OpenComplaintsData.Datum datum = opendlist.get(position);

        // The comparison ignores case, so "CLOSED" and "closed" both hide the icon. The VISIBLE
        // branch is needed because a recycled holder may still carry GONE from an earlier closed
        // row.
        if (datum.getStatusLbl().equalsIgnoreCase("Closed")) {
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
        }

        // A missing ticket number or name shows the "---" placeholder.
        holder.complaintNo.setText(datum.getTicketno() != null ? datum.getTicketno() : "---");
        holder.status.setText(datum != null ? datum.getStatusLbl() : "---");
        // The colour is looked up from the lower-cased, trimmed label, e.g. " Open " is passed as
        // "open".
        holder.status.setTextColor(CommonUtils.statusColor(datum.getStatusLbl().toLowerCase().trim()));
        holder.userName.setText(datum.getNameLbl() != null ? datum.getNameLbl() : "---");
        // Shows how many replies the ticket has, e.g. a reply list of 3 entries shows "3".
        holder.tv_reply_count.setText(String.valueOf(datum.getReplyLbl().size()));

        if (datum.getCreatedAt() == null) {
            holder.date.setText("---");
        } else {
            holder.date.setText(CommonUtils.fullDateFormat(datum.getCreatedAt()));
        }

        // Runs after the branch above and replaces its text; it also falls back to "---" when the
        // formatter returns null.
        holder.date.setText(datum.getCreatedAt() != null && CommonUtils.fullDateFormat(datum.getCreatedAt()) != null ? CommonUtils.fullDateFormat(datum.getCreatedAt()) : "---");


        // The listener is set on every bind so it captures this row's datum. Any exception from
        // the cast or the call, such as a host that is not OpenComplainActivity, is printed and
        // the tap does nothing.
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    ((OpenComplainActivity) context).onChatButtonClick(datum);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return opendlist.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView complaintNo, status, date, userName, tv_reply_count;
        LinearLayout container;
        ImageView arrow;

        public DataObjectHolder(View itemView) {
            super(itemView);

            complaintNo = itemView.findViewById(R.id.complaint_num_value);
            status = itemView.findViewById(R.id.status_value);
            date = itemView.findViewById(R.id.complaint_data_value);
            userName = itemView.findViewById(R.id.username_value);
            container = itemView.findViewById(R.id.container);
            arrow = itemView.findViewById(R.id.chat_iv);
            tv_reply_count = itemView.findViewById(R.id.tv_reply_count);

            // Starts hidden; onBindViewHolder sets the real visibility for each row.
            arrow.setVisibility(View.GONE);

            // Under any other host the reply count keeps whatever visibility the layout gives it.
            if (context instanceof OpenComplainActivity) {
                tv_reply_count.setVisibility(View.VISIBLE);
            }

            // Set once per holder, so the row is looked up by its adapter position at tap time
            // rather than captured at bind time.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or the data changed since
                    // layout; the tap is ignored then.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Unlike the bind check, the label is trimmed first, so " Closed " also counts
                    // as closed here.
                    if (opendlist.get(position).getStatusLbl().trim().equalsIgnoreCase("closed")) {
                        Toasty.warning(context, "Complain already Closed").show();

                    } else {
                        Intent intent = new Intent(context, OpenComplainDetailActivity.class);
                        // The numeric id is converted with String.valueOf, so the detail screen
                        // must read it as a string extra.
                        intent.putExtra("id", String.valueOf(opendlist.get(position).getId()));
                        intent.putExtra("name_lbl", opendlist.get(position).getNameLbl());
                        intent.putExtra("smartcard_lbl", opendlist.get(position).getSmartcardLbl());
                        intent.putExtra("ticketno", opendlist.get(position).getTicketno());
                        intent.putExtra("priority", opendlist.get(position).getPriorityLbl());
                        intent.putExtra("location_lbl", opendlist.get(position).getLocationLbl());
                        context.startActivity(intent);
                    }


                }
            });
        }
    }
}
