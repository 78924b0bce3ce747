package io.buildrelease.offlinefeature.data;

import io.buildrelease.offlinefeature.data.model.BankList;
import io.buildrelease.offlinefeature.data.model.PaymentMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed choices of the offline screens, which can't ask the server.
 */
public class LocalDataGenerator {

    /**
     * Id 0 is cash, the one mode without cheque date, number and bank; the ids are the server's.
     */
    public static List<PaymentMode> getPaymentModeList() {
        List<PaymentMode> list = new ArrayList<>();
        String[] names = {"Cash", "Cheque"};
        int[] ids = {0, 2};
        for (int i = 0; i < names.length; i++) {
            PaymentMode paymentMode = new PaymentMode();
            paymentMode.setId(ids[i]);
            paymentMode.setName(names[i]);
            list.add(paymentMode);
        }
        return list;
    }

    /**
     * The collection sends the bank's name; the id only tells the choice apart from none.
     */
    public static List<BankList> getBankList() {
        List<BankList> list = new ArrayList<>();
        String[] names = {"State Bank of India", "HDFC Bank", "ICICI Bank", "Axis Bank", "Punjab National Bank",
                "Bank of Baroda", "Canara Bank", "Union Bank of India", "Kotak Mahindra Bank", "Other"};
        for (int i = 0; i < names.length; i++) {
            BankList bankList = new BankList();
            bankList.setId(i + 1);
            bankList.setName(names[i]);
            list.add(bankList);
        }
        return list;
    }

    /**
     * Column of collection_customer_list to search, mapped to its label, in spinner order.
     */
    public static Map<String, String> getSearchKeys() {
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("customer_name", "Customer Name");
        keys.put("customer_id", "Customer ID");
        keys.put("account_id", "Account ID");
        keys.put("smartcardno", "Smart Card No");
        keys.put("stbno", "STB No");
        keys.put("mobile_no", "Mobile No");
        return keys;
    }
}
