/*
 * openDatabase copies the asset file to the app's database path when no file is there, opens it
 * read-only, and stores the handle in a static field that the static queries use. openDatabase
 * must therefore run before any query; otherwise query() has a null database. Each row becomes a
 * manhuamodel in column order, and paged queries return PAGE_SIZE rows per page.
 */
package comic.book.afour.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import comic.book.afour.entity.manhuamodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The comic database that ships in assets: copied on the first start, then opened for reading.
 */
public class SQLdm {
    private static final String DB_NAME = "comic.db";
    public static final int PAGE_SIZE = 9;
    private static final String COLUMNS = "title, img, content, author, renqi";
    /**
     * Shared by all instances and by the static queries; the latest openDatabase call replaces it.
     */
    private static SQLiteDatabase database;

    public SQLiteDatabase openDatabase(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // The copy happens only when no file exists, so a later change to the asset is not picked
        // up while the copied file remains.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, which the > 0 test stops on.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } catch (IOException e) {
                // Removes a partly written file so the next start copies again instead of opening
                // a broken database.
                file.delete();
                throw new IllegalStateException("Cannot copy " + DB_NAME, e);
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    /** All rows in order. */
    public static List<manhuamodel> queryData() {
        return query("SELECT " + COLUMNS + " FROM manhua ORDER BY id", new String[0]);
    }

    /** One page (page 0 first) of the rows of a category. */
    public static List<manhuamodel> queryData(String category, int page) {
        return query("SELECT " + COLUMNS + " FROM manhua WHERE category = ? ORDER BY id LIMIT ? OFFSET ?",
                new String[]{category, String.valueOf(PAGE_SIZE), String.valueOf(page * PAGE_SIZE)});
    }

    private static List<manhuamodel> query(String sql, String[] args) {
        List<manhuamodel> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Indexes follow COLUMNS, so any change to that string must be matched here and in
                // the manhuamodel constructor.
                list.add(new manhuamodel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }
}
