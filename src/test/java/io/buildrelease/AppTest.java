package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.buildrelease.Activity.LoginActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user does, against the back-end stand-in: the JVM proxy setting sends the
 * app's own http://primary.example/... requests to it on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    public static final String USER = "admin";
    public static final String PASSWORD = "admin123";

    protected BackendServer backend;

    /** The app keeps its database and permissions in statics, which outlive one test's files. */
    public static void resetStatics() throws Exception {
        for (String[] field : new String[][]{{"io.buildrelease.offlinefeature.data.AdminLocal", "INSTANCE"},
                {"io.buildrelease.MyApplication", "repository"}, {"io.buildrelease.MyApplication", "permissionshelper"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void startBackend() throws Exception {
        resetStatics();
        backend = BackendServer.start(0, null);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The newest dialog on screen, leaving out the progress dialog that requests show. */
    public static android.app.Dialog dialog() {
        android.app.Dialog[] found = new android.app.Dialog[1];
        waitFor(() -> {
            java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && !(shown.get(i) instanceof android.app.ProgressDialog)) found[0] = shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets answers arrive for a while, running the main looper. */
    public static void pause(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity that from starts, checks its class and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this text (buttons wired by android:onClick carry no id). */
    public static void clickText(Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the toast with this text. */
    public static void expectToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the program from its launcher and ends on the login screen. */
    public static LoginActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, LoginActivity.class);
    }

    /** Starts the program and logs in with the seeded user; ends on the main screen. */
    public static MainActivity login() {
        LoginActivity login = start();
        type(login, R.id.username, USER);
        type(login, R.id.password, PASSWORD);
        clickText(login, "Login");
        return next(login, MainActivity.class);
    }

    /** A fresh read from the back end as the logged-in user, e.g. "subscriber-transaction?filter[account_id]=3". */
    public static com.google.gson.JsonObject apiGet(String path) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://primary.example/api/index.php/v1/" + path).openConnection();
        c.setRequestProperty("Authorization", io.buildrelease.Utility.UtilPref.getAuth(org.robolectric.RuntimeEnvironment.getApplication()));
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Grants storage and camera, as receipts are printed to PDF only then. Robolectric keeps the public directories
     * apart from external storage, which the FileProvider's paths name, and FileProvider keeps its roots in a static.
     */
    public static void grantStorage() throws ReflectiveOperationException {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory("").toPath());
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Picks a spinner's entry as Android does, in the next layout, so listeners get the entry's view. */
    public static void select(Activity activity, int id, int position) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((android.widget.Spinner) activity.findViewById(id)).setSelection(position);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The view of a list's row, laying the list out first. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
