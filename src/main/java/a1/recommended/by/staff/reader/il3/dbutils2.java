/*
 * Static database helpers for B4A with no instance state. _queryfirstrow runs a query and returns
 * only its first row as a Map from lower-cased column name to string value, or an empty Map when
 * there are no rows. _process_globals fills the four column-type strings, so it must run before
 * they are read.
 */
package a1.recommended.by.staff.reader.il3;

public class dbutils2 {
    private static dbutils2 mostCurrent = new dbutils2();
public static String _db_real = "";
public static String _db_integer = "";
public static String _db_blob = "";
public static String _db_text = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public a1.recommended.by.staff.reader.il3.main _main = null;
public a1.recommended.by.staff.reader.il3.main2 _main2 = null;
public a1.recommended.by.staff.reader.il3.billing_handler _billing_handler = null;
public a1.recommended.by.staff.reader.il3.httputils2service _httputils2service = null;
public a1.recommended.by.staff.reader.il3.xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
    // A code module has no instance to return, so asking for one always fails.
    throw new RuntimeException("Code module does not support this method.");
}
public static anywheresoftware.b4a.objects.collections.Map  _queryfirstrow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _database,String _sql,String[] _arguments) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
int _columnnum = 0;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// With null arguments the SQL runs without bound parameters; otherwise each array element fills
// one placeholder.
if (_arguments!= null) { 
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery2(_sql,_arguments));
 }else {
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _database.ExecQuery(_sql));
 };
// No rows: return the empty map.
if (_rs.NextRow()==anywheresoftware.b4a.keywords.Common.False) { 
_rs.Close();
return _map;
 };
{
final int step5 = 1;
// Column indexes are zero-based, so 3 columns give a limit of 2 and indexes 0, 1 and 2 are read.
final int limit5 = (int) (_rs.getColumnCount()-1);
for (_columnnum = 0; (step5 > 0 && _columnnum <= limit5) || (step5 < 0 && _columnnum >= limit5); _columnnum = ((int)(0 + _columnnum + step5))) {
// Keys are lower-cased, so two columns whose names differ only in case share one key and the later
// column wins; every value is stored as a string.
_map.Put((Object)(_rs.GetColumnName(_columnnum).toLowerCase()),(Object)(_rs.GetString2(_columnnum)));
 }
};
// Only the first row is read; the cursor is closed and any further rows are ignored.
_rs.Close();
return _map;
}
public static String  _process_globals() throws Exception{
// Each field is reset to empty before it gets its decoded value.
_db_real = "";
_db_integer = "";
_db_blob = "";
_db_text = "";
_db_real = main.decodeString(new byte[]{}, 672438);
_db_integer = main.decodeString(new byte[]{}, 420219);
_db_blob = main.decodeString(new byte[]{}, 408406);
_db_text = main.decodeString(new byte[]{}, 785133);
return "";
}
}
