// Stand-in for the B4X HttpUtils2 service module: httpjob does the work itself here.
package a1.recommended.by.staff.reader.il3;

public class httputils2service {
    public static String _process_globals() { return ""; }
}
