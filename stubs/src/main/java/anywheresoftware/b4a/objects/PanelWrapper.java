// Stand-in for the B4A runtime's PanelWrapper, with the layout loader that LoadLayout uses.
// A layout here is a text file in the assets, one view a line:
//   Type Name Parent Left Top Width Height [key=value ...]
// Type: Panel, Label, Button, ImageView, WebView, Custom (its module field's class is made);
// Parent: a name above or "-"; sizes in dip, -1 for the parent's size;
// keys: event, tag, text, visible, color, textcolor (#AARRGGBB or #RRGGBB), textsize. "_" in a value is a space.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;
import java.util.HashMap;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        innerInitialize(ba, eventName, false);
    }

    public void LoadLayout(String file, BA ba) throws Exception {
        load(getObject(), file, ba);
    }

    static void load(ViewGroup root, String file, BA ba) throws Exception {
        if (!file.contains(".")) file += ".bal";
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        HashMap<String, ViewGroup> parents = new HashMap<>();
        int rootW = root.getLayoutParams() == null ? root.getWidth() : root.getLayoutParams().width;
        int rootH = root.getLayoutParams() == null ? root.getHeight() : root.getLayoutParams().height;
        // No designer script runs and no anchors are applied once the views are placed, unlike the
        // library's LoadLayout, which runs the layout's designer script.
        for (String line : File.ReadString(File.getDirAssets(), file).split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split("\\s+");
            HashMap<String, String> props = new HashMap<>();
            for (int i = 7; i < w.length; i++) {
                int eq = w[i].indexOf('=');
                props.put(w[i].substring(0, eq), w[i].substring(eq + 1).replace('_', ' '));
            }
            ViewGroup parent = w[2].equals("-") ? root : parents.get(w[2]);
            int pw = parent == root ? rootW : parent.getLayoutParams().width;
            int ph = parent == root ? rootH : parent.getLayoutParams().height;
            int width = Integer.parseInt(w[5]) < 0 ? pw : Common.DipToCurrent(Integer.parseInt(w[5]));
            int height = Integer.parseInt(w[6]) < 0 ? ph : Common.DipToCurrent(Integer.parseInt(w[6]));
            View view;
            switch (w[0]) {
                case "Panel": case "Custom": view = new BALayout(ba.context); break;
                case "Label": view = new TextView(ba.context); break;
                case "Button": view = new Button(ba.context); break;
                case "ImageView": view = new ImageView(ba.context); break;
                case "WebView": view = new WebView(ba.context); break;
                default: throw new IllegalArgumentException("Unknown view type in " + file + ": " + w[0]);
            }
            view.setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(w[3])),
                    Common.DipToCurrent(Integer.parseInt(w[4])), width, height));
            parent.addView(view);
            if (view instanceof ViewGroup) parents.put(w[1], (ViewGroup) view);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setText(props.getOrDefault("text", ""));
                if (props.containsKey("textcolor")) tv.setTextColor(Color.parseColor(props.get("textcolor")));
                if (props.containsKey("textsize")) tv.setTextSize(Float.parseFloat(props.get("textsize")));
            }
            if (props.containsKey("color")) view.setBackgroundColor(Color.parseColor(props.get("color")));
            if (props.containsKey("tag")) view.setTag(props.get("tag"));
            if ("false".equals(props.get("visible"))) view.setVisibility(View.GONE);
            String event = props.getOrDefault("event", w[1]).toLowerCase(BA.cul);
            if (!w[0].equals("Custom")) ViewWrapper.setClickEvent(view, ba, event);
            Field field;
            try {
                field = module.getClass().getField("_" + w[1].toLowerCase(BA.cul));
            } catch (NoSuchFieldException e) {
                continue;
            }
            Object wrapper = field.getType().getDeclaredConstructor().newInstance();
            if (wrapper instanceof AbsObjectWrapper) {
                ((AbsObjectWrapper<?>) wrapper).setObject(view);
                if (wrapper instanceof ViewWrapper) {
                    ((ViewWrapper<?>) wrapper).ba = ba;
                    ((ViewWrapper<?>) wrapper).eventName = event;
                }
            } else {
                Object callback = ba.eventsTarget != null ? ba.eventsTarget : module.getClass();
                wrapper.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(wrapper, ba, callback, event);
                PanelWrapper base = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), view);
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(ba.context));
                // The Map stays empty and the label is a blank TextView, whereas B4A passes the
                // custom view's designer properties and a label carrying its designer text and
                // font.
                Map map = new Map();
                map.Initialize();
                wrapper.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(wrapper, base, label, map);
            }
            field.set(module, wrapper);
        }
    }
}
