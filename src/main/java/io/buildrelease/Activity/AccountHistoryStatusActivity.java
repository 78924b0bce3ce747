/*
 * Shows the field-level changes recorded in one account history entry. The entry arrives as JSON
 * in the "data" intent extra and is parsed in onCreate. connectUI then hands its change list to
 * StatusAdapter, an inner adapter that shows one row per changed key with its new and old value.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.R;
import io.buildrelease.models.AccountHistory;

import java.util.List;
import java.util.Objects;

public class AccountHistoryStatusActivity extends AppCompatActivity {
    private final String TAG = AccountHistoryStatusActivity.class.getSimpleName();

    RecyclerView recyclerView;
    LinearLayout linearLayout;
    String data= "";
    AccountHistory.Datum datum = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_history_status);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Account History");
        data = getIntent().getStringExtra("data");
        // datum must be parsed before connectUI runs, because the adapter is built from its change
        // list.
        datum = new Gson().fromJson(data,AccountHistory.Datum.class);
        connectUI();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void connectUI(){
        recyclerView = findViewById(R.id.rv_account_history);
        linearLayout = findViewById(R.id.no_data_ll);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the list it is given rather than a copy, so its row count is that
        // list's size.
        recyclerView.setAdapter(new StatusAdapter(datum.getNData()));
    }

    /**
     * Holds the change entries of one history record and binds each to a cell_account_status row.
     */
    class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder>{

        List<AccountHistory.NDatum> nDatumList;

        public StatusAdapter(List<AccountHistory.NDatum> nDatumList){

            this.nDatumList = nDatumList;
        }
        @NonNull
        @Override
        public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_status,parent,false);
            return new StatusViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
            // Each row shows the entry's key and the toString form of its new and old values.
            AccountHistory.NDatum nDatum = nDatumList.get(position);
            holder.column.setText(nDatum.getKey());
            if(nDatum.getNew()!=null) {
                holder.updatedValue.setText(nDatum.getNew().toString());
            } else {
                // A null value is shown as empty text, so a recycled row never keeps the previous
                // row's value.
                holder.updatedValue.setText("");
            }
            if(nDatum.getOld()!=null) {
                holder.previousValue.setText(nDatum.getOld().toString());
            } else {
                holder.previousValue.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return nDatumList.size();
        }

        /**
         * Caches the row's three text views so binding doesn't look them up again.
         */
        class StatusViewHolder extends RecyclerView.ViewHolder{
            TextView updatedValue,previousValue,column;
            public StatusViewHolder(View view){
                super(view);
                column = view.findViewById(R.id.tv_action);
                updatedValue = view.findViewById(R.id.tv_updated_value);
                previousValue = view.findViewById(R.id.tv_previous_value);
            }
        }
    }
}
