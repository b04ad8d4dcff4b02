/*
 * Implements CircleDraftDao on the shared Room database. One reusable insert adapter and one
 * delete adapter are built per DAO, and each write runs in its own transaction. The lookup reads
 * at most one row through a pooled query.
 */
package com.dorrivel.tribes_module.data.sqlite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CircleDraftDaoImpl implements CircleDraftDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CircleDraft> __insertionAdapterOfCircleDraft;

    private final EntityDeletionOrUpdateAdapter<CircleDraft> __deletionAdapterOfCircleDraft;

    public CircleDraftDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCircleDraft = new EntityInsertionAdapter<CircleDraft>(__db) {
            @Override
            public String createQuery() {
                // REPLACE means a second insert with the same operatorUserId overwrites the first:
                // saving drafts for u1 twice leaves one row holding the later imgList and remark.
                return "INSERT OR REPLACE INTO `CircleDraft` (`operatorUserId`,`imgList`,`remark`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CircleDraft value) {
                if (value.operatorUserId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.operatorUserId);
                }
                // Null values go through bindNull and are stored as SQL NULL; parameter positions
                // are 1-based in column order.
                if (value.imgList == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imgList);
                }
                if (value.remark == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.remark);
                }
            }
        };
        this.__deletionAdapterOfCircleDraft = new EntityDeletionOrUpdateAdapter<CircleDraft>(__db) {
            @Override
            public String createQuery() {
                // Deletes by primary key only, so any object with the same operatorUserId removes
                // the stored row, whatever its imgList and remark hold.
                return "DELETE FROM `CircleDraft` WHERE `operatorUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CircleDraft value) {
                if (value.operatorUserId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.operatorUserId);
                }
            }
        };
    }

    @Override
    public void insert(CircleDraft rating) {
        // Fails fast if called inside a suspending transaction, where this blocking path is not
        // allowed.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert does not throw; otherwise
        // endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCircleDraft.insert(rating);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CircleDraft rating) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCircleDraft.handle(rating);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CircleDraft findByOperatorUserId(String operatorUserId) {
        // LIKE matches ASCII letters without regard to case and treats % and _ in the bound value
        // as wildcards, so LIMIT 1 returns just one row when several match.
        final String _sql = "SELECT * FROM CircleDraft WHERE operatorUserId LIKE (?)   LIMIT 1";
        // Takes a statement with one argument slot from Room's shared pool; release() in the
        // finally block gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (operatorUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, operatorUserId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * cannot misassign fields;
            // a missing column throws.
            final int _cursorIndexOfOperatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUserId");
            final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final CircleDraft _result;
            // An empty result gives null, so callers must handle the case where no draft exists.
            if(_cursor.moveToFirst()) {
                _result = new CircleDraft();
                _result.operatorUserId = _cursor.getString(_cursorIndexOfOperatorUserId);
                _result.imgList = _cursor.getString(_cursorIndexOfImgList);
                _result.remark = _cursor.getString(_cursorIndexOfRemark);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement here frees both even when reading a
            // column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
