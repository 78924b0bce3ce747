/*
 * Shows a paged list of pending tickets for the account ids passed in the "account_id" extra,
 * fetching 50 rows per page through ApiRequest and appending each page to a list that the inner
 * adapter reads directly. The first page loads in onCreate only when the extra is non-empty. Later
 * pages load when a drag starts while the last row is on screen. The fields pageno, totalPageCount
 * and isScrolled tie the scroll listener, the fetch callbacks and loadmoreData together: a page
 * request raises pageno first, and a failed fetch rolls it back.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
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

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.PendingTicket;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PendingTicketActivity extends AppCompatActivity {

    private final String TAG = PendingTicketActivity.class.getSimpleName();
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    APIInterface apiInterface;
    PendingTicketAdapter adapter;
    LinearLayout no_data_ll;
    String accountList = "";

    /**
     * Holds the second argument of the last completed fetch as a string and is parsed in
     * loadmoreData, so it must contain a decimal integer; the starting "0" blocks paging until a
     * response arrives.
     */
    String totalPageCount = "0";

    /**
     * One-based number of the page last requested; pageCount is the page size sent with it.
     */
    int pageno = 1;
    int pageCount = 50;


    /**
     * Set when a drag begins and cleared once loadmoreData acts on it, so one drag triggers at
     * most one page request.
     */
    boolean isScrolled = false;

    /**
     * Backing rows for the adapter; this class only appends pages to it and never clears it.
     */
    List<PendingTicket.Datum> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_ticket);

        no_data_ll = findViewById(R.id.no_data_ll);
        recyclerView = findViewById(R.id.rv_pending_ticket);
        layoutManager = new LinearLayoutManager(PendingTicketActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PendingTicketAdapter();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pending Ticket");

        apiInterface = APIClient.getClient(PendingTicketActivity.this).create(APIInterface.class);

        // This is null when the extra is absent, and then no fetch happens and the list stays
        // empty.
        accountList = getIntent().getStringExtra("account_id");

        if (accountList != null && !accountList.isEmpty()) {
            getPendingTickets();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag is checked, not each scroll offset, so reaching the end
                // at the close of a fling loads nothing until the next drag begins.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    FetchDataPaginatedListener fetchDataPaginatedListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(PendingTicketActivity.this);
        }

        @Override
        public void onFetchComplete(String response,String pageCount) {
            RequestQueueService.cancelProgressDialog();
            // Stored before parsing, so it updates even when the body fails to parse below.
            totalPageCount = pageCount;

            try {
                Log.e(TAG, "onFetchComplete: " +pageCount );
                PendingTicket pendingTicket = new Gson().fromJson(response, PendingTicket.class);

                // The empty-state view shows only when the reported count is "0" and the page has
                // no rows; this class never hides it again.
                if (pageCount.equals("0")) {
                    if (pendingTicket.getData().size()==0) {
                        no_data_ll.setVisibility(View.VISIBLE);
                    }
                }

                // A Gson parse error or a null data list throws here and lands in the catch, which
                // leaves the list unchanged.
                list.addAll(pendingTicket.getData());
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(PendingTicketActivity.this, msg, "error");
            // Undoes the increment made in loadmoreData so that the next qualifying drag retries
            // the same page; pageno never drops below 1.
            if (pageno > 1) {
                pageno--;
            }
        }
    };

    private void getPendingTickets() {
        new ApiRequest(this).request(
                apiInterface.getPendingTickets(UtilPref.getAuth(this), accountList, pageno, pageCount),
                fetchDataPaginatedListener);
    }

    private void loadmoreData() {

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

        // The last row is on screen when the first visible position plus the visible child count
        // reaches the item count: for example, 8 visible rows starting at position 42 of 50 items
        // gives 50 >= 50.
        if (isScrolled && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int total = Integer.parseInt(totalPageCount);
                // Asks for the next page only while the total exceeds the rows already requested:
                // with a total of 120 and a page size of 50, pages 2 and 3 load (120 > 50, 120 >
                // 100), and then 120 > 150 stops paging.
                if (total > pageCount * pageno) {
                    pageno++;
                    getPendingTickets();
                }
            }
        }
    }

    /**
     * Binds rows straight from the outer list field, so the item count and bound rows follow
     * whatever pages have been appended so far.
     */
    class PendingTicketAdapter extends RecyclerView.Adapter<PendingTicketAdapter.PendingTicketViewHolder> {

        @NonNull
        @Override
        public PendingTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.row_pending_ticket, parent, false);
            return new PendingTicketViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull PendingTicketViewHolder holder, int position) {
            PendingTicket.Datum pendingTicket = list.get(position);
            holder.tvCustName.setText(pendingTicket.getSmartcard());
            holder.tvTicketNo.setText(pendingTicket.getTicketno());
            holder.tvPriority.setText(pendingTicket.getPriorityLbl());
            holder.tvCreatedBy.setText(pendingTicket.getCreatedByLbl());
            holder.tvCreatedDate.setText(CommonUtils.fullDateFormat(pendingTicket.getCreatedAt()));
            // Status codes 1 to 4 map to fixed labels and colours; any other code shows "--" in
            // grey.
            switch (pendingTicket.getStatus()) {
                case 1:
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.colorBlue));
                    holder.tvStatus.setText("Open");
                    break;
                case 2:
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.yellow));
                    holder.tvStatus.setText("Pending");
                    break;
                case 3:
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                    holder.tvStatus.setText("Closed");
                    break;
                case 4:
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.colorRed));
                    holder.tvStatus.setText("Invalid");
                    break;
                default:
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.grey_text));
                    holder.tvStatus.setText("--");
                    break;
            }
            // Priority only recolours the label set above from getPriorityLbl, except for unknown
            // codes, which also replace that label with "--".
            switch (pendingTicket.getPriority()) {
                case 1:
                    holder.tvPriority.setTextColor(getResources().getColor(R.color.colorRed));
                    break;
                case 2:
                    holder.tvPriority.setTextColor(getResources().getColor(R.color.colorBlue));
                    break;
                case 3:
                    holder.tvPriority.setTextColor(getResources().getColor(R.color.green));
                    break;
                default:
                    holder.tvPriority.setTextColor(getResources().getColor(R.color.grey_text));
                    holder.tvPriority.setText("--");
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class PendingTicketViewHolder extends RecyclerView.ViewHolder {
            TextView tvCustName, tvTicketNo, tvPriority, tvStatus, tvCreatedBy, tvCreatedDate;

            public PendingTicketViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCustName = itemView.findViewById(R.id.tv_customer_name);
                tvTicketNo = itemView.findViewById(R.id.tv_ticketno_lbl);
                tvPriority = itemView.findViewById(R.id.tv_priority_lbl);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvCreatedBy = itemView.findViewById(R.id.tv_created_by);
                tvCreatedDate = itemView.findViewById(R.id.tv_created_date);
            }
        }
    }

}
