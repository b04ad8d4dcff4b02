/*
 * Implements AppDatabase on Room. It supplies the open helper whose callback creates, drops, opens
 * and validates both draft tables, and it registers those tables with the invalidation tracker. It
 * also lazily builds one DAO of each kind bound to this database. On open, Room compares the
 * stored identity hash with the one given here and then checks each table against the expected
 * columns, so the CREATE statements, the validation maps and the entity classes must change
 * together.
 */
package com.dorrivel.tribes_module.data.sqlite;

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

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked first read in each accessor sees a fully built DAO that was
     * published inside the lock.
     */
    private volatile PersonalDemeanourDraftDao personalDemeanourDraftDao;

    private volatile CircleDraftDao circleDraftDao;

    @Override
    public CircleDraftDao circleDraftDao() {
        // Double-checked locking: once the field is set, the fast path skips the lock, and the
        // second null check inside the lock stops two threads from each building a DAO.
        if (circleDraftDao != null) {
            return circleDraftDao;
        } else {
            synchronized(this) {
                if(circleDraftDao == null) {
                    circleDraftDao = new CircleDraftDaoImpl(this);
                }
                return circleDraftDao;
            }
        }
    }

    @Override
    public PersonalDemeanourDraftDao personalDemeanourDraftDao() {
        if (personalDemeanourDraftDao != null) {
            return personalDemeanourDraftDao;
        } else {
            synchronized(this) {
                if(personalDemeanourDraftDao == null) {
                    personalDemeanourDraftDao = new PersonalDemeanourDraftDaoImpl(this);
                }
                return personalDemeanourDraftDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either leaves both tables
            // untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PersonalDemeanourDraft`");
            _db.execSQL("DELETE FROM `CircleDraft`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Moves write-ahead log contents into the main file before the VACUUM step.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so the step is skipped when this call
            // was nested in an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The maps are empty because no table here has shadow tables or is read through a view.
        // The two names listed are the tables whose changes notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersonalDemeanourDraft","CircleDraft");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate version 2 must equal the @Database version. The two strings after the
        // delegate are the identity hash and the legacy hash that RoomOpenHelper checks the stored
        // value against.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column order and primary key order here must match the entity fields and the
                // validation below. IF NOT EXISTS makes a repeated call harmless.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalDemeanourDraft` (`operatorUserId` TEXT NOT NULL, `operatedUserId` TEXT NOT NULL, `staffId` TEXT NOT NULL, `imgList` TEXT, `remark` TEXT, PRIMARY KEY(`operatorUserId`, `operatedUserId`, `staffId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CircleDraft` (`operatorUserId` TEXT NOT NULL, `imgList` TEXT, `remark` TEXT, PRIMARY KEY(`operatorUserId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper compares on each later open, to
                // detect a schema that no longer matches this code.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b667716989740e3c5e7f1d5659a2d2ae')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when Room falls back to a destructive migration: it drops both tables and
                // then tells each registered callback.
                _db.execSQL("DROP TABLE IF EXISTS `PersonalDemeanourDraft`");
                _db.execSQL("DROP TABLE IF EXISTS `CircleDraft`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database handle and invalidation tracker are set before user callbacks run,
                // so those callbacks can already query and observe tables.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The third argument is NOT NULL and the fourth is the 1-based position in the
                // primary key, with 0 for a non-key column. Here operatorUserId, operatedUserId
                // and staffId are 1, 2 and 3, matching PRIMARY KEY(operatorUserId, operatedUserId,
                // staffId) in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsPersonalDemeanourDraft = new HashMap<String, TableInfo.Column>(5);
                _columnsPersonalDemeanourDraft.put("operatorUserId", new TableInfo.Column("operatorUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalDemeanourDraft.put("operatedUserId", new TableInfo.Column("operatedUserId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalDemeanourDraft.put("staffId", new TableInfo.Column("staffId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalDemeanourDraft.put("imgList", new TableInfo.Column("imgList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPersonalDemeanourDraft.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalDemeanourDraft = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPersonalDemeanourDraft = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPersonalDemeanourDraft = new TableInfo("PersonalDemeanourDraft", _columnsPersonalDemeanourDraft, _foreignKeysPersonalDemeanourDraft, _indicesPersonalDemeanourDraft);
                // Reads the table as it exists on disk; any difference from the expected info,
                // such as a missing column or a changed key order, fails validation.
                final TableInfo _existingPersonalDemeanourDraft = TableInfo.read(_db, "PersonalDemeanourDraft");
                if (! _infoPersonalDemeanourDraft.equals(_existingPersonalDemeanourDraft)) {
                    // A false result makes RoomOpenHelper refuse to open the database, and this
                    // expected-versus-found text goes into the error it reports.
                    return new RoomOpenHelper.ValidationResult(false, "PersonalDemeanourDraft(com.dorrivel.tribes_module.data.sqlite.PersonalDemeanourDraft).\n"
                            + " Expected:\n" + _infoPersonalDemeanourDraft + "\n"
                            + " Found:\n" + _existingPersonalDemeanourDraft);
                }
                final HashMap<String, TableInfo.Column> _columnsCircleDraft = new HashMap<String, TableInfo.Column>(3);
                // The migration from version 1 declares operatorUserId as TEXT PRIMARY KEY NOT
                // NULL, which reads back as NOT NULL with key position 1 and so passes this check.
                _columnsCircleDraft.put("operatorUserId", new TableInfo.Column("operatorUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCircleDraft.put("imgList", new TableInfo.Column("imgList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCircleDraft.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCircleDraft = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCircleDraft = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCircleDraft = new TableInfo("CircleDraft", _columnsCircleDraft, _foreignKeysCircleDraft, _indicesCircleDraft);
                final TableInfo _existingCircleDraft = TableInfo.read(_db, "CircleDraft");
                if (! _infoCircleDraft.equals(_existingCircleDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "CircleDraft(com.dorrivel.tribes_module.data.sqlite.CircleDraft).\n"
                            + " Expected:\n" + _infoCircleDraft + "\n"
                            + " Found:\n" + _existingCircleDraft);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b667716989740e3c5e7f1d5659a2d2ae", "07a509c8f6d5c69e621991b8c67450d0");
        // The helper opens the file named in the Room configuration and sends create, upgrade and
        // open events through the callback built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
