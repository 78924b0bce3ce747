/*
 * Shows one local cable operator's account screen: a header with the operator's details and
 * balance, a paged list of account transactions, and a button that opens the add-credits screen.
 * onCreateView builds the list and starts two requests: one for the account details and one for
 * the first page of transactions. Scrolling fetches further pages into the same list, and
 * filterCommands and resetFilter restart from page 1 with or without a transaction type. Tapping
 * print on a row fetches that receipt, and FileWriterTask writes it to a PDF off the main thread
 * through writePDF.
 */
package io.buildrelease.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import io.buildrelease.Adapters.LCOTransactionsAdapter;
import io.buildrelease.MyApplication;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Network.APIInterface;
import io.buildrelease.Network.ApiRequest;
import io.buildrelease.Network.FetchDataListener;
import io.buildrelease.Network.FetchDataPaginatedListener;
import io.buildrelease.R;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.RequestQueueService;
import io.buildrelease.Utility.UtilPref;
import io.buildrelease.databinding.FragmentOperatorAccountBinding;
import io.buildrelease.models.LCOList.OperatorAccountDetailsResponse;
import io.buildrelease.models.LCOList.OperatorAccountTransactionsResponse;
import io.buildrelease.models.LCOList.PrintReceiptResponse;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered as the adapter's print listener in onCreateView, so onClick receives the transaction
 * row the user tapped; onDetach unregisters it.
 */
public class LCOOperatorAccountFragment extends Fragment implements LCOTransactionsAdapter.onTransactionPrintClickListener {


    Button btn_add_credits;
    APIInterface apiInterface;
    /**
     * Read from the fragment arguments and sent with every request this screen makes; it stays 0
     * when no arguments were passed, because Bundle.getInt defaults to 0.
     */
    private int lcoId;
    /**
     * Set only when the details response arrives; until then the add-credits click does nothing.
     */
    private String lcoName;
    private FragmentOperatorAccountBinding fragmentVcHistoryListBinding;
    /**
     * The adapter holds this same list object, so pages are added or replaced in place and then
     * announced with notifyDataSetChanged rather than by handing the adapter a new list.
     */
    private List<OperatorAccountTransactionsResponse.DataBean> dataBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private LCOTransactionsAdapter adapter;
    /**
     * One-based page index sent to the server; loadmoreData raises it before a request, and the
     * failure listeners lower it again.
     */
    int pageno = 1;
    /**
     * Page size sent with each list request, and also the step loadmoreData multiplies by to tell
     * whether more rows remain.
     */
    int pageCount = 50;
    /**
     * True means the next page result replaces the list, and false means it is appended.
     * loadmoreData clears it, and the filter methods set it again.
     */
    private boolean newData = true;
    /**
     * Raised when a drag begins and cleared by loadmoreData once it acts, so one drag gesture
     * triggers at most one page request.
     */
    private boolean isScrolled = false;
    /**
     * Holds the server's pageCount string from the last list response; loadmoreData parses it as
     * an integer and compares it against rows requested so far, so it must be a decimal number or
     * null.
     */
    private String totalPageCount = "0";
    private boolean filtered = false;
    /**
     * Transaction type of the active filter; it is -1 while unfiltered and is reused when loading
     * further filtered pages.
     */
    private int transactionType = -1;
    /**
     * Handles the account details response: it parses the JSON, keeps the name for the add-credits
     * screen and fills the header views. A parse failure is only logged, so the header keeps its
     * layout defaults.
     */
    private FetchDataPaginatedListener getAccountDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            // requireNonNull throws if the fragment is no longer attached when the request starts.
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            try {
                Gson gson = new Gson();
                OperatorAccountDetailsResponse operatorAccountDetailsResponse = gson.fromJson(data, OperatorAccountDetailsResponse.class);
                lcoName = operatorAccountDetailsResponse.getData().getName();
                updateUI(operatorAccountDetailsResponse.getData());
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
     * Handles pages of the unfiltered transaction list; the parsed rows go to
     * inflateInactiveAdapter, which decides from newData whether to replace or append.
     */
    private FetchDataPaginatedListener getListDataListener = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            Log.d("XXXXXXXXXX", "onFetchComplete: " + data);
            totalPageCount = pageCount;
            try {
                Gson gson = new Gson();
                OperatorAccountTransactionsResponse operatorAccountTransactionsResponse = gson.fromJson(data, OperatorAccountTransactionsResponse.class);

                inflateInactiveAdapter(operatorAccountTransactionsResponse.getData());
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            // Undoes the increment made by loadmoreData when a follow-up page fails, so the next
            // drag asks for the same page again; for example, a failed page 3 sets pageno back to
            // 2, and the next scroll raises it to 3. First-page loads are left alone.
            if (!newData && pageno > 1)
                pageno = pageno - 1;
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }
    };
    /**
     * Same handling as the unfiltered list listener, used for filtered pages requested by
     * getFilteredList.
     */
    private FetchDataPaginatedListener getAccountDataListener5 = new FetchDataPaginatedListener() {
        @Override
        public void onFetchStart() {
            RequestQueueService.showProgressDialog(Objects.requireNonNull(getActivity()));
        }

        @Override
        public void onFetchComplete(String data, String pageCount) {
            RequestQueueService.cancelProgressDialog();
            try {
                totalPageCount = pageCount;
                Gson gson = new Gson();
                OperatorAccountTransactionsResponse operatorAccountTransactionsResponse = gson.fromJson(data, OperatorAccountTransactionsResponse.class);
                inflateInactiveAdapter(operatorAccountTransactionsResponse.getData());
            } catch (Exception e) {
                Log.d("XXXXXXXXXX", "onFetchComplete: " + e.toString());
            }
        }

        @Override
        public void onFetchFailure(String msg) {
            RequestQueueService.cancelProgressDialog();
            if (!newData && pageno > 1)
                pageno = pageno - 1;
            if (getActivity() != null)
                CommonUtils.showToasty(getActivity(), msg, "error");
        }
    };


    /**
     * Handles the single-receipt response: it parses the JSON and starts a FileWriterTask, which
     * shows its own progress dialog while the PDF is written.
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
                Gson gson = new Gson();
                PrintReceiptResponse printReceiptResponse = gson.fromJson(data, PrintReceiptResponse.class);
                new FileWriterTask(getActivity(), LCOOperatorAccountFragment.this, printReceiptResponse).execute();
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

    public LCOOperatorAccountFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LCOListActivity) Objects.requireNonNull(getActivity())).replaceDrawerFragment(new FilterLCOTransactionsNavigationDrawerFragment());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((LCOListActivity) Objects.requireNonNull(getActivity())).setCurrentScreen("LCO Details");
        if (getArguments() != null) {
            lcoId = getArguments().getInt("lcoId");
        }
        // The binding is inflated before managePermissin runs, because that method hides a view
        // inside it.
        fragmentVcHistoryListBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_operator_account, container, false);
        apiInterface = APIClient.getClient(getActivity()).create(APIInterface.class);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new LCOTransactionsAdapter(dataBeanList, getActivity());
        adapter.setOnTransactionPrintClickListener(this);
        // Passes the operator id and name to the add-credits screen; the name check keeps the
        // button inert until the details request has succeeded.
        fragmentVcHistoryListBinding.btnAddCredits.setOnClickListener(view -> {
            if (lcoName != null) {

                LCOOperatorAddCreditsFragment lcoOperatorAddCreditsFragment = new LCOOperatorAddCreditsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("lcoId", lcoId);
                bundle.putString("lcoName", lcoName);
                ((LCOListActivity) Objects.requireNonNull(getActivity())).replaceFragment(lcoOperatorAddCreditsFragment, bundle);
            }

        });
        fragmentVcHistoryListBinding.rvList.setLayoutManager(layoutManager);
        fragmentVcHistoryListBinding.rvList.setAdapter(adapter);
        fragmentVcHistoryListBinding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once when the user starts dragging, not on every scroll offset;
                // loadmoreData then checks whether the last row is already showing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolled = true;
                    loadmoreData();
                }
            }
        });
        managePermissin();
        getAccountDetails();
        // Resetting to page 1 and replace mode matters when the view is recreated, for example on
        // returning from add credits. dataBeanList outlives the view, so without this reset old
        // rows would stay in the list.
        pageno = 1;
        newData = true;
        getListData();
        return fragmentVcHistoryListBinding.getRoot();
    }

    private void getAccountDetails() {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.getOperatorAccountDetails(UtilPref.getAuth(getActivity()), lcoId), getAccountDataListener);

    }

    private void getListData() {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.getOperatorAccountTransactions(UtilPref.getAuth(getActivity()), lcoId, pageno, pageCount), getListDataListener);
    }

    /**
     * Replaces the list in replace mode or appends the page in append mode, then shows either the
     * empty-state view or the list depending on whether any rows remain in total. An empty
     * follow-up page therefore keeps the earlier rows visible.
     */
    private void inflateInactiveAdapter(List<OperatorAccountTransactionsResponse.DataBean> transactionlist) {

        if (newData) {
            fragmentVcHistoryListBinding.noData.setVisibility(View.GONE);
            dataBeanList.clear();
            dataBeanList.addAll(transactionlist);
            adapter.notifyDataSetChanged();
        } else {
            // The list is hidden here only briefly; the visibility check below makes it visible
            // again whenever rows exist.
            fragmentVcHistoryListBinding.rvList.setVisibility(View.GONE);
            dataBeanList.addAll(transactionlist);
            adapter.notifyDataSetChanged();
        }

        // The empty state depends on the combined list, not on the page just received.
        if (dataBeanList != null && dataBeanList.size() == 0) {
            // no data

            fragmentVcHistoryListBinding.noData.setVisibility(View.VISIBLE);
            fragmentVcHistoryListBinding.rvList.setVisibility(View.GONE);

        } else {
            fragmentVcHistoryListBinding.noData.setVisibility(View.GONE);
            fragmentVcHistoryListBinding.rvList.setVisibility(View.VISIBLE);
        }

    }

    private void updateUI(OperatorAccountDetailsResponse.DataBean data) {
        // Each text field falls back to "---" when CommonUtils.isNonEmpty rejects it; the balance
        // line instead falls back to "0.00" and is prefixed with "Balance" and the rupee symbol.
        fragmentVcHistoryListBinding.tvCode.setText(CommonUtils.isNonEmpty(data.getCode()) ? data.getCode() : "---");
        fragmentVcHistoryListBinding.tvContactPerson.setText(CommonUtils.isNonEmpty(data.getContactPerson()) ? data.getContactPerson() : "---");
        fragmentVcHistoryListBinding.tvMobileNumber.setText(CommonUtils.isNonEmpty(data.getMobileNo()) ? data.getMobileNo() : "---");
        fragmentVcHistoryListBinding.tvOperatorBalanceo.setText("Balance " + CommonUtils.getRupeeSymbol() + " " + (CommonUtils.isNonEmpty(String.valueOf(data.getBalance())) ? data.getBalance() : "0.00"));
        fragmentVcHistoryListBinding.tvOperatorName.setText(CommonUtils.isNonEmpty(data.getName()) ? data.getName() : "---");
    }

    /**
     * Decides whether to fetch the next page after a drag. It first checks that the last row is on
     * screen, then checks that the server's total exceeds the rows already requested. It then
     * requests the next page in append mode, either filtered or unfiltered.
     */
    private void loadmoreData() {
        int visibleItemCount = layoutManager.getItemCount();
        int totalItemCount = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // Attached child count plus the first visible position reaching the adapter's item count
        // means the last row is laid out; for example, 50 rows with the first visible at 42 and 8
        // children gives 50 >= 50.
        if (isScrolled && (totalItemCount + firstVisibleItem >= visibleItemCount)) {
            isScrolled = false;
            if (totalPageCount != null) {
                int totalPagecount = Integer.parseInt(totalPageCount);
                Log.d("XXXXXXXXXX", "loadmoreData: " + "total" + totalPagecount + " pageno " + pageno + " pagecount " + pageCount);
                // With a total of 120 and page size 50: at pageno 2, 100 < 120, so page 3 is
                // loaded; at pageno 3, 150 > 120, so nothing more is requested.
                if (totalPagecount > pageno * pageCount) {
                    pageno = pageno + 1;
                    newData = false;
                    if (filtered) {
                        getFilteredList(transactionType);
                    } else {
                        getListData();
                    }
                }
            }

        }

    }

    /**
     * Uses the same endpoint as getListData with a type argument added; responses go to the
     * filtered listener so that the page count and the append logic stay the same.
     */
    private void getFilteredList(int type) {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.getOperatorAccountTransactions(UtilPref.getAuth(getActivity()), lcoId, type, pageno, pageCount), getAccountDataListener5);

    }

    /**
     * Receipt printing goes ahead only when both storage-write and camera permissions are granted.
     * Otherwise it asks for permission, and the tap is not retried after the grant, so the user
     * must tap again.
     */
    @Override
    public void onClick(OperatorAccountTransactionsResponse.DataBean transactionData) {
        // Print the Statement
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            getReceiptDetails(transactionData.getId());
        } else {

            CommonUtils.askWriteExternalStoragePermission(getActivity());
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the adapter's reference to this fragment so taps after detach do not reach it.
        adapter.setOnTransactionPrintClickListener(null);
    }

    private void getReceiptDetails(int receiptId) {
        ApiRequest apiRequest = new ApiRequest(getActivity());
        apiRequest.request(apiInterface.getLCOReceipt(UtilPref.getAuth(getActivity()), receiptId), getAccountDataListener4);

    }

    /**
     * Starts a filtered listing from page 1 in replace mode; later drags keep using this type
     * until resetFilter runs.
     */
    public void filterCommands(int type) {
        filtered = true;
        transactionType = type;
        pageno = 1;
        newData = true;
        getFilteredList(type);

    }
    /**
     * Drops the filter and reloads page 1 of the unfiltered list, replacing the current rows.
     */
    public void resetFilter() {
        filtered = false;
        transactionType = -1;
        pageno = 1;
        newData = true;
        getListData();

    }

    /**
     * Builds the receipt PDF from only the first entry of the response and writes it to the given
     * path. It returns false when there is no entry or when iText or file I/O throws. It runs on
     * FileWriterTask's background thread, so it must not touch views.
     */
    private boolean writePDF(PrintReceiptResponse printReceiptResponse, String pictureImagePath) {
        Document document = new Document();
        PrintReceiptResponse.DataBean data = null;
        // A null response or an empty data list yields false before any file is created.
        if (printReceiptResponse != null && printReceiptResponse.getData().size() > 0)
            data = printReceiptResponse.getData().get(0);
        else return false;

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(pictureImagePath);
            // The writer binds the document to the stream, so the document must be opened after
            // this call and before any add.
            PdfWriter.getInstance(document, fileOutputStream);

            // open to write
            document.open();

            // The font is loaded by path through iText's BaseFont.createFont; if loading fails it
            // throws IOException, which leads to a return of false.
            BaseFont bfNormal = BaseFont.createFont("res/font/muli_regular.ttf", "UTF-8", BaseFont.EMBEDDED);
            document.setPageSize(PageSize.A4);
            document.addCreationDate();
            LineSeparator ls = new LineSeparator();
            ls.setLineColor(new BaseColor(0, 0, 0, 68));

            Font titleBold30 = new Font(bfNormal, 22, Font.BOLD, BaseColor.BLACK);

            Chunk chunk = new Chunk("PAYMENT RECEIPT", titleBold30);


            Paragraph p = new Paragraph(chunk);
            p.setAlignment(Element.ALIGN_CENTER);
            document.add(p);

            // Empty paragraphs are used only as vertical spacing around the separator lines.
            Paragraph p12 = new Paragraph("");
            document.add(p12);

            document.add(new Chunk(ls));

            Paragraph p1 = new Paragraph("");
            document.add(p1);

            Paragraph p2 = new Paragraph("");
            document.add(p2);

            Font titleBold16 = new Font(bfNormal, 14, Font.NORMAL, BaseColor.BLACK);
            Chunk chunk2 = new Chunk("Receipt No : " + data.getRecieptNo() + "  Receipt Date : " + data.getUpdatedAt(), titleBold16);


            Paragraph paragraphReeipt = new Paragraph(chunk2);
            paragraphReeipt.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraphReeipt);

            Paragraph p3 = new Paragraph("");
            document.add(p3);

            document.add(new Chunk(ls));

            Paragraph p4 = new Paragraph("");
            document.add(p4);

            Paragraph p5 = new Paragraph("");
            document.add(p5);

            Font titleBold20 = new Font(bfNormal, 24, Font.NORMAL, BaseColor.BLACK);
            String operatorName = "";
            // The centred name heading comes from the debit-side operator, while the detail table
            // below reads the credit-side operator; a missing debit operator leaves the heading
            // blank.
            if (data.getDrOperator() != null) {
                operatorName = data.getDrOperator().getName();
            }
            Chunk chunk3 = new Chunk(operatorName, titleBold20);


            Paragraph paragraph = new Paragraph(chunk3);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);


            Paragraph p6 = new Paragraph("");
            document.add(p6);

            document.add(new Chunk(ls));

            Paragraph p7 = new Paragraph("");
            document.add(p7);

            Paragraph p8 = new Paragraph("");
            document.add(p8);

            PdfPTable table = new PdfPTable(2);
            table.setWidthPercentage(100);
            // Eleven rows pair getKey and getValue by the same index, so both switches must cover
            // indices 0 to 10 in step; an index either one does not handle gives an empty cell.
            for (int i = 0; i < 11; i++) {
                table.addCell(getCell(getKey(i), Element.ALIGN_LEFT));
                table.addCell(getCell(getValue(i, data), Element.ALIGN_RIGHT));
            }


            // add the PdfPTable to the document
            document.add(table);

            Paragraph p13 = new Paragraph("");
            document.add(p13);

            document.add(new Chunk(ls));

            Paragraph p14 = new Paragraph("");
            document.add(p14);

            Paragraph p15 = new Paragraph("");
            document.add(p15);


            PdfPTable table2 = new PdfPTable(2);
            table2.setWidthPercentage(100);
            table2.addCell(getCell("Payment Description: ", Element.ALIGN_LEFT));
            table2.addCell(getCell(data.getRemark(), Element.ALIGN_RIGHT));
            table2.addCell(getCell("Received Amount: ", Element.ALIGN_LEFT));
            table2.addCell(getCell(CommonUtils.getRupeeSymbol() + " " + data.getAmount(), Element.ALIGN_RIGHT));
            document.add(table2);

            Paragraph p16 = new Paragraph("");
            document.add(p16);

            document.add(new Chunk(ls));

            Paragraph p17 = new Paragraph("");
            document.add(p17);

            Paragraph p9 = new Paragraph("");
            document.add(p9);

            PdfPTable table3 = new PdfPTable(2);
            table3.setWidthPercentage(100);
            table3.addCell(getCell("Mode Of Payment: ", Element.ALIGN_LEFT));

            // A missing payment-details object is passed to nullCheckerToString as null rather
            // than dereferenced.
            table3.addCell(getCell(CommonUtils.nullCheckerToString(data.getPaymentDetails() != null ? data.getPaymentDetails().getMode() : null), Element.ALIGN_RIGHT));
            document.add(table3);

            // Closing the document flushes the PDF; the stream itself is closed in finally, which
            // covers both the success and the exception paths.
            document.close();
        } catch (DocumentException | IOException dex) {
            dex.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return true;
    }

    /**
     * Returns the right-hand cell text for row position. Any NullPointerException, for example
     * from a missing credit operator or missing print details, turns that cell into an empty
     * string instead of failing the whole PDF.
     */
    private String getValue(int position, PrintReceiptResponse.DataBean data) {
        try {
            switch (position) {
                case 0:
                    return data.getName();
                case 1:
                    return data.getCrOperator().getContactPerson();
                case 2:
                    return data.getCrOperator().getAddr();

                case 3:
                    return data.getCrOperator().getCityLbl();

                case 4:
                    return data.getCrOperator().getDistrictLbl();

                case 5:
                    return data.getCrOperator().getPincode();

                case 6:
                    return data.getPrintDetails().getFyLbl();

                case 7:
                    return data.getCrOperator().getCode();

                case 8:
                    return data.getCrOperator().getMobileNo();

                // Rows 9 and 10 return fixed strings, not fields of data, so every receipt shows
                // the same values there.
                case 9:

                    return "08AAAAA0000A1Z5";

                case 10:
                    return "AAAAA0000A";

            }

        } catch (NullPointerException e) {


            return "";
        }
        return "";
    }

    /**
     * Builds one table cell with 8-point padding and the given horizontal alignment, using the
     * document's default font rather than the embedded one.
     */
    private PdfPCell getCell(String text, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setPadding(8.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(30);
        return cell;
    }

    /**
     * Hides the add-credits button when the permissions helper reports that the flag is off; it
     * needs the binding to exist, so it is called only after inflation.
     */
    public void managePermissin() {

        if (!MyApplication.getPermissionshelper().getLmo_ac()) {
            // hide the add credits button when the user lacks the permission
            fragmentVcHistoryListBinding.btnAddCredits.setVisibility(View.GONE);
        }
    }

    /**
     * Left-hand row labels for the receipt table, indexed in the same order as getValue.
     */
    private String getKey(int position) {
        switch (position) {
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

    /**
     * Runs writePDF on a background thread, with a progress dialog before and a result message
     * after. It is static and holds the fragment only through the ThreadLocal below, whose
     * initialValue returns the same fragment on whichever thread calls get().
     */
    private static class FileWriterTask extends AsyncTask<Void, Void, Boolean> {

        private final ThreadLocal<LCOOperatorAccountFragment> lcoOperatorAccountFragmentThreadLocal;
        /**
         * The output path is taken once, when the task is built, and the same path is used for
         * writing and for the success message and notification.
         */
        String pictureImagePath = CommonUtils.getStorageLocation();
        PrintReceiptResponse printReceiptResponse;
        private final ThreadLocal<Context> context = new ThreadLocal<>();

        FileWriterTask(Context context, LCOOperatorAccountFragment fragment, PrintReceiptResponse printReceiptResponse) {

            this.context.set(context);
            // Overriding initialValue instead of calling set means the background thread in
            // doInBackground also gets the fragment; a value set on the creating thread would not
            // be visible there.
            this.lcoOperatorAccountFragmentThreadLocal = new ThreadLocal<LCOOperatorAccountFragment>() {
                @Override
                protected LCOOperatorAccountFragment initialValue() {
                    return fragment;
                }
            };
            this.printReceiptResponse = printReceiptResponse;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            RequestQueueService.showProgressDialog(Objects.requireNonNull(lcoOperatorAccountFragmentThreadLocal.get()).getActivity());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Returns writePDF's result unchanged, so onPostExecute receives false for an empty
            // response as well as for a write failure.
            return Objects.requireNonNull(lcoOperatorAccountFragmentThreadLocal.get()).writePDF(printReceiptResponse, pictureImagePath);
        }

        @Override
        protected void onPostExecute(Boolean pdfRequestSuccessful) {
            super.onPostExecute(pdfRequestSuccessful);
            // Both branches dismiss the dialog. Success also shows the saved path and posts a
            // notification for the file.
            if (pdfRequestSuccessful) {
                RequestQueueService.cancelProgressDialog();
                Toasty.success(Objects.requireNonNull(lcoOperatorAccountFragmentThreadLocal.get().getContext()),
                        "Successfully Saved PDF at " + pictureImagePath).show();
                CommonUtils.sendNotification(Objects.requireNonNull(lcoOperatorAccountFragmentThreadLocal.get().getContext()), pictureImagePath);
            } else {
                RequestQueueService.cancelProgressDialog();
                Toast.makeText(Objects.requireNonNull(lcoOperatorAccountFragmentThreadLocal.get()).getContext(), "Could not save PDF",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
