/*
 * Holds only an empty process-globals routine, which returns an empty string.
 */
package a1.recommended.by.staff.reader.il3;

public class billing_handler {
    public static String _process_globals() throws Exception {
        return "";
    }
}
