// Stand-in for the B4X XUI Views utilities module: the project only runs its process globals.
package a1.recommended.by.staff.reader.il3;

public class xuiviewsutils {
    public static String _process_globals() { return ""; }
}
