package io.buildrelease.Utility;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import io.buildrelease.Activity.AddCollectionResultActivity;
import io.buildrelease.Activity.LoginActivity;
import io.buildrelease.MyApplication;
import io.buildrelease.db.DbHelper;
import io.buildrelease.models.CreateCustomerPaylod;
import io.buildrelease.models.LoginResponse;
import io.buildrelease.models.db_enitity.PermissionsHelper;
import io.realm.Realm;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CommonUtils {

    /**
     * type is "error", "info", "warning" or "success". A null context (a fragment's activity not
     * yet known) shows nothing.
     */
    public static void showToasty(Context context, String message, String type) {
        if (context == null) return;
        switch (type) {
            case "error":
                Toasty.error(context, message).show();
                break;
            case "info":
                Toasty.info(context, message).show();
                break;
            case "warning":
                Toasty.warning(context, message).show();
                break;
            default:
                Toasty.success(context, message).show();
        }
    }

    /**
     * False for null, blank, and the text "null" that String.valueOf gives for null.
     */
    public static boolean isNonEmpty(String s) {
        return s != null && !s.trim().isEmpty() && !s.trim().equalsIgnoreCase("null");
    }

    /**
     * Shows the server's message, or fallback when it has none.
     */
    public static void showFailureMessage(Context context, String message, String fallback) {
        showToasty(context, isNonEmpty(message) ? message : fallback, "error");
    }

    /**
     * Shows title, or the message of the server answer data when title is empty. A toast outlives
     * the activity, which callers often finish right after.
     */
    public static void showSuccessMessage(Context context, String data, String title) {
        String message = isNonEmpty(title) ? title : getResponseMessage(data);
        if (isNonEmpty(message)) showToasty(context, message, "success");
    }

    /**
     * The "message" of a server answer, "" when it has none; text that is not JSON comes back
     * as it is.
     */
    public static String getResponseMessage(String json) {
        try {
            return new JSONObject(json).optString("message", "");
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * "2020-05-20" (a time after it is ignored) becomes "20 May 2020"; null or text that is not
     * such a date gives null.
     */
    public static String dateFormat(String raw) {
        return reformat(raw, "yyyy-MM-dd", "dd MMM yyyy");
    }

    /**
     * "2020-05-20 14:05:00" becomes "20 May 2020 02:05 PM"; null or text that is not such a date
     * and time gives null.
     */
    public static String fullDateFormat(String raw) {
        return reformat(raw, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a");
    }

    private static String reformat(String raw, String from, String to) {
        if (raw == null) return null;
        try {
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(raw.trim()));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getRupeeSymbol() {
        return "\u20B9";
    }

    public static String format2decimal(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * "1234567.5" becomes "1,234,567.50"; text that is not a number comes back as it is.
     */
    public static String formatAmountComma(String amount) {
        try {
            return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(Double.parseDouble(amount));
        } catch (Exception e) {
            return amount;
        }
    }

    /**
     * Asks the next getRefresh to report true, so the screen below reloads.
     */
    public static void setRefreshToken(Context context) {
        UtilPref.setRefreshToken(context, true);
    }

    /**
     * Whether a refresh was asked for since the last call; the request is used up.
     */
    public static boolean getRefresh(Context context) {
        boolean refresh = UtilPref.getRefreshToken(context);
        if (refresh) UtilPref.setRefreshToken(context, false);
        return refresh;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Two digits: 3 gives "03".
     */
    public static String getFormatedMonth(int month) {
        return String.format(Locale.ENGLISH, "%02d", month);
    }

    public static String getFormatedDay(int day) {
        return String.format(Locale.ENGLISH, "%02d", day);
    }

    /**
     * A month name, full or short ("March", "Mar"), as two digits ("03"); "" for any other text.
     */
    public static String getMonth(String monthName) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("MMM", Locale.ENGLISH).parse(monthName));
            return getFormatedMonth(calendar.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Text colour (ARGB) of a status label: green for active or open, orange for pending, red
     * for anything else.
     */
    public static int statusColor(String status) {
        String s = status == null ? "" : status.trim().toLowerCase(Locale.ENGLISH);
        if (s.equals("active") || s.equals("open")) return 0xFF2E7D32;
        if (s.equals("pending")) return 0xFFEF6C00;
        return 0xFFD32F2F;
    }

    /**
     * Stores what the login answer and the typed credentials give: the token, the credentials
     * (also kept as the SKYNET ones for the account switch), operator id, user type, CAS list and
     * the permissions record.
     */
    public static void loginSuccess(Context context, String responseJson, String username, String password) {
        LoginResponse.Data data = new Gson().fromJson(responseJson, LoginResponse.class).getData();
        UtilPref.setAuth(context, data.getAccessToken());
        UtilPref.setOperatorID(context, data.getOperatorId());
        UtilPref.setUsertype(context, data.getUsertype());
        UtilPref.setCAS(context, String.valueOf(data.getCas()));
        UtilPref.setUserName(context, username);
        UtilPref.setPassword(context, password);
        UtilPref.setSkynetUsername(context, username);
        UtilPref.setSkynetPassword(context, password);
        PermissionsHelper permissionsHelper = new PermissionsHelper(data.getAppPermission());
        new DbHelper(Realm.getDefaultInstance()).savePermissions(permissionsHelper);
        MyApplication.setPermissionshelper(permissionsHelper);
    }

    /**
     * Forgets the session (UtilPref.logOut) and the cached permissions.
     */
    public static void clearPrefs(Context context) {
        UtilPref.logOut(context);
        MyApplication.setPermissionshelper(null);
    }

    /**
     * Forgets the session and shows the login screen alone.
     */
    public static void logout(Context context) {
        clearPrefs(context);
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean checkNetStatusResult(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Request code 117 is the one AddCollectionResultActivity handles.
     */
    public static void askWriteExternalStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 117);
    }

    public static String getStorageLocation() {
        return AddCollectionResultActivity.getStorageLocation();
    }

    /**
     * Posts a notification that opens the PDF at pdfPath, shared through the app's FileProvider
     * (authority: package name + ".provider").
     */
    public static void sendNotification(Context context, String pdfPath) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("pdf", "Receipts", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(pdfPath)), "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(context, "pdf")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle("PDF saved")
                .setContentText(new File(pdfPath).getName())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    /**
     * "---" for null, else the value's text.
     */
    public static String nullCheckerToString(Object value) {
        return value == null ? "---" : value.toString();
    }

    /** Opens the system file picker; the picked file comes back to onActivityResult under requestCode. */
    public static void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), requestCode);
    }

    /**
     * The picked file at uri as an upload_proof entry of this type: its display name and its
     * Base64 content. Null, with a message, when the file can't be read.
     */
    public static CreateCustomerPaylod.UploadProof uploadProof(Context context, Uri uri, String type) {
        CreateCustomerPaylod.UploadProof proof = new CreateCustomerPaylod.UploadProof();
        proof.setType(type);
        proof.setFileName(uri.getLastPathSegment());
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                proof.setFileName(c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            proof.setContent(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            showToasty(context, "The file can't be read", "error");
            return null;
        }
        return proof;
    }
}
