/*
 * Lists bouquets expiring within seven days, with a name and count per row, and on tap opens
 * BulkBouquetsRenewalAccountActivity for that bouquet. The caller's list replaces the empty list
 * the field starts with and is held by reference. The row holder reads it at click time using the
 * holder's current adapter position.
 */
package io.buildrelease.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.BulkBouquetsRenewalAccountActivity;
import io.buildrelease.R;
import io.buildrelease.models.ExpiredSevenDaysBouques;

import java.util.ArrayList;
import java.util.List;

public class Expire7DaysBouquetsListAdapter extends RecyclerView.Adapter<Expire7DaysBouquetsListAdapter.DataObjectHolder> {

    List<ExpiredSevenDaysBouques.Datum> datumArrayListExpire7DaysData = new ArrayList<>();
    Context context;

    public Expire7DaysBouquetsListAdapter(Context context, List<ExpiredSevenDaysBouques.Datum> datumArrayListExpire7DaysData) {
        this.context = context;
        this.datumArrayListExpire7DaysData = datumArrayListExpire7DaysData;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_7daysexpired_bouquets, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        ExpiredSevenDaysBouques.Datum expire7DaysData = datumArrayListExpire7DaysData.get(position);
        // Appending "" turns the count into a String, so setText treats it as text. For example, a
        // count of 12 shows "12".
        holder.tv_count.setText((expire7DaysData.getCounts()) + "");
        holder.tv_name.setText(expire7DaysData.getName());
    }

    @Override
    public int getItemCount() {
        return datumArrayListExpire7DaysData.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_count;

        public DataObjectHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_count = v.findViewById(R.id.tv_count);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    // getAdapterPosition reports NO_POSITION while the row is being removed or the
                    // data is mid-update. The tap is ignored then rather than indexing the list
                    // with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The context has to be an Activity, because the start call below casts it.
                    // Any other Context type throws ClassCastException there.
                    Intent intent=new Intent(context, BulkBouquetsRenewalAccountActivity.class);
                    // The bouquet id goes as "bid", and the name, read from the nested bouquet
                    // object, goes as "bName". getBouque must return an object here, or the tap
                    // throws NullPointerException.
                    intent.putExtra("bid",datumArrayListExpire7DaysData.get(position).getBouqueId());
                    intent.putExtra("bName",datumArrayListExpire7DaysData.get(position).getBouque().getName());
                    ((Activity)context).startActivity(intent);
                }
            });
        }

    }
}
