/*
 * Stores notes in one SQLite table and provides create, read, update and delete calls, plus an
 * encrypted backup and restore of every note. The write methods open their own connection and
 * close it before returning. backup turns all notes into lines of quoted SQL literals in
 * folderPath/db.csv, and encrypt turns that file into Notes.dat with AES and deletes the plain
 * copy. restore decrypts Notes.dat, splits it into rows at unquoted line breaks and passes each
 * row to insertSQL. insertSQL parses the row with parseValues and inserts it under a new id. The
 * bookmark flag and colour are stored as text, and new notes start as "false" and "#FFFFFF".
 */
package com.elralin.santabibliatla.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.elralin.santabibliatla.Model.NotesModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes_db.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which drops the notes table along
     * with every stored note.
     */
    private static final int DATABASE_VERSION = 1;

    // Table Name
    public static final String TABLE_NAME = "notes";

    // Table columns
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NOTETitle = "noteTitle";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_IsBookmark = "isBookmark";
    public static final String COLUMN_THEMECOLOR = "themecolor";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    // Database creation sql statement
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_NOTETitle + " TEXT,"
            + COLUMN_NOTE + " TEXT,"
            + COLUMN_IsBookmark + " TEXT,"
            + COLUMN_THEMECOLOR + " TEXT, "
            + COLUMN_TIMESTAMP + " TEXT" + ")";

    public DBHelper(Context context) {
        // Passing null as the cursor factory gives the default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping the table discards all notes, and onCreate then builds an empty one.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(sqLiteDatabase);
    }

    // ------------------------ "notes" table methods ----------------//

    public void insertNote(String note, String timestamp, String title) {
        // Like the other write methods, this opens its own connection and closes it before
        // returning.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NOTETitle, title);
        values.put(COLUMN_NOTE, note);
        values.put(COLUMN_TIMESTAMP, timestamp);
        // New notes start unbookmarked, and getBookmarksAllNotes only returns rows whose flag is
        // exactly 'true'.
        values.put(COLUMN_IsBookmark, "false");
        values.put(COLUMN_THEMECOLOR, "#FFFFFF"); //white Default

        // insert row
        long id = db.insert(TABLE_NAME, null, values);
        // id is the new row id, or -1 if the insert failed; it is only logged, so the caller never
        // learns of a failure.
        Log.e("insert Val", "insert val: " + id);
        // close db connection
        db.close();
    }

    public ArrayList<NotesModel> getAllNotes() {
        ArrayList<NotesModel> notes = new ArrayList<NotesModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + COLUMN_TIMESTAMP + " DESC";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotesModel note = new NotesModel();
                // Columns are looked up by name, so the column order of SELECT * does not matter;
                // the id is read as a string.
                note.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                note.setNote(cursor.getString(cursor.getColumnIndex(COLUMN_NOTE)));
                note.setNoteTitle(cursor.getString(cursor.getColumnIndex(COLUMN_NOTETitle)));
                note.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP)));
                note.setIsBookmark(cursor.getString(cursor.getColumnIndex(COLUMN_IsBookmark)));
                note.setThemeColour(cursor.getString(cursor.getColumnIndex(COLUMN_THEMECOLOR)));
                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db connection
        db.close();

        // return notes list
        return notes;
    }

    public ArrayList<NotesModel> getBookmarksAllNotes() {
        ArrayList<NotesModel> notes = new ArrayList<NotesModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Select all bookmarked notes
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + COLUMN_IsBookmark + " = 'true' " + "ORDER BY " + COLUMN_TIMESTAMP + " DESC";

        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                NotesModel note = new NotesModel();
                note.setId(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                note.setNote(cursor.getString(cursor.getColumnIndex(COLUMN_NOTE)));
                note.setNoteTitle(cursor.getString(cursor.getColumnIndex(COLUMN_NOTETitle)));
                note.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP)));
                note.setIsBookmark(cursor.getString(cursor.getColumnIndex(COLUMN_IsBookmark)));
                note.setThemeColour(cursor.getString(cursor.getColumnIndex(COLUMN_THEMECOLOR)));
                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // close db connection
        db.close();

        // return notes list
        return notes;
    }

    public void deleteNote(NotesModel note) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is a bound argument; if no row matches, delete returns 0 and nothing else
        // happens.
        int delete = db.delete(TABLE_NAME, COLUMN_ID + " = ?", new String[]{String.valueOf(note.getId())});
        Log.e("delete DB", "delete " + note.getId() + "::" + delete);
        db.close();
    }

    public int getNotesCount() {
        // Counts by fetching every row and reading the cursor's size; insertSQL uses the count
        // only in its log line.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        return count;
    }


    public void updateData(String editNote, String timestamp, String id, String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        // Only the text, title and timestamp change; the bookmark flag and colour keep their
        // values.
        args.put(COLUMN_NOTE, editNote);
        args.put(COLUMN_TIMESTAMP, timestamp);
        args.put(COLUMN_NOTETitle, title);
        // An id with no matching row updates nothing, and the logged count is 0.
        int update = db.update(TABLE_NAME, args, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        Log.e("update  DB", "update " + id + "::" + update);
        db.close();

    }

    public void updateThemecolorData(String editTheemColor, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        // Only the colour column changes, and the value is stored as given with no format check.
        args.put(COLUMN_THEMECOLOR, editTheemColor);
        int update = db.update(TABLE_NAME, args, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        Log.e("update  DB", "update " + id + "::" + update);
        db.close();

    }

    public void updateBookmark(String isBookmark, String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        // The string is stored as given; only "true" makes the note show up in
        // getBookmarksAllNotes.
        args.put(COLUMN_IsBookmark, isBookmark);
        int update = db.update(TABLE_NAME, args, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        Log.e("update bookmark", "update " + id + "::" + update);
        db.close();

    }

    /**
     * Inserts one backup row of comma-separated SQL literals as a new note. Any failure returns
     * false instead of throwing, which lets restore go on with the remaining rows.
     */
    public boolean insertSQL(String insertQry) {
        try {
            // This is a log line only; a row with no comma puts the split index out of range, and
            // through the catch the method returns false.
            Log.e("data file ", "'" + (getNotesCount() + 1) + "'," + insertQry.split(",", 2)[1]);

            ArrayList<String> values = parseValues(insertQry);
            // Six values match the six fields backup writes, in the order id, title, note,
            // bookmark, colour, timestamp.
            if (values.size() != 6) {
                throw new IllegalArgumentException("Expected 6 values but found " + values.size());
            }
            values.set(0, null); // a new id, so that the backup's ids don't clash with notes already here
            String sql = "insert into " + TABLE_NAME + " (id, noteTitle, note, isBookmark, themecolor, timestamp) values (?, ?, ?, ?, ?, ?)";
            SQLiteDatabase db = this.getWritableDatabase();
            // The values are bound as arguments, so quotes in the text need no escaping here and a
            // null value is stored as SQL NULL.
            db.execSQL(sql, values.toArray(new Object[0]));
            db.close();
            return true;
        } catch (Exception e) {
            Log.e("Err insertBackup", "exc: " + e.getMessage());
            // close() closes the helper's open database, as db.close() does on the success path.
            close();
            return false;
        }
    }

    /**
     * Splits a list of SQL literals. A quoted value ends at a single quote, and a doubled quote
     * inside it stands for one quote. An unquoted token runs to the next comma, is trimmed, and
     * becomes null if it spells NULL in any case. Example: 'a''b', NULL ,x gives [a'b, null, x].
     */
    private static ArrayList<String> parseValues(String list) {
        ArrayList<String> values = new ArrayList<String>();
        int n = list.length();
        int i = 0;
        // The bound is i <= n so the text after the last comma is still read; as a result, a
        // trailing comma yields a final empty-string value.
        while (i <= n) {
            while (i < n && Character.isWhitespace(list.charAt(i))) i++;
            if (i < n && list.charAt(i) == '\'') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (true) {
                    // Reaching the end before a closing quote means the value was cut off.
                    if (i >= n) {
                        throw new IllegalArgumentException("Unterminated value");
                    }
                    char ch = list.charAt(i++);
                    if (ch == '\'') {
                        // Two quotes in a row are an escaped quote, as backup writes them, and the
                        // scan stays inside the value.
                        if (i < n && list.charAt(i) == '\'') {
                            sb.append('\'');
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                while (i < n && Character.isWhitespace(list.charAt(i))) i++;
                values.add(sb.toString());
            } else {
                int end = list.indexOf(',', i);
                if (end < 0) end = n;
                String token = list.substring(i, end).trim();
                values.add(token.equalsIgnoreCase("null") ? null : token);
                i = end;
            }
            // Only a comma or the end of input may follow a value, so input such as 'a'b throws
            // here after reading a.
            if (i < n && list.charAt(i) != ',') {
                throw new IllegalArgumentException("Unexpected character in values");
            }
            // Steps past the comma; at the end of input this moves i to n + 1, which ends the
            // loop.
            i++;
        }
        return values;
    }

    /**
     * Encrypts folderPath/db.csv into folderPath/Notes.dat and then deletes db.csv; any failure is
     * logged and shown as an error toast instead of being thrown.
     */
    static void encrypt(Context context, String folderPath) {
        try (InputStream is = new FileInputStream(folderPath + "/db.csv")) {

            File folder = new File(folderPath);
            boolean success = true;
            if (!folder.exists()) {
                // A folder that can't be created leaves success false, and the encryption is
                // skipped.
                success = folder.mkdirs();
                Log.e("dd", "dd" + success);
            }
            if (success) {
                try (OutputStream os = new CipherOutputStream(new FileOutputStream(folder.getAbsolutePath() + "/Notes.dat"), cipher(Cipher.ENCRYPT_MODE))) {
                    // Copies 8 bytes at a time; the read count limits each write, so a short last
                    // chunk carries no stale bytes.
                    byte[] b = new byte[8];
                    int i = is.read(b);
                    while (i != -1) {
                        os.write(b, 0, i);
                        i = is.read(b);
                    }
                    os.flush();
                }
                // The plain file is deleted only after the inner try has closed the cipher stream,
                // which writes the final encrypted block.
                File file = new File(folderPath + "/db.csv");
                file.delete();
            } else {
                Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("excption", e.toString());
            Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an AES cipher from the bytes of a fixed key string; encrypt and restore both call it,
     * so Notes.dat is read back with the key it was written with.
     */
    private static Cipher cipher(int mode) throws Exception {
        Key key = new SecretKeySpec("MyDifficultPassw".getBytes(), "AES");
        Cipher c = Cipher.getInstance("AES");
        c.init(mode, key);
        return c;
    }

    // Writes every note to folderPath/db.csv, one row of SQL literals a line, then encrypts it.
    public void backup(Context context, String folderPath) {
        StringBuilder sb = new StringBuilder();
        // Rows come from getAllNotes, so they are written in its timestamp order.
        for (NotesModel n : getAllNotes()) {
            String[] row = {n.getId(), n.getNoteTitle(), n.getNote(), n.getIsBookmark(), n.getThemeColour(), n.getDate()};
            for (int i = 0; i < row.length; i++) {
                // Each field is quoted with inner quotes doubled, and a null becomes NULL, the
                // form parseValues reads back; for example, id 3 and title Tom's start the line
                // '3','Tom''s'.
                sb.append(i > 0 ? "," : "").append(row[i] == null ? "NULL" : "'" + row[i].replace("'", "''") + "'");
            }
            sb.append('\n');
        }
        // A failed write is only logged; encrypt still runs and reports its own error.
        try (OutputStream os = new FileOutputStream(folderPath + "/db.csv")) {
            os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("excption", e.toString());
        }
        encrypt(context, folderPath);
    }

    // Decrypts folderPath/Notes.dat and hands each row to insertSQL; a row ends at a line break outside quotes.
    // Rows that can't be stored are skipped and reported with the error toast.
    public void restore(Context context, String folderPath) {
        // Decrypts with the same cipher helper and reads the whole file into memory before
        // splitting it.
        try (InputStream is = new CipherInputStream(new FileInputStream(folderPath + "/Notes.dat"), cipher(Cipher.DECRYPT_MODE))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n = is.read(b); n != -1; n = is.read(b)) {
                bytes.write(b, 0, n);
            }
            // Decoded as UTF-8, the encoding backup used for db.csv.
            String data = bytes.toString("UTF-8");
            boolean quoted = false, stored = true;
            int start = 0;
            for (int i = 0; i < data.length(); i++) {
                char ch = data.charAt(i);
                // A doubled quote toggles the state twice and leaves it unchanged, so a value like
                // 'it''s' or a line break inside quotes stays within one row.
                if (ch == '\'') {
                    quoted = !quoted;
                } else if (ch == '\n' && !quoted) {
                    // &= keeps going after a failed row, so one bad row does not stop the others;
                    // text after the last unquoted line break is never inserted, and backup ends
                    // every row with one.
                    stored &= insertSQL(data.substring(start, i));
                    start = i + 1;
                }
            }
            if (!stored) {
                Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("excption", e.toString());
            Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
        }
    }
}
