/*
 * Shows channels as rows with a name and a logo loaded by Glide, and narrows them with a name
 * search. dataList keeps the full list and filtereddataList holds what is shown. Both binding and
 * counting read filtereddataList. getFilter builds a new subset, and publishResults swaps it in
 * and redraws the list.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.buildrelease.R;
import io.buildrelease.models.ChannelListData;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.MyViewHolder> implements Filterable {
    View view;

    Context context;
    List<ChannelListData.ChannelList> dataList;
    /**
     * The same object as dataList until a filter result is published; from then on it is the list
     * shown.
     */
    List<ChannelListData.ChannelList> filtereddataList;

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView tv_channelname;

        ImageView iv_logo;


        public MyViewHolder(View view){
            super(view);
            tv_channelname = view.findViewById(R.id.tv_channelname);
            iv_logo = view.findViewById(R.id.iv_logo);

        }
    }

    public ChannelListAdapter(Context context, List<ChannelListData.ChannelList> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.filtereddataList = dataList;
    }

    /**
     * Leaves context and both lists null; counting, binding and filtering need them set first.
     */
    public ChannelListAdapter() {

    }

    @Override
    public ChannelListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_item,parent,false);
        return new ChannelListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelListAdapter.MyViewHolder holder, final int i) {
        ChannelListData.ChannelList data = filtereddataList.get(i);
        holder.tv_channelname.setText(data.getName());

        // thumbnail(0.5f) first shows a half-size version of the image, and DiskCacheStrategy.ALL
        // keeps both the source and the resized image on disk, so reused rows load faster;
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(data.getLogoUrl()).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_logo);
    }

    @Override
    public int getItemCount() {
        return filtereddataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();

                List<ChannelListData.ChannelList> result;
                // An empty query brings back the full list itself.
                if (charString.isEmpty()) {

                    result = dataList;
                } else {
                    List<ChannelListData.ChannelList> filteredList = new ArrayList<>();
                    for (ChannelListData.ChannelList androidVersion : dataList) {

                        //        if they return true append
                        if (androidVersion.getName().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(androidVersion);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Rebinds every row, because after filtering any position may hold a different
                // channel.
                filtereddataList = (ArrayList<ChannelListData.ChannelList>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
