/*
 * Implements the bank list contract over a RoomDatabase by binding BankList fields into SQLite
 * statements and mapping cursor rows back into new BankList objects. The insertion adapter and the
 * DELETE statement are built once in the constructor and reused by each call. Every write runs in
 * its own transaction that commits only if the statement returns without throwing, while the read
 * runs a fresh query and closes its cursor afterwards.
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

import io.buildrelease.offlinefeature.data.model.BankList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankListDao_Impl implements BankListDao {
  private final RoomDatabase __db;

  // Binds a BankList into the three-column INSERT OR IGNORE below and runs it for a single entity
  // or for each entity of a list.
  private final EntityInsertionAdapter<BankList> __insertionAdapterOfBankList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BankListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankList = new EntityInsertionAdapter<BankList>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a bankid of 0 as NULL, while 7 is stored as 7; OR IGNORE skips a row that
        // breaks a table constraint instead of throwing.
        return "INSERT OR IGNORE INTO `banklist` (`bankid`,`id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankList value) {
        stmt.bindLong(1, value.getBankid());
        stmt.bindLong(2, value.getId());
        // A null name is bound as SQL NULL because bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM banklist";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BankList bankList) {
    // Fails fast when called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankList.insert(bankList);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful did not run, ending the transaction rolls it back, so an
      // exception leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BankList> bankLists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: skipped conflicts still let the other rows
      // commit, but an exception from any row rolls back the batch.
      __insertionAdapterOfBankList.insert(bankLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the shared pool in finally, after the transaction ends, so the statement comes
      // back even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BankList> getBankList() {
    final String _sql = "SELECT * FROM banklist ORDER By name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Under ASC, SQLite sorts NULL names first, and an empty table yields an empty list rather
    // than null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBankid = CursorUtil.getColumnIndexOrThrow(_cursor, "bankid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<BankList> _result = new ArrayList<BankList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BankList _item;
        _item = new BankList();
        final int _tmpBankid;
        _tmpBankid = _cursor.getInt(_cursorIndexOfBankid);
        _item.setBankid(_tmpBankid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
