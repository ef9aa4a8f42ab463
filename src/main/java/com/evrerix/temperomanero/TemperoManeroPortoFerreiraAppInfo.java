/*
 * Supplies fixed app metadata to the Titanium runtime through the ITiAppInfo interface. Every
 * getter returns a constant literal, and the constructor stores nothing, so no value here changes
 * at run time.
 */
package com.evrerix.temperomanero;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class TemperoManeroPortoFerreiraAppInfo implements ITiAppInfo
{
  private static final String LCAT = "AppInfo";

  /**
   * The passed application is not kept, since no getter reads it.
   */
  public TemperoManeroPortoFerreiraAppInfo(TiApplication app) {
    
  }

  @Override
  public String getDeployType() {
    // Fixed to production; no build setting is read.
    return "production";
  }
  @Override
  public String getId() {
    return "com.evrerix.temperomanero";
  }
  @Override
  public String getName() {
    return "Tempero Manero Porto Ferreira";
  }
  @Override
  public String getVersion() {
    return "7.9.0";
  }
  @Override
  public String getPublisher() {
    return "appdeveloper";
  }
  @Override
  public String getUrl() {
    return "http://www.appdeveloper.example";
  }
  @Override
  public String getCopyright() {
    return "2016 by appdeveloper";
  }
  @Override
  public String getDescription() {
    return "undefined";
  }
  @Override
  public String getIcon() {
    return "appicon.png";
  }
  /**
   * Analytics are reported as enabled unconditionally, with no setting consulted.
   */
  @Override
  public boolean isAnalyticsEnabled() {
    return true;
  }
  @Override
  public String getGUID() {
    return "YOUR_APP_GUID";
  }
  @Override
  public boolean isFullscreen() {
    return false;
  }
  @Override
  public String getBuildType() {
    return "";
  }
}
