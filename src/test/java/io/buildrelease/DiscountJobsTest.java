/*
 * Checks the discount and extra NCF forms, which are reached from a dashboard tile and a chosen
 * account: a discount raises the account balance, an extra charge lowers it, and an empty label,
 * amount or remark is refused with a toast. The balance is read through the back end API before
 * and after each submission.
 */
package io.buildrelease;

import static io.buildrelease.BulkJobsTest.api;
import static io.buildrelease.BulkJobsTest.checkRow;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import io.buildrelease.Activity.DiscountNCFListActivity;
import io.buildrelease.Activity.MainActivity;

import org.junit.Test;

public class DiscountJobsTest extends AppTest {

    /** Opens the tile's account list, picks the account with this smart card and opens the form. */
    private DiscountNCFListActivity form(int tile, String smartcard) {
        MainActivity main = login();
        click(main, tile);
        DiscountNCFListActivity screen = next(main, DiscountNCFListActivity.class);
        checkRow(screen, smartcard);
        click(screen, R.id.btn_suspend);
        return screen;
    }

    private static void submit(String label, String amount, String remark) {
        Dialog d = dialog();
        type(d, R.id.tv_discount_label, label);
        type(d, R.id.tv_discount_amount, amount);
        type(d, R.id.edt_comment, remark);
        d.findViewById(R.id.buttonSubmit).performClick();
    }

    private static void type(Dialog d, int id, String text) {
        ((android.widget.EditText) d.findViewById(id)).setText(text);
    }

    private static double balance(DiscountNCFListActivity a) throws Exception {
        // Reads the balance of account 1 from the API, so the smart card the tests pick must
        // belong to that account.
        return api(a, "account/1").getAsJsonObject("data").get("balance_lbl").getAsDouble();
    }

    @Test
    public void aDiscountIsGivenToTheChosenAccount() throws Exception {
        DiscountNCFListActivity screen = form(R.id.ll_discount, "8001000000000101");
        double before = balance(screen);
        submit("Loyalty", "50", "Long-time customer");
        expectToast("Discount added");
        // The discount of 50 raises the balance; the tolerance of 0.001 absorbs floating-point
        // error in the double.
        assertEquals(before + 50, balance(screen), 0.001);
    }

    @Test
    public void anExtraNcfChargeIsAddedToTheChosenAccount() throws Exception {
        DiscountNCFListActivity screen = form(R.id.ll_extra_ncf, "8001000000000101");
        double before = balance(screen);
        submit("Second TV", "25", "Extra connection");
        expectToast("Extra NCF added");
        // An extra NCF of 25 is a charge, so the balance drops by that amount.
        assertEquals(before - 25, balance(screen), 0.001);
    }

    @Test
    public void theFormAsksForLabelAmountAndRemark() {
        form(R.id.ll_discount, "8001000000000101");
        // Each submission leaves exactly one field empty, in the order label, amount, remark, and
        // expects the toast for that field.
        submit("", "50", "r");
        expectToast("Please Enter the Label");
        submit("Loyalty", "", "r");
        expectToast("Please Enter the Amount");
        submit("Loyalty", "50", "");
        expectToast("Please Enter the Remark");
    }
}
