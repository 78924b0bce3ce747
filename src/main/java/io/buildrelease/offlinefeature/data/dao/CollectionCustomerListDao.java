/*
 * Declares Room access to the collection_customer_list table: list all rows, count them, insert
 * one or many rows while skipping conflicts, delete every row, and run a query built by the caller
 * whose rows are mapped to CollectionCustomerList.
 */
package io.buildrelease.offlinefeature.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;

import java.util.List;

@Dao
public interface CollectionCustomerListDao {
    @Query("SELECT * FROM collection_customer_list")
    List<CollectionCustomerList> getCustomerList();

    @Query("SELECT COUNT(*) FROM collection_customer_list")
    int getDataCount();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CollectionCustomerList customerList);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<CollectionCustomerList> customerList);

    @Query("DELETE FROM collection_customer_list")
    void deleteAll();

    /**
     * Any column that the caller's query does not select is left unset on the returned objects.
     */
    @RawQuery
    List<CollectionCustomerList> getCustomersQuery(SupportSQLiteQuery query);
}
