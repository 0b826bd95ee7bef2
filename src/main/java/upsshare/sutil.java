/*
 * Tells which operating system this program runs on, as an OS type number.
 */
package upsshare;

import java.util.Map;

public class sutil
{
  // os.name values as Java reports them, each to its OS type
  private static final Map<String, Integer> osTypes = Map.of(
    "Linux", 1, "SunOS", 2, "HP-UX", 10, "AIX", 11, "FreeBSD", 12, "Mac OS X", 23,
    "OS/2", 3, "Windows 10", 6, "Windows 11", 7);

  // The OS type for this system's os.name, 0 for a name not in the table
  public int getosName()
  {
    return osTypes.getOrDefault(System.getProperty("os.name"), 0);
  }
}
