/*
 * Shows one collection receipt and can save it as a PDF. onCreate reads the first id from the JSON
 * in the "data" extra and requests that receipt. The listener parses the reply with Gson into
 * addCollectionReceipt, and setData copies its first entry into the text views that connectUI
 * bound. The print button, or a granted permission result, starts PrintFileAsync. That task runs
 * writePDF off the main thread to build the receipt document, then reports the saved path and
 * closes the screen. addCollectionReceipt is the shared state: null means nothing can be printed,
 * and both print paths and writePDF check it before doing any work.
 */
package io.buildrelease.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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

import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.models.AddCollectionReceipt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCollectionResultActivity extends AppCompatActivity {

    TextView txtReceipt;
    TextView txtDate;
    TextView txtClientName;
    TextView txtAddress;
    TextView txtMobile;
    TextView txtTxI;
    TextView txtDistributorName;
    TextView txtCustomerName;
    TextView txtCustomerId;
    TextView txtDistributorId;
    TextView txtPaymentDes;
    TextView txtAmount;
    TextView txtMode;
    Button bhtPrintReceipt;
    APIInterface apiInterface;
    /**
     * getStringExtra replaces this with null when the extra is absent, which is why onCreate
     * checks for both null and empty before parsing.
     */
    String data = "";
    /**
     * Holds the first entry of data.ids and is sent as the receipt id by getReceiptData; it stays
     * empty when the JSON carries no ids, and then no request is made.
     */
    String ids = "";
    boolean isData = false;
    private final String TAG = AddCollectionResultActivity.class.getSimpleName();
    /**
     * Parsed server reply. It is null until a fetch succeeds, and it is reset to null if parsing
     * or setData throws, so the print paths show "No Data" instead of writing a PDF.
     */
    AddCollectionReceipt addCollectionReceipt = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_collection_result);
        // requireNonNull throws if the theme gives no action bar; the title call on the next line
        // relies on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Collection Result");
        apiInterface = APIClient.getClient(this).create(APIInterface.class);
        Intent i = getIntent();

        data = i.getStringExtra("data");

        // Expected shape is an object with a "data" object holding an "ids" array. A missing level
        // or an empty array skips the request silently.
        if (data != null && !data.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                Log.e(TAG, "onCreate: " + jsonObject);
                if (jsonObject.has("data")) {
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (dataObj.has("ids")) {
                        JSONArray jsonArray = dataObj.getJSONArray("ids");
                        if (jsonArray.length() > 0) {
                            // Only the first id is used, even when several are sent.
                            ids = jsonArray.getString(0);
                            // The request starts before connectUI binds the views. setData needs
                            // those views, so it relies on the response callback arriving after
                            // connectUI has run below.
                            getReceiptData();
                        }
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only logged. The screen then keeps the layout's default text,
                // and printing reports "No Data".
                e.printStackTrace();
            }

        }
        connectUI();
    }

    private void connectUI() {
        bhtPrintReceipt = findViewById(R.id.btn_print_receipt);
        txtReceipt = findViewById(R.id.txt_receipt_no);
        txtDate = findViewById(R.id.txt_receipt_date);
        txtClientName = findViewById(R.id.txt_client);
        txtAddress = findViewById(R.id.txt_address);
        txtMobile = findViewById(R.id.txt_mobile);
        txtCustomerName = findViewById(R.id.txt_customer_name);
        txtTxI = findViewById(R.id.txt_tx_id);
        txtDistributorName = findViewById(R.id.txt_distributor_name);
        txtCustomerId = findViewById(R.id.txt_customer_id);
        txtDistributorId = findViewById(R.id.txt_distributor_code);
        txtPaymentDes = findViewById(R.id.txt_des);
        txtAmount = findViewById(R.id.txt_amount);
        txtMode = findViewById(R.id.txt_mode);


        // Printing needs both the storage and the camera permission. If either is missing, only
        // the storage permission is requested, and a grant comes back through
        // onRequestPermissionsResult.
        bhtPrintReceipt.setOnClickListener(v -> {
            int permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionStatus1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED && permissionStatus1 == PackageManager.PERMISSION_GRANTED) {

                if (addCollectionReceipt != null) {
                    new PrintFileAsync().execute();
                }else {
                    CommonUtils.showFailureMessage(AddCollectionResultActivity.this,"No Data","");
                }
            } else {
                //Permission is not available
                CommonUtils.askWriteExternalStoragePermission(AddCollectionResultActivity.this);
            }
        });

    }

    /**
     * Fills the views from the first receipt entry. It throws on a null or empty data list or a
     * null bill header; onFetchComplete catches that and clears addCollectionReceipt.
     */
    private void setData() {
        AddCollectionReceipt.Datum datum = addCollectionReceipt.getData().get(0);

        txtReceipt.setText("Receipt No:" + datum.getRecieptNo());
        txtDate.setText("Receipt Date:" + datum.getCreatedAt());
        txtClientName.setText(datum.getOperatorLbl());

        txtAddress.setText(datum.getOptBillHeader().getAddress());

        txtMobile.setText("Mobile No:" + datum.getOptBillHeader().getMobileNo());

        txtCustomerName.setText(datum.getCustomerLbl());

        // Concatenating with "" turns the value into a String before setText; a null value becomes
        // the text "null".
        txtTxI.setText("" + datum.getId());
        txtDistributorName.setText(datum.getDistributorLbl());

        txtCustomerId.setText(datum.getCustomeridLbl());
        txtDistributorId.setText("" + datum.getDistributorCodeLbl());

        txtPaymentDes.setText(datum.getRemark());

        txtAmount.setText("\u20B9" + datum.getTotalAmount());

        txtMode.setText(datum.getPaymentModeLbl());
    }

    /**
     * Fetches the receipt for ids, using the stored auth value. The reply goes to the
     * getReceiptData listener field below, which shares this method's name.
     */
    private void getReceiptData() {
        new ApiRequest(this).request(apiInterface.getAddCollectionReceipt(UtilPref.getAuth(this), ids), getReceiptData);
    }

    /**
     * Brackets the receipt request with a progress dialog: it is shown at start and dismissed on
     * both completion and failure.
     */
    private FetchDataListener getReceiptData = new FetchDataListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(AddCollectionResultActivity.this);
        }

        @Override
        public void onFetchComplete(String data) {
            RequestQueueService.cancelProgressDialog();

            try {
                // Any exception from Gson or from setData lands in the catch. A reply in an
                // unexpected shape therefore leaves nothing printable instead of ending the
                // activity.
                addCollectionReceipt = new Gson().fromJson(data, AddCollectionReceipt.class);
                setData();
                Log.e(TAG, "onFetchComplete: " + data);
            } catch (Exception e) {
                addCollectionReceipt = null;
                Log.d(TAG, "onFetchComplete: " + e.toString());

            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // On failure the error text is shown as a toast. addCollectionReceipt keeps its
            // previous value, which is null on the first fetch.
            CommonUtils.showToasty(AddCollectionResultActivity.this, msg, "error");

        }
    };


    /**
     * Builds the PDF on a background thread and reports the outcome on the main thread, keeping
     * the progress dialog up meanwhile.
     */
    private class PrintFileAsync extends AsyncTask<Void, Void, Boolean> {
        String path = "";

        public PrintFileAsync() {
            // The path is fixed when the task is constructed on the main thread, so the file that
            // is written and the path shown in the success toast are the same.
            path = getStorageLocation();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            RequestQueueService.showProgressDialog(AddCollectionResultActivity.this);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Reads the addCollectionReceipt field at the moment the background work runs, not
            // when the task was created.
            return writePDF(addCollectionReceipt, path);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            if (aBoolean) {
                RequestQueueService.cancelProgressDialog();
                Toasty.success(AddCollectionResultActivity.this, "Successfully Saved PDF at " + path).show();
                // The screen closes after a successful save. On failure it stays open, so the user
                // can press print again.
                finish();

            } else {
                RequestQueueService.cancelProgressDialog();
                Toasty.error(AddCollectionResultActivity.this, "Could not save PDF", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds a file path in a folder under the public DCIM directory, creating the folder first if
     * it is missing. The file name is the current time in milliseconds followed by ".pdf". If the
     * folder cannot be made, the FileOutputStream in writePDF throws and the task reports failure.
     */
    public static String getStorageLocation() {
        String activityDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Admin Receipts/";
        File galleryDir = new File(activityDirectory);
        if (!galleryDir.exists()) galleryDir.mkdirs();
        return activityDirectory + (System.currentTimeMillis()) + ".pdf";
    }

    /**
     * Returns true only after the whole document has been written and closed. It returns false for
     * a null receipt, an empty data list, or a DocumentException or IOException. For any
     * exception, including unchecked ones, written stays false, so the finally block closes the
     * stream and deletes the partial file.
     */
    private boolean writePDF(AddCollectionReceipt addCollectionReceipt, String path) {
        Document document = new Document();
        if (addCollectionReceipt != null) {
            if (addCollectionReceipt.getData().size() > 0) {
                AddCollectionReceipt.Datum datum = addCollectionReceipt.getData().get(0);
                FileOutputStream outputStream = null;
                boolean written = false;
                try {
                    outputStream = new FileOutputStream(path);
                    PdfWriter.getInstance(document, outputStream);
                    document.open();
                    BaseFont baseFont = null;

                    // Loads the bundled font by path with embedding on, so every text passed with
                    // baseFont renders from it. If loading fails, the thrown IOException or
                    // DocumentException makes the method return false.
                    baseFont = BaseFont.createFont("res/font/muli_regular.ttf", "UTF-8", true);
                    document.setPageSize(PageSize.A4);
                    document.addCreationDate();
                    LineSeparator lineSeparator = new LineSeparator();
                    lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));
                    Font font = new Font(baseFont, 22.0f, Font.BOLD, BaseColor.BLACK);
                    Chunk textAsChunk = new Chunk("CUSTOMER PAYMENT RECEIPT", font);
                    Paragraph paragraph = new Paragraph(textAsChunk);
                    paragraph.setAlignment(Paragraph.ALIGN_CENTER);
                    document.add(paragraph);
                    // The empty paragraphs add vertical spacing around each separator line; the
                    // same spacing pattern repeats after each section below.
                    document.add(new Paragraph(""));
                    document.add(new Chunk(lineSeparator));
                    document.add(new Paragraph(""));
                    document.add(new Paragraph(""));


                    Font font1 = new Font(baseFont, 14.0f, Font.NORMAL, BaseColor.BLACK);
                    Chunk textAsChunk1 = new Chunk("Receipt No : " + datum.getRecieptNo() + "  Receipt Date : " + datum.getCreatedAt(), font1);
                    Paragraph paragraph1 = new Paragraph(textAsChunk1);
                    paragraph1.setAlignment(Paragraph.ALIGN_CENTER);
                    document.add(paragraph1);
                    document.add(new Paragraph(""));
                    document.add(new Chunk(lineSeparator));
                    document.add(new Paragraph(""));
                    document.add(new Paragraph(""));


                    Font font2 = new Font(baseFont, 24.0f, Font.NORMAL, BaseColor.BLACK);
                    String operatorname = "";

                    // A null operator label becomes an empty title instead of being passed to
                    // Chunk.
                    if (datum.getOperatorLbl() != null) {
                        operatorname = datum.getOperatorLbl();
                    }
                    Chunk textAsChunk2 = new Chunk(operatorname, font2);
                    Paragraph paragraph3 = new Paragraph(textAsChunk2);
                    paragraph3.setAlignment(Paragraph.ALIGN_CENTER);
                    document.add(paragraph3);
                    document.add(new Paragraph(""));
                    document.add(new Chunk(lineSeparator));
                    document.add(new Paragraph(""));
                    document.add(new Paragraph(""));

                    // Two-column table with labels on the left and values on the right. It is
                    // filled from getKey and getValue for indexes 0 to 4: customer name,
                    // transaction id, distributor name, customer id and distributor code.
                    PdfPTable table = new PdfPTable(2);
                    table.setWidthPercentage(100);
                    for (int i = 0; i < 5; i++) {
                        {
                            PdfPCell cell = getCell(getKey(i), PdfPCell.ALIGN_LEFT);
                            table.addCell(cell);
                            PdfPCell cell1 = getCell(getValue(i, datum), PdfPCell.ALIGN_RIGHT);
                            table.addCell(cell1);
                        }
                    }
                    document.add(table);
                    document.add(new Paragraph(""));
                    document.add(new Chunk(lineSeparator));
                    document.add(new Paragraph(""));
                    document.add(new Paragraph(""));


                    PdfPTable table1 = new PdfPTable(2);
                    table1.setWidthPercentage(100);

                    {
                        PdfPCell cell = getCell("Payment Description: ", PdfPCell.ALIGN_LEFT);
                        table1.addCell(cell);
                        PdfPCell cell1 = getCell(datum.getRemark(), PdfPCell.ALIGN_RIGHT);
                        table1.addCell(cell1);


                        PdfPCell cell2 = getCell("Received Amount: ", PdfPCell.ALIGN_LEFT);
                        table1.addCell(cell2);
                        PdfPCell cell3 = getCell(CommonUtils.getRupeeSymbol() + " " + datum.getTotalAmount(), PdfPCell.ALIGN_RIGHT);
                        table1.addCell(cell3);

                        document.add(table1);
                        document.add(new Paragraph(""));
                        document.add(new Chunk(lineSeparator));
                        document.add(new Paragraph(""));
                        document.add(new Paragraph(""));


                    }


                    PdfPTable table2 = new PdfPTable(2);
                    table2.setWidthPercentage(100);

                    {
                        PdfPCell cell = getCell("Mode Of Payment: ", PdfPCell.ALIGN_LEFT);
                        table2.addCell(cell);
                        PdfPCell cell1 = getCell(CommonUtils.nullCheckerToString(datum.getPaymentModeLbl()), PdfPCell.ALIGN_RIGHT);
                        table2.addCell(cell1);


                        document.add(table2);
                        // Closing the document finishes the PDF output. written is set right
                        // after, so the finally block leaves the finished file in place.
                        document.close();
                        written = true;


                        return true;
                    }


                } catch (DocumentException | IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    if (!written) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // The file is deleted even when close threw or the stream was never
                        // opened, so a failed write leaves no broken PDF at the returned path.
                        new File(path).delete();
                    }
                }

            }
        }
        return false;
    }

    /**
     * Maps a row index to the receipt field for that row, in the same order as getKey; indexes
     * outside 0 to 7 give "". Each branch catches NullPointerException and returns "". Where a
     * value is concatenated with "", a null field yields the text "null" instead.
     */
    private String getValue(int i, AddCollectionReceipt.Datum datum) {
        switch (i) {
            case 0:
                try {
                    return datum.getCustomerLbl();
                } catch (NullPointerException e) {
                    return "";
                }
            case 1:
                try {
                    return "" + datum.getId();
                } catch (NullPointerException e) {
                    return "";
                }
            case 2:
                try {
                    return datum.getDistributorLbl();
                } catch (NullPointerException e) {
                    return "";
                }
            case 3:
                try {
                    return "" + datum.getCustomeridLbl();
                } catch (NullPointerException e) {
                    return "";
                }
            case 4:
                try {
                    return "" + datum.getDistributorCodeLbl();
                } catch (NullPointerException e) {
                    return "";
                }
            case 5:
                try {
                    return datum.getRemark();
                } catch (NullPointerException e) {
                    return "";
                }
            case 6:
                try {
                    return "" + datum.getTotalAmount();
                } catch (NullPointerException e) {
                    return "";
                }
            case 7:
                try {
                    return datum.getPaymentModeLbl();
                } catch (NullPointerException e) {
                    return "";
                }

        }
        return "";
    }

    /**
     * Row labels for getValue's indexes. The two switches must stay in the same order, or a label
     * will sit beside the wrong value in the PDF.
     */
    private String getKey(int i) {
        switch (i) {
            case 0:
                return "Customer Name:";
            case 1:
                return "Transaction ID:";
            case 2:
                return "Distributor Name:";
            case 3:
                return "Customer ID:";
            case 4:
                return "Distributor Code:";
            case 5:
                return "Payment Description:";
            case 6:
                return "Received Amount:";
            case 7:
                return "Mode Of Payment:";
        }
        return "";
    }

    /**
     * Builds one table cell with 8-point padding and the given horizontal alignment. No font is
     * passed to the Phrase, so cells use iText's default font and not baseFont.
     */
    private PdfPCell getCell(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPadding(8.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(30);
        return cell;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The action-bar up arrow simply closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 117 is handled here. A granted result starts the same print path as the
        // button.
        if (requestCode == 117) {
            // Only the first grant result is checked. The print then goes through the same null
            // check on addCollectionReceipt as the button does.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (addCollectionReceipt != null) {
                    new PrintFileAsync().execute();
                }else {
                    CommonUtils.showFailureMessage(AddCollectionResultActivity.this,"No Data","");
                }
            }
        }
    }


}
