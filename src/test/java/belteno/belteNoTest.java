/*
 * Checks that belteNo stores an OS-dependent mode in item 115 of unit 1, read back through the RMI
 * service started in-process on port 2099. The second test checks sutil's mapping alone.
 */
package belteno;

import static org.junit.Assert.assertEquals;

import java.rmi.Naming;
import java.util.List;

import org.junit.Test;

import upsshare.sutil;

import wprmi.SimpleRMIImpl;
import wprmi.SimpleRMIInterface;

public class belteNoTest
{
  private static int mode(int osType)
  {
    // Linux gives type 1, in the list, so mode 1; Windows 10 gives 6, so mode 2, as does an
    // unknown name's 0.
    return List.of(11, 23, 1, 12, 29, 2, 10).contains(osType) ? 1 : 2;
  }

  @Test
  public void sendsTheModeForThisOs() throws Exception
  {
    SimpleRMIImpl.main(new String[0]);
    SimpleRMIInterface service = (SimpleRMIInterface)Naming.lookup("rmi://127.0.0.1:2099/SimpleRMIImpl");
    String osName = System.getProperty("os.name");
    try
    {
      int thisMode = mode(new sutil().getosName());
      belteNo.main(new String[0]);
      assertEquals(thisMode, service.getDataInt(1, 115, -1, 0));

      // A name of the other family gets the other mode
      System.setProperty("os.name", thisMode == 1 ? "Windows 10" : "Linux");
      belteNo.main(new String[0]);
      // 3 - thisMode turns mode 1 into 2 and 2 into 1.
      assertEquals(3 - thisMode, service.getDataInt(1, 115, -1, 0));
    }
    finally
    {
      // Restoring os.name matters because the property is process-wide and sutil reads it on each
      // call.
      System.setProperty("os.name", osName);
    }
  }

  @Test
  public void sutilMapsOsNames()
  {
    String osName = System.getProperty("os.name");
    try
    {
      System.setProperty("os.name", "Linux");
      assertEquals(1, mode(new sutil().getosName()));
      System.setProperty("os.name", "Windows 11");
      assertEquals(2, mode(new sutil().getosName()));
      System.setProperty("os.name", "Plan 9");
      assertEquals(0, new sutil().getosName());
    }
    finally
    {
      System.setProperty("os.name", osName);
    }
  }
}
