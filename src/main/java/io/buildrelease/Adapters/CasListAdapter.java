/*
 * Shows the entries of a JSON array, one row each, with the entry's "name" as the text. Tapping a
 * row reads that entry's "code" and opens CommandLogsActivity with it as the "code" extra.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CommandLogsActivity;
import io.buildrelease.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CasListAdapter extends RecyclerView.Adapter<CasListAdapter.DataObjectHolder> {

    Context context;
    JSONArray caslist;

    View view;

    public CasListAdapter(Context context, JSONArray caslist) {
        this.context = context;
        this.caslist = caslist;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_cas_list, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        try {
            // Each element is parsed again from its string form; if it is not an object or has no
            // "name", the JSONException is logged and the recycled row keeps the text from its
            // previous binding.
            JSONObject jsonObject = new JSONObject(caslist.get(position).toString());
            String name = jsonObject.get("name").toString();

            holder.tv_cas_name.setText(name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length, so an empty array shows no rows.
        return caslist.length();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_cas_name;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tv_cas_name = itemView.findViewById(R.id.tv_cas_name);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getAdapterPosition is not checked for NO_POSITION, but reading the array
                        // at that value throws JSONException, which the catch below logs, so such
                        // a tap opens nothing.
                        JSONObject jsonObject = new JSONObject(caslist.get(getAdapterPosition()).toString());
                        String code = jsonObject.get("code").toString();
                        Intent i = new Intent(context, CommandLogsActivity.class);
                        i.putExtra("code",code);
                        context.startActivity(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }
}
