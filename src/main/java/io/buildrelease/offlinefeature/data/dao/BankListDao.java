/*
 * Declares the Room data-access contract for the banklist table: read all rows sorted by name,
 * insert one or many rows while skipping conflicting ones, and empty the table.
 */
package io.buildrelease.offlinefeature.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.buildrelease.offlinefeature.data.model.BankList;

import java.util.List;

@Dao
public interface BankListDao {
    @Query("SELECT * FROM banklist ORDER By name ASC")
    List<BankList> getBankList();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(BankList bankList);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<BankList> bankLists);

    @Query("DELETE FROM banklist")
    void deleteAll();
}
