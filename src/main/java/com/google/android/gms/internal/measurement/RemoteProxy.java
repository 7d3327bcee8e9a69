/*
 * Client-side binder proxy. A caller gets a parcel that already holds the interface token, writes
 * its arguments, then passes the parcel with a transaction code to a transact method. That method
 * sends it synchronously through the stored IBinder and rethrows any exception the remote side
 * wrote into the reply. Every transact method recycles the request parcel, so a parcel can be sent
 * only once. The result variants hand back the reply, which the caller then owns and must recycle.
 * The kind field selects switch branches in several methods, but every branch shown does the same
 * work.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    /**
     * Variant selector read by the switch statements below. Cases 0 to 5 appear, and a default
     * branch covers all other values.
     */
    public final int kind;
	public final IBinder binder;
    /**
     * Interface token written first into every request. A BinderStub receiver checks it with
     * enforceInterface for user codes, so it must equal that stub's descriptor.
     */
    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String desc, int k) {
        this.kind = k;
        this.binder = iBinder;
        this.descriptor = desc;
    }

    /**
     * The token has to be written before any argument, because the receiver checks it before
     * reading anything else.
     */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Synchronous call with no result. readException turns an exception recorded in the reply back
     * into a thrown one. Both parcels are recycled in finally, even when the call fails. Any
     * Throwable, a RemoteException included, leaves through rethrow, so callers can see a checked
     * exception that this method does not declare.
     */
    public void transactVoid(Parcel parcel, int code) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same exchange as transactVoid, but RemoteException is declared and propagates directly
     * instead of passing through rethrow.
     */
    public void transactVoidStrict(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * Returns the reply positioned just past its exception header, ready for reads. On a
     * RuntimeException, including one raised by readException, the reply is recycled before the
     * exception propagates. The request is recycled in every case.
     */
    public Parcel transactForResult(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Behaves like transactForResult for every kind, since the case 4 block and the path after the
     * switch are identical. Checked exceptions pass through rethrow, so none is declared.
     */
    public Parcel transactForResultSwitch(Parcel parcel, int i) {
        try {
            switch (this.kind){
            case 4:
            {
	            Parcel obtain = Parcel.obtain();
	            try {
	                this.binder.transact(i, parcel, obtain, 0);
	                obtain.readException();
	                return obtain;
	            } catch (RuntimeException e) {
	                obtain.recycle();
	                throw e;
	            } finally {
	                parcel.recycle();
	            }
            }
            }
	            Parcel obtain = Parcel.obtain();
	            try {
	                this.binder.transact(i, parcel, obtain, 0);
	                obtain.readException();
	                return obtain;
	            } catch (RuntimeException e) {
	                obtain.recycle();
	                throw e;
	            } finally {
	                parcel.recycle();
	            }
            } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same steps and cleanup as transactForResult.
     */
    public Parcel transactForResultChecked(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps and cleanup as transactForResult.
     */
    public Parcel transactForResultRaw(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Every kind returns the same stored binder.
     */
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.kind){
            case 0: return this.binder;
            case 1: return this.binder;
            case 2: return this.binder;
            case 3: return this.binder;
            case 4: return this.binder;
            case 5: return this.binder;
            default: return this.binder;
        }
    }

    /**
     * Each branch returns a fresh pooled parcel holding the descriptor token, the same result as
     * obtainParcel.
     */
    public Parcel obtainParcelForKind() {
        switch (this.kind) {
            case 0:
            {
	            Parcel obtain = Parcel.obtain();
        	    obtain.writeInterfaceToken(this.descriptor);
            	return obtain;
            }
            case 3:
            {
	            Parcel obtain = Parcel.obtain();
        	    obtain.writeInterfaceToken(this.descriptor);
            	return obtain;
            }
            case 4:
            {
	            Parcel obtain = Parcel.obtain();
        	    obtain.writeInterfaceToken(this.descriptor);
            	return obtain;
            }
            case 5:
            {
	            Parcel obtain = Parcel.obtain();
        	    obtain.writeInterfaceToken(this.descriptor);
            	return obtain;
            }
            default: {
	            Parcel obtain = Parcel.obtain();
        	    obtain.writeInterfaceToken(this.descriptor);
            	return obtain;
            }
        }
    }

    /**
     * Sends a request and discards the reply, identically for every kind. The default branch has
     * no return and simply reaches the end of the method. TypedDispatcher.accept calls this with
     * codes 31 and 27.
     */
    public void transactVoidForKind(Parcel parcel, int i) {
        try {
            switch (this.kind) {
            	case 0:
            	{
		            Parcel obtain = Parcel.obtain();
        	        try {
            	        this.binder.transact(i, parcel, obtain, 0);
                	    obtain.readException();
            	    	return;
	                } finally {
    	                parcel.recycle();
        	            obtain.recycle();
            	    }
        	    }
                case 4: {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.binder.transact(i, parcel, obtain, 0);
                        obtain.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        obtain.recycle();
                    }
                }
                case 5: {
                    Parcel obtain = Parcel.obtain();
                    try {
                        this.binder.transact(i, parcel, obtain, 0);
                        obtain.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        obtain.recycle();
                    }
                }
		        default:
            	{
	            	Parcel obtain = Parcel.obtain();
        	    	try {
            	    	this.binder.transact(i, parcel, obtain, 0);
                		obtain.readException();
            		} finally {
    	            	parcel.recycle();
    	            	obtain.recycle();
	            	}
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Fire-and-forget call. Flag 1 is FLAG_ONEWAY, so transact returns without waiting and no
     * reply parcel is passed. The code is always 2, and the request is recycled afterwards.
     */
    public void transactOneway(Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th), which tells the
        // compiler that the path ends there.
        throw (T) thrown;
    }
}
