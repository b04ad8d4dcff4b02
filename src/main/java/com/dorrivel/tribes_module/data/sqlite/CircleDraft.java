/*
 * Room entity keyed by operatorUserId, with one row per key; imgList and remark may be null.
 */
package com.dorrivel.tribes_module.data.sqlite;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"operatorUserId"})
public class CircleDraft {
    @NonNull
    public String operatorUserId = "";
    public String imgList;
    public String remark;
}
