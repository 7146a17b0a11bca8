/*
 * Keeps one SQLite table of saved channels, each row a name and URL with an auto-increment id, and
 * offers an insert and a lookup by URL. The schema comes from createTableSql both when the file is
 * first created and after any version bump.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ChannelDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "MyChannel.db";
    private static final int DATABASE_VERSION = 1;
    public String createTableSql = "CREATE TABLE MyChannel(channel_id INTEGER PRIMARY KEY AUTOINCREMENT,channel_name TEXT,channel_url TEXT )";
    public String dropTableSql = "DROP TABLE IF EXISTS MyChannel";
    public SQLiteDatabase database;

    public ChannelDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
        Log.e("CREATE TABLE-------", "CHANNEL TABLE CREATED...........");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION drops the table before recreating it, so every saved channel is
        // lost on upgrade.
        db.execSQL(dropTableSql);
        db.execSQL(createTableSql);
        Log.e("CREATE TABLE-------", "CHANNEL TABLE CREATED...........");
    }

    public void insertChannel(String name, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("channel_name", name);
        cv.put("channel_url", url);
        // Nothing here stops duplicates, so callers that want one row per URL must call hasChannel
        // first.
        db.insert("MyChannel", null, cv);
        db.close();
    }

    public boolean hasChannel(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT * FROM MyChannel where channel_url= ?", new String[]{String.valueOf(url)})) {

            // Any match counts: one matching row or several both return true, and none returns
            // false.
            if (cursor.getCount() > 0) {
                return true;
            }

            return false;
        }
    }


}
