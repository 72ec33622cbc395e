/*
 * Defines a four-table SQLite schema and hands it to the persistence library's open helper, which
 * calls back into this class to create, drop, check and open the database file. When the helper
 * opens the file, it calls createAllTables for a new file, runs migrations for an older version,
 * and then calls onValidateSchema to check the result. After that, onOpen stores the live database
 * and starts change tracking over the same four tables listed in createInvalidationTracker. Each
 * DAO accessor lazily creates one DAO bound to this instance and returns that same object on later
 * calls.
 */
package com.brabefen.ROOM;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Userdatabase_Impl extends Userdatabase {
  // Cached DAO singletons, one per DAO type, filled on first request. They are volatile so the
  // unlocked null check in each accessor never sees a half-built DAO from another thread.
  private volatile UserDataDao _userDataDao;

  private volatile ProductDetailDao _productDetailDao;

  private volatile BuyProductDao _buyProductDao;

  private volatile SliderDao _sliderDao;

  // Builds the helper that owns the database file. Its callback is a RoomOpenHelper that compares
  // the stored identity hash and schema version with the values passed here, then chooses to
  // create, migrate or validate.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate declares schema version 2. The two strings passed after the delegate are the
    // current and legacy identity hashes; the first must match the value stored in
    // room_master_table, or the helper treats the file as a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The userdata table is keyed by the text column cust_id. Its first 23 columns, through
        // prod_code, are NOT NULL and the remaining 24 are nullable, for 47 in total. IF NOT
        // EXISTS makes a repeated call leave an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userdata` (`cust_id` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `designation` TEXT NOT NULL, `dob` TEXT NOT NULL, `personal_contact` TEXT NOT NULL, `email_id` TEXT NOT NULL, `pincode` TEXT NOT NULL, `city_id` TEXT NOT NULL, `city_name` TEXT NOT NULL, `state_id` TEXT NOT NULL, `state_name` TEXT NOT NULL, `branch_code` TEXT NOT NULL, `branch_id` TEXT NOT NULL, `branch_name` TEXT NOT NULL, `division_id` TEXT NOT NULL, `division_name` TEXT NOT NULL, `android_id` TEXT NOT NULL, `device_brand` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_mac` TEXT NOT NULL, `device_ver` TEXT NOT NULL, `app_ver` TEXT NOT NULL, `prod_code` TEXT NOT NULL, `gender` TEXT, `homecontact` TEXT, `address` TEXT, `marriagedate` TEXT, `category` TEXT, `mdrttick` TEXT, `profilepicture` TEXT, `password` TEXT, `employeename` TEXT, `empcontact` TEXT, `empmail` TEXT, `dealername` TEXT, `deacontact` TEXT, `deamail` TEXT, `club_member` TEXT, `lifeinsurance` TEXT, `nonlife` TEXT, `healthinsurance` TEXT, `mutualfunds` TEXT, `other` TEXT, `efrom` TEXT, `edate` TEXT, `website` TEXT, `maxdate` TEXT, PRIMARY KEY(`cust_id`))");
        // Here cust_id is an auto-incrementing INTEGER key, unlike the TEXT cust_id in userdata.
        // No foreign key links the two tables, so SQLite does not check that their values match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDetailEntity` (`cust_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `produce_code` TEXT NOT NULL, `product_status` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `productname` TEXT NOT NULL, `domain_name` TEXT NOT NULL)");
        // Every non-key column, including mrp and count, is stored as TEXT. A numeric comparison
        // in SQL therefore orders values as strings, for example '10' before '9', unless the query
        // casts them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BuyProductEntity` (`customer_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Productname` TEXT NOT NULL, `productcode` TEXT NOT NULL, `mrp` TEXT NOT NULL, `validation` TEXT NOT NULL, `count` TEXT NOT NULL)");
        // SliderEntity holds one row per text customer_id, and every column must be non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SliderEntity` (`customer_id` TEXT NOT NULL, `slider1` TEXT NOT NULL, `slider2` TEXT NOT NULL, `slider3` TEXT NOT NULL, `slider4` TEXT NOT NULL, `slider5` TEXT NOT NULL, `publish_admin` TEXT NOT NULL, `end_admin` TEXT NOT NULL, PRIMARY KEY(`customer_id`))");
        // The bookkeeping table that the open helper reads on later opens to find the stored
        // identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so recreating the tables
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e14e479876323fbf2ebcff6f8925fed5')");
      }

      // Called for a destructive migration. It removes the four entity tables but leaves
      // room_master_table in place, then lets each registered callback react. mCallbacks is null
      // when no callback was added, so the null check is required.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `userdata`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductDetailEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BuyProductEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SliderEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file was just created, after createAllTables, and forwards the event to
      // any registered callbacks.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before the invalidation tracker is initialized, because the tracker
      // sets up its tracking on this connection. User callbacks run last, so they see a fully
      // initialized database.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the library's full-text-search sync triggers before any migration runs. This
      // schema declares no full-text tables.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no triggers or views need to be rebuilt after migration for this
      // schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file, one table after another. It stops at the first mismatch and returns an invalid
      // result whose message shows both shapes, which makes the open fail. A success result is
      // returned only after all four tables match.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // The capacity of 47 equals the column count. In each Column, the arguments are the name,
        // type affinity, not-null flag, primary-key position (1 for the sole key column, 0 for the
        // others), default value (null here) and a marker that the definition comes from the
        // entity. Each entry must match the CREATE statement for userdata, or every open fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsUserdata = new HashMap<String, TableInfo.Column>(47);
        _columnsUserdata.put("cust_id", new TableInfo.Column("cust_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("designation", new TableInfo.Column("designation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("dob", new TableInfo.Column("dob", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("personal_contact", new TableInfo.Column("personal_contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("email_id", new TableInfo.Column("email_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("pincode", new TableInfo.Column("pincode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("city_id", new TableInfo.Column("city_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("city_name", new TableInfo.Column("city_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("state_id", new TableInfo.Column("state_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("state_name", new TableInfo.Column("state_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("branch_code", new TableInfo.Column("branch_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("branch_id", new TableInfo.Column("branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("branch_name", new TableInfo.Column("branch_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("division_id", new TableInfo.Column("division_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("division_name", new TableInfo.Column("division_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("android_id", new TableInfo.Column("android_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("device_brand", new TableInfo.Column("device_brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("device_mac", new TableInfo.Column("device_mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("device_ver", new TableInfo.Column("device_ver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("app_ver", new TableInfo.Column("app_ver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("prod_code", new TableInfo.Column("prod_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From gender onward, the not-null flag is false, matching the columns in the CREATE
        // statement that have no NOT NULL.
        _columnsUserdata.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("homecontact", new TableInfo.Column("homecontact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("marriagedate", new TableInfo.Column("marriagedate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("mdrttick", new TableInfo.Column("mdrttick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("profilepicture", new TableInfo.Column("profilepicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("empcontact", new TableInfo.Column("empcontact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("empmail", new TableInfo.Column("empmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("dealername", new TableInfo.Column("dealername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("deacontact", new TableInfo.Column("deacontact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("deamail", new TableInfo.Column("deamail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("club_member", new TableInfo.Column("club_member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("lifeinsurance", new TableInfo.Column("lifeinsurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("nonlife", new TableInfo.Column("nonlife", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("healthinsurance", new TableInfo.Column("healthinsurance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("mutualfunds", new TableInfo.Column("mutualfunds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("other", new TableInfo.Column("other", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("efrom", new TableInfo.Column("efrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("edate", new TableInfo.Column("edate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("maxdate", new TableInfo.Column("maxdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the CREATE statement declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserdata = new TableInfo("userdata", _columnsUserdata, _foreignKeysUserdata, _indicesUserdata);
        // Reads the live table's structure from the open file so it can be compared with the
        // expected description built above.
        final TableInfo _existingUserdata = TableInfo.read(_db, "userdata");
        if (!_infoUserdata.equals(_existingUserdata)) {
          // The message gives the table name and its entity class, then the expected and found
          // structures, so a mismatch can be located from the failure text alone.
          return new RoomOpenHelper.ValidationResult(false, "userdata(com.brabefen.ROOM.UserDataEntity).\n"
                  + " Expected:\n" + _infoUserdata + "\n"
                  + " Found:\n" + _existingUserdata);
        }
        // Seven columns, matching the ProductDetailEntity CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProductDetailEntity = new HashMap<String, TableInfo.Column>(7);
        // The INTEGER key is at position 1, so it is the only primary-key column.
        _columnsProductDetailEntity.put("cust_id", new TableInfo.Column("cust_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetailEntity.put("produce_code", new TableInfo.Column("produce_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetailEntity.put("product_status", new TableInfo.Column("product_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetailEntity.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetailEntity.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetailEntity.put("productname", new TableInfo.Column("productname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetailEntity.put("domain_name", new TableInfo.Column("domain_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDetailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDetailEntity = new TableInfo("ProductDetailEntity", _columnsProductDetailEntity, _foreignKeysProductDetailEntity, _indicesProductDetailEntity);
        final TableInfo _existingProductDetailEntity = TableInfo.read(_db, "ProductDetailEntity");
        if (!_infoProductDetailEntity.equals(_existingProductDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductDetailEntity(com.brabefen.ROOM.ProductDetailEntity).\n"
                  + " Expected:\n" + _infoProductDetailEntity + "\n"
                  + " Found:\n" + _existingProductDetailEntity);
        }
        // Six columns, matching the BuyProductEntity CREATE statement. Note the capitalised
        // Productname must match the stored column name exactly.
        final HashMap<String, TableInfo.Column> _columnsBuyProductEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBuyProductEntity.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyProductEntity.put("Productname", new TableInfo.Column("Productname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyProductEntity.put("productcode", new TableInfo.Column("productcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyProductEntity.put("mrp", new TableInfo.Column("mrp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyProductEntity.put("validation", new TableInfo.Column("validation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyProductEntity.put("count", new TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuyProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuyProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuyProductEntity = new TableInfo("BuyProductEntity", _columnsBuyProductEntity, _foreignKeysBuyProductEntity, _indicesBuyProductEntity);
        final TableInfo _existingBuyProductEntity = TableInfo.read(_db, "BuyProductEntity");
        if (!_infoBuyProductEntity.equals(_existingBuyProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BuyProductEntity(com.brabefen.ROOM.BuyProductEntity).\n"
                  + " Expected:\n" + _infoBuyProductEntity + "\n"
                  + " Found:\n" + _existingBuyProductEntity);
        }
        // Eight columns, matching the SliderEntity CREATE statement, all with the not-null flag
        // set.
        final HashMap<String, TableInfo.Column> _columnsSliderEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsSliderEntity.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("slider1", new TableInfo.Column("slider1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("slider2", new TableInfo.Column("slider2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("slider3", new TableInfo.Column("slider3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("slider4", new TableInfo.Column("slider4", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("slider5", new TableInfo.Column("slider5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("publish_admin", new TableInfo.Column("publish_admin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderEntity.put("end_admin", new TableInfo.Column("end_admin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSliderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSliderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSliderEntity = new TableInfo("SliderEntity", _columnsSliderEntity, _foreignKeysSliderEntity, _indicesSliderEntity);
        final TableInfo _existingSliderEntity = TableInfo.read(_db, "SliderEntity");
        if (!_infoSliderEntity.equals(_existingSliderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SliderEntity(com.brabefen.ROOM.SliderEntity).\n"
                  + " Expected:\n" + _infoSliderEntity + "\n"
                  + " Found:\n" + _existingSliderEntity);
        }
        // Reached only after all four tables matched, so the open can finish.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e14e479876323fbf2ebcff6f8925fed5", "7d78d97f9635353b2cc5f3a02a2584b8");
    // Passes the context and file name from the caller's configuration and attaches the open
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration builds the concrete helper. This class never opens
    // the file itself; the first getWritableDatabase call on the helper triggers the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the four entity tables for change notification under exactly the names used in SQL.
  // The schema has no full-text shadow tables or views, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "userdata","ProductDetailEntity","BuyProductEntity","SliderEntity");
  }

  // Deletes every row from all four tables in one transaction, then compacts the file. It throws
  // if called on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the caller already holds a transaction, the deletes join it and commit only with the
      // outer transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `userdata`");
      _db.execSQL("DELETE FROM `ProductDetailEntity`");
      _db.execSQL("DELETE FROM `BuyProductEntity`");
      _db.execSQL("DELETE FROM `SliderEntity`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction ends even when a DELETE throws.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
      // vacuuming. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When an outer transaction is still open, the compaction
      // is skipped and the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: a fast path with no lock, then a second check under the lock so
  // that two threads cannot each build a DAO.
  @Override
  public UserDataDao userdatadao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  // The same lazy pattern as userdatadao, here for the product-detail DAO.
  @Override
  public ProductDetailDao productdatadao() {
    if (_productDetailDao != null) {
      return _productDetailDao;
    } else {
      synchronized(this) {
        if(_productDetailDao == null) {
          _productDetailDao = new ProductDetailDao_Impl(this);
        }
        return _productDetailDao;
      }
    }
  }

  // The same lazy pattern as userdatadao, here for the DAO over BuyProductEntity.
  @Override
  public BuyProductDao buyproductdatadao() {
    if (_buyProductDao != null) {
      return _buyProductDao;
    } else {
      synchronized(this) {
        if(_buyProductDao == null) {
          _buyProductDao = new BuyProductDao_Impl(this);
        }
        return _buyProductDao;
      }
    }
  }

  // The same lazy pattern as userdatadao, here for the DAO over SliderEntity.
  @Override
  public SliderDao sliderdatadao() {
    if (_sliderDao != null) {
      return _sliderDao;
    } else {
      synchronized(this) {
        if(_sliderDao == null) {
          _sliderDao = new SliderDao_Impl(this);
        }
        return _sliderDao;
      }
    }
  }
}
