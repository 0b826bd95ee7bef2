/*
 * Stand-in for the power-management service that belteNo talks to; the real service is another
 * program and is not part of this project. It binds itself as SimpleRMIImpl in an RMI registry on
 * port 2099, holds the values it is sent and prints each setData call. Its status, item 122, is 1
 * until the seconds given as its argument (0 when none) have passed, then 0.
 */
package wprmi;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleRMIImpl extends UnicastRemoteObject implements SimpleRMIInterface
{
  private final Map<String, Integer> values = new ConcurrentHashMap<>();

  public SimpleRMIImpl() throws RemoteException
  {
  }

  public int getDataInt(int unit, int item, int index, int flag)
  {
    return values.getOrDefault(unit + "/" + item, -1);
  }

  public void setData(int unit, int item, int value, String text, long longValue, int flag)
  {
    System.out.println("setData(" + unit + ", " + item + ", " + value + ", \"" + text + "\", " + longValue + ", " + flag + ")");
    values.put(unit + "/" + item, value);
  }

  // The exported object keeps the process up after main returns
  public static void main(String[] args) throws Exception
  {
    SimpleRMIImpl service = new SimpleRMIImpl();
    service.values.put("1/122", 1);
    LocateRegistry.createRegistry(2099).rebind("SimpleRMIImpl", service);
    System.out.println("SimpleRMIImpl bound on port 2099, starting");
    Thread.sleep(1000L * (args.length > 0 ? Integer.parseInt(args[0]) : 0));
    service.values.put("1/122", 0);
    System.out.println("ready");
  }
}
