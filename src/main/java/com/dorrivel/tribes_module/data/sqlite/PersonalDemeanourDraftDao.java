/*
 * Room DAO for PersonalDemeanourDraft rows, offering two single-row lookups, an insert and a
 * delete.
 */
package com.dorrivel.tribes_module.data.sqlite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface PersonalDemeanourDraftDao {

    /**
     * Returns null when no row matches, and LIMIT 1 picks one row when several do.
     */
    @Query("SELECT * FROM PersonalDemeanourDraft WHERE operatorUserId LIKE (:operatorUserId) AND imgList LIKE (:operatedUserId)  LIMIT 1")
    PersonalDemeanourDraft findByOperatorUserIdAndOperatedUserId(String operatorUserId, String operatedUserId);

    @Query("SELECT * FROM PersonalDemeanourDraft WHERE operatorUserId LIKE (:operatorUserId) AND remark LIKE (:staffId)  LIMIT 1")
    PersonalDemeanourDraft findByOperatorUserIdAndStaffId(String operatorUserId, String staffId);

    /**
     * Replaces any row with the same three-part primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PersonalDemeanourDraft rating);

    @Delete
    void delete(PersonalDemeanourDraft rating);
}
