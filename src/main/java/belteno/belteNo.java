/*
 * Looks up a SimpleRMIInterface server at the local host's address on port 2099 and waits for it
 * to report status 0. It then sends it a mode value chosen from the operating-system type that
 * sutil reports. If every lookup attempt fails, the process exits before polling or sending
 * anything. Exceptions raised during polling and during the final call are swallowed.
 */
package belteno;

import java.net.InetAddress;
import java.rmi.Naming;

import upsshare.sutil;

import wprmi.SimpleRMIInterface;

public class belteNo
{
  public static void main(String[] args)
  {
    SimpleRMIInterface serverObject = null;  // SimpleRMIInterface object
    String nameString = "";
    sutil su = new sutil();
    
    // Read before any network work, but used only at the end to choose between mode 1 and mode 2.
    int osTypeInt = su.getosName();

    try
    {
      nameString = InetAddress.getLocalHost().getHostAddress();  // What is the IP address for localhost
    }
    catch (Exception hostException)
    {
      // Falls back to loopback so a URL can still be built when the local address cannot be
      // resolved.
      nameString = "127.0.0.1";
      hostException.printStackTrace();
    }

    if (nameString == "") nameString = "127.0.0.1";

    String urlString = "rmi://".concat(nameString);
    urlString = urlString.concat(":2099");
    urlString = urlString.concat("/SimpleRMIImpl");

    // Try the lookup up to six times, 5 seconds apart; give up and exit after that
    try
    {
      serverObject = (SimpleRMIInterface)Naming.lookup(urlString);
    }
    catch (Exception lookupException1)
    {
      try
      {
        Thread.sleep(5000L);
      }
      catch (Exception sleepException1) {}

      try
      {
        serverObject = (SimpleRMIInterface)Naming.lookup(urlString);
      }
      catch (Exception lookupException2)
      {
        try
        {
          Thread.sleep(5000L);
        }
        catch (Exception sleepException2) {}

        try
        {
          serverObject = (SimpleRMIInterface)Naming.lookup(urlString);
        }
        catch (Exception lookupException3)
        {
          try
          {
            Thread.sleep(5000L);
          }
          catch (Exception sleepException3) {}

          try
          {
            serverObject = (SimpleRMIInterface)Naming.lookup(urlString);
          }
          catch (Exception lookupException4)
          {
              try
              {
                Thread.sleep(5000L);
              }
              catch (Exception sleepException4) {}

              try
              {
                serverObject = (SimpleRMIInterface)Naming.lookup(urlString);
              }
              catch (Exception lookupException5)
              {
                try
                {
                  Thread.sleep(5000L);
                }
                catch (Exception sleepException5) {}

                try
                {
                  serverObject = (SimpleRMIInterface)Naming.lookup(urlString);
                }
                catch (Exception lookupException6)
                {
                  // Reached after five 5-second sleeps, so about 25 seconds of waiting; the exit
                  // status is 0 even though no server was found.
                  System.exit(0);
                }
              }
          }
        }
      }
    }

    // Starting at 1 lets the loop run at least once; a failed call leaves the value unchanged, so
    // repeated exceptions keep polling until the 10 seconds run out.
    int statusInt = 1;
    long startTime = System.currentTimeMillis();

    // Poll for up to 10 seconds until the server reports 0
    while ((System.currentTimeMillis() - startTime < 10000) && (statusInt == 1))
    {
      try
      {
        statusInt = serverObject.getDataInt(1, 122, -1, 0);
      }
      catch (Exception pollException) { }

      // Breaking before the sleep avoids an extra second of delay once 0 arrives.
      if (statusInt == 0) break;
      try
      {
        Thread.sleep(1000L);
      }
      catch (Exception sleepException) { }
    }

    // Runs whether the poll saw 0 or timed out.
    try
    {
	// These OS types get mode 1, all others mode 2
	if (osTypeInt == 11 || 
	    osTypeInt == 23 ||
	    osTypeInt == 1 || 
	    osTypeInt == 12 ||
	    osTypeInt == 29 || 
	    osTypeInt == 2 ||
	    osTypeInt == 10)
	    serverObject.setData(1, 115, 1, "", -1L, 0);
	else
	    serverObject.setData(1, 115, 2, "", -1L, 0);
    }
    catch (Exception setException) { }
  }
}
