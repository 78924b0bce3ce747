/*
 * Models the JSON reply of a recharge call so Gson can map it onto Java objects. The top level
 * carries a success flag, a numeric status and one Data object. Data groups several lists, and
 * three of them hold Rp0, Rp2Bean or Rp3Bean entries that share the same pricing, period, expiry
 * and channel-count keys. Rp0 adds NCF price and tax fields and a nullable mrpAmount. Gson writes
 * the annotated fields directly by reflection, so the @SerializedName keys, not the accessor
 * names, decide what gets filled. No field is checked against or derived from another, and apart
 * from Rp0.setId, which rounds, the accessors only read or store a value.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds recharge api response
 */
public class RechargeResponse {

    /**
     * Gson sets this from the JSON success key. A missing key or a JSON null leaves the primitive
     * at false, so false alone does not separate an explicit failure from an absent flag.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * Kept apart from success, and nothing here checks that the two agree. A missing key leaves 0.
     */
    @SerializedName("status")
    private int status;

    /**
     * Stays null when the reply has no data key or sends null for it, so callers must check it
     * before reading any of its lists.
     */
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same Data instance Gson built, not a copy, so changes made through it are
     * visible to every holder of this response.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing RechargeResponse. Data and its nested
     * beans implement Serializable, but the outer class does not. Each list stays null when its
     * key is absent and is empty when the JSON array is empty.
     */
    public static class Data implements Serializable {

        /**
         * Holds Rp0 entries, the only bean here with the Ncf price and tax fields and mrpAmount.
         */
        @SerializedName("rp0")
        private List<Rp0> rp0;
        /**
         * Rp2Bean uses the same keys as Rp3Bean, but its rental field is an int instead of a
         * double.
         */
        @SerializedName("rp2")
        private List<Rp2Bean> rp2;
        /**
         * Read as strings. Gson's String adapter also accepts JSON numbers here and keeps their
         * text, so 105 arrives as "105".
         */
        @SerializedName("rpall_bouque_id")
        private List<String> rpallBouqueId;
        /**
         * Each element is a boxed Double, so a JSON null inside the array becomes a null entry,
         * and unboxing that entry into a double throws.
         */
        @SerializedName("rprefund_ncf")
        private List<Double> rprefundNcf;
        @SerializedName("rp3")
        private List<Rp3Bean> rp3;
        /**
         * Declared with a wildcard, so under Gson's default settings the elements come back as
         * generic objects: numbers as Double and JSON objects as maps. Callers must cast them.
         */
        @SerializedName("rpsimilarity")
        private List<?> rpsimilarity;

        public List<Rp2Bean> getRp2() {
            return rp2;
        }

        /**
         * Stores the caller's reference without copying it, so later changes to that list show
         * through getRp2. The other list setters here behave the same way.
         */
        public void setRp2(List<Rp2Bean> rp2) {
            this.rp2 = rp2;
        }

        public List<Rp3Bean> getRp3() {
            return rp3;
        }

        public void setRp3(List<Rp3Bean> rp3) {
            this.rp3 = rp3;
        }

        public List<Rp0> getRp0() {
            return rp0;
        }

        public void setRp0(List<Rp0> rp0) {
            this.rp0 = rp0;
        }

        public List<String> getRpallBouqueId() {
            return rpallBouqueId;
        }

        public void setRpallBouqueId(List<String> rpallBouqueId) {
            this.rpallBouqueId = rpallBouqueId;
        }

        public List<Double> getRprefundNcf() {
            return rprefundNcf;
        }

        public void setRprefundNcf(List<Double> rprefundNcf) {
            this.rprefundNcf = rprefundNcf;
        }

        /**
         * Callers get a wildcard list back and must inspect each element's runtime type before
         * using it.
         */
        public List<?> getRpsimilarity() {
            return rpsimilarity;
        }

        public void setRpsimilarity(List<?> rpsimilarity) {
            this.rpsimilarity = rpsimilarity;
        }


        /**
         * One entry of the rp3 list. Its keys match Rp2Bean, but rental is a double here, so a
         * fractional rental such as 99.5 deserializes without error.
         */
        public static class Rp3Bean implements Serializable {

            @SerializedName("name")
            private String name;
            /**
             * Kept as raw text alongside expiry. Nothing in this class parses or compares the two
             * values.
             */
            @SerializedName("expiry_disp")
            private String expiryDisp;
            @SerializedName("expiry")
            private String expiry;
            /**
             * Primitive int: Gson accepts a JSON id of 12 or 12.0 but rejects 12.5 with a parse
             * error, and that error fails the whole response.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("price")
            private double price;
            @SerializedName("factor")
            private double factor;
            @SerializedName("activation_date")
            private String activationDate;
            @SerializedName("tax")
            private double tax;
            @SerializedName("mrpTax")
            private double mrpTax;
            @SerializedName("mrpPrice")
            private double mrpPrice;
            @SerializedName("rate_code")
            private String rateCode;
            @SerializedName("months")
            private int months;
            @SerializedName("mrp")
            private double mrp;
            @SerializedName("days")
            private int days;
            @SerializedName("rental")
            private double rental;
            /**
             * A string rather than a boolean, so callers compare its text instead of testing a
             * flag.
             */
            @SerializedName("is_refundable")
            private String isRefundable;
            /**
             * Each count is its own key, and nothing ties these counts to the sizes of the
             * matching channel lists further down.
             */
            @SerializedName("nonncf_channel_count")
            private int nonncfChannelCount;
            @SerializedName("ncf_sd_channel_count")
            private int ncfSdChannelCount;
            @SerializedName("ncf_hd_channels_count")
            private int ncfHdChannelsCount;
            @SerializedName("amount")
            private double amount;
            /**
             * A wildcard list whose elements come back as generic objects, unlike ncf_sd_channels
             * below, which is typed Integer.
             */
            @SerializedName("ncf_hd_channels")
            private List<?> ncfHdChannels;
            /**
             * Every element must parse as an integer. A fractional value such as 3.5 fails, and so
             * does the whole parse.
             */
            @SerializedName("ncf_sd_channels")
            private List<Integer> ncfSdChannels;
            @SerializedName("nonncf_channels")
            private List<?> nonncfChannels;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMonths() {
                return months;
            }

            public void setMonths(int months) {
                this.months = months;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public double getFactor() {
                return factor;
            }

            public void setFactor(double factor) {
                this.factor = factor;
            }

            public double getRental() {
                return rental;
            }

            /**
             * Takes an int that Java widens into the double field, so 99 is stored as 99.0. A
             * fractional rental can only come in through deserialization.
             */
            public void setRental(int rental) {
                this.rental = rental;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getRateCode() {
                return rateCode;
            }

            public void setRateCode(String rateCode) {
                this.rateCode = rateCode;
            }

            /**
             * Returns whatever text the reply held, or null when the key was absent.
             */
            public String getIsRefundable() {
                return isRefundable;
            }

            public void setIsRefundable(String isRefundable) {
                this.isRefundable = isRefundable;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public int getNcfSdChannelCount() {
                return ncfSdChannelCount;
            }

            public void setNcfSdChannelCount(int ncfSdChannelCount) {
                this.ncfSdChannelCount = ncfSdChannelCount;
            }

            public int getNcfHdChannelsCount() {
                return ncfHdChannelsCount;
            }

            public void setNcfHdChannelsCount(int ncfHdChannelsCount) {
                this.ncfHdChannelsCount = ncfHdChannelsCount;
            }

            public int getNonncfChannelCount() {
                return nonncfChannelCount;
            }

            public void setNonncfChannelCount(int nonncfChannelCount) {
                this.nonncfChannelCount = nonncfChannelCount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getMrp() {
                return mrp;
            }

            public void setMrp(double mrp) {
                this.mrp = mrp;
            }

            public double getMrpPrice() {
                return mrpPrice;
            }

            public void setMrpPrice(double mrpPrice) {
                this.mrpPrice = mrpPrice;
            }

            public double getMrpTax() {
                return mrpTax;
            }

            public void setMrpTax(double mrpTax) {
                this.mrpTax = mrpTax;
            }

            public String getActivationDate() {
                return activationDate;
            }

            public void setActivationDate(String activationDate) {
                this.activationDate = activationDate;
            }

            public String getExpiry() {
                return expiry;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public String getExpiryDisp() {
                return expiryDisp;
            }

            public void setExpiryDisp(String expiryDisp) {
                this.expiryDisp = expiryDisp;
            }

            public List<?> getNcfHdChannels() {
                return ncfHdChannels;
            }

            public void setNcfHdChannels(List<?> ncfHdChannels) {
                this.ncfHdChannels = ncfHdChannels;
            }

            /**
             * Returns the list Gson built, or null when ncf_sd_channels was missing.
             */
            public List<Integer> getNcfSdChannels() {
                return ncfSdChannels;
            }

            public void setNcfSdChannels(List<Integer> ncfSdChannels) {
                this.ncfSdChannels = ncfSdChannels;
            }

            public List<?> getNonncfChannels() {
                return nonncfChannels;
            }

            public void setNonncfChannels(List<?> nonncfChannels) {
                this.nonncfChannels = nonncfChannels;
            }
        }

        /**
         * One entry of the rp2 list, with the same keys as Rp3Bean. Here rental is an int, and
         * several setters take int parameters even though their fields are double.
         */
        public static class Rp2Bean implements Serializable {

            @SerializedName("name")
            private String name;
            @SerializedName("expiry_disp")
            private String expiryDisp;
            @SerializedName("expiry")
            private String expiry;
            @SerializedName("id")
            private int id;
            @SerializedName("price")
            private double price;
            @SerializedName("factor")
            private double factor;
            @SerializedName("activation_date")
            private String activationDate;
            @SerializedName("tax")
            private double tax;
            @SerializedName("mrpTax")
            private double mrpTax;
            @SerializedName("mrpPrice")
            private double mrpPrice;
            @SerializedName("rate_code")
            private String rateCode;
            @SerializedName("months")
            private int months;
            @SerializedName("mrp")
            private double mrp;
            @SerializedName("days")
            private int days;
            /**
             * An int field: Gson accepts a JSON rental of 150 or 150.0, but 150.5 raises a parse
             * error that fails the whole response.
             */
            @SerializedName("rental")
            private int rental;
            @SerializedName("is_refundable")
            private String isRefundable;
            @SerializedName("nonncf_channel_count")
            private int nonncfChannelCount;
            @SerializedName("ncf_sd_channel_count")
            private int ncfSdChannelCount;
            @SerializedName("ncf_hd_channels_count")
            private int ncfHdChannelsCount;
            @SerializedName("amount")
            private double amount;
            @SerializedName("ncf_hd_channels")
            private List<?> ncfHdChannels;
            @SerializedName("ncf_sd_channels")
            private List<Integer> ncfSdChannels;
            @SerializedName("nonncf_channels")
            private List<?> nonncfChannels;

            /**
             * Missing id keys leave 0, so 0 here may mean the reply had no id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMonths() {
                return months;
            }

            public void setMonths(int months) {
                this.months = months;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public double getFactor() {
                return factor;
            }

            public void setFactor(double factor) {
                this.factor = factor;
            }

            /**
             * Returns an int, unlike Rp3Bean and Rp0, whose getRental returns a double.
             */
            public int getRental() {
                return rental;
            }

            public void setRental(int rental) {
                this.rental = rental;
            }

            public double getPrice() {
                return price;
            }

            /**
             * The int is widened into the double field, so 250 is stored as 250.0. The setTax,
             * setAmount, setMrp, setMrpPrice and setMrpTax methods below work the same way.
             */
            public void setPrice(int price) {
                this.price = price;
            }

            public String getRateCode() {
                return rateCode;
            }

            public void setRateCode(String rateCode) {
                this.rateCode = rateCode;
            }

            /**
             * Raw string from the reply, returned exactly as Gson stored it.
             */
            public String getIsRefundable() {
                return isRefundable;
            }

            public void setIsRefundable(String isRefundable) {
                this.isRefundable = isRefundable;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(int tax) {
                this.tax = tax;
            }

            public int getNcfSdChannelCount() {
                return ncfSdChannelCount;
            }

            public void setNcfSdChannelCount(int ncfSdChannelCount) {
                this.ncfSdChannelCount = ncfSdChannelCount;
            }

            public int getNcfHdChannelsCount() {
                return ncfHdChannelsCount;
            }

            public void setNcfHdChannelsCount(int ncfHdChannelsCount) {
                this.ncfHdChannelsCount = ncfHdChannelsCount;
            }

            public int getNonncfChannelCount() {
                return nonncfChannelCount;
            }

            public void setNonncfChannelCount(int nonncfChannelCount) {
                this.nonncfChannelCount = nonncfChannelCount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public double getMrp() {
                return mrp;
            }

            public void setMrp(int mrp) {
                this.mrp = mrp;
            }

            public double getMrpPrice() {
                return mrpPrice;
            }

            public void setMrpPrice(int mrpPrice) {
                this.mrpPrice = mrpPrice;
            }

            public double getMrpTax() {
                return mrpTax;
            }

            public void setMrpTax(int mrpTax) {
                this.mrpTax = mrpTax;
            }

            public String getActivationDate() {
                return activationDate;
            }

            public void setActivationDate(String activationDate) {
                this.activationDate = activationDate;
            }

            public String getExpiry() {
                return expiry;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public String getExpiryDisp() {
                return expiryDisp;
            }

            public void setExpiryDisp(String expiryDisp) {
                this.expiryDisp = expiryDisp;
            }

            public List<?> getNcfHdChannels() {
                return ncfHdChannels;
            }

            public void setNcfHdChannels(List<?> ncfHdChannels) {
                this.ncfHdChannels = ncfHdChannels;
            }

            public List<Integer> getNcfSdChannels() {
                return ncfSdChannels;
            }

            public void setNcfSdChannels(List<Integer> ncfSdChannels) {
                this.ncfSdChannels = ncfSdChannels;
            }

            public List<?> getNonncfChannels() {
                return nonncfChannels;
            }

            public void setNonncfChannels(List<?> nonncfChannels) {
                this.nonncfChannels = nonncfChannels;
            }
        }

        /**
         * One entry of the rp0 list. It has the shared pricing, period and channel fields plus
         * NcfTax, NcfPrice, NcfMrpPrice, NcfMrpTax and mrpAmount. The Ncf keys start with a
         * capital N in both the JSON and the field names.
         */
        public static class Rp0 implements Serializable{

            @SerializedName("name")
            private String name;
            /**
             * Key matching is case-sensitive, so a reply that sends ncfTax instead of NcfTax
             * leaves this at 0.0.
             */
            @SerializedName("NcfTax")
            private double NcfTax;
            @SerializedName("expiry_disp")
            private String expiryDisp;
            @SerializedName("expiry")
            private String expiry;
            @SerializedName("id")
            private int id;
            @SerializedName("price")
            private double price;
            @SerializedName("factor")
            private double factor;
            @SerializedName("activation_date")
            private String activationDate;
            @SerializedName("tax")
            private double tax;
            @SerializedName("mrpTax")
            private double mrpTax;
            @SerializedName("mrpPrice")
            private double mrpPrice;
            @SerializedName("rate_code")
            private String rateCode;
            @SerializedName("months")
            private int months;
            @SerializedName("mrp")
            private double mrp;
            @SerializedName("days")
            private int days;
            @SerializedName("NcfPrice")
            private double NcfPrice;
            @SerializedName("NcfMrpPrice")
            private double NcfMrpPrice;
            @SerializedName("rental")
            private double rental;
            @SerializedName("is_refundable")
            private String isRefundable;
            @SerializedName("nonncf_channel_count")
            private int nonncfChannelCount;
            @SerializedName("ncf_sd_channel_count")
            private int ncfSdChannelCount;
            @SerializedName("ncf_hd_channels_count")
            private int ncfHdChannelsCount;
            @SerializedName("amount")
            private double amount;
            @SerializedName("ncf_hd_channels")
            private List<?> ncfHdChannels;
            @SerializedName("ncf_sd_channels")
            private List<Integer> ncfSdChannels;
            @SerializedName("nonncf_channels")
            private List<?> nonncfChannels;
            @SerializedName("NcfMrpTax")
            private double NcfMrpTax;

            /**
             * Boxed rather than primitive, so an absent or null key leaves null instead of 0.0.
             * Auto-unboxing that null into a double throws NullPointerException.
             */
            @SerializedName("mrpAmount")
            private Double mrpAmount;

            /**
             * May return null, per the boxed field above. Check it before arithmetic.
             */
            public Double getMrpAmount() {
                return mrpAmount;
            }

            public void setMrpAmount(Double mrpAmount) {
                this.mrpAmount = mrpAmount;
            }

            /**
             * Always a whole number because the field is an int. See setId for how a double is
             * rounded into it.
             */
            public int getId() {
                return id;
            }

            /**
             * Math.round returns the nearest long, with halves rounding up, and the cast narrows
             * it to int. So 41.4 becomes 41, 41.5 becomes 42 and -0.5 becomes 0. A rounded value
             * beyond the int range keeps only the low 32 bits of the long. Gson does not call this
             * method, because it writes the id field directly.
             */
            public void setId(double id) {
                this.id = (int) Math.round(id);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMonths() {
                return months;
            }

            public void setMonths(int months) {
                this.months = months;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public double getFactor() {
                return factor;
            }

            public void setFactor(double factor) {
                this.factor = factor;
            }

            /**
             * Returns a double here, so a fractional rental from the reply is kept.
             */
            public double getRental() {
                return rental;
            }

            public void setRental(double rental) {
                this.rental = rental;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getRateCode() {
                return rateCode;
            }

            public void setRateCode(String rateCode) {
                this.rateCode = rateCode;
            }

            public String getIsRefundable() {
                return isRefundable;
            }

            public void setIsRefundable(String isRefundable) {
                this.isRefundable = isRefundable;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public int getNcfSdChannelCount() {
                return ncfSdChannelCount;
            }

            public void setNcfSdChannelCount(int ncfSdChannelCount) {
                this.ncfSdChannelCount = ncfSdChannelCount;
            }

            public int getNcfHdChannelsCount() {
                return ncfHdChannelsCount;
            }

            public void setNcfHdChannelsCount(int ncfHdChannelsCount) {
                this.ncfHdChannelsCount = ncfHdChannelsCount;
            }

            public int getNonncfChannelCount() {
                return nonncfChannelCount;
            }

            public void setNonncfChannelCount(int nonncfChannelCount) {
                this.nonncfChannelCount = nonncfChannelCount;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getMrp() {
                return mrp;
            }

            public void setMrp(double mrp) {
                this.mrp = mrp;
            }

            public double getMrpPrice() {
                return mrpPrice;
            }

            public void setMrpPrice(double mrpPrice) {
                this.mrpPrice = mrpPrice;
            }

            public double getMrpTax() {
                return mrpTax;
            }

            public void setMrpTax(double mrpTax) {
                this.mrpTax = mrpTax;
            }

            public String getActivationDate() {
                return activationDate;
            }

            public void setActivationDate(String activationDate) {
                this.activationDate = activationDate;
            }

            public String getExpiry() {
                return expiry;
            }

            public void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public double getNcfMrpPrice() {
                return NcfMrpPrice;
            }

            /**
             * The field name is capitalised and the parameter is lowercase, so the unqualified
             * name on the left refers to the field, not the parameter. The other Ncf setters rely
             * on the same difference.
             */
            public void setNcfMrpPrice(double ncfMrpPrice) {
                NcfMrpPrice = ncfMrpPrice;
            }

            public double getNcfMrpTax() {
                return NcfMrpTax;
            }

            public void setNcfMrpTax(double ncfMrpTax) {
                NcfMrpTax = ncfMrpTax;
            }

            public double getNcfPrice() {
                return NcfPrice;
            }

            public void setNcfPrice(double ncfPrice) {
                NcfPrice = ncfPrice;
            }

            /**
             * Returns 0.0 when the reply left out NcfTax, so a zero here cannot be told apart from
             * a missing key.
             */
            public double getNcfTax() {
                return NcfTax;
            }

            public void setNcfTax(double ncfTax) {
                NcfTax = ncfTax;
            }

            public String getExpiryDisp() {
                return expiryDisp;
            }

            public void setExpiryDisp(String expiryDisp) {
                this.expiryDisp = expiryDisp;
            }

            public List<?> getNcfHdChannels() {
                return ncfHdChannels;
            }

            public void setNcfHdChannels(List<?> ncfHdChannels) {
                this.ncfHdChannels = ncfHdChannels;
            }

            /**
             * Returns the Integer list Gson built, or null when the key was missing.
             */
            public List<Integer> getNcfSdChannels() {
                return ncfSdChannels;
            }

            public void setNcfSdChannels(List<Integer> ncfSdChannels) {
                this.ncfSdChannels = ncfSdChannels;
            }

            public List<?> getNonncfChannels() {
                return nonncfChannels;
            }

            /**
             * Stores the caller's list reference as is, like every other list setter in these
             * beans.
             */
            public void setNonncfChannels(List<?> nonncfChannels) {
                this.nonncfChannels = nonncfChannels;
            }
        }
    }
}
