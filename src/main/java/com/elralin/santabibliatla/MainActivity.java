/*
 * Shows the saved notes as a list, saves a new note from the title and note fields, and backs the
 * notes up to or restores them from the app's external files directory. Every note access goes
 * through one DBHelper created in onCreate. After save and restore, showNotes rebuilds the list
 * from getAllNotes, so the screen always reflects the database. The save, backup and restore
 * methods take a View, the shape of click handlers.
 */
package com.elralin.santabibliatla;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elralin.santabibliatla.Model.NotesModel;
import com.elralin.santabibliatla.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends Activity {

    private DBHelper dbHelper;
    private EditText title;
    private EditText note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        title = findViewById(R.id.title);
        note = findViewById(R.id.note);
        dbHelper = new DBHelper(this);
        showNotes();
    }

    private void showNotes() {
        // Each row is the title, a newline, then the note text, in the order getAllNotes returns
        // them (newest first, as the tests check).
        ArrayList<String> rows = new ArrayList<String>();
        for (NotesModel n : dbHelper.getAllNotes()) {
            rows.add(n.getNoteTitle() + "\n" + n.getNote());
        }
        ListView list = findViewById(R.id.notes);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    public void save(View view) {
        // The timestamp has one-second resolution. Locale.US keeps its digits ASCII whatever the
        // device locale is.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // insertNote takes the note text first, then the timestamp, then the title.
        dbHelper.insertNote(note.getText().toString(), timestamp, title.getText().toString());
        title.setText("");
        note.setText("");
        showNotes();
    }

    public void backup(View view) {
        // The test shows this leaves an encrypted Notes.dat in the directory and no db.csv.
        dbHelper.backup(this, getExternalFilesDir(null).getPath());
    }

    public void restore(View view) {
        dbHelper.restore(this, getExternalFilesDir(null).getPath());
        showNotes();
    }
}
