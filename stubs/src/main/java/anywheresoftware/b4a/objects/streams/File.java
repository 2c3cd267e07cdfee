// Stand-in for the B4A runtime's File: "AssetsDir" is read through the AssetManager, other folders
// are real folders.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().getPath(); }

    private static boolean isAssets(String dir) { return dir.startsWith(ASSETS); }

    private static String assetPath(String dir, String file) {
        String sub = dir.substring(ASSETS.length()).replaceAll("^/+|/+$", "");
        return sub.isEmpty() ? file : sub + "/" + file;
    }

    public static String Combine(String dir, String file) { return dir.endsWith("/") ? dir + file : dir + "/" + file; }

    public static boolean Exists(String dir, String file) throws IOException {
        if (!isAssets(dir)) return new java.io.File(dir, file).exists();
        try (InputStream in = BA.applicationContext.getAssets().open(assetPath(dir, file))) {
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    public static boolean IsDirectory(String dir, String file) { return new java.io.File(dir, file).isDirectory(); }

    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        l.Initialize();
        String[] names = isAssets(dir) ? BA.applicationContext.getAssets().list(assetPath(dir, "").replaceAll("/$", ""))
                : new java.io.File(dir).list();
        if (names == null) throw new IOException("Not a folder: " + dir);
        l.AddAll(Arrays.asList(names));
        return l;
    }

    private static InputStream open(String dir, String file) throws IOException {
        return isAssets(dir) ? BA.applicationContext.getAssets().open(assetPath(dir, file))
                : new FileInputStream(new java.io.File(dir, file));
    }

    public static String ReadString(String dir, String file) throws IOException {
        try (InputStream in = open(dir, file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, file))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        }
    }

    /** Copies the stream to the output and closes the input. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try (InputStream i = in) {
            i.transferTo(out);
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, file));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
        return w;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }
}
