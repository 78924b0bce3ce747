package io.buildrelease.offlinefeature.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "payment_mode")
public class PaymentMode {
    @PrimaryKey(autoGenerate = true)
    private int payment_id;
    /**
     * The mode id as LocalDataGenerator sets it (0 cash, 2 cheque), apart from the row key.
     */
    private int id;
    private String name;

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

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
}
