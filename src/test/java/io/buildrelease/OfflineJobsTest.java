/*
 * Drives the offline collection screens through their UI against the back-end used by AppTest. The
 * first test downloads customers, records a cheque collection for one of them, finds it in the
 * local history and syncs it, then reads the back-end's transactions to see what arrived. The
 * second walks the input checks and the refusals without a connection. The third checks that the
 * push service logs its token request and a received message. offline logs in and opens the
 * offline screen, tile clicks a tile by its label, and pickMonth ticks the first month; the same
 * OfflineModeActivity instance is read again after the other screens have run.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import io.buildrelease.Activity.MainActivity;
import io.buildrelease.notifications.FirebaseMessaging;
import io.buildrelease.offlinefeature.acitivity.AddOfflineCollectionActivity;
import io.buildrelease.offlinefeature.acitivity.CollectionCustomerListActivity;
import io.buildrelease.offlinefeature.acitivity.LocalCollectionHistory;
import io.buildrelease.offlinefeature.acitivity.OfflineModeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class OfflineJobsTest extends AppTest {

    @Test
    public void collectionsAreDownloadedRecordedListedAndSynced() throws Exception {
        OfflineModeActivity offline = offline();
        tile(offline, "Download Data");
        expectToast("Data Downloaded");
        // The download finishes asynchronously, so the test waits until the customer count shows
        // the downloaded total rather than reading it once.
        waitFor(() -> text(offline, R.id.tv_customer_count).equals("8"));

        tile(offline, "Customers");
        CollectionCustomerListActivity customers = next(offline, CollectionCustomerListActivity.class);
        select(customers, R.id.spinner_dashboard, 4);
        type(customers, R.id.et_search, "000103");
        click(customers, R.id.search_btn);
        RecyclerView list = customers.findViewById(R.id.recyclerView_activeList);
        // After the search the adapter holds only the matching customer, so row 0 is the one
        // opened next.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();

        AddOfflineCollectionActivity add = next(customers, AddOfflineCollectionActivity.class);
        // Payment mode at position 2 is the one the back-end later labels Cheque, which is why the
        // cheque number, date and bank are filled in here.
        select(add, R.id.sp_payment_mode, 2);
        type(add, R.id.et_cheque_number, "771204");
        type(add, R.id.et_cheque_date, "2026-12-1");
        select(add, R.id.sp_bank_name, 1);
        type(add, R.id.et_credit_amount, "350");
        // The first month ticked here comes back as the synced transaction's remark, January,
        // which is checked at the end.
        pickMonth(add);
        click(add, R.id.btn_add_credits);
        expectToast("Collection Added");
        // After a successful save the add screen finishes itself.
        assertTrue(add.isFinishing());

        // updateStats is called directly on the offline screen so that its counts reflect the
        // newly stored collection before they are read.
        offline.updateStats();
        assertEquals("1", text(offline, R.id.tv_collection_count));
        tile(offline, "Local Collections");
        LocalCollectionHistory history = next(offline, LocalCollectionHistory.class);
        RecyclerView stored = history.findViewById(R.id.recyclerView_collectionList);
        assertEquals(1, stored.getAdapter().getItemCount());

        clickText(offline, "Sync");
        expectToast("DataSynced");
        // A successful sync empties the local store, so the count drops from 1 to 0.
        assertEquals("0", text(offline, R.id.tv_collection_count));
        // The brackets are percent-encoded in this query. sort=-id puts the newest transaction
        // first, so index 0 is the one just synced, and the account is expected to have two in
        // total.
        com.google.gson.JsonArray paid = apiGet("subscriber-transaction?filter%5Baccount_id%5D=3&sort=-id").getAsJsonArray("data");
        assertEquals(2, paid.size());
        // The 350 typed in comes back formatted with two decimals.
        assertEquals("350.00", paid.get(0).getAsJsonObject().get("amount").getAsString());
        assertEquals("January", paid.get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals("Cheque", paid.get(0).getAsJsonObject().get("payment_mode_lbl").getAsString());
    }

    @Test
    public void offlineScreensCheckTheirInputAndTheConnection() {
        OfflineModeActivity offline = offline();
        // A sync with no collection stored gives its own message.
        clickText(offline, "Sync");
        expectToast("No Data to Sync");
        tile(offline, "Download Data");
        waitFor(() -> text(offline, R.id.tv_customer_count).equals("8"));

        tile(offline, "Customers");
        CollectionCustomerListActivity customers = next(offline, CollectionCustomerListActivity.class);
        // A search with no key chosen is refused first; once a key is chosen, the empty value is
        // refused next.
        click(customers, R.id.search_btn);
        expectToast("Please select search key in drop down");
        select(customers, R.id.spinner_dashboard, 1);
        click(customers, R.id.search_btn);
        expectToast("Please enter the value");

        // The list already shows the downloaded customers without a search, so row 0 can be opened
        // directly.
        row(customers.findViewById(R.id.recyclerView_activeList), 0).performClick();
        AddOfflineCollectionActivity add = next(customers, AddOfflineCollectionActivity.class);
        click(add, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        select(add, R.id.sp_payment_mode, 1);
        type(add, R.id.et_credit_amount, "350");
        // Clears the recorded toasts, so the next expectToast can only be met by a toast from this
        // click and not by the identical earlier one.
        ShadowToast.reset();
        click(add, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        pickMonth(add);
        // After the switch to payment mode 2 with no cheque number, date or bank, the form still
        // refuses, and nothing reaches the local store, as the count of 0 confirms.
        select(add, R.id.sp_payment_mode, 2);
        ShadowToast.reset();
        click(add, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        assertEquals("0", MyApplication.getRepository(add.getApplication()).getCollectionCount());

        // Clearing the shadow's active network makes the screens see no connection, so both
        // download and sync refuse with their connection messages.
        shadowOf((ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tile(offline, "Download Data");
        expectToast("It needs a Active and Stable Connection to download");
        clickText(offline, "Sync");
        expectToast("It needs a Active and Stable Connection to Sync");
    }

    @Test
    public void pushTokenIsRequestedAndMessagesAreHandled() throws Exception {
        login();
        // The token request logs under the service's tag after login, so the test waits for the
        // first such line.
        waitFor(() -> ShadowLog.getLogsForTag(FirebaseMessaging.TAG).size() > 0);
        Context app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the service is not declared in the
        // manifest, which fails the test in that case.
        app.getPackageManager().getServiceInfo(new ComponentName(app, FirebaseMessaging.class), 0);
        FirebaseMessaging service = Robolectric.setupService(FirebaseMessaging.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "server");
        bundle.putString("title", "Hello");
        // Only the title entry is expected in the logged data payload; the from key is not part of
        // it.
        service.onMessageReceived(new RemoteMessage(bundle));
        // Index 2 reads the third line under the tag, so exactly two lines must have been logged
        // before this message is handled.
        assertEquals("Message data payload: {title=Hello}", ShadowLog.getLogsForTag(FirebaseMessaging.TAG).get(2).msg);
    }

    private OfflineModeActivity offline() {
        MainActivity main = login();
        // For this user the offline button is expected to be visible on the dashboard.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.btn_offline).getVisibility());
        click(main, R.id.btn_offline);
        return next(main, OfflineModeActivity.class);
    }

    /** The offline screen's tiles take the click on the box around their label. */
    private static void tile(android.app.Activity activity, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case, and the
        // first match is used.
        activity.getWindow().getDecorView().findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) found.get(0).getParent()).performClick();
        // Idling the main looper runs the work the click posted, such as starting the next
        // activity, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static void pickMonth(AddOfflineCollectionActivity add) {
        click(add, R.id.btn_months);
        AlertDialog dialog = (AlertDialog) dialog();
        RecyclerView months = dialog.findViewById(R.id.month_rv);
        // The tick goes on the row's month_check view, not on the row itself.
        row(months, 0).findViewById(R.id.month_check).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
