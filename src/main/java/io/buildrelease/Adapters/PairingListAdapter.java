/*
 * Shows pairing records in a RecyclerView, one row per entry of paringListData.getData(), with the
 * smartcard number, status, brand and operator. The rows are display-only: no click handling is
 * attached. The fragment manager, recycler view and context are stored by the constructor but not
 * read in this class.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.R;
import io.buildrelease.models.ParingListData;

public class PairingListAdapter extends RecyclerView.Adapter<PairingListAdapter.DataObjectHolder> {
    ParingListData paringListData;
    FragmentManager fragmentManager;
    View view;
    RecyclerView recyclerView;
    Context context;

    public PairingListAdapter(ParingListData paringListData, FragmentManager fragmentManager, RecyclerView recyclerView,Context context) {
        this.paringListData = paringListData;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pairing_row_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PairingListAdapter.DataObjectHolder holder, int position) {

        // Each field is null-checked and replaced by "---" when missing. getData().get(position)
        // is evaluated again for every check and for every value.
        holder.vcNumber.setText(paringListData.getData().get(position).getSmartcardno() != null ? paringListData.getData().get(position).getSmartcardno() : "---");
        holder.status.setText(paringListData.getData().get(position).getStatusLbl() != null ? paringListData.getData().get(position).getStatusLbl() : "---");
        holder.brand.setText(paringListData.getData().get(position).getBrandLbl() != null ? paringListData.getData().get(position).getBrandLbl() : "---");
        holder.operator.setText(paringListData.getData().get(position).getOperatorLbl() != null ? paringListData.getData().get(position).getOperatorLbl() : "---");
    }

    @Override
    public int getItemCount() {
        // The count is read from the model's list on each call rather than cached, so it must
        // match the list that onBindViewHolder indexes into.
        return paringListData.getData().size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView vcNumber, status, brand,operator;
        LinearLayout container;

        /**
         * Views are found once per holder so that binding only sets text. The container is looked
         * up but gets no listener.
         */
        public DataObjectHolder(View itemView) {
            super(itemView);

            vcNumber = itemView.findViewById(R.id.vcnumber_value);
            status = itemView.findViewById(R.id.status_value);
            brand = itemView.findViewById(R.id.brand_value);
            operator = itemView.findViewById(R.id.operator_value);
            container = itemView.findViewById(R.id.container);
        }
    }
}
