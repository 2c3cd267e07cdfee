// Stand-in for the B4X Localizator class: translations from strings.db (table data: key, lang, value),
// where the key is the German text. The device's language is used when strings.db has it, else English.
package a1.recommended.by.staff.reader.il3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.HashMap;
import java.util.HashSet;

public class localizator {
    public String _language = "";
    private SQLiteDatabase db;
    private final HashSet<String> languages = new HashSet<>();
    private final HashMap<String, String> strings = new HashMap<>();

    public String _initialize(BA ba, String dir, String file) throws Exception {
        String folder = File.getDirInternalCache();
        File.Copy(dir, file, folder, file);
        if (db != null) db.close();
        db = SQLiteDatabase.openDatabase(new java.io.File(folder, file).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        languages.clear();
        try (Cursor c = db.rawQuery("SELECT DISTINCT lang FROM data", null)) {
            while (c.moveToNext()) languages.add(c.getString(0));
        }
        String device = ba.context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        _forcelocale(languages.contains(device) ? device : "en");
        return "";
    }

    public String _forcelocale(String language) {
        _language = language;
        strings.clear();
        try (Cursor c = db.rawQuery("SELECT key, value FROM data WHERE lang = ?", new String[]{language})) {
            while (c.moveToNext()) strings.put(c.getString(0), c.getString(1));
        }
        return "";
    }

    /** The text in the current language; the key itself when there is none. */
    public String _localize(String key) {
        String s = strings.get(key);
        return s == null ? key : s;
    }

    /** Localizes the text, then puts the list's items in place of {1}, {2}, ... */
    public String _format(String text, List values) {
        String s = _localize(text);
        for (int i = 0; i < values.getSize(); i++) s = s.replace("{" + (i + 1) + "}", String.valueOf(values.Get(i)));
        return s;
    }
}
