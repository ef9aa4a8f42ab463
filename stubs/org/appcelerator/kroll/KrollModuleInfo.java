// Stand-in for the app framework's KrollModuleInfo: takes the eight strings that describe a module
// and keeps the two that are read.
package org.appcelerator.kroll;

public class KrollModuleInfo
{
  private final String id, version;

  public KrollModuleInfo(String name, String id, String guid, String version, String description,
      String author, String license, String copyright) {
    this.id = id;
    this.version = version;
  }

  public String getId() {
    return id;
  }

  public String getVersion() {
    return version;
  }
}
