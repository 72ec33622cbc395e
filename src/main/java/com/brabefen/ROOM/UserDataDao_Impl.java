/*
 * Maps UserDataEntity objects to and from the userdata table through Room, reading and writing all
 * 47 columns as text. The constructor builds an insert adapter and an update adapter over one
 * shared RoomDatabase, and each adapter turns an entity into bound SQL by calling its getters in
 * placeholder order. insert and update each run one adapter call inside a transaction that commits
 * only if that call returns normally, while getAllUserData runs a plain select and rebuilds one
 * entity per cursor row. Three things must stay in step for the data to land in the right fields:
 * the column order in the SQL text, the bind indexes, and the order of the constructor arguments
 * in the read loop.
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

/**
 * Each instance is bound to the database passed to its constructor, and both adapters and the
 * query run against that one database.
 */
public final class UserDataDao_Impl implements UserDataDao {
  /**
   * Shared by both adapters and by getAllUserData; it supplies the transactions and the thread
   * check that come before each operation.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement together with its binder; it is created once in the
   * constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<UserDataEntity> __insertionAdapterOfUserDataEntity;

  /**
   * Holds the UPDATE statement keyed on cust_id together with its binder; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<UserDataEntity> __updateAdapterOfUserDataEntity;

  /**
   * Both adapters are built here, before any DAO method can run, so insert and update never find
   * these fields null.
   */
  public UserDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares the SQL that createQuery returns and calls bind once for each entity
    // written, so the column list and the bind indexes below must agree position for position.
    this.__insertionAdapterOfUserDataEntity = new EntityInsertionAdapter<UserDataEntity>(__db) {
      // With OR REPLACE, SQLite handles a row that would break a uniqueness constraint on userdata
      // by deleting the clashing row and writing the new one. Inserting an entity whose unique
      // values already exist therefore overwrites that row instead of failing.
      @Override
      public String createQuery() {
        // The column list has 47 entries and the VALUES clause has 47 question marks. Placeholder
        // n fills the nth column named here, so adding or moving a column means editing this text
        // and the bind method together.
        return "INSERT OR REPLACE INTO `userdata` (`cust_id`,`customer_name`,`designation`,`dob`,`personal_contact`,`email_id`,`pincode`,`city_id`,`city_name`,`state_id`,`state_name`,`branch_code`,`branch_id`,`branch_name`,`division_id`,`division_name`,`android_id`,`device_brand`,`device_model`,`device_mac`,`device_ver`,`app_ver`,`prod_code`,`gender`,`homecontact`,`address`,`marriagedate`,`category`,`mdrttick`,`profilepicture`,`password`,`employeename`,`empcontact`,`empmail`,`dealername`,`deacontact`,`deamail`,`club_member`,`lifeinsurance`,`nonlife`,`healthinsurance`,`mutualfunds`,`other`,`efrom`,`edate`,`website`,`maxdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 47 in column order. A getter that returns null binds SQL NULL, and
      // any other value binds as a string. For example, getName fills placeholder 2, which the
      // list names customer_name, and getApp_vr fills placeholder 22, app_ver.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataEntity value) {
        // Placeholder 1 is cust_id. A null value is stored as SQL NULL rather than as text.
        if (value.getCust_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCust_id());
        }
        // The getter name and the column differ here: getName feeds customer_name, the second
        // column in the list.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignation());
        }
        if (value.getDob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDob());
        }
        if (value.getPersonal_contact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonal_contact());
        }
        if (value.getEmail_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail_id());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPincode());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity_id());
        }
        if (value.getCity_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity_name());
        }
        if (value.getState_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState_id());
        }
        if (value.getState_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState_name());
        }
        if (value.getBranch_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBranch_code());
        }
        if (value.getBranch_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBranch_id());
        }
        if (value.getBranch_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBranch_name());
        }
        if (value.getDivision_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDivision_id());
        }
        if (value.getDivision_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDivision_name());
        }
        if (value.getAndroid_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAndroid_id());
        }
        if (value.getDevice_brand() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDevice_brand());
        }
        if (value.getDevice_model() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDevice_model());
        }
        if (value.getDevice_mac() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDevice_mac());
        }
        if (value.getDevice_ver() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDevice_ver());
        }
        // The names differ here too: getApp_vr feeds column app_ver, the 22nd in the list.
        if (value.getApp_vr() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApp_vr());
        }
        if (value.getProd_code() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProd_code());
        }
        if (value.getGender() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGender());
        }
        if (value.getHomecontact() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHomecontact());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddress());
        }
        if (value.getMarriagedate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMarriagedate());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCategory());
        }
        if (value.getMdrttick() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMdrttick());
        }
        if (value.getProfilepicture() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProfilepicture());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPassword());
        }
        if (value.getEmployeename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEmployeename());
        }
        if (value.getEmpcontact() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEmpcontact());
        }
        if (value.getEmpmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEmpmail());
        }
        if (value.getDealername() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDealername());
        }
        if (value.getDeacontact() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeacontact());
        }
        if (value.getDeamail() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDeamail());
        }
        if (value.getClub_member() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getClub_member());
        }
        if (value.getLifeinsurance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLifeinsurance());
        }
        if (value.getNonlife() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getNonlife());
        }
        if (value.getHealthinsurance() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getHealthinsurance());
        }
        if (value.getMutualfunds() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMutualfunds());
        }
        if (value.getOther() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getOther());
        }
        if (value.getEfrom() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEfrom());
        }
        if (value.getEdate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEdate());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getWebsite());
        }
        // Placeholder 47, maxdate, is the last column. The statement has exactly 47 question
        // marks, so this is the highest index the insert binder may use.
        if (value.getMaxdate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMaxdate());
        }
      }
    };
    // Placeholders 1 to 47 use the same getter-to-index mapping as the insert binder, and
    // placeholder 48 serves the WHERE clause.
    this.__updateAdapterOfUserDataEntity = new EntityDeletionOrUpdateAdapter<UserDataEntity>(__db) {
      // Rewrites all 47 columns of the row whose cust_id equals placeholder 48. If the new values
      // clash with a uniqueness constraint, OR REPLACE deletes the clashing row instead of
      // aborting the statement.
      @Override
      public String createQuery() {
        // The SET list follows the same column order as the INSERT text. That shared order lets
        // both binders use identical indexes 1 to 47, and a column moved in one statement has to
        // move in the other as well.
        return "UPDATE OR REPLACE `userdata` SET `cust_id` = ?,`customer_name` = ?,`designation` = ?,`dob` = ?,`personal_contact` = ?,`email_id` = ?,`pincode` = ?,`city_id` = ?,`city_name` = ?,`state_id` = ?,`state_name` = ?,`branch_code` = ?,`branch_id` = ?,`branch_name` = ?,`division_id` = ?,`division_name` = ?,`android_id` = ?,`device_brand` = ?,`device_model` = ?,`device_mac` = ?,`device_ver` = ?,`app_ver` = ?,`prod_code` = ?,`gender` = ?,`homecontact` = ?,`address` = ?,`marriagedate` = ?,`category` = ?,`mdrttick` = ?,`profilepicture` = ?,`password` = ?,`employeename` = ?,`empcontact` = ?,`empmail` = ?,`dealername` = ?,`deacontact` = ?,`deamail` = ?,`club_member` = ?,`lifeinsurance` = ?,`nonlife` = ?,`healthinsurance` = ?,`mutualfunds` = ?,`other` = ?,`efrom` = ?,`edate` = ?,`website` = ?,`maxdate` = ? WHERE `cust_id` = ?";
      }

      // Indexes 1 to 47 match the SET list in order. Index 48 binds the same cust_id again for the
      // WHERE test, which makes this binder one placeholder longer than the insert binder.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDataEntity value) {
        if (value.getCust_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCust_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesignation());
        }
        if (value.getDob() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDob());
        }
        if (value.getPersonal_contact() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonal_contact());
        }
        if (value.getEmail_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail_id());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPincode());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity_id());
        }
        if (value.getCity_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity_name());
        }
        if (value.getState_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState_id());
        }
        if (value.getState_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState_name());
        }
        if (value.getBranch_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBranch_code());
        }
        if (value.getBranch_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBranch_id());
        }
        if (value.getBranch_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBranch_name());
        }
        if (value.getDivision_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDivision_id());
        }
        if (value.getDivision_name() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDivision_name());
        }
        if (value.getAndroid_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAndroid_id());
        }
        if (value.getDevice_brand() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDevice_brand());
        }
        if (value.getDevice_model() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDevice_model());
        }
        if (value.getDevice_mac() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDevice_mac());
        }
        if (value.getDevice_ver() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDevice_ver());
        }
        if (value.getApp_vr() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApp_vr());
        }
        if (value.getProd_code() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProd_code());
        }
        if (value.getGender() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGender());
        }
        if (value.getHomecontact() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHomecontact());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAddress());
        }
        if (value.getMarriagedate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMarriagedate());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCategory());
        }
        if (value.getMdrttick() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMdrttick());
        }
        if (value.getProfilepicture() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProfilepicture());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPassword());
        }
        if (value.getEmployeename() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEmployeename());
        }
        if (value.getEmpcontact() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEmpcontact());
        }
        if (value.getEmpmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEmpmail());
        }
        if (value.getDealername() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDealername());
        }
        if (value.getDeacontact() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeacontact());
        }
        if (value.getDeamail() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDeamail());
        }
        if (value.getClub_member() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getClub_member());
        }
        if (value.getLifeinsurance() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getLifeinsurance());
        }
        if (value.getNonlife() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getNonlife());
        }
        if (value.getHealthinsurance() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getHealthinsurance());
        }
        if (value.getMutualfunds() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getMutualfunds());
        }
        if (value.getOther() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getOther());
        }
        if (value.getEfrom() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEfrom());
        }
        if (value.getEdate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEdate());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getWebsite());
        }
        if (value.getMaxdate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMaxdate());
        }
        // Placeholder 48 selects the row that already holds this entity's cust_id, and that column
        // is rewritten with the same value, so update cannot move a row to a new cust_id. With a
        // null cust_id, the test cust_id = NULL is never true in SQL, so no row changes.
        if (value.getCust_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCust_id());
        }
      }
    };
  }

  /**
   * Writes one entity as a single transaction. When a unique value already exists, the old row is
   * replaced as set by the INSERT OR REPLACE text.
   */
  @Override
  public void insert(UserDataEntity user) {
    // Throws when called from inside a suspending Room transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    // This call must be paired with the endTransaction in the finally block. The try starts right
    // after it so that the pairing holds even if the insert throws.
    __db.beginTransaction();
    try {
      // Runs the insert adapter's bind method above on this entity, then executes the INSERT OR
      // REPLACE statement.
      __insertionAdapterOfUserDataEntity.insert(user);
      // Marks the work for commit. If the insert throws, this line is skipped and endTransaction
      // then discards the change.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths, and commits only if setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert. Only the row that matches the entity's cust_id is
   * touched, and if no row matches, the call completes without changing anything.
   */
  @Override
  public void update(UserDataEntity user) {
    // This is the same suspending-transaction check as in insert, made before this method opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update binder and executes the statement. It returns
      // the number of rows changed, which this method does not use.
      __updateAdapterOfUserDataEntity.handle(user);
      // Reached only if handle returned normally. An exception skips it, and the finally block
      // then ends the transaction without committing.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so no transaction is left open on this database even when the update fails.
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of userdata. The query has no filter and no ordering clause, so the list order
   * is whatever SQLite returns. An empty table gives an empty list, never null.
   */
  @Override
  public List<UserDataEntity> getAllUserData() {
    // SELECT * returns columns by name. The lookups below rely on those names rather than on
    // positions, so this query does not depend on column order the way the binders do.
    final String _sql = "SELECT * FROM userdata";
    // The query takes zero arguments. The acquired statement comes from Room's shared pool and
    // goes back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the select directly on the database, with no cursor copy and no cancellation signal.
    // The cursor this returns must be closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, so every row read below
      // is a plain index access. Each lookup throws if the result lacks that column, which happens
      // if the table and these names drift apart.
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cust_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfPersonalContact = CursorUtil.getColumnIndexOrThrow(_cursor, "personal_contact");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_code");
      final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_id");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "division_id");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
      final int _cursorIndexOfAndroidId = CursorUtil.getColumnIndexOrThrow(_cursor, "android_id");
      final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "device_brand");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac");
      final int _cursorIndexOfDeviceVer = CursorUtil.getColumnIndexOrThrow(_cursor, "device_ver");
      final int _cursorIndexOfAppVer = CursorUtil.getColumnIndexOrThrow(_cursor, "app_ver");
      final int _cursorIndexOfProdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "prod_code");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHomecontact = CursorUtil.getColumnIndexOrThrow(_cursor, "homecontact");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfMarriagedate = CursorUtil.getColumnIndexOrThrow(_cursor, "marriagedate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfMdrttick = CursorUtil.getColumnIndexOrThrow(_cursor, "mdrttick");
      final int _cursorIndexOfProfilepicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilepicture");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEmployeename = CursorUtil.getColumnIndexOrThrow(_cursor, "employeename");
      final int _cursorIndexOfEmpcontact = CursorUtil.getColumnIndexOrThrow(_cursor, "empcontact");
      final int _cursorIndexOfEmpmail = CursorUtil.getColumnIndexOrThrow(_cursor, "empmail");
      final int _cursorIndexOfDealername = CursorUtil.getColumnIndexOrThrow(_cursor, "dealername");
      final int _cursorIndexOfDeacontact = CursorUtil.getColumnIndexOrThrow(_cursor, "deacontact");
      final int _cursorIndexOfDeamail = CursorUtil.getColumnIndexOrThrow(_cursor, "deamail");
      final int _cursorIndexOfClubMember = CursorUtil.getColumnIndexOrThrow(_cursor, "club_member");
      final int _cursorIndexOfLifeinsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeinsurance");
      final int _cursorIndexOfNonlife = CursorUtil.getColumnIndexOrThrow(_cursor, "nonlife");
      final int _cursorIndexOfHealthinsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "healthinsurance");
      final int _cursorIndexOfMutualfunds = CursorUtil.getColumnIndexOrThrow(_cursor, "mutualfunds");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfEfrom = CursorUtil.getColumnIndexOrThrow(_cursor, "efrom");
      final int _cursorIndexOfEdate = CursorUtil.getColumnIndexOrThrow(_cursor, "edate");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      // maxdate is the last of the 47 lookups. Each name here must match a column written by both
      // binders, or that field is never read back.
      final int _cursorIndexOfMaxdate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxdate");
      // The list is sized to the cursor's row count so it does not need to grow during the loop.
      final List<UserDataEntity> _result = new ArrayList<UserDataEntity>(_cursor.getCount());
      // The cursor starts before the first row, and moveToNext returns false once it passes the
      // last one, so the loop visits each row once.
      while(_cursor.moveToNext()) {
        final UserDataEntity _item;
        final String _tmpCust_id;
        // Every field is read with getString, matching the bindString or bindNull used when rows
        // are written.
        _tmpCust_id = _cursor.getString(_cursorIndexOfCustomerId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        final String _tmpPersonal_contact;
        _tmpPersonal_contact = _cursor.getString(_cursorIndexOfPersonalContact);
        final String _tmpEmail_id;
        _tmpEmail_id = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpCity_id;
        _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        final String _tmpCity_name;
        _tmpCity_name = _cursor.getString(_cursorIndexOfCityName);
        final String _tmpState_id;
        _tmpState_id = _cursor.getString(_cursorIndexOfStateId);
        final String _tmpState_name;
        _tmpState_name = _cursor.getString(_cursorIndexOfStateName);
        final String _tmpBranch_code;
        _tmpBranch_code = _cursor.getString(_cursorIndexOfBranchCode);
        final String _tmpBranch_id;
        _tmpBranch_id = _cursor.getString(_cursorIndexOfBranchId);
        final String _tmpBranch_name;
        _tmpBranch_name = _cursor.getString(_cursorIndexOfBranchName);
        final String _tmpDivision_id;
        _tmpDivision_id = _cursor.getString(_cursorIndexOfDivisionId);
        final String _tmpDivision_name;
        _tmpDivision_name = _cursor.getString(_cursorIndexOfDivisionName);
        final String _tmpAndroid_id;
        _tmpAndroid_id = _cursor.getString(_cursorIndexOfAndroidId);
        final String _tmpDevice_brand;
        _tmpDevice_brand = _cursor.getString(_cursorIndexOfDeviceBrand);
        final String _tmpDevice_model;
        _tmpDevice_model = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpDevice_mac;
        _tmpDevice_mac = _cursor.getString(_cursorIndexOfDeviceMac);
        final String _tmpDevice_ver;
        _tmpDevice_ver = _cursor.getString(_cursorIndexOfDeviceVer);
        final String _tmpApp_vr;
        // Column app_ver is read into the position whose value the entity later returns from
        // getApp_vr, mirroring the write side.
        _tmpApp_vr = _cursor.getString(_cursorIndexOfAppVer);
        final String _tmpProd_code;
        _tmpProd_code = _cursor.getString(_cursorIndexOfProdCode);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpHomecontact;
        _tmpHomecontact = _cursor.getString(_cursorIndexOfHomecontact);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpMarriagedate;
        _tmpMarriagedate = _cursor.getString(_cursorIndexOfMarriagedate);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpMdrttick;
        _tmpMdrttick = _cursor.getString(_cursorIndexOfMdrttick);
        final String _tmpProfilepicture;
        _tmpProfilepicture = _cursor.getString(_cursorIndexOfProfilepicture);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpEmployeename;
        _tmpEmployeename = _cursor.getString(_cursorIndexOfEmployeename);
        final String _tmpEmpcontact;
        _tmpEmpcontact = _cursor.getString(_cursorIndexOfEmpcontact);
        final String _tmpEmpmail;
        _tmpEmpmail = _cursor.getString(_cursorIndexOfEmpmail);
        final String _tmpDealername;
        _tmpDealername = _cursor.getString(_cursorIndexOfDealername);
        final String _tmpDeacontact;
        _tmpDeacontact = _cursor.getString(_cursorIndexOfDeacontact);
        final String _tmpDeamail;
        _tmpDeamail = _cursor.getString(_cursorIndexOfDeamail);
        final String _tmpClub_member;
        _tmpClub_member = _cursor.getString(_cursorIndexOfClubMember);
        final String _tmpLifeinsurance;
        _tmpLifeinsurance = _cursor.getString(_cursorIndexOfLifeinsurance);
        final String _tmpNonlife;
        _tmpNonlife = _cursor.getString(_cursorIndexOfNonlife);
        final String _tmpHealthinsurance;
        _tmpHealthinsurance = _cursor.getString(_cursorIndexOfHealthinsurance);
        final String _tmpMutualfunds;
        _tmpMutualfunds = _cursor.getString(_cursorIndexOfMutualfunds);
        final String _tmpOther;
        _tmpOther = _cursor.getString(_cursorIndexOfOther);
        final String _tmpEfrom;
        _tmpEfrom = _cursor.getString(_cursorIndexOfEfrom);
        final String _tmpEdate;
        _tmpEdate = _cursor.getString(_cursorIndexOfEdate);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        final String _tmpMaxdate;
        _tmpMaxdate = _cursor.getString(_cursorIndexOfMaxdate);
        // Arguments are positional, so their order must match the parameters of the entity
        // constructor. Two adjacent strings swapped here would still compile but would put each
        // value in the other's field.
        _item = new UserDataEntity(_tmpCust_id,_tmpName,_tmpDesignation,_tmpDob,_tmpPersonal_contact,_tmpEmail_id,_tmpPincode,_tmpCity_id,_tmpCity_name,_tmpState_id,_tmpState_name,_tmpBranch_code,_tmpBranch_id,_tmpBranch_name,_tmpDivision_id,_tmpDivision_name,_tmpAndroid_id,_tmpDevice_brand,_tmpDevice_model,_tmpDevice_mac,_tmpDevice_ver,_tmpApp_vr,_tmpProd_code,_tmpGender,_tmpHomecontact,_tmpAddress,_tmpMarriagedate,_tmpCategory,_tmpMdrttick,_tmpProfilepicture,_tmpPassword,_tmpEmployeename,_tmpEmpcontact,_tmpEmpmail,_tmpDealername,_tmpDeacontact,_tmpDeamail,_tmpClub_member,_tmpLifeinsurance,_tmpNonlife,_tmpHealthinsurance,_tmpMutualfunds,_tmpOther,_tmpEfrom,_tmpEdate,_tmpWebsite,_tmpMaxdate);
        // Items are added in cursor order, one per row, so the list length equals the number of
        // rows read.
        _result.add(_item);
      }
      // The list is returned only after every row is mapped. An exception partway through reaches
      // the caller with no partial list.
      return _result;
    } finally {
      // Runs on success and on any exception, and closes the cursor before the statement goes back
      // to the pool.
      _cursor.close();
      // Returns the pooled query object so that later queries can reuse it. It is not touched
      // again after this line.
      _statement.release();
    }
  }
}
