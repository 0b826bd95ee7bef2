/*
 * The remote interface of the power-management service, as belteNo calls it.
 */
package wprmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SimpleRMIInterface extends Remote
{
  // Reads the value of an item
  int getDataInt(int unit, int item, int index, int flag) throws RemoteException;

  // Sets the value of an item
  void setData(int unit, int item, int value, String text, long longValue, int flag) throws RemoteException;
}
