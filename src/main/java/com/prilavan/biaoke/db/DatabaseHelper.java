/*
 * Opens search.db at schema version 1 and creates the history table the first time.
 * SearchRecordActivity reads and writes the table directly with SQL.
 */
package com.prilavan.biaoke.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local search history: table search_records(id, name).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "search.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement id records insertion order, which the history screen sorts on, newest
        // first; name holds the keyword.
        db.execSQL("create table search_records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
