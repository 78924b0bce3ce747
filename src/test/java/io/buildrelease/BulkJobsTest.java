/*
 * Robolectric tests drive the bulk screens that remove, replace or assign a bouquet across many
 * accounts, and that screen's filter drawer. Each test reaches a bulk screen through list. list
 * calls open, which logs in once per test and keeps the main activity in a field, then clicks a
 * tile and picks two spinner entries so the account list loads. The static helpers pick spinner
 * items, find rows by their text, tick row check boxes and answer a MaterialDialog's input, idling
 * the main looper after each so queued work runs first. A job counts as done when the expected
 * toast appears and the same screen, opened again with the same choices, shows its no-data view.
 */
package io.buildrelease;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import io.buildrelease.Activity.BulkOperationsActivity;
import io.buildrelease.Activity.BulkRechargePeriodActivity;
import io.buildrelease.Activity.BulkReplacementBouquetListActivity;
import io.buildrelease.Activity.MainActivity;

import org.junit.Test;

public class BulkJobsTest extends AppTest {

    /** Picks the spinner entry with this label once the list has it. */
    static void pick(Activity a, int id, String label) {
        Spinner s = a.findViewById(id);
        // A one-element array, because the lambda may only capture effectively final locals; it
        // records the match index, and -1 means the label is not listed yet.
        int[] at = {-1};
        waitFor(() -> {
            // The loop does not stop at the first match, so with duplicate labels the last one
            // wins; String.valueOf turns a null item into "null" instead of throwing.
            for (int i = 0; i < s.getCount(); i++) if (label.equals(String.valueOf(s.getItemAtPosition(i)))) at[0] = i;
            return at[0] >= 0;
        });
        // false selects without animation; the idle that follows lets any work the selection
        // queued on the main looper run before the caller goes on.
        s.setSelection(at[0], false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view of the activity shows this text. */
    static boolean shows(Activity a, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains this string, ignoring case, so a
        // longer text that includes it also counts as shown.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The list row (the RecyclerView child) that shows this text, once it is there. */
    static View row(Activity a, String text) {
        return AccountTest.row(a.getWindow().getDecorView(), text);
    }

    /**
     * Idles the main looper after the click so whatever the click queued, such as another screen,
     * is there before the caller looks for it.
     */
    static void clickRow(Activity a, String text) {
        row(a, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the check box of the list row that shows this text. */
    static void checkRow(Activity a, String text) {
        // The check box is looked up inside the matched row, so the tick goes to that account and
        // not to the first check box on screen.
        row(a, text).findViewById(R.id.checkbox_active_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh read of the back end's API as the logged-in user. */
    static com.google.gson.JsonObject api(Activity a, String path) throws Exception {
        // Opens a new connection on each call and sends the stored auth value, so the answer is
        // the back end's current state rather than what the app shows; on an error status
        // getInputStream throws and the test fails.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://primary.example/api/index.php/v1/" + path).openConnection();
        c.setRequestProperty("Authorization", io.buildrelease.Utility.UtilPref.getAuth(a));
        try (java.io.InputStream in = c.getInputStream()) {
            // The body must be a JSON object; an array or any other value makes getAsJsonObject
            // throw.
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject();
        }
    }

    /** Types into the open MaterialDialog's input and presses its positive button. */
    static void answer(String text) {
        // Assumes the open dialog is a MaterialDialog built with an input field; any other dialog
        // fails the cast.
        MaterialDialog d = (MaterialDialog) dialog();
        d.getInputEditText().setText(text);
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * JUnit makes a new instance for each test, so this starts null in every test and is then
     * shared by each open call within it, keeping one login per test.
     */
    private MainActivity main;

    private BulkOperationsActivity open(int tile) {
        if (main == null) main = login();
        click(main, tile);
        return next(main, BulkOperationsActivity.class);
    }

    private BulkOperationsActivity removal() {
        // The removal and assignment screens are set by bouquet type and then bouquet; replacement
        // is set by current bouquet and then account status.
        return list(R.id.subscriber_report_bulk_removal, R.id.spinner_bouque_type, "Addon", R.id.spinner_active_bouque, "Star Value Pack");
    }

    private BulkOperationsActivity replacement() {
        return list(R.id.subscriber_report_bulk_replacement, R.id.spinner_active_bouque, "Basic Bouquet", R.id.spinner_account_status, "Active");
    }

    private BulkOperationsActivity assignment() {
        return list(R.id.subscriber_report_bulk_assignment, R.id.spinner_bouque_type, "Addon", R.id.spinner_active_bouque, "Sony Happy India");
    }

    /** Waits for the screen's "no data" view: no account is left to list. */
    static void noData(Activity a) {
        waitFor(() -> a.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
    }

    /** Opens a bulk tile and picks the two spinner entries that ask for the account list. */
    private BulkOperationsActivity list(int tile, int spinner1, String first, int spinner2, String second) {
        // The spinners are picked in order and pick waits for each label, so a second list that
        // fills only after the first choice still gets picked.
        BulkOperationsActivity bulk = open(tile);
        pick(bulk, spinner1, first);
        pick(bulk, spinner2, second);
        return bulk;
    }

    @Test
    public void bulkRemovalRemovesTheBouquetFromTheChosenAccounts() {
        // The first account also holds the Sony pack, which is picked first and then changed for Star.
        JsonObject sony = backend.table("account_bouque").get(1).getAsJsonObject().deepCopy();
        sony.addProperty("id", 13);
        sony.addProperty("bouque_id", 5);
        backend.table("account_bouque").add(sony);
        BulkOperationsActivity bulk = list(R.id.subscriber_report_bulk_removal, R.id.spinner_bouque_type, "Addon", R.id.spinner_active_bouque, "Sony Happy India");
        waitFor(() -> shows(bulk, "8001000000000103"));
        pick(bulk, R.id.spinner_active_bouque, "Star Value Pack");
        // Both parts must hold at once, so the Star list has replaced the Sony list rather than
        // been added to it.
        waitFor(() -> shows(bulk, "8001000000000101") && !shows(bulk, "8001000000000103"));
        // Select all ticks every listed account, so the removal applies to each account shown.
        click(bulk, R.id.selectallcheckbox);
        click(bulk, R.id.btn_bulk_remove);
        answer("Not wanted");
        expectToast("Account Removed Sucessfully!");
        // A fresh removal screen with the same choices must list nothing, showing the link was
        // dropped for every selected account.
        noData(removal());
        assertTrue(backend.table("account_bouque").contains(sony));
    }

    @Test
    public void bulkReplacementPutsTheNewBasePlanOnTheChosenAccounts() {
        BulkOperationsActivity bulk = replacement();
        waitFor(() -> shows(bulk, "8001000000000103"));
        click(bulk, R.id.selectallcheckbox);
        click(bulk, R.id.btn_bulk_replace);
        // Replacement passes through two screens, first the plan list and then the period list;
        // the toast comes only after a period is picked.
        BulkReplacementBouquetListActivity plans = next(bulk, BulkReplacementBouquetListActivity.class);
        clickRow(plans, "Value Base");
        BulkRechargePeriodActivity periods = next(plans, BulkRechargePeriodActivity.class);
        clickRow(periods, "3 Months");
        expectToast("Bulk Replacement Successful");
        noData(replacement());
    }

    @Test
    public void bulkAssignmentAddsTheBouquetToTheChosenAccounts() {
        BulkOperationsActivity bulk = assignment();
        waitFor(() -> shows(bulk, "8001000000000104"));
        click(bulk, R.id.selectallcheckbox);
        click(bulk, R.id.btn_bulk_assign);
        // Assignment skips the plan list and goes straight to the period screen.
        clickRow(next(bulk, BulkRechargePeriodActivity.class), "1 Month");
        expectToast("Bulk Assign Successful");
        noData(assignment());
    }

    @Test
    public void theFilterDrawerAsksForAFilterAndAValue() {
        BulkOperationsActivity bulk = removal();
        waitFor(() -> shows(bulk, "8001000000000101"));
        // With no filter chosen and then with no value typed, each search stops with its own
        // toast, in that order.
        click(bulk, R.id.drawer_search_btn);
        expectToast("Please Select a Filter");
        pick(bulk, R.id.spinner_filter_type, "STB No");
        click(bulk, R.id.drawer_search_btn);
        expectToast("Please Enter the value");
        // A value that matches none of the listed accounts empties the list, so the no-data view
        // appears on this same screen.
        type(bulk, R.id.et_filter_text, "GSP99");
        click(bulk, R.id.drawer_search_btn);
        noData(bulk);
    }
}
