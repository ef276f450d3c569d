/*
 * Defines a Binder interface to a print service, with a Stub that the service extends and a Proxy
 * that callers use. asInterface hands a caller the service object itself when it lives in the same
 * process, and otherwise a Proxy. The Proxy writes each call's arguments into a Parcel, sends it
 * under that method's transaction code and reads the reply. On the service side onTransact checks
 * the interface token, reads the arguments back in the same order, calls the matching abstract
 * method and writes the result. The Proxy's write order and codes must match the Stub's read order
 * and codes exactly, or arguments are misread.
 */
package com.torderel.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.torderel.print.model.PrintJobInfo;
import com.torderel.print.model.PrintJobStatusResponse;

import java.util.List;

public interface IPrintManager
  extends IInterface
{
  public abstract int getPrintStatus()
    throws RemoteException;
  
  /**
   * Its reply carries only the exception status, yet the caller still waits for it because the
   * call is made synchronously.
   */
  public abstract void printCloudJob(String name, PrintJobInfo jobInfo, ICloudPrintJobStatusCallback callback, List<String> list)
    throws RemoteException;
  
  /**
   * May return null; the reply then carries a 0 flag in place of the response.
   */
  public abstract PrintJobStatusResponse printLocaleJob(String name, PrintJobInfo jobInfo, IPrintJobStatusCallback callback)
    throws RemoteException;
  
  public abstract void registerCallback(IPrintStatusCallback callback)
    throws RemoteException;
  
  public abstract void unregisterCallback(IPrintStatusCallback callback)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IPrintManager
  {
    private static final String DESCRIPTOR = "com.torderel.print.IPrintManager";
    /**
     * The Proxy passes these codes as bare numbers 1 to 5, which must stay equal to the constants
     * here.
     */
    static final int TRANSACTION_getPrintStatus = 3;
    static final int TRANSACTION_printCloudJob = 2;
    static final int TRANSACTION_printLocaleJob = 1;
    static final int TRANSACTION_registerCallback = 4;
    static final int TRANSACTION_unregisterCallback = 5;
    
    public Stub()
    {
      // Registering this object under the descriptor is what lets queryLocalInterface in
      // asInterface return it directly to callers in the same process, with no parceling.
      attachInterface(this, "com.torderel.print.IPrintManager");
    }
    
    public static IPrintManager asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.torderel.print.IPrintManager");
      // A local object of the right type is returned as is; a binder from another process gets
      // wrapped in a Proxy instead.
      if ((localInterface != null) && ((localInterface instanceof IPrintManager))) {
        return (IPrintManager)localInterface;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Stays null when the caller's presence flag is 0.
      PrintJobInfo jobInfo = null;
      switch (code)
      {
      case TRANSACTION_printLocaleJob:
      {
        data.enforceInterface("com.torderel.print.IPrintManager");
        String name = data.readString();
        // A 0 flag means the caller passed a null job; any other value means a parcelled job
        // follows.
        if (data.readInt() != 0) {
          jobInfo = PrintJobInfo.CREATOR.createFromParcel(data);
        }
        PrintJobStatusResponse response = printLocaleJob(name, jobInfo, IPrintJobStatusCallback.Stub.asInterface(data.readStrongBinder()));
        // Status is written before the result because the Proxy calls readException before reading
        // anything else.
        reply.writeNoException();
        if (response != null)
        {
          // Flag 1 followed by the response, or flag 0 alone for null, mirroring how the Proxy
          // reads it back; the 1 passed to writeToParcel marks the object as a return value.
          reply.writeInt(1);
          response.writeToParcel(reply, 1);
          return true;
        }
        reply.writeInt(0);
        return true;
      }
      case TRANSACTION_printCloudJob:
      {
        data.enforceInterface("com.torderel.print.IPrintManager");
        String name = data.readString();
        if (data.readInt() != 0) {
          jobInfo = PrintJobInfo.CREATOR.createFromParcel(data);
        }
        // The string list is read last because the Proxy writes it after the callback binder.
        printCloudJob(name, jobInfo, ICloudPrintJobStatusCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArrayList());
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_getPrintStatus:
      {
        data.enforceInterface("com.torderel.print.IPrintManager");
        int status = getPrintStatus();
        reply.writeNoException();
        reply.writeInt(status);
        return true;
      }
      case TRANSACTION_registerCallback:
        data.enforceInterface("com.torderel.print.IPrintManager");
        registerCallback(IPrintStatusCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case TRANSACTION_unregisterCallback:
        data.enforceInterface("com.torderel.print.IPrintManager");
        unregisterCallback(IPrintStatusCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 1598968902:
        // interface descriptor query
        reply.writeString("com.torderel.print.IPrintManager");
        return true;
      }
      // Any other code falls through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    
    private static class Proxy
      implements IPrintManager
    {
      /**
       * The remote service's binder; asBinder returns it so the Proxy can itself be passed on as a
       * binder.
       */
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.torderel.print.IPrintManager";
      }
      
      public int getPrintStatus()
        throws RemoteException
      {
        // Both Parcels come from a shared pool and are recycled in the finally block even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.torderel.print.IPrintManager");
          // Flags 0 makes the call synchronous, so transact blocks until the service has written
          // its reply.
          this.mRemote.transact(3, data, reply, 0);
          // Rethrows an exception the service recorded in the reply; on success it consumes the
          // status so that readInt reads the returned value.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void printCloudJob(String name, PrintJobInfo jobInfo, ICloudPrintJobStatusCallback callback, List<String> list)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.torderel.print.IPrintManager");
          data.writeString(name);
          // The presence flag lets the Stub tell a null job from a parcelled one.
          if (jobInfo != null)
          {
            data.writeInt(1);
            jobInfo.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // A null callback is sent as a null binder.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          data.writeStringList(list);
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public PrintJobStatusResponse printLocaleJob(String name, PrintJobInfo jobInfo, IPrintJobStatusCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.torderel.print.IPrintManager");
          data.writeString(name);
          if (jobInfo != null)
          {
            data.writeInt(1);
            jobInfo.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          // A 0 flag yields null; any other value means the response is rebuilt from the reply.
          return reply.readInt() != 0 ? PrintJobStatusResponse.CREATOR.createFromParcel(reply) : null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void registerCallback(IPrintStatusCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.torderel.print.IPrintManager");
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(4, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void unregisterCallback(IPrintStatusCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.torderel.print.IPrintManager");
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
