/*
 * Declares the Room calls for the payment_mode table, which PaymentModeDao_Impl implements,
 * covering single and batch insert, wipe and a name-sorted read.
 */
package io.buildrelease.offlinefeature.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.buildrelease.offlinefeature.data.model.PaymentMode;

import java.util.List;

@Dao
public interface PaymentModeDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PaymentMode paymentMode);

    /**
     * IGNORE skips rows that clash with an existing key, so the rest of the batch still goes in.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<PaymentMode> paymentMode);

    @Query("DELETE FROM payment_mode")
    void deleteAll();

    @Query("SELECT * FROM payment_mode ORDER By name ASC")
    List<PaymentMode> getPaymentModeList();
}
