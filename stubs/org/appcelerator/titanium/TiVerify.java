// Stand-in for the app framework's TiVerify: hands back the asked range as it stands, decoding nothing.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
  public static byte[] filterDataInRange(byte[] data, int offset, int length) {
    return Arrays.copyOfRange(data, offset, offset + length);
  }
}
