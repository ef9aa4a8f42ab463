// Stand-in for the app framework's KrollModule: keeps each custom module info registered.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.common.Log;

public class KrollModule
{
  private static final String TAG = "KrollModule";
  private static final List<KrollModuleInfo> customModuleInfos = new ArrayList<KrollModuleInfo>();

  public static void addCustomModuleInfo(KrollModuleInfo info) {
    customModuleInfos.add(info);
    Log.i(TAG, "Module info: " + info.getId() + " " + info.getVersion());
  }

  public static List<KrollModuleInfo> getCustomModuleInfos() {
    return customModuleInfos;
  }
}
