/*
 * Room-style data access for rows of the PersonalDemeanourDraft table. It holds one prepared
 * insert adapter and one prepared delete adapter, both built over the shared RoomDatabase, plus
 * two single-row lookups. Writes run through the adapters inside a transaction. Reads bind two
 * strings into a pooled query, map the first cursor row onto a new PersonalDemeanourDraft, and
 * then return the statement to the pool. Every call blocks and runs on the caller's thread.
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

public final class PersonalDemeanourDraftDaoImpl implements PersonalDemeanourDraftDao {
  private final RoomDatabase database;
  /**
   * Both adapters are created once in the constructor and reused for every call, so their SQL text
   * and binding order stay fixed for the life of this object.
   */
  private final EntityInsertionAdapter<PersonalDemeanourDraft> insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<PersonalDemeanourDraft> deletionAdapter;
  public PersonalDemeanourDraftDaoImpl(RoomDatabase database) {
    this.database = database;
    // With INSERT OR REPLACE, a new row that clashes with an existing one on a primary-key or
    // unique constraint makes SQLite delete the old row and write the new one, instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<PersonalDemeanourDraft>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PersonalDemeanourDraft` (`operatorUserId`,`operatedUserId`,`staffId`,`imgList`,`remark`) VALUES (?,?,?,?,?)";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalDemeanourDraft value) {
        // Placeholders are 1-based and follow the column order in createQuery; a null field is
        // bound as SQL NULL, so bindString is only ever called with a non-null value.
        if (value.operatorUserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.operatorUserId);
        }
        if (value.operatedUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.operatedUserId);
        }
        if (value.staffId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.staffId);
        }
        if (value.imgList == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgList);
        }
        if (value.remark == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.remark);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PersonalDemeanourDraft>(database) {
      @Override
      public String createQuery() {
        // Rows are matched on the three id columns with '=', so under SQL rules a null id in the
        // draft compares as unknown and deletes nothing; imgList and remark play no part in the
        // match.
        return "DELETE FROM `PersonalDemeanourDraft` WHERE `operatorUserId` = ? AND `operatedUserId` = ? AND `staffId` = ?";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt, PersonalDemeanourDraft value) {
        if (value.operatorUserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.operatorUserId);
        }
        if (value.operatedUserId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.operatedUserId);
        }
        if (value.staffId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.staffId);
        }
      }
    };
  }

  @Override
  public void delete(final PersonalDemeanourDraft draft) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(draft);
      // Marked successful only after the adapter returns; if the adapter throws, this line is
      // skipped and endTransaction in the finally block rolls the write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final PersonalDemeanourDraft draft) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(draft);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public PersonalDemeanourDraft findByOperatorUserIdAndOperatedUserId(String userId, String userId2) {
    // Matches operatorUserId against the first argument and imgList against the second, using
    // LIKE. When neither argument contains % or _, this is an exact match that SQLite treats as
    // case-insensitive for ASCII letters. A null argument makes LIKE yield NULL, so no row is
    // found. LIMIT 1 keeps only the first matching row.
    final String _sql = "SELECT * FROM PersonalDemeanourDraft WHERE operatorUserId LIKE (?) AND imgList LIKE (?)  LIMIT 1";
    // Acquired from Room's statement pool with room for two arguments; the finally block releases
    // it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId2);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any field is read; a missing column
      // throws rather than letting the code read the wrong field.
      final int _cursorIndexOfOperatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUserId");
      final int _cursorIndexOfOperatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatedUserId");
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staffId");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final PersonalDemeanourDraft _result;
      // An empty result leaves no first row to move to, so the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new PersonalDemeanourDraft();
        _result.operatorUserId = _cursor.getString(_cursorIndexOfOperatorUserId);
        _result.operatedUserId = _cursor.getString(_cursorIndexOfOperatedUserId);
        _result.staffId = _cursor.getString(_cursorIndexOfStaffId);
        _result.imgList = _cursor.getString(_cursorIndexOfImgList);
        _result.remark = _cursor.getString(_cursorIndexOfRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PersonalDemeanourDraft findByOperatorUserIdAndStaffId(String userId, String userId2) {
    // Same shape as the lookup above, but the second argument is matched against remark. Example:
    // the arguments ("u1", "r%") return the first row whose operatorUserId equals u1 in any ASCII
    // case and whose remark starts with r or R.
    final String _sql = "SELECT * FROM PersonalDemeanourDraft WHERE operatorUserId LIKE (?) AND remark LIKE (?)  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId2);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOperatorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorUserId");
      final int _cursorIndexOfOperatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatedUserId");
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staffId");
      final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final PersonalDemeanourDraft _result;
      if(_cursor.moveToFirst()) {
        _result = new PersonalDemeanourDraft();
        _result.operatorUserId = _cursor.getString(_cursorIndexOfOperatorUserId);
        _result.operatedUserId = _cursor.getString(_cursorIndexOfOperatedUserId);
        _result.staffId = _cursor.getString(_cursorIndexOfStaffId);
        _result.imgList = _cursor.getString(_cursorIndexOfImgList);
        _result.remark = _cursor.getString(_cursorIndexOfRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
