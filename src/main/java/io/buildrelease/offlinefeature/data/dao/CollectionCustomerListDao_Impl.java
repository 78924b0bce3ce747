/*
 * Implements the collection customer contract against a RoomDatabase and stores each
 * CollectionCustomerList as one 20-column row whose last two columns, amount and remark, hold its
 * nested Outstanding. Each write runs in its own transaction, through an insertion adapter and a
 * shared DELETE statement that the constructor builds once. Reads take one of two paths:
 * getCustomerList uses a fixed SELECT * and requires every column, while getCustomersQuery runs a
 * query supplied by the caller and passes each row to a private converter that tolerates missing
 * columns. Both paths turn a NULL amount together with a NULL remark back into a null Outstanding.
 */
package io.buildrelease.offlinefeature.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.buildrelease.offlinefeature.data.model.CollectionCustomerList;
import io.buildrelease.offlinefeature.data.model.Outstanding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionCustomerListDao_Impl implements CollectionCustomerListDao {
  private final RoomDatabase __db;

  // Binds the 20 fields of a CollectionCustomerList, including the flattened Outstanding, into the
  // INSERT OR IGNORE statement below.
  private final EntityInsertionAdapter<CollectionCustomerList> __insertionAdapterOfCollectionCustomerList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates both helpers once per DAO instance, and every write method below goes through one of
  // them against this same database.
  public CollectionCustomerListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionCustomerList = new EntityInsertionAdapter<CollectionCustomerList>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a user_id of 0 as NULL. OR IGNORE skips a row that breaks a table
        // constraint instead of throwing, so insertAll can silently leave some rows out.
        return "INSERT OR IGNORE INTO `collection_customer_list` (`user_id`,`account_id`,`subscriber_id`,`customer_id`,`operator_id`,`activation_date`,`deactivation_date`,`status_lbl`,`balance_lbl`,`last_bill_amount`,`last_bill_date`,`last_bill_no`,`smartcardno`,`customer_name`,`mobile_no`,`address`,`boxtype_lbl`,`stbno`,`amount`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionCustomerList value) {
        // user_id is bound as a number and is never null. Each string column that follows binds
        // SQL NULL for a null value because bindString rejects null.
        stmt.bindLong(1, value.getUser_id());
        if (value.getAccount_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount_id());
        }
        if (value.getSubscriber_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubscriber_id());
        }
        if (value.getCustomer_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomer_id());
        }
        if (value.getOperator_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperator_id());
        }
        if (value.getActivation_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivation_date());
        }
        if (value.getDeactivation_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeactivation_date());
        }
        if (value.getStatus_lbl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus_lbl());
        }
        if (value.getBalance_lbl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBalance_lbl());
        }
        if (value.getLast_bill_amount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLast_bill_amount());
        }
        if (value.getLast_bill_date() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLast_bill_date());
        }
        if (value.getLast_bill_no() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLast_bill_no());
        }
        if (value.getSmartcardno() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSmartcardno());
        }
        if (value.getCustomer_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomer_name());
        }
        if (value.getMobile_no() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMobile_no());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddress());
        }
        if (value.getBoxtype_lbl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBoxtype_lbl());
        }
        if (value.getStbno() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStbno());
        }
        // Outstanding is flattened into the last two columns. A present object always writes its
        // amount, so amount 0 with a null remark stores 0 and NULL, not two NULLs.
        final Outstanding _tmpOutstanding = value.getOutstanding();
        if (_tmpOutstanding != null) {
          stmt.bindLong(19, _tmpOutstanding.getAmount());
          if (_tmpOutstanding.getRemark() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpOutstanding.getRemark());
          }
        } else {
          // A null Outstanding writes NULL to both columns, and both readers map that back to a
          // null Outstanding.
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Shared compiled DELETE, which deleteAll acquires and releases on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collection_customer_list";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CollectionCustomerList customerList) {
    // Rejects the call inside a suspending Room transaction; the row commits only if the adapter
    // returns without throwing, otherwise endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionCustomerList.insert(customerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CollectionCustomerList> customerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: constraint conflicts are skipped row by row, but
      // any exception rolls back every row of the batch.
      __insertionAdapterOfCollectionCustomerList.insert(customerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared pool before the transaction begins and released in finally after
    // endTransaction, so the statement comes back even if the delete throws.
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
  public List<CollectionCustomerList> getCustomerList() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM collection_customer_list";
    // A fresh query holder with zero bound arguments, released in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails on a missing column; SELECT * on this table supplies all 20
      // columns, unlike the raw-query path below.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfSubscriberId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber_id");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
      final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_date");
      final int _cursorIndexOfDeactivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivation_date");
      final int _cursorIndexOfStatusLbl = CursorUtil.getColumnIndexOrThrow(_cursor, "status_lbl");
      final int _cursorIndexOfBalanceLbl = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_lbl");
      final int _cursorIndexOfLastBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "last_bill_amount");
      final int _cursorIndexOfLastBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_bill_date");
      final int _cursorIndexOfLastBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "last_bill_no");
      final int _cursorIndexOfSmartcardno = CursorUtil.getColumnIndexOrThrow(_cursor, "smartcardno");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBoxtypeLbl = CursorUtil.getColumnIndexOrThrow(_cursor, "boxtype_lbl");
      final int _cursorIndexOfStbno = CursorUtil.getColumnIndexOrThrow(_cursor, "stbno");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Sized from the row count, so an empty table gives an empty list, never null.
      final List<CollectionCustomerList> _result = new ArrayList<CollectionCustomerList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectionCustomerList _item;
        _item = new CollectionCustomerList();
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpAccount_id;
        _tmpAccount_id = _cursor.getString(_cursorIndexOfAccountId);
        _item.setAccount_id(_tmpAccount_id);
        final String _tmpSubscriber_id;
        _tmpSubscriber_id = _cursor.getString(_cursorIndexOfSubscriberId);
        _item.setSubscriber_id(_tmpSubscriber_id);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpOperator_id;
        _tmpOperator_id = _cursor.getString(_cursorIndexOfOperatorId);
        _item.setOperator_id(_tmpOperator_id);
        final String _tmpActivation_date;
        _tmpActivation_date = _cursor.getString(_cursorIndexOfActivationDate);
        _item.setActivation_date(_tmpActivation_date);
        final String _tmpDeactivation_date;
        _tmpDeactivation_date = _cursor.getString(_cursorIndexOfDeactivationDate);
        _item.setDeactivation_date(_tmpDeactivation_date);
        final String _tmpStatus_lbl;
        _tmpStatus_lbl = _cursor.getString(_cursorIndexOfStatusLbl);
        _item.setStatus_lbl(_tmpStatus_lbl);
        final String _tmpBalance_lbl;
        _tmpBalance_lbl = _cursor.getString(_cursorIndexOfBalanceLbl);
        _item.setBalance_lbl(_tmpBalance_lbl);
        final String _tmpLast_bill_amount;
        _tmpLast_bill_amount = _cursor.getString(_cursorIndexOfLastBillAmount);
        _item.setLast_bill_amount(_tmpLast_bill_amount);
        final String _tmpLast_bill_date;
        _tmpLast_bill_date = _cursor.getString(_cursorIndexOfLastBillDate);
        _item.setLast_bill_date(_tmpLast_bill_date);
        final String _tmpLast_bill_no;
        _tmpLast_bill_no = _cursor.getString(_cursorIndexOfLastBillNo);
        _item.setLast_bill_no(_tmpLast_bill_no);
        final String _tmpSmartcardno;
        _tmpSmartcardno = _cursor.getString(_cursorIndexOfSmartcardno);
        _item.setSmartcardno(_tmpSmartcardno);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpMobile_no;
        _tmpMobile_no = _cursor.getString(_cursorIndexOfMobileNo);
        _item.setMobile_no(_tmpMobile_no);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBoxtype_lbl;
        _tmpBoxtype_lbl = _cursor.getString(_cursorIndexOfBoxtypeLbl);
        _item.setBoxtype_lbl(_tmpBoxtype_lbl);
        final String _tmpStbno;
        _tmpStbno = _cursor.getString(_cursorIndexOfStbno);
        _item.setStbno(_tmpStbno);
        final Outstanding _tmpOutstanding;
        // An Outstanding is created unless amount and remark are both NULL. Amount 0 with remark
        // NULL gives an Outstanding with amount 0 and a null remark, while NULL and NULL give
        // null, which matches what the adapter writes for a null Outstanding.
        if (! (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfRemark))) {
          _tmpOutstanding = new Outstanding();
          final int _tmpAmount;
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
          _tmpOutstanding.setAmount(_tmpAmount);
          final String _tmpRemark;
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          _tmpOutstanding.setRemark(_tmpRemark);
        }  else  {
          _tmpOutstanding = null;
        }
        // The Outstanding, null or not, is attached after all scalar fields. A new column in this
        // table needs both a cursor index above and a read here.
        _item.setOutstanding(_tmpOutstanding);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDataCount() {
    // COUNT(*) yields a single row even for an empty table, so the 0 fallback below applies only
    // if the cursor has no rows at all.
    final String _sql = "SELECT COUNT(*) FROM collection_customer_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<CollectionCustomerList> getCustomersQuery(SupportSQLiteQuery query) {
    // Same guard as the other blocking calls: this read must not run inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The caller's query runs as given; only the cursor is closed afterwards, and the query object
    // itself is not released here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<CollectionCustomerList> _result = new ArrayList<CollectionCustomerList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectionCustomerList _item;
        // Each row goes through the tolerant converter because the caller decides which columns
        // the query returns.
        _item = __entityCursorConverter_ioBuildreleaseOfflinefeatureDataModelCollectionCustomerList(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Builds one entity from the cursor's current row without moving the cursor. getColumnIndex
  // returns -1 for a column the query did not select, and that field then keeps whatever value a
  // new CollectionCustomerList holds.
  private CollectionCustomerList __entityCursorConverter_ioBuildreleaseOfflinefeatureDataModelCollectionCustomerList(
      Cursor cursor) {
    final CollectionCustomerList _entity;
    final int _indexUser_id = cursor.getColumnIndex("user_id");
    final int _indexAccount_id = cursor.getColumnIndex("account_id");
    final int _indexSubscriber_id = cursor.getColumnIndex("subscriber_id");
    final int _indexCustomer_id = cursor.getColumnIndex("customer_id");
    final int _indexOperator_id = cursor.getColumnIndex("operator_id");
    final int _indexActivation_date = cursor.getColumnIndex("activation_date");
    final int _indexDeactivation_date = cursor.getColumnIndex("deactivation_date");
    final int _indexStatus_lbl = cursor.getColumnIndex("status_lbl");
    final int _indexBalance_lbl = cursor.getColumnIndex("balance_lbl");
    final int _indexLast_bill_amount = cursor.getColumnIndex("last_bill_amount");
    final int _indexLast_bill_date = cursor.getColumnIndex("last_bill_date");
    final int _indexLast_bill_no = cursor.getColumnIndex("last_bill_no");
    final int _indexSmartcardno = cursor.getColumnIndex("smartcardno");
    final int _indexCustomer_name = cursor.getColumnIndex("customer_name");
    final int _indexMobile_no = cursor.getColumnIndex("mobile_no");
    final int _indexAddress = cursor.getColumnIndex("address");
    final int _indexBoxtype_lbl = cursor.getColumnIndex("boxtype_lbl");
    final int _indexStbno = cursor.getColumnIndex("stbno");
    final int _cursorIndexOfAmount = cursor.getColumnIndex("amount");
    final int _cursorIndexOfRemark = cursor.getColumnIndex("remark");
    final Outstanding _tmpOutstanding;
    // An Outstanding is made when at least one of amount or remark is both selected and non-NULL.
    // For a query that selects only customer_name and amount, with amount 150, it gets amount 150
    // and its remark is never set; selecting neither column leaves Outstanding null.
    if ((_cursorIndexOfAmount != -1 && !cursor.isNull(_cursorIndexOfAmount)) || (_cursorIndexOfRemark != -1 && !cursor.isNull(_cursorIndexOfRemark))) {
      _tmpOutstanding = new Outstanding();
      // Once the Outstanding exists, a selected column is read even when its own value is NULL;
      // only an unselected column is skipped.
      if (_cursorIndexOfAmount != -1) {
        final int _tmpAmount;
        _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
        _tmpOutstanding.setAmount(_tmpAmount);
      }
      if (_cursorIndexOfRemark != -1) {
        final String _tmpRemark;
        _tmpRemark = cursor.getString(_cursorIndexOfRemark);
        _tmpOutstanding.setRemark(_tmpRemark);
      }
    }  else  {
      _tmpOutstanding = null;
    }
    // Unlike the fixed query path, each setter below runs only for a selected column, so a narrow
    // query returns partly filled objects.
    _entity = new CollectionCustomerList();
    if (_indexUser_id != -1) {
      _entity.setUser_id(cursor.getInt(_indexUser_id));
    }
    if (_indexAccount_id != -1) {
      _entity.setAccount_id(cursor.getString(_indexAccount_id));
    }
    if (_indexSubscriber_id != -1) {
      _entity.setSubscriber_id(cursor.getString(_indexSubscriber_id));
    }
    if (_indexCustomer_id != -1) {
      _entity.setCustomer_id(cursor.getString(_indexCustomer_id));
    }
    if (_indexOperator_id != -1) {
      _entity.setOperator_id(cursor.getString(_indexOperator_id));
    }
    if (_indexActivation_date != -1) {
      _entity.setActivation_date(cursor.getString(_indexActivation_date));
    }
    if (_indexDeactivation_date != -1) {
      _entity.setDeactivation_date(cursor.getString(_indexDeactivation_date));
    }
    if (_indexStatus_lbl != -1) {
      _entity.setStatus_lbl(cursor.getString(_indexStatus_lbl));
    }
    if (_indexBalance_lbl != -1) {
      _entity.setBalance_lbl(cursor.getString(_indexBalance_lbl));
    }
    if (_indexLast_bill_amount != -1) {
      _entity.setLast_bill_amount(cursor.getString(_indexLast_bill_amount));
    }
    if (_indexLast_bill_date != -1) {
      _entity.setLast_bill_date(cursor.getString(_indexLast_bill_date));
    }
    if (_indexLast_bill_no != -1) {
      _entity.setLast_bill_no(cursor.getString(_indexLast_bill_no));
    }
    if (_indexSmartcardno != -1) {
      _entity.setSmartcardno(cursor.getString(_indexSmartcardno));
    }
    if (_indexCustomer_name != -1) {
      _entity.setCustomer_name(cursor.getString(_indexCustomer_name));
    }
    if (_indexMobile_no != -1) {
      _entity.setMobile_no(cursor.getString(_indexMobile_no));
    }
    if (_indexAddress != -1) {
      _entity.setAddress(cursor.getString(_indexAddress));
    }
    if (_indexBoxtype_lbl != -1) {
      _entity.setBoxtype_lbl(cursor.getString(_indexBoxtype_lbl));
    }
    if (_indexStbno != -1) {
      _entity.setStbno(cursor.getString(_indexStbno));
    }
    _entity.setOutstanding(_tmpOutstanding);
    return _entity;
  }
}
