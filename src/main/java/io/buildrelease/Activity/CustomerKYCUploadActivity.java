/*
 * Loads the subscriber named by the subid extra, shows its details and documents, and lets the
 * user attach one more document. sub holds the record from the last getSubDetails answer, and
 * picked holds the file chosen through the picker. upload needs both, plus a document type; it
 * appends picked to sub's proofs in memory and posts the whole record. After success or failure
 * the record is fetched again, so sub and the labels follow the server's copy rather than the
 * local change.
 */
package io.buildrelease.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CreateCustomerPaylod;
import io.buildrelease.models.SubscriberUpdateModalResponse;

import java.util.ArrayList;

/**
 * KYC details of the subscriber in the "subid" extra, as the subscriber record (getSubDetails)
 * carries them, and its documents: a type and a file picked here are added to the record's
 * upload_proof entries and sent back through updateProfile.
 */
public class CustomerKYCUploadActivity extends AppCompatActivity {

    APIInterface apiInterface;
    String subid;
    TextView tv_formno, tv_name, tv_dob, tv_mobile, tv_email, tv_installation_address, tv_billing_address, tv_file_name, tv_documents;
    Spinner sp_document_type;
    static final int PICK_FILE = 1;
    /**
     * Index 0 is a prompt, not a type. upload rejects it and otherwise sends the entry at the
     * selected index as the type; for example, position 2 sends "Address Proof".
     */
    static final String[] DOCUMENT_TYPES = {"Select Document Type", "ID Proof", "Address Proof", "SAF"};
    /**
     * Null until the first details answer arrives; upload does nothing while it is null.
     */
    SubscriberUpdateModalResponse.Data sub;
    /**
     * The pending file, cleared after a successful upload.
     */
    CreateCustomerPaylod.UploadProof picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_kycupload);
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("KYC");
        }
        tv_formno = findViewById(R.id.tv_formno);
        tv_name = findViewById(R.id.tv_name);
        tv_dob = findViewById(R.id.tv_dob);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        tv_installation_address = findViewById(R.id.tv_installation_address);
        tv_billing_address = findViewById(R.id.tv_billing_address);
        tv_file_name = findViewById(R.id.tv_file_name);
        tv_documents = findViewById(R.id.tv_documents);
        sp_document_type = findViewById(R.id.sp_document_type);
        sp_document_type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, DOCUMENT_TYPES));
        findViewById(R.id.btn_choose_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.pickFile(CustomerKYCUploadActivity.this, PICK_FILE);
            }
        });
        findViewById(R.id.btn_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        subid = getIntent().getStringExtra("subid");
        getSubDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // If uploadProof returns null, the file-name label is emptied and upload will ask for
            // a file again.
            picked = CommonUtils.uploadProof(this, data.getData(), null);
            tv_file_name.setText(picked != null ? picked.getFileName() : "");
        }
    }

    /** Adds the chosen file to the record's documents and sends the record back. */
    public void upload() {
        if (sp_document_type.getSelectedItemPosition() == 0) {
            CommonUtils.showToasty(this, "Please select document type", "info");
            return;
        }
        if (picked == null) {
            CommonUtils.showToasty(this, "Please choose a file", "info");
            return;
        }
        // Returns without any message if the record has not loaded yet.
        if (sub == null) return;
        picked.setType(DOCUMENT_TYPES[sp_document_type.getSelectedItemPosition()]);
        // A record with no proofs gets an empty list so the add below has a list to go into.
        if (sub.getUploadProof() == null) sub.setUploadProof(new ArrayList<>());
        // This changes sub in memory before the request; the refetch after either outcome replaces
        // sub with the server's record.
        sub.getUploadProof().add(picked);
        new ApiRequest(this).request(apiInterface.updateProfile(UtilPref.getAuth(this), sub.getId(), sub), uploadListener);
    }

    FetchDataListener uploadListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerKYCUploadActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CustomerKYCUploadActivity.this, "Document uploaded", "success");
            // Resetting picked, the label and the spinner means a second tap cannot send the same
            // file again.
            picked = null;
            tv_file_name.setText("");
            sp_document_type.setSelection(0);
            getSubDetails();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CustomerKYCUploadActivity.this, msg, "error");
            // Once this refetch succeeds, it drops the proof added locally in upload, so a retry
            // does not send that proof twice.
            getSubDetails();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getSubDetails() {
        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.request(apiInterface.getSubDetails(UtilPref.getAuth(this), subid), getSubDetailsListener);
    }

    FetchDataListener getSubDetailsListener = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(CustomerKYCUploadActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            sub = new Gson().fromJson(data, SubscriberUpdateModalResponse.class).getData();
            tv_formno.setText(sub.getFormno());
            // The middle name is added only when isNonEmpty allows it; for example, first A,
            // middle B and last C give "A B C", and with no middle name "A C".
            tv_name.setText(sub.getFname() + " " + (CommonUtils.isNonEmpty(sub.getMname()) ? sub.getMname() + " " : "") + sub.getLname());
            // A missing date of birth shows NA instead of being passed to dateFormat.
            tv_dob.setText(sub.getDob() != null ? CommonUtils.dateFormat(sub.getDob()) : "NA");
            tv_mobile.setText(sub.getMobileNo());
            tv_email.setText(sub.getEmail());
            tv_installation_address.setText(sub.getInstallationAddress());
            // With no billing address, the label keeps whatever text it had before.
            if (sub.getBillingAddress() != null) {
                tv_billing_address.setText(sub.getBillingAddress().getAddr() + " " + sub.getBillingAddress().getPincode());
            }
            StringBuilder documents = new StringBuilder();
            if (sub.getUploadProof() != null) {
                for (CreateCustomerPaylod.UploadProof proof : sub.getUploadProof()) {
                    // Each entry goes on its own line as "type: file name", with a newline added
                    // only before entries after the first.
                    documents.append(documents.length() > 0 ? "\n" : "").append(proof.getType()).append(": ").append(proof.getFileName());
                }
            }
            tv_documents.setText(documents.toString());
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(CustomerKYCUploadActivity.this, msg, "error");
        }
    };
}
