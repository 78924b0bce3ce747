/*
 * Stores LCOCollection records in the SQLite table `collection` through Room and offers insert,
 * delete-all, full read and row count. The constructor builds two pieces that the write methods
 * reuse: an insertion adapter that binds each entity field to a positional parameter, and a shared
 * DELETE statement. Both write methods run inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. The read methods take a pooled
 * RoomSQLiteQuery, run it through DBUtil, and release the cursor and the query in finally blocks.
 */
package io.buildrelease.offlinefeature.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.buildrelease.offlinefeature.data.model.LCOCollection;

import java.util.ArrayList;
import java.util.List;

public final class LCOCollectionDao_Impl implements LCOCollectionDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; because the statement is INSERT OR IGNORE, a row that clashes with an
   * existing constraint is skipped quietly rather than replacing the old row or throwing.
   */
  private final EntityInsertionAdapter<LCOCollection> __insertionAdapterOfLCOCollection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LCOCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLCOCollection = new EntityInsertionAdapter<LCOCollection>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as SQL NULL, so an entity whose id was never set can get a
        // key from the database, while an id of 7 is written as 7 and is ignored if 7 already
        // exists.
        return "INSERT OR IGNORE INTO `collection` (`id`,`collection_id`,`account_id`,`payment_mode`,`amount`,`bankname`,`instrument_no`,`instrument_date`,`remark`,`customerName`,`customerID`,`mobile`,`paymentModeName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LCOCollection value) {
        // Parameter numbers 1 to 13 must follow the column order in createQuery; the four numeric
        // fields are bound directly with no null branch.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCollection_id());
        stmt.bindLong(3, value.getAccount_id());
        stmt.bindLong(4, value.getPayment_mode());
        // Each text field is checked because bindString does not accept null; a null field is
        // stored as SQL NULL instead.
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        if (value.getBankname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankname());
        }
        if (value.getInstrument_no() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInstrument_no());
        }
        if (value.getInstrument_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstrument_date());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerName());
        }
        if (value.getCustomerID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerID());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile());
        }
        if (value.getPaymentModeName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPaymentModeName());
        }
      }
    };
    // Compiled once and handed out through acquire/release, so concurrent callers share one
    // statement object safely through Room's locking.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM collection";
      }
    };
  }

  @Override
  public void insert(LCOCollection data) {
    // Fails fast if called inside a suspending transaction, where this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLCOCollection.insert(data);
      // Without this mark, endTransaction rolls back, so an exception from insert leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and is released in finally after it
    // closes, so it is returned to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LCOCollection> getLCOCollectionList() {
    final String _sql = "SELECT * FROM collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // here, before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBankname = CursorUtil.getColumnIndexOrThrow(_cursor, "bankname");
      final int _cursorIndexOfInstrumentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument_no");
      final int _cursorIndexOfInstrumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "instrument_date");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfPaymentModeName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentModeName");
      // Pre-sized to the row count; an empty table gives an empty list, not null, and the query
      // has no ORDER BY, so row order is not fixed.
      final List<LCOCollection> _result = new ArrayList<LCOCollection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LCOCollection _item;
        _item = new LCOCollection();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCollection_id(_cursor.getInt(_cursorIndexOfCollectionId));
        _item.setAccount_id(_cursor.getInt(_cursorIndexOfAccountId));
        _item.setPayment_mode(_cursor.getInt(_cursorIndexOfPaymentMode));
        _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _item.setBankname(_cursor.getString(_cursorIndexOfBankname));
        _item.setInstrument_no(_cursor.getString(_cursorIndexOfInstrumentNo));
        _item.setInstrument_date(_cursor.getString(_cursorIndexOfInstrumentDate));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setCustomerName(_cursor.getString(_cursorIndexOfCustomerName));
        _item.setCustomerID(_cursor.getString(_cursorIndexOfCustomerID));
        _item.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _item.setPaymentModeName(_cursor.getString(_cursorIndexOfPaymentModeName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool, on success and on a
      // mapping exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDataCount() {
    final String _sql = "SELECT COUNT(*) FROM collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns a single row, and the else branch covers an empty cursor by reporting 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
