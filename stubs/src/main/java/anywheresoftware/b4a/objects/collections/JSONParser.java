// Stand-in for the B4A runtime's JSON generator, over org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONObject;

public class JSONParser {
    public static class JSONGenerator {
        private JSONObject json;

        public void Initialize(Map map) { json = new JSONObject(map.getObject()); }

        public String ToPrettyString(int indent) throws Exception { return json.toString(indent); }
    }
}
