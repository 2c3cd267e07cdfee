/*
 * Runs the app's launch screen through the B4A runtime. Each platform lifecycle callback is
 * forwarded to one process-wide BA object, which raises named events such as activity_create,
 * activity_resume and activity_keypress to the static handler methods further down. Creation waits
 * for the root layout's first measurement, then builds a per-activity BA, resets the view wrappers
 * and raises activity_create, whose resumable sub loads the splash layout and queues the update
 * check, the zooming splash image and the consent panel refresh. Long-running steps are
 * ResumableSub state machines that return at each Sleep or WaitFor and are resumed later with the
 * awaited results. Shared state lives in static fields (mostCurrent, processBA and the _starter
 * module), so the handlers act on whichever instance is current.
 */
package a1.recommended.by.staff.reader.il3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.CheckInternet.B4X_Develop.AH_CheckInternet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Main activity.
 */
public class main extends Activity implements B4AActivity {
    public static AH_CheckInternet _ah_checkinternet;
    /**
     * Generation counter for splash zoom loops. Each ImageLoopSplash run increments it and stores
     * the new value, and keeps running only while its own number is still the latest, so starting
     * a new loop retires any older one at that loop's next check.
     */
    public static int _ap2_imageloopindex;
    /**
     * Counts UiRefresh0 runs in this process. Only the run that sees the value 1 resets the
     * consent panel's web view, policy button and logo before the panel is shown; later runs skip
     * that reset.
     */
    public static int _counter_uirefresh0;
    public static starternew _starter;
    public static StringBuilderWrapper _stringbuilder;
    /**
     * Starts true in _process_globals and is cleared by _startmain2. ImageLoopSplash reads it
     * after every zoom step and ends once it is false.
     */
    public static boolean _splashloopactive;
	/**
	 * The live instance. It is set in onCreate and onResume and cleared by a real onPause. Static
	 * handlers reach views through it, and stale instances compare themselves against it so that
	 * late callbacks are dropped.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width, and reset in every onCreate
	 * so that each new instance waits for its own first layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; that event receives it
	 * as its FirstTime argument, and afterFirstLayout clears it right after.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module globals are set up once per process, however
     * many activity instances are created.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Key parts for decodeString: entries 0 to 2 are built once from the installed package and
     * kept for the life of the process, while entry 3 is rewritten on every call.
     */
    private static byte[][] bb;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate of the process and reused by every later
	 * instance. It raises the activity events, runs lifecycle hooks and tracks whether the
	 * activity is paused.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to this activity's layout. It stays null until afterFirstLayout runs,
	 * and onResume relies on that null to skip raising resume during creation.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Menu entries collected by addMenuItem and turned into platform menu items in
	 * onCreateOptionsMenu. It stays null when nothing was added, which makes onCreateOptionsMenu
	 * show no menu.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one; onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne = null;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * the process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for activity_keypress and activity_keyup, filled on the first
     * key event so later events skip the lookup. Null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * View wrappers used by the handlers. _globals replaces all of them with fresh empty wrappers
     * for each new instance, before activity_create loads splash.bal.
     */
    public B4XViewWrapper _imageview1 = null;
    public B4XViewWrapper _splashlabel0 = null;
    public B4XViewWrapper _splashlabel1 = null;
    public B4XViewWrapper _splashlabel2 = null;
    public B4XViewWrapper _splashlabel4 = null;
    public B4XViewWrapper _panel1 = null;
    public B4XViewWrapper _imageview2 = null;
    public B4XViewWrapper _splash_labelplaypause = null;
    public B4XViewWrapper _panel1_labellang = null;
    public B4XViewWrapper _menuextrapanel = null;
    public customlistview _menuextrapanel_clv = null;
    public B4XViewWrapper _menuextrapanel_label1 = null;
    public B4XViewWrapper _listpanellabel2 = null;
    public B4XViewWrapper _menuaction1 = null;
    public B4XViewWrapper _mainconsentpanel = null;
    public B4XViewWrapper _mainconsentpanelaction1 = null;
    public B4XViewWrapper _mainconsentpanelaction2 = null;
    public B4XViewWrapper _mainconsentpanelbutton1 = null;
    public B4XViewWrapper _mainconsentpanelbutton2 = null;
    public B4XViewWrapper _mainconsentpanelbutton3 = null;
    public B4XViewWrapper _mainconsentpanelimageview1 = null;
    public B4XViewWrapper _mainconsentpanellabel1 = null;
    public B4XViewWrapper _mainconsentpanellistview1 = null;
    public WebViewWrapper _mainconsentpanelwebview = null;
    public B4XViewWrapper _main_hourglass = null;
    public B4XViewWrapper _splashlabel3 = null;
    public dateutils _dateutils = null;
    public main2 _main2 = null;
    public billing_handler _billing_handler = null;
    public dbutils2 _dbutils2 = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
	
    /**
     * Class object used as the target whenever a sub of this activity is queued with
     * CallSubDelayed, and when StartActivity restarts this screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Builds the shell of the activity and defers the real creation. The process BA is made only
	 * once; the window is set up, and layout polling starts so that afterFirstLayout runs once the
	 * root view has a size.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current-instance slot is claimed first so that callbacks still queued for an older
        // instance see they are stale.
        mostCurrent = this;
        // Only the first creation in a process builds processBA and loads its event subs. Later
        // creations reuse it and instead finish an instance left behind by a pause that did not
        // finish it.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "a1.recommended.by.staff.reader.il3",
                    "a1.recommended.by.staff.reader.il3.main")).loadHtSubs(getClass());
            // The display density is recorded once per process and used to scale layout values.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events are treated as paused until afterFirstLayout, or a ResumeMessage, clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The platform requires the no-title feature to be requested before setContentView, so the
        // window setup has to happen before the layout is attached.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the shared reference to the previous instance's activity BA; afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives the layout waiter. Only when it returns true is the first
        // layout check posted from here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true)) {
            BA.handler.postDelayed(wl, 5L);
        }
	}

    /**
     * Runs once per instance after WaitForLayout sees a measured root layout, and does nothing if
     * another instance became current in the meantime. It creates this instance's BA and wrapper,
     * sets up globals, raises activity_create and then the first activity_resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "a1.recommended.by.staff.reader.il3",
                "a1.recommended.by.staff.reader.il3.main");
        // Published as a weak reference so shared code can reach this activity's BA without
        // keeping the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart at zero for the views this instance will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the SHELL event (first creation only) and the CREATE event hand the new
        // objects to the shell runtime before the regular events are raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "a1.recommended.by.staff.reader.il3.main", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: process globals run once, then the view wrappers are reset, and only
        // then is activity_create raised, so the handler finds fresh wrappers and initialized
        // modules.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create receives isFirst as FirstTime; isFirst is cleared right after, so every
        // later creation in this process gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished this instance or let another one become current; in
        // that case the resume step below is skipped.
        if (this != mostCurrent) {
            return;
        }
        // This is the instance's first resume. onResume skipped it earlier because activityBA was
        // still null at that point.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11 and up, so the menu is
        // rebuilt from the items added during create; a reflection failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds to the list that onCreateOptionsMenu reads, creating the list on the first call.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

	/**
	 * Stores the new intent so that later getIntent calls return it, then passes it to the
	 * onnewintent hooks.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
	/**
	 * Reports the pause to the handlers. A real pause releases mostCurrent, and an instance that
	 * is not finishing is remembered so that the next onCreate can finish it.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported before afterFirstLayout has built the activity wrapper, or when this
        // instance is no longer the current one.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed because they belong to this instance's window.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        // activity_pause receives whether the activity is finishing, which the handler sees as
        // UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// Only a real pause clears mostCurrent, so handlers and posted messages that run
		// afterwards find no live instance.
		if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
		}

        // An instance that pauses without finishing is kept as previousOne so that the next
        // onCreate can finish it if it is still around.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears the leftover-instance link so a later onCreate does not try to finish this destroyed
	 * instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Makes this instance current again. A resume event is raised only after afterFirstLayout has
	 * run; the first resume comes from afterFirstLayout itself.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after this callback returns and
        	// only if this instance is still current by then.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
	 /**
	  * Posted by onResume. It holds the activity weakly so that a queued message does not keep a
	  * destroyed instance alive.
	  */
	 private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            main mc = mostCurrent;
            
			// The message is dropped if another instance took over or this one has already been
			// collected.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }

    /**
     * The process BA receives the full activity result; the hooks receive only the request and
     * result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals sub, _globals below, which gives the new instance fresh view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises activity_permissionresult once per requested permission. A grant value of 0 is
     * PackageManager.PERMISSION_GRANTED, so permissions [CAMERA, LOCATION] with results [0, -1]
     * raise (CAMERA, true) and then (LOCATION, false).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * True when main or main2 currently holds a live instance, judged by each activity's
     * mostCurrent field.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | main2.mostCurrent != null;
    }

	/**
	 * Key handling goes to the hooks first, then to activity_keypress if that sub exists, and
	 * finally to the platform default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up, Back is consumed at once and its event is raised from a posted
            // message, outside this key callback. If the handler then returns false, the activity
            // finishes from there.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys are raised synchronously so that the handler's answer can decide whether
            // the key falls through to the platform.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code. The kc field is used only when the object is
     * posted rather than run directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result or true means the handler took the key. False on Back finishes the
            // activity and still counts as handled; false on any other key lets it fall through.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * activity_keyup is raised only when that sub exists; a null or true result consumes the key,
	 * and anything else goes to the platform.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Builds the platform menu from menuItems. The action bar home button is enabled first if the
	 * handler listens for its click, and hooks may take over before any item is added.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection, only when an activity_actionbarhomeclick
            // sub exists; any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    this.getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, returning false means no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction(1) requests the action bar placement "if room". It is called by
            // reflection, on API 11 and up, and only for items marked addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its own event name plus _click, lowercased using BA's culture; for
			// example, an event name Help raises help_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
			
		return true;
	}   
 /**
  * The home/up button raises activity_actionbarhomeclick and is reported as handled; any other
  * item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets the hooks adjust the menu, and always returns true so that the menu is shown whatever the
 * hooks do.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is raised only when the activity_windowfocuschanged sub exists, so the
     * event is not raised for nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener created per menu item. It raises the item's click event with the item title
	 * as sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

    /**
     * Polls every 5 ms until the root layout has been measured. It then pins the layout to that
     * size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A run that arrives after the first successful one, or after the instance has given
            // up mostCurrent, stops polling.
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is tried again
            // in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured pixel size into the layout params so the root keeps that size
            // from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Activity_Create contains no Sleep or WaitFor, so this first resume runs it to completion;
     * the wrapper is still returned so that callers can wait on it.
     */
    public static Common.ResumableSubWrapper _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Activity_Resume also has no waits, so it has finished by the time this returns.
     */
    public static Common.ResumableSubWrapper _activity_resume() throws Exception {
        ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * CheckForUpdates returns at its first WaitFor; the rest runs when the ping and then the
     * download complete.
     */
    public static Common.ResumableSubWrapper _checkforupdates() throws Exception {
        ResumableSub_CheckForUpdates rsub = new ResumableSub_CheckForUpdates(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Starts a download and returns at once. The wrapper completes with the saved file's full
     * path, or an empty string if the download failed, which ShowPrivacyPolicy uses through
     * WaitFor("complete").
     */
    public static Common.ResumableSubWrapper downloadAndSaveFile(String _link,String _path,String _filename) throws Exception{
        ResumableSub_DownloadAndSaveFile rsub = new ResumableSub_DownloadAndSaveFile(null,_link,_path,_filename);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Gives every view field of the current instance a fresh, empty wrapper, so no field still
     * points at an older instance's views when activity_create loads the layout.
     */
    public static String _globals() throws Exception {
        mostCurrent._imageview1 = new B4XViewWrapper();
        mostCurrent._splashlabel0 = new B4XViewWrapper();
        mostCurrent._splashlabel1 = new B4XViewWrapper();
        mostCurrent._splashlabel2 = new B4XViewWrapper();
        mostCurrent._splashlabel4 = new B4XViewWrapper();
        mostCurrent._panel1 = new B4XViewWrapper();
        mostCurrent._imageview2 = new B4XViewWrapper();
        mostCurrent._splash_labelplaypause = new B4XViewWrapper();
        mostCurrent._panel1_labellang = new B4XViewWrapper();
        mostCurrent._menuextrapanel = new B4XViewWrapper();
        mostCurrent._menuextrapanel_clv = new customlistview();
        mostCurrent._menuextrapanel_label1 = new B4XViewWrapper();
        mostCurrent._listpanellabel2 = new B4XViewWrapper();
        mostCurrent._menuaction1 = new B4XViewWrapper();
        mostCurrent._mainconsentpanel = new B4XViewWrapper();
        mostCurrent._mainconsentpanelaction1 = new B4XViewWrapper();
        mostCurrent._mainconsentpanelaction2 = new B4XViewWrapper();
        mostCurrent._mainconsentpanelbutton1 = new B4XViewWrapper();
        mostCurrent._mainconsentpanelbutton2 = new B4XViewWrapper();
        mostCurrent._mainconsentpanelbutton3 = new B4XViewWrapper();
        mostCurrent._mainconsentpanelimageview1 = new B4XViewWrapper();
        mostCurrent._mainconsentpanellabel1 = new B4XViewWrapper();
        mostCurrent._mainconsentpanellistview1 = new B4XViewWrapper();
        mostCurrent._mainconsentpanelwebview = new WebViewWrapper();
        mostCurrent._main_hourglass = new B4XViewWrapper();
        mostCurrent._splashlabel3 = new B4XViewWrapper();
        return "";
    }

    /**
     * Starts a new zoom loop, which also retires any running one through the index counter; it
     * returns at the loop's first Sleep.
     */
    public static Common.ResumableSubWrapper _imageloopsplash() throws Exception {
        ResumableSub_ImageLoopSplash rsub = new ResumableSub_ImageLoopSplash(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Undoes the policy view that ShowPrivacyPolicy opens inside the consent panel. The summary
     * action, logo and policy button return, and the web view and this action are hidden.
     */
    public static String _mainconsentpanelaction2_click() throws Exception {
        mostCurrent._mainconsentpanelaction1.setVisible(true);
        mostCurrent._mainconsentpanelimageview1.setVisible(true);
        mostCurrent._mainconsentpanelbutton3.setVisible(true);
        mostCurrent._mainconsentpanelaction2.setVisible(false);
        mostCurrent._mainconsentpanelwebview.setVisible(false);
        return "";
    }

    /**
     * Reads the pressed button from Sender and queues MainConsentPanelButton_Handle with its tag,
     * so the handling runs after this click event has returned.
     */
    public static String _mainconsentpanelbutton_click() throws Exception {
        ButtonWrapper btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(mostCurrent.activityBA));
        Common.CallSubDelayed2(processBA, getObject(), "MainConsentPanelButton_Handle", btn.getTag());
        return "";
    }

    /**
     * The tag is matched against three choices by position. The first stores consent and hides the
     * panel, the second finishes the activity, and the third queues ShowPrivacyPolicy; a tag that
     * matches none does nothing.
     */
    public static String _mainconsentpanelbutton_handle(String _tag) throws Exception {
        int choice = BA.switchObjectToInt(_tag, "", "", "");
        if (choice != 0) {
            if (choice != 1) {
                if (choice == 2) {
                    Common.CallSubDelayed(processBA, getObject(), "ShowPrivacyPolicy");
                }
            } else {
                mostCurrent._activity.Finish();
            }
        } else {
            keyvaluestore2 kvs = _starter._kvs;
            // Time is in milliseconds since the epoch. 31,536,000,000 ms is 365 × 86,400,000, so
            // the stored value lies exactly 365 days ahead, with no leap day added.
            long now = DateTime.getNow();
            // consent stays valid for one year
            kvs._put("Consent_OK", now + 31536000000L);
            mostCurrent._mainconsentpanel.setVisible(false);
        }
        return "";
    }

    /**
     * Clears the update flag set by CheckForUpdates, then opens the starter's store URL in a
     * browser.
     */
    public static String _menuaction1_click() throws Exception {
        _starter._updateavailable = false;
        Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_starter._storeurl));
        return "";
    }

    /**
     * Builds one 48 dip tall list row of the given width, for the locale list.
     */
    public static PanelWrapper _createlistitem(String _text, int _width) throws Exception {
        PanelWrapper pnl = new PanelWrapper();
        pnl.Initialize(mostCurrent.activityBA, "");
        pnl.SetLayout(0, 0, _width, Common.DipToCurrent(48));
        // After LoadLayout, _listpanellabel2 refers to this row's label, so it must be styled
        // here, before the next row's layout is loaded.
        pnl.LoadLayout("listpanel2", mostCurrent.activityBA);
        mostCurrent._listpanellabel2.SetTextAlignment("CENTER", "LEFT");
        mostCurrent._listpanellabel2.setTextSize(_starter._mytextsize_body1_regular14);
        mostCurrent._listpanellabel2.setText(BA.ObjectToCharSequence(_text));
        return pnl;
    }

    /**
     * Hides the language label over 400 ms.
     */
    public static String _menuextrapanel_label1_click() throws Exception {
        mostCurrent._panel1_labellang.SetVisibleAnimated(400, false);
        return "";
    }

    /**
     * Queued rather than called, so the locale picker starts after this click event has returned.
     */
    public static String _panel1_labellang_click() throws Exception {
        Common.CallSubDelayed(processBA, getObject(), "SelectAndForceLocale");
        return "";
    }

    /**
     * Runs once per process: each module's process globals are set up in a fixed order, starting
     * with dateutils. The flag is set before the calls, so a failure is not retried on a later
     * create; checked failures surface as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                main2._process_globals();
                billing_handler._process_globals();
                dbutils2._process_globals();
                httputils2service._process_globals();
                xuiviewsutils._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Decodes an obfuscated string by XOR-ing it with the package name, version name,
     * version code and a value derived from the given key.
     */
    public static String decodeString(byte[] _b, int i) throws Exception {
        // All the work happens in the instance initializer of this throwaway Runnable, which runs
        // as soon as the object is built; run itself is empty and is not called here.
        new Runnable() {
            {
                // seed uses integer division: i = 12 gives 12 / 6 + 717126 = 717128, and i = 5
                // gives 0 + 717126.
                int seed = i / 6 + 717126;
                // Parts 0 to 2 depend only on the installed package, so they are built once per
                // process and cached in bb.
                if (main.bb == null) {
                    main.bb = new byte[4][];
                    main.bb[0] = BA.packageName.getBytes("UTF8");
                    main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.bb[1].length == 0) {
                        main.bb[1] = "".getBytes("UTF8");
                    }
                    // The cast keeps only the low byte of the version code: 300 becomes 44 (300 −
                    // 256).
                    main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                // Part 3 holds the seed's four bytes, most significant first; it is rebuilt on
                // every call because the seed depends on i.
                main.bb[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
                // The bytes are XORed in place with each part in turn, and each part repeats
                // cyclically: byte pos uses part[pos % part.length]. The caller's array is
                // therefore changed by the call.
                for (int part = 0; part < 4; part++) {
                    int pos = 0;
                    try {
                        while (true) {
                            byte[] bytes = _b;
                            if (pos >= bytes.length) {
                                break;
                            }
                            bytes[pos] ^= main.bb[part][pos % main.bb[part].length];
                            pos++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        // The bytes, after all four passes, are read back as UTF-8.
        return new String(_b, "UTF8");
    }

    /**
     * Resets this module's process-wide state: both counters go to 0, the splash loop is enabled,
     * and fresh starter, connectivity checker and string builder objects are created.
     * initializeProcessGlobals calls it once per process.
     */
    public static String _process_globals() throws Exception {
        _ap2_imageloopindex = 0;
        _splashloopactive = true;
        _counter_uirefresh0 = 0;
        _starter = new starternew();
        _ah_checkinternet = new AH_CheckInternet();
        _stringbuilder = new StringBuilderWrapper();
        return "";
    }

    /**
     * Starts the locale picker. It returns at the WaitFor for a list click, and the rest runs
     * after the user picks a locale.
     */
    public static Common.ResumableSubWrapper _selectandforcelocale() throws Exception {
        ResumableSub_SelectAndForceLocale rsub = new ResumableSub_SelectAndForceLocale(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Applies the language and date settings to the starter module. The localizer is loaded from
     * strings.db in the assets, a stored locale is forced if there is one, and today's date is
     * recomputed.
     */
    public static String _setuplocale() throws Exception {
        _starter._loc._initialize(processBA, File.getDirAssets(), "strings.db");
        // The locale is forced only when a non-empty UsedLocale is stored, as SelectAndForceLocale
        // writes it.
        if (!_starter._kvs._getdefault("UsedLocale", "").equals("")) {
            _starter._loc._forcelocale(BA.ObjectToString(_starter._kvs._get("UsedLocale")));
            _starter._applabel = _starter._loc._localize(B4AApplication.getLabelName());
            // Turns spaced ampersands into bare ones, for example "Healthy & Happy" becomes
            // "Healthy&Happy".
            _starter._applabel = _starter._applabel.replace(" & ", "&");
        }
        // Date and time formats are set to the device defaults every time this runs, including
        // after a locale change.
        _starter._dateformat = DateTime.getDeviceDefaultDateFormat();
        _starter._converteddateformat = _starter._dateformat.replace("", ".").replace("", "");
        DateTime.setDateFormat(_starter._dateformat);
        _starter._timeformat = DateTime.getDeviceDefaultTimeFormat();
        DateTime.setTimeFormat(_starter._timeformat);
        // today is rebuilt from its year, month and day through dateutils, which sets it to
        // midnight of the current date.
        _starter._today = DateTime.getNow();
        _starter._today = dateutils._setdate(mostCurrent.activityBA, DateTime.GetYear(_starter._today),
                DateTime.GetMonth(_starter._today), DateTime.GetDayOfMonth(_starter._today));
        // applabel ends as the localized fixed title, whatever the UsedLocale branch assigned
        // above.
        _starter._applabel = _starter._loc._localize("HEALTHY & HAPPY");
        return "";
    }

    /**
     * Starts the policy display. It returns at the connectivity WaitFor and continues when that
     * check completes.
     */
    public static Common.ResumableSubWrapper _showprivacypolicy() throws Exception {
        ResumableSub_ShowPrivacyPolicy rsub = new ResumableSub_ShowPrivacyPolicy(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Stretches the play/pause label to 48 dip tall over 3 s and hides the extra menu panel, then
     * queues StartMain2 so main2 starts after this click returns, while the animation is still
     * running.
     */
    public static String _splash_labelplaypause_click() throws Exception {
        mostCurrent._splash_labelplaypause.SetLayoutAnimated(3000, mostCurrent._splash_labelplaypause.getLeft(),
                mostCurrent._splash_labelplaypause.getTop(),
                mostCurrent._splash_labelplaypause.getWidth(), Common.DipToCurrent(48));
        mostCurrent._menuextrapanel.SetVisibleAnimated(400, false);
        Common.CallSubDelayed(processBA, getObject(), "StartMain2");
        return "";
    }

    /**
     * Clearing _splashloopactive ends ImageLoopSplash at its next check, then panel1 fades out
     * over 500 ms while main2 starts.
     */
    public static String _startmain2() throws Exception {
        _splashloopactive = false;
        mostCurrent._panel1.SetVisibleAnimated(500, false);
        Common.StartActivity(processBA, main2.getObject());
        return "";
    }

    /**
     * Starts the consent panel refresh; it returns at its first Sleep or at its end.
     */
    public static Common.ResumableSubWrapper _uirefresh0() throws Exception {
        ResumableSub_UiRefresh0 rsub = new ResumableSub_UiRefresh0(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Empty handler: pause needs no work on this screen, since onPause has already raised the
     * event and released the instance.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * _complete, _jobdone, _menuextrapanel_clv_itemclick and _msgbox_result have empty bodies. The
     * same event names are awaited with WaitFor in the resumable subs below, which receive the
     * results there.
     */
    public static void  _complete(boolean _success,int _exitcode,String _stdout,String _stderr) throws Exception{
    }

    public static String _imageview1_click() throws Exception {
        return "";
    }

    public static String _imageview2_click() throws Exception {
        return "";
    }

    public static void _jobdone(httpjob _job) throws Exception {}

    public static void _menuextrapanel_clv_itemclick(int _index, Object _value) throws Exception {}

    public static void _msgbox_result(int _result) throws Exception {}

    /**
     * activity_create as a state machine. resume loops over state until it returns: each case sets
     * the next state before doing its work, and -1 finishes. On the first creation only, it
     * initializes the starter, locale, data and helper modules; on every creation it loads
     * splash.bal, styles the splash views, shows today's hand photo and queues the three follow-up
     * subs.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        ImageViewWrapper _iv = null;
        LabelWrapper _sl1 = null;
        LabelWrapper _sl2 = null;
        LabelWrapper _sl4 = null;
        B4XViewWrapper.B4XBitmapWrapper _img = null;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        // When FirstTime is false, the whole module setup is skipped and the flow
                        // jumps straight to the layout step at 8.
                        this.state = 8;
                        if (_firsttime) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        continue;
                    case 4:
                        this.state = 7;
                        if (_firsttime) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        // The starter is initialized before _setuplocale, which reads its kvs and
                        // loc objects.
                        main._starter._initialize(main.processBA);
                        continue;
                    case 7:
                        {
                            this.state = 8;
                            main._setuplocale();
                            main._starter._crashlytics._setcustomkey("locale", main._starter._loc._language);
                            main._starter._mydata._initialize(main.processBA);
                            main._starter._helper._initialize(main.processBA);
                            main._starter._assetsdir = main._starter._helper._decodeuri(B4XViewWrapper.XUI.FileUri(File.getDirAssets(),
                                    main._starter._mydata._databasefilename))
                                    .replace("file:///", "").toLowerCase();
                            // todayentry is looked up for the current time; its HandPhoto and
                            // Color are used below for imageview2.
                            main._starter._todayentry = main._starter._mydata._getday(DateTime.getNow());
                            main._starter._crashlytics._setcustomkey("AppIsSpecial", main._starter._appisspecial);
                            continue;
                        }
                    case 8:
                        {
                            this.state = -1;
                            // Loading splash.bal fills the view wrappers that _globals reset, so
                            // every styling call below depends on this load coming first.
                            main.mostCurrent._activity.LoadLayout("splash.bal", main.mostCurrent.activityBA);
                            main.mostCurrent._main_hourglass.setTextColor(-806128);
                            main.mostCurrent._main_hourglass.setTextSize(100.0F);
                            main._starter._helper._fillimagetoview(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(),
                                    "sy_splash.png"), main.mostCurrent._imageview1);
                            _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) main.mostCurrent._imageview1.getObject());
                            _iv.setGravity(Gravity.FILL);
                            (_sl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) main.mostCurrent._splashlabel1.getObject()))
                                    .setTypeface(main._starter._titlefont.getObject());
                            main.mostCurrent._splashlabel1.setText(BA.ObjectToCharSequence(main._starter._loc._localize("Healthy & Happy")));
                            main._starter._helper._settextshadow((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) main.mostCurrent._splashlabel1.getObject()),
                                    Common.DipToCurrent(4), 0.0F, Common.DipToCurrent(1), Color.BLACK);
                            (_sl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) main.mostCurrent._splashlabel2.getObject()))
                                    .setTypeface(main._starter._titlefont.getObject());
                            main.mostCurrent._splashlabel2.setText(BA.ObjectToCharSequence(main._starter._loc._localize("der t\u00e4gliche Schl\u00fcssel")));
                            main._starter._helper._settextshadow((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) main.mostCurrent._splashlabel2.getObject()),
                                    Common.DipToCurrent(4), 0.0F, Common.DipToCurrent(1), Color.BLACK);
                            (_sl4 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) main.mostCurrent._splashlabel4.getObject()))
                                    .setTypeface(main._starter._textfont.getObject());
                            main.mostCurrent._splashlabel4.setTextSize(16.0F);
                            main.mostCurrent._splashlabel4.setColor(Color.TRANSPARENT);
                            main.mostCurrent._splashlabel4.setText(BA.ObjectToCharSequence(main._starter._loc._localize("Richte Deinen K\u00f6rper wieder auf HARMONIE und GESUNDHEIT aus, indem Du einfach t\u00e4glich den passenden Energetisierungs-Finger h\u00e4ltst")));
                            main._starter._helper._settextshadow((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) main.mostCurrent._splashlabel4.getObject()),
                                    Common.DipToCurrent(4), 0.0F, Common.DipToCurrent(1), Color.BLACK);
                            // Moves label 4 down by 48 dip over 20 s while keeping its width and
                            // height; in parallel its text grows from 16 to 18 over 2 s.
                            main.mostCurrent._splashlabel4.SetLayoutAnimated(20000, main.mostCurrent._splashlabel4.getLeft(),
                                    Common.DipToCurrent(48) + main.mostCurrent._splashlabel4.getTop(),
                                    main.mostCurrent._splashlabel4.getWidth(),
                                    main.mostCurrent._splashlabel4.getHeight());
                            main.mostCurrent._splashlabel4.SetTextSizeAnimated(2000, 18.0F);
                            // Today's hand photo is loaded from the assets, made round at
                            // imageview2's width with the entry's colour and a 5 dip value, and
                            // drawn with FILL gravity.
                            _img = B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(),
                                    main._starter._todayentry.HandPhoto);
                            main.mostCurrent._imageview2.SetBitmap(main._starter._helper._createroundbitmap(_img,
                                    main.mostCurrent._imageview2.getWidth(),
                                    main._starter._todayentry.Color,
                                    Common.DipToCurrent(5)).getObject());
                            _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) main.mostCurrent._imageview2.getObject());
                            _iv.setGravity(Gravity.FILL);
                            main.mostCurrent._panel1_labellang.setText(BA.ObjectToCharSequence(main._starter._loc._language.toUpperCase()));
                            // The version name and code are joined with no separator, so name 1.2
                            // and code 7 show " Version 1.27".
                            main.mostCurrent._splashlabel3.setText(BA.ObjectToCharSequence(" Version " + B4AApplication.getVersionName() + ""
                                    + BA.NumberToString(B4AApplication.getVersionCode())));
                            // These are queued, not called, so they start after activity_create
                            // has returned, in this order: update check, splash zoom, consent
                            // panel.
                            Common.CallSubDelayed(main.processBA, main.getObject(), "CheckForUpdates");
                            Common.CallSubDelayed(main.processBA, main.getObject(), "ImageLoopSplash");
                            Common.CallSubDelayed(main.processBA, main.getObject(), "UiRefresh0");
                            Common.ReturnFromResumableSub(this, Common.Null);
                            return;
                        }
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * activity_resume as a state machine. It fades panel1 in on every resume; when the starter's
     * closeonresume flag is set, it clears the flag and finishes the activity instead of staying.
     */
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
        main parent;

        public ResumableSub_Activity_Resume(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        main.mostCurrent._panel1.SetVisibleAnimated(500, true);
                        continue;
                    case 1:
                        this.state = 4;
                        if (main._starter._closeonresume) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // The flag is cleared before finishing so a later resume is not closed as
                        // well.
                        main._starter._closeonresume = false;
                        main.mostCurrent._activity.Finish();
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 4:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Checks for a newer app version. It first pings the starter's ping host and gives up if
     * either output says unreachable, then downloads the update-check URL and compares the number
     * in the body with the installed version code, showing or hiding menuaction1 accordingly.
     */
    public static class ResumableSub_CheckForUpdates extends BA.ResumableSub {
        Phone _p = null;
        boolean _success = false;
        int _exitvalue = 0;
        String _stdout = "";
        String _stderr = "";
        int _versionx = 0;
        String _result = "";
        httpjob _j = null;
        main parent;

        public ResumableSub_CheckForUpdates(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        {
                            state = 1;
                            // The current time is written to a custom key of the starter's
                            // _crashlytics helper before the check starts.
                            main._starter._crashlytics._setcustomkey("",
                                    "" + Common.SmartStringFormatter("datetime", DateTime.getNow()));
                            _p = new Phone();
                            // The ping runs as an asynchronous shell command. WaitFor returns
                            // control here, and the complete event resumes the sub at 21, which
                            // unpacks success, exit value, stdout and stderr.
                            Common.WaitFor("complete", main.processBA, this,
                                    Phone.ShellAsync(main.processBA, "ping", new String[]{"", "1", main._starter._pinghost}));
                            state = 21;
                            return;
                        }
                    case 1:
                        state = 4;
                        // Both outputs are lowercased and searched. If either contains
                        // "unreachable", they are logged and the sub ends at 3; otherwise the
                        // download at 4 goes ahead. The exit value is not consulted.
                        if (!_stderr.toLowerCase().contains("unreachable")
                                && !_stdout.toLowerCase().contains("unreachable")) {
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        {
                            state = 4;
                            main._starter._crashlytics._setcustomkey("m1.cfo.2.stderr", _stderr);
                            main._starter._crashlytics._setcustomkey("m1.cfo.2.stdout", _stdout);
                            Common.ReturnFromResumableSub(this, Common.Null);
                            return;
                        }
                    case 4:
                        {
                            state = 5;
                            _versionx = 0;
                            _result = "";
                            (_j = new httpjob())._initialize(main.processBA, "", main.getObject());
                            _j._download(main._starter._updatecheckurl);
                            Common.WaitFor("jobdone", main.processBA, this, _j);
                            state = 22;
                            return;
                        }
                    case 5:
                        state = 10;
                        // On failure the job is released and the sub ends at 9; on success the
                        // body is read at 7 and the job released at 10.
                        if (_j._success) {
                            state = 7;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 7:
                        state = 10;
                        _result = _j._getstring();
                        continue;
                    case 9:
                        state = 10;
                        _j._release();
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 10:
                        {
                            state = 11;
                            _j._release();
                            main._starter._crashlytics._setcustomkey("m1.cfo.3.result", _result);
                            continue;
                        }
                    case 11:
                        state = 20;
                        // Only a body containing "version=" is parsed. After lowercasing and
                        // removing that text, the rest must parse as a number: "Version=42"
                        // becomes "42", then 42.0, then 42, and a value of 42.9 would truncate to
                        // 42.
                        if (_result.toLowerCase().contains("version=")) {
                            state = 13;
                        }
                        continue;
                    case 13:
                        state = 14;
                        _versionx = (int) (Double.parseDouble(_result.toLowerCase().replace("version=", "")));
                        continue;
                    case 14:
                        {
                            state = 19;
                            // A higher server number than the installed code (for example 41 < 42)
                            // sets updateavailable and shows menuaction1; an equal or lower number
                            // hides it.
                            if (B4AApplication.getVersionCode() < _versionx) {
                                state = 16;
                                continue;
                            }
                            state = 18;
                            continue;
                        }
                    case 16:
                        state = 19;
                        main._starter._updateavailable = true;
                        main.mostCurrent._menuaction1.setVisible(true);
                        continue;
                    case 18:
                        state = 19;
                        main.mostCurrent._menuaction1.setVisible(false);
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = -1;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 21:
                        state = 1;
                        _success = (Boolean) result[0];
                        _exitvalue = (Integer) result[1];
                        _stdout = (String) result[2];
                        _stderr = (String) result[3];
                        continue;
                    case 22:
                        state = 5;
                        _j = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

     /**
      * Downloads a URL into a folder and completes with the file's full path, or with an empty
      * string when the job fails; the job is released on both paths.
      */
     public static class ResumableSub_DownloadAndSaveFile extends BA.ResumableSub {
         public ResumableSub_DownloadAndSaveFile(a1.recommended.by.staff.reader.il3.main parent,String _link,String _path,String _filename) {
             this.parent = parent;
             this._link = _link;
             this._path = _path;
             this._filename = _filename;
         }
         a1.recommended.by.staff.reader.il3.main parent;
         String _link;
         String _path;
         String _filename;
         httpjob _j = null;
         anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

         @Override
         public void resume(BA ba, Object[] result) throws Exception{
             while (true) {
                     switch (state) {
     case -1:
         Common.ReturnFromResumableSub(this, null);
         return;
     case 0:
         this.state = 1;
         _j = new httpjob();
         _j._initialize(processBA,"",main.getObject());
         _j._download(_link);
         Common.WaitFor("jobdone", processBA, this, _j);
         this.state = 7;
         return;
     case 1:
         this.state = 6;
         if (_j._success) { 
             this.state = 3;
         }
         else {
             this.state = 5;
         }
         continue;

     case 3:
         this.state = 6;
         _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
         // The file is opened with append false, so an existing file of the same name is
         // overwritten by the downloaded stream.
         _out = File.OpenOutput(_path,_filename,false);
         File.Copy2(_j._getinputstream().getObject(),_out.getObject());
         _out.Close();
         continue;

     case 5:
         this.state = 6;
         continue;

     case 6:
         this.state = -1;
         _j._release();
         // On success the path is joined from folder and name, for example /cache and a.html give
         // /cache/a.html; on failure the result is an empty string.
         Common.ReturnFromResumableSub(this, _j._success ? File.Combine(_path,_filename) : "");
         return;

     case 7:
         this.state = 1;
         _j = (httpjob) result[0];
         continue;
     default:
         continue;
             }
             }
         }
  }

    /**
     * Breathing zoom on imageview1. Scale moves by 0.0005 per step with a 1 ms sleep between
     * steps, turning at 1.3 and 0.9 with a 400 ms pause at each turn, until a newer loop starts or
     * _splashloopactive is cleared.
     */
    public static class ResumableSub_ImageLoopSplash extends BA.ResumableSub {
        int _myindex = 0;
        float _scale = 0.0F;
        float _delta = 0.0F;
        float _offsetx = 0.0F;
        float _offsety = 0.0F;
        int _basewidth = 0;
        int _baseheight = 0;
        main parent;

        public ResumableSub_ImageLoopSplash(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        main._ap2_imageloopindex++;
                        _myindex = main._ap2_imageloopindex;
                        // Starting at 0.99 and growing, the scale needs about (1.3 − 0.99) /
                        // 0.0005 = 620 steps to pass 1.3 and turn around.
                        _scale = 0.99F;
                        _delta = 0.0005F;
                        _offsetx = 1.0F;
                        _offsety = 1.0F;
                        // The base size is read once from the activity when the loop starts and is
                        // used for every later step.
                        _basewidth = main.mostCurrent._activity.getWidth();
                        _baseheight = main.mostCurrent._activity.getHeight();
                        continue;
                    case 1:
                        // stop when a newer loop has been started
                        state = 16;
                        if (_myindex == main._ap2_imageloopindex) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 9;
                        // Above 1.3 the step is made negative, and at or below 0.9 it is made
                        // positive; both cases wait 400 ms and then apply the step at 9, while
                        // values in between go straight to 9.
                        if (_scale > 1.3) {
                            state = 6;
                            continue;
                        }
                        if (_scale <= 0.9) {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        _delta = (float) -Common.Abs(_delta);
                        Common.Sleep(main.mostCurrent.activityBA, this, 400);
                        state = 17;
                        return;
                    case 8:
                        state = 9;
                        _delta = (float) Common.Abs(_delta);
                        Common.Sleep(main.mostCurrent.activityBA, this, 400);
                        state = 18;
                        return;
                    case 9:
                        {
                            state = 10;
                            // Example: with base width 1080 at scale 1.1 the new width is 1188 and
                            // left = 540 − 594 + 1 = −53, so the image overhangs both sides
                            // equally, shifted 1 px right by offsetx.
                            _scale += _delta;
                            // keep the zoomed image centered
                            main.mostCurrent._imageview1.SetLayoutAnimated(0,
                                    (int) (_basewidth / 2.0 - (_basewidth * _scale) / 2.0 + _offsetx),
                                    (int) (_baseheight / 2.0 - (_baseheight * _scale) / 2.0 + _offsety),
                                    (int) (_basewidth * _scale), (int) (_baseheight * _scale));
                            // The 1 ms sleep between steps hands control back to the message loop
                            // before the next layout change.
                            Common.Sleep(main.mostCurrent.activityBA, this, 1);
                            state = 19;
                            return;
                        }
                    case 10:
                        state = 15;
                        // Checked after every step: once _splashloopactive is false, the loop ends
                        // at 16 instead of returning to the index check at 1.
                        if (Common.Not(main._splashloopactive)) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        state = 16;
                        continue;
                    case 15:
                        state = 1;
                        continue;
                    case 16:
                        state = -1;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 17:
                        state = 9;
                        continue;
                    case 18:
                        state = 9;
                        continue;
                    case 19:
                        state = 10;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Locale picker. It lists every locale in the starter's locales map except the current one in
     * the extra menu panel, waits for a pick, stores and applies it, then offers a restart.
     */
    public static class ResumableSub_SelectAndForceLocale extends BA.ResumableSub {
        BA.IterableList group3;
        int groupLen3;
        int index3;
        String _k = "";
        int _index = 0;
        Object _value = null;
        String _selectedusedlocale = "";
        Object _sf = null;
        int _intilresult = 0;
        main parent;

        public ResumableSub_SelectAndForceLocale(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        {
                            state = 1;
                            main.mostCurrent._menuextrapanel_label1.setText(BA.ObjectToCharSequence(main._starter._loc._localize("Sprache ausw\u00e4hlen")));
                            main.mostCurrent._menuextrapanel_clv._clear();
                            continue;
                        }
                    case 1:
                        {
                            state = 8;
                            group3 = main._starter._locales.Keys();
                            index3 = 0;
                            groupLen3 = group3.getSize();
                            state = 13;
                            continue;
                        }
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        // The current language is left out, so the list offers only the other
                        // locales; each row carries its locale key as its value.
                        if (!_k.equals(main._starter._loc._language)) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        {
                            state = 7;
                            main.mostCurrent._menuextrapanel_clv._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                    main._createlistitem(BA.ObjectToString(main._starter._locales.Get(_k)),
                                    main.mostCurrent._menuextrapanel_clv._asview().getWidth()).getObject()), _k);
                            continue;
                        }
                    case 7:
                        state = 14;
                        continue;
                    case 8:
                        state = 9;
                        main.mostCurrent._menuextrapanel.SetVisibleAnimated(400, true);
                        // The panel slides in and the sub waits for the list click; the result at
                        // 15 holds the row index and the row's value, which is the locale key.
                        Common.WaitFor("menuextrapanel_clv_itemclick", main.processBA, this, null);
                        state = 15;
                        return;
                    case 9:
                        {
                            state = 12;
                            if (_intilresult == DialogResponse.POSITIVE) {
                                state = 11;
                            }
                            continue;
                        }
                    case 11:
                        state = 12;
                        main.mostCurrent._activity.Finish();
                        Common.StartActivity(main.processBA, main.getObject());
                        continue;
                    case 12:
                        state = -1;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 13:
                        state = 8;
                        if (index3 < groupLen3) {
                            state = 3;
                            _k = BA.ObjectToString(group3.Get(index3));
                        }
                        continue;
                    case 14:
                        state = 13;
                        index3++;
                        continue;
                    case 15:
                        {
                            state = 9;
                            _index = (Integer) result[0];
                            _value = result[1];
                            main._starter._crashlytics._logmessage("oldlocale-" + main._starter._loc._language);
                            main.mostCurrent._menuextrapanel.setVisible(false);
                            _selectedusedlocale = BA.ObjectToString(_value);
                            // The choice is stored before it is applied, so _setuplocale finds it
                            // now and on every later start.
                            main._starter._kvs._put("UsedLocale", _selectedusedlocale);
                            main._starter._loc._forcelocale(_selectedusedlocale);
                            main._setuplocale();
                            main._starter._crashlytics._setcustomkey("locale", main._starter._loc._language);
                            main._starter._mydata._initialize(main.processBA);
                            main._starter._crashlytics._logmessage("newlocale-" + _selectedusedlocale);
                            // The message asks for a restart. Only a positive answer finishes this
                            // activity and starts main anew; any other answer keeps it running
                            // with the new locale already applied.
                            _sf = Common.Msgbox2Async(BA.ObjectToCharSequence(main._starter._loc._localize("Um die \u00c4nderung durchzuf\u00fchren, wird ein App-Neustart durchgef\u00fchrt")),
                                    BA.ObjectToCharSequence(main._starter._loc._localize("Hinweis")),
                                    main._starter._loc._localize(""),
                                    "",
                                    main._starter._loc._localize("Nein"),
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), main.processBA, true);
                            Common.WaitFor("", main.processBA, this, _sf);
                            state = 16;
                            return;
                        }
                    case 16:
                        state = 9;
                        _intilresult = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows the privacy policy for the current language. It downloads the policy when online and
     * falls back to a copy cached by an earlier download, then shows it in the consent panel or
     * passes it to MainMasterShowHtml; without any copy it only shows a message.
     */
    public static class ResumableSub_ShowPrivacyPolicy extends BA.ResumableSub {
        boolean _isconnected = false;
        String _docfolder = "";
        String _doctoshow = "";
        String _docurl = "";
        String _resultfile = "";
        String _delstr_de = "";
        String _delstr_en = "";
        String _delstr_nam = "";
        String _fstrg = "";
        Object _sf = null;
        int _intilresult = 0;
        main parent;

        public ResumableSub_ShowPrivacyPolicy(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // The connectivity check resumes at 23, which stores its result, shows the
                        // hourglass, waits 400 ms and then sets the cache folder at 24 before the
                        // language choice at 1.
                        Common.WaitFor("complete", main.processBA, this, main._starter._checkconnected_inet());
                        state = 23;
                        return;
                    case 1:
                        state = 6;
                        if (BA.switchObjectToInt(main._starter._loc._language, "") != 0) {
                            state = 5;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        state = 6;
                        _doctoshow = "privacypolicy_de.html";
                        _docurl = "https://www.iubenda.com/privacy-policy/POLICY_ID_DE/full-legal";
                        continue;
                    case 5:
                        state = 6;
                        _doctoshow = "privacypolicy_en.html";
                        _docurl = "https://www.iubenda.com/privacy-policy/POLICY_ID_EN/full-legal";
                        continue;
                    case 6:
                        state = 17;
                        // Online, the document is downloaded at 8 and resumed at 25; offline, the
                        // flow goes to the cached-copy check at 11.
                        if (_isconnected) {
                            state = 8;
                            continue;
                        }
                        state = 10;
                        continue;
                    case 8:
                        state = 17;
                        Common.WaitFor("complete", main.processBA, this,
                                main.downloadAndSaveFile(_docurl, _docfolder, _doctoshow));
                        state = 25;
                        return;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        {
                            state = 16;
                            // A cached copy is shown as is. Without one, the hourglass is hidden,
                            // a message asks for a connection, and after its answer the sub ends
                            // at 27 without showing anything.
                            if (File.Exists(_docfolder, _doctoshow)) {
                                state = 13;
                                continue;
                            }
                            state = 15;
                            continue;
                        }
                    case 13:
                        state = 16;
                        continue;
                    case 15:
                        state = 16;
                        main.mostCurrent._main_hourglass.SetVisibleAnimated(400, false);
                        _sf = Common.Msgbox2Async(BA.ObjectToCharSequence(main._starter._loc._localize("Verbinde Dich mit dem Internet und versuche es noch einmal")),
                                BA.ObjectToCharSequence(main._starter._loc._localize("Hinweis")),
                                main._starter._loc._localize(""),
                                "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), main.processBA, true);
                        Common.WaitFor("", main.processBA, this, _sf);
                        state = 27;
                        return;
                    case 16:
                        state = 17;
                        continue;
                    case 17:
                        state = 22;
                        // With the consent panel open, the policy replaces the panel's summary in
                        // its web view, with JavaScript and zoom enabled, and
                        // MainConsentPanelAction2_Click undoes this. Otherwise the HTML is queued
                        // to MainMasterShowHtml.
                        if (main.mostCurrent._mainconsentpanel.getVisible()) {
                            state = 19;
                            continue;
                        }
                        state = 21;
                        continue;
                    case 19:
                        {
                            state = 22;
                            main.mostCurrent._mainconsentpanelaction1.setVisible(false);
                            main.mostCurrent._mainconsentpanelimageview1.setVisible(false);
                            main.mostCurrent._mainconsentpanelbutton3.setVisible(false);
                            main.mostCurrent._mainconsentpanelaction2.setVisible(true);
                            main.mostCurrent._mainconsentpanelwebview.setJavaScriptEnabled(true);
                            main._starter._helper._enablewebviewzoom(main.mostCurrent._mainconsentpanelwebview);
                            main.mostCurrent._mainconsentpanelwebview.setVisible(true);
                            main.mostCurrent._mainconsentpanelwebview.LoadHtml(File.ReadString(_docfolder, _doctoshow));
                            continue;
                        }
                    case 21:
                        {
                            state = 22;
                            Common.CallSubDelayed2(main.processBA, main.getObject(), "MainMasterShowHtml",
                                    File.ReadString(_docfolder, _doctoshow));
                            continue;
                        }
                    case 22:
                        state = -1;
                        // The hourglass fades out, and the 400 ms sleep lets the fade finish
                        // before the sub completes at 28.
                        main.mostCurrent._main_hourglass.SetVisibleAnimated(400, false);
                        Common.Sleep(main.mostCurrent.activityBA, this, 400);
                        state = 28;
                        return;
                    case 23:
                        state = 1;
                        _isconnected = (Boolean) result[0];
                        main.mostCurrent._main_hourglass.SetVisibleAnimated(400, true);
                        Common.Sleep(main.mostCurrent.activityBA, this, 400);
                        state = 24;
                        return;
                    case 24:
                        {
                            state = 1;
                            _docfolder = File.getDirInternalCache();
                            continue;
                        }
                    case 25:
                        {
                            state = 17;
                            _resultfile = (String) result[0];
                            // An empty result means the download failed; the flow then falls back
                            // to the cached-copy check at 11.
                            if (_resultfile.equals("")) {
                                state = 11;
                                continue;
                            }
                            _delstr_de = "<p>Dieses Dokument kann zu Zwecken der Aufbewahrung \u00fcber den Befehl \u201eDrucken\u201c im Browser ausgedruckt werden.</p>";
                            _delstr_en = "<p>This document can be printed for reference by using the print command in the settings of any browser.</p>";
                            _delstr_nam = "";
                            // The German and English print-hint paragraphs are removed and the
                            // edited HTML is written back over the downloaded file, so later
                            // offline views read the edited copy.
                            _fstrg = File.ReadString(_docfolder, _doctoshow).replace(_delstr_de, "")
                                    .replace(_delstr_en, "")
                                    .replace(_delstr_nam, main._starter._applabel);
                            File.WriteString(_docfolder, _doctoshow, _fstrg);
                            Common.Sleep(main.mostCurrent.activityBA, this, 400);
                            state = 26;
                            return;
                        }
                    case 26:
                        state = 17;
                        continue;
                    case 27:
                        state = 16;
                        _intilresult = (Integer) result[0];
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 28:
                        state = -1;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Sets up the consent panel. A stored consent hides it; otherwise the panel's buttons, logo
     * and short privacy text are styled and shown, and the sub waits for one button click and
     * forwards that button's tag to MainConsentPanelButton_Handle.
     */
    public static class ResumableSub_UiRefresh0 extends BA.ResumableSub {
        ButtonWrapper _btnx = null;
        main parent;

        public ResumableSub_UiRefresh0(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        main._counter_uirefresh0++;
                        continue;
                    case 1:
                        state = 10;
                        // The presence of the Consent_OK key is enough to hide the panel; its
                        // stored expiry time is not compared here.
                        if (main._starter._kvs._containskey("Consent_OK")) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 10;
                        main.mostCurrent._mainconsentpanel.setVisible(false);
                        main.mostCurrent._mainconsentpanellistview1.setVisible(false);
                        continue;
                    case 5:
                        state = 6;
                        continue;
                    case 6:
                        state = 9;
                        // Only the first run in the process resets the web view, policy button and
                        // logo, which undoes any policy view left open from before.
                        if (main._counter_uirefresh0 == 1) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        main.mostCurrent._mainconsentpanelwebview.setVisible(false);
                        main.mostCurrent._mainconsentpanelbutton3.setVisible(true);
                        main.mostCurrent._mainconsentpanelimageview1.setVisible(true);
                        continue;
                    case 9:
                        {
                            state = 10;
                            main.mostCurrent._mainconsentpanelbutton1.setVisible(true);
                            main.mostCurrent._mainconsentpanelbutton2.setVisible(true);
                            main.mostCurrent._mainconsentpanelbutton1.setColor(-14971604);
                            main.mostCurrent._mainconsentpanelbutton2.setColor(-245183);
                            main.mostCurrent._mainconsentpanelbutton1.setTextColor(Color.WHITE);
                            main.mostCurrent._mainconsentpanelbutton2.setTextColor(Color.WHITE);
                            main.mostCurrent._mainconsentpanelbutton3.setTextColor(main._starter._textcolor);
                            main.mostCurrent._mainconsentpanelimageview1.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), "icon0.png",
                                    main.mostCurrent._mainconsentpanelimageview1.getHeight(),
                                    main.mostCurrent._mainconsentpanelimageview1.getHeight(), true).getObject());
                            main.mostCurrent._mainconsentpanelbutton1.setText(BA.ObjectToCharSequence(main._starter._loc._localize("Akzeptieren & Weiter")
                                    .toUpperCase()));
                            main.mostCurrent._mainconsentpanelbutton2.setText(BA.ObjectToCharSequence(main._starter._loc._localize("Beenden")));
                            main.mostCurrent._mainconsentpanelbutton3.setText(BA.ObjectToCharSequence(main._starter._loc._localize("Datenschutzerkl\u00e4rung anzeigen")));
                            main.mostCurrent._mainconsentpanellabel1.setTextSize(12.0F);
                            main.mostCurrent._mainconsentpanellabel1.setTextColor(main._starter._textcolor);
                            // The short privacy text comes from the assets under a name derived
                            // from privacyshort_de.txt, with a line break after every colon and
                            // full stop: "Data: none." becomes "Data:\n none.\n".
                            main.mostCurrent._mainconsentpanellabel1.setText(BA.ObjectToCharSequence(File.ReadString(File.getDirAssets(),
                                    main._starter._helper._getlocalizedassetname("privacyshort_de.txt",
                                    "_de.txt")).replace(":", ":\n").replace(".", ".\n")));
                            main.mostCurrent._mainconsentpanellabel1.SetColorAndBorder(Color.WHITE, Common.DipToCurrent(2),
                                    main.mostCurrent._mainconsentpanellabel1.getTextColor(), Common.DipToCurrent(5));
                            main.mostCurrent._mainconsentpanellabel1.setHeight(Common.DipToCurrent(240));
                            // Button3 is placed 16 dip above the bottom of the 240 dip label, so
                            // it overlaps the label's lower edge.
                            main.mostCurrent._mainconsentpanelbutton3.setTop(main.mostCurrent._mainconsentpanellabel1.getTop()
                                    + main.mostCurrent._mainconsentpanellabel1.getHeight() - Common.DipToCurrent(16));
                            main.mostCurrent._mainconsentpanellistview1.setVisible(false);
                            main.mostCurrent._mainconsentpanel.setVisible(true);
                            main.mostCurrent._mainconsentpanelaction1.setVisible(true);
                            // After a 20 ms pause the sub waits at 11 for a consent button click;
                            // at 12 it takes the sender's tag and queues the handler, then ends.
                            Common.Sleep(main.mostCurrent.activityBA, this, 20);
                            state = 11;
                            return;
                        }
                    case 10:
                        state = -1;
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 11:
                        state = 10;
                        Common.WaitFor("mainconsentpanelbutton_click", main.processBA, this, null);
                        state = 12;
                        return;
                    case 12:
                        state = 10;
                        _btnx = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) Common.Sender(main.mostCurrent.activityBA));
                        Common.CallSubDelayed2(main.processBA, main.getObject(), "MainConsentPanelButton_Handle",
                                _btnx.getTag());
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    default:
                        continue;
                }
            }
        }
    }
}
