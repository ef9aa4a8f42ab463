// Stand-in for the app framework's KrollRuntime: keeps the runtime it is given; runs no JavaScript,
// it keeps and logs the script it is handed.
package org.appcelerator.kroll;

import android.content.Context;

import org.appcelerator.kroll.common.Log;

public abstract class KrollRuntime
{
  private static final String TAG = "KrollRuntime";
  private static KrollRuntime instance;

  private String scriptName;
  private String script;

  public static void init(Context context, KrollRuntime runtime) {
    instance = runtime;
    Log.i(TAG, "Runtime initialized: " + runtime.getClass().getSimpleName());
  }

  public static KrollRuntime getInstance() {
    return instance;
  }

  public void runModule(String source, String filename) {
    script = source;
    scriptName = filename;
    Log.i(TAG, "Script handed to the runtime: " + filename + " (" + source.length() + " chars)");
  }

  public String getScriptName() {
    return scriptName;
  }

  public String getScript() {
    return script;
  }
}
