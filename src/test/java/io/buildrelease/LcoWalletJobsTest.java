/*
 * Exercises the LCO and wallet screens: the LCO list and its filter drawer, an LCO's transactions
 * with printed PDF receipts, adding credits, the payment and ledger reports, the wallet tabs and
 * online recharge. Private helpers open screens from dashboard tiles, pick names through the
 * drawer's lookup and set dates in date pickers. Receipt PDFs are read back with a PDF text
 * extractor to check their content.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import io.buildrelease.Activity.LCOListActivity;
import io.buildrelease.Activity.LCOPaymentActivity;
import io.buildrelease.Activity.LastLcoTransaction;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.RechargeActivity;
import io.buildrelease.Fragments.WalletFragment;
import io.buildrelease.Fragments.WalletListFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LcoWalletJobsTest extends AppTest {

    @Test
    public void lcoListIsShownAndFilteredInItsDrawer() {
        LCOListActivity lcos = lcoList();
        RecyclerView list = lcos.findViewById(R.id.rv_vc_history);
        // Three LCOs are seeded; filter type 1 with a text leaves one of them.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(lcos).clickMenuItem(R.id.action_filter);
        select(lcos, R.id.spinner_filter_type, 1);
        type(lcos, R.id.et_filter_text, "Star");
        click(lcos, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Filter type 6 chooses a name straight from the spinner, without a text lookup.
        select(lcos, R.id.spinner_filter_type, 6);
        select(lcos, R.id.spinner_filter_name, 1);
        click(lcos, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && "Ganesh Cable".equals(((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString()));
        // Reset must bring back all three LCOs.
        click(lcos, R.id.drawer_reset_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Type 3 looks up names by text; choosing the single match still lists all three LCOs.
        select(lcos, R.id.spinner_filter_type, 3);
        type(lcos, R.id.et_filter_text, "City");
        click(lcos, R.id.drawer_filter_search_btn);
        waitFor(() -> ((Spinner) lcos.findViewById(R.id.spinner_filter_name)).getCount() == 2);
        select(lcos, R.id.spinner_filter_name, 1);
        click(lcos, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void anLcosTransactionsAreFilteredAndAReceiptIsPrinted() throws Exception {
        LCOListActivity lcos = lcoAccount();
        assertEquals("Balance \u20B9 25000", text(lcos, R.id.tv_operator_balanceo));
        RecyclerView transactions = lcos.findViewById(R.id.rv_list);
        waitFor(() -> transactions.getAdapter().getItemCount() == 2);
        // The transaction type spinner is filled asynchronously, with 5 entries; type 2 matches
        // none of the 2 transactions.
        waitFor(() -> ((Spinner) lcos.findViewById(R.id.spinner_filter_type)).getCount() == 5);
        select(lcos, R.id.spinner_filter_type, 2);
        click(lcos, R.id.drawer_search_btn);
        waitFor(() -> transactions.getAdapter().getItemCount() == 0);
        click(lcos, R.id.drawer_reset_btn);
        waitFor(() -> transactions.getAdapter().getItemCount() == 2);

        // Storage permission must be granted before printing, as the receipt is written to shared
        // storage.
        grantStorage();
        row(transactions, 0).findViewById(R.id.btn_print_receipt).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Successfully Saved PDF at "));
        // The saved path follows the 26-character prefix "Successfully Saved PDF at ", so
        // substring(26) yields the file path.
        assertTrue(pdfText(ShadowToast.getTextOfLatestToast().substring(26)).contains("Wallet top-up"));
        android.app.NotificationManager nm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        waitFor(() -> shadowOf(nm).size() == 1);
        // Saving the receipt also posts exactly one notification, with the launcher icon as its
        // small icon.
        assertEquals(R.drawable.ic_launcher, shadowOf(nm).getAllNotifications().get(0).getSmallIcon().getResId());
    }

    @Test
    public void creditsAreAddedToAnLcoAndTheReceiptIsPrinted() throws Exception {
        LCOListActivity lcos = lcoAccount();
        click(lcos, R.id.btn_add_credits);
        // The payment mode spinner loads 5 entries before the form can be filled.
        waitFor(() -> ((Spinner) lcos.findViewById(R.id.sp_payment_mode)).getCount() == 5);
        type(lcos, R.id.et_credit_amount, "500");
        Spinner banks = lcos.findViewById(R.id.sp_bank_name);
        // The bank spinner's adapter is kept so the test can wait until choosing a payment mode
        // replaces it with a new one.
        Object firstBanks = banks.getAdapter();
        // Mode 2 asks for a bank, cheque number and cheque date as well as amount and remarks.
        select(lcos, R.id.sp_payment_mode, 2);
        waitFor(() -> banks.getAdapter() != firstBanks);
        select(lcos, R.id.sp_bank_name, 2);
        type(lcos, R.id.et_cheque_number, "445566");
        type(lcos, R.id.et_cheque_date, "2026-12-01");
        type(lcos, R.id.et_remarks, "Cheque top-up");
        click(lcos, R.id.btn_add_credits);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) dialog();
        // The confirmation states the amount with two decimals and the LCO it went to.
        assertEquals("\u20B9 500.00 credited to Sai Cable Network", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        grantStorage();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        expectToast("Successfully Saved PDF");
        // Exactly one file is expected in the receipts folder, so that folder must start empty in
        // each test.
        File[] pdfs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Admin Receipts").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfText(pdfs[0].getPath()).contains("Cheque top-up"));

        lcos.onBackPressed();
        // Going back must show the new balance: 25000 plus 500 gives 25500.0, written with one
        // decimal unlike the seeded 25000.
        waitFor(() -> text(lcos, R.id.tv_operator_balanceo).equals("Balance \u20B9 25500.0"));
    }

    @Test
    public void lcoPaymentReportIsFilteredByLcoAndDates() {
        LCOPaymentActivity report = open(R.id.ll_lco_payment_report, LCOPaymentActivity.class);
        RecyclerView list = report.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(report).clickMenuItem(R.id.action_filter);
        // Filter type 2 picks an LCO by name, leaving 1 of the 3 payments.
        pickName(report, 2, "Star");
        click(report, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(report, R.id.drawer_reset_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Type 1 filters by a date range; from five days ago to today, 1 payment matches.
        select(report, R.id.spinner_filter_type, 1);
        pickDate(report, R.id.btn_fromdate, -5);
        pickDate(report, R.id.btn_todate, 0);
        click(report, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void lcoLedgerIsFilteredByLco() {
        LastLcoTransaction ledger = open(R.id.ll_lastlco_transcations, LastLcoTransaction.class);
        RecyclerView list = ledger.findViewById(R.id.recyclerView);
        // The ledger starts empty and shows its no-data view until a filter is applied.
        waitFor(() -> ledger.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        shadowOf(ledger).clickMenuItem(R.id.action_filter);
        select(ledger, R.id.spinner_filter_type, 1);
        // A 30-day range with type 1 lists 5 entries; adding an LCO name leaves 1.
        pickDate(ledger, R.id.btn_fromdate, -30);
        pickDate(ledger, R.id.btn_todate, 0);
        click(ledger, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        pickName(ledger, 2, "Star");
        click(ledger, R.id.drawer_search_btn);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void walletTabsListOperatorsAndTransactions() {
        MainActivity main = login();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_account);
        shadowOf(Looper.getMainLooper()).idle();
        WalletFragment wallet = (WalletFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ViewPager pager = wallet.getView().findViewById(R.id.pager);
        assertEquals("LIST", pager.getAdapter().getPageTitle(0));
        assertEquals("TRANSACTIONS", pager.getAdapter().getPageTitle(1));
        // The pager's two tabs create their child fragments asynchronously, so both are waited for
        // before their lists are read.
        waitFor(() -> wallet.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment tab : wallet.getChildFragmentManager().getFragments()) {
            RecyclerView list = tab.getView().findViewById(R.id.recyclerView_inventory);
            waitFor(() -> list.getAdapter() != null);
            // The list tab shows 6 operators and the transactions tab 5 entries.
            assertEquals(tab instanceof WalletListFragment ? 6 : 5, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void onlineRechargeOpensThePaymentPageThatTakesNoPayment() throws Exception {
        MainActivity main = login();
        shadowOf(main).clickMenuItem(R.id.recharge);
        RechargeActivity recharge = next(main, RechargeActivity.class);
        WebView page = recharge.findViewById(R.id.webView);
        // The WebView must load the payment page's URL; the page is then fetched directly over
        // HTTP to check its content.
        waitFor(() -> "http://primary.example".equals(shadowOf(page).getLastLoadedUrl()));
        java.net.URLConnection c = new java.net.URL("http://primary.example/").openConnection();
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("Online payment is not available"));
        // The main screen's recharge button must also open the recharge screen.
        click(main, R.id.rechange_btn);
        next(main, RechargeActivity.class);
    }

    @Test
    public void lcoScreensCheckTheirInput() {
        LCOListActivity lcos = lcoList();
        // Searching with no filter type is refused, and type 3's lookup needs text.
        click(lcos, R.id.drawer_search_btn);
        expectToast("Please select one of the filters");
        select(lcos, R.id.spinner_filter_type, 3);
        click(lcos, R.id.drawer_filter_search_btn);
        expectToast("Please enter text");

        // Opening an account swaps the drawer to transaction filters, which require a type.
        row(lcos.findViewById(R.id.rv_vc_history), 0).performClick();
        waitFor(() -> text(lcos, R.id.tv_operator_name).equals("Sai Cable Network"));
        click(lcos, R.id.drawer_search_btn);
        expectToast("Please select at least one Transaction type");

        click(lcos, R.id.btn_add_credits);
        waitFor(() -> ((Spinner) lcos.findViewById(R.id.sp_payment_mode)).getCount() == 5);
        // Submitting an empty credit form is refused, while mode 1 needs only an amount and
        // remarks.
        click(lcos, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        select(lcos, R.id.sp_payment_mode, 1);
        type(lcos, R.id.et_credit_amount, "500");
        type(lcos, R.id.et_remarks, "Cash");
        click(lcos, R.id.btn_add_credits);
        expectToast("Credit added");
    }

    private LCOListActivity lcoList() {
        MainActivity main = login();
        click(main, R.id.ll_lco_list);
        return next(main, LCOListActivity.class);
    }

    /** Opens the first LCO's account from the list. */
    private LCOListActivity lcoAccount() {
        LCOListActivity lcos = lcoList();
        RecyclerView list = lcos.findViewById(R.id.rv_vc_history);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        row(list, 0).performClick();
        waitFor(() -> text(lcos, R.id.tv_operator_name).equals("Sai Cable Network"));
        return lcos;
    }

    private static String pdfText(String path) throws Exception {
        // Checks the file first so a missing receipt fails as an assertion rather than a reader
        // error.
        assertTrue(new File(path).exists());
        PdfReader reader = new PdfReader(path);
        StringBuilder text = new StringBuilder();
        // PDF page numbers start at 1, so the loop runs to the page count inclusive.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) text.append(new PdfTextExtractor(reader).getTextFromPage(i));
        return text.toString();
    }

    @Test
    public void reportFilterDrawerChecksItsInput() {
        LCOPaymentActivity report = open(R.id.ll_lco_payment_report, LCOPaymentActivity.class);
        click(report, R.id.drawer_search_btn);
        expectToast("Select filter type");
        select(report, R.id.spinner_filter_type, 7);
        click(report, R.id.drawer_search_btn);
        expectToast("Enter filter keyword");
        select(report, R.id.spinner_filter_type, 2);
        click(report, R.id.drawer_search_btn);
        expectToast("Select LCO name");
        select(report, R.id.spinner_filter_type, 1);
        click(report, R.id.drawer_search_btn);
        expectToast("Select from date");
        pickDate(report, R.id.btn_fromdate, -5);
        click(report, R.id.drawer_search_btn);
        expectToast("Select To date");
    }

    /**
     * Logs in, taps the given tile and returns the activity it starts, cast to the expected type.
     */
    private <T extends Activity> T open(int tile, Class<T> type) {
        MainActivity main = login();
        click(main, tile);
        return next(main, type);
    }

    /** Picks the first name the filter drawer's lookup finds for the text, e.g. an LCO (type 2). */
    private static void pickName(Activity activity, int type, String text) {
        select(activity, R.id.spinner_filter_type, type);
        type(activity, R.id.et_filter_text, text);
        click(activity, R.id.drawer_filter_search_btn);
        // The lookup is done once the name spinner holds 2 entries, position 0 plus one match;
        // position 1 is then chosen.
        waitFor(() -> ((Spinner) activity.findViewById(R.id.spinner_filter_name)).getCount() == 2);
        select(activity, R.id.spinner_filter_name, 1);
    }

    private static void pickDate(Activity activity, int button, int days) {
        click(activity, button);
        DatePickerDialog dialog = (DatePickerDialog) dialog();
        // The date is today shifted by days, e.g. -5 gives five days ago.
        java.time.LocalDate date = java.time.LocalDate.now().plusDays(days);
        // DatePickerDialog months start at 0, so the month value is lowered by one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm button, so the chosen date is set before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
