/*
 * Declares Room access to lco_collection that uses the isUploaded flag as a filter: listing and
 * deletion touch only rows where isUploaded is 0, while getDataCount counts every row, uploaded or
 * not.
 */
package io.buildrelease.offlinefeature.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.buildrelease.offlinefeature.data.model.LCOCollection;

import java.util.List;

@Dao
public interface LCOCollectionDao {
    @Query("SELECT * FROM lco_collection WHERE lco_collection.isUploaded = 0")
    List<LCOCollection> getLCOCollectionList();

    @Query("SELECT COUNT(*) FROM lco_collection")
    int getDataCount();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(LCOCollection lcoCollection);

    @Query("DELETE FROM lco_collection WHERE lco_collection.isUploaded = 0")
    void deleteAll();
}
