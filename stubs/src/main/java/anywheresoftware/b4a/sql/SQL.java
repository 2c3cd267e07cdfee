// Stand-in for the B4A runtime's SQL library, over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    /** Named db: mydata1 reaches it by reflection. */
    private SQLiteDatabase db;

    public void Initialize(String dir, String file, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() { return db != null && db.isOpen(); }

    public void Close() {
        db.close();
        db = null;
    }

    public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

    public Cursor ExecQuery2(String query, String[] args) { return db.rawQuery(query, args); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public void Close() { getObject().close(); }
    }

    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() { return getObject().moveToNext(); }
        public int getColumnCount() { return getObject().getColumnCount(); }
        public String GetColumnName(int index) { return getObject().getColumnName(index); }
        public String GetString2(int index) { return getObject().getString(index); }
    }
}
