/*
 * Covers the inventory screens: tracking set-top boxes with remarks, filters and a per-box
 * history, the inventory tab's counts leading to the pairing list, and command logs per
 * conditional access system. Filter spinners are driven by position, and every list check waits
 * for an exact row count through the shared list helper. One test holds the back end's store lock
 * so tab switches and a device rotation happen before any response arrives.
 */
package io.buildrelease;

import static io.buildrelease.DashboardJobsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.buildrelease.Activity.CasListActivity;
import io.buildrelease.Activity.CommandLogDetailsActivity;
import io.buildrelease.Activity.CommandLogsActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.PairingListActivity;
import io.buildrelease.Activity.TrackSTBActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InventoryJobsTest extends AppTest {

    /**
     * Opens the box tracking screen from its tile and waits until both seeded boxes are listed.
     */
    private TrackSTBActivity track() {
        MainActivity main = login();
        click(main, R.id.ll_vc_history);
        TrackSTBActivity track = next(main, TrackSTBActivity.class);
        list(track, R.id.rv_vc_history, 2);
        return track;
    }

    @Test
    public void trackShowsBoxesRemarksAndFilters() {
        TrackSTBActivity track = track();
        RecyclerView boxes = track.findViewById(R.id.rv_vc_history);
        assertEquals("GSP10000101", ((TextView) row(boxes, 0).findViewById(R.id.tv_stb_no)).getText().toString());
        // Each row's remark button opens a bottom sheet with that box's action details.
        row(boxes, 0).findViewById(R.id.btn_view_remark).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) dialog();
        assertTrue(sheet.isShowing());
        assertEquals("New connection", ((TextView) sheet.findViewById(R.id.tv_action_details)).getText().toString());

        // Filter type 4 with a box number narrows the list to that single box.
        select(track, R.id.spinner_filter_type, 4);
        type(track, R.id.et_filter_text, "SKW20000105");
        click(track, R.id.drawer_search_btn);
        list(track, R.id.rv_vc_history, 1);
        assertEquals("SKW20000105", ((TextView) row(boxes, 0).findViewById(R.id.tv_stb_no)).getText().toString());

        // Filter type 6 first looks up LCOs by name; a count of 2 means one match besides position
        // 0, which is then chosen before searching.
        select(track, R.id.spinner_filter_type, 6);
        type(track, R.id.et_filter_text, "Sai");
        click(track, R.id.drawer_lco_search_btn);
        Spinner lcos = track.findViewById(R.id.spinner_lco_name);
        waitFor(() -> lcos.getCount() == 2);
        select(track, R.id.spinner_lco_name, 1);
        click(track, R.id.drawer_search_btn);
        // The view holder is checked too, since reading a row needs it laid out, and the adapter
        // may change before the rows are rebound.
        waitFor(() -> boxes.getAdapter().getItemCount() == 1 && boxes.findViewHolderForAdapterPosition(0) != null
                && ((TextView) row(boxes, 0).findViewById(R.id.tv_stb_no)).getText().toString().equals("GSP10000101"));
    }

    @Test
    public void trackFilterChecks() {
        TrackSTBActivity track = track();
        // Searching with no filter type is refused; type 6 then needs an LCO name before its
        // lookup runs.
        click(track, R.id.drawer_search_btn);
        expectToast("Please select one of the filters");
        select(track, R.id.spinner_filter_type, 6);
        click(track, R.id.drawer_lco_search_btn);
        expectToast("Please enter an LCO Name");
    }

    @Test
    public void boxHistoryShowsChangesAndFilters() {
        TrackSTBActivity track = track();
        // The history button swaps the screen to the box's history list and sets its title.
        row(track.findViewById(R.id.rv_vc_history), 0).findViewById(R.id.btn_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = list(track, R.id.rv_list, 1);
        assertEquals("VC History", track.getSupportActionBar().getTitle());
        assertEquals("Pack Basic Bouquet renewed", ((TextView) row(history, 0).findViewById(R.id.tv_action)).getText().toString());

        click(track, R.id.drawer_search_btn);
        expectToast("Please enter at least one filter");
        type(track, R.id.et_action, "suspend");
        click(track, R.id.drawer_search_btn);
        // These counts are read without waiting, so the action filter must have applied by the
        // time the click returns: "suspend" matches no entry and "renewed" matches the only one.
        assertEquals(0, history.getAdapter().getItemCount());
        type(track, R.id.et_action, "renewed");
        click(track, R.id.drawer_search_btn);
        assertEquals(1, history.getAdapter().getItemCount());

        // A history row opens its data view under another title, and back returns to the history
        // list rather than leaving the screen.
        row(history, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list(track, R.id.rv_list, 1);
        assertEquals("VC History Data", track.getSupportActionBar().getTitle());
        track.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VC History", track.getSupportActionBar().getTitle());
    }

    @Test
    public void inventoryDashboardOpensThePairingList() {
        MainActivity main = login();
        // Lets login's progress dialogs close, then clears the record, so the next check sees only
        // dialogs shown by the tab switch.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        ShadowDialog.reset();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_history);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        // The inventory tab lists 7 counts; the second, In Stock with 3, must open a pairing list
        // with those 3 boxes.
        RecyclerView counts = list(main, R.id.recyclerView_inventory, 7);
        View inStock = row(counts, 1);
        assertEquals("In Stock", ((TextView) inStock.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3", ((TextView) inStock.findViewById(R.id.tv_count)).getText().toString());
        inStock.performClick();
        PairingListActivity pairing = next(main, PairingListActivity.class);
        RecyclerView boxes = list(pairing, R.id.recyclerView_pairingList, 3);
        assertEquals("8001000000000201", ((TextView) row(boxes, 0).findViewById(R.id.vcnumber_value)).getText().toString());
    }

    /** The user opens the wallet and inventory tabs and turns the device before their lists arrive, which the held back end ensures. */
    @Test
    public void tabsLeftBeforeTheirListsArriveDoNotCrash() throws Exception {
        MainActivity main = login();
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // Reads the back end's private store by reflection so the test can hold its monitor.
        java.lang.reflect.Field store = backend.BackendServer.class.getDeclaredField("db");
        store.setAccessible(true);
        // While the lock is held, the tabs are switched and the activity recreated, so their
        // requests cannot finish until it is released.
        synchronized (store.get(backend)) {
            for (int tab : new int[]{R.id.navigation_account, R.id.navigation_history}) {
                tabs.setSelectedItemId(tab);
                shadowOf(Looper.getMainLooper()).idle();
            }
            main.recreate();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After release, the late responses reach fragments that may already be gone; the pause
        // gives them time to land so a crash would fail the test.
        pause(1000);
    }

    @Test
    public void commandLogsPerCasWithFilterAndDetails() {
        MainActivity main = login();
        click(main, R.id.ll_commandLogs);
        CasListActivity cas = next(main, CasListActivity.class);
        // Two systems are listed; opening the first shows its 3 commands.
        RecyclerView systems = list(cas, R.id.recyclerView, 2);
        assertEquals("Gospell Advance", ((TextView) row(systems, 0).findViewById(R.id.tv_cas_name)).getText().toString());
        row(systems, 0).performClick();
        CommandLogsActivity logs = next(cas, CommandLogsActivity.class);
        RecyclerView commands = list(logs, R.id.recyclerView, 3);

        Spinner types = logs.findViewById(R.id.spinner_command_type);
        // The command type spinner has 4 entries; position 3 leaves the single reboot command.
        waitFor(() -> types.getCount() == 4);
        select(logs, R.id.spinner_command_type, 3);
        click(logs, R.id.drawer_search_btn);
        list(logs, R.id.recyclerView, 1);
        assertEquals("RebootSTB", ((TextView) row(commands, 0).findViewById(R.id.tv_type)).getText().toString());
        // The type is reset to position 0 so only the smart card number filters the list.
        select(logs, R.id.spinner_command_type, 0);
        type(logs, R.id.et_smartCard_no, "8001000000000101");
        click(logs, R.id.drawer_search_btn);
        list(logs, R.id.recyclerView, 1);

        // The row's container, not the row itself, opens the details, which list 2 entries.
        row(commands, 0).findViewById(R.id.commandLogContainer).performClick();
        CommandLogDetailsActivity details = next(logs, CommandLogDetailsActivity.class);
        list(details, R.id.recyclerView, 2);
    }
}
