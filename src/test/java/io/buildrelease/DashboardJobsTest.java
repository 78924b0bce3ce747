/*
 * Drives the main screen's dashboard end to end against the test back end: the profile and counter
 * tiles, permission-driven tiles, switching login host, announcement dialogs, the search box,
 * period reports and the paged collections list. Each test logs in first and then acts only
 * through views, dialogs and started activities. The static helpers dashboard, list and drag are
 * shared with other test classes, which import them.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.buildrelease.Activity.CollectionsListActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.DashBoardReportsDetail;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Fragments.DashBoardFragment;
import io.buildrelease.Network.APIClient;
import io.buildrelease.Utility.UtilPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DashboardJobsTest extends AppTest {

    /**
     * Casts whatever fragment sits in the main frame container, so it must be called while the
     * dashboard tab is the one shown; any other fragment there makes the cast throw.
     */
    static DashBoardFragment dashboard(MainActivity main) {
        return (DashBoardFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static RecyclerView list(Activity activity, int id, int size) {
        RecyclerView list = activity.findViewById(id);
        // Waits until an adapter is attached and holds exactly size items, so callers can assert
        // on a fully loaded list; e.g. list(detail, id, 3) returns only once three rows are bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
        return list;
    }

    /** A finger drags the list upwards. */
    static void drag(View view) {
        // All three events share one down time so the view treats them as a single gesture.
        long t = android.os.SystemClock.uptimeMillis();
        // The finger starts at 80% of the height and moves to a quarter of that, i.e. 20%; on a
        // 1000 px tall view it travels from 800 to 200, an upward drag that scrolls the content
        // towards its end.
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.8f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y / 4, 0));
        // Runs the main-looper work posted by the gesture, such as scroll callbacks that request
        // the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryShowsProfileCountsAndPeriodCounters() {
        MainActivity main = login();
        // The profile fields fill in asynchronously, so the first value is waited for and the rest
        // are asserted once it has arrived.
        waitFor(() -> text(main, R.id.name_tv).equals("Arun Kumar"));
        assertEquals("admin@skyline.example", text(main, R.id.email_tv));
        assertEquals("150000.0", text(main, R.id.balance_value_tv));
        assertEquals("9800000001", text(main, R.id.mobile_tv));
        // The subscriber counts and the period totals come from separate loads, so each group
        // waits on its own first field.
        waitFor(() -> text(main, R.id.tv_active_count).equals("4"));
        assertEquals("3", text(main, R.id.tv_inactive_count));
        assertEquals("1", text(main, R.id.tv_expired));
        waitFor(() -> text(main, R.id.tv_today_count).equals("200.00"));
        assertEquals("300.00", text(main, R.id.tv_yesterday_count));
        assertEquals("1,000.00", text(main, R.id.tv_7_days_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_last_month_count).getVisibility());
    }

    @Test
    public void tilesFollowTheUsersPermissions() {
        // Turns off one view permission on a seeded user row before login, so the tile tied to
        // that permission is expected to be hidden while another tile stays visible.
        backend.table("user").get(1).getAsJsonObject().getAsJsonObject("app_permission").addProperty("inactivecustomer_v", false);
        MainActivity main = AccountTest.login("lco1", "lco123");
        waitFor(() -> main.findViewById(R.id.subscriber_report_inactive) != null);
        assertEquals(View.GONE, main.findViewById(R.id.subscriber_report_inactive).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.subscriber_report_suspended).getVisibility());
    }

    @Test
    public void switchingAccountLogsInOnTheOtherHostAndReloads() {
        MainActivity main = login();
        waitFor(() -> text(main, R.id.name_tv).equals("Arun Kumar"));
        assertEquals("Cypto Guard", text(main, R.id.toggle_login_btn));
        ((TextView) main.findViewById(R.id.name_tv)).setText("");
        click(main, R.id.toggle_login_btn);
        assertEquals("NSTV", text(main, R.id.toggle_login_btn));
        // The toggle must also switch the API base URL, so later calls go to the other host.
        assertEquals("http://secondary.example/api/index.php/", APIClient.getBaseURLFromBuildConfig(main));
        waitFor(() -> text(main, R.id.name_tv).equals("Arun Kumar"));
        assertEquals(USER, UtilPref.getSkynetUsername(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void announcementsScrollAndAlertOncePerProcess() {
        MainActivity main = login();
        // A one-element array lets the lambda store the dialog it finds, since a captured local
        // must be effectively final.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.btn_close_dialog) != null).findFirst().orElse(null)) != null);
        Dialog alert = shown[0];
        assertEquals("CAS maintenance tonight from 01:00 to 02:00; commands will be queued.",
                ((TextView) alert.findViewById(R.id.txt_message)).getText().toString());
        alert.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(alert.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_container).getVisibility());

        click(main, R.id.txt_message_click);
        Dialog scroll = dialog();
        assertEquals("Renew before expiry to avoid interruption of service.",
                ((TextView) scroll.findViewById(R.id.txt_message)).getText().toString());
        scroll.findViewById(R.id.btn_close_dialog).performClick();

        // Reloading the fragment in the same process must not show the alert again, so afterwards
        // exactly 2 dialogs with a close button exist: the first alert and the scrolling message's
        // dialog.
        dashboard(main).fragmentReload();
        waitFor(() -> text(main, R.id.tv_active_count).equals("4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btn_close_dialog) != null).count());
    }

    @Test
    public void searchOpensTheSubscriber() {
        MainActivity main = login();
        Spinner spinner = main.findViewById(R.id.spinner_dashboard);
        waitFor(() -> "Customer ID".equals(spinner.getSelectedItem()));
        // The ID is padded with spaces, yet the detail screen must show the bare ID, so the search
        // has to trim its input.
        type(main, R.id.search_et, " C1002 ");
        click(main, R.id.search_btn);
        CustomerDetailActivity detail = next(main, CustomerDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_customer_name).equals("Lakshmi Nayak"));
        assertEquals("C1002", text(detail, R.id.tv_customer_id));
    }

    @Test
    public void searchChecksCriterionAndValue() {
        MainActivity main = login();
        Spinner spinner = main.findViewById(R.id.spinner_dashboard);
        waitFor(() -> "Customer ID".equals(spinner.getSelectedItem()));
        click(main, R.id.search_btn);
        assertEquals("Cannot be empty", String.valueOf(((EditText) main.findViewById(R.id.search_et)).getError()));
        // Position 0 is not a usable criterion, so searching with a value but no criterion must
        // give a toast and start no activity.
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        type(main, R.id.search_et, "C1002");
        click(main, R.id.search_btn);
        expectToast("Select criteria");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void periodReportsListThatPeriodsCollections() {
        MainActivity main = login();
        // Each row holds the id suffix, the expected title and the expected row count; "-1" skips
        // the list check for last month.
        String[][] periods = {{"today", "Today's Reports", "1"}, {"yesterday", "Yesterday's Reports", "1"},
                {"7_days", "Last Seven Day's Reports", "3"}, {"last_month", "Last Month's Reports", "-1"}};
        for (String[] p : periods) {
            // Builds the tile id from its resource name, e.g. "ll_today_reports"; getIdentifier
            // returns 0 when no such id exists.
            click(main, main.getResources().getIdentifier("ll_" + p[0] + "_reports", "id", main.getPackageName()));
            DashBoardReportsDetail detail = next(main, DashBoardReportsDetail.class);
            assertEquals(p[1], detail.getSupportActionBar().getTitle());
            if (!p[2].equals("-1")) list(detail, R.id.recyclerView_activeList, Integer.parseInt(p[2]));
        }
    }

    @Test
    public void collectionsListPagesOnScroll() {
        JsonArray st = backend.table("subscriber_transaction");
        // Adds 50 copies of the first transaction with ids 100 to 149, so the collections list
        // holds more than one page.
        for (int i = 0; i < 50; i++) {
            JsonObject row = st.get(0).getAsJsonObject().deepCopy();
            row.addProperty("id", 100 + i);
            st.add(row);
        }
        MainActivity main = login();
        click(main, R.id.ll_collection_list);
        CollectionsListActivity collections = next(main, CollectionsListActivity.class);
        // The first page shows 50 rows; scrolling to the last one and dragging past it must load
        // the next page, bringing the list to 55.
        RecyclerView rows = list(collections, R.id.recyclerView_activeList, 50);
        rows.scrollToPosition(49);
        shadowOf(Looper.getMainLooper()).idle();
        drag(rows);
        list(collections, R.id.recyclerView_activeList, 55);
        assertTrue(rows.isShown());
    }
}
