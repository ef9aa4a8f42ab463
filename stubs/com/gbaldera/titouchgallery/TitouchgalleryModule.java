// Stand-in for the gallery module: its startup hook logs that it ran.
package com.gbaldera.titouchgallery;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public final class TitouchgalleryModule
{
  private static final String TAG = "TitouchgalleryModule";

  public static void onAppCreate(TiApplication app) {
    Log.i(TAG, "onAppCreate: " + app.getPackageName());
  }
}
