/*
 * Feeds a RecyclerView with client rows in two layouts. An entry named "Add Custom Client" gets
 * the custom row layout, and every other entry gets the full row with logo, name and base URL.
 * getItemViewType and onBindViewHolder use the same name test, so the cast in onBindViewHolder
 * matches the holder type made in onCreateViewHolder. The adapter keeps one selected position. A
 * tap stores it, reports it through the onClientClick callback and redraws every row, so only the
 * selected card shows a stroke.
 */
package io.buildrelease.Adapters.Master;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.databinding.LayoutClientDetailsCustomRowItemBinding;
import io.buildrelease.databinding.LayoutClientDetailsRowItemBinding;
import io.buildrelease.models.Master.Client;

import java.util.ArrayList;
import java.util.List;

public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ViewHolder> {
    List<Client> clientList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * selected starts at 0, so before any tap the first row is drawn with the stroke of width 2.
     */
    private int selected;
    /**
     * Must be set through setOnClientClick before any row is tapped, because both click listeners
     * call it directly.
     */
    private onClientClick onClientClick;

    /**
     * The caller's list object is kept, not copied, so later changes the caller makes to it show
     * here once a notify call runs.
     */
    public ClientsAdapter(Context context, List<Client> clientList) {
        this.context = context;
        this.clientList = clientList;
    }

    public void setOnClientClick(ClientsAdapter.onClientClick onClientClick) {
        this.onClientClick = onClientClick;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 selects the custom layout in onCreateViewHolder. Every other row uses
        // view type 1.
        if (clientList.get(position).getClientName().equals("Add Custom Client")) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first holder request and reused for every later one.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        if (viewType == 0) {
            LayoutClientDetailsCustomRowItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_client_details_custom_row_item, parent, false);
            return new ClientsAdapter.CustomViewHolder(binding);
        } else {
            LayoutClientDetailsRowItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_client_details_row_item, parent, false);
            return new ClientsAdapter.ClientViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Client client = clientList.get(position);
        if (clientList.get(position).getClientName().equals("Add Custom Client")) {

            CustomViewHolder customviewHolder = (CustomViewHolder) holder;
            // The stroke is 2 only where position equals selected. With selected 3, row 3 gets 2
            // and every other row gets 0.
            customviewHolder.layoutClientDetailsCustomRowItemBinding.clientCard.setStrokeWidth(position != selected ? 0 : 2);
            customviewHolder.layoutClientDetailsCustomRowItemBinding.tvClientName.setText(client.getClientName());
            customviewHolder.layoutClientDetailsCustomRowItemBinding.getRoot().setOnClickListener(view -> {
                // getAdapterPosition is read at tap time, so the reported index is the row's
                // position when tapped, not when it was bound.
                selected = customviewHolder.getAdapterPosition();
                onClientClick.onClick(selected);
                // Rebinding every row is what clears the stroke from the row that was selected
                // before.
                notifyDataSetChanged();
            });
        } else {
            ClientViewHolder clientviewHolder = (ClientViewHolder) holder;
            // If any step here throws, the exception is logged and the rest of this row's views
            // keep what they showed before.
            try {
                clientviewHolder.layoutClientDetailsRowItemBinding.clientCard.setStrokeWidth(position != selected ? 0 : 2);
                clientviewHolder.layoutClientDetailsRowItemBinding.ivClientLogo.setImageResource(client.getImageId());
                clientviewHolder.layoutClientDetailsRowItemBinding.tvClientName.setText(client.getClientName());
                clientviewHolder.layoutClientDetailsRowItemBinding.tvClientBaseUrl.setText(client.getBaseURL());
                clientviewHolder.layoutClientDetailsRowItemBinding.getRoot().setOnClickListener(view -> {
                    selected = clientviewHolder.getAdapterPosition();
                    onClientClick.onClick(selected);
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "onBindViewHolder: ", e);
            }
        }


    }

    @Override
    public int getItemCount() {
        return clientList.size();
    }

    /**
     * Holder for the custom row; it keeps the binding so onBindViewHolder can reach the card and
     * name views.
     */
    class CustomViewHolder extends ViewHolder {

        private final LayoutClientDetailsCustomRowItemBinding layoutClientDetailsCustomRowItemBinding;

        CustomViewHolder(@NonNull LayoutClientDetailsCustomRowItemBinding binding) {
            super(binding.getRoot());
            layoutClientDetailsCustomRowItemBinding = binding;
        }
    }

    class ClientViewHolder extends ViewHolder {

        private final LayoutClientDetailsRowItemBinding layoutClientDetailsRowItemBinding;

        ClientViewHolder(@NonNull LayoutClientDetailsRowItemBinding binding) {
            super(binding.getRoot());
            layoutClientDetailsRowItemBinding = binding;
        }
    }

    /**
     * Shared base type that lets the adapter hand out either holder. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onClientClick {
        void onClick(int pos);
    }
}
