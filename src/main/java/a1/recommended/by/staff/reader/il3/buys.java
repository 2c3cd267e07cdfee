/*
 * Manages subscription purchases through the Play Billing client wrapper, reporting back to a
 * caller-supplied object. `_initialize` stores the callback and event name, gives each product id
 * a start time in `_skutimes`, and ties the billing client's events to the `billing_*` names
 * awaited here. `_fake_buysomething2` records `_productid`, fetches that product's subscription
 * details and launches the purchase flow. The billing client's purchases-updated event runs
 * `_billing_purchasesupdated`, which handles the first purchase matching `_productid` via
 * `_handleadspurchase` and may ask the callback to restart. `_restorepurchases` re-handles owned
 * subscriptions whose ids are keys of `_skutimes`. `_initialize` must run first, because the other
 * members use the `ba` and fields it sets up.
 */
package a1.recommended.by.staff.reader.il3;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

public class buys extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache of sub-name to method lookups, shared by every instance; it is filled by the first
     * instance to initialize and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The `BA` is created only once per instance, but `class_globals` runs on every call. Fields
     * must therefore be assigned after this method returns, or they are reset to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "a1.recommended.by.staff.reader.il3.buys");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is invoked by reflection with a null argument; otherwise
        // it is raised as the `class_globals` event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", a1.recommended.by.staff.reader.il3.buys.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * State machine behind `_billing_purchasesupdated`; its fields keep the arguments and loop cursor
 * alive between resumes. It completes with `False` on a failed result or when no purchase matches
 * `_productid`. It completes with `Null` when the user accepts the restart, and otherwise with the
 * handled flag of the first match.
 */
public static class ResumableSub_billing_PurchasesUpdated extends BA.ResumableSub {
public ResumableSub_billing_PurchasesUpdated(a1.recommended.by.staff.reader.il3.buys parent,anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._result = _result;
this._purchases = _purchases;
}
a1.recommended.by.staff.reader.il3.buys parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result;
anywheresoftware.b4a.objects.collections.List _purchases;
/**
 * Loop cursor kept as fields, since each `WaitFor` leaves `resume` and loses any locals.
 */
BA.IterableList group1;
int groupLen1,index1;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _purchase = null;
boolean _handled = false;
Object _sf = null;
int _intilresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state; the loop stops only at a `return`, which either suspends at a
    // `WaitFor` or completes the sub.
    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// `break` leaves the switch so the while loop runs the state just set.
if (true) break;

case 1:
//if
this.state = 16;
// A failed result keeps state 16, which completes with `False` without touching the list.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_purchase = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 4:
//for
this.state = 15;
group1 = _purchases;
index1 = 0;
// The size is read once, before the first iteration.
groupLen1 = group1.getSize();
this.state = 17;
if (true) break;

case 6:
this.state = 7;
// Wraps the raw billing `Purchase` at the current index.
_purchase = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase) (group1.Get(index1)));
if (true) break;

case 7:
//if
this.state = 14;
// `_productid` is written by `_fake_buysomething2` before its flow is launched, so only purchases
// of that product take this branch.
if (_purchase.getSku().equals(parent._productid)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Suspends until the `_handleadspurchase` sub completes; its `complete` result arrives as
// `result[0]` in state 19.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._handleadspurchase(_purchase));
this.state = 19;
return;
case 19:
this.state = 10;
_handled = (Boolean) result[0];
// a restart is announced after every handled purchase of the current product
_sf = Common.Msgbox2Async(BA.ObjectToCharSequence(main._starter._loc._localize("Um die \u00c4nderung durchzuf\u00fchren, wird ein App-Neustart durchgef\u00fchrt")),BA.ObjectToCharSequence(main._starter._loc._localize("Hinweis")),main._starter._loc._localize("Ja"),"",main._starter._loc._localize("Nein"),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),ba,anywheresoftware.b4a.keywords.Common.True);
// Suspends until the dialog closes; the button pressed arrives as an `Integer` in state 20.
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 20;
return;
case 20:
this.state = 10;
_intilresult = (Integer) result[0];
if (true) break;

case 10:
//if
this.state = 13;
// Only the positive button leads to the restart request; any other answer goes to state 13.
if (_intilresult == DialogResponse.POSITIVE) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The sub name is the event name plus `_Restart`, so event `Shop` calls `Shop_Restart` on
// `_callback`, delayed until the current event finishes.
Common.CallSubDelayed(ba, parent._callback, parent._eventname + "_Restart");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;

case 13:
this.state = 14;
// Completes on the first matching purchase, so later entries in the list are never visited.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_handled);return;

case 14:
this.state = 18;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
// Reached after a failed result or after the loop ends with no matching purchase.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;

case 17:
//for
this.state = 15;
// With an empty list, `groupLen1` is 0 and the loop ends at once in state 15, then 16.
if (index1 < groupLen1) {
this.state = 6;
}if (true) break;

case 18:
this.state = 17;
// Advances past an entry whose id did not match; state 17 then rechecks the bound.
index1++ ;
if (true) break;

            }
    }

}
}
/**
 * State machine behind `_fake_buysomething2`. It connects, queries subscription details for one
 * id, and launches the flow with the first offer. It completes with the launch's success flag, or
 * with `Null` if the connection, query or single-result check fails.
 */
public static class ResumableSub_fake_BuySomething2 extends BA.ResumableSub {
public ResumableSub_fake_BuySomething2(a1.recommended.by.staff.reader.il3.buys parent,String _producttobuy) {
this.parent = parent;
this._producttobuy = _producttobuy;
}
a1.recommended.by.staff.reader.il3.buys parent;
String _producttobuy;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
anywheresoftware.b4a.objects.collections.List _offers = null;
JavaObject _offer = null;
anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _details = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// The same custom key is set to a different value at each stage of this flow.
main._starter._crashlytics._setcustomkey("m.001-fbs","5366");
// Set before connecting, so a purchases-updated event raised by this purchase is compared against
// this id.
parent._productid = _producttobuy;
// Suspends until the `billing_connected` event; its result is read in state 9.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, parent._billingclient.ConnectIfNeeded(ba));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
//if
this.state = 8;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
main._starter._crashlytics._setcustomkey("m.001-fbs","5369");
// Queries type `subs` with a one-element list holding the requested id; the reply carries the
// result and a details list.
_sf = parent._billingclient.QuerySkuDetails(ba,"subs",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_producttobuy)}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
//if
this.state = 7;
// Exactly one detail is required, so both an empty reply and one with several entries go to the
// `Null` ending.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_offers = new anywheresoftware.b4a.objects.collections.List();
// Reads the offer list from the raw details object by reflection; the code expects at least one
// offer, since `Get(0)` follows.
_offers = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _skudetails.Get(0))).RunMethod("getSubscriptionOfferDetails",(Object[]) Common.Null));
_offer = new JavaObject();
_offer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _offers.Get(0));
_details = (anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) (_skudetails.Get((int) (0))));
// Only the first offer's token is used, so any further offers are never offered.
_result = parent._launchpurchaseflow(_details,BA.ObjectToString(_offer.RunMethod("getOfferToken",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
// Set whenever a launch is attempted, whatever the launch result.
parent._purchaselaunched = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result.getIsSuccess());return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
main._starter._crashlytics._setcustomkey("m.001-fbs","5374");
// `Sleep(0)` suspends for one pass of the message loop; state 11 then completes with `Null`.
anywheresoftware.b4a.keywords.Common.Sleep(parent.getActivityBA(),this,0);
this.state = 11;
return;
case 11:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);return;

            }
    }

}
}
/**
 * State machine behind `_handleadspurchase`. A purchase that is not yet acknowledged is
 * acknowledged first, and the sub then completes with `True`.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(a1.recommended.by.staff.reader.il3.buys parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _purchase) {
this.parent = parent;
this._purchase = _purchase;
}
a1.recommended.by.staff.reader.il3.buys parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _purchase;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
// 1 is the purchased state; anything else is not handled
if (_purchase.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;

case 6:
this.state = 7;
// The order id is stored on the starter service before any acknowledgement, so it is set even
// while the acknowledgement is pending.
main._starter._lastorderid = _purchase.getOrderId();
if (true) break;

case 7:
//if
this.state = 10;
// Already-acknowledged purchases skip the wait and complete with `True` at once.
if (anywheresoftware.b4a.keywords.Common.Not(_purchase.getIsAcknowledged())) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Acknowledges with the purchase token and an empty string, then suspends until
// `billing_acknowledgecompleted`.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", ba, this, parent._billingclient.AcknowledgePurchase(ba,_purchase.getPurchaseToken(),""));
this.state = 11;
return;
case 11:
this.state = 10;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;

            }
    }

}
}
/**
 * State machine behind `_restorepurchases`; it completes with the id of the last handled purchase,
 * or `""` if there is none. For example, owned A (handled), B (not in `_skutimes`) and C (handled)
 * give `"C"`.
 */
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(a1.recommended.by.staff.reader.il3.buys parent) {
this.parent = parent;
}
a1.recommended.by.staff.reader.il3.buys parent;
String _retval = "";
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
BA.IterableList group18;
int groupLen18,index18;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _purchase = null;
boolean _handled = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// Starts empty, so a failed connection or query (state 22) completes with `""`.
_retval = "";
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, parent._billingclient.ConnectIfNeeded(ba));
this.state = 23;
return;
case 23:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
//if
this.state = 22;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Queries owned purchases of type `subs`; the reply carries the result and the purchase list, read
// in state 24.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, parent._billingclient.QueryPurchases(ba,"subs"));
this.state = 24;
return;
case 24:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
//if
this.state = 21;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_purchase = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 7:
//for
this.state = 20;
group18 = _purchases;
index18 = 0;
groupLen18 = group18.getSize();
this.state = 25;
if (true) break;

case 9:
this.state = 10;
_purchase = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase) (group18.Get(index18)));
if (true) break;

case 10:
//if
this.state = 19;
// Only ids registered in `_initialize` are handled; other owned subscriptions are skipped.
if (parent._skutimes.ContainsKey(_purchase.getSku())) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Purchases are handled one at a time; the loop resumes only after each `complete` event.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._handleadspurchase(_purchase));
this.state = 27;
return;
case 27:
this.state = 13;
_handled = (Boolean) result[0];
if (true) break;

case 13:
//if
this.state = 18;
if (_handled) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
// Overwritten by any later handled purchase, so the last one wins.
_retval = _purchase.getSku();
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 26;
if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_retval);return;

case 25:
//for
this.state = 20;
// An empty purchase list leaves `_retval` as `""`.
if (index18 < groupLen18) {
this.state = 9;
}if (true) break;

case 26:
this.state = 25;
index18++ ;
if (true) break;

            }
    }

}
}
    /**
     * Records the sender and reports every sub as not found to the caller.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Object whose `<eventname>_Restart` sub is called after a confirmed restart.
 */
public Object _callback = null;
public String _eventname = "";
/**
 * Product of the purchase most recently started, matched against incoming purchases.
 */
public String _productid = "";
/**
 * Maps each product id passed to `_initialize` to the `DateTime.getNow` value at that time;
 * restore checks only its keys.
 */
public anywheresoftware.b4a.objects.collections.Map _skutimes = null;
public anywheresoftware.b4a.objects.BillingClientWrapper _billingclient = null;
/**
 * Set to `True` by `_fake_buysomething2` and cleared by `_initialize`.
 */
public boolean _purchaselaunched = false;
public dateutils _dateutils = null;
public a1.recommended.by.staff.reader.il3.main _main = null;
public a1.recommended.by.staff.reader.il3.main2 _main2 = null;
public a1.recommended.by.staff.reader.il3.billing_handler _billing_handler = null;
public a1.recommended.by.staff.reader.il3.dbutils2 _dbutils2 = null;
public a1.recommended.by.staff.reader.il3.httputils2service _httputils2service = null;
public a1.recommended.by.staff.reader.il3.xuiviewsutils _xuiviewsutils = null;

/**
 * Resets the fields to their defaults; `innerInitialize` runs it on every `_initialize` call.
 */
public String  _class_globals() throws Exception{
_callback = new Object();
_eventname = "";
_productid = "";
_skutimes = new anywheresoftware.b4a.objects.collections.Map();
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
_purchaselaunched = false;
return "";
}
/**
 * The limit is size minus one, so an empty list gives -1 and no entries, while three ids run `_i`
 * from 0 to 2. A repeated id keeps the time of its last `Put`.
 */
public String  _initialize(BA _ba,Object _cback,String _event,B4XViewWrapper _p,anywheresoftware.b4a.objects.collections.List _skuslst) throws Exception{
int _i = 0;
innerInitialize(_ba);
_callback = _cback;
_eventname = _event;
_skutimes.Initialize();
// every product id starts with the current time
{
final int step3 = 1;
final int limit3 = (int) (_skuslst.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_skutimes.Put(_skuslst.Get(_i),(Object)(DateTime.getNow()));
 }
};
_purchaselaunched = anywheresoftware.b4a.keywords.Common.False;
// The prefix `billing` routes the client's events to the `_billing_*` subs and the `billing_*`
// names awaited above.
_billingclient.Initialize(ba,"billing");
return "";
}
/**
 * Runs the state machine synchronously up to its first wait, then returns a wrapper the caller can
 * await with `complete`.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
ResumableSub_billing_PurchasesUpdated rsub = new ResumableSub_billing_PurchasesUpdated(this,_result,_purchases);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Opens the store's subscription management page in a browser activity.
 */
public String  _opensubscriptionspage() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_p.OpenBrowser("https://play.google.com/store/account/subscriptions")));
return "";
}
/**
 * Reads the first pricing phase of the first offer, so at least one offer and one phase must
 * exist. The result is the currency code, a space, the formatted price and then `_autorenew` with
 * no separator. For example, `USD`, `$1.99` and `/mo` give `USD $1.99/mo`.
 */
public String  _formatprice(anywheresoftware.b4a.objects.collections.Map _skudetails,String _autorenew) throws Exception{
anywheresoftware.b4a.objects.collections.List _offers = null;
anywheresoftware.b4a.objects.collections.Map _offer = null;
anywheresoftware.b4a.objects.collections.List _phases = null;
anywheresoftware.b4a.objects.collections.Map _phase = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_offers = new anywheresoftware.b4a.objects.collections.List();
_offers.setObject((java.util.List)(_skudetails.Get((Object)("subscriptionOfferDetails"))));
_offer = new anywheresoftware.b4a.objects.collections.Map();
_offer.setObject((java.util.Map)(_offers.Get((int) (0))));
_phases = new anywheresoftware.b4a.objects.collections.List();
_phases.setObject((java.util.List)(_offer.Get((Object)("pricingPhases"))));
_phase = new anywheresoftware.b4a.objects.collections.Map();
_phase.setObject((java.util.Map)(_phases.Get((int) (0))));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append(BA.ObjectToString(_phase.Get((Object)("priceCurrencyCode")))).Append(" ").Append(BA.ObjectToString(_phase.Get((Object)("formattedPrice")))).Append(_autorenew);
return _sb.ToString();
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fake_buysomething2(String _producttobuy) throws Exception{
ResumableSub_fake_BuySomething2 rsub = new ResumableSub_fake_BuySomething2(this,_producttobuy);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _purchase) throws Exception{
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(this,_purchase);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds a one-item product-params list from the details and offer token, wraps it in flow params,
 * and launches with this class's context. The raw billing result comes back wrapped.
 */
public anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper  _launchpurchaseflow(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _details,String _offertoken) throws Exception{
anywheresoftware.b4a.objects.collections.List _m = null;
JavaObject _act = null;
JavaObject _objstat = null;
JavaObject _build = null;
_act = new JavaObject();
_act.InitializeContext(ba);
_objstat = new JavaObject();
_build = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _objstat.InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams").RunMethod("newBuilder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_build.RunMethod("setProductDetails", new Object[]{_details.getObject()});
_build.RunMethod("setOfferToken", new Object[]{_offertoken});
_m = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_build.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))});
_objstat = new JavaObject();
_build = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _objstat.InitializeStatic("com.android.billingclient.api.BillingFlowParams").RunMethod("newBuilder",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_build.RunMethod("setProductDetailsParamsList", new Object[]{_m.getObject()});
// the flow is launched on the wrapper's inner "client" field through reflection
return (BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(), (BillingResult) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _billingclient)).GetFieldJO("client").RunMethod("launchBillingFlow", new Object[]{_act.getObject(), _build.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))}));
}
/**
 * Starts the restore state machine and returns its wrapper, which completes with the restored id
 * or `""`.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _restorepurchases() throws Exception{
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Event signatures awaited with Wait For; the bodies stay empty.
public void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
public void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
/**
 * Target name for awaiting the completion of this class's resumable subs.
 */
public void  _complete(boolean _handled) throws Exception{
}
/**
 * Target name for awaiting `Msgbox2Async`; the argument is the button's response code.
 */
public void  _msgbox_result(int _r) throws Exception{
}
}
