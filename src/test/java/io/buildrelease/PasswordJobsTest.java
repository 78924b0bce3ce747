/*
 * Exercises the password screen both as forgot password, from the login screen, and as change
 * password, from the dashboard. otp types the user name, asks for the code and reads it back from
 * the first row of the back-end's user table, so the message itself is never needed. setPassword
 * then enters the code and the new password twice, submits, and expects the login screen to start
 * and the form to finish. The last test submits the form repeatedly, filling one field per round,
 * to meet each field's own message in order.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;

import io.buildrelease.Activity.ForgotPassword;
import io.buildrelease.Activity.LoginActivity;
import io.buildrelease.Activity.MainActivity;

import org.junit.Test;

public class PasswordJobsTest extends AppTest {

    /** Asks for the OTP and returns the one the stand-in's SMS gateway sent. */
    private String otp(ForgotPassword screen) {
        type(screen, R.id.tv_username, USER);
        clickText(screen, "Get OTP");
        expectToast("OTP is sent ");
        // Row 0 must be USER's row, or the code read here belongs to another user.
        JsonObject user = backend.table("user").get(0).getAsJsonObject();
        return user.get("otp").getAsString();
    }

    private LoginActivity setPassword(ForgotPassword screen, String otp, String password) {
        type(screen, R.id.tv_otp, otp);
        type(screen, R.id.tv_password, password);
        type(screen, R.id.tv_confirm, password);
        clickText(screen, "Submit");
        LoginActivity login = next(screen, LoginActivity.class);
        // A successful submit closes the password screen, so back does not return to it.
        assertTrue(screen.isFinishing());
        return login;
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheOtp() {
        LoginActivity login = start();
        clickText(login, "Forgot Password?");
        ForgotPassword screen = next(login, ForgotPassword.class);
        // The new password then works for a normal login, which ends on the dashboard.
        login = setPassword(screen, otp(screen), "fresh456");
        type(login, R.id.username, USER);
        type(login, R.id.password, "fresh456");
        clickText(login, "Login");
        next(login, MainActivity.class);
    }

    @Test
    public void changePasswordFromTheDashboard() {
        MainActivity main = login();
        click(main, R.id.btn_change_password);
        ForgotPassword screen = next(main, ForgotPassword.class);
        assertEquals("Change Password", text(screen, R.id.tv_title));
        // Opened from the dashboard, the same screen shows a change-password title and hides its
        // link back to login.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tologin).getVisibility());
        setPassword(screen, otp(screen), "fresh456");
        // The value the back-end stores for the user is compared directly with the new password.
        assertEquals("fresh456", backend.table("user").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void passwordFormChecksItsFields() {
        LoginActivity login = start();
        clickText(login, "Forgot Password?");
        ForgotPassword screen = next(login, ForgotPassword.class);
        clickText(screen, "Get OTP");
        expectToast("Please enter the username");
        // Each row holds a field's id name, the value to type, and the message expected while that
        // field is still empty. The loop submits, expects the message and then fills the field, so
        // the messages arrive in field order.
        String[][] steps = {{"tv_username", USER, "Please enter username"}, {"tv_otp", "123456", "Please enter the OTP"},
                {"tv_password", "abc", "Please enter the Password"}, {"tv_confirm", "abd", "Please enter the Confirm Password"}};
        for (String[] step : steps) {
            clickText(screen, "Submit");
            expectToast(step[2]);
            // Resolves the id from its name at run time, since the steps table holds names rather
            // than R.id constants.
            type(screen, screen.getResources().getIdentifier(step[0], "id", screen.getPackageName()), step[1]);
        }
        // abc and abd differ, so with every field filled the last refusal is the mismatch and no
        // activity is started.
        clickText(screen, "Submit");
        expectToast("Password and Confirm Password dont match");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
