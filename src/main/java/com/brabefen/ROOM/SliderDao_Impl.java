/*
 * Persists and loads SliderEntity rows through Room, implementing SliderDao. Unlike the
 * integer-keyed tables, customer_id here is a string, so every one of the eight fields, the key
 * included, is null-checked before binding. The constructor builds an insert adapter and an update
 * adapter on the shared RoomDatabase. insert and update each wrap one adapter call in a
 * transaction that commits only on normal return. getSliderData reads all rows through a cursor
 * and rebuilds entities from the eight named columns.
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

public final class SliderDao_Impl implements SliderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SliderEntity> __insertionAdapterOfSliderEntity;

  private final EntityDeletionOrUpdateAdapter<SliderEntity> __updateAdapterOfSliderEntity;

  public SliderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSliderEntity = new EntityInsertionAdapter<SliderEntity>(__db) {
      @Override
      public String createQuery() {
        // Every value, the key included, binds straight to a plain placeholder with no nullif, so
        // customer_id is stored exactly as given, null included. OR REPLACE deletes and replaces a
        // row that collides on a unique or primary key constraint, so inserting an existing id
        // overwrites that row.
        return "INSERT OR REPLACE INTO `SliderEntity` (`customer_id`,`slider1`,`slider2`,`slider3`,`slider4`,`slider5`,`publish_admin`,`end_admin`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SliderEntity value) {
        // cust_id is a String and may be null; each field binds NULL in that case so placeholders
        // 1 to 8 keep their positions.
        if (value.getCust_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCust_id());
        }
        if (value.getSlider1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlider1());
        }
        if (value.getSlider2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlider2());
        }
        if (value.getSlider3() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlider3());
        }
        if (value.getSlider4() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlider4());
        }
        if (value.getSlider5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlider5());
        }
        if (value.getPublish_admin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublish_admin());
        }
        if (value.getEnd_admin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd_admin());
        }
      }
    };
    this.__updateAdapterOfSliderEntity = new EntityDeletionOrUpdateAdapter<SliderEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is located by customer_id and its eight columns rewritten, the key set back to
        // the same value. With no matching row nothing changes; OR REPLACE deletes other rows the
        // new values would collide with on a unique constraint.
        return "UPDATE OR REPLACE `SliderEntity` SET `customer_id` = ?,`slider1` = ?,`slider2` = ?,`slider3` = ?,`slider4` = ?,`slider5` = ?,`publish_admin` = ?,`end_admin` = ? WHERE `customer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SliderEntity value) {
        if (value.getCust_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCust_id());
        }
        if (value.getSlider1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlider1());
        }
        if (value.getSlider2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlider2());
        }
        if (value.getSlider3() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlider3());
        }
        if (value.getSlider4() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlider4());
        }
        if (value.getSlider5() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlider5());
        }
        if (value.getPublish_admin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublish_admin());
        }
        if (value.getEnd_admin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnd_admin());
        }
        // Placeholder 9 is the WHERE key. A null cust_id binds NULL here, and since customer_id =
        // NULL is never true in SQL, such an update changes no rows at all.
        if (value.getCust_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCust_id());
        }
      }
    };
  }

  @Override
  public void insert(SliderEntity dbSchemaDetailModel) {
    // Room throws immediately if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSliderEntity.insert(dbSchemaDetailModel);
      // The success flag is set only after the insert returns, so endTransaction in finally
      // commits then and rolls back if the insert threw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SliderEntity dbSchemaDetailModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is discarded, so a missing id or null
      // key goes unnoticed by the caller.
      __updateAdapterOfSliderEntity.handle(dbSchemaDetailModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SliderEntity> getSliderData() {
    final String _sql = "SELECT * FROM SliderEntity";
    // Zero bound arguments for this SELECT; the pooled statement is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight indexes are resolved by name before iterating; a renamed or missing column
      // throws here rather than mid-loop.
      final int _cursorIndexOfCustId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfSlider1 = CursorUtil.getColumnIndexOrThrow(_cursor, "slider1");
      final int _cursorIndexOfSlider2 = CursorUtil.getColumnIndexOrThrow(_cursor, "slider2");
      final int _cursorIndexOfSlider3 = CursorUtil.getColumnIndexOrThrow(_cursor, "slider3");
      final int _cursorIndexOfSlider4 = CursorUtil.getColumnIndexOrThrow(_cursor, "slider4");
      final int _cursorIndexOfSlider5 = CursorUtil.getColumnIndexOrThrow(_cursor, "slider5");
      final int _cursorIndexOfPublishAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_admin");
      final int _cursorIndexOfEndAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "end_admin");
      // Pre-sized from the row count; an empty table returns an empty list, not null.
      final List<SliderEntity> _result = new ArrayList<SliderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SliderEntity _item;
        final String _tmpCust_id;
        // The key is read as a string, matching how it was bound on insert and update.
        _tmpCust_id = _cursor.getString(_cursorIndexOfCustId);
        final String _tmpSlider1;
        _tmpSlider1 = _cursor.getString(_cursorIndexOfSlider1);
        final String _tmpSlider2;
        _tmpSlider2 = _cursor.getString(_cursorIndexOfSlider2);
        final String _tmpSlider3;
        _tmpSlider3 = _cursor.getString(_cursorIndexOfSlider3);
        final String _tmpSlider4;
        _tmpSlider4 = _cursor.getString(_cursorIndexOfSlider4);
        final String _tmpSlider5;
        _tmpSlider5 = _cursor.getString(_cursorIndexOfSlider5);
        final String _tmpPublish_admin;
        _tmpPublish_admin = _cursor.getString(_cursorIndexOfPublishAdmin);
        final String _tmpEnd_admin;
        _tmpEnd_admin = _cursor.getString(_cursorIndexOfEndAdmin);
        // Argument order must match the SliderEntity constructor; the five slider strings share a
        // type, so a misordering would compile and silently shuffle them.
        _item = new SliderEntity(_tmpCust_id,_tmpSlider1,_tmpSlider2,_tmpSlider3,_tmpSlider4,_tmpSlider5,_tmpPublish_admin,_tmpEnd_admin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit path, including when a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
