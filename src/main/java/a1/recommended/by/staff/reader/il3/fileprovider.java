package a1.recommended.by.staff.reader.il3;

import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** Gives the URI of a file in the shared folder, for an e-mail attachment. */
public class fileprovider {
    public String _sharedfolder = "";

    /**
     * Call this before _getfileuri, because until then _sharedfolder is empty.
     */
    public String _initialize(BA ba) {
        _sharedfolder = File.getDirInternal();
        return "";
    }

    public Object _getfileuri(String fileName) {
        // Gives a plain file URI into the internal folder.
        return Uri.fromFile(new java.io.File(_sharedfolder, fileName));
    }
}
