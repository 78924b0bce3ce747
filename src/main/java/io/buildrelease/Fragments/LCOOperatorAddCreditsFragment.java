/*
 * Lets a user record a credit payment for one operator, chosen by the id and name passed in the
 * fragment arguments, and then save a PDF receipt for it. On view creation it loads payment modes
 * and bank names from the API into two spinners. Each spinner keeps position 0 as a prompt, with a
 * parallel list holding the server values one position lower. The add button validates the form,
 * builds a request body that adds cheque and bank fields for any mode other than 0, and posts it.
 * A success dialog offers a receipt, which fetches the receipt data and hands it to a background
 * task that writes the PDF through writePDF and reports the outcome.
 */
package io.buildrelease.Fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Activity.LCOListActivity;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.FragmentOperatorAddCreditsBinding;
import io.buildrelease.models.LCOList.AddCreditRequestBody;
import io.buildrelease.models.LCOList.AddCreditsResponse;
import io.buildrelease.models.LCOList.BankNamesResponse;
import io.buildrelease.models.LCOList.PaymentModesResponse;
import io.buildrelease.models.LCOList.PrintReceiptResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Must be hosted by LCOListActivity, because onCreateView casts the activity to it. Every network
 * callback and the receipt task reach back into this instance for its activity and binding.
 */
public class LCOOperatorAddCreditsFragment extends Fragment {


    /**
     * Assigned in onCreateView. The spinner listeners and every fetch callback write to it, so
     * none of them may run before inflation.
     */
    FragmentOperatorAddCreditsBinding binding;
    APIInterface apiInterface;
    /**
     * Used only in the success dialog text; it stays null when the fragment has no arguments.
     */
    private String lcoName;
    /**
     * Sent as a string in the add-credit body. It stays 0 when there are no arguments, and getInt
     * also returns 0 when the key is absent.
     */
    private int lcoId;

    public LCOOperatorAddCreditsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        ((LCOListActivity) Objects.requireNonNull(getActivity())).setCurrentScreen("Add Credits");

        if (getArguments() != null) {
            lcoId = getArguments().getInt("lcoId");
            lcoName = getArguments().getString("lcoName");

        }

        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_operator_add_credits, container, false);


        connectUI();


        // Must be created before the two fetches below, which call it at once. The listeners
        // registered in connectUI only use it later, after a user action.
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        // Both requests run independently, and each one shows and cancels the shared progress
        // dialog from RequestQueueService.
        getPaymentModes();
        getBankNames();

        return binding.getRoot();
    }

    private void connectUI() {

        // Position 0 is the "Select Bank" prompt and clears bankId, so checkErrors then rejects a
        // non-zero mode. Otherwise bankId takes bankIds at i-1; for example, position 3 reads
        // bankIds.get(2). The bank fetch stores names in that list, so bankId holds a bank name.
        binding.spBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0)

                    bankId = "" + bankIds.get(i - 1);
                else bankId = null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Position 0 sets paymentModeId to -1, which means nothing is chosen. Otherwise the id
        // comes from paymentModeIds at i-1. Id 0 hides the cheque group. Any other id shows that
        // group and reloads the bank list, which replaces the bank spinner's adapter.
        binding.spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    paymentModeId = paymentModeIds.get(i - 1);

                    if (paymentModeId!=0) {
                        getBankNames();
                        binding.groupCheque.setVisibility(View.VISIBLE);
                    } else
                        binding.groupCheque.setVisibility(View.GONE);

                } else paymentModeId = -1;


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.btnAddCredits.setOnClickListener(view -> sendAddCreditsRequest());


        // Opens a date picker on today's date. The chosen date is stored in the shared calendar
        // field, and its formatted text is what gets sent as the cheque date.
        binding.etChequeDate.setOnClickListener(view -> {

            Calendar calendar1 = Calendar.getInstance();
            int year = calendar1.get(Calendar.YEAR);
            int month = calendar1.get(Calendar.MONTH);
            int day = calendar1.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker = new DatePickerDialog(Objects.requireNonNull(getActivity()), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                    // The picker month and Calendar.set are both zero-based, so a selectedmonth of
                    // 2 is printed as "03" by the yyyy-MM-dd pattern.
                    calendar.set(selectedyear, selectedmonth, selectedday);
                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, new Locale("en", "in"));
                    binding.etChequeDate.setText(sdf.format(calendar.getTime()));
                }
            }, year, month, day);

            mDatePicker.show();

        });
    }

    /**
     * checkErrors returns true when something is missing. In that case an error toast is shown and
     * nothing is sent.
     */
    private void sendAddCreditsRequest() {

        if (!checkErrors()) {

            AddCreditRequestBody addCreditRequestBody;

            // Mode 0 uses the short constructor, which has no bank, cheque date or cheque number.
            // Every other mode sends the spinner's selected text as the bank, not the bankId
            // field.
            if (paymentModeId==0)
                addCreditRequestBody = new AddCreditRequestBody(binding.etCreditAmount.getText().toString(),
                        paymentModeId,
                        String.valueOf(lcoId),
                        binding.etRemarks.getText().toString());
            else
                addCreditRequestBody = new AddCreditRequestBody(binding.etCreditAmount.getText().toString(),
                        binding.spBankName.getSelectedItem().toString(),
                        binding.etChequeDate.getText().toString(),
                        binding.etChequeNumber.getText().toString(),
                        paymentModeId,
                        String.valueOf(lcoId),
                        binding.etRemarks.getText().toString());

            // The body is turned into JSON with Gson and parsed back because addLcoCredits takes a
            // JsonObject. A failure here is only logged, so no request goes out and the user sees
            // no message.
            try {
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(addCreditRequestBody);

                addCredits((JsonObject) new JsonParser().parse(json));

            } catch (Exception e) {
                Log.e("XXXXXXXXXX", "sendAddCreditsRequest: ", e);
            }
        } else
            Toasty.error(Objects.requireNonNull(getActivity()), "Please fill in all the details").show();
    }

    /**
     * Returns true when the form is incomplete. A mode of -1 always fails. Mode 0 needs remarks
     * and an amount. Any other mode also needs a cheque date, a cheque number and a selected bank.
     * The amount is checked only for being empty, not for being numeric.
     */
    private boolean checkErrors() {
        if (paymentModeId == -1)
            return true;


        if (paymentModeId==0)
            return binding.etRemarks.getText().toString().isEmpty() || binding.etCreditAmount.getText().toString().isEmpty();


        return binding.etRemarks.getText().toString().isEmpty() || binding.etChequeDate.getText().toString().isEmpty()
                || binding.etChequeNumber.getText().toString().isEmpty() || binding.etCreditAmount.getText().toString().isEmpty()
                || bankId == null;

    }


    /**
     * Posts the body with the stored auth value; the result goes to getAccountDataListener3.
     */
    private void addCredits(JsonObject jsonObject) {
        new ApiRequest(getActivity()).request(apiInterface.addLcoCredits(UtilPref.getAuth(getActivity()), jsonObject), getAccountDataListener3);
    }


    /**
     * The message uses the amount echoed back in the response, not the amount typed into the form.
     */
    private void showSuccessDialog(AddCreditsResponse addCreditsResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.setTitle("Credits added successfully");
        builder.setMessage(CommonUtils.getRupeeSymbol() + " " + addCreditsResponse.getData().getCreditAmount() + " credited to " + lcoName);


        builder.setPositiveButton("Print Receipt", (dialog, which) -> {
            // The receipt is fetched only if both storage-write and camera permissions are already
            // granted. Otherwise the click only requests permission, and the receipt is not
            // fetched from that click.
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                getReceiptDetails(addCreditsResponse.getData().getId());
            else {
                CommonUtils.askWriteExternalStoragePermission(getActivity());
            }
        });

        builder.setNegativeButton("Dismiss", (dialog, which) -> {
            dialog.dismiss();

        });


        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Payment mode ids, kept in the same order as the spinner entries after the prompt, so spinner
     * position p maps to index p-1.
     */
    private List<Integer> paymentModeIds = new ArrayList<>();
    /**
     * Filled with bank names, not numeric ids, in spinner order after the prompt.
     */
    private List<String> bankIds = new ArrayList<>();
    /**
     * Null whenever the bank prompt is selected; checkErrors reads it only as a null check.
     */
    private String bankId = null;

    /**
     * -1 means no mode is chosen. 0 selects the short request without cheque details.
     */
    private int paymentModeId = -1;


    private void getPaymentModes() {
        new ApiRequest(getActivity()).request(apiInterface.getPaymentModes(UtilPref.getAuth(getActivity())), getAccountDataListener);
    }

    private void getBankNames() {
        new ApiRequest(getActivity()).request(apiInterface.getBankNames(UtilPref.getAuth(getActivity())), getAccountDataListener2);
    }

    /**
     * The id comes from the add-credit response data; the result goes to getAccountDataListener4.
     */
    private void getReceiptDetails(int id) {
        new ApiRequest(getActivity()).request(apiInterface.getLCOReceipt(UtilPref.getAuth(getActivity()), id), getAccountDataListener4);
    }


    /**
     * Handles the payment-mode list. It rebuilds the spinner with the prompt first, then each
     * name, and fills paymentModeIds in the same order.
     */
    private FetchDataListener getAccountDataListener = new FetchDataListener() {

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();
            try {
                PaymentModesResponse paymentModeResponse = new Gson().fromJson(data, PaymentModesResponse.class);
                List<String> spinner_list2 = new ArrayList<String>();
                spinner_list2.clear();
                paymentModeIds.clear();

                spinner_list2.add("Select Payment Mode");

                // A null parse result leaves the old adapter in place but with paymentModeIds
                // already cleared. A stale selection would then hit an empty list.
                if (paymentModeResponse != null) {
                    for (PaymentModesResponse.DataBean dataBean : paymentModeResponse.getData()) {
                        spinner_list2.add(dataBean.getName());
                        paymentModeIds.add(dataBean.getId());
                    }

                    ArrayAdapter<String> ad
                            = new ArrayAdapter<String>(
                            Objects.requireNonNull(getActivity()),
                            android.R.layout.simple_spinner_item,
                            spinner_list2);
                    ad.setDropDownViewResource(
                            android.R.layout
                                    .simple_spinner_dropdown_item);

                    binding.spPaymentMode.setAdapter(ad);
                }


            } catch (Exception exception) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + exception.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // The activity may be gone if the fragment was detached while the request was running,
            // so the toast is skipped then.
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }

    };

    /**
     * Handles the bank list in the same way as the payment modes, with the prompt at position 0
     * and names stored into bankIds.
     */
    private FetchDataListener getAccountDataListener2 = new FetchDataListener() {

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();

            try {
                BankNamesResponse bankNamesResponse = new Gson().fromJson(data, BankNamesResponse.class);
                List<String> spinner_list2 = new ArrayList<String>();
                spinner_list2.clear();
                bankIds.clear();

                spinner_list2.add("Select Bank");

                if (bankNamesResponse != null) {
                    for (BankNamesResponse.DataBean dataBean : bankNamesResponse.getData()) {
                        spinner_list2.add(dataBean.getName());
                        bankIds.add(dataBean.getName());
                    }

                    ArrayAdapter<String> ad
                            = new ArrayAdapter<String>(
                            Objects.requireNonNull(getActivity()),
                            android.R.layout.simple_spinner_item,
                            spinner_list2);
                    ad.setDropDownViewResource(
                            android.R.layout
                                    .simple_spinner_dropdown_item);

                    binding.spBankName.setAdapter(ad);
                }

            } catch (Exception exception) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + exception.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }

    };

    /**
     * Handles the add-credit result. It shows the success dialog and also passes the raw response
     * string to CommonUtils.showSuccessMessage.
     */
    private FetchDataListener getAccountDataListener3 = new FetchDataListener() {

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();

            try {
                AddCreditsResponse addCreditsResponse = new Gson().fromJson(data, AddCreditsResponse.class);
                showSuccessDialog(addCreditsResponse);
                CommonUtils.showSuccessMessage(getActivity(), data, "");
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }

    };

    /**
     * Handles the receipt data. It starts the PDF task with the current activity and this
     * fragment.
     */
    private FetchDataListener getAccountDataListener4 = new FetchDataListener() {

        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();

            try {
                PrintReceiptResponse printReceiptResponse = new Gson().fromJson(data, PrintReceiptResponse.class);
                new FileWriterTask(getActivity(), LCOOperatorAddCreditsFragment.this, printReceiptResponse).execute();

            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }

    };

    /**
     * Holds the last date picked for the cheque. It starts at the current time, and only its
     * formatted text leaves this class.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * A static nested class, so it has no implicit reference to the fragment. The fragment is held
     * in a ThreadLocal whose initialValue returns the captured instance. That way get() returns
     * the same fragment on the UI thread and on the worker thread, whereas a value set() on one
     * thread is seen only by that thread.
     */
    private static class FileWriterTask extends AsyncTask<Void, Void, Boolean> {
        private final ThreadLocal<Context> context = new ThreadLocal<>();
        private final ThreadLocal<LCOOperatorAddCreditsFragment> lcoOperatorAddCreditsFragmentThreadLocal;

        FileWriterTask(Context context, LCOOperatorAddCreditsFragment lcoOperatorAddCreditsFragment, PrintReceiptResponse printReceiptResponse) {
            this.context.set(context);
            this.lcoOperatorAddCreditsFragmentThreadLocal = new ThreadLocal<LCOOperatorAddCreditsFragment>() {
                @Override
                protected LCOOperatorAddCreditsFragment initialValue() {
                    return lcoOperatorAddCreditsFragment;
                }
            };
            printReceiptRespons = printReceiptResponse;
        }

        /**
         * Read from CommonUtils once, when the task is created. The same path is used for writing
         * the file and for the notification.
         */
        private String pictureImagePath = CommonUtils.getStorageLocation();

        PrintReceiptResponse printReceiptRespons;

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param voids The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the work starts and shows the progress dialog on the
            // fragment's activity.
            super.onPreExecute();
            RequestQueueService.showProgressDialog(Objects.requireNonNull(lcoOperatorAddCreditsFragmentThreadLocal.get()).getActivity());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Runs on a worker thread, so writePDF must not touch views.
            return Objects.requireNonNull(lcoOperatorAddCreditsFragmentThreadLocal.get()).writePDF(printReceiptRespons, pictureImagePath);
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the UI thread. On success it shows a toast and a notification that points at
            // the saved path; on failure it shows a long toast.
            RequestQueueService.cancelProgressDialog();
            if (aBoolean) {
                Toasty.success(Objects.requireNonNull(lcoOperatorAddCreditsFragmentThreadLocal.get().getContext()), "Successfully Saved PDF").show();
                CommonUtils.sendNotification(Objects.requireNonNull(lcoOperatorAddCreditsFragmentThreadLocal.get().getContext()), pictureImagePath);

            } else
                Toast.makeText(Objects.requireNonNull(lcoOperatorAddCreditsFragmentThreadLocal.get()).getContext(), "Could not save PDF", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes a single receipt page to pictureImagePath and returns whether it finished. It stacks
     * a title, the receipt number line, the operator name and three two-column tables, each
     * followed by a separator.
     */
    private boolean writePDF(PrintReceiptResponse printReceiptRespon, String pictureImagePath) {

        Document doc = new Document();
        {


            // A null response or an empty data list produces no file and a false result.
            if (printReceiptRespon == null || printReceiptRespon.getData().size() < 1) {
                return false;
            }
            // Only the first receipt in the data list is printed.
            PrintReceiptResponse.DataBean printReceiptResponse = printReceiptRespon.getData().get(0);

            // Kept outside the try block so that the catch block can close the stream after a
            // partial write.
            FileOutputStream fos = null;
            try {


                //  Create Pdf Writer for Writting into New Created Document .

                PdfWriter.getInstance(doc, fos = new FileOutputStream(pictureImagePath));


                // Open Document for Writting into document
                doc.open();


                // Loads the Muli font from this path with embedding enabled. A missing font throws
                // IOException, which is handled by the cleanup below.
                BaseFont urName = BaseFont.createFont("res/font/muli_regular.ttf", "UTF-8", true);

                //  Set the page size of the PDF
                doc.setPageSize(PageSize.A4);

                // Add Date to pdf page

                doc.addCreationDate();

                // seperator line
                LineSeparator lineSeparator = new LineSeparator();
                lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));


                // Receipt Title
                Font urNameFontHeading = new Font(urName, 22.0f, Font.BOLD, BaseColor.BLACK);
                Chunk cTextHeading = new Chunk("PAYMENT RECEIPT", urNameFontHeading);
                Paragraph pHead = new Paragraph(cTextHeading);
                pHead.setAlignment(Element.ALIGN_CENTER);
                doc.add(pHead);


                // The empty paragraphs around each separator add vertical spacing, and the same
                // pattern follows every section.
                doc.add(new Paragraph(""));
                doc.add(new Chunk(lineSeparator));
                doc.add(new Paragraph(""));
                doc.add(new Paragraph(""));


                // Receipt Number and Date
                Font urNameFontTime = new Font(urName, 14.0f, Font.NORMAL, BaseColor.BLACK);
                // The receipt number and the updatedAt value are printed as received, without any
                // date formatting.
                Chunk cTextTime = new Chunk("Receipt No : " + printReceiptResponse.getRecieptNo() + "  Receipt Date : " + printReceiptResponse.getUpdatedAt(), urNameFontTime);
                Paragraph pTime = new Paragraph(cTextTime);
                pTime.setAlignment(Element.ALIGN_CENTER);
                doc.add(pTime);


                doc.add(new Paragraph(""));
                doc.add(new Chunk(lineSeparator));
                doc.add(new Paragraph(""));
                doc.add(new Paragraph(""));


                Font urNameFontTitle = new Font(urName, 24.0f, Font.NORMAL, BaseColor.BLACK);
                // The title uses the DrOperator name, while the table rows below take their
                // details from CrOperator.
                Chunk cTextTitle = new Chunk(printReceiptResponse.getDrOperator().getName(), urNameFontTitle);
                Paragraph pTitle = new Paragraph(cTextTitle);
                pTitle.setAlignment(Element.ALIGN_CENTER);
                doc.add(pTitle);

                doc.add(new Paragraph(""));
                doc.add(new Chunk(lineSeparator));
                doc.add(new Paragraph(""));
                doc.add(new Paragraph(""));


                // Table For Displaying Remaining info
                PdfPTable pdfPTable = new PdfPTable(2);

                pdfPTable.setWidthPercentage(100f);

                // The bound 11 must match cases 0 to 10 in both getKey and getValue. Each pass
                // adds a label cell and then a value cell, which together fill one row of the
                // two-column table.
                for (int i = 0; i < 11; i++) {
                    pdfPTable.addCell(getCell(getKey(i), Element.ALIGN_LEFT));
                    pdfPTable.addCell(getCell(getValue(i, printReceiptResponse), Element.ALIGN_RIGHT));
                }

                doc.add(pdfPTable);
                doc.add(new Paragraph(""));
                doc.add(new Chunk(lineSeparator));
                doc.add(new Paragraph(""));
                doc.add(new Paragraph(""));


                // Table For Displaying Payment Receiving Section
                PdfPTable table2 = new PdfPTable(2);

                table2.setWidthPercentage(100f);
                // Second table: the remark as the description, and the amount prefixed with the
                // rupee symbol.
                table2.addCell(getCell("Payment Description: ", Element.ALIGN_LEFT));
                table2.addCell(getCell(printReceiptResponse.getRemark(), Element.ALIGN_RIGHT));
                table2.addCell(getCell("Received Amount: ", Element.ALIGN_LEFT));
                table2.addCell(getCell(CommonUtils.getRupeeSymbol() + " " + printReceiptResponse.getAmount(), Element.ALIGN_RIGHT));

                doc.add(table2);

                doc.add(new Paragraph(""));
                doc.add(new Chunk(lineSeparator));
                doc.add(new Paragraph(""));
                doc.add(new Paragraph(""));


                // Table Displaying Mode Of Payment
                PdfPTable tablePayment = new PdfPTable(2);

                tablePayment.setWidthPercentage(100f);
                tablePayment.addCell(getCell("Mode Of Payment: ", Element.ALIGN_LEFT));
                // The mode label comes from the receipt's payment details, not from the spinner.
                tablePayment.addCell(getCell(printReceiptResponse.getPaymentDetails().getMode(), Element.ALIGN_RIGHT));

                doc.add(tablePayment);


                // The file is complete only after close, so returning before this line would leave
                // a truncated PDF.
                doc.close();

            } catch (IOException | DocumentException e) {
                // Only IOException and DocumentException reach this cleanup. It closes the
                // document and the stream, ignoring errors, deletes the partial file and reports
                // false. Other runtime exceptions pass through unhandled.
                e.printStackTrace();
                try {
                    if (doc.isOpen()) doc.close();
                } catch (RuntimeException ignored) {
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                new File(pictureImagePath).delete();
                return false;
            }

            return true;

        }

    }

    /**
     * Maps a row index to a value. Cases 1 to 5, 7 and 8 read from CrOperator, 6 reads the F.Y.
     * label from the print details, and 9 and 10 return fixed strings that are not taken from the
     * response. Any other index yields an empty string.
     */
    private String getValue(int i, PrintReceiptResponse.DataBean printReceiptResponse) {
        switch (i) {
            case 0:
                return printReceiptResponse.getName();
            case 1:
                return printReceiptResponse.getCrOperator().getContactPerson();
            case 2:
                return printReceiptResponse.getCrOperator().getAddr();
            case 3:
                return printReceiptResponse.getCrOperator().getCityLbl();
            case 4:
                return printReceiptResponse.getCrOperator().getDistrictLbl();
            case 5:
                return printReceiptResponse.getCrOperator().getPincode();
            case 6:
                return printReceiptResponse.getPrintDetails().getFyLbl();
            case 7:
                return printReceiptResponse.getCrOperator().getCode();
            case 8:
                return printReceiptResponse.getCrOperator().getMobileNo();

            case 9:
                return "08ABCDE1234F1Z5";
            case 10:
                return "ABCDE1234F";
        }
        return "";
    }

    /**
     * Each cell uses the default Phrase font, not the Muli font, with padding 8 and the given
     * horizontal alignment.
     */
    private PdfPCell getCell(String key, int alignment) {
        PdfPCell nameCell = new PdfPCell(new Phrase(key));
        nameCell.setPadding(8);
        nameCell.setHorizontalAlignment(alignment);
        nameCell.setBorder(30);
        return nameCell;
    }

    /**
     * The labels are in the same order as getValue, so a row added or moved must change both
     * switches and the loop bound in writePDF.
     */
    private String getKey(int i) {
        switch (i) {
            case 0:
                return "LCO Company Name: ";
            case 1:
                return "Contact Person:";
            case 2:
                return "Place Of Supply: ";
            case 3:
                return "City: ";
            case 4:
                return "District: ";
            case 5:
                return "Pincode: ";
            case 6:
                return "F.Y.: ";
            case 7:
                return "LCO Code: ";
            case 8:
                return "Mobile No.:";

            case 9:
                return "GSTIN No.: ";
            case 10:
                return "PAN No.: ";
        }
        return "";
    }

}
