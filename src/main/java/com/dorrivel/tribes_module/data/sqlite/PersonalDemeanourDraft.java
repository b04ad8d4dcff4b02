/*
 * Room entity whose primary key combines operatorUserId, operatedUserId and staffId. The
 * empty-string defaults keep those non-null key columns filled on a fresh object.
 */
package com.dorrivel.tribes_module.data.sqlite;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"operatorUserId", "operatedUserId", "staffId"})
public class PersonalDemeanourDraft {
    @NonNull
    public String operatorUserId = "";
    @NonNull
    public String operatedUserId = "";
    @NonNull
    public String staffId = "";
    public String imgList;
    public String remark;
}
