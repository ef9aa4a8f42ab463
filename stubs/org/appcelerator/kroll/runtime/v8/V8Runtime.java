// Stand-in for the app framework's V8Runtime: keeps each external module's id with its bootstrap class.
package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.common.Log;

public final class V8Runtime extends KrollRuntime
{
  private static final String TAG = "V8Runtime";
  private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();

  public void addExternalModule(String id, Class<?> bootstrapClass) {
    externalModules.put(id, bootstrapClass);
    Log.i(TAG, "External module: " + id + " -> " + bootstrapClass.getName());
  }

  public Map<String, Class<?>> getExternalModules() {
    return externalModules;
  }
}
