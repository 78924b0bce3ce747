/*
 * Tests that turn auto-renewal on or off for one account. choose opens the tile's list from the
 * main screen, ticks the card's row and proceeds, and confirm answers the remark dialog. main is
 * kept across calls within a test, so a second choose reuses the login and goes back through the
 * same dashboard.
 */
package io.buildrelease;

import static io.buildrelease.BulkJobsTest.checkRow;
import static io.buildrelease.BulkJobsTest.shows;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import io.buildrelease.Activity.AutoRenewalActivity;
import io.buildrelease.Activity.MainActivity;

import org.junit.Test;

public class AutoRenewalJobsTest extends AppTest {
    private MainActivity main;

    /** Opens the tile's list of accounts and picks the one with this smart card. */
    private AutoRenewalActivity choose(int tile, String smartcard) {
        // This logs in only on first use in a test.
        if (main == null) main = login();
        click(main, tile);
        AutoRenewalActivity screen = next(main, AutoRenewalActivity.class);
        checkRow(screen, smartcard);
        click(screen, R.id.btn_proceed);
        return screen;
    }

    /** Types the remark into the confirm dialog and confirms. */
    private static void confirm(String remark) {
        Dialog d = dialog();
        ((android.widget.EditText) d.findViewById(R.id.et_remarks)).setText(remark);
        d.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void autoRenewalIsTurnedOnForTheChosenAccount() {
        choose(R.id.ll_set_auto_renew, "8001000000000101");
        // An empty remark must be refused before any change.
        confirm("");
        expectToast("Please input remarks");
        confirm("ok");
        expectToast("Auto Renewal Enabled");
        // The first row of the back end's account table must now carry the flag as 1.
        assertEquals(1, backend.table("account").get(0).getAsJsonObject().get("autorenew_all_bouque").getAsInt());
        AutoRenewalActivity off = choose(R.id.ll_unset_auto_renew, "8001000000000101");
        // Once enabled, the card must appear in the unset list.
        waitFor(() -> shows(off, "8001000000000101"));
    }

    @Test
    public void autoRenewalIsTurnedOffForTheChosenAccount() {
        choose(R.id.ll_unset_auto_renew, "8001000000000103");
        // For disabling, "ok" is expected to be refused as a remark, though it was accepted when
        // enabling.
        confirm("ok");
        expectToast("Please input remarks");
        confirm("Customer asked");
        expectToast("Auto Renewal Disabled");
        // This reopens the set list and picks the same card there again after disabling.
        choose(R.id.ll_set_auto_renew, "8001000000000103");
    }
}
