/*
 * Walks the create-subscriber form. Each selection button starts a picker activity for a result,
 * and choose plays that picker and delivers its result back to the form, since Robolectric does
 * not launch started activities by itself. The first test fills the whole form, saves, and finds
 * the new account through the dashboard search. The second grows the operator and pack tables to
 * see the pickers load a second page on a drag. The third saves repeatedly to meet each
 * required-field message in the order the form checks them.
 */
package io.buildrelease;

import static io.buildrelease.BulkJobsTest.clickRow;
import static io.buildrelease.BulkJobsTest.pick;
import static io.buildrelease.BulkJobsTest.row;
import static io.buildrelease.BulkJobsTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.buildrelease.Activity.AddBaseActivity;
import io.buildrelease.Activity.AddRechargPeriodActivity;
import io.buildrelease.Activity.AddSTBActivity;
import io.buildrelease.Activity.AddSchemeActivity;
import io.buildrelease.Activity.CreateSubscriberActivity;
import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.OperatorFilterList;
import io.buildrelease.Activity.SublocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SubscriberCreationJobsTest extends AppTest {

    /** Opens the picker a button starts, lets it choose (clicks the row showing this text) and hands its result back. */
    private static void choose(CreateSubscriberActivity form, int button, Class<? extends Activity> picker, String text) {
        click(form, button);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // store the intent it finds.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so the entry is kept on
        // the first poll that is not null.
        waitFor(() -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null);
        // The picker is built with the form's intent, so it receives the extras the form sent.
        Activity p = Robolectric.buildActivity(picker, started[0].intent).setup().get();
        // The pack picker allows several picks: a row is ticked by its check box and confirmed
        // with the add button, while the other pickers return on a row click.
        if (picker == AddBaseActivity.class) {
            BulkJobsTest.row(p, text).findViewById(R.id.chkbox).performClick();
            click(p, R.id.btn_addPack);
        } else {
            clickRow(p, text);
        }
        // The picker's result code and intent are delivered to the form as if the picker had
        // finished, which runs the form's result handling.
        shadowOf(form).receiveResult(started[0].intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static void fill(CreateSubscriberActivity form) {
        type(form, R.id.et_safno, "SAF2001");
        type(form, R.id.et_first_name, "Ravi");
        type(form, R.id.et_last_name, "Shenoy");
        pick(form, R.id.sp_gender, "Male");
        pick(form, R.id.sp_sub_type, "Residential");
        type(form, R.id.et_mobile, "9900000199");
        type(form, R.id.et_installation_address, "3 Eshwar Nagar, Manipal");
        type(form, R.id.et_billing_address, "3 Eshwar Nagar, Manipal");
        type(form, R.id.et_pincode, "576104");
    }

    /**
     * open sets this field, so a test can use the dashboard after the form saves.
     */
    private MainActivity main;

    private CreateSubscriberActivity open() {
        main = login();
        click(main, R.id.ll_create_subscriber);
        return next(main, CreateSubscriberActivity.class);
    }

    /** Clicks the button and expects the toast that names what is missing. */
    private static void expect(CreateSubscriberActivity form, int button, String toast) {
        click(form, button);
        expectToast(toast);
    }

    @Test
    public void aNewSubscriberAndAccountCanBeFoundFromTheDashboardSearch() {
        CreateSubscriberActivity form = open();
        // The scheme button needs an STB and the recharge period button needs packs, as the last
        // test shows, so the pickers run in this order.
        choose(form, R.id.btn_operator, OperatorFilterList.class, "LCO001");
        choose(form, R.id.btn_sublocation, SublocationActivity.class, "Eshwar Nagar");
        fill(form);
        choose(form, R.id.btn_stb, AddSTBActivity.class, "GSP10000201");
        choose(form, R.id.btn_scheme, AddSchemeActivity.class, "Standard SD Install");
        choose(form, R.id.btn_packs, AddBaseActivity.class, "Basic Bouquet (Base)");
        choose(form, R.id.btn_recharge_period, AddRechargPeriodActivity.class, "1 Month");
        click(form, R.id.btn_save);
        expectToast("Subscriber created");

        // The new account is found by its smart card number through the dashboard search, which
        // opens its detail screen.
        pick(main, R.id.spinner_dashboard, "Smart Card No");
        type(main, R.id.search_et, "8001000000000201");
        click(main, R.id.search_btn);
        CustomerDetailActivity found = next(main, CustomerDetailActivity.class);
        waitFor(() -> shows(found, "Ravi Shenoy"));
    }

    /** With more than fifty operators and packs, a drag at the end of each picker loads the rest once. */
    @Test
    public void pickersLoadTheRestOfALongListOnDrag() {
        // Adds 55 copies of the operator row at index 3 and of pack row 0, with ids 100 to 154,
        // before login, so both pickers have more than one page.
        JsonArray operators = backend.table("operator"), packs = backend.table("bouque");
        for (int i = 0; i < 55; i++) {
            JsonObject operator = operators.get(3).getAsJsonObject().deepCopy(), pack = packs.get(0).getAsJsonObject().deepCopy();
            operator.addProperty("id", 100 + i);
            pack.addProperty("id", 100 + i);
            operators.add(operator);
            packs.add(pack);
        }
        login();
        // The pack picker takes operator and brand extras, here operator 3 and brand 1.
        Intent packPicker = new Intent().putExtra("operatorId", "3").putExtra("brandId", "1");
        for (Activity picker : new Activity[]{Robolectric.buildActivity(OperatorFilterList.class).setup().get(),
                Robolectric.buildActivity(AddBaseActivity.class, packPicker).setup().get()}) {
            // The first page holds 50 rows. After the drag the test expects 61 operators and 63
            // packs, that is the 55 added plus 6 and 8 rows already present.
            RecyclerView rows = DashboardJobsTest.list(picker, R.id.recyclerView, 50);
            SubscriberListJobsTest.dragAtEnd(rows);
            DashboardJobsTest.list(picker, R.id.recyclerView, picker instanceof OperatorFilterList ? 61 : 63);
        }
    }

    @Test
    public void theFormAsksForEachRequiredField() {
        CreateSubscriberActivity form = open();
        expect(form, R.id.btn_save, "Please select Sub-location");
        choose(form, R.id.btn_sublocation, SublocationActivity.class, "Eshwar Nagar");
        int[] fields = {R.id.et_safno, R.id.et_first_name, R.id.et_last_name, R.id.et_mobile,
                R.id.et_installation_address, R.id.et_billing_address, R.id.et_pincode};
        String[] asks = {"Please enter Form/SAF number", "Please enter First Name", "Please enter Last Name",
                "Please enter Mobile Number", "Please enter Installation Address", "Please enter Billing Address", "Please enter Pincode"};
        for (int i = 0; i < fields.length; i++) {
            // Gender and customer type are checked after the last name and before the mobile
            // number, so at i == 3 both are asked for and set before the mobile message.
            if (i == 3) {
                expect(form, R.id.btn_save, "Please Select Gender");
                pick(form, R.id.sp_gender, "Female");
                expect(form, R.id.btn_save, "Please select Customer Type");
                pick(form, R.id.sp_sub_type, "Commercial");
            }
            expect(form, R.id.btn_save, asks[i]);
            type(form, fields[i], "1");
        }
        // With all text fields set, the STB is asked for next; the scheme button refuses until an
        // STB is chosen, so the operator and STB are picked here.
        expect(form, R.id.btn_save, "Please select STB");
        expect(form, R.id.btn_scheme, "Please select STB first");
        choose(form, R.id.btn_operator, OperatorFilterList.class, "LCO001");
        choose(form, R.id.btn_stb, AddSTBActivity.class, "GSP10000202");
        expect(form, R.id.btn_save, "Please select Scheme");
        choose(form, R.id.btn_scheme, AddSchemeActivity.class, "HD Premium Install");
        expect(form, R.id.btn_save, "Please select Packs");
        // The recharge period button refuses until packs are chosen.
        expect(form, R.id.btn_recharge_period, "Please select Packs first");
        choose(form, R.id.btn_packs, AddBaseActivity.class, "Family HD Base (Base)");
        expect(form, R.id.btn_save, "Please select Recharge Period");
    }
}
