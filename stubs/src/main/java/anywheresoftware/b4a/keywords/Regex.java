// Stand-in for the B4A runtime's Regex keyword, over java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {
    public static String[] Split(String pattern, String text) { return text.split(pattern); }

    public static String Replace2(String pattern, int options, String text, String replacement) {
        return Pattern.compile(pattern, options).matcher(text).replaceAll(replacement);
    }

    public static MatcherWrapper Matcher(String pattern, String text) { return Matcher2(pattern, 0, text); }

    public static MatcherWrapper Matcher2(String pattern, int options, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern, options).matcher(text));
        return m;
    }

    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
        public boolean Find() { return getObject().find(); }
        public String getMatch() { return getObject().group(); }
        public String Group(int index) { return getObject().group(index); }
        public int GetStart(int index) { return getObject().start(index); }
        public int GetEnd(int index) { return getObject().end(index); }
    }
}
