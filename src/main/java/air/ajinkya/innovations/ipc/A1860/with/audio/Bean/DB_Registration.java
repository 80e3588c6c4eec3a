/*
 * Opens a database shipped with the app through SQLiteAssetHelper, using the name and version from
 * Constatnt, and copies rows of the ipcmarathi1 table into Bean_Registration objects. Each query
 * opens a readable database, walks the cursor, then closes both the cursor and the database before
 * returning. Callers therefore get plain lists that no longer depend on an open cursor.
 * selectAllipc and selectAllipcsearch differ only in whether the Heading column is copied.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio.Bean;

import air.ajinkya.innovations.ipc.A1860.with.audio.Uitilities.Constatnt;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_Registration extends SQLiteAssetHelper {

    public DB_Registration(Context context) {
        // The two nulls are the storage directory and the cursor factory, so both use the
        // library's defaults.
        super(context, Constatnt.dbName, null, null, Constatnt.dbVersion);
    }





    public ArrayList<Bean_Registration> selectAllipc() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from ipcmarathi1", null);
        ArrayList<Bean_Registration> NameList = new ArrayList<>();
        // On an empty table moveToFirst returns false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Bean_Registration profile = new Bean_Registration();
                profile.setRgeID(cursor.getInt(cursor.getColumnIndex("RegID")));
                profile.setEngTitle(cursor.getString(cursor.getColumnIndex("EngTitle")));
                profile.setEngDesc(cursor.getString(cursor.getColumnIndex("EngDesc")));
                NameList.add(profile);
            } while (cursor.moveToNext());

        }
        cursor.close();
        // The database is closed after every query; the next call reopens it through
        // getReadableDatabase.
        db.close();
        return NameList;
    }

    public ArrayList<Bean_Registration> selectAllipcsearch() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from ipcmarathi1", null);
        ArrayList<Bean_Registration> NameList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Bean_Registration profile = new Bean_Registration();
                profile.setRgeID(cursor.getInt(cursor.getColumnIndex("RegID")));
                profile.setEngTitle(cursor.getString(cursor.getColumnIndex("EngTitle")));
                profile.setEngDesc(cursor.getString(cursor.getColumnIndex("EngDesc")));
                // Heading is copied only here, so beans from selectAllipc keep a null heading.
                profile.setHead(cursor.getString(cursor.getColumnIndex("Heading")));
                NameList.add(profile);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return NameList;
    }



    /**
     * Always returns a bean, never null; when no row matches it keeps id 0 and null strings.
     */
    public Bean_Registration selectByID1(int sid) {
        Bean_Registration profile = new Bean_Registration();
        SQLiteDatabase db = getReadableDatabase();
        // Only the three needed columns are selected; sid is an int, so the text appended is a
        // plain number.
        Cursor cursor = db.rawQuery("Select RegId,EngTitle,EngDesc from ipcmarathi1 where RegId=" + sid, null);
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {

                profile.setRgeID(cursor.getInt(cursor.getColumnIndex("RegID")));
                profile.setEngTitle(cursor.getString(cursor.getColumnIndex("EngTitle")));
                profile.setEngDesc(cursor.getString(cursor.getColumnIndex("EngDesc")));


        }
        cursor.close();
        db.close();
        return profile;
    }

}
