/*
 * Room DAO for CircleDraft rows: a lookup by operatorUserId, an insert that overwrites a row with
 * the same key, and a delete matched by primary key.
 */
package com.dorrivel.tribes_module.data.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface CircleDraftDao {

    @Query("SELECT * FROM CircleDraft WHERE operatorUserId LIKE (:operatorUserId)   LIMIT 1")
    CircleDraft findByOperatorUserId(String operatorUserId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CircleDraft rating);

    @Delete
    void delete(CircleDraft rating);
}
