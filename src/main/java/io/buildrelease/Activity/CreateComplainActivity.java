/*
 * Collects a new complaint for the account, STB and card passed in the intent extras, and posts it
 * to the API. Loading works as a chain. Main categories are fetched on start and fill the first
 * spinner. Picking a main category fetches its subcategories into the second spinner, and picking
 * a subcategory records its id. Each stage has its own listener. submit builds the payload from
 * the selected ids, the remark text and the account number, and the screen closes once the post
 * succeeds.
 */
package io.buildrelease.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.ComplainMainCategory;
import io.buildrelease.models.ComplainSubCategory;
import io.buildrelease.models.CreateComplainPayload;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CreateComplainActivity extends AppCompatActivity {
    final String TAG = this.getClass().getSimpleName();
    /**
     * Created during field initialisation with this activity, and shared by all three requests.
     */
    ApiRequest apiRequest = new ApiRequest(this);
    APIInterface apiInterface;
    EditText remarks;
    String stbno, accno, vcno;
    TextView stb_no, tv_vc;
    Spinner mainspinner, subspinner;

    List<ComplainMainCategory.Datum> mainList = new ArrayList<>();
    List<String> mainNameList = new ArrayList<>();
    List<ComplainSubCategory.Datum> subList = new ArrayList<>();
    List<String> subNameList = new ArrayList<>();

    /**
     * Set only through the spinner listeners; subCategory is null while no subcategory is chosen
     * for the current main category.
     */
    Integer categoryId, subCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_complain);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Create Complaint");
        }

        // Without extras none of the views are bound and no categories load, which is why onResume
        // checks remarks for null.
        if (getIntent().getExtras() != null) {
            stbno = getIntent().getExtras().getString("stbno");
            vcno = getIntent().getExtras().getString("vcno");
            accno = getIntent().getExtras().getString("accno");
            connectUI();
            setUpLisener();
            getMainCategory();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remarks != null) {
            remarks.clearFocus();
        }
    }

    private void connectUI() {
        remarks = findViewById(R.id.remarks);
        // Focus is requested and then cleared at once, so the remarks field starts unfocused;
        // onResume clears it again each time the screen returns.
        remarks.setFocusable(true);
        remarks.requestFocusFromTouch();
        remarks.clearFocus();
        stb_no = findViewById(R.id.stb_no);
        tv_vc = findViewById(R.id.tv_vc);

        subspinner = findViewById(R.id.subspinner);
        mainspinner = findViewById(R.id.mainspinner);

        // The STB and card numbers are only displayed; only the account number goes into the
        // payload.
        stb_no.setText(stbno);
        tv_vc.setText(vcno);
    }

    private void setUpLisener() {

        subspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes subList, which matches the spinner rows because subNameList is built
                // from subList in the same order.
                subCategory = subList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mainspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The subcategory request is asynchronous, so recording categoryId after starting
                // it is still in time.
                getSubCategory(mainList.get(position).getId() + "");
                categoryId = mainList.get(position).getId();
                // Clearing here stops a subcategory id from the previous main category being
                // submitted before the new list is picked.
                subCategory = null;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void setUPMainSpinner(List<String> mainNameList) {

        ArrayAdapter dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mainNameList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mainspinner.setAdapter(dataAdapter);
    }

    /**
     * Parses the main-category response, rebuilds mainList and the name list in the same order,
     * and installs a new spinner adapter, which lets the spinner pick its first item and start the
     * subcategory fetch.
     */
    FetchDataListener fetchDataListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CreateComplainActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            Gson gson = new Gson();
            ComplainMainCategory complainMainCategory = gson.fromJson(data, ComplainMainCategory.class);
            mainList.clear();
            mainList.addAll(complainMainCategory.getData());
            mainNameList.clear();
            for (ComplainMainCategory.Datum data1 : mainList) {
                mainNameList.add(data1.getName());
            }
            setUPMainSpinner(mainNameList);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(CreateComplainActivity.this, msg,
                    "Something went wrong, Please try  sometime  later");

            Log.d(TAG, "onFetchFailure: " + msg);
        }
    };

    public void getMainCategory() {
        Call<JsonObject> productcall;
        productcall = apiInterface.getMainComplainCategory(UtilPref.getAuth(CreateComplainActivity.this));
        apiRequest.request(productcall, fetchDataListener);

    }

    public void setUPSubSpinner(List<String> subNameList) {

        ArrayAdapter dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subNameList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subspinner.setAdapter(dataAdapter);

    }

    /**
     * Shows no progress. On failure the subcategory list is emptied.
     */
    FetchDataListener fetchDataListener2 = new FetchDataListener() {
        // No progress dialog is shown for subcategory loads.
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data) {

            Gson gson = new Gson();
            ComplainSubCategory complainSubCategory = gson.fromJson(data, ComplainSubCategory.class);
            // Both lists are rebuilt together, so index i in the spinner always maps to
            // subList.get(i).
            subList.clear();
            subList.addAll(complainSubCategory.getData());
            subNameList.clear();
            for (ComplainSubCategory.Datum data1 : subList) {
                subNameList.add(data1.getName());
            }
            setUPSubSpinner(subNameList);
        }

        @Override
        public void onFetchFailure(String msg) {
            // The spinner is reset to an empty adapter, so no stale subcategory stays selectable.
            subList.clear();
            subNameList.clear();
            subCategory = null;
            setUPSubSpinner(subNameList);
            CommonUtils.showFailureMessage(CreateComplainActivity.this, msg,
                    "Something went wrong, Please try  sometime  later");
        }
    };

    public void getSubCategory(String id) {

        Call<JsonObject> productcall;
        productcall = apiInterface.getSubComplainCategory(UtilPref.getAuth(this), id);
        apiRequest.request(productcall, fetchDataListener2);

    }

    /**
     * Has the View-parameter signature used for click handlers, and refuses to submit until the
     * remark has non-blank text.
     */
    public void submit(View view) {
        if (remarks.getText().toString().trim().isEmpty())
            Toast.makeText(this, "Please mention your remarks", Toast.LENGTH_SHORT).show();
        else {


            CreateComplainPayload createComplainPayload = new CreateComplainPayload();
            Log.d(TAG, "submit: category" + categoryId);
            Log.d(TAG, "submit: sub cat" + subCategory);
            // categoryId and subCategory are sent as they stand, so either can be null if no
            // selection has happened yet.
            createComplainPayload.setCategoryId(categoryId);
            createComplainPayload.setSubcategoryId(subCategory);
            createComplainPayload.setOpeningRemark(remarks.getText().toString());
            // accno comes from the intent extras and must be numeric text.
            createComplainPayload.setAccountId(Integer.parseInt(accno));

            Call<JsonObject> complainMessageCall =
                    apiInterface.postComplain(UtilPref.getAuth(this), createComplainPayload);
            apiRequest.request(complainMessageCall, fetchDataListener3);

        }
    }

    /**
     * Handles the submit response; on success the server body is passed to the success message and
     * the screen closes, while on failure the user stays on the form.
     */
    FetchDataListener fetchDataListener3 = new FetchDataListener() {
        @Override
        public void onFetchStart() {

            RequestQueueService.showProgressDialog(CreateComplainActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            Log.d(TAG, "onFetchComplete: " + data);
            RequestQueueService.cancelProgressDialog();

            CommonUtils.showSuccessMessage(CreateComplainActivity.this, data, "Complain Submited");
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {

            RequestQueueService.cancelProgressDialog();
            CommonUtils.showFailureMessage(CreateComplainActivity.this, msg,
                    "Something went wrong, Please try  sometime  later");

            Log.d(TAG, "onFetchComplete: " + msg);


        }
    };
}
