// Stand-in for the B4X HttpJob class: a GET on its own thread, then jobdone (sender and argument: the job)
// in the module given to _initialize.
package a1.recommended.by.staff.reader.il3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private Object target;
    private byte[] response;

    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        this.target = target;
        return "";
    }

    public String _download(String link) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                int code = c.getResponseCode();
                if (code / 100 == 2) {
                    try (InputStream in = c.getInputStream()) {
                        response = in.readAllBytes();
                    }
                    _success = true;
                } else {
                    _errormessage = code + " " + c.getResponseMessage();
                }
                c.disconnect();
            } catch (Exception e) {
                _errormessage = String.valueOf(e);
            }
            BA.baOf(target).raiseEventFromDifferentThread(this, null, 0, "jobdone", false, new Object[]{this});
        }).start();
        return "";
    }

    public String _getstring() { return new String(response, StandardCharsets.UTF_8); }

    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper w = new File.InputStreamWrapper();
        w.setObject(new ByteArrayInputStream(response));
        return w;
    }

    public String _release() {
        response = null;
        return "";
    }
}
