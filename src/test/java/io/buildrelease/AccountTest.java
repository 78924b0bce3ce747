/*
 * Helpers for tests that start on one account's screen. They log in, search a customer from the
 * dashboard, open the account by its card row, and work list rows and dialogs. Each step either
 * idles the main looper or polls with waitFor, so later steps see the results of earlier clicks.
 * field reads private members by reflection so tests can wait on or inspect screen state.
 */
package io.buildrelease;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.buildrelease.Activity.CustomerDetailActivity;
import io.buildrelease.Activity.CustomerVCDetailActivity;
import io.buildrelease.Activity.LoginActivity;
import io.buildrelease.Activity.MainActivity;

import java.util.ArrayList;


/** Shared steps of the jobs that start on one account's screen. */
public abstract class AccountTest extends AppTest {

    /** Searches the customer from the dashboard and opens the account with this smart card. */
    public static CustomerVCDetailActivity account(String customerId, String vc) {
        // This uses the default seeded user.
        return account(login(), customerId, vc);
    }

    public static MainActivity login(String user, String password) {
        LoginActivity login = start();
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        clickText(login, "Login");
        return next(login, MainActivity.class);
    }

    public static CustomerVCDetailActivity account(MainActivity main, String customerId, String vc) {
        // The search waits for the dashboard spinner to hold more than one entry, that is, until
        // dashboard data has loaded.
        waitFor(() -> main.findViewById(R.id.spinner_dashboard) != null
                && ((Spinner) main.findViewById(R.id.spinner_dashboard)).getCount() > 1);
        type(main, R.id.search_et, customerId);
        click(main, R.id.search_btn);
        CustomerDetailActivity customer = next(main, CustomerDetailActivity.class);
        clickRow(customer, vc);
        CustomerVCDetailActivity account = next(customer, CustomerVCDetailActivity.class);
        // The account counts as ready only when lco code is shown and both reasonresponse and
        // actionresponse are set, so dialogs opened later have their lists.
        waitFor(() -> !text(account, R.id.tv_lco_code).isEmpty() && field(account, "reasonresponse") != null
                && field(account, "actionresponse") != null);
        return account;
    }

    /** Waits for a list row showing this text and clicks it. */
    public static void clickRow(Activity activity, String text) {
        clickRow(activity.getWindow().getDecorView(), text);
    }

    public static void clickRow(View root, String text) {
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with this id in the list row that shows rowShowing. */
    public static String rowText(Activity a, String rowShowing, int id) {
        return ((TextView) row(a.getWindow().getDecorView(), rowShowing).findViewById(id)).getText().toString();
    }

    /** Waits for the list row under root that shows this text. */
    public static View row(View root, String text) {
        // found is reused across polls. findViewsWithText adds matches to it, and the first match
        // is taken once it is non-empty.
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View v = found.get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only on the runtime class, not its superclasses. A missing
            // name surfaces as a RuntimeException.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The user comes back to this screen. */
    public static void resume(Activity activity) {
        // Only onResume is called, with no pause or stop before it, and the looper is then idled
        // so the reload it starts can run.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void dialogType(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    public static void dialogClick(int id) {
        // The looper is idled after the click so the submit handler and any toast run before the
        // caller checks.
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
