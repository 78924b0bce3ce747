/*
 * Checks the date, amount and month helpers in CommonUtils on good and bad input, and checks that
 * ErrorService turns an error body into the text the app shows. The 401 case also checks that the
 * token stored through UtilPref is emptied.
 */
package io.buildrelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import io.buildrelease.Network.ErrorService;
import io.buildrelease.Utility.CommonUtils;
import io.buildrelease.Utility.UtilPref;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: the formats and the server's error message. */
@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {
    /**
     * Robolectric's application supplies the Context that UtilPref and ErrorService need.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void formatsTakeGoodInputAndRefuseBad() {
        assertEquals("20 May 2020", CommonUtils.dateFormat("2020-05-20"));
        // Input that is not in yyyy-MM-dd form, and null input, both give null instead of
        // throwing.
        assertNull(CommonUtils.dateFormat("20/05/2020"));
        assertNull(CommonUtils.dateFormat(null));
        // The 14:05:00 time comes out on a 12-hour clock as 02:05 PM; a date with no time part
        // gives null.
        assertEquals("20 May 2020 02:05 PM", CommonUtils.fullDateFormat("2020-05-20 14:05:00"));
        assertNull(CommonUtils.fullDateFormat("2020-05-20"));
        // The amount is grouped and given two decimals, so 1234567.5 becomes 1,234,567.50; text
        // that is not a number comes back unchanged.
        assertEquals("1,234,567.50", CommonUtils.formatAmountComma("1234567.5"));
        assertEquals("n/a", CommonUtils.formatAmountComma("n/a"));
        assertEquals("12.50", CommonUtils.format2decimal(12.5));
        assertEquals("03", CommonUtils.getMonth("March"));
        assertEquals("", CommonUtils.getMonth("Smarch"));
        // String.valueOf of a null Object is the text "null", which isNonEmpty counts as empty,
        // just like blank text.
        assertFalse(CommonUtils.isNonEmpty(String.valueOf((Object) null)));
        assertFalse(CommonUtils.isNonEmpty("  "));
    }

    @Test
    public void serverErrorMessageIsReadFromTheErrorBody() throws Exception {
        assertEquals("Incorrect username or password.",
                new ErrorService(new JSONObject("{\"success\":false,\"status\":422,\"message\":\"Incorrect username or password.\"}"), app).checkError());
        UtilPref.setAuth(app, "tok-1");
        // A 401 body gives an empty message, not its "Unauthorized" text, and it clears the token
        // stored on the line above.
        assertEquals("", new ErrorService(new JSONObject("{\"status\":401,\"message\":\"Unauthorized\"}"), app).checkError());
        assertEquals("", UtilPref.getAuth(app));
    }
}
