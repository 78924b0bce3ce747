/*
 * Covers the dashboard's reports tab: the collection totals for today, yesterday and the last
 * seven days, the set-top box report, and the seven-day collection report with its date, text and
 * criterion filters. reports logs in, selects the reports item of the bottom navigation and idles
 * the looper so the tab's views exist. lastSevenDays opens the seven-day report from there and
 * expects three rows before the tests narrow them. list and select come from other test classes
 * through static imports.
 */
package io.buildrelease;

import static io.buildrelease.DashboardJobsTest.list;
import static io.buildrelease.InventoryJobsTest.select;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.buildrelease.Activity.CollectionReportActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.StbReportActivity;

import java.time.LocalDate;

import org.junit.Test;

public class ReportsJobsTest extends AppTest {

    private MainActivity reports() {
        MainActivity main = login();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.reports);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private CollectionReportActivity lastSevenDays() {
        MainActivity main = reports();
        click(main, R.id.ll_sevendays_collection);
        CollectionReportActivity report = next(main, CollectionReportActivity.class);
        assertEquals("LAST 7 DAYS", report.getSupportActionBar().getTitle());
        list(report, R.id.recyclerView, 3);
        return report;
    }

    @Test
    public void collectionSummaryShowsThePeriods() {
        MainActivity main = reports();
        // The totals arrive asynchronously, so the test waits for today's value and then reads the
        // other two directly.
        waitFor(() -> text(main, R.id.tv_todays_collection_count).equals("\u20B9 200.00"));
        assertEquals("\u20B9 300.00", text(main, R.id.tv_yesterday_collection_count));
        assertEquals("\u20B9 1000.00", text(main, R.id.tv_sevendays_collection_count));
    }

    @Test
    public void stbReportListsTheOperatorsBoxes() {
        MainActivity main = reports();
        click(main, R.id.cc_stbreports);
        StbReportActivity report = next(main, StbReportActivity.class);
        list(report, R.id.recyclerView, 3);
    }

    @Test
    public void collectionReportFiltersByDatesAndCriterion() {
        CollectionReportActivity report = lastSevenDays();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(report, R.id.btn_todate);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months count from 0 while getMonthValue counts from 1, hence the minus one;
        // January becomes month 0.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the range ending yesterday, two of the three seven-day rows remain.
        RecyclerView rows = list(report, R.id.recyclerView, 2);

        type(report, R.id.et_search, "CR100003");
        click(report, R.id.search_btn);
        list(report, R.id.recyclerView, 1);
        click(report, R.id.clear_btn);
        list(report, R.id.recyclerView, 3);
        // Clearing also resets the to-date button's label, and all three rows return.
        assertEquals("To Date", text(report, R.id.btn_todate));

        // With criterion 2 the value typed is a smart card number, and with criterion 5 a UID;
        // each must match one row.
        select(report, R.id.spinner_dashboard, 2);
        type(report, R.id.et_search, "8001000000000103");
        click(report, R.id.search_btn);
        list(report, R.id.recyclerView, 1);
        click(report, R.id.clear_btn);
        select(report, R.id.spinner_dashboard, 5);
        type(report, R.id.et_search, "UID1002");
        click(report, R.id.search_btn);
        list(report, R.id.recyclerView, 1);
    }

    @Test
    public void collectionReportSearchChecks() {
        CollectionReportActivity report = lastSevenDays();
        // With the default criterion, an empty value is refused first; then criterion 0 with a
        // value is refused as having no criterion.
        click(report, R.id.search_btn);
        expectToast("Please enter value to search");
        select(report, R.id.spinner_dashboard, 0);
        type(report, R.id.et_search, "CR100003");
        click(report, R.id.search_btn);
        expectToast("Please select search criteria");
    }
}
