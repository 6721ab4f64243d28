/*
 * Exercises DBHelper's note storage against a fresh Robolectric application, so ids start at 1 in
 * each test. The tests cover listing, updating, deleting, bookmarks, colours, raw row inserts, and
 * the encrypt and restore pair. Failures are detected through the last toast shown. Rows are
 * compared field by field through row.
 */
package com.elralin.santabibliatla.db;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elralin.santabibliatla.Model.NotesModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final DBHelper db = new DBHelper(context);

    /**
     * Column order for comparisons: id, title, note, bookmark, colour, date.
     */
    private static List<String> row(NotesModel n) {
        return asList(n.getId(), n.getNoteTitle(), n.getNote(), n.getIsBookmark(), n.getThemeColour(), n.getDate());
    }

    /**
     * Inserts A with the older timestamp, then B. insertNote takes note, date, title.
     */
    private void insertTwo() {
        db.insertNote("note a", "2024-01-01 10:00:00", "A");
        db.insertNote("note b", "2024-01-02 10:00:00", "B");
    }

    @Test
    public void notesAreListedNewestFirstUpdatedAndDeleted() {
        insertTwo();
        List<NotesModel> notes = db.getAllNotes();
        // B comes first because it is newer. New notes default to bookmark "false" and colour
        // "#FFFFFF".
        assertEquals(asList("2", "B", "note b", "false", "#FFFFFF", "2024-01-02 10:00:00"), row(notes.get(0)));
        assertEquals(asList("1", "A", "note a", "false", "#FFFFFF", "2024-01-01 10:00:00"), row(notes.get(1)));
        assertEquals(2, db.getNotesCount());

        // updateData takes note, date, id, title. The newer date moves note 1 to the top.
        db.updateData("note a2", "2024-01-03 10:00:00", "1", "A2");
        notes = db.getAllNotes();
        assertEquals(asList("1", "A2", "note a2", "false", "#FFFFFF", "2024-01-03 10:00:00"), row(notes.get(0)));

        db.deleteNote(notes.get(0));
        notes = db.getAllNotes();
        assertEquals(1, notes.size());
        assertEquals("B", notes.get(0).getNoteTitle());
    }

    @Test
    public void bookmarksHoldOnlyMarkedNotes() {
        insertTwo();
        // updateBookmark takes the value first and the id second.
        db.updateBookmark("true", "1");
        List<NotesModel> marked = db.getBookmarksAllNotes();
        assertEquals(1, marked.size());
        assertEquals("A", marked.get(0).getNoteTitle());
        db.updateBookmark("false", "1");
        assertTrue(db.getBookmarksAllNotes().isEmpty());
    }

    @Test
    public void themeColourChangesOnlyThatNote() {
        insertTwo();
        // Only note 1, listed second as the older note, changes colour.
        db.updateThemecolorData("#FF0000", "1");
        List<NotesModel> notes = db.getAllNotes();
        assertEquals("#FFFFFF", notes.get(0).getThemeColour());
        assertEquals("#FF0000", notes.get(1).getThemeColour());
    }

    @Test
    public void insertSqlStoresWholeRowsOnly() {
        // insertSQL takes a raw SQL value list. A doubled quote stands for one quote and a quoted
        // comma stays inside its value. It returns whether the row was stored.
        assertTrue(db.insertSQL("'7','It''s','a, b',NULL,'#000000','2024-01-03 10:00:00'"));
        // A list of five values is refused.
        assertFalse(db.insertSQL("'8','x','y','false','#FFFFFF'"));
        // An unterminated quote is refused.
        assertFalse(db.insertSQL("'9','x','y','false','#FFFFFF','2024"));
        List<NotesModel> notes = db.getAllNotes();
        assertEquals(1, notes.size());
        // The stored id is 1, not the 7 given. The NULL bookmark reads back as null.
        assertEquals(asList("1", "It's", "a, b", null, "#000000", "2024-01-03 10:00:00"), row(notes.get(0)));
    }

    @Test
    public void restoreKeepsExistingNotesAndReportsBadRows() throws Exception {
        File dir = tmp.newFolder();
        // The second CSV line holds only two values, so it cannot be restored.
        byte[] csv = "'1','A','a','false','#FFFFFF','2024-01-01 10:00:00'\n'2','B'\n".getBytes();
        Files.write(new File(dir, "db.csv").toPath(), csv);
        DBHelper.encrypt(context, dir.getPath());
        db.insertNote("note c", "2024-01-05 10:00:00", "C");
        // The existing note keeps id 1. The good CSV row is appended as id 2, while the bad row is
        // dropped and reported by a toast.
        db.restore(context, dir.getPath());
        List<NotesModel> notes = db.getAllNotes();
        // C comes first only because its date is the newest.
        assertEquals(asList("1", "C", "note c", "false", "#FFFFFF", "2024-01-05 10:00:00"), row(notes.get(0)));
        assertEquals(asList("2", "A", "a", "false", "#FFFFFF", "2024-01-01 10:00:00"), row(notes.get(1)));
        assertEquals(2, notes.size());
        assertEquals("Error Occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encryptReplacesCsvWithNotesDat() throws Exception {
        File dir = tmp.newFolder();
        byte[] csv = "'1','A','a','false','#FFFFFF','t'\n".getBytes();
        Files.write(new File(dir, "db.csv").toPath(), csv);
        DBHelper.encrypt(context, dir.getPath());
        assertFalse(new File(dir, "db.csv").exists());
        Cipher c = Cipher.getInstance("AES");
        // Decrypting with the same AES key must give back exactly the CSV bytes.
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("MyDifficultPassw".getBytes(), "AES"));
        assertArrayEquals(csv, c.doFinal(Files.readAllBytes(new File(dir, "Notes.dat").toPath())));

        // In a folder with no db.csv, encrypt shows the error toast and writes nothing.
        File empty = tmp.newFolder();
        DBHelper.encrypt(context, empty.getPath());
        assertEquals("Error Occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(empty, "Notes.dat").exists());
    }
}
