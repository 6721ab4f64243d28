/*
 * Drives MainActivity through its buttons under Robolectric, as a user would. It saves two notes,
 * checks what the list shows, backs up, empties the database through a second DBHelper, restores,
 * and then checks that both the stored rows and the list match what they were before.
 */
package com.elralin.santabibliatla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elralin.santabibliatla.Model.NotesModel;
import com.elralin.santabibliatla.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * Fills both fields and clicks the save button, so MainActivity.save runs exactly as it does
     * from the layout.
     */
    private void save(String title, String note) {
        ((EditText) activity.findViewById(R.id.title)).setText(title);
        ((EditText) activity.findViewById(R.id.note)).setText(note);
        activity.findViewById(R.id.save).performClick();
    }

    /**
     * Reads the list's items back from its adapter, which yields the strings showNotes built.
     */
    private List<Object> shown() {
        List<Object> items = new ArrayList<Object>();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.notes)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Joins the fields with pipes, so the comparison after restore also covers the saved
     * timestamps.
     */
    private static List<String> notes(DBHelper db) {
        List<String> notes = new ArrayList<String>();
        for (NotesModel n : db.getAllNotes()) {
            notes.add(n.getNoteTitle() + "|" + n.getNote() + "|" + n.getDate());
        }
        return notes;
    }

    @Test
    public void savesBacksUpAndRestoresNotes() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        save("First", "It's one, with\na line break");
        Thread.sleep(1000); // the timestamp counts whole seconds of the real clock
        save("Second", "two");
        // The second note comes first because the list is ordered newest first. The line break
        // inside the first note survives.
        List<Object> both = List.of("Second\ntwo", "First\nIt's one, with\na line break");
        assertEquals(both, shown());

        activity.findViewById(R.id.backup).performClick();
        File dir = activity.getExternalFilesDir(null);
        assertTrue(new File(dir, "Notes.dat").exists());
        // Backup must leave only the encrypted file, not the intermediate CSV.
        assertFalse(new File(dir, "db.csv").exists());

        // A second helper on the same context opens the same database the activity uses.
        DBHelper db = new DBHelper(activity);
        List<String> saved = notes(db);
        for (NotesModel n : db.getAllNotes()) {
            db.deleteNote(n);
        }
        activity.findViewById(R.id.restore).performClick();
        // Restoring into the now-empty table must bring back the same titles, notes and dates.
        assertEquals(saved, notes(db));
        assertEquals(both, shown());
    }
}
