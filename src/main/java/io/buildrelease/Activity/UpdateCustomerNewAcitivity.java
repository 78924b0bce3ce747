/*
 * Lets a user edit an existing subscriber's profile: it loads the record and two lookup lists from
 * the server, fills the form, checks the required fields and sends the edited record back.
 * onCreate reads the subscriber id from the intent, binds the views, then starts the
 * residential-type, gender and subscriber-detail requests. Each list handler and the detail
 * handler select spinner items for one another, so the spinners show the record's values whichever
 * response arrives first. Picked documents collect in uploadProofList until save; update then
 * copies the form into the loaded record, appends the documents and hands it to updateDetails.
 * Reset restarts the screen with its own intent, while cancel and a successful update close it.
 */
package io.buildrelease.Activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.CreateCustomerPaylod;
import io.buildrelease.models.CustomerResiTypeModal;
import io.buildrelease.models.GenderModal;
import io.buildrelease.models.SubscriberUpdateModalResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class UpdateCustomerNewAcitivity extends AppCompatActivity {
    /**
     * The fields that setOldValues fills from the loaded record are the ones update reads back
     * into it.
     */
    EditText et_safno, et_first_name, et_middle_name, et_last_name, et_dob, et_mobile, et_phone, et_email,
            et_address1, et_address2, et_address3, et_billing_address, et_pincode,et_loc_address1, et_loc_address2, et_loc_address3, et_loc_address,
            et_loc_pincode,
            et_activation_date, et_deactivation_date, et_coupon_code;
    SwitchCompat sw_combine_pr_address,
            sc_combine_loc_add,
            sc_sameas_loc_add,
            sc_safs,
            sc_extend_expiry;
    AppCompatSpinner sp_gender, sp_sub_type;
    /**
     * Server ids of the chosen gender and customer type as strings, or null while the placeholder
     * is selected. validateMandatoryFields only checks that they are set, while update takes the
     * ids from the spinner positions.
     */
    String selectedGenderId,selectedCustTypeId;
    RelativeLayout rr_subloc;
    Button btn_cancel, btn_reset, btn_save, btn_addsubloc, btn_select_id_proof, btn_saf_file;
    Spinner sp_select_id_proof;
    TextView tv_select_sub_loc_name, tv_saf_doc_proof_path, tv_addr_doc_proof_path;
    /**
     * Holds the most recently picked document; onActivityResult replaces it on each pick.
     */
    private CreateCustomerPaylod.UploadProof uploadProofData = new CreateCustomerPaylod.UploadProof();
    /**
     * genderIds and subTypeIds hold server ids in spinner order without the placeholder, so
     * adapter position p matches list index p - 1. The list handlers clear and refill them.
     */
    List<Integer> genderIds=new ArrayList();
    List<Integer> subTypeIds=new ArrayList();
    /**
     * The selected label becomes the document type of any picked file that is not a SAF.
     */
    List<String> proofdocType = new ArrayList();
    SubscriberUpdateModalResponse subscriberUpdateModalResponseNew = new SubscriberUpdateModalResponse();
    /**
     * Documents picked since the last update; update moves them into the record and then clears
     * this list.
     */
    List<CreateCustomerPaylod.UploadProof> uploadProofList = new ArrayList();
    APIInterface apiInterface;
    /**
     * The record loaded by getSubDetails, null until that response arrives. update edits its data
     * in place, and updateDetails sends it.
     */
    SubscriberUpdateModalResponse subscriberUpdateModalResponse;
    String subid;
    /**
     * Request codes passed to CommonUtils.pickFile and matched again in onActivityResult.
     */
    static final int PICK_ID_PROOF = 1, PICK_SAF = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_customer_new_acitivity);
        apiInterface = APIClient.getClient(UpdateCustomerNewAcitivity.this).create(APIInterface.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Profile Edit");
        }
        // Views are bound, listeners wired and data fetched only when the intent carries extras;
        // without extras the layout shows but nothing on it responds.
        if (getIntent().getExtras() != null) {
            subid = getIntent().getExtras().getString("subid");
            connectUI();
            // The three requests start in this order; each response handler copes with the others
            // not having arrived yet.
            getRestype();
            getGenderList();
            getSubDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The action bar's up arrow closes the screen the same way as back.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds views and wires their listeners. It must run before any fetch response is handled,
     * because those handlers write to these spinners and fields.
     */
    public void connectUI() {
        et_safno = findViewById(R.id.et_safno);
        et_first_name = findViewById(R.id.et_first_name);
        et_middle_name = findViewById(R.id.et_middle_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_dob = findViewById(R.id.et_dob);
        et_mobile = findViewById(R.id.et_mobile);
        et_phone = findViewById(R.id.et_phone);
        et_email = findViewById(R.id.et_email);
        et_address1 = findViewById(R.id.et_address1);
        et_address2 = findViewById(R.id.et_address2);
        et_address3 = findViewById(R.id.et_address3);
        et_billing_address = findViewById(R.id.et_billing_address);
        et_pincode = findViewById(R.id.et_pincode);
        et_loc_address1 = findViewById(R.id.et_loc_address1);
        et_loc_address2 = findViewById(R.id.et_loc_address2);
        et_loc_address3 = findViewById(R.id.et_loc_address3);
        et_loc_address = findViewById(R.id.et_loc_address);
        et_loc_pincode = findViewById(R.id.et_loc_pincode);

        sw_combine_pr_address = findViewById(R.id.sw_combine_pr_address);
        sc_combine_loc_add = findViewById(R.id.sc_combine_loc_add);
        sc_sameas_loc_add = findViewById(R.id.sc_sameas_loc_add);
        sp_gender = findViewById(R.id.sp_gender);
        sp_sub_type = findViewById(R.id.sp_sub_type);
        sp_select_id_proof = findViewById(R.id.sp_select_id_proof);
        btn_addsubloc = findViewById(R.id.btn_addsubloc);
        btn_select_id_proof = findViewById(R.id.btn_select_id_proof);
        btn_saf_file = findViewById(R.id.btn_saf_file);
        tv_addr_doc_proof_path = findViewById(R.id.tv_addr_doc_proof_path);
        tv_saf_doc_proof_path = findViewById(R.id.tv_saf_doc_proof_path);
        // Both buttons start a file pick; the result comes back to onActivityResult with the
        // request code given here.
        btn_select_id_proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.pickFile(UpdateCustomerNewAcitivity.this, PICK_ID_PROOF);
            }
        });
        btn_saf_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.pickFile(UpdateCustomerNewAcitivity.this, PICK_SAF);
            }
        });
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_reset = findViewById(R.id.btn_reset);
        btn_save = findViewById(R.id.btn_save);
        rr_subloc = findViewById(R.id.rr_subloc);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        sp_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Position 0 is the "Select Gender" placeholder, so adapter position i maps to
                // genderIds index i - 1. Picking the placeholder clears any earlier id.
                if(i != 0) {
                    selectedGenderId = selectedGenderId.valueOf(genderIds.get(i - 1));
                } else {
                    selectedGenderId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Uses the same placeholder offset as the gender spinner, applied to subTypeIds.
        sp_sub_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                if(i != 0) {
                    selectedCustTypeId = selectedCustTypeId.valueOf(subTypeIds.get(i - 1));
                } else {
                    selectedCustTypeId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // The picker opens whenever the date field gains focus and starts at today's date, not at
        // the field's current value; myDateListener writes the chosen date.
        et_dob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {

                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog mDatePicker = new DatePickerDialog(UpdateCustomerNewAcitivity.this, myDateListener, mYear, mMonth, mDay);
                    mDatePicker.show();
                }
            }
        });
        // Turning the switch on overwrites the billing address with the three address lines joined
        // by single spaces. For example "12", "Floor 2" and "Wing B" give "12 Floor 2 Wing B", and
        // empty lines still leave their spaces. Later edits to the address lines are not copied
        // over, and turning the switch off clears the field.
        sw_combine_pr_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    et_billing_address.setText("");
                    et_billing_address.setText(UpdateCustomerNewAcitivity.this.et_address1.getText() + " " + UpdateCustomerNewAcitivity.this.et_address2.getText() + " " + UpdateCustomerNewAcitivity.this.et_address3.getText());
                } else {
                    et_billing_address.setText("");
                }

            }
        });

        // This order decides the type string: position 0 is "ID Proof" and position 1 is "Address
        // Proof".
        Collections.addAll(proofdocType, "ID Proof", "Address Proof");
        ArrayAdapter dataAdapter = new ArrayAdapter(UpdateCustomerNewAcitivity.this, android.R.layout.simple_spinner_item, proofdocType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_select_id_proof.setAdapter(dataAdapter);
    }

    /** A picked ID proof (of the type selected in the spinner) or SAF file, kept for the next save. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns here and leaves any earlier document queued.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // A SAF pick is typed "SAF". Any other request code takes the proof spinner's label at the
        // moment the result returns, so changing the spinner after picking changes nothing.
        uploadProofData = CommonUtils.uploadProof(this, data.getData(), requestCode == PICK_SAF ? "SAF" : proofdocType.get(sp_select_id_proof.getSelectedItemPosition()));
        // When uploadProof returns null, nothing is queued and the path labels keep their old
        // text.
        if (uploadProofData == null) return;
        // Each pick appends, so picking twice queues two entries until the next update.
        uploadProofList.add(uploadProofData);
        (requestCode == PICK_SAF ? tv_saf_doc_proof_path : tv_addr_doc_proof_path).setText(uploadProofData.getFileName());
    }

    /**
     * Validation runs first, the confirmation appears only when every required field passes, and
     * only its yes button calls update.
     */
    public void save() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure, You want to Save");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        update();
                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog2 = alertDialogBuilder.create();
        if (validateMandatoryFields())
            alertDialog2.show();
    }

    /**
     * Checks the required fields in a fixed order: form number, first name, last name, gender,
     * customer type, mobile, billing address, pincode. It shows a toast for the first one missing
     * and returns false. Only isEmpty is tested, so a value of spaces counts as filled. Middle
     * name, date of birth, phone, email and the address lines are optional.
     */
    public boolean validateMandatoryFields() {
        if (et_safno.getText() != null && !et_safno.getText().toString().isEmpty()) {
            if (et_first_name.getText() != null && !et_first_name.getText().toString().isEmpty()) {

                if (et_last_name.getText() != null && !et_last_name.getText().toString().isEmpty()) {

                    // Gender and customer type are checked through the ids that the spinner
                    // listeners set, not through the spinner text.
                    if (selectedGenderId != null && !selectedGenderId.isEmpty()) {
                        if (selectedCustTypeId != null && !selectedCustTypeId.isEmpty()) {

                            if (et_mobile.getText() != null && !et_mobile.getText().toString().isEmpty()) {

                                if (et_billing_address.getText() != null && !et_billing_address.getText().toString().isEmpty()) {

                                    if (et_pincode.getText() != null && !et_pincode.getText().toString().isEmpty()) {
                                    } else {
                                        Toasty.error(UpdateCustomerNewAcitivity.this, "Please enter Pincode").show();
                                        return false;
                                    }
                                } else {
                                    Toasty.error(UpdateCustomerNewAcitivity.this, "Please enter Billing Address").show();
                                    return false;
                                }
                            } else {
                                Toasty.error(UpdateCustomerNewAcitivity.this, "Please enter Mobile Number").show();
                                return false;
                            }
                        } else {
                            Toasty.error(UpdateCustomerNewAcitivity.this, "Please Customer Type.").show();
                            return false;
                        }
                    } else {
                        Toasty.error(UpdateCustomerNewAcitivity.this, "Please Select Gender").show();
                        return false;
                    }
                } else {
                    Toasty.error(UpdateCustomerNewAcitivity.this, "Please enter Last Name").show();
                    return false;
                }
            } else {
                Toasty.error(UpdateCustomerNewAcitivity.this, "Please enter First Name").show();
                return false;
            }
        } else {
            Toasty.error(UpdateCustomerNewAcitivity.this, "Please enter Form/SAF number").show();
            return false;
        }

        return true;

    }


    public void update()  {
        // Stops a save that comes before getSubDetails has filled the record, for example after a
        // failed detail fetch.
        if (subscriberUpdateModalResponse == null) {
            CommonUtils.showToasty(UpdateCustomerNewAcitivity.this, "Subscriber details not loaded", "error");
            return;
        }
        // The loaded data object is edited in place, so the record keeps every field the form does
        // not show, including the id that updateDetails sends.
        SubscriberUpdateModalResponse.Data data = subscriberUpdateModalResponse.getData();

        data.setFormno(et_safno.getText().toString());
        data.setFname(et_first_name.getText().toString());
        data.setMname(et_middle_name.getText().toString());
        data.setLname(et_last_name.getText().toString());
        data.setDob(et_dob.getText().toString());
        data.setMobileNo(et_mobile.getText().toString());
        data.setPhoneNo(et_phone.getText().toString());
        data.setEmail(et_email.getText().toString());
        data.setFlatno(et_address1.getText().toString());
        data.setFloor(et_address2.getText().toString());
        data.setWing(et_address3.getText().toString());
        // The loaded record must carry a billing address object. The pincode is written both here
        // and at record level below.
        data.getBillingAddress().setAddr(et_billing_address.getText().toString());
        data.getBillingAddress().setPincode(et_pincode.getText().toString());
        // Position minus one maps back to the id list; validation has already required a
        // non-placeholder choice, so the position is at least 1. For example, with genderIds [3,
        // 5] and position 2 selected, 5 is sent.
        data.setGender(genderIds.get(sp_gender.getSelectedItemPosition() - 1));
        data.setCustomerType(subTypeIds.get(sp_sub_type.getSelectedItemPosition() - 1));
        data.setPincode(et_pincode.getText().toString());

        // An existing installation address is kept; only a missing or empty one is filled from the
        // billing address.
        if(data.getInstallationAddress() != null && !data.getInstallationAddress().isEmpty()) {
            data.setInstallationAddress(data.getInstallationAddress());
        }
        else {
            data.setInstallationAddress(et_billing_address.getText().toString());
        }
        // Picked documents join the record's existing upload_proof entries.
        if (data.getUploadProof() == null) data.setUploadProof(new ArrayList<>());
        data.getUploadProof().addAll(uploadProofList);
        // Clearing stops the same picks from being appended a second time if update runs again.
        uploadProofList.clear();
        Log.d("XXXXXXXXXX", "update: " + new Gson().toJson(data));
        subscriberUpdateModalResponse.setData(data);
        updateDetails();

    }


    /**
     * A confirmed reset relaunches this activity with the same intent and finishes the current
     * one. The form is then refilled by a fresh fetch, and picked but unsaved documents are
     * dropped.
     */
    public void reset() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure, You want to reset");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        startActivity(getIntent());
                        finish();

                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog2 = alertDialogBuilder.create();
        alertDialog2.show();
    }

    /**
     * A confirmed cancel closes the screen without sending anything, discarding edits and queued
     * documents.
     */
    public void cancel() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure, You want to cancel");
        alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();

                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog2 = alertDialogBuilder.create();
        alertDialog2.show();
    }

    /**
     * Writes the date as year-month-day without zero padding; for example, choosing 5 March 1990
     * gives month 2 and the text "1990-3-5".
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // arg1 = year
            // arg2 = month (0-based)
            // arg3 = day

            et_dob.setText(arg1 + "-" + (arg2 + 1) + "-" + arg3);
        }
    };

    /**
     * Fills the form from a loaded record. The spinner loops only match once the matching id list
     * has arrived; if a list is still empty, its own handler selects the item later from
     * subscriberUpdateModalResponse. An id that is not in the list leaves the spinner as it was.
     */
    public void setOldValues(SubscriberUpdateModalResponse subscriberUpdateModalResponse) {
        SubscriberUpdateModalResponse.Data data = subscriberUpdateModalResponse.getData();
        et_safno.setText(data.getFormno());
        et_first_name.setText(data.getFname());
        et_middle_name.setText(data.getMname());
        et_last_name.setText(data.getLname());
        et_dob.setText(data.getDob());
        et_mobile.setText(data.getMobileNo());
        et_phone.setText(data.getPhoneNo());
        et_email.setText(data.getEmail());
        et_address1.setText(data.getFlatno());
        et_address2.setText(data.getFloor());
        et_address3.setText(data.getWing());
        // The loaded record must carry a billing address object here as well.
        et_billing_address.setText(data.getBillingAddress().getAddr());
        et_pincode.setText(data.getBillingAddress().getPincode());

        // spinner position 0 is the "Select ..." placeholder, so ids are offset by one
        for(int i = 0 ; i < genderIds.size(); i++)
        {
            if(genderIds.get(i) == data.getGender())
            {
                sp_gender.setSelection(i + 1);
                break;
            }
        }

        for(int i = 0 ; i < subTypeIds.size() ; i++)
        {
            if(subTypeIds.get(i) == data.getCustomerType())
            {
                sp_sub_type.setSelection(i+1);
            break;
            }
        }
    }


    /**
     * Requests the subscriber named by subid; getSubDetailsLisener handles the reply.
     */
    public void getSubDetails() {
        ApiRequest apiRequest = new ApiRequest(UpdateCustomerNewAcitivity.this);
        apiRequest.request(apiInterface.getSubDetails(UtilPref.getAuth(UpdateCustomerNewAcitivity.this), subid), getSubDetailsLisener);
    }

    /**
     * Shows a progress dialog while the fetch runs. On success it parses the JSON into the record
     * that update depends on and shows it in the form. On failure it shows the error and the
     * record stays null, so a later save ends at update's null check.
     */
    FetchDataPaginatedListener getSubDetailsLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(UpdateCustomerNewAcitivity.this);
        }

        @Override
        public void onFetchComplete(String data, String flag) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            subscriberUpdateModalResponse = new Gson().fromJson(data, SubscriberUpdateModalResponse.class);
            setOldValues(subscriberUpdateModalResponse);
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(UpdateCustomerNewAcitivity.this, msg, "error");
        }
    };

    /**
     * Requests the gender list for getGenderLisener; unlike the detail fetch, no progress dialog
     * is shown.
     */
    public void getGenderList() {
        ApiRequest apiRequest = new ApiRequest(UpdateCustomerNewAcitivity.this);
        apiRequest.request(apiInterface.getGenderList(UtilPref.getAuth(UpdateCustomerNewAcitivity.this)), getGenderLisener);
    }

    /**
     * Rebuilds the gender spinner: the placeholder first, then one label per entry, with ids added
     * to genderIds in the same order. When parsing yields null it returns after clearing genderIds
     * and before setting the adapter.
     */
    FetchDataPaginatedListener getGenderLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data, String flag) {
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            GenderModal getGenderModal;
            List spinnerData = new ArrayList();

            getGenderModal = new Gson().fromJson(data, GenderModal.class);

            spinnerData.clear();
            genderIds.clear();
            spinnerData.add("Select Gender");
            if (getGenderModal != null) {
                for (GenderModal.Datum datum : getGenderModal.getData()) {
                    spinnerData.add(datum.getName());
                    genderIds.add(datum.getId());
                }
            } else {
                return;
            }
            ArrayAdapter dataAdapter = new ArrayAdapter(UpdateCustomerNewAcitivity.this, android.R.layout.simple_spinner_item, spinnerData);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_gender.setAdapter(dataAdapter);
            // Covers the case where the subscriber details arrived first. For example, ids [2, 4,
            // 7] and gender 4 give index 1 and position 2. An unknown id makes indexOf return -1,
            // so position 0, the placeholder, is selected.
            if (subscriberUpdateModalResponse != null && subscriberUpdateModalResponse.getData() != null) {
                sp_gender.setSelection(genderIds.indexOf(subscriberUpdateModalResponse.getData().getGender()) + 1);
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(UpdateCustomerNewAcitivity.this, msg, "error");
        }
    };



    /**
     * Customer type ids come from the residential-type list, which getResTypeLisener handles
     * without a progress dialog.
     */
    public void getRestype() {
        ApiRequest apiRequest = new ApiRequest(UpdateCustomerNewAcitivity.this);
        apiRequest.request(apiInterface.getResTypeList(UtilPref.getAuth(UpdateCustomerNewAcitivity.this)), getResTypeLisener);
    }

    /**
     * Mirrors getGenderLisener for sp_sub_type and subTypeIds, with its own placeholder at
     * position 0.
     */
    FetchDataPaginatedListener getResTypeLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
        }

        @Override
        public void onFetchComplete(String data, String flag) {
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            CustomerResiTypeModal getResModal;
            List spinnerData = new ArrayList();

            getResModal = new Gson().fromJson(data, CustomerResiTypeModal.class);

            spinnerData.clear();
            subTypeIds.clear();
            spinnerData.add("Select Residential Type");
            if (getResModal != null) {
                for (CustomerResiTypeModal.Datum datum : getResModal.getData()) {
                    spinnerData.add(datum.getName());
                    subTypeIds.add(datum.getId());
                }
            } else {
                return;
            }
            ArrayAdapter dataAdapter = new ArrayAdapter(UpdateCustomerNewAcitivity.this, android.R.layout.simple_spinner_item, spinnerData);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_sub_type.setAdapter(dataAdapter);
            // Same late selection as for gender, using the record's customer type; an unknown type
            // falls back to the placeholder.
            if (subscriberUpdateModalResponse != null && subscriberUpdateModalResponse.getData() != null) {
                sp_sub_type.setSelection(subTypeIds.indexOf(subscriberUpdateModalResponse.getData().getCustomerType()) + 1);
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            CommonUtils.showToasty(UpdateCustomerNewAcitivity.this, msg, "error");
        }
    };


    /**
     * Sends the edited data to updateProfile under the record's own id. It needs
     * subscriberUpdateModalResponse loaded, which update checks before calling here.
     */
    public void updateDetails() {
        ApiRequest apiRequest = new ApiRequest(UpdateCustomerNewAcitivity.this);
        apiRequest.request(apiInterface.updateProfile(UtilPref.getAuth(UpdateCustomerNewAcitivity.this), subscriberUpdateModalResponse.getData().getId(), subscriberUpdateModalResponse.getData()), updateDetailsLisener);
    }

    /**
     * On success a toast is shown and the screen closes. On failure the screen stays open with the
     * edits, and the documents already moved into the record's upload_proof list go out again with
     * the next save.
     */
    FetchDataPaginatedListener updateDetailsLisener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(UpdateCustomerNewAcitivity.this);
        }

        @Override
        public void onFetchComplete(String data, String flag) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            CommonUtils.showToasty(UpdateCustomerNewAcitivity.this, "Profile Updated", "success");
            finish();
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            CommonUtils.showToasty(UpdateCustomerNewAcitivity.this, msg, "error");
        }
    };

}
