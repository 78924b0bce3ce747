/*
 * Shows a paged history of changes for one account, whose id arrives in the "account_id" intent
 * extra. onCreate builds the list and requests page 1, and each later page is requested from a
 * scroll listener through loadmoreData. Results arrive in fetchDataPaginatedListener, which
 * appends them to datumList, the list the adapter also holds. The fields pageno, isLoading,
 * isScrolled and totalPageCount are shared by the request, callback and scroll code and decide
 * whether another page may be asked for. Tapping a row serializes it to JSON and opens
 * AccountHistoryStatusActivity with it.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.buildrelease.Adapters.AccountHistoryAdapter;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.AccountHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AccountHistoryActivity extends AppCompatActivity implements AccountHistoryAdapter.Listener{
    private final String TAG = AccountHistoryActivity.class.getSimpleName();

    APIInterface apiInterface;
    List<AccountHistory.Datum> datumList;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    AccountHistoryAdapter accountHistoryAdapter;
    /**
     * totalPageCount holds the server's total as text and is parsed when deciding whether more
     * pages exist; "0" is also the no-records marker.
     */
    String accountId = "",totalPageCount="0";
    int pageno=1,pageCount=50;
    boolean isScrolled=false,isLoading=false;
    LinearLayout noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_history);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Account History");
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        connectUI();
        accountId = getIntent().getStringExtra("account_id");
        // With a missing or empty id no request is made, so the list stays empty and the no-data
        // view stays hidden.
        if(accountId!=null&&!accountId.isEmpty()){
            getAccountHistory();
        }
    }

    private void connectUI(){
        datumList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter shares datumList, so appending to this list and then notifying the adapter
        // is how new pages show up.
        accountHistoryAdapter = new AccountHistoryAdapter(datumList,this);
        recyclerView = findViewById(R.id.rv_account_history);
        noData = findViewById(R.id.no_data_ll);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(accountHistoryAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when the user starts a touch scroll, not on every scroll
                // offset.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolled=true;
                    loadmoreData();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any selected menu item closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void getAccountHistory(){
        // isLoading stays true until the callback clears it, so scrolling can't start a second
        // request for the same page.
        isLoading=true;
        new ApiRequest(this).request(
                apiInterface.getAccountHistory(UtilPref.getAuth(this), accountId,pageno, pageCount),
                fetchDataPaginatedListener);
    }

    FetchDataPaginatedListener fetchDataPaginatedListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {

        }

        @Override
        public void onFetchComplete(String data, String totalPageCount) {
            AccountHistoryActivity.this.totalPageCount = totalPageCount;
            // isLoading is cleared before parsing, so a parse failure still lets the next scroll
            // request a page.
            isLoading=false;
            try{
                AccountHistory accountHistory = new Gson().fromJson(data,AccountHistory.class);
                datumList.addAll(accountHistory.getData());
                accountHistoryAdapter.notifyDataSetChanged();
                // The empty view appears only when the server reports zero records and this page
                // has none.
                if(totalPageCount.equals("0") && accountHistory.getData().size()==0)
                    noData.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
                if(datumList.isEmpty())
                    noData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            isLoading=false;
            // The page number is rolled back so the next scroll asks for the failed page again;
            // page 1 is never decremented.
            if(pageno>1)
                pageno--;
        }
    };

    // Requests the next page once the list is scrolled to its end and more records remain.
    private void loadmoreData() {
        // This is the adapter's total item count, while the next value is the number of rows
        // currently laid out.
        int visibleItemCount = linearLayoutManager.getItemCount();
        int totalItemCount = linearLayoutManager.getChildCount();
        int firstVisibleItem = linearLayoutManager
                .findFirstVisibleItemPosition();
        // The end is reached when the first visible position plus the laid-out rows covers every
        // item, e.g. 42 + 8 >= 50.
        if (isScrolled && !isLoading
                && (totalItemCount + firstVisibleItem) >= visibleItemCount){
            isScrolled = false;
            // The total is compared with records loaded so far: with a total of 120 and 50 per
            // page, page 2 gives 100 < 120 and page 3 is requested, while page 3 gives 150 and
            // paging stops.
            if (totalPageCount!= null && Integer.parseInt(totalPageCount) > (pageno * pageCount)) {
                pageno++;
                getAccountHistory();

            }
        }
    }

    @Override
    public void onItemClick(AccountHistory.Datum datum) {
        // The entry is sent as JSON under "data", which the status screen parses back into a
        // Datum.
        String data = new Gson().toJson(datum,AccountHistory.Datum.class);
        startActivity(new Intent(this,AccountHistoryStatusActivity.class).putExtra("data",data));
    }
}
