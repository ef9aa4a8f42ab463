/*
 * Starts the app process. It registers the app info, sets the asset crypt helper, builds a V8
 * runtime with three external modules attached, and starts the Kroll runtime with it. After
 * postOnCreate it records descriptive info for each module and runs the gallery module's startup
 * hook.
 */
package com.evrerix.temperomanero;

import com.gbaldera.titouchgallery.TitouchgalleryBootstrap;
import com.gbaldera.titouchgallery.TitouchgalleryModule;

import facebook.FacebookBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.cloudpush.CloudpushBootstrap;

public final class TemperoManeroPortoFerreiraApplication
    extends TiApplication
{
  private static final String TAG = "TemperoManeroPortoFerreiraApplication";

  @Override
  public void onCreate() {
    // The base class setup runs first, before any of this app's state is set.
    super.onCreate();
    // The app info is assigned before postAppInfo is called.
    appInfo = new TemperoManeroPortoFerreiraAppInfo(this);
    postAppInfo();
    KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
    V8Runtime v8Runtime = new V8Runtime();
    // Modules must be added before KrollRuntime.init receives the runtime; each call ties a module
    // id to its bootstrap class.
    v8Runtime.addExternalModule("ti.cloudpush", CloudpushBootstrap.class);
    v8Runtime.addExternalModule("facebook", FacebookBootstrap.class);
    v8Runtime.addExternalModule("com.gbaldera.titouchgallery", TitouchgalleryBootstrap.class);
    KrollRuntime.init(this, v8Runtime);

    // Runs after the runtime is initialized, and the module info registration below happens only
    // after it.
    postOnCreate();


    KrollModule.addCustomModuleInfo(new KrollModuleInfo("cloudpush", "ti.cloudpush", "2d542783-c83c-4597-bd61-1073aa16ece2", "3.4.0", "ACS Push notifications for Android", "Push Module Authors", "Appcelerator Commercial License", "Copyright (c) 2012-2014 by Appcelerator, Inc."));
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "3.0.3", "Allows facebook integration for Titanium apps", "Facebook Module Author", "Apache Public License v2", "Copyright (c) 2009-2013 by Appcelerator, Inc."));
    // The gallery module's startup hook gets this application before that module's info is added.
    TitouchgalleryModule.onAppCreate(this);
    KrollModule.addCustomModuleInfo(new KrollModuleInfo("titouchgallery", "com.gbaldera.titouchgallery", "7b4dfc31-49a6-416f-88a0-1c50d1464cf3", "1.1", "My module", "Gallery Module Author", "Specify your license", "Copyright (c) 2013 by Your Company"));
  }

  /**
   * Overridden with an empty body, so no check of custom modules runs here.
   */
  @Override
  public void verifyCustomModules(TiRootActivity rootActivity) {
  }


}
