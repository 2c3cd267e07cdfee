// Stand-in for the B4A runtime's Phone library: SDK version, a shell command run in the background,
// the browser intent and the e-mail intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

    /** Runs the command on its own thread, then raises complete (success, exit code, stdout, stderr) in ba's module. */
    public static Object ShellAsync(BA ba, String command, String[] args) {
        final Object sender = new Object();
        new Thread(() -> {
            Object[] result;
            try {
                ArrayList<String> cmd = new ArrayList<>(Arrays.asList(args));
                cmd.add(0, command);
                Process p = new ProcessBuilder(cmd).start();
                ByteArrayOutputStream err = new ByteArrayOutputStream();
                Thread errReader = new Thread(() -> copy(p.getErrorStream(), err));
                errReader.start();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(p.getInputStream(), out);
                int code = p.waitFor();
                errReader.join();
                result = new Object[]{true, code, out.toString(StandardCharsets.UTF_8), err.toString(StandardCharsets.UTF_8)};
            } catch (Exception e) {
                result = new Object[]{false, -1, "", String.valueOf(e.getMessage())};
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", false, result);
        }).start();
        return sender;
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        try {
            in.transferTo(out);
        } catch (java.io.IOException ignored) {
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String uri) { return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)); }
    }

    public static class Email {
        public List To = list(), Attachments = list();
        public String Subject = "", Body = "";

        private static List list() {
            List l = new List();
            l.Initialize();
            return l;
        }

        public Intent GetIntent() {
            Intent i = new Intent(Attachments.getSize() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, Body);
            if (Attachments.getSize() == 1) i.putExtra(Intent.EXTRA_STREAM, (Uri) Attachments.Get(0));
            else if (Attachments.getSize() > 1) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (Object o : Attachments.getObject()) uris.add((Uri) o);
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
            return i;
        }
    }
}
