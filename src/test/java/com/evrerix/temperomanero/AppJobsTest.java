/*
 * Starts the app under Robolectric and checks what its own code hands the stubbed framework: the
 * application object and the modules it registers, the script given to the runtime, the posted app
 * info, what the asset reader returns, and the push permission in its manifest.
 */
package com.evrerix.temperomanero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** One test a job of the app, started from its manifest as a device starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest
{
  @Test
  public void startCreatesTheAppWithItsModules() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof TemperoManeroPortoFerreiraApplication);
    assertSame(RuntimeEnvironment.getApplication(), TiApplication.getInstance());
    V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
    // The map keeps insertion order, so this also checks the order in which the app registers the
    // three modules.
    assertEquals(Arrays.asList("ti.cloudpush", "facebook", "com.gbaldera.titouchgallery"),
        new ArrayList<String>(runtime.getExternalModules().keySet()));
    assertEquals(ti.cloudpush.CloudpushBootstrap.class, runtime.getExternalModules().get("ti.cloudpush"));
    List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfos();
    List<String> lastIds = new ArrayList<String>();
    // The static info list only grows, so earlier starts in the same run may leave entries ahead
    // of these; only the last three are compared.
    for (KrollModuleInfo info : infos.subList(infos.size() - 3, infos.size())) {
      lastIds.add(info.getId());
    }
    assertEquals(Arrays.asList("ti.cloudpush", "facebook", "com.gbaldera.titouchgallery"), lastIds);
    // The gallery stub logs under this tag only from onAppCreate, so a non-empty log shows the app
    // called that hook.
    assertFalse(ShadowLog.getLogsForTag("TitouchgalleryModule").isEmpty());
  }

  @Test
  public void launchHandsAppJsToTheRuntime() throws ClassNotFoundException {
    assertTrue(StartApp.launch() instanceof TemperoManeroPortoFerreiraActivity);
    // The runtime stub only stores what runModule was given, so these read back the script the
    // activity's creation handed over.
    assertEquals("app.js", KrollRuntime.getInstance().getScriptName());
    assertEquals(1568, KrollRuntime.getInstance().getScript().length());
  }

  @Test
  public void appInfoIsPostedAndReachesTheFramework() {
    assertEquals("production", TiApplication.getInstance().getAppInfo().getDeployType());
    assertEquals("com.evrerix.temperomanero", TiApplication.getInstance().getAppInfo().getId());
    // Index 0 is the first message under this tag, so postAppInfo's line must come before
    // postOnCreate's.
    String posted = ShadowLog.getLogsForTag("TiApplication").get(0).msg;
    assertTrue(posted, posted.contains("Tempero Manero Porto Ferreira 7.9.0 (production)"));
  }

  @Test
  public void assetReadGivesKnownRangesAndNullOtherwise() {
    assertEquals(96, KrollAssetHelper.readAsset("alloy/CFG.js").length());
    assertEquals(1040, KrollAssetHelper.readAsset("_app_props_.json").length());
    // The helper only forwards to the AssetCrypt the app set, so these nulls come from that
    // reader, for an unknown name and for a leading slash.
    assertNull(KrollAssetHelper.readAsset("missing.js"));
    assertNull(KrollAssetHelper.readAsset("/app.js"));
  }

  @Test
  public void pushPermissionIsDeclaredAndRequested() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
        PackageManager.GET_PERMISSIONS);
    assertEquals(Manifest.permission.C2D_MESSAGE, ti.modules.titanium.ui.Manifest.permission.C2D_MESSAGE);
    assertEquals(1, info.permissions.length);
    assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[0].getProtection());
    assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
  }
}
