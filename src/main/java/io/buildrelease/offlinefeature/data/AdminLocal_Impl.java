/*
 * Builds the SQLite open helper for AdminLocal. When the database is first created, it makes four
 * tables plus Room's master table, stamped with the identity hash admin_local_v1. On every open,
 * it hands the database to Room and starts invalidation tracking. TABLES names the same four
 * tables for dropping, clearing and invalidation, so a table added to createAllTables must be
 * added there too. Each DAO getter builds its *_Impl lazily, only once, with double-checked
 * locking on a volatile field, so all callers share one DAO per database instance.
 */
package io.buildrelease.offlinefeature.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.buildrelease.offlinefeature.data.dao.BankListDao;
import io.buildrelease.offlinefeature.data.dao.BankListDao_Impl;
import io.buildrelease.offlinefeature.data.dao.CollectionCustomerListDao;
import io.buildrelease.offlinefeature.data.dao.CollectionCustomerListDao_Impl;
import io.buildrelease.offlinefeature.data.dao.LCOCollectionDao;
import io.buildrelease.offlinefeature.data.dao.LCOCollectionDao_Impl;
import io.buildrelease.offlinefeature.data.dao.PaymentModeDao;
import io.buildrelease.offlinefeature.data.dao.PaymentModeDao_Impl;

/**
 * The database class Room generates for AdminLocal, written by hand like the DAO *_Impl files.
 * The tables follow the SQL those files run.
 */
public final class AdminLocal_Impl extends AdminLocal {
  /**
   * Each name must match a CREATE TABLE name exactly, because these strings are pasted into DROP
   * and DELETE statements and registered with the invalidation tracker.
   */
  private static final String[] TABLES = {"collection", "banklist", "payment_mode", "collection_customer_list"};

  /**
   * volatile, so a DAO built under the lock is fully visible to other threads at the unlocked
   * first check.
   */
  private volatile LCOCollectionDao _lCOCollectionDao;

  private volatile BankListDao _bankListDao;

  private volatile PaymentModeDao _paymentModeDao;

  private volatile CollectionCustomerListDao _collectionCustomerListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version. Opening a file with a different version goes
    // through Room's migration handling, and dropAllTables is what a destructive fallback runs
    // before createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id fills itself. The other INTEGER columns are NOT NULL, so each row must give
        // collection_id, account_id and payment_mode values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `collection_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `payment_mode` INTEGER NOT NULL, `amount` TEXT, `bankname` TEXT, `instrument_no` TEXT, `instrument_date` TEXT, `remark` TEXT, `customerName` TEXT, `customerID` TEXT, `mobile` TEXT, `paymentModeName` TEXT)");
        // banklist and payment_mode each keep a local autoincrement key apart from the id column.
        // Since id is not unique, the same option id can appear in more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banklist` (`bankid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_mode` (`payment_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT)");
        // amount is INTEGER without NOT NULL, so it can be empty. Every other column except
        // user_id is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection_customer_list` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` TEXT, `subscriber_id` TEXT, `customer_id` TEXT, `operator_id` TEXT, `activation_date` TEXT, `deactivation_date` TEXT, `status_lbl` TEXT, `balance_lbl` TEXT, `last_bill_amount` TEXT, `last_bill_date` TEXT, `last_bill_no` TEXT, `smartcardno` TEXT, `customer_name` TEXT, `mobile_no` TEXT, `address` TEXT, `boxtype_lbl` TEXT, `stbno` TEXT, `amount` INTEGER, `remark` TEXT)");
        // The master table stores the identity hash that Room checks on open. admin_local_v1 is
        // written here and also passed below as the expected hash, so the two must stay equal.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("admin_local_v1"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not in TABLES, so it is not dropped here; createAllTables creates
        // it only if it is missing.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase.Callback objects supplied when the database was built,
        // and it is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first, so the invalidation tracker and the callbacks below work on the database that
        // was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "admin_local_v1", "admin_local_v1");
    // The file name and context come from the configuration, and the callback is the
    // RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Room watches the four TABLES so that observed queries on them run again after writes.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs run in one transaction. If one fails, endTransaction runs without
      // setTransactionSuccessful and rolls back the rest, so the tables are never left partly
      // cleared.
      super.beginTransaction();
      for (String table : TABLES) {
        // DELETE keeps the tables and their schema. AUTOINCREMENT counters in sqlite_sequence are
        // not reset, so if the highest id was 7, the next inserted row gets 8, not 1.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public LCOCollectionDao getLCOCollectionDao() {
    // The first check runs without the lock, which keeps later calls cheap. The second check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_lCOCollectionDao == null) {
      synchronized (this) {
        if (_lCOCollectionDao == null) {
          _lCOCollectionDao = new LCOCollectionDao_Impl(this);
        }
      }
    }
    return _lCOCollectionDao;
  }

  @Override
  public BankListDao getBankListDao() {
    // Same double-checked pattern as getLCOCollectionDao.
    if (_bankListDao == null) {
      synchronized (this) {
        if (_bankListDao == null) {
          _bankListDao = new BankListDao_Impl(this);
        }
      }
    }
    return _bankListDao;
  }

  @Override
  public PaymentModeDao getPaymentModeDao() {
    // Same double-checked pattern as getLCOCollectionDao.
    if (_paymentModeDao == null) {
      synchronized (this) {
        if (_paymentModeDao == null) {
          _paymentModeDao = new PaymentModeDao_Impl(this);
        }
      }
    }
    return _paymentModeDao;
  }

  @Override
  public CollectionCustomerListDao getCollectionCustomerListDao() {
    // Same double-checked pattern as getLCOCollectionDao.
    if (_collectionCustomerListDao == null) {
      synchronized (this) {
        if (_collectionCustomerListDao == null) {
          _collectionCustomerListDao = new CollectionCustomerListDao_Impl(this);
        }
      }
    }
    return _collectionCustomerListDao;
  }
}
