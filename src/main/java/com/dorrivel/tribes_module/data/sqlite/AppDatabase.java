/*
 * Declares the Room database for the two draft tables at schema version 2 and shares one instance
 * of it. getInstance builds the database on its first call and returns that same object
 * afterwards, whatever Context is passed.
 */
package com.dorrivel.tribes_module.data.sqlite;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {PersonalDemeanourDraft.class, CircleDraft.class}, version = 2,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "app.db";
    private static AppDatabase instance;

    public abstract PersonalDemeanourDraftDao personalDemeanourDraftDao();

    public abstract CircleDraftDao circleDraftDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the shared instance from holding a short-lived
            // Context.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, DATABASE_NAME)
                    .addMigrations(MIGRATION_1_2)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    // Brings version 1 files up to version 2 by adding only CircleDraft, so existing
    // PersonalDemeanourDraft rows are kept.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE CircleDraft (" +
                    "operatorUserId TEXT PRIMARY KEY NOT NULL ," +
                    "imgList TEXT," +
                    "remark TEXT)");
        }
    };
}
