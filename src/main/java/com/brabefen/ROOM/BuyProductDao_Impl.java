/*
 * Stores and reads rows of the BuyProductEntity table through Room, implementing BuyProductDao.
 * The constructor builds two statement adapters on one shared RoomDatabase, one for inserts and
 * one for updates. Each adapter binds an entity's six fields to the question marks of its SQL in
 * column order. insert and update each run one adapter call inside a transaction.
 * getBuyProductData reads every row through a cursor and rebuilds entities from the same six
 * columns, and each method opens and closes its own transaction or cursor.
 */
package com.brabefen.ROOM;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BuyProductDao_Impl implements BuyProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BuyProductEntity> __insertionAdapterOfBuyProductEntity;

  private final EntityDeletionOrUpdateAdapter<BuyProductEntity> __updateAdapterOfBuyProductEntity;

  public BuyProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuyProductEntity = new EntityInsertionAdapter<BuyProductEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary
        // key constraint is deleted and this one written in its place, so a repeated id overwrites
        // instead of throwing. nullif(?, 0) turns a bound cust_id of 0 into NULL, so 0 is stored
        // as NULL while 7 is stored as 7.
        return "INSERT OR REPLACE INTO `BuyProductEntity` (`customer_id`,`Productname`,`productcode`,`mrp`,`validation`,`count`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuyProductEntity value) {
        // cust_id is a primitive and needs no null check; each of the five string fields binds
        // NULL when absent, so placeholder numbers stay fixed at 1 to 6.
        stmt.bindLong(1, value.getCust_id());
        if (value.getProductname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductname());
        }
        if (value.getProductcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductcode());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMrp());
        }
        if (value.getValidation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValidation());
        }
        if (value.getCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCount());
        }
      }
    };
    this.__updateAdapterOfBuyProductEntity = new EntityDeletionOrUpdateAdapter<BuyProductEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause picks the row by its current customer_id and the SET writes that same
        // id back, so only the other five columns really change; if no row has that id, nothing is
        // written. OR REPLACE deletes any other row the new values would clash with on a unique
        // constraint.
        return "UPDATE OR REPLACE `BuyProductEntity` SET `customer_id` = ?,`Productname` = ?,`productcode` = ?,`mrp` = ?,`validation` = ?,`count` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BuyProductEntity value) {
        stmt.bindLong(1, value.getCust_id());
        if (value.getProductname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductname());
        }
        if (value.getProductcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductcode());
        }
        if (value.getMrp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMrp());
        }
        if (value.getValidation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValidation());
        }
        if (value.getCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCount());
        }
        // Placeholder 7 is the WHERE value and reuses cust_id, so an update never moves a row to a
        // different id.
        stmt.bindLong(7, value.getCust_id());
      }
    };
  }

  @Override
  public void insert(BuyProductEntity dbSchemaDetailModel) {
    // Room's check that fails fast if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuyProductEntity.insert(dbSchemaDetailModel);
      // Reached only when the insert did not throw; endTransaction in finally commits when this
      // flag is set and rolls back otherwise, while the exception still propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BuyProductEntity dbSchemaDetailModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is dropped here, so an entity whose id
      // matches no row is a silent no-op.
      __updateAdapterOfBuyProductEntity.handle(dbSchemaDetailModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BuyProductEntity> getBuyProductData() {
    final String _sql = "SELECT * FROM BuyProductEntity";
    // The query takes no arguments, so 0 is passed; the pooled statement goes back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfProductname = CursorUtil.getColumnIndexOrThrow(_cursor, "Productname");
      final int _cursorIndexOfProductcode = CursorUtil.getColumnIndexOrThrow(_cursor, "productcode");
      final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
      final int _cursorIndexOfValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "validation");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<BuyProductEntity> _result = new ArrayList<BuyProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BuyProductEntity _item;
        final int _tmpCust_id;
        _tmpCust_id = _cursor.getInt(_cursorIndexOfCustId);
        final String _tmpProductname;
        _tmpProductname = _cursor.getString(_cursorIndexOfProductname);
        final String _tmpProductcode;
        _tmpProductcode = _cursor.getString(_cursorIndexOfProductcode);
        final String _tmpMrp;
        _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
        final String _tmpValidation;
        _tmpValidation = _cursor.getString(_cursorIndexOfValidation);
        final String _tmpCount;
        _tmpCount = _cursor.getString(_cursorIndexOfCount);
        // Arguments follow the entity constructor's parameter order and must stay in step with it.
        _item = new BuyProductEntity(_tmpCust_id,_tmpProductname,_tmpProductcode,_tmpMrp,_tmpValidation,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to Room's pool, whether the read
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
