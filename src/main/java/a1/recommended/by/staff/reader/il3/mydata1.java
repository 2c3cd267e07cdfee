/*
 * Provides the app's day data and lookup tables. `_initialize` must run first: it opens the SQLite
 * file (copying it from the assets on first start), fills the maps that link tokens, colour names,
 * fingers, organs and zodiac keys, and loads the image maps saved in the starter's key-value
 * store. For a date, `_get_randomtx` finds the latest row of table randoms at or before that day's
 * noon and returns "token~zodiac". `_getday`, `_getdaycolor` and `_getorganname` split that text
 * and resolve both parts through the maps. The class also lists thumbnails from asset names,
 * builds HTML for like buttons and the privacy page, and keeps a clamped view-duration setting in
 * the store. Many members read shared objects through `main._starter`, so the starter must be set
 * up before they are used.
 */
package a1.recommended.by.staff.reader.il3;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Framework-facing class: each instance gets its own BA on first `innerInitialize`. All public
 * fields are filled by `_class_globals`, and the lookup maps are then filled by `_initialize`.
 */
public class mydata1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub-name-to-method table is loaded once by the first instance
     * and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs `_class_globals` so that every field gets
     * its default before `_initialize` uses the database folder and file name.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "a1.recommended.by.staff.reader.il3.mydata1");
            // The static cache is empty only for the first instance of the class, so the
            // reflective scan of the class's subs happens at most once.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called by reflection with a null argument; otherwise
        // it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", a1.recommended.by.staff.reader.il3.mydata1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * Reads the stored duration, adds `_addvalue` and stores it clamped to 1..10. For example, 9 plus
 * 3 gives 12, which is stored as 10, and the read-back 10 is returned. A negative `_addvalue`
 * works as a subtraction.
 */
public int  _addviewduration(int _addvalue) throws Exception{
return _setviewduration(_getviewduration()+_addvalue);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _developeremail = "";
public String _authoremail = "";
public String _authorwebsite = "";
public String _authorname = "";
public anywheresoftware.b4a.keywords.StringBuilderWrapper _authorinfobuilder = null;
public String _authorinfohtml = "";
/**
 * Opened in `_initialize` on `_databasefolder`/`_databasefilename`; `_get_randomtx` queries it.
 */
public anywheresoftware.b4a.sql.SQL _database = null;
public String _databasefolder = "";
public String _databasefilename = "";
public String _databasefolderpath = "";
/**
 * Base address kept as a string; no method here reads it.
 */
public String _lp_il3path = "";
public anywheresoftware.b4a.objects.collections.List _imagelist = null;
/**
 * Lower and upper bounds (set to 1 and 10 in `_class_globals`) used to clamp the stored view
 * duration on both read and write.
 */
public int _minviewduration = 0;
public int _maxviewduration = 0;
/**
 * Finger name to a fixed sentence naming that finger for today.
 */
public anywheresoftware.b4a.objects.collections.Map _fingermessagemap = null;
/**
 * Finger name to an instruction text; the "{1}" placeholder inside each value is left unfilled
 * here.
 */
public anywheresoftware.b4a.objects.collections.Map _fingerinstructionmap = null;
public String _holdpositiontext = "";
/**
 * Finger name to a small hand icon file; `_getday` falls back to "sy_empty64.jpg" for a finger not
 * in this map.
 */
public anywheresoftware.b4a.objects.collections.Map _fingerimagemap = null;
/**
 * Finger name to a String array of keywords, two or three per finger; `_fingertextact_all` and
 * `_fingertextact_rnd` index into the copy held by today's entry.
 */
public anywheresoftware.b4a.objects.collections.Map _fingerwordmap = null;
public anywheresoftware.b4a.objects.collections.Map _fingertextmap = null;
/**
 * Token (t1..t6) to the hex colour string of its colour name.
 */
public anywheresoftware.b4a.objects.collections.Map _tokencolormap = null;
/**
 * Token (t1..t6) to a colour name. Several methods here use the colour name as the key for hex,
 * text, shadow and background colours.
 */
public anywheresoftware.b4a.objects.collections.Map _colornamemap = null;
/**
 * Token (t1..t6) to the finger name used as the key of the finger maps.
 */
public anywheresoftware.b4a.objects.collections.Map _tokenfingermap = null;
/**
 * Replaced in `_initialize` by the map stored under "ImgInterestMap", or by a one-entry default
 * with key "0".
 */
public anywheresoftware.b4a.objects.collections.Map _imginterestmap = null;
/**
 * Symmetric organ pairs: every organ maps to its partner and the partner maps back.
 */
public anywheresoftware.b4a.objects.collections.Map _organpairmap = null;
public anywheresoftware.b4a.objects.collections.Map _dayorganmap = null;
/**
 * Zodiac key z01..z12 to an organ name; `_getday` and `_getorganname` look up the second part of
 * the "token~zodiac" text here.
 */
public anywheresoftware.b4a.objects.collections.Map _zodiacorganmap = null;
public anywheresoftware.b4a.objects.collections.Map _zodiacnamemap = null;
/**
 * Image key to "up", "dn" or "0". It is persisted under "ImgLikesMap" on each change through
 * `_setimglikevalue`.
 */
public anywheresoftware.b4a.objects.collections.Map _imglikesmap = null;
public anywheresoftware.b4a.objects.collections.Map _imgremovemap = null;
public String _appnametext = "";
public anywheresoftware.b4a.objects.collections.Map _tipmap = null;
public anywheresoftware.b4a.objects.collections.Map _organtextmap = null;
public dateutils _dateutils = null;
public a1.recommended.by.staff.reader.il3.main _main = null;
public a1.recommended.by.staff.reader.il3.main2 _main2 = null;
public a1.recommended.by.staff.reader.il3.billing_handler _billing_handler = null;
public a1.recommended.by.staff.reader.il3.dbutils2 _dbutils2 = null;
public a1.recommended.by.staff.reader.il3.httputils2service _httputils2service = null;
public a1.recommended.by.staff.reader.il3.xuiviewsutils _xuiviewsutils = null;
/**
 * Formats every field as "name=value" pairs joined by ", ". For example, iName "a", scale 1.5 and
 * other numbers zero give "iName=a, scale=1.5, centerpx=0, centerpy=0, amplitude=0", with the
 * numbers rendered by `BA.NumberToString`.
 */
public String  _tivzoomscalepostostring(a1.recommended.by.staff.reader.il3.mydata1._tivzoomscalepos _item) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("iName").Append("=").Append(_item.iName).Append(", ");
_sb.Append("scale").Append("=").Append(BA.NumberToString(_item.scale)).Append(", ");
_sb.Append("centerpx").Append("=").Append(BA.NumberToString(_item.centerpx)).Append(", ");
_sb.Append("centerpy").Append("=").Append(BA.NumberToString(_item.centerpy)).Append(", ");
_sb.Append("amplitude").Append("=").Append(BA.NumberToString(_item.amplitude));
return _sb.ToString();
}
/**
 * Turns a colour string into a packed ARGB int. A null input returns 0, a character outside
 * '0'..'F' after upper-casing returns 0, and more than eight characters returns -1. Shorter
 * strings are left-padded with zeros to eight characters. The two 4-character halves are parsed
 * separately and joined with a 16-bit shift. Example: "#059828" becomes "FF059828", so the result
 * is 0xFF05 << 16 | 0x9828 = 0xFF059828, which is negative as an int.
 */
public int  _parsehexcolor(String _s) throws Exception{
int _upos = 0;
int _u = 0;
if (_s== null) { 
return 0;};
// "#" turns into an opaque alpha prefix
_s = _s.replace("#","FF");
// Each character is compared by its code against '0' and 'F' after upper-casing; any value outside
// that range aborts with 0.
final int limit = (int) (anywheresoftware.b4a.keywords.Common.Len(_s)-1);
for (_upos = 0; _upos <= limit; _upos++) {
if ((anywheresoftware.b4a.keywords.Common.Asc(_s.toUpperCase().charAt(_upos))>anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("F"))) || (anywheresoftware.b4a.keywords.Common.Asc(_s.toUpperCase().charAt(_upos))<anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("0")))) { 
return 0;
 };
 }
// Number of zero digits needed to reach eight characters; "#444444" becomes "FF444444", which is
// already eight long, so `_u` is 0.
_u = (int) (8-anywheresoftware.b4a.keywords.Common.Len(_s));
if (_u<0) { 
return -1;};
if (_u>0) { 
_s = "00000000".substring(0,_u)+_s;
 };
// Parsing each half on its own keeps every parse within 16 bits, so a value like "FF059828" does
// not overflow a single signed 32-bit parse.
return anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s.substring(0,4),16),16),anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s.substring(4,8),16));
}
/**
 * Builds a fresh record from the given time parts; `Initialize` runs first so that `IsInitialized`
 * is true, then every field is overwritten with the arguments.
 */
public a1.recommended.by.staff.reader.il3.mydata1._depthevent  _newdepthevent(long _gmt,int _month,int _day,int _hour,int _minute,String _depth,String _zod) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._depthevent _item = null;
_item = new a1.recommended.by.staff.reader.il3.mydata1._depthevent();
_item.Initialize();
_item.gmt = _gmt;
_item.month = _month;
_item.day = _day;
_item.hour = _hour;
_item.minute = _minute;
_item.depth = _depth;
_item.zod = _zod;
return _item;
}
/**
 * Builds a point record; `_initialize` uses it with 0.5, 0.5 as the default value in the stored
 * interest map.
 */
public a1.recommended.by.staff.reader.il3.mydata1._pointofinterest  _newpointofinterest(float _x,float _y) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._pointofinterest _item = null;
_item = new a1.recommended.by.staff.reader.il3.mydata1._pointofinterest();
_item.Initialize();
_item.x = _x;
_item.y = _y;
return _item;
}
public a1.recommended.by.staff.reader.il3.mydata1._recval  _newrecval(int _x,int _y,int _w,int _h) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._recval _item = null;
_item = new a1.recommended.by.staff.reader.il3.mydata1._recval();
_item.Initialize();
_item.x = _x;
_item.y = _y;
_item.w = _w;
_item.h = _h;
return _item;
}
/**
 * Builds an animation-settings record; the parameter `_durationsecs` is stored in the field
 * `DurationS`.
 */
public a1.recommended.by.staff.reader.il3.mydata1._showanimset  _newshowanimset(int _durationsecs,int _t1on,int _t2on,int _t3on,int _i0on,int _i1on,int _p1on,int _t4on) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._showanimset _item = null;
_item = new a1.recommended.by.staff.reader.il3.mydata1._showanimset();
_item.Initialize();
_item.DurationS = _durationsecs;
_item.T1on = _t1on;
_item.T2on = _t2on;
_item.T3on = _t3on;
_item.i0on = _i0on;
_item.i1on = _i1on;
_item.p1on = _p1on;
_item.T4on = _t4on;
return _item;
}
/**
 * Builds a zoom record; `_tivzoomscalepostostring` renders it back as text.
 */
public a1.recommended.by.staff.reader.il3.mydata1._tivzoomscalepos  _newtivzoomscalepos(String _iname,float _scale,float _centerpx,float _centerpy,float _amplitude) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._tivzoomscalepos _item = null;
_item = new a1.recommended.by.staff.reader.il3.mydata1._tivzoomscalepos();
_item.Initialize();
_item.iName = _iname;
_item.scale = _scale;
_item.centerpx = _centerpx;
_item.centerpy = _centerpy;
_item.amplitude = _amplitude;
return _item;
}
/**
 * Returns two instants offset from `_date` by whole days through dateutils, so day steps follow
 * the calendar. For example, `_dfrom` -3 and `_dto` 4 give a range from three days before to four
 * days after `_date`.
 */
public a1.recommended.by.staff.reader.il3.mydata1._datfromto  _newdatefromto(long _date,int _dfrom,int _dto) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._datfromto _item = null;
dateutils._period _p = null;
_item = new a1.recommended.by.staff.reader.il3.mydata1._datfromto();
_item.Initialize();
_p = new dateutils._period();
_p.Days = _dfrom;
_item.DateFrom = dateutils._addperiod(getActivityBA(),_date,_p);
// A new period is made so that the second offset is built from `_dto` alone.
_p = new dateutils._period();
_p.Days = _dto;
_item.DateTo = dateutils._addperiod(getActivityBA(),_date,_p);
return _item;
}
/**
 * Joins the first two keywords of today's finger, each localized, with a line break, a symbol and
 * another line break between them. Every array in `_fingerwordmap` has at least two entries, so
 * indices 0 and 1 exist.
 */
public String  _fingertextact_all() throws Exception{
return main._starter._loc._localize(main._starter._todayentry.FingerWordPos[0])+"\n \u058d \n"+main._starter._loc._localize(main._starter._todayentry.FingerWordPos[1]);
}
/**
 * `Rnd` excludes its upper bound, so with length 3 the index is 0, 1 or 2 and any keyword may be
 * picked.
 */
public String  _fingertextact_rnd() throws Exception{
return main._starter._loc._localize(main._starter._todayentry.FingerWordPos[anywheresoftware.b4a.keywords.Common.Rnd(0,main._starter._todayentry.FingerWordPos.length)]);
}
/**
 * Maps a timestamp to the "token~zodiac" pair valid for that day. It takes the date parts of
 * `_datx`, builds that day's start through dateutils and adds 12 hours. It then reads the newest
 * row of randoms whose udatdaytimems is at or before that noon. With no such row it returns
 * "t0~z99". Otherwise it returns column tx and column valatt0 joined by "~".
 */
public String  _get_randomtx(long _datx) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m0 = null;
dateutils._period _p = null;
long _datxnoonutc0 = 0L;
String _tx = "";
String _zx = "";
_tx = "";
_zx = "";
_p = new dateutils._period();
_p.Initialize();
// Comparing against noon rather than midnight means a row stamped any time up to 12:00 of that day
// counts for the day.
_p.Hours = 12;
_datxnoonutc0 = 0L;
_datxnoonutc0 = dateutils._addperiod(getActivityBA(),dateutils._setdate(getActivityBA(),anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_datx),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_datx),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_datx)),_p);
_m0 = new anywheresoftware.b4a.objects.collections.Map();
_m0 = dbutils2._queryfirstrow(getActivityBA(),_database,"select * from randoms where udatdaytimems <= ? order by udatdaytimems desc limit 1",new String[]{BA.NumberToString(_datxnoonutc0)});
// An empty result (no row at or before the day) selects the fixed fallback pair.
if (_m0.getSize()==0) { 
_tx = "t0";
_zx = "z99";
 }else {
_tx = ""+BA.ObjectToString(_m0.Get((Object)("tx")));
_zx = ""+BA.ObjectToString(_m0.Get((Object)("valatt0")));
 };
// These custom crash-report keys record the current time, the requested time, the computed noon
// and the returned pair, so the lookup's inputs and outputs are visible in crash reports.
main._starter._crashlytics._setcustomkey("md.342.grd.now",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
main._starter._crashlytics._setcustomkey("md.342.grd.now2",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
main._starter._crashlytics._setcustomkey("md.342.grd.datx",BA.NumberToString(_datx));
main._starter._crashlytics._setcustomkey("md.342.grd.datx2",""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("datetime",(Object)(_datx)));
main._starter._crashlytics._setcustomkey("md.342.grd.DatxNoonInUtc0",BA.NumberToString(_datxnoonutc0));
main._starter._crashlytics._setcustomkey("md.342.grd.txback",_tx);
main._starter._crashlytics._setcustomkey("md.342.grd.zxback",_zx);
// Callers split on "~", so index 0 is the token and index 1 is the zodiac key.
return _tx+"~"+_zx;
}
/**
 * Collects asset images (.jpg or .png, compared in lower case) whose names start with "0tn_" plus
 * `_whichimage` plus "_". The special value "all" accepts every "0tn_" file. Names starting with
 * "sy_" are excluded. The key is the file name; the value is the name with "0tn_<whichimage>_"
 * replaced by the assets directory text. For example, `_whichimage` "t3" and file
 * "0tn_t3_rose.jpg" give that name as key, with the prefix swapped in the value.
 */
public anywheresoftware.b4a.objects.collections.Map  _getthumbnailmap(String _whichimage) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList _files;
int _index;
int _count;
String _s = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_s = "";
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
_index = 0;
_count = _files.getSize();
// The index is advanced before the filter test, so each listed file is visited once, whether or
// not it matches.
while (_index < _count) {
_s = BA.ObjectToString(_files.Get(_index));
_index = _index + 1;
// The prefix test is done on the lower-cased name, while the replace on the next line matches the
// exact-case prefix.
if ((_s.toLowerCase().endsWith(".jpg") || _s.toLowerCase().endsWith(".png")) && !_s.toLowerCase().startsWith("sy_") && (_s.toLowerCase().startsWith("0tn_"+_whichimage+"_") || (_s.toLowerCase().startsWith("0tn_") && _whichimage.equals("all")))) { 
_m.Put((Object)(_s),(Object)(_s.replace(("0tn_"+_whichimage+"_"),anywheresoftware.b4a.keywords.Common.File.getDirAssets())));
 };
 }
;
return _m;
}
/**
 * Maps a German colour name to a hex string; "Spiralkreis" and "Hellrot" share one value, and any
 * other name keeps the default "#444444".
 */
public String  _colornametohex(String _colorname) throws Exception{
String _d = "";
_d = "#444444";
switch (BA.switchObjectToInt(_colorname,"Grün","Weiss","Gelb","Rot","Blau","Spiralkreis","Hellrot")) {
case 0:
_d = "#059828";
 break;
case 1:
_d = "#FFFEFE";
 break;
case 2:
_d = "#FEDA01";
 break;
case 3:
_d = "#A40410";
 break;
case 4:
_d = "#052B58";
 break;
case 5:
case 6:
_d = "#DD151C";
 break;
}
;
return _d;
}
/**
 * Returns a fixed list of promotion rows built in code. Each row's `locale` field holds one
 * language code or a comma-separated list of codes, so callers can pick rows for the current
 * language. The rows keep the order in which they are added.
 */
public anywheresoftware.b4a.objects.collections.List  _getpromolist() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow _r = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// Each row is a new object initialized before its fields are set, so rows share no state.
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "71";
_r.locale = "de";
_r.Text1 = "App Selena® MOND & GESUNDHEIT";
_r.Text2 = "So wie in Annas Buch \"Der Mond und der kosmische Code der Schöpfung\" ausführlich beschrieben, wird in dieser App jeden Tag der gerade aktuelle Organstrom mit den einzelnen Schritten angezeigt";
_r.Url = "https://play.google.com/store/apps/details?id=a1.recommended.by.staff.reader.il1";
_r.BtnText = "Zur App";
_r.ImageName = "de_lunajin_07.jpg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "70";
_r.locale = "en,it,es,fr,pt";
_r.Text1 = "Selena® Moon&Health by Anna Beispiel";
_r.Text2 = "As described in detail in Anna's book \"Feeling Great with the Moon\", this app shows the daily moon flow (energizing flow) for your HEALTH and WELLBEING!";
_r.Url = "https://play.google.com/store/apps/details?id=a1.recommended.by.staff.reader.il1&hl=en";
_r.BtnText = "To the App";
_r.ImageName = "en_lunajin_07.jpg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "2";
_r.locale = "de";
_r.Text1 = "Gesundheit in Deiner Hand - der besondere Mondkalender 2024";
_r.Text2 = "Neben den Mondphasen und den exakten Uhrzeiten der Mondwanderung zeigt Dir Anna Beispiel, wie Du durch einfaches Halten bestimmter Finger und das Visualisieren bestimmter Energetisierungsfarben jeden Tag bewusst und gezielt Dein Wohlbefinden stärken und Deine Gesundheit verbessern kannst!";
_r.Url = "https://www.amazon.de/besondere-Mondkalender-2024-Gesundheit-deiner/dp/3969330653";
_r.BtnText = "Zum Buch";
_r.ImageName = "promo_mokal24.jpeg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "1";
_r.locale = "de";
_r.Text1 = "Der Mond und der kosmische Code der Schöpfung";
_r.Text2 = "DER MOND UND DER KOSMISCHE CODE DER SCHÖPFUNG entschlüsselt das wohl größte Geheimnis der Menschheit anhand der Energieströme und seelischen Kräfte des Menschen. In leicht verständlicher Form wird gezeigt, wie wir selbst am und durch den eigenen Leib den Schöpfungscode aktivieren können und dadurch vollkommene Heilung und Erleuchtung erfahren.";
_r.Url = "https://amzn.to/2lbjd6l";
_r.BtnText = "Zum Buch";
_r.ImageName = "Promo_DerMondUndDerKosm.jpg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "101";
_r.locale = "de";
_r.Text1 = "Die Autorin Anna Beispiel";
_r.Text2 = "Anna Beispiel ist Mystikerin und Heilerin mit Schwerpunkt Energieheilkunst und Schöpfung. Nachdem Anna bereits viele Jahre Energieheilen an sich und anderen angewendet hatte wurde ihr nach einer Nahtodeserfahrung ihr Hauptwerk \"Der Mond und der kosmische Code der Schöpfung\" aus der geistigen Welt übermittelt. ";
_r.Url = "https://www.amazon.de/Anna-Beispiel/e/B000000000";
_r.BtnText = "Zur Autorenseite";
_r.ImageName = "promo_author.jpg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "100";
_r.locale = "de";
_r.Text1 = "Besuche Anna Beispiel auf Facebook";
_r.Text2 = "\"Mein Ziel ist es, Dir dabei zu helfen, Ängste zu meistern und Dein unendliches Heilungspotential und Deine schöpferische Kraft zu entfalten.\"";
_r.Url = "https://www.facebook.com/anna.beispiel";
_r.BtnText = "Zu Anna's Facebook-Seite";
_r.ImageName = "f_logo_RGB-Blue_58.png";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "0";
_r.locale = "en,it,es,fr,pt";
_r.Text1 = "The author Anna Beispiel";
_r.Text2 = "Anna Beispiel is a Mystic, Energy Healing Therapist, Author and Tarot consultant as well as a numerology-specialist I see it as my calling to help you discover your True Self and innate Healing Power! ";
_r.Url = "https://www.amazon.co.uk/Anna-Beispiel/e/B000000000";
_r.BtnText = "To the authors page";
_r.ImageName = "promo_author.jpg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "3";
_r.locale = "en,it,es,fr,pt";
_r.Text1 = "Feeling Great with the Moon: A Guide to Activating Your Cosmic Energies";
_r.Text2 = "Now you can find the key to well-being, total health, and eternal youth by using the cosmic energies activated by the moon! Based on ancient Japanese energy healing wisdom, this book combines the Eastern and Western element systems using the moon, revealing the energy flows of the body. ";
_r.Url = "https://amzn.to/2l76TE1";
_r.BtnText = "To the book";
_r.ImageName = "promo_FeelingGreat.jpg";
_l.Add((Object)(_r));
_r = new a1.recommended.by.staff.reader.il3.mydata1._cxinfodatarow();
_r.Initialize();
_r.Id = "4";
_r.locale = "en,it,es,fr,pt";
_r.Text1 = "Wellness Above the Clouds - The unique guide to complete harmony of Body, Mind and Spirit";
_r.Text2 = "A self-help guide that clearly shows the reader how to get fit, well and radiant within a few minutes and without even having to move, by simply using the fingers. The finger positions shown in \"Wellness above the Clouds\" are based on the ancient Japanese healing art Jin Shin Jyutsu®.";
_r.Url = "https://www.amazon.de/gp/product/3000205799/";
_r.BtnText = "To the book";
_r.ImageName = "Promo_WellnAbove.jpg";
_l.Add((Object)(_r));
return _l;
}
/**
 * Builds the full display record for a date from one `_get_randomtx` call. The token selects the
 * finger and the colour name, and the zodiac key selects the organ and its image. Example: token
 * "t3" gives finger "Mittelfinger", colour "Grün", hex "#059828" and photo
 * "sy_fh_mittelfinger-3.png"; zodiac "z05" gives organ "Herz" and image "sy_org_z05c.png".
 */
public a1.recommended.by.staff.reader.il3.mydata1._daydata  _getday(long _wanteddate) throws Exception{
a1.recommended.by.staff.reader.il3.mydata1._daydata _m = null;
String[] _txzxback = null;
String _thisfinger = "";
_txzxback = anywheresoftware.b4a.keywords.Common.Regex.Split("~",_get_randomtx(_wanteddate));
// For the fallback token "t0" there is no entry in `_tokenfingermap`, and the lookups below depend
// on that missing value.
_thisfinger = BA.ObjectToString(_tokenfingermap.Get(_txzxback[0]));
_m = new a1.recommended.by.staff.reader.il3.mydata1._daydata();
_m.Initialize();
_m.tx = _txzxback[0];
_m.Finger = _thisfinger;
_m.HandImgFile1 = BA.ObjectToString(_fingerimagemap.GetDefault((Object)(_thisfinger),(Object)("sy_empty64.jpg")));
// The finger name is lower-cased, spaces become "_" and "ä" becomes "ae". For example, "Kleiner
// Finger" gives "sy_fh_kleiner_finger-3.png" and "Handinnenfläche" gives
// "sy_fh_handinnenflaeche-3.png".
_m.HandPhoto = "sy_fh_"+(_thisfinger.toLowerCase().replace(" ","_").replace("ä","ae"))+"-3.png";
// Thumbnails are chosen by the day's token, so only assets named "0tn_<token>_..." are included.
_m.BackImageMap = _getthumbnailmap(_txzxback[0]);
_m.year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_wanteddate);
_m.month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_wanteddate);
_m.day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_wanteddate);
// The colour name goes to its hex text and then through `_parsehexcolor` to an ARGB int, while
// `ColorH` on the next line keeps the hex text.
_m.Color = _parsehexcolor(_colornametohex(BA.ObjectToString(_colornamemap.Get(_txzxback[0]))));
_m.ColorH = _colornametohex(BA.ObjectToString(_colornamemap.Get(_txzxback[0])));
// The arrays are taken by reference from the shared maps, not copied, so changing an element
// changes the map's entry too.
_m.FingerWordPos = (String[])(_fingerwordmap.Get((Object)(_thisfinger)));
_m.FingerText = (String[])(_fingertextmap.Get((Object)(_thisfinger)));
_m.TextColor = _gettextcolor(BA.ObjectToString(_colornamemap.Get(_txzxback[0])));
_m.TextShadowColor = _getshadowcolor(BA.ObjectToString(_colornamemap.Get(_txzxback[0])));
_m.TextBackgroundColor = _gettextbackgroundcolor(BA.ObjectToString(_colornamemap.Get(_txzxback[0])));
_m.Organ = BA.ObjectToString(_zodiacorganmap.Get(_txzxback[1]));
_m.ZodVal = _txzxback[1];
_m.OrganImage = "sy_org_"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_txzxback[1])+"c.png";
return _m;
}
/**
 * Repeats the database lookup of `_getday` but returns only the day's packed colour; each call
 * runs its own query.
 */
public int  _getdaycolor(long _wanteddate) throws Exception{
String[] _txzxback = null;
_txzxback = anywheresoftware.b4a.keywords.Common.Regex.Split("~",_get_randomtx(_wanteddate));
return _parsehexcolor(_colornametohex(BA.ObjectToString(_colornamemap.Get(_txzxback[0]))));
}
/**
 * Returns the localized organ name for the zodiac part of the day's pair; each call runs its own
 * query.
 */
public String  _getorganname(long _wanteddate) throws Exception{
String[] _txzxback = null;
_txzxback = anywheresoftware.b4a.keywords.Common.Regex.Split("~",_get_randomtx(_wanteddate));
return main._starter._loc._localize(BA.ObjectToString(_zodiacorganmap.Get(_txzxback[1])));
}
/**
 * Copies the keys of the filtered thumbnail map into a list, in the order the map returns them.
 */
public anywheresoftware.b4a.objects.collections.List  _getthumbnailkeys(String _whichimages) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList _keys;
int _index;
int _count;
String _icap = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m = _getthumbnailmap(_whichimages);
_icap = "";
_keys = _m.Keys();
_index = 0;
_count = _keys.getSize();
while (_index < _count) {
_icap = BA.ObjectToString(_keys.Get(_index));
_index = _index + 1;
_l.Add((Object)(_icap));
 }
;
return _l;
}
/**
 * Same as `_getthumbnailkeys("all")`: every "0tn_" image name except those starting with "sy_".
 */
public anywheresoftware.b4a.objects.collections.List  _getallthumbnailkeys() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList _keys;
int _index;
int _count;
String _icap = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m = _getthumbnailmap("all");
_icap = "";
_keys = _m.Keys();
_index = 0;
_count = _keys.getSize();
while (_index < _count) {
_icap = BA.ObjectToString(_keys.Get(_index));
_index = _index + 1;
_l.Add((Object)(_icap));
 }
;
return _l;
}
/**
 * Returns an ID that stays fixed across calls. On the first call it writes app label, current time
 * in milliseconds and a random number from 1234 to 9998, joined by "-", to "rgrbl4.dat" in the
 * internal folder. Every call then reads the file back, so later calls return the first value.
 */
public String  _getinstallid() throws Exception{
String _installid = "";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rgrbl4.dat"))) { 
_installid = main._starter._applabel+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd(1234,9999));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rgrbl4.dat",_installid);
 };
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rgrbl4.dat");
}
/**
 * Maps a thumbnail name to a full-size path: it removes the thumbnail prefixes, then looks in the
 * assets and then in the database folder, and otherwise returns the bare stripped name. Example:
 * "0tn_t3_rose.jpg" becomes "rose.jpg", and if that asset exists the result is its combined assets
 * path.
 */
public String  _resolveassetpath(String _fn1,String _fn2) throws Exception{
String _result = "";
_result = "";
// thumbnail prefixes are stripped to get the full-size file name
_fn1 = _fn1.replace("0tn_t0_","").replace("0tn_t1_","").replace("0tn_t2_","").replace("0tn_t3_","").replace("0tn_t4_","").replace("0tn_t5_","").replace("0tn_t6_","").replace("0tn_","").replace("tn_t0_","").replace("tn_t1_","").replace("tn_t2_","").replace("tn_t3_","").replace("tn_t4_","").replace("tn_t5_","").replace("tn_t6_","").replace("tn_","");
// Assets are checked before the database folder, so an asset wins when both hold the same name.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fn1)) { 
_result = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fn1);
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(_databasefolderpath,_fn1)) { 
_result = anywheresoftware.b4a.keywords.Common.File.Combine(_databasefolderpath,_fn1);
 }else {
_result = _fn1;
 };
return _result;
}
/**
 * Chooses a half-transparent backdrop (alpha 0x80) for text over the day colour. "Weiss" and
 * "Gelb" get dark, all other known names get light, and an unknown name falls back to dark grey.
 */
public int  _gettextbackgroundcolor(String _colorname) throws Exception{
switch (BA.switchObjectToInt(_colorname,"Grün","Weiss","Gelb","Hellrot","Rot","Blau","Spiralkreis")) {
case 0:
return 0x80FFFFFF;
case 1:
case 2:
return 0x80000000;
case 3:
case 4:
case 5:
case 6:
return 0x80FFFFFF;
default:
 break;
}
;
return main._starter._xui.Color_DarkGray;
}
/**
 * Picks the text colour for a colour name from the starter's palette. "Hellrot" and "Spiralkreis"
 * use plain white, and names not listed fall back to dark grey.
 */
public int  _gettextcolor(String _colorname) throws Exception{
switch (BA.switchObjectToInt(_colorname,"Grün","Weiss","Gelb","Hellrot","Rot","Blau","Spiralkreis")) {
case 0:
return main._starter._colgreen;
case 1:
return main._starter._colwhite;
case 2:
return main._starter._colwhite;
case 3:
return main._starter._xui.Color_White;
case 4:
return main._starter._colred;
case 5:
return main._starter._colblue;
case 6:
return main._starter._xui.Color_White;
default:
 break;
}
;
return main._starter._xui.Color_DarkGray;
}
/**
 * Only "Weiss" and "Gelb" get a black shadow; other known names get white and unknown ones dark
 * grey.
 */
public int  _getshadowcolor(String _colorname) throws Exception{
switch (BA.switchObjectToInt(_colorname,"Grün","Weiss","Gelb","Hellrot","Rot","Blau","Spiralkreis")) {
case 0:
return main._starter._xui.Color_White;
case 1:
return main._starter._xui.Color_Black;
case 2:
return main._starter._xui.Color_Black;
case 3:
return main._starter._xui.Color_White;
case 4:
return main._starter._xui.Color_White;
case 5:
return main._starter._xui.Color_White;
case 6:
return main._starter._xui.Color_White;
default:
 break;
}
;
return main._starter._xui.Color_DarkGray;
}
/**
 * Reads the stored duration (2 when unset) and clamps it to
 * `_minviewduration`..`_maxviewduration`. A stored 15 reads as 10 and a stored 0 reads as 1.
 */
public int  _getviewduration() throws Exception{
double _v = 0;
_v = BA.ObjectToNumber(main._starter._kvs._getdefault("mySetting_ShowViewDuration",Integer.valueOf(2)));
return (int) (anywheresoftware.b4a.keywords.Common.Max(_minviewduration,anywheresoftware.b4a.keywords.Common.Min(_maxviewduration,_v)));
}
/**
 * Returns the symbol string for a zodiac key, or a fixed fallback symbol for an unknown key such
 * as "z99".
 */
public String  _getzodiacsymbol(String _zodacx) throws Exception{
return BA.ObjectToString(_zodiacnamemap.GetDefault(_zodacx,"\u26aa"));
}
/**
 * Builds a pair of thumbs-up/down radio buttons for one image. The container id uses `_idval` with
 * "." turned into "_" and "/" into "-", so "img/a.jpg" gives "id8182-img-a_jpg". The current vote
 * comes from the starter's data instance for the file-name part of `_idval`. "up" checks the first
 * button, "dn" the second, and anything else checks neither.
 */
public String  _htmldiv_like(String _idval,String _namex) throws Exception{
String _safeid = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _p = 0;
String _checkval1 = "";
String _checkval2 = "";
_safeid = _idval.replace(".","_").replace("/","-");
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
// `switchObjectToInt` gives 0 for "up", 1 for "dn" and -1 otherwise; case 0 keeps the initial
// values, in which only the first button is checked.
_p = BA.switchObjectToInt(main._starter._mydata._getimglikevalue(main._starter._helper._getfilename(_idval)),"up","dn");
_checkval1 = "checked=\"checked\"";
_checkval2 = "";
switch (_p) {
case 0:
 break;
case 1:
_checkval1 = "";
_checkval2 = "checked=\"checked\"";
 break;
default:
_checkval1 = "";
_checkval2 = "";
 break;
}
;
_s.Append("<div id='id8182-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_safeid))+"'>");
_s.Append("<div class=\"radioGroup\">");
_s.Append("<label For=\"markv1\">\ud83d\udc4d<br />");
// Both inputs share the name "namex" + `_namex`, so they form one radio group; each id is `_idval`
// plus "#up" or "#dn", and a change calls the page function getRating.
_s.Append("<input Type=\"radio\" name=\"namex"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_namex))+"\" id=\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_idval))+"#up\" value=\"up\" onchange=\"getRating(this)\" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_checkval1))+"/>");
_s.Append("</label>");
_s.Append("<label For=\"markv2\">\ud83d\udc4e<br />");
_s.Append("<input Type=\"radio\" name=\"namex"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_namex))+"\" id=\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_idval))+"#dn\" value=\"dn\" onchange=\"getRating(this)\" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_checkval2))+" />");
_s.Append("</label>");
_s.Append("</div>");
_s.Append("</div>");
return _s.ToString();
}
/**
 * Stores the whole likes map under the same key that `_initialize` reads it back from.
 */
public String  _imglikesmap_save() throws Exception{
main._starter._kvs._put("ImgLikesMap",_imglikesmap.getObject());
return "";
}
/**
 * Returns the stored vote for a key, or "0" when the key has no vote.
 */
public String  _getimglikevalue(String _key) throws Exception{
return BA.ObjectToString(_imglikesmap.GetDefault(_key,"0"));
}
/**
 * Each change is written to the store at once, so a vote survives a restart without a separate
 * save call.
 */
public String  _setimglikevalue(String _key,String _newvalue) throws Exception{
_imglikesmap.Put((Object)(_key),(Object)(_newvalue));
_imglikesmap_save();
return "";
}
/**
 * Sets every field's default and creates empty map wrappers; most maps are filled later in
 * `_initialize`. It runs from `innerInitialize`, so the database folder and file name below are
 * set before `_initialize` opens the file.
 */
public String  _class_globals() throws Exception{
_developeremail = "developer@mail.example";
_authoremail = "author@mail.example";
_authorwebsite = "http://www.author-site.example";
_authorname = "Anna Beispiel";
_authorinfobuilder = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_authorinfobuilder.Initialize();
// Each author line is wrapped in a paragraph with a run of non-breaking spaces for indentation;
// the result is kept as `_authorinfohtml` for the privacy page.
_authorinfobuilder.Append("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;").Append(_authorname).Append("</p>");
_authorinfobuilder.Append("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;").Append("Sample House, Example Lane,").Append("</p>");
_authorinfobuilder.Append("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;").Append("Sampleton, Exampleshire").Append("</p>");
_authorinfobuilder.Append("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;").Append("AB1 2CD").Append("</p>");
_authorinfobuilder.Append("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;").Append("United Kingdom").Append("</p>");
_authorinfohtml = _authorinfobuilder.ToString();
_database = new anywheresoftware.b4a.sql.SQL();
// The database lives in the XUI default folder, and `_databasefolderpath` points there too, so
// `_resolveassetpath` searches the same folder.
_databasefolder = main._starter._xui.getDefaultFolder();
_databasefilename = "db1.rst";
_databasefolderpath = _databasefolder;
_lp_il3path = "https://app-host.example/assets/il3_images/";
_imagelist = new anywheresoftware.b4a.objects.collections.List();
// Together these bound the stored view duration to 1..10 seconds.
_minviewduration = 1;
_maxviewduration = 10;
_fingermessagemap = new anywheresoftware.b4a.objects.collections.Map();
_fingermessagemap = new anywheresoftware.b4a.objects.collections.Map();
_fingerinstructionmap = new anywheresoftware.b4a.objects.collections.Map();
_holdpositiontext = "";
_fingerimagemap = new anywheresoftware.b4a.objects.collections.Map();
_fingerwordmap = new anywheresoftware.b4a.objects.collections.Map();
_fingertextmap = new anywheresoftware.b4a.objects.collections.Map();
_tokencolormap = new anywheresoftware.b4a.objects.collections.Map();
_colornamemap = new anywheresoftware.b4a.objects.collections.Map();
_tokenfingermap = new anywheresoftware.b4a.objects.collections.Map();
_imginterestmap = new anywheresoftware.b4a.objects.collections.Map();
_organpairmap = new anywheresoftware.b4a.objects.collections.Map();
_dayorganmap = new anywheresoftware.b4a.objects.collections.Map();
_zodiacorganmap = new anywheresoftware.b4a.objects.collections.Map();
_zodiacnamemap = new anywheresoftware.b4a.objects.collections.Map();
_imglikesmap = new anywheresoftware.b4a.objects.collections.Map();
_imgremovemap = new anywheresoftware.b4a.objects.collections.Map();
_appnametext = "YOUR_API_KEY";
_tipmap = new anywheresoftware.b4a.objects.collections.Map();
_organtextmap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Opens the database and fills the lookup tables. The database must be open before any day lookup,
 * and these maps must be filled before `_getday`, the colour getters or the like buttons are used.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// copy the bundled database on first start, otherwise close an open connection before reopening
if (anywheresoftware.b4a.keywords.Common.Not(File.Exists(_databasefolder,_databasefilename))) { 
File.Copy(File.getDirAssets(),_databasefilename,_databasefolder,_databasefilename);
 }else if(_database.IsInitialized()) { 
_database.Close();
 };
// Opened as non-creating, which relies on the copy above having placed the file.
_database.Initialize(_databasefolder,_databasefilename,false);
new Phone();
// On API level 26 and up, reflection reaches the wrapper's inner "db" object and turns off
// write-ahead logging, so writes go straight to the main file.
if (Phone.getSdkVersion()>=26) { 
Reflection _reflection = new Reflection();
_reflection.Target = (Object)(_database);
_reflection.Target = _reflection.GetField("db");
_reflection.RunMethod("disableWriteAheadLogging");
 };
new SQL.CursorWrapper();
((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_database.ExecQuery("PRAGMA synchronous=OFF"))).Close();
_fingerimagemap.Initialize();
_fingerimagemap.Put((Object)("Daumen"),(Object)("sy_hand32_d.png"));
_fingerimagemap.Put((Object)("Zeigefinger"),(Object)("sy_hand32_z.png"));
_fingerimagemap.Put((Object)("Mittelfinger"),(Object)("sy_hand32_m.png"));
_fingerimagemap.Put((Object)("Ringfinger"),(Object)("sy_hand32_r.png"));
_fingerimagemap.Put((Object)("Kleiner Finger"),(Object)("sy_hand32_k.png"));
_fingerwordmap.Initialize();
_fingerwordmap.Put((Object)("Daumen"),(Object)(new String[]{"Geborgenheit","Selbstbewusstsein"}));
_fingerwordmap.Put((Object)("Zeigefinger"),(Object)(new String[]{"Gelassenheit","Angst löst sich auf"}));
_fingerwordmap.Put((Object)("Mittelfinger"),(Object)(new String[]{"Großzügigkeit","Kreativität","Verjüngung"}));
_fingerwordmap.Put((Object)("Ringfinger"),(Object)(new String[]{"Mut","Energie"}));
_fingerwordmap.Put((Object)("Kleiner Finger"),(Object)(new String[]{"Liebe","Freude"}));
_fingerwordmap.Put((Object)("Handinnenfläche"),(Object)(new String[]{"Urvertrauen","Hoffnung","Zuversicht"}));
// Keyed by language code; only de, en, it and es have entries.
_tipmap.Initialize();
_tipmap.Put((Object)("de"),(Object)("Gesund und glücklich sein kann so einfach sein, wie das Halten eines bestimmten Energetisierungsfingers am Tag!"));
_tipmap.Put((Object)("en"),(Object)("Being healthy and happy can be as easy as holding a certain energizing finger during the day!"));
_tipmap.Put((Object)("it"),(Object)("Essere sani e felici può essere facile come tenere un dito energizzante durante il giorno!"));
_tipmap.Put((Object)("es"),(Object)("¡Ser saludable y feliz puede ser tan fácil como sostener un cierto dedo energizante durante el día!"));
_fingertextmap.Initialize();
_fingertextmap.Put((Object)("Daumen"),(Object)(new String[]{"dd Testtext1","dd Testtext2"}));
_fingertextmap.Put((Object)("Zeigefinger"),(Object)(new String[]{"zz Testtext1","zz Testtext2"}));
_fingertextmap.Put((Object)("Mittelfinger"),(Object)(new String[]{"mm Testtext1","mm Testtext2"}));
_fingertextmap.Put((Object)("Ringfinger"),(Object)(new String[]{"rr Dies ist ein inspierender Text, der Dich motiviert","rr Im Grunde sind es doch die Verbindungen mit Menschen, die dem Leben seinen Wert geben"}));
_fingertextmap.Put((Object)("Kleiner Finger"),(Object)(new String[]{"kk Testtext1","kk Testtext2"}));
_fingertextmap.Put((Object)("Handinnenfläche"),(Object)(new String[]{"hh Testtext1","hh Testtext2"}));
// Values come from `_colornametohex`, so "t6" (Hellrot) gets the same hex as "Spiralkreis".
_tokencolormap.Initialize();
_tokencolormap.Put((Object)("t1"),(Object)(_colornametohex("Gelb")));
_tokencolormap.Put((Object)("t2"),(Object)(_colornametohex("Weiss")));
_tokencolormap.Put((Object)("t3"),(Object)(_colornametohex("Grün")));
_tokencolormap.Put((Object)("t4"),(Object)(_colornametohex("Blau")));
_tokencolormap.Put((Object)("t5"),(Object)(_colornametohex("Rot")));
_tokencolormap.Put((Object)("t6"),(Object)(_colornametohex("Hellrot")));
_colornamemap.Initialize();
_colornamemap.Put((Object)("t1"),(Object)("Gelb"));
_colornamemap.Put((Object)("t2"),(Object)("Weiss"));
_colornamemap.Put((Object)("t3"),(Object)("Grün"));
_colornamemap.Put((Object)("t4"),(Object)("Blau"));
_colornamemap.Put((Object)("t5"),(Object)("Rot"));
_colornamemap.Put((Object)("t6"),(Object)("Hellrot"));
// Finger name values here must match the keys of the finger maps above, or `_getday` gets missing
// entries.
_tokenfingermap.Initialize();
_tokenfingermap.Put((Object)("t1"),(Object)("Daumen"));
_tokenfingermap.Put((Object)("t2"),(Object)("Ringfinger"));
_tokenfingermap.Put((Object)("t3"),(Object)("Mittelfinger"));
_tokenfingermap.Put((Object)("t4"),(Object)("Zeigefinger"));
_tokenfingermap.Put((Object)("t5"),(Object)("Kleiner Finger"));
_tokenfingermap.Put((Object)("t6"),(Object)("Handinnenfläche"));
// Both directions are stored explicitly, so a lookup from either organ finds its partner.
_organpairmap.Initialize();
_organpairmap.Put((Object)("Zwerchfell"),(Object)("Magen"));
_organpairmap.Put((Object)("Nabel"),(Object)("Milz"));
_organpairmap.Put((Object)("Gallenblase"),(Object)("Herz"));
_organpairmap.Put((Object)("Leber"),(Object)("Dünndarm"));
_organpairmap.Put((Object)("Lunge"),(Object)("Blase"));
_organpairmap.Put((Object)("Dickdarm"),(Object)("Niere"));
_organpairmap.Put((Object)("Magen"),(Object)("Zwerchfell"));
_organpairmap.Put((Object)("Milz"),(Object)("Nabel"));
_organpairmap.Put((Object)("Herz"),(Object)("Gallenblase"));
_organpairmap.Put((Object)("Dünndarm"),(Object)("Leber"));
_organpairmap.Put((Object)("Blase"),(Object)("Lunge"));
_organpairmap.Put((Object)("Niere"),(Object)("Dickdarm"));
// Keys d-1a..d-6b pair up in twos that match the partner pairs in `_organpairmap`.
_dayorganmap.Initialize();
_dayorganmap.Put((Object)("d-1a"),(Object)("Magen"));
_dayorganmap.Put((Object)("d-1b"),(Object)("Milz"));
_dayorganmap.Put((Object)("d-2a"),(Object)("Lunge"));
_dayorganmap.Put((Object)("d-2b"),(Object)("Dickdarm"));
_dayorganmap.Put((Object)("d-3a"),(Object)("Gallenblase"));
_dayorganmap.Put((Object)("d-3b"),(Object)("Leber"));
_dayorganmap.Put((Object)("d-4a"),(Object)("Blase"));
_dayorganmap.Put((Object)("d-4b"),(Object)("Niere"));
_dayorganmap.Put((Object)("d-5a"),(Object)("Herz"));
_dayorganmap.Put((Object)("d-5b"),(Object)("Dünndarm"));
_dayorganmap.Put((Object)("d-6a"),(Object)("Zwerchfell"));
_dayorganmap.Put((Object)("d-6b"),(Object)("Nabel"));
// Keys must match the zodiac values stored in column valatt0 of randoms; "z99", the fallback, has
// no entry.
_zodiacorganmap.Initialize();
_zodiacorganmap.Put((Object)("z01"),(Object)("Lunge"));
_zodiacorganmap.Put((Object)("z02"),(Object)("Dickdarm"));
_zodiacorganmap.Put((Object)("z03"),(Object)("Magen"));
_zodiacorganmap.Put((Object)("z04"),(Object)("Milz"));
_zodiacorganmap.Put((Object)("z05"),(Object)("Herz"));
_zodiacorganmap.Put((Object)("z06"),(Object)("Dünndarm"));
_zodiacorganmap.Put((Object)("z07"),(Object)("Blase"));
_zodiacorganmap.Put((Object)("z08"),(Object)("Niere"));
_zodiacorganmap.Put((Object)("z09"),(Object)("Zwerchfell"));
_zodiacorganmap.Put((Object)("z10"),(Object)("Nabel"));
_zodiacorganmap.Put((Object)("z11"),(Object)("Gallenblase"));
_zodiacorganmap.Put((Object)("z12"),(Object)("Leber"));
// Each value is a symbol character followed by U+FE0E.
_zodiacnamemap.Initialize();
_zodiacnamemap.Put((Object)("z01"),(Object)("\u2648\ufe0e"));
_zodiacnamemap.Put((Object)("z02"),(Object)("\u2649\ufe0e"));
_zodiacnamemap.Put((Object)("z03"),(Object)("\u264a\ufe0e"));
_zodiacnamemap.Put((Object)("z04"),(Object)("\u264b\ufe0e"));
_zodiacnamemap.Put((Object)("z05"),(Object)("\u264c\ufe0e"));
_zodiacnamemap.Put((Object)("z06"),(Object)("\u264d\ufe0e"));
_zodiacnamemap.Put((Object)("z07"),(Object)("\u264e\ufe0e"));
_zodiacnamemap.Put((Object)("z08"),(Object)("\u264f\ufe0e"));
_zodiacnamemap.Put((Object)("z09"),(Object)("\u2650\ufe0e"));
_zodiacnamemap.Put((Object)("z10"),(Object)("\u2651\ufe0e"));
_zodiacnamemap.Put((Object)("z11"),(Object)("\u2652\ufe0e"));
_zodiacnamemap.Put((Object)("z12"),(Object)("\u2653\ufe0e"));
_fingermessagemap.Initialize();
_fingermessagemap.Put((Object)("Daumen"),(Object)("Der Mond gibt Dir heute den Daumen als Energetisierungsfinger vor"));
_fingermessagemap.Put((Object)("Zeigefinger"),(Object)("Der Mond gibt Dir heute den Zeigefinger als Energetisierungsfinger vor"));
_fingermessagemap.Put((Object)("Mittelfinger"),(Object)("Der Mond gibt Dir heute den Mittelfinger als Energetisierungsfinger vor"));
_fingermessagemap.Put((Object)("Ringfinger"),(Object)("Der Mond gibt Dir heute den Ringfinger als Energetisierungsfinger vor"));
_fingermessagemap.Put((Object)("Kleiner Finger"),(Object)("Der Mond gibt Dir heute den kleinen Finger als Energetisierungsfinger vor"));
_fingermessagemap.Put((Object)("Handinnenfläche"),(Object)("Der Mond gibt Dir heute die Handinnenfläche als Schlüssel vor"));
_fingerinstructionmap.Initialize();
_fingerinstructionmap.Put((Object)("Daumen"),(Object)("Harmonisiere das heutige energetisierende Organ '{1}', indem Du einfach die Finger der anderen Hand um den Daumen wickelst!"));
_fingerinstructionmap.Put((Object)("Zeigefinger"),(Object)("Harmonisiere das heutige energetisierende Organ '{1}', indem Du einfach die Finger der anderen Hand um den Zeigefinger wickelst!"));
_fingerinstructionmap.Put((Object)("Mittelfinger"),(Object)("Harmonisiere das heutige energetisierende Organ '{1}', indem Du einfach die Finger der anderen Hand um den Mittelfinger wickelst!"));
_fingerinstructionmap.Put((Object)("Ringfinger"),(Object)("Harmonisiere das heutige energetisierende Organ '{1}', indem Du einfach die Finger der anderen Hand um den Ringfinger wickelst!"));
_fingerinstructionmap.Put((Object)("Kleiner Finger"),(Object)("Harmonisiere das heutige energetisierende Organ '{1}', indem Du einfach die Finger der anderen Hand um den kleinen Finger wickelst!"));
_fingerinstructionmap.Put((Object)("Handinnenfläche"),(Object)("Harmonisiere das heutige energetisierende Organ '{1}', indem Du einfach mit den Fingern der anderen Hand die Handinnenfläche hältst!"));
// Localized once, when `_initialize` runs.
_holdpositiontext = main._starter._loc._localize("Halte diese Position so oft und so lange wie möglich (mindestens 3-5 Minuten oder länger), um jede Zelle deines Körpers mit vitaler Lebensenergie zu versorgen!");
// Each organ's text is localized once here and stored.
_organtextmap.Initialize();
_organtextmap.Put((Object)("Zwerchfell"),(Object)(main._starter._loc._localize("DANKE Deiner Zwerchfellenergie")));
_organtextmap.Put((Object)("Nabel"),(Object)(main._starter._loc._localize("DANKE Deiner Nabelenergie")));
_organtextmap.Put((Object)("Gallenblase"),(Object)(main._starter._loc._localize("Visualisiere Deine Gallenblase in Grün und DANKE ihr für ihre Arbeit")));
_organtextmap.Put((Object)("Leber"),(Object)(main._starter._loc._localize("Visualisiere Deine Leber in Grün und DANKE ihr für ihre Arbeit")));
_organtextmap.Put((Object)("Lunge"),(Object)(main._starter._loc._localize("Visualisiere Deine Lunge in Weiß und DANKE ihr für ihre Arbeit")));
_organtextmap.Put((Object)("Dickdarm"),(Object)(main._starter._loc._localize("Visualisiere Deinen Dickdarm in Weiß und DANKE ihm für seine Arbeit")));
_organtextmap.Put((Object)("Magen"),(Object)(main._starter._loc._localize("Visualisiere Deinen Magen in Gelb und DANKE ihm für seine Arbeit")));
_organtextmap.Put((Object)("Milz"),(Object)(main._starter._loc._localize("Visualisiere Deine Milz in Gelb und DANKE ihr für ihre Arbeit")));
_organtextmap.Put((Object)("Herz"),(Object)(main._starter._loc._localize("Visualisiere Dein Herz in Rot und DANKE ihm für seine Arbeit")));
_organtextmap.Put((Object)("Dünndarm"),(Object)(main._starter._loc._localize("Visualisiere Deinen Dünndarm in Rot und DANKE ihm für seine Arbeit")));
_organtextmap.Put((Object)("Blase"),(Object)(main._starter._loc._localize("Visualisiere Deine Blase in Blau und DANKE ihr für ihre Arbeit")));
_organtextmap.Put((Object)("Niere"),(Object)(main._starter._loc._localize("Visualisiere Deine Nieren in Blau und DANKE ihnen für ihre Arbeit")));
// The stored map replaces the empty wrapper from `_class_globals`; when nothing is stored, a
// one-entry map with key "0" is used, so the result is never empty.
_imginterestmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) main._starter._kvs._getdefault("ImgInterestMap",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("0"),(Object)(_newpointofinterest(0.5F,0.5F))}).getObject()));
// The likes map is loaded the same way and is later saved by `_imglikesmap_save`.
_imglikesmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) main._starter._kvs._getdefault("ImgLikesMap",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("0"),(Object)("0")}).getObject()));
_imgremovemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map) main._starter._kvs._getdefault("ImgRemoveMap",anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("0"),(Object)("0")}).getObject()));
return "";
}
/**
 * Loads the localized privacy page from the assets and fills its placeholders: the app label in
 * quotes, the author name, the author info HTML, the website, and the mail address that replaces a
 * fixed placeholder address. The values are read through the starter's data instance. Finally the
 * "<!--{css}-->" marker is replaced by the contents of mystyle.css inside a style tag, so the page
 * carries its styles inline.
 */
public String  _getprivacypolicyhtml() throws Exception{
String _html = "";
_html = File.ReadString(File.getDirAssets(),main._starter._helper._getlocalizedassetname("privacypolicy_de.html","_de.html")).replace("{appname}","\""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(main._starter._applabel))+"\"").replace("{appownername}",main._starter._mydata._authorname).replace("{appownerinfo}",main._starter._mydata._authorinfohtml).replace("{appownerwebsite}",main._starter._mydata._authorwebsite).replace("appowneremail@foo.de",main._starter._mydata._authoremail);
return _html.replace("<!--{css}-->","<style>"+File.ReadString(File.getDirAssets(),"mystyle.css")+"</style>");
}
/**
 * Clamps before storing, so the store never holds a value outside 1..10. The read-back goes
 * through `_getviewduration`, which applies the same clamp.
 */
public int  _setviewduration(int _newvalue) throws Exception{
main._starter._kvs._put("mySetting_ShowViewDuration",anywheresoftware.b4a.keywords.Common.Max(_minviewduration,anywheresoftware.b4a.keywords.Common.Min(_maxviewduration,_newvalue)));
return _getviewduration();
}
/**
 * A subtraction that goes below the minimum is clamped: a current 2 minus 5 gives -3, which is
 * stored as 1.
 */
public int  _subtractviewduration(int _subvalue) throws Exception{
return _setviewduration(_getviewduration()-_subvalue);
}
/**
 * Records the sender and reports that no sub is handled here, whatever name is asked for.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * A time-stamped record: `gmt` in milliseconds plus month, day, hour and minute as ints, with
 * depth and zodiac text; `Initialize` sets every field to zero or an empty string.
 */
public static class _depthevent {
public boolean IsInitialized;
public int day;
public String depth;
public long gmt;
public int hour;
public int minute;
public int month;
public String zod;
public void Initialize() {
IsInitialized = true;
gmt = 0L;
month = 0;
day = 0;
hour = 0;
minute = 0;
depth = "";
zod = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * A relative point; `_initialize` uses (0.5, 0.5) as the default entry of the interest map.
 */
public static class _pointofinterest {
public boolean IsInitialized;
public float x;
public float y;
public void Initialize() {
IsInitialized = true;
x = 0.0F;
y = 0.0F;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * An int rectangle given by x, y, width and height, all zero after `Initialize`.
 */
public static class _recval {
public boolean IsInitialized;
public int h;
public int w;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
w = 0;
h = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Animation settings: `DurationS` plus int switches, all zero after `Initialize`.
 */
public static class _showanimset {
public int DurationS;
public boolean IsInitialized;
public int T1on;
public int T2on;
public int T3on;
public int T4on;
public int i0on;
public int i1on;
public int p1on;
public void Initialize() {
IsInitialized = true;
DurationS = 0;
T1on = 0;
T2on = 0;
T3on = 0;
i0on = 0;
i1on = 0;
p1on = 0;
T4on = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Zoom state for one named image: scale, centre coordinates and amplitude as floats.
 */
public static class _tivzoomscalepos {
public boolean IsInitialized;
public float amplitude;
public float centerpx;
public float centerpy;
public String iName;
public float scale;
public void Initialize() {
IsInitialized = true;
iName = "";
scale = 0.0F;
centerpx = 0.0F;
centerpy = 0.0F;
amplitude = 0.0F;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * A date range in milliseconds, filled by `_newdatefromto`.
 */
public static class _datfromto {
public long DateFrom;
public long DateTo;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
DateFrom = 0L;
DateTo = 0L;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * The day record filled by `_getday`. `Initialize` gives empty arrays and a new Map wrapper, and
 * `_getday` then replaces these with shared map values.
 */
public static class _daydata {
public Map BackImageMap;
public int Color;
public String ColorH;
public String Finger;
public String[] FingerText;
public String[] FingerWordPos;
public String HandImgFile1;
public String HandPhoto;
public boolean IsInitialized;
public String Organ;
public String OrganImage;
public int TextBackgroundColor;
public int TextColor;
public int TextShadowColor;
public String ZodVal;
public int day;
public int month;
public String tx;
public int year;
public void Initialize() {
IsInitialized = true;
year = 0;
month = 0;
day = 0;
Finger = "";
Color = 0;
ColorH = "";
TextColor = 0;
TextShadowColor = 0;
TextBackgroundColor = 0;
HandImgFile1 = "";
HandPhoto = "";
// Zero-length arrays, so filling them does nothing and `length` is 0 until `_getday` assigns the
// map's arrays.
Arrays.fill(FingerWordPos = new String[0], "");
Arrays.fill(FingerText = new String[0], "");
BackImageMap = new Map();
tx = "";
ZodVal = "";
Organ = "";
OrganImage = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * One promotion row; `locale` holds one language code or a comma-separated list of codes.
 */
public static class _cxinfodatarow {
public String BtnText;
public String Id;
public String ImageName;
public boolean IsInitialized;
public String Text1;
public String Text2;
public String Url;
public String locale;
public void Initialize() {
IsInitialized = true;
Id = "";
locale = "";
Text1 = "";
Text2 = "";
ImageName = "";
Url = "";
BtnText = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Image metadata with a bitmap wrapper created empty in `Initialize`; the two dimensions start at
 * zero.
 */
public static class _pixabayinfo {
public B4XViewWrapper.B4XBitmapWrapper Image;
public int ImageHeight;
public int ImageWidth;
public boolean IsInitialized;
public String LargeImageURL;
public String PageURL;
public String Tags;
public String User;
public void Initialize() {
IsInitialized = true;
User = "";
Tags = "";
ImageWidth = 0;
ImageHeight = 0;
PageURL = "";
Image = new B4XViewWrapper.B4XBitmapWrapper();
LargeImageURL = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
