/*
 * Holds one note row as strings, including the bookmark flag, which the database gives as "true",
 * "false" or null, and the colour, given as a hex string such as "#FFFFFF". The id is a string
 * too, so callers pass it back to DBHelper unchanged.
 */
package com.elralin.santabibliatla.Model;

public class NotesModel {

    private String id;
    private String note;
    private String noteTitle;
    private String date;
    /**
     * This flag is a string, not a boolean.
     */
    private String isBookmark;
    private String themeColour;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIsBookmark() {
        return isBookmark;
    }

    public void setIsBookmark(String isBookmark) {
        this.isBookmark = isBookmark;
    }

    public String getThemeColour() {
        return themeColour;
    }

    public void setThemeColour(String themeColour) {
        this.themeColour = themeColour;
    }
}
