/*
 * Robolectric tests that drive one account's detail screen through its actions. Each test reaches
 * CustomerVCDetailActivity through AccountTest.account, then opens the dialog or screen behind a
 * button, fills it in and submits. It then waits for the toast and for tv_status, the command log
 * or the total credit to change. Back-end effects are checked by reading its audit and account
 * tables directly. Each helper polls the main looper until the previous answer has arrived, so the
 * steps inside a test must stay in order.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;


import io.buildrelease.Activity.AddCollectionActivity;
import io.buildrelease.Activity.AddCollectionResultActivity;
import io.buildrelease.Activity.AddSTBActivity;
import io.buildrelease.Activity.CasCommandLogActivity;
import io.buildrelease.Activity.CustomerVCDetailActivity;
import io.buildrelease.Activity.ReplaceSTBActivity;

import io.buildrelease.models.CasCommand;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountActionJobsTest extends AccountTest {

    /** Opens the dialog behind the button, picks reason and action (0 = none) or types a remark. */
    private static void act(CustomerVCDetailActivity a, int button, int reason, int action, String remark) {
        // The click comes first because it creates the dialog. dialog() then returns the newest
        // dialog that is not a progress dialog, and both spinners are set on it.
        click(a, button);
        ((Spinner) dialog().findViewById(R.id.sp_reason)).setSelection(reason);
        ((Spinner) dialog().findViewById(R.id.sp_action)).setSelection(action);
        // Any non-null remark, even "", switches on other-reason before typing. This is how an
        // empty remark yields "Please enter your remark". Null leaves the reason spinner alone to
        // carry the choice.
        if (remark != null) {
            dialogClick(R.id.sc_otherReason);
            dialogType(R.id.edt_comment, remark);
        }
        dialogClick(R.id.buttonSubmit);
    }

    private static void expectStatus(CustomerVCDetailActivity a, String status) {
        // The status changes only after the back end's reply arrives on the looper, so it is
        // polled rather than asserted once.
        waitFor(() -> text(a, R.id.tv_status).equals(status));
    }

    /** The actions in the command log screen's rows. */
    @SuppressWarnings("unchecked")
    private static List<String> actions(CasCommandLogActivity log) {
        // This reads the screen's private casData list by reflection and keeps its order, which
        // sendDeviceCommands compares exactly.
        return ((List<CasCommand.Datum>) field(log, "casData")).stream().map(CasCommand.Datum::getAction).collect(Collectors.toList());
    }

    /** The remark the stand-in stored with the account's last change. */
    private String storedRemark() {
        // The newest change is the audit table's last row. An empty table would make get(-1)
        // throw.
        com.google.gson.JsonArray audit = backend.table("audit");
        return audit.get(audit.size() - 1).getAsJsonObject().get("remark").getAsString();
    }

    @Test
    public void suspendAnAccount() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        assertEquals("Active", text(a, R.id.tv_status));
        // Action 0 succeeds for suspend, whereas terminate rejects action 0, as
        // actionDialogsCheckRemarkReasonAndAction shows.
        act(a, R.id.ll_suspend, 0, 0, "Not paid");
        expectToast("Action Successful");
        expectStatus(a, "Inactive");
    }

    @Test
    public void resumeAnAccount() {
        CustomerVCDetailActivity a = account("C1005", "7002000000000105");
        assertEquals("Inactive", text(a, R.id.tv_status));
        // With reason 2 and no remark, the stored remark is expected to be the reason's own text,
        // read as entry 2 of the screen's reasonList.
        act(a, R.id.ll_resume, 2, 0, null);
        expectToast("Action Successful");
        expectStatus(a, "Active");
        assertEquals(((java.util.List<?>) field(a, "reasonList")).get(2), storedRemark());
    }

    @Test
    public void deactivateAnAccount() {
        CustomerVCDetailActivity a = account("C1003", "8001000000000103");
        act(a, R.id.ll_deactivate, 0, 0, "Moved away");
        expectToast("Action Successful");
        expectStatus(a, "Deactivated");
        // A typed remark is expected in the audit verbatim.
        assertEquals("Moved away", storedRemark());
    }

    @Test
    public void terminateAnAccount() {
        CustomerVCDetailActivity a = account("C1004", "8001000000000104");
        assertEquals("Expired", text(a, R.id.tv_status));
        // Terminate needs a non-zero action, here 1, on top of the remark.
        act(a, R.id.ll_terminate, 0, 1, "Left the area");
        expectToast("Action Successful");
        expectStatus(a, "Terminated");
    }

    @Test
    public void activateADeactivatedCard() {
        // This is the same customer as suspendAnAccount but another card, already Deactivated.
        // Activation reports with the device-command toast, not "Action Successful".
        CustomerVCDetailActivity a = account("C1001", "8001000000000107");
        assertEquals("Deactivated", text(a, R.id.tv_status));
        act(a, R.id.ll_activate_card, 1, 0, null);
        expectToast("Command Executed SuccessFully");
        expectStatus(a, "Active");
    }

    @Test
    public void actionDialogsCheckRemarkReasonAndAction() {
        CustomerVCDetailActivity a = account("C1004", "8001000000000104");
        // Three bad submits run in turn: an empty remark, then reason 0, then action 0. Cancel
        // closes each dialog so the next act opens a fresh one, and the status must stay Expired
        // throughout.
        act(a, R.id.ll_terminate, 0, 1, "");
        expectToast("Please enter your remark");
        dialogClick(R.id.buttonCancel);
        act(a, R.id.ll_terminate, 0, 1, null);
        expectToast("Please select reason");
        dialogClick(R.id.buttonCancel);
        act(a, R.id.ll_terminate, 1, 0, null);
        expectToast("Please select Action");
        assertEquals("Expired", text(a, R.id.tv_status));
    }

    @Test
    public void refreshTheAccountAndItsBouquets() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        click(a, R.id.ll_refresh);
        expectToast("Account Refreshed Sucessfully!");
        click(a, R.id.ll_refresh_bouquets);
        expectToast("Command Executed SuccessFully");
        click(a, R.id.ll_commandLogs);
        CasCommandLogActivity log = next(a, CasCommandLogActivity.class);
        // containsAll rather than equals, so other commands already in the log do not fail the
        // check.
        waitFor(() -> actions(log).containsAll(List.of("refresh", "bouque-refresh")));
    }

    @Test
    public void sendDeviceCommands() {
        CustomerVCDetailActivity a = account("C1002", "8001000000000102");
        int[] buttons = {R.id.ll_repair_card, R.id.ll_readd_card, R.id.ll_reboot_stb, R.id.ll_reset_pin, R.id.ll_hard_reset};
        for (int b : buttons) {
            // The five buttons give the same toast text, so it is reset each time. Otherwise
            // expectToast would match the previous command's toast at once.
            ShadowToast.reset();
            click(a, b);
            expectToast("Command Executed SuccessFully");
        }
        click(a, R.id.ll_commandLogs);
        CasCommandLogActivity log = next(a, CasCommandLogActivity.class);
        // equals checks exactly five rows in click order: repair, re-add, reboot, reset PIN and
        // hard reset map to card-pair, re-add-card, reboot-stb, resetpin and eff-refresh.
        waitFor(() -> actions(log).equals(List.of("card-pair", "re-add-card", "reboot-stb", "resetpin", "eff-refresh")));
        assertEquals("Sent", rowText(log, "card-pair", R.id.tv_command_status));
    }

    @Test
    public void changeTheArea() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        click(a, R.id.ll_change_area_command);
        expectToast("Command change-area sent for 8001000000000101");
    }

    @Test
    public void replaceTheSetTopBox() {
        // This logs in as a second user instead of the default one.
        CustomerVCDetailActivity a = account(login("lco1", "lco123"), "C1001", "8001000000000101");
        click(a, R.id.ll_replace_stb);
        ReplaceSTBActivity r = next(a, ReplaceSTBActivity.class);
        clickText(r, "Select New STB");
        AddSTBActivity pick = next(r, AddSTBActivity.class);
        // This waits until the unfiltered list shows a box, so the filter runs on a loaded list.
        row(pick.getWindow().getDecorView(), "GSP10000201");
        shadowOf(pick).clickMenuItem(R.id.action_filter);
        // A partial box number plus box type 1 must narrow dataList to one row, the box then
        // picked.
        type(pick, R.id.et_stb_no, "GSP1000020");
        ((Spinner) pick.findViewById(R.id.spinner_box_type)).setSelection(1);
        click(pick, R.id.drawer_search_btn);
        waitFor(() -> ((List<?>) field(pick, "dataList")).size() == 1);
        clickRow(pick, "GSP10000202");
        // Robolectric does not deliver activity results by itself. This passes AddSTBActivity's
        // result code and intent back to ReplaceSTBActivity, which then shows the new card number.
        shadowOf(r).receiveResult(shadowOf(r).getNextStartedActivityForResult().intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("8001000000000202", text(r, R.id.tv_smartcard_lbl2));
        // Save is pressed until every check passes, and each missing input has its own toast:
        // first reason, then other-reason text, then action.
        clickText(r, "Save");
        expectToast("Please select the reason");
        click(r, R.id.sc_otherReason);
        clickText(r, "Save");
        expectToast("Please enter the reason");
        type(r, R.id.tv_reason, "Box dead");
        clickText(r, "Save");
        expectToast("Please select the action");
        ((Spinner) r.findViewById(R.id.sp_action)).setSelection(2);
        clickText(r, "Save");
        expectToast("Account (8001000000000101, GSP10000101) pairing replaced successfully with (8001000000000202,GSP10000202)");
        assertTrue(r.isFinishing());
        // Resuming makes the detail screen reload, so the replaced box number shows there.
        resume(a);
        waitFor(() -> text(a, R.id.tv_stb_number).equals("GSP10000202"));
    }

    /**
     * This walks every validation step of the add-collection form: an empty form, a cheque without
     * date, and a cheque without month or remark. Only the fully filled form records a payment,
     * and the method returns on the result screen.
     */
    private static AddCollectionResultActivity collect(CustomerVCDetailActivity a) {
        click(a, R.id.ll_add_collection);
        AddCollectionActivity c = next(a, AddCollectionActivity.class);
        // Payment modes load after the screen opens. More than one entry means the list has
        // arrived.
        waitFor(() -> ((Spinner) c.findViewById(R.id.sp_payment_mode)).getCount() > 1);
        click(c, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        type(c, R.id.et_credit_amount, "500");
        ((Spinner) c.findViewById(R.id.sp_payment_mode)).setSelection(2);
        Spinner banks = c.findViewById(R.id.sp_bank_name);
        // each pick of a cheque mode fetches the banks again and replaces the list: wait until it stays
        waitFor(() -> {
            // The adapter object, not its contents, is compared: if it is the same one after the
            // 300 ms pause, no later bank fetch has replaced it.
            Object list = banks.getAdapter();
            waitFor(() -> banks.getCount() > 1);
            pause(300);
            return list == banks.getAdapter();
        });
        ((Spinner) c.findViewById(R.id.sp_bank_name)).setSelection(2);
        type(c, R.id.et_cheque_number, "771234");
        click(c, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        // The date picker's positive button accepts its preset date.
        click(c, R.id.et_cheque_date);
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cheque is complete, but neither a month nor a remark says what it pays for.
        click(c, R.id.frame);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next toast repeats the earlier text, so without a reset expectToast would pass
        // before the new click is handled.
        ShadowToast.reset();
        click(c, R.id.btn_add_credits);
        expectToast("Please fill in all the details");
        click(c, R.id.frame);
        // Ticking March in the month dialog supplies what the payment is for, which is the last
        // missing detail.
        row(dialog().getWindow().getDecorView(), "March").findViewById(R.id.month_check).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(c, R.id.btn_add_credits);
        // The typed 500 comes back formatted as 500.00 in the toast.
        expectToast("Payment of 500.00 recorded for 8001000000000101, receipt CR100006");
        return next(c, AddCollectionResultActivity.class);
    }

    @Test
    public void recordACollection() {
        CustomerVCDetailActivity a = account("C1001", "8001000000000101");
        // The credit starts at 200.00, and after the 500 collection and a resume it must read
        // 700.00.
        assertEquals("200.00", text(a, R.id.tv_total_credit));
        AddCollectionResultActivity r = collect(a);
        waitFor(() -> text(r, R.id.txt_receipt_no).equals("Receipt No:CR100006"));
        assertEquals("Cheque", text(r, R.id.txt_mode));
        resume(a);
        waitFor(() -> text(a, R.id.tv_total_credit).equals("700.00"));
    }

    @Test
    public void printTheReceipt() throws Exception {
        AddCollectionResultActivity r = collect(account("C1001", "8001000000000101"));
        waitFor(() -> !text(r, R.id.txt_receipt_no).isEmpty());
        // The receipt is printed to PDF only with storage and camera granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(r, R.id.btn_print_receipt);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Successfully Saved PDF at "));
        // The "Successfully Saved PDF at " prefix is 26 characters, so substring(26) leaves just
        // the file path.
        String path = ShadowToast.getTextOfLatestToast().substring(26);
        String pdf = new PdfTextExtractor(new PdfReader(path)).getTextFromPage(1);
        assertTrue(pdf, pdf.contains("CUSTOMER PAYMENT RECEIPT") && pdf.contains("CR100006") && pdf.contains("Prakash Bhat"));
    }
}
