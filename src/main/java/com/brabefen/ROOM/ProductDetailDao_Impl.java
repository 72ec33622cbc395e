/*
 * Writes and reads rows of the ProductDetailEntity table through Room, implementing
 * ProductDetailDao. The constructor prepares an insert adapter and an update adapter on the shared
 * RoomDatabase, each binding seven entity fields (cust_id, produce_code, status, start and end
 * date, productname and domain_name) to numbered placeholders. insert and update each run one
 * adapter call in its own transaction, committed only if the call returns normally.
 * getProductDetailData scans the whole table with a cursor and maps each row back to an entity by
 * column name.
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

public final class ProductDetailDao_Impl implements ProductDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductDetailEntity> __insertionAdapterOfProductDetailEntity;

  private final EntityDeletionOrUpdateAdapter<ProductDetailEntity> __updateAdapterOfProductDetailEntity;

  public ProductDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductDetailEntity = new EntityInsertionAdapter<ProductDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that collides on a unique or primary key constraint be deleted and
        // replaced, so saving the same id twice keeps only the newer values. nullif(?, 0) stores
        // NULL when cust_id is 0; any other number, say 12, goes in unchanged.
        return "INSERT OR REPLACE INTO `ProductDetailEntity` (`cust_id`,`produce_code`,`product_status`,`start_date`,`end_date`,`productname`,`domain_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductDetailEntity value) {
        // The int cust_id is always bound; every string field below binds NULL when missing so the
        // numbering 1 to 7 never shifts.
        stmt.bindLong(1, value.getCust_id());
        if (value.getProduce_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduce_code());
        }
        if (value.getProduct_status() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_status());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnd_date());
        }
        if (value.getProductname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductname());
        }
        if (value.getDomain_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDomain_name());
        }
      }
    };
    this.__updateAdapterOfProductDetailEntity = new EntityDeletionOrUpdateAdapter<ProductDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The target row is found by cust_id, and the SET writes that id back along with six new
        // values. When no row carries the id, the statement matches nothing and the table is left
        // as it was; OR REPLACE clears other rows the new values would collide with on a unique
        // constraint.
        return "UPDATE OR REPLACE `ProductDetailEntity` SET `cust_id` = ?,`produce_code` = ?,`product_status` = ?,`start_date` = ?,`end_date` = ?,`productname` = ?,`domain_name` = ? WHERE `cust_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductDetailEntity value) {
        stmt.bindLong(1, value.getCust_id());
        if (value.getProduce_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProduce_code());
        }
        if (value.getProduct_status() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_status());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnd_date());
        }
        if (value.getProductname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductname());
        }
        if (value.getDomain_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDomain_name());
        }
        // Placeholder 8 feeds the WHERE clause with the same cust_id as placeholder 1, so the row
        // key cannot change through update.
        stmt.bindLong(8, value.getCust_id());
      }
    };
  }

  @Override
  public void insert(ProductDetailEntity dbSchemaDetailModel) {
    // Room refuses this blocking call from inside a suspending transaction and throws at once.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductDetailEntity.insert(dbSchemaDetailModel);
      // Marking success only after the insert returns means endTransaction in finally commits on
      // success and rolls back if the insert threw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ProductDetailEntity dbSchemaDetailModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell whether any row
      // matched.
      __updateAdapterOfProductDetailEntity.handle(dbSchemaDetailModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductDetailEntity> getProductDetailData() {
    final String _sql = "SELECT * FROM ProductDetailEntity";
    // No placeholders in the SELECT, hence an argument count of 0; the statement is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is supplied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving each index by name up front makes a schema mismatch throw before any row is
      // read.
      final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "cust_id");
      final int _cursorIndexOfProduceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "produce_code");
      final int _cursorIndexOfProductStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "product_status");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfProductname = CursorUtil.getColumnIndexOrThrow(_cursor, "productname");
      final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
      // Initial capacity equals the row count; zero rows return an empty list rather than null.
      final List<ProductDetailEntity> _result = new ArrayList<ProductDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductDetailEntity _item;
        final int _tmpCust_id;
        _tmpCust_id = _cursor.getInt(_cursorIndexOfCustId);
        final String _tmpProduce_code;
        _tmpProduce_code = _cursor.getString(_cursorIndexOfProduceCode);
        final String _tmpProduct_status;
        _tmpProduct_status = _cursor.getString(_cursorIndexOfProductStatus);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpProductname;
        _tmpProductname = _cursor.getString(_cursorIndexOfProductname);
        final String _tmpDomain_name;
        _tmpDomain_name = _cursor.getString(_cursorIndexOfDomainName);
        // The seven values must be passed in the constructor's parameter order; swapping two
        // string arguments would compile but store fields crosswise.
        _item = new ProductDetailEntity(_tmpCust_id,_tmpProduce_code,_tmpProduct_status,_tmpStart_date,_tmpEnd_date,_tmpProductname,_tmpDomain_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the pooled statement happens on every exit
      // path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
