/*
 * Robolectric tests follow complaint and history jobs, both from a subscriber account's screen and
 * from the main screen's complaint tiles. They cover listing complaints and opening their detail,
 * creating one, pending tickets, the command log by month, change history, replying to an open
 * complaint and listing closed ones. Steps find rows by their text and assert on a view's text in
 * that row or on a toast. In the reply test the chat's result is handed back to the list through
 * the shadows before the list is checked again.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.buildrelease.Activity.AccountHistoryActivity;
import io.buildrelease.Activity.AccountHistoryStatusActivity;
import io.buildrelease.Activity.CMSActivity;
import io.buildrelease.Activity.CasCommandLogActivity;
import io.buildrelease.Activity.ClosedComplainActivity;
import io.buildrelease.Activity.ComplaintChatActivity;
import io.buildrelease.Activity.CreateComplainActivity;
import io.buildrelease.Activity.CustomerVCDetailActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.OpenComplainActivity;
import io.buildrelease.Activity.OpenComplainDetailActivity;
import io.buildrelease.Activity.PendingTicketActivity;
import io.buildrelease.models.CasCommand;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class ComplaintJobsTest extends AccountTest {

    /**
     * Unlike pick, it does not wait: the item must already be listed, since the assertion fails
     * when none matched. Items are compared with equals on the raw adapter item, so the adapter
     * must hold Strings equal to the label.
     */
    private static void select(Activity a, int spinner, String item) {
        Spinner s = a.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) if (item.equals(s.getItemAtPosition(i))) s.setSelection(i);
        assertEquals(item, s.getSelectedItem());
    }

    @Test
    public void theAccountsComplaintsOpenTheirDetail() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        click(a, R.id.ll_cms);
        CMSActivity cms = next(a, CMSActivity.class);
        // The status is read from the row that shows this ticket number, so that ticket's own row
        // is checked and not the first in the list.
        assertEquals("Open", rowText(cms, "TKT10001", R.id.status_value));
        clickRow(cms, "TKT10001");
        OpenComplainDetailActivity d = next(cms, OpenComplainDetailActivity.class);
        assertEquals("Prakash Bhat", text(d, R.id.tv_name));
        assertEquals("Medium", text(d, R.id.tv_priority));
    }

    @Test
    public void createAComplaint() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        click(a, R.id.ll_complaint);
        CreateComplainActivity c = next(a, CreateComplainActivity.class);
        // The category list counts as loaded once it holds three entries; selecting earlier could
        // miss Billing and fail the assertion in select.
        waitFor(() -> ((Spinner) c.findViewById(R.id.mainspinner)).getCount() == 3);
        select(c, R.id.mainspinner, "Billing");
        // The sub-category list is reloaded for the chosen category; its first entry becoming the
        // Billing one shows the reload is done before Receipt not received is selected.
        waitFor(() -> "Wrong amount charged".equals(((Spinner) c.findViewById(R.id.subspinner)).getItemAtPosition(0)));
        select(c, R.id.subspinner, "Receipt not received");
        // Remarks made only of spaces are refused with the same toast as empty remarks.
        type(c, R.id.remarks, "  ");
        clickText(c, "Submit");
        expectToast("Please mention your remarks");
        type(c, R.id.remarks, "No receipt for last payment");
        clickText(c, "Submit");
        expectToast("Complain Submited");
        // Only after the create screen closes is the complaint list reopened from the account
        // screen, where the new ticket TKT10005 must be listed as Open.
        waitFor(c::isFinishing);
        click(a, R.id.ll_cms);
        CMSActivity cms = next(a, CMSActivity.class);
        assertEquals("Open", rowText(cms, "TKT10005", R.id.status_value));
    }

    @Test
    public void theAccountsPendingTickets() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        click(a, R.id.ll_pending_ticket);
        PendingTicketActivity p = next(a, PendingTicketActivity.class);
        assertEquals("Pending", rowText(p, "TKT10001", R.id.tv_status));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theAccountsCommandLogByMonth() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        click(a, R.id.ll_commandLogs);
        CasCommandLogActivity log = next(a, CasCommandLogActivity.class);
        waitFor(() -> ((Spinner) log.findViewById(R.id.spinner_years)).getCount() > 0);
        // The month and year come from a date five days back, where the Renewal entry waited for
        // below is expected; near the start of a month this is the previous month or year.
        LocalDate renewed = LocalDate.now().minusDays(5);
        // The spinner must list full English month names, as getDisplayName with TextStyle.FULL
        // and Locale.ENGLISH gives them.
        select(log, R.id.spinner_dashboard, renewed.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        select(log, R.id.spinner_years, String.valueOf(renewed.getYear()));
        click(log, R.id.search_btn);
        // casData is read from the activity through field, and the unchecked cast is why the
        // method suppresses that warning; the list is checked before the row's view is read.
        waitFor(() -> ((List<CasCommand.Datum>) field(log, "casData")).stream().anyMatch(c -> "Renewal".equals(c.getAction())));
        assertEquals("Success", rowText(log, "Renewal", R.id.tv_command_status));
    }

    @Test
    public void theAccountsChangeHistory() {
        CustomerVCDetailActivity a = account("C1005", "7002000000000105");
        click(a, R.id.ll_user_history);
        AccountHistoryActivity h = next(a, AccountHistoryActivity.class);
        clickRow(h, "Suspend");
        AccountHistoryStatusActivity s = next(h, AccountHistoryStatusActivity.class);
        // The Suspend change lists status going from 1 before to 0 after.
        assertEquals("0", rowText(s, "status", R.id.tv_updated_value));
        assertEquals("1", rowText(s, "status", R.id.tv_previous_value));
    }

    private static OpenComplainActivity openComplaints() {
        MainActivity main = login();
        // The complaint tile may not be in the view tree right after login, so the click waits
        // until it can be found.
        waitFor(() -> main.findViewById(R.id.complaint_report_open) != null);
        click(main, R.id.complaint_report_open);
        return next(main, OpenComplainActivity.class);
    }

    @Test
    public void openComplaintsOpenTheirDetail() {
        OpenComplainActivity list = openComplaints();
        // Finding the first ticket's row shows the list has loaded before the second ticket is
        // clicked.
        row(list.getWindow().getDecorView(), "TKT10001");
        clickRow(list, "TKT10002");
        OpenComplainDetailActivity d = next(list, OpenComplainDetailActivity.class);
        assertEquals("Lakshmi Nayak", text(d, R.id.tv_name));
        assertEquals("8001000000000102", text(d, R.id.tv_smartcard));
    }

    @Test
    public void replyToAComplaint() {
        OpenComplainActivity list = openComplaints();
        // The chat icon inside the row opens the conversation; clicking the row itself opens the
        // detail instead.
        row(list.getWindow().getDecorView(), "TKT10001").findViewById(R.id.chat_iv).performClick();
        ComplaintChatActivity chat = next(list, ComplaintChatActivity.class);
        // Finding an existing message row shows the conversation has loaded before a reply is
        // started.
        row(chat.getWindow().getDecorView(), "Technician assigned");
        click(chat, R.id.btn_new_complaint);
        MaterialDialog d = (MaterialDialog) dialog();
        View submit = d.getActionButton(DialogAction.POSITIVE);
        // The submit button stays disabled while the input is empty and can be pressed once text
        // is set.
        assertFalse(submit.isEnabled());
        d.getInputEditText().setText("Visit fixed for today");
        submit.performClick();
        // The list started the chat for a result; the chat's result code and intent are passed
        // back to the list through its shadow so the list can react to the reply.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        expectToast("Reply sent");
        // Once the list has handled the result, the ticket's reply count must read 2.
        waitFor(() -> rowText(list, "TKT10001", R.id.tv_reply_count).equals("2"));
        row(list.getWindow().getDecorView(), "TKT10001").findViewById(R.id.chat_iv).performClick();
        ComplaintChatActivity again = next(list, ComplaintChatActivity.class);
        // Opening the chat again must show the sent text as a message row.
        row(again.getWindow().getDecorView(), "Visit fixed for today");
    }

    @Test
    public void closedComplaints() {
        MainActivity main = login();
        waitFor(() -> main.findViewById(R.id.complaint_report_closed) != null);
        click(main, R.id.complaint_report_closed);
        ClosedComplainActivity list = next(main, ClosedComplainActivity.class);
        assertEquals("Closed", rowText(list, "TKT10003", R.id.status_value));
    }
}
