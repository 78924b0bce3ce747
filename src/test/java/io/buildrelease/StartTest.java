/*
 * Checks start-up and login. The splash sends a user with no stored login to the login screen and
 * a logged-in user to the dashboard. Login fills the dashboard and stores the user name and
 * permissions, and the login form rejects empty and wrong credentials. Logout returns to login and
 * clears what login stored. login, start, next and the other helpers come from AppTest.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.buildrelease.Activity.LoginActivity;
import io.buildrelease.Activity.MainActivity;
import io.buildrelease.Activity.SplashActivity;
import io.buildrelease.Utility.UtilPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

public class StartTest extends AppTest {

    @Test
    public void splashRoutesByStoredLogin() {
        LoginActivity login = start();
        // With nothing stored, the login screen stays open.
        assertFalse(login.isFinishing());
        login();
        // A fresh splash built after login reads the stored login and goes straight to the
        // dashboard.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, MainActivity.class);
    }

    @Test
    public void loginOpensTheDashboardFilledFromTheServer() {
        MainActivity main = login();
        // The profile name and the active count load after the dashboard opens, so each one is
        // waited for.
        waitFor(() -> text(main, R.id.name_tv).equals("Arun Kumar"));
        assertEquals("admin@skyline.example", text(main, R.id.email_tv));
        waitFor(() -> text(main, R.id.tv_active_count).equals("4"));
        assertEquals("admin", UtilPref.getUserName(main));
        // The permissions fetched at login are kept in the application's permissions helper.
        assertTrue(MyApplication.getPermissionshelper().isDashboard_payonline());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersMessage() {
        LoginActivity login = start();
        type(login, R.id.username, USER);
        type(login, R.id.password, "");
        clickText(login, "Login");
        expectToast("All fields are compulsory");

        type(login, R.id.password, "wrong");
        clickText(login, "Login");
        // The toast shows the message the server returned, and the login screen starts nothing.
        expectToast("Incorrect username or password.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutReturnsToLoginAndForgetsTheLogin() {
        MainActivity main = login();
        RoboMenu menu = new RoboMenu(main);
        // The options menu is built and prepared on a RoboMenu, so the logout item's visibility
        // can be checked before it is clicked.
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.logout).isVisible());
        shadowOf(main).clickMenuItem(R.id.logout);
        next(main, LoginActivity.class);
        // Logout removes the stored password and resets the permissions kept in the default Realm,
        // so payonline reads false.
        assertNull(UtilPref.getPassword(main));
        assertFalse(new io.buildrelease.db.DbHelper(io.realm.Realm.getDefaultInstance()).getPermissions().isDashboard_payonline());
    }
}
