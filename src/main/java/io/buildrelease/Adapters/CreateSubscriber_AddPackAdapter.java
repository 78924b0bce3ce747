/*
 * Shows the packs chosen while creating a subscriber, each row with a name and a remove icon. A
 * tap on the icon asks the hosting CreateSubscriberActivity to remove the pack at that row's
 * current position. The adapter does not change the list itself; the activity does.
 */
package io.buildrelease.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CreateSubscriberActivity;
import io.buildrelease.R;
import io.buildrelease.interfaces.SelectedIdIntegerListInterface;
import io.buildrelease.models.AddPackModal;

import java.util.ArrayList;
import java.util.List;

public class CreateSubscriber_AddPackAdapter extends RecyclerView.Adapter<CreateSubscriber_AddPackAdapter.DataObjectHolder> {

    Context context;
    List<AddPackModal.Datum> dataList;
    /**
     * Starts empty; updateList passes this same list object to the listener.
     */
    private List<Integer> selectedIdList = new ArrayList<>();
    private SelectedIdIntegerListInterface selectedIntegerIdListInterface;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tv_packname;
        ImageView ic_removePack;
        public DataObjectHolder(View view) {
            super(view);
            tv_packname=view.findViewById(R.id.tv_packname);
            ic_removePack=view.findViewById(R.id.ic_removePack);
        }
    }

    /**
     * The context must be a CreateSubscriberActivity, because the remove tap casts it to that
     * type; any other context throws ClassCastException on the first tap.
     */
    public CreateSubscriber_AddPackAdapter(Context context, List<AddPackModal.Datum> arraylist,SelectedIdIntegerListInterface selectedIntegerIdListInterface) {
        this.context = context;
        this.dataList = arraylist;
        this.selectedIntegerIdListInterface=selectedIntegerIdListInterface;
    }

    @Override
    public CreateSubscriber_AddPackAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_create_subscriberadd_pack, parent, false);
        return new CreateSubscriber_AddPackAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final CreateSubscriber_AddPackAdapter.DataObjectHolder dataObjectHolder, final int i) {

        final AddPackModal.Datum item=dataList.get(i);
        dataObjectHolder.tv_packname.setText(item.getName());

        dataObjectHolder.ic_removePack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time rather than using the bind-time i, so after earlier rows are
                // removed the tap still targets this row's current index; NO_POSITION means the
                // row is leaving the list, and the tap is ignored.
                int position = dataObjectHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ((CreateSubscriberActivity)context).removePack(position);
            }
        });
    }

    /**
     * Hands the selected-id list to the listener given in the constructor.
     */
    private void updateList(){
        selectedIntegerIdListInterface.selectedIds(selectedIdList);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
