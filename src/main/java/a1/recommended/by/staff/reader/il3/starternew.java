/*
 * Builds the app-wide state that main and the other modules share. innerInitialize creates this
 * instance's BA and runs _class_globals for the fonts, language names and colours. _initialize
 * then reads the app label and the two update-check system properties, and creates the settings
 * store, the localizator, crashlytics, the file provider, the helper and the data class, in that
 * order. Tests reach all of these through main._starter, and _checkconnected_inet reports the
 * network state through a resumable sub.
 */
package a1.recommended.by.staff.reader.il3;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app's state, made in main's process globals: the settings store, the localizator, the helper
 * classes, today's entry, fonts, colours and the update-check settings.
 */
public class starternew extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first one to initialize loads the class's sub table, and later
     * ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public keyvaluestore2 _kvs = null;
    public localizator _loc = null;
    public myhelper _helper = null;
    public mydata1 _mydata = null;
    public crashlytics _crashlytics = null;
    public fileprovider _fileprovider = null;
    public B4XViewWrapper.XUI _xui = null;
    public TypefaceWrapper _titlefont = null;
    public TypefaceWrapper _textfont = null;
    public mydata1._daydata _todayentry = null;
    public Map _locales = null;
    public String _applabel = "";
    public String _dateformat = "";
    public String _converteddateformat = "";
    public String _timeformat = "";
    public long _today = 0L;
    public String _assetsdir = "";
    public String _appisspecial = "";
    public boolean _updateavailable = false;
    public String _storeurl = "";
    public String _updatecheckurl = "";
    /** The host that CheckForUpdates pings (setting il3.pinghost). */
    public String _pinghost = "";
    /**
     * When true, main's resume finishes main and sets this back to false, as PlayTest checks.
     */
    public boolean _closeonresume = false;
    public int _textcolor = 0;
    public float _mytextsize_body1_regular14 = 0;
    public int _colgreen = 0;
    public int _colwhite = 0;
    public int _colred = 0;
    public int _colblue = 0;
    public String _lastorderid = "";

    /**
     * Creates the BA only when this instance has none, so a repeated call keeps the same BA.
     * Either way it raises class_globals again, which reassigns the fields set in _class_globals.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "a1.recommended.by.staff.reader.il3.starternew");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _titlefont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.create(Typeface.SERIF, Typeface.BOLD));
        _textfont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.SANS_SERIF);
        // Maps each language code to the name shown for it in the language list.
        _locales = Common.createMap(new Object[]{"de", "Deutsch", "en", "English"});
        // Colours are ARGB ints with alpha byte FF, so they are fully opaque.
        _textcolor = 0xFF333333;
        _mytextsize_body1_regular14 = 14;
        _colgreen = 0xFF059828;
        _colwhite = 0xFFFFFFFF;
        _colred = 0xFFA40410;
        _colblue = 0xFF052B58;
        return "";
    }

    /**
     * Runs innerInitialize first and then builds the objects in this order, so myhelper and
     * mydata1 initialize last, when the store, localizator, crashlytics and file provider already
     * exist.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _applabel = B4AApplication.getLabelName();
        _storeurl = "https://play.google.com/store/apps/details?id=" + BA.packageName;
        // settings, so that a run can point the update check at this machine
        _updatecheckurl = System.getProperty("il3.updatecheckurl", "https://app-host.example/assets/il3_version.txt");
        // Both properties fall back to the built-in defaults only when they are unset. They are
        // read once here, which is why AppHarness sets them before each start.
        _pinghost = System.getProperty("il3.pinghost", "8.8.8.8");
        _kvs = new keyvaluestore2();
        // The settings database lives in internal storage, so stored values such as consent and
        // language survive a new process in the tests.
        _kvs._initialize(ba, File.getDirInternal(), "settings.db");
        _loc = new localizator();
        _loc._initialize(ba, File.getDirAssets(), "strings.db");
        _crashlytics = new crashlytics();
        _crashlytics._initialize(ba, new JavaObject().InitializeContext(ba));
        _fileprovider = new fileprovider();
        _fileprovider._initialize(ba);
        _helper = new myhelper();
        _helper._initialize(ba);
        _mydata = new mydata1();
        _mydata._initialize(ba);
        return "";
    }

    /** Returns (through "complete") whether the device has a connected network. */
    public Common.ResumableSubWrapper _checkconnected_inet() throws Exception {
        // resume is called once, straight away, with no results. The sub checks the network and
        // returns in that same call, and callers wait for its complete event.
        ResumableSub_CheckConnected_Inet rsub = new ResumableSub_CheckConnected_Inet(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_CheckConnected_Inet extends BA.ResumableSub {
        starternew parent;

        public ResumableSub_CheckConnected_Inet(starternew parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            ConnectivityManager cm = (ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo gives null when no network is active; a null result and a
            // network that is not connected both give false.
            NetworkInfo info = cm.getActiveNetworkInfo();
            Common.ReturnFromResumableSub(this, info != null && info.isConnected());
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
