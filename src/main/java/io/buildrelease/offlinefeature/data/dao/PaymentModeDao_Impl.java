/*
 * Room implementation of PaymentModeDao that keeps the payment_mode table. A single insertion
 * adapter serves both the single and the batch insert, each wrapped in one transaction. A shared
 * DELETE statement empties the table. The list query maps each row into a new PaymentMode ordered
 * by name.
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

import io.buildrelease.offlinefeature.data.model.PaymentMode;

import java.util.ArrayList;
import java.util.List;

public final class PaymentModeDao_Impl implements PaymentModeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentMode> __insertionAdapterOfPaymentMode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMode = new EntityInsertionAdapter<PaymentMode>(__db) {
      @Override
      public String createQuery() {
        // payment_id is the column passed through nullif, so a payment_id of 0 is stored as NULL
        // and left for the database to fill, while id is written as given.
        return "INSERT OR IGNORE INTO `payment_mode` (`payment_id`,`id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMode value) {
        stmt.bindLong(1, value.getPayment_id());
        stmt.bindLong(2, value.getId());
        // name is the only nullable binding; bindString does not accept null, so a missing name is
        // stored as SQL NULL.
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
        return "DELETE FROM payment_mode";
      }
    };
  }

  @Override
  public void insert(PaymentMode paymentMode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentMode.insert(paymentMode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PaymentMode> paymentMode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentMode.insert(paymentMode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the delete throws.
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
  public List<PaymentMode> getPaymentModeList() {
    // Must match the query in PaymentModeDao; rows come back sorted by name, ascending, in
    // SQLite's default text order.
    final String _sql = "SELECT * FROM payment_mode ORDER By name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the cursor's row count; an empty table yields an empty list.
      final List<PaymentMode> _result = new ArrayList<PaymentMode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentMode _item;
        _item = new PaymentMode();
        _item.setPayment_id(_cursor.getInt(_cursorIndexOfPaymentId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
