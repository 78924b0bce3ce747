/*
 * Maps a saved user type to a server root. The user type read from preferences is used as an index
 * into two parallel arrays, one of API roots and one of payment roots. When the index is out of
 * range, custom URLs from preferences are used instead.
 */
package io.buildrelease.Network;

import android.content.Context;

import io.buildrelease.Utility.UtilPref;

public class APIURL {

    public static final String AUTH_KEY="YOUR_AUTH_KEY";
    /**
     * Ten entries, indexed 0 to 9 by user type; entry i here pairs with entry i in
     * basePaymentURLS.
     */
    public static String[] baseURLs = {"https://operator-a.example/api/index.php/", "http://203.0.113.10/api/index.php/",
            "https://operator-b.example/api/index.php/", "http://203.0.113.11:82", "http://operator-c.example:82",
            "http://203.0.113.12/api/index.php/", "http://operator-d.example/api/index.php/",
            "http://203.0.113.13/api/index.php/", "http://operator-e.example:2019/api/index.php/", "http://operator-f.example/api/index.php/"};
    private static String[] basePaymentURLS = {"https://operator-a.example", "http://203.0.113.10",
            "https://operator-b.example", "http://203.0.113.11", "http://operator-c.example",
            "http://203.0.113.12", "http://operator-d.example",
            "http://203.0.113.13", "http://operator-e.example:2019", "http://operator-f.example"};


    public static String getBaseURL(Context context) {
        // Example: user type 2 returns the third entry. 10 or -1 falls back to the stored custom
        // URL, or to the fixed default when none is stored.
        if (UtilPref.getUsertype(context) < baseURLs.length && UtilPref.getUsertype(context)>=0){
            return baseURLs[UtilPref.getUsertype(context)];
        }else{
            String customurl=UtilPref.getCustombaseurl(context);
            if (customurl!=null){
                return customurl;
            }else {
                return  "http://primary.example/api/index.php/";
            }
        }
    }

    public static String getBasePaymentURL(Context context) {
        if (UtilPref.getUsertype(context) < basePaymentURLS.length && UtilPref.getUsertype(context)>=0){
            return basePaymentURLS[UtilPref.getUsertype(context)];
        }else{
            // Unlike getBaseURL, there is no fixed default here; the stored custom payment URL is
            // returned as is.
            return UtilPref.getCustompaymenturl(context);
        }
    }
}
