/*
 * Keeps the app's login, account and settings values as single entries in one private
 * SharedPreferences file. Every accessor reopens that file from the Context it is given, so the
 * file is the only state these methods share. Setters write one key and return at once through
 * apply. Getters fall back to a per-key default, which is null, an empty string, -1, false or true
 * depending on the key. logOut and clearOtherPref first empty the default Realm database through
 * DbHelper and then wipe either the whole file or a fixed subset of keys.
 */
package io.buildrelease.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import io.buildrelease.db.DbHelper;
import io.realm.Realm;

public class UtilPref {
    /**
     * Name of the preference file; changing it leaves every value saved under the old name
     * unreadable, because no method here migrates entries.
     */
    static final String SHARED_PREF_KEY = "PREF";
    /**
     * The string values, not the constant names, are the keys stored on disk, so editing one
     * orphans the saved entry; BAL, for example, is stored under "BALANCE". These constants are
     * package-private, so code outside this package that calls removeKey has to pass the same
     * literal strings.
     */
    static final String USERNAME = "USERNAME";
    static final String EMAIL = "EMAIL";
    static final String PASSWORD = "PASSWORD";
    static final String USERTYPE = "USERTYPE";
    static final String AUTH = "AUTH";
    static final String TRIMMED_AUTH = "TRIMMED_AUTH";
    static final String SUB_ID = "SUB_ID";
    static final String OP_ID = "OP_ID";
    static final String NAME = "NAME";
    static final String GLOBAL_VC = "GLOBAL_VC";
    static final String ACCOUNT_ID = "ACCOUNT_ID";
    static final String BAL = "BALANCE";
    static final String CAS = "CAS";
    static final String CUSTOMBASEURL = "CUSTOMBASEURL";
    static final String CUSTOMPAYMENTURL = "CUSTOMPAYMENTURL";
    static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    static final String SKYNET_DEFAULT_LOGIN = "SKYNET_DEFAULT_LOGIN";
    static final String LOCAL_COLLECTION = "LOCAL_COLLECTION";
    static final String SKYNET_USERNAME = "SKYNET_USERNAME";
    static final String SKYNET_PASSWORD = "SKYNET_PASSWORD";

    /**
     * MODE_PRIVATE keeps the file readable by this app only. Within one process Android returns
     * the same cached SharedPreferences object for the same name, so a value written with apply is
     * visible to the next getter at once.
     */
    private static SharedPreferences getSharedPref(final Context contex){
        return contex.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    public static void setCustompaymenturl(Context context, String url){
        // apply updates memory immediately and writes to disk in the background, so callers never
        // block on I/O.
        getSharedPref(context).edit().putString(CUSTOMPAYMENTURL, url).apply();
    }

    public static String getCustompaymenturl(Context context){
        // Returns null until a URL has been saved, so callers can tell a custom URL from an unset
        // one.
        return getSharedPref(context).getString(CUSTOMPAYMENTURL, null);
    }

    public static void setCustombaseurl(Context context, String url){
        getSharedPref(context).edit().putString(CUSTOMBASEURL, url).apply();
    }

    public static String getCustombaseurl(Context context){
        return getSharedPref(context).getString(CUSTOMBASEURL, null);
    }

    public static void setUsertype(Context contex, int usertype){
        getSharedPref(contex).edit().putInt(USERTYPE, usertype).apply();
    }

    public static int getUsertype(Context contex){
        // -1 marks a user type that was never saved; any other int passed to setUsertype,
        // including 0, counts as set.
        return getSharedPref(contex).getInt(USERTYPE, -1);
    }

    public static void setEmail(Context context, String email){
        getSharedPref(context).edit().putString(EMAIL, email).apply();
    }

    public static String getEmail(Context context){
        return getSharedPref(context).getString(EMAIL, null);
    }

    public static void setPassword(Context context, String password){
        getSharedPref(context).edit().putString(PASSWORD, password).apply();
    }

    public static String getPassword(Context context){
        return getSharedPref(context).getString(PASSWORD, null);
    }

    public static void setAuth(Context context, String auth){
        getSharedPref(context).edit().putString(AUTH, auth).apply();
    }

    public static String getAuth(Context context){
        // Unlike getEmail, a missing value comes back as "" rather than null, so a null check
        // alone will not detect it; the trimmed auth, sub ID, operator ID, name and username
        // getters behave the same way.
        return getSharedPref(context).getString(AUTH, "");
    }

    public static void setTrimmedAuth(Context context, String auth){
        getSharedPref(context).edit().putString(TRIMMED_AUTH, auth).apply();
    }

    public static String getTrimmedAuth(Context context){
        return getSharedPref(context).getString(TRIMMED_AUTH, "");
    }

    public static void setSubID(Context context, String subID){
        getSharedPref(context).edit().putString(SUB_ID, subID).apply();
    }

    public static String getSubId(Context context){
        return getSharedPref(context).getString(SUB_ID, "");
    }

    public static void setOperatorID(Context context, String subID){
        getSharedPref(context).edit().putString(OP_ID, subID).apply();
    }

    public static String getOperatorID(Context context){
        return getSharedPref(context).getString(OP_ID, "");
    }

    public static void setName(Context context, String fullName){
        getSharedPref(context).edit().putString(NAME, fullName).apply();
    }

    public static String getName(Context context){
        return getSharedPref(context).getString(NAME, "");
    }

    public static void setUserName(Context context, String userName){
        getSharedPref(context).edit().putString(USERNAME, userName).apply();
    }

    public static String getUserName(Context context){
        return getSharedPref(context).getString(USERNAME, "");
    }

    public static void setVC(Context context, String vc){
        getSharedPref(context).edit().putString(GLOBAL_VC, vc).apply();
    }

    public static String getVC(Context context){
        return getSharedPref(context).getString(GLOBAL_VC, null);
    }

    public static void setACCID(Context context, String userName){
        getSharedPref(context).edit().putString(ACCOUNT_ID, userName).apply();
    }

    public static String getACCID(Context context){
        return getSharedPref(context).getString(ACCOUNT_ID, null);
    }

    public static void setBalance(Context context, float balance){
        getSharedPref(context).edit().putFloat(BAL, balance).apply();
    }

    /**
     * The contains check separates an unset balance from a stored zero: a balance never saved
     * yields null, setBalance(0f) yields "0.0", and setBalance(12.5f) yields "12.5".
     */
    public static String getBalance(Context context){
        // The balance is stored as a float, so it is read back as one
        SharedPreferences pref = getSharedPref(context);
        return pref.contains(BAL) ? String.valueOf(pref.getFloat(BAL, 0f)) : null;
    }

    public static void setCAS(Context context, String cas){
        getSharedPref(context).edit().putString(CAS, cas).apply();
    }

    public static String getCAS(Context context){
        return getSharedPref(context).getString(CAS, null);
    }

    /**
     * Despite the key name, this is stored as a boolean flag, not a token string, and it reads
     * false until set.
     */
    public static void setRefreshToken(Context context, boolean pt){
        getSharedPref(context).edit().putBoolean(REFRESH_TOKEN, pt).apply();
    }

    public static boolean getRefreshToken(Context context){
        return getSharedPref(context).getBoolean(REFRESH_TOKEN, false);
    }

    /**
     * Wipes the Realm data and then every key in the preference file, including saved credentials,
     * both custom URLs and the Skynet settings.
     */
    public static void logOut(Context context){
        DbHelper dbHelper = new DbHelper(Realm.getDefaultInstance());
        dbHelper.clearDB();
        // commit writes synchronously, so by the time logOut returns, the cleared file is on disk
        // and every getter afterwards returns its default.
        context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Clears the Realm data but removes only the eight account-specific keys below. Username,
     * password, user type, trimmed auth, CAS, both custom URLs, the refresh flag, the local
     * collection and the three Skynet keys all survive.
     */
    public static void clearOtherPref(Context context){
        DbHelper dbHelper = new DbHelper(Realm.getDefaultInstance());
        dbHelper.clearDB();
        // The chained removals are applied to memory together in a single apply, so a reader never
        // sees some of these keys gone while others remain.
        getSharedPref(context).edit().remove(EMAIL).remove(NAME).remove(BAL)
                              .remove(ACCOUNT_ID).remove(GLOBAL_VC).remove(OP_ID).remove(SUB_ID).remove(AUTH).apply();
    }

    /**
     * Any string is accepted and removing an absent key does nothing, so a misspelt key fails
     * silently.
     */
    public static void removeKey(Context context, String key){
        SharedPreferences.Editor editor = getSharedPref(context).edit();
        editor.remove(key);
        editor.apply();
    }

    public static Boolean getSkynetDefaultLogin(Context context){
        // Defaults to true, so a fresh install reads as default login enabled until false is
        // saved.
        return getSharedPref(context).getBoolean(SKYNET_DEFAULT_LOGIN, true);
    }

    /**
     * putBoolean takes a primitive, so the Boolean is unboxed and passing null throws a
     * NullPointerException.
     */
    public static void setSkynetDefaultLogin(Context context, Boolean skynetDefaultLogin){
        getSharedPref(context).edit().putBoolean(SKYNET_DEFAULT_LOGIN, skynetDefaultLogin).apply();
    }

    public static String getSkynetUsername(Context context){
        // Returns null until a username is saved, like the Skynet password getter below.
        return getSharedPref(context).getString(SKYNET_USERNAME, null);
    }

    public static void setSkynetUsername(Context context, String skynetUsername){
        getSharedPref(context).edit().putString(SKYNET_USERNAME, skynetUsername).apply();
    }

    public static String getLocalCollection(Context context){
        return getSharedPref(context).getString(LOCAL_COLLECTION, null);
    }

    public static void setLocalCollection(Context context, String localCollection){
        getSharedPref(context).edit().putString(LOCAL_COLLECTION, localCollection).apply();
    }

    public static String getSkynetPassword(Context context){
        return getSharedPref(context).getString(SKYNET_PASSWORD, null);
    }

    public static void setSkynetPassword(Context context, String skynetPassword){
        getSharedPref(context).edit().putString(SKYNET_PASSWORD, skynetPassword).apply();
    }
}
