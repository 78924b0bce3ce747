/*
 * Lists operators in a RecyclerView, one row per OperatorFilterModel.Data showing its code, name
 * and id. Tapping a row passes that operator's id, as a string, to the hosting activity through
 * sendResult. The context must therefore be an OperatorFilterList, since the click handler casts
 * it to that type.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.OperatorFilterList;
import io.buildrelease.R;
import io.buildrelease.models.OperatorFilterModel;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter<OperatorListAdapter.DataObjectHolder> {
    List<OperatorFilterModel.Data> dataList;
    Context context;

    public OperatorListAdapter(Context context, List<OperatorFilterModel.Data> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_operator_list, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, final int position) {
        final OperatorFilterModel.Data data = dataList.get(position);
        // Concatenating with "" turns the code and id into text before calling setText, e.g. an id
        // of 42 shows "42"; an int passed to setText would be read as a string resource id
        // instead.
        holder.tv_code.setText("" + data.getCode());
        holder.tv_name.setText(data.getName());
        holder.tv_id.setText("" + data.getId());


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_id, tv_name, tv_code;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_id);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_code = itemView.findViewById(R.id.tv_code);


            // Attached once per holder; the position is resolved at tap time, and NO_POSITION (a
            // row being removed or changed) is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ((OperatorFilterList) context).sendResult("" + dataList.get(position).getId());
                }
            });
        }
    }
}
