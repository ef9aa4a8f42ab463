// Stand-in for the app framework's TiApplication: the members that the app calls and overrides.
package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.common.Log;

public abstract class TiApplication extends Application
{
  private static final String TAG = "TiApplication";
  private static TiApplication instance;

  protected ITiAppInfo appInfo;

  public static TiApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public ITiAppInfo getAppInfo() {
    return appInfo;
  }

  public void postAppInfo() {
    Log.i(TAG, "App info: " + appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getDeployType() + ")");
  }

  public void postOnCreate() {
    Log.i(TAG, "Application created");
  }

  /**
   * Empty in this stub, unlike the framework's, which verifies the app's custom modules.
   */
  public void verifyCustomModules(TiRootActivity rootActivity) {
  }
}
