/*
 * Wraps Firebase Crashlytics for a B4A app, reaching the Firebase classes through JavaObject
 * rather than direct Java calls. _initialize must be called first: it binds the BA context, runs
 * the class globals and turns crash collection on. Each helper then fetches the Crashlytics
 * instance afresh through getCrashlytics and calls one method on it. The sub table in htSubs is
 * static, so it is loaded once and shared by every instance.
 */
package a1.recommended.by.staff.reader.il3;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Calling _initialize again reuses the existing BA, so the context and sub table are built
        // only once per instance.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "a1.recommended.by.staff.reader.il3.crashlytics");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", a1.recommended.by.staff.reader.il3.crashlytics.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded for the B4A runtime, and SubNotFound reports that this class
        // handles no sub by name.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public a1.recommended.by.staff.reader.il3.main _main = null;
public a1.recommended.by.staff.reader.il3.main2 _main2 = null;
public a1.recommended.by.staff.reader.il3.billing_handler _billing_handler = null;
public a1.recommended.by.staff.reader.il3.dbutils2 _dbutils2 = null;
public a1.recommended.by.staff.reader.il3.httputils2service _httputils2service = null;
public a1.recommended.by.staff.reader.il3.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba, anywheresoftware.b4j.object.JavaObject _app) throws Exception{
innerInitialize(_ba);
// Collection is switched on at startup, so crash reports are sent without a separate opt-in call.
getCrashlytics().RunMethod("setCrashlyticsCollectionEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
return "";
}
// Returns FirebaseCrashlytics.getInstance() wrapped in a JavaObject.
public anywheresoftware.b4j.object.JavaObject  getCrashlytics() throws Exception{
anywheresoftware.b4j.object.JavaObject _crashlytics = null;
_crashlytics = new anywheresoftware.b4j.object.JavaObject();
// getInstance is a static call with no arguments; the result is not cached, so every helper
// repeats this lookup.
_crashlytics = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _crashlytics.InitializeStatic("com.google.firebase.crashlytics.FirebaseCrashlytics").RunMethod("getInstance",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return _crashlytics;
}
public String  _logmessage(String _msg) throws Exception{
getCrashlytics().RunMethod("log",new Object[]{(Object)(_msg)});
// The message goes to the Crashlytics log and to the local log, so it shows in crash reports and
// in the device log.
anywheresoftware.b4a.keywords.Common.LogImpl("",_msg,0);
return "";
}
public String  _setcustomkey(String _key,String _value) throws Exception{
getCrashlytics().RunMethod("setCustomKey",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
}
