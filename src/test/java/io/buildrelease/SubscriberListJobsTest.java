/*
 * Drives the dashboard's subscriber lists (active, inactive, suspended, recently expired and
 * expiring within seven days) through search, opening a customer, and the bulk suspend, resume and
 * renew actions, checking row counts before and after. Most data loads asynchronously, so steps
 * wait on adapter counts instead of reading them once. Shared helpers handle the repeated steps.
 * open starts a list from a dashboard tile, search and searchChecks work the criterion spinner and
 * search box inside a given screen or tab view, and tap and tick click and then idle the main
 * looper. renew runs a whole renewal through the remark dialog, RechargePeriodActivity and its
 * confirm dialog.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.BackendServer;
import io.buildrelease.Activity.ActiveListActivity;
import io.buildrelease.Activity.BulkBouquetsRenewalAccountActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.Expire7DaysActivity;
import io.buildrelease.Activity.InactiveListActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.RechargePeriodActivity;
import io.buildrelease.Activity.RecentlyExpiredListActivity;
import io.buildrelease.Activity.SuspendedListActivity;
import io.buildrelease.Fragments.ExpiredAccountSevenDaysFragment;
import io.buildrelease.Fragments.ExpiredBouquesSevenDaysFragment;

import org.junit.Test;

/** Jobs J11-J19: the subscriber lists of the dashboard and their bulk actions. */
public class SubscriberListJobsTest extends AppTest {

    @Test
    public void activeListPagesSearchesAndOpensTheCustomer() throws Exception {
        // The 51 extra accounts plus the 4 active ones make 55: a full page of 50, then five more
        // loaded on the drag. The restart happens before login, so the app only ever talks to the
        // restarted server.
        moreActiveAccounts(51);
        ActiveListActivity list = open(login(), R.id.subscriber_report_active, ActiveListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_activeList);
        waitFor(() -> rows.getAdapter().getItemCount() == 50);
        dragAtEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 55);
        search(list.getWindow().getDecorView(), "C1003");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        opensCustomer(list, row(rows, 0), "Mohammed Rafiq");
    }

    @Test
    public void activeListSearchNeedsCriterionAndValue() {
        // The customer list tile opens the same active list screen.
        ActiveListActivity list = open(login(), R.id.ll_customer_list, ActiveListActivity.class);
        searchChecks(list.getWindow().getDecorView());
    }

    @Test
    public void bulkSuspendNeedsReasonOrRemarkAndSuspendsTheSelected() {
        ActiveListActivity list = open(login(), R.id.ll_customer_list, ActiveListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_activeList);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // Row 0 is the account suspended, which leaves 3 of the 4 rows.
        tick(rows, 0);
        click(list, R.id.btn_suspend);
        Dialog dialog = dialog();
        // The first submit has neither a reason nor a remark.
        tap(dialog.findViewById(R.id.buttonSubmit));
        expectToast("Please select reason");
        SwitchCompat other = dialog.findViewById(R.id.sc_otherReason);
        other.setChecked(true);
        tap(dialog.findViewById(R.id.buttonSubmit));
        expectToast("Please enter your remark");
        // With the other-reason switch off again, the reason spinner is used, and position 1 picks
        // a reason.
        other.setChecked(false);
        Spinner reason = dialog.findViewById(R.id.sp_reason);
        reason.setSelection(1);
        tap(dialog.findViewById(R.id.buttonSubmit));
        expectToast("Successfully suspended");
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void inactiveListSearchesWithItsCriteriaAndOpensTheCustomer() {
        InactiveListActivity list = open(login(), R.id.subscriber_report_inactive, InactiveListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_inactiveList);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // searchChecks ends with criterion 1 selected, which the following search relies on.
        searchChecks(list.getWindow().getDecorView());
        search(list.getWindow().getDecorView(), "C1006");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        opensCustomer(list, row(rows, 0), "Savitha Hegde");
    }

    @Test
    public void suspendedListSearchesAndBulkResumesWithRemark() {
        SuspendedListActivity list = open(login(), R.id.subscriber_report_suspended, SuspendedListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_inactiveList);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        search(list.getWindow().getDecorView(), "C1005");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tick(rows, 0);
        click(list, R.id.btn_resume);
        Dialog dialog = dialog();
        ((SwitchCompat) dialog.findViewById(R.id.sc_otherReason)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText("Dues paid");
        // A resume with the other-reason switch and a comment is accepted, and the resumed account
        // leaves the list.
        tap(dialog.findViewById(R.id.buttonSubmit));
        expectToast("Successfully resumed");
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recentlyExpiredListSearchesOpensAndBulkRenews() {
        // Raising the rate of the bouquet row at index 2 before login changes the three-month
        // estimate this test expects.
        backend.table("bouque").get(2).getAsJsonObject().addProperty("rate", 230);
        MainActivity main = login();
        RecentlyExpiredListActivity list = open(main, R.id.subscriber_report_rEx, RecentlyExpiredListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView_recentlyExpiredList);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        search(list.getWindow().getDecorView(), "C1004");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        opensCustomer(list, row(rows, 0), "Deepa Kamath");
        renew(list, list.getWindow().getDecorView(), rows, "814.2");
        RecentlyExpiredListActivity again = open(main, R.id.subscriber_report_rEx, RecentlyExpiredListActivity.class);
        // After the renewal, the reopened list shows its empty view.
        waitFor(() -> again.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiringAccountsTabSearchesOpensAndBulkRenews() {
        MainActivity main = login();
        Expire7DaysActivity screen = open(main, R.id.subscriber_report_ex7, Expire7DaysActivity.class);
        // The accounts tab is a fragment whose view holds the list and the search controls, so the
        // tab's view is passed where other tests pass the window's.
        View tab = fragment(screen, ExpiredAccountSevenDaysFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.recyclerView_recentlyExpiredList);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        search(tab, "C1003");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        opensCustomer(screen, row(rows, 0), "Mohammed Rafiq");
        renew(screen, tab, rows, "601.8");
        Expire7DaysActivity again = open(main, R.id.subscriber_report_ex7, Expire7DaysActivity.class);
        RecyclerView left = fragment(again, ExpiredAccountSevenDaysFragment.class).getView().findViewById(R.id.recyclerView_recentlyExpiredList);
        // One of the two expiring accounts was renewed, so a fresh screen lists one.
        waitFor(() -> left.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bouquetsTabCountsAndRenewsOneBouquetForItsAccounts() {
        MainActivity main = login();
        Expire7DaysActivity screen = open(main, R.id.subscriber_report_ex7, Expire7DaysActivity.class);
        RecyclerView bouquets = bouquetRows(screen);
        waitFor(() -> bouquets.getAdapter().getItemCount() == 4);
        // Row 2 of the four bouquets is expected to be Basic Bouquet, with one expiring account.
        View basic = row(bouquets, 2);
        assertEquals("Basic Bouquet", ((TextView) basic.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) basic.findViewById(R.id.tv_count)).getText().toString());
        tap(basic);
        BulkBouquetsRenewalAccountActivity accounts = next(screen, BulkBouquetsRenewalAccountActivity.class);
        View list = fragment(accounts, ExpiredAccountSevenDaysFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.recyclerView_recentlyExpiredList);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A search stays among the bouquet's accounts: C1002's account expires too, on another base.
        search(list, "C1002");
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        tap(list.findViewById(R.id.clear_btn));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        renew(accounts, list, rows, "601.8");
        // After its one account is renewed, a fresh bouquets tab lists two bouquets instead of
        // four.
        RecyclerView left = bouquetRows(open(main, R.id.subscriber_report_ex7, Expire7DaysActivity.class));
        waitFor(() -> left.getAdapter().getItemCount() == 2);
    }

    /** Restarts the stand-in with n more active accounts (copies of account 1), enough for two pages. */
    private void moreActiveAccounts(int n) throws Exception {
        // The seed is read from stubs/backend/seed.json, relative to the working directory, and
        // not from the running server's tables, so earlier changes to those tables are not carried
        // over.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray accounts = seed.getAsJsonArray("account");
        for (int i = 0; i < n; i++) {
            JsonObject copy = accounts.get(0).getAsJsonObject().deepCopy();
            // Ids start at 100 so each copy differs from the original; every other field comes
            // from account 0.
            copy.addProperty("id", 100 + i);
            accounts.add(copy);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The running server is stopped and a new one starts on a fresh port with the written
        // file; the proxy port is updated so requests reach it.
        backend.stop();
        backend = BackendServer.start(0, file.toString());
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    private static <T extends Activity> T open(MainActivity main, int tile, Class<T> type) {
        click(main, tile);
        return next(main, type);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first attached fragment of that type. If there is none, it fails with
            // the class name, for example when a tab's fragment has not been created yet.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    private static RecyclerView bouquetRows(Expire7DaysActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Tab 1 must be the Bouquets tab. Selecting it and idling creates that tab's fragment
        // before its list is looked up.
        assertEquals("Bouquets", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(screen, ExpiredBouquesSevenDaysFragment.class).getView().findViewById(R.id.recyclerView_recentlyExpiredList);
    }

    private static void tap(View view) {
        view.performClick();
        // Idling after each click runs posted work, such as dialogs, toasts and started
        // activities, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns its row i. */
    private static void tick(RecyclerView rows, int i) {
        // Ticks row i through its checkbox and idles, so the selection is in place before a bulk
        // button is pressed.
        tap(row(rows, i).findViewById(R.id.checkbox_active_list));
    }

    /** Shows the last row and starts a drag on the list, as a finger does. */
    static void dragAtEnd(RecyclerView rows) {
        // Scrolling to the last item and fetching its row attaches that row, so the drag starts
        // with the end of the list on screen.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        row(rows, rows.getAdapter().getItemCount() - 1);
        long t = SystemClock.uptimeMillis();
        // Down at y 900, a move to y 500 ten milliseconds later, then up: a 400-pixel upward pull,
        // as a finger drags a list onward. The idle afterwards lets the next page load and bind.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 900, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 500, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches by the preselected criterion, Customer ID. */
    private static void search(View screen, String value) {
        // The criteria spinner fills asynchronously; waiting for more than one entry makes sure
        // the preselected criterion exists before the search.
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinner_dashboard)).getCount() > 1);
        ((EditText) screen.findViewById(R.id.et_search)).setText(value);
        tap(screen.findViewById(R.id.search_btn));
    }

    private static void searchChecks(View screen) {
        // An empty value is refused first, while the preselected criterion is still set.
        search(screen, "");
        expectToast("Please enter value to search");
        Spinner criteria = screen.findViewById(R.id.spinner_dashboard);
        criteria.setSelection(0);
        ((EditText) screen.findViewById(R.id.et_search)).setText("C1001");
        tap(screen.findViewById(R.id.search_btn));
        expectToast("Please select search criteria");
        // Restores criterion 1, so later searches on the same screen use it.
        criteria.setSelection(1);
    }

    private static void opensCustomer(Activity list, View row, String name) {
        tap(row.findViewById(R.id.container));
        CustomerDetailActivity customer = next(list, CustomerDetailActivity.class);
        // The detail screen loads the customer after it opens, so the name is waited for.
        waitFor(() -> name.equals(text(customer, R.id.tv_customer_name)));
    }

    /** Ticks row 0, checks the 3-month estimate, renews with a remark through RechargePeriodActivity for the first period. */
    private static void renew(Activity host, View screen, RecyclerView rows, String threeMonths) {
        tick(rows, 0);
        tap(screen.findViewById(R.id.btn_renew));
        MaterialDialog remark = (MaterialDialog) dialog();
        remark.getInputEditText().setText("Renewal");
        tap(remark.getActionButton(DialogAction.POSITIVE));
        RechargePeriodActivity periods = next(host, RechargePeriodActivity.class);
        RecyclerView periodRows = periods.findViewById(R.id.recyclerView);
        // The period list loads asynchronously and must hold four periods. Row 1 carries the
        // three-month estimate compared with threeMonths, and row 0, the first period, is the one
        // tapped.
        waitFor(() -> periodRows.getAdapter().getItemCount() == 4);
        assertEquals(threeMonths, ((TextView) row(periodRows, 1).findViewById(R.id.tv_estimated_renewal_amount)).getText().toString());
        tap(row(periodRows, 0));
        // The confirm dialog's button submits the renewal, and the saved-request toast marks
        // success.
        tap(dialog().findViewById(R.id.btn_confirm));
        expectToast("Your request is saved");
    }
}
