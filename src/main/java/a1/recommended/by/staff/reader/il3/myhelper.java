/*
 * Provides stateless helpers for a B4A app: fitting, cropping and round-clipping bitmaps,
 * rendering icon glyphs, color math, path and file-name handling, rewriting image paths in HTML,
 * text dumps of lists, maps and cursor rows, email intents and WebView setup. _initialize must run
 * first, because it builds the BA context that the panel, canvas, email and error-recording code
 * use. Beyond that context, the static sub table and the app-wide starter data read for language
 * and email, the methods share no state. Several build on each other: _contrastratio and
 * _isdarkcolor rest on _getargb, _listimagefolders on _dircontainsimages, and _fiximagepaths on
 * _getfilename.
 */
package a1.recommended.by.staff.reader.il3;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class myhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances; it is filled from the first instance's BA and then passed to every
     * later BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public main2 _main2 = null;
    public billing_handler _billing_handler = null;
    public dbutils2 _dbutils2 = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates this instance's BA only once, so calling _initialize again reruns only the
     * class_globals step. In shell mode _class_globals is called by reflection; otherwise it is
     * raised as an event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "a1.recommended.by.staff.reader.il3.myhelper");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", myhelper.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Scales the image view around its center so the bitmap fits while keeping its aspect ratio.
    public String _fitbitmapinimageview(ImageViewWrapper imageView, CanvasWrapper.BitmapWrapper bitmap)
            throws Exception {
        // Each call starts from the view's current bounds, so the fitted size becomes the view's
        // new size. Example: a 200x100 view with a 400x100 bitmap gives a width scale of 0.5 and a
        // height scale of 1, so 0.5 wins. The view becomes 200x50 and moves down by 25.
        float left = imageView.getLeft();
        float top = imageView.getTop();
        float viewWidth = imageView.getWidth();
        float viewHeight = imageView.getHeight();
        long bitmapWidth = bitmap.getWidth();
        long bitmapHeight = bitmap.getHeight();
        long targetWidth = (long) viewWidth;
        long targetHeight = (long) viewHeight;
        // A bitmap reporting zero size falls back to the view size, so both scales stay 1 and
        // there is no division by zero.
        if (bitmapWidth == 0L || bitmapHeight == 0L) {
            bitmapWidth = targetWidth;
            bitmapHeight = targetHeight;
        }
        float scaleY = 1.0F;
        float scale;
        if (bitmapWidth != targetWidth) {
            scale = (float) ((double) targetWidth / (double) bitmapWidth);
        } else {
            scale = 1.0F;
        }
        if (bitmapHeight != targetHeight) {
            scaleY = (float) ((double) targetHeight / (double) bitmapHeight);
        }
        // Taking the smaller scale keeps the whole bitmap inside the old bounds. A bitmap smaller
        // than the view is scaled up.
        if (scaleY < scale) {
            scale = scaleY;
        }
        imageView.setGravity(Bit.Or(Gravity.FILL, Gravity.CENTER));
        float newWidth = bitmapWidth * scale;
        // Keeps the old center: the old left plus half the old width, minus half the new width.
        imageView.setLeft((int) ((double) left + (double) viewWidth / 2.0 - (double) newWidth / 2.0));
        float newHeight = bitmapHeight * scale;
        imageView.setTop((int) ((double) top + (double) viewHeight / 2.0 - (double) newHeight / 2.0));
        imageView.setWidth((int) newWidth);
        imageView.setHeight((int) newHeight);
        imageView.setBitmap(bitmap.getObject());
        return "";
    }

    /**
     * Returns (lighter + 0.05) / (darker + 0.05), so the order of the arguments does not matter.
     * The result runs from 1 for equal colors to 21 for white against black, which is 1.05 / 0.05.
     */
    public float _contrastratio(int color1, int color2) throws Exception {
        float luminance1 = _relativeluminance(color1);
        float luminance2 = _relativeluminance(color2);
        float lighter = (float) Common.Max(luminance1, luminance2);
        float darker = (float) Common.Min(luminance1, luminance2);
        return (float) (((double) lighter + 0.05) / ((double) darker + 0.05));
    }

    // Crops the bitmap to a square, clips it to a circle and optionally draws a border ring.
    public B4XViewWrapper.B4XBitmapWrapper _createroundbitmap(B4XViewWrapper.B4XBitmapWrapper input,
            int size, int borderColor, int borderWidth) throws Exception {
        B4XViewWrapper.B4XBitmapWrapper square;
        // A non-square input is center-cropped to its shorter side. Example: 300x200 gives side
        // 200, cropped from x=50, y=0.
        if (input.getWidth() != input.getHeight()) {
            int side = (int) Common.Min(input.getWidth(), input.getHeight());
            double halfSide = side / 2.0;
            square = input.Crop((int) (input.getWidth() / 2.0 - halfSide), (int) (input.getHeight() / 2.0 - halfSide),
                    side, side);
        } else {
            square = input;
        }
        B4XCanvas canvas = new B4XCanvas();
        // Draws on an off-screen panel of size x size, so the result is size pixels square
        // whatever the input size.
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        panel.SetLayoutAnimated(0, 0, 0, size, size);
        canvas.Initialize(panel);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeOval(canvas.getTargetRect());
        canvas.ClipPath(path);
        canvas.DrawBitmap(square.Resize(size, size, false).getObject(), canvas.getTargetRect());
        // The clip is removed before the border so the ring is not clipped by the oval.
        canvas.RemoveClip();
        // A borderColor of -1 skips the ring. The ring is inset by 2dip from the edge so the
        // stroke stays inside the bitmap.
        if (borderColor != -1) {
            float centerX = canvas.getTargetRect().getCenterX();
            float centerY = canvas.getTargetRect().getCenterY();
            double width = canvas.getTargetRect().getWidth();
            double inset = Common.DipToCurrent(2);
            canvas.DrawCircle(centerX, centerY, (float) (width / 2.0 - inset), borderColor, false, borderWidth);
        }
        canvas.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper result = canvas.CreateBitmap();
        // The canvas is released only after CreateBitmap has copied its content.
        canvas.Release();
        return result;
    }

    // Center-crops the bitmap to the view's aspect ratio and sets it on the view.
    public String _fillimagetoview(B4XViewWrapper.B4XBitmapWrapper bitmap, B4XViewWrapper view) throws Exception {
        // A wider view than bitmap crops rows equally from the top and bottom; a taller view crops
        // columns from both sides. Example: a 400x200 bitmap and a 100x100 view give newWidth 200,
        // cropped from x=100, then resized to 100x100.
        float bitmapRatio = (float) (bitmap.getWidth() / bitmap.getHeight());
        float viewRatio = (float) ((double) view.getWidth() / (double) view.getHeight());
        if (viewRatio > bitmapRatio) {
            int newHeight = (int) (bitmap.getWidth() / (double) viewRatio);
            bitmap = bitmap.Crop(0, (int) (bitmap.getHeight() / 2.0 - newHeight / 2.0), (int) bitmap.getWidth(),
                    newHeight);
        } else if (viewRatio < bitmapRatio) {
            int newWidth = (int) (bitmap.getHeight() * (double) viewRatio);
            bitmap = bitmap.Crop((int) (bitmap.getWidth() / 2.0 - newWidth / 2.0), 0, newWidth,
                    (int) bitmap.getHeight());
        }
        // The final resize keeps the aspect ratio, so after cropping to the view's ratio it fills
        // the view.
        view.SetBitmap(bitmap.Resize(view.getWidth(), view.getHeight(), true)
                .getObject());
        return "";
    }

    /**
     * Resizes with the aspect ratio kept, so nothing is cropped; the image fills the view only if
     * the ratios match.
     */
    public String _stretchimagetoview(B4XViewWrapper.B4XBitmapWrapper bitmap, B4XViewWrapper view) throws Exception {
        view.SetBitmap(bitmap.Resize(view.getWidth(), view.getHeight(), true)
                .getObject());
        return "";
    }

    /**
     * Checks only the direct entries of dir and stops at the first hit. Matching is
     * case-sensitive, so "A.JPG" does not count. An empty folder returns false.
     */
    public boolean _dircontainsimages(String dir) throws Exception {
        BA.IterableList files = File.ListFiles(dir);
        int size = files.getSize();
        for (int i = 0; i < size; i++) {
            String fileName = BA.ObjectToString(files.Get(i));
            if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")
                    || fileName.endsWith(".gif") || fileName.endsWith(".bmp")) {
                return true;
            }
        }
        return false;
    }

    // Renders an icon glyph (Material Icons or FontAwesome) into a 32dip bitmap.
    public B4XViewWrapper.B4XBitmapWrapper _fonttobitmap(String text, boolean materialIcons, float fontSize,
            int color) throws Exception {
        // Uses a fixed 32dip square panel; fontSize is not fitted to it.
        PanelWrapper panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba, "").getObject());
        panel.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(32), Common.DipToCurrent(32));
        B4XCanvas canvas = new B4XCanvas();
        canvas.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel.getObject()));
        TypefaceWrapper typeface;
        if (materialIcons) {
            typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.getMATERIALICONS());
        } else {
            typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.getFONTAWESOME());
        }
        B4XViewWrapper.B4XFont font = B4XViewWrapper.XUI.CreateFont(typeface.getObject(), fontSize);
        B4XCanvas.B4XRect textRect = canvas.MeasureText(text, font);
        // DrawText takes a baseline y. Subtracting half the measured height and the rect's top
        // centers the glyph's box. Example: height 20 and top -16 give a baseline of centerY + 6.
        double centerY = canvas.getTargetRect().getCenterY();
        canvas.DrawText(ba, text, canvas.getTargetRect().getCenterX(),
                (int) (centerY - textRect.getHeight() / 2.0 - textRect.getTop()), font, color,
                BA.getEnumFromString(Paint.Align.class, "CENTER"));
        B4XViewWrapper.B4XBitmapWrapper result = canvas.CreateBitmap();
        canvas.Release();
        return result;
    }

    // Builds a random GUID-like string (8-4-4-4-12 hex digits) with the given prefix.
    public String _createguid(String prefix) throws Exception {
        // The result is 36 characters after the prefix: 32 hex digits and 4 dashes. The prefix is
        // not in the builder, so no dash appears before the first group.
        StringBuilderWrapper builder = new StringBuilderWrapper();
        builder.Initialize();
        Object[] groupLengths = new Object[]{8, 4, 4, 4, 12};
        for (int i = 0; i < 5; i++) {
            int length = (int) BA.ObjectToNumber(groupLengths[i]);
            if (builder.getLength() > 0) {
                builder.Append("-");
            }
            for (int j = 1; j <= length; j++) {
                // Gives 0 to 15. Values under 10 map to the codes of '0' to '9' by adding 48; 10
                // to 15 map to 'A' to 'F' by adding 55, so the digits are uppercase.
                int digit = Common.Rnd(0, 16);
                if (digit < 10) {
                    digit += 48;
                } else {
                    digit += 55;
                }
                builder.Append(BA.ObjectToString(Common.Chr(digit)));
            }
        }
        return prefix + builder.ToString();
    }

    // Recursively adds folders below rootDir that contain images, as paths relative to rootDir.
    public String _listimagefolders(List result, String dir, String rootDir) throws Exception {
        // Recurses only into subfolders that hold images themselves, so image folders below an
        // image-free folder are not found. Each parent is added before its children.
        List files = File.ListFiles(dir);
        int last = files.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            if (File.IsDirectory(dir, BA.ObjectToString(files.Get(i)))) {
                String subDir = dir + "/" + BA.ObjectToString(files.Get(i));
                if (_dircontainsimages(subDir)) {
                    // Assumes dir starts with rootDir with no trailing slash. The slash after
                    // rootDir is dropped, so rootDir/a/b is stored as "a/b".
                    result.Add(subDir.substring(rootDir.length() + 1));
                    _listimagefolders(result, subDir, rootDir);
                }
            }
        }
        return "";
    }

    // Splits a color into its alpha, red, green and blue components.
    public int[] _getargb(int color) throws Exception {
        // Masks out each byte and shifts it down without sign extension, so alpha is 0 to 255 even
        // when the int is negative. Example: 0xFF336699 gives {255, 51, 102, 153}.
        int[] argb = new int[4];
        argb[0] = Bit.UnsignedShiftRight(Bit.And(color, -16777216), 24);
        argb[1] = Bit.UnsignedShiftRight(Bit.And(color, 16711680), 16);
        argb[2] = Bit.UnsignedShiftRight(Bit.And(color, 65280), 8);
        argb[3] = Bit.And(color, 255);
        return argb;
    }

    /**
     * With no dot, lastIndexOf returns -1, so the whole name comes back. "a.tar.gz" gives "gz".
     */
    public String _getfileextension(String fileName) throws Exception {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * With no slash the whole string is returned; "dir/" gives "". Any exception is recorded on ba
     * and "" is returned.
     */
    public String _getfilename(String path) throws Exception {
        try {
            return path.substring(path.lastIndexOf("/") + 1);
        } catch (Exception e) {
            ba.setLastException(e);
            return "";
        }
    }

    /**
     * Takes the part after the last encoded slash "%2F". The match is case-sensitive, so "%2f" is
     * not recognized.
     */
    public String _getfilenamefromencodedurl(String url) throws Exception {
        try {
            return url.substring(url.lastIndexOf("%2F") + 3);
        } catch (Exception e) {
            ba.setLastException(e);
            return "";
        }
    }

    // Returns the asset name for the current language, the English one, or the original name.
    public String _getlocalizedassetname(String fileName, String suffix) throws Exception {
        // Example: "help_de.html" with suffix "_de.html" gives base suffix ".html", then
        // "help_<language>.html", then "help_en.html". Each is tried in turn in the assets, with
        // fileName as the last fallback.
        String baseSuffix = suffix.replace("_de", "");
        String localizedName = fileName.replace(suffix, "") + "_"
                + main._starter._loc._language
                + baseSuffix;
        String englishName = fileName.replace(suffix, "") + "_en" + baseSuffix;
        if (File.Exists(File.getDirAssets(), localizedName)) {
            return localizedName;
        }
        if (File.Exists(File.getDirAssets(), englishName)) {
            return englishName;
        }
        return fileName;
    }

    public String _decodeuri(String uri) throws Exception {
        // Uses the URLDecoder rules, so '+' also decodes to a space, and a malformed % escape
        // throws.
        return java.net.URLDecoder.decode(uri, "UTF8");
    }

    /**
     * Traces: "/a/b" gives "/a", "/a/" gives "/", "a/b/" gives "a", while "/a" and "abc" give "".
     * A first slash at index 0 means root, so substring keeps one character.
     */
    public String _getparentpath(String path) throws Exception {
        if (path.equals("/")) {
            return "/";
        }
        int lastSlash = path.lastIndexOf("/");
        if (lastSlash < 1) {
            return "";
        }
        String trimmed = lastSlash == path.length() - 1 ? path.substring(0, lastSlash) : path;
        // Recomputed on the trimmed path, so a trailing slash doesn't count as the parent's end.
        int lastSlash2 = trimmed.lastIndexOf("/");
        return lastSlash2 < 0 ? "" : trimmed.substring(0, lastSlash2 != 0 ? lastSlash2 : 1);
    }

    /**
     * Must be called before any method that uses ba: bitmap and glyph creation, email, and the
     * exception recording in the catch blocks.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    // Rewrites the src of every <img> tag to point into imageDir; "{noimage}" replaces images with a placeholder.
    public String _fiximagepaths(String html, String imageDir, boolean checkExists) throws Exception {
        // The "{noimage}" check uses this unchanged copy, because dir may get a slash appended.
        String originalDir = imageDir;
        // Returns html as is when there is no "<img " tag at all.
        if (html.indexOf("<img ") < 0) {
            return html;
        }
        StringBuilderWrapper builder = new StringBuilderWrapper();
        builder.Initialize();
        String dir = Common.Not(imageDir.endsWith("/")) ? imageDir + "/" : originalDir;
        // The outer pattern finds whole img tags that contain " src=". The text between matches is
        // copied unchanged, with position marking the end of the last copied tag.
        Regex.MatcherWrapper tagMatcher = Regex.Matcher("<img[^>]* src=[^>]*>", html);
        int position = 0;
        while (tagMatcher.Find()) {
            String match = tagMatcher.getMatch();
            int start = tagMatcher.GetStart(0);
            int end = tagMatcher.GetEnd(0);
            builder.Append(html.substring(position, start));
            // Flag 32 is Pattern.DOTALL, so the src lookup also works across line breaks within the
            // tag.
            Regex.MatcherWrapper srcMatcher = Regex.Matcher2("<img.*?src=\"([^\"]+)\".*?>", 32, match);
            // Tags whose src is not double-quoted do not match here and are copied unchanged.
            if (srcMatcher.Find()) {
                String src = srcMatcher.Group(1);
                if (originalDir.equals("{noimage}")) {
                    match = "\u2b1c";
                } else {
                    int srcIndex = match.indexOf("src=");
                    // Starting the search two characters after "src=" finds the opening quote.
                    // afterQuote therefore holds the src value, its closing quote and the rest of
                    // the tag.
                    int quoteIndex = match.indexOf("\"", srcIndex + 2);
                    String beforeSrc = match.substring(0, srcIndex);
                    String afterQuote = match.substring(quoteIndex + 1);
                    String fileName;
                    try {
                        fileName = _getfilename(afterQuote.substring(0,
                                afterQuote.indexOf(BA.ObjectToString(Character.valueOf(Common.Chr(34))))));
                    } catch (Exception e) {
                        ba.setLastException(e);
                        fileName = ">>>> x117, ERR";
                    }
                    // Only attributes after src are checked. If none sets a size, the final '>' is
                    // replaced by a 100x100 size and a new '>'.
                    if (Common.Not(afterQuote.contains("width") || afterQuote.contains("height"))) {
                        afterQuote = afterQuote.substring(0, afterQuote.length() - 1) + " width=\"100\" height=\"100\" >";
                    }
                    // Removes the src folder from afterQuote so only the file name follows dir.
                    // Example: <img src="img/a.png"> with dir "/d" becomes <img src="/d/a.png"
                    // width="100" height="100" >.
                    if (src.contains("/")) {
                        String srcFolder = src.substring(0, src.lastIndexOf("/") + 1);
                        match = Common.SmartStringFormatter("", beforeSrc) + "src=\"" + Common.SmartStringFormatter("", dir)
                                + Common.SmartStringFormatter("", afterQuote.replace(srcFolder, ""));
                    } else {
                        match = Common.SmartStringFormatter("", beforeSrc) + "src=\"" + Common.SmartStringFormatter("", dir)
                                + Common.SmartStringFormatter("", afterQuote);
                    }
                    // With checkExists, a tag whose file is missing in dir becomes the placeholder
                    // character.
                    if (checkExists && !dir.equals("")) {
                        if (Common.Not(File.Exists(dir, fileName))) {
                            match = "\u2b1c";
                        }
                    }
                }
            }
            builder.Append(match);
            position = end;
        }
        // Copies the tail after the last tag.
        builder.Append(html.substring(position));
        return builder.ToString();
    }

    public boolean _isdarkcolor(int color) throws Exception {
        double red = _getargb(color)[1];
        double green = _getargb(color)[2];
        double blue = _getargb(color)[3];
        // Weights red, green and blue as 0.299, 0.587 and 0.114 and reports dark when the weighted
        // brightness is under half of 255. Example: pure red gives 76.2 / 255 = 0.299, so 1 -
        // 0.299 = 0.701 > 0.5 and the result is true.
        return !((1.0 - (red * 0.299 + green * 0.587 + blue * 0.114) / 255.0) <= 0.5);
    }

    public String _listtostring(List list) throws Exception {
        StringBuilderWrapper builder = new StringBuilderWrapper();
        builder.Initialize();
        // Frames the items with dashed lines, one "  --> index = value" line each. An item that
        // fails to convert is shown as "?".
        builder.Append("\n").Append("-  -  -  -  -  -  ").Append("\n");
        int last = list.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            Object item = list.Get(i);
            try {
                builder.Append("  --> ").Append(BA.NumberToString(i)).Append(" = ").Append(BA.ObjectToString(item))
                        .Append("\n");
            } catch (Exception e) {
                ba.setLastException(e);
                builder.Append("  --> ").Append(BA.NumberToString(i)).Append(" = ?").Append("\n");
            }
        }
        builder.Append("-  -  -  -  -  -  ").Append("\n");
        return builder.ToString();
    }

    public String _maptostring(Map map) throws Exception {
        // If the map cannot be used to initialize the generator, "(empty)" is returned. Otherwise
        // the JSON is indented by 4 spaces.
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        try {
            generator.Initialize(map);
        } catch (Exception e) {
            ba.setLastException(e);
            return "(empty)";
        }
        return "\n" + generator.ToPrettyString(4);
    }

    /**
     * Dumps only the row the cursor is on now, with column names lowercased. Columns whose names
     * match after lowercasing keep only the last value.
     */
    public String _cursortostring(SQL.ResultSetWrapper cursor) throws Exception {
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        try {
            Map map = new Map();
            map.Initialize();
            int last = cursor.getColumnCount() - 1;
            for (int i = 0; i <= last; i++) {
                map.Put(cursor.GetColumnName(i).toLowerCase(), cursor.GetString2(i));
            }
            generator.Initialize(map);
        } catch (Exception e) {
            ba.setLastException(e);
            return "(empty)";
        }
        return "\n" + generator.ToPrettyString(4);
    }

    // Relative luminance of the color's RGB channels (alpha is ignored).
    public float _relativeluminance(int color) throws Exception {
        int[] argb = _getargb(color);
        float[] channels = new float[3];
        // Each channel is scaled to 0..1. Small values are divided by 12.92, the rest are raised
        // to the power 2.4, and the three are weighted. White gives 1.0 and black 0.
        for (int i = 0; i <= 2; i++) {
            double value = (float) (argb[i + 1] / 255.0);
            if (value <= 0.03928) {
                channels[i] = (float) (value / 12.92);
            } else {
                channels[i] = (float) Common.Power((value + 0.055) / 1.055, 2.4);
            }
        }
        return (float) (channels[0] * 0.2126 + channels[1] * 0.7152 + channels[2] * 0.0722);
    }

    public String _removespecialchars(String text) throws Exception {
        // Flag 2 makes the match case-insensitive. Every character that is not a letter,
        // whitespace, digit or one of - _ ~ , ; : [ ] ( ) . ' is removed, so "Hi! #1" becomes "Hi
        // 1".
        return Regex.Replace2("([^\\p{L}\\s\\d\\-_~,;:\\[\\]\\(\\).'])", 2, text, "");
    }

    public String _sendsupportemail() throws Exception {
        Phone.Email email = new Phone.Email();
        // The recipient comes from the app-wide starter data. The subject is a localized format
        // string whose {1} is filled with the app label.
        email.To.Add(main._starter._mydata._developeremail);
        email.Subject = main._starter._loc._format("Frage zu der App '{1}'",
                Common.ArrayToList(new String[]{main._starter._applabel}));
        email.Body = "";
        try {
            // When no app can handle the email intent, the exception is recorded and a toast is
            // shown instead of an error.
            Common.StartActivity(ba, email.GetIntent());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("x362, No Activity found to handle Intent"), false);
        }
        return "";
    }

    public String _sendemail(String subject, String body, String attachment) throws Exception {
        Phone.Email email = new Phone.Email();
        email.To.Add(main._starter._mydata._developeremail);
        // An empty attachment adds none. Otherwise the file is attached through the file
        // provider's URI.
        if (attachment.length() > 0) {
            email.Attachments.Add(main._starter._fileprovider._getfileuri(attachment));
        }
        email.Subject = subject;
        email.Body = body;
        try {
            Common.StartActivity(ba, email.GetIntent());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("x685, No Activity found to handle Intent"), false);
        }
        return "";
    }

    public String _settextshadow(ConcreteViewWrapper view, float radius, float dx, float dy, int color)
            throws Exception {
        // The view's class must have setShadowLayer(float, float, float, int), or the reflective
        // call throws.
        Reflection reflection = new Reflection();
        reflection.Target = view.getObject();
        reflection.RunMethod4("setShadowLayer", new Object[]{radius, dx, dy, color},
                new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
        return "";
    }

    public String _showimageinwebview(WebViewWrapper webView, String dir, String fileName) throws Exception {
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this))
                .RunMethod("zoom", new Object[]{webView.getObject()});
        if (B4XViewWrapper.XUI.getIsB4J()) {
            webView.LoadHtml("<img src=\"" + Common.SmartStringFormatter("", B4XViewWrapper.XUI.FileUri(dir, fileName)) + "\"/>");
        } else {
            // Asset names are lowercased before use.
            if (dir.equals(File.getDirAssets())) {
                fileName = fileName.toLowerCase();
            }
            if (!B4XViewWrapper.XUI.getIsB4A()) {
                if (!dir.equals(File.getDirAssets())) {
                    webView.LoadUrl("file://" + File.Combine(dir, fileName));
                    return "";
                }
            }
            webView.LoadHtml("<img src=\"" + Common.SmartStringFormatter("", B4XViewWrapper.XUI.FileUri(dir, fileName)) + "\"/>");
        }
        return "";
    }

    public String _enablewebviewzoom(WebViewWrapper webView) throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = webView.getObject();
        // Switches the target to the WebSettings object, so the two setters apply to the settings
        // and not to the view.
        reflection.Target = reflection.RunMethod("getSettings");
        // Values go as the strings "true" and "false" with a boolean type name, which Reflection
        // converts. Pinch zoom is on and the on-screen zoom buttons are hidden.
        reflection.RunMethod2("setBuiltInZoomControls", BA.ObjectToString(true), "java.lang.boolean");
        reflection.RunMethod2("setDisplayZoomControls", BA.ObjectToString(false), "java.lang.boolean");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender and reports SubNotFound for every name, so no sub is run from here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    // Called by name through JavaObject.RunMethod("zoom", ...).
    public void zoom(WebView view) {
        // A wide viewport and an initial scale of 1 percent, which the WebView raises to its
        // smallest allowed zoom, make the content start fully zoomed out.
        view.getSettings().setUseWideViewPort(true);
        view.setInitialScale(1);
    }

    public String _class_globals() throws Exception {
        return "";
    }
}
