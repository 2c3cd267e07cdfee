// Stand-in for the B4A runtime's Application keyword: the manifest's label and version.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    private static PackageInfo info() throws Exception {
        return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0);
    }

    public static String getLabelName() {
        return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
    }

    public static String getVersionName() throws Exception { return info().versionName; }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() throws Exception { return info().versionCode; }
}
