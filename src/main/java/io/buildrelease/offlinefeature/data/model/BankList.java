package io.buildrelease.offlinefeature.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "banklist")
public class BankList {
    /**
     * Room assigns this on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int bankid;
    private int id;
    private String name;

    public int getBankid() {
        return bankid;
    }

    public void setBankid(int bankid) {
        this.bankid = bankid;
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
