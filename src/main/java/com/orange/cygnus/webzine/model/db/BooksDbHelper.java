/*
 * Creates and versions the local books database: onCreate builds the books table once, and any
 * version change drops the table and rebuilds it empty.
 */
package com.orange.cygnus.webzine.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BooksDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "_books.db";
    /**
     * Raising this runs onUpgrade on existing installs, which discards every stored book.
     */
    private static final int DB_VERSION = 1;

    public BooksDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the integer key that books/# URIs address; source_name is UNIQUE, which lets the
        // provider's ignore-on-conflict insert skip duplicate books.
        String sqlCreateDbTable = "CREATE TABLE " + "books" + " ("
                + "_id" + " INTEGER PRIMARY KEY"
                + "," + "update_time" + " TEXT"
                + "," + "amount" + " INTEGER"
                + "," + "cover" + " TEXT"
                + "," + "capacity" + " INTEGER"
                + "," + "label" + " TEXT"
                + "," + "icon" + " TEXT"
                + "," + "source_id" + " TEXT"
                + "," + "source_name" + " TEXT UNIQUE"
                + ");";
        db.execSQL(sqlCreateDbTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(BooksDbHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + "books");
        onCreate(db);
    }
}
