/*
 * Wraps a listener register or unregister request as an API call whose outcome goes to a
 * ResultCallback. callType picks the branch each override takes. The register branch reads its
 * request from the payload. The unregister branch reads the request from the ConnectionListener's
 * registrations map. doExecute runs runCall and turns its failures into exceptions on the
 * completion source. runCall writes to that same map, so an unregister only finds what an earlier
 * register stored.
 */
package api.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import app.api.core.ConnectionInfo;
import app.api.core.StatusException;
import app.dispatch4.ActionDispatcher;
import tasks.ResultCallback;

public final class TaskApiCall extends FeatureApiCall {
   /**
    * Receives the outcome; every failure path here ends in trySetException on it.
    */
   public final ResultCallback completionSource;
   // 0: payload is a CallbackPair to register, 1: payload is a ListenerKey to unregister
   public int callType;
   /**
    * Holds a CallbackPair when callType is 0 and a ListenerKey otherwise; the overrides cast it by
    * callType, so the two must be set together.
    */
   public Object payload;

   private void applyFeatureFilter(ActionDispatcher dispatcher, boolean cancelled) {
   }

   private void applyFeatureFilterAlt(ActionDispatcher dispatcher, boolean cancelled) {
   }

   public TaskApiCall(int type, ResultCallback completionSource) {
      super(type);
      this.completionSource = completionSource;
   }

   /**
    * Register form: passes 3 to the superclass and stores the pair to register.
    */
   public TaskApiCall(CallbackPair callbackPair, ResultCallback completionSource) {
      this(3, completionSource);
      this.callType = 0;
      this.payload = callbackPair;
   }

   /**
    * Unregister form: passes 4 to the superclass and stores the key whose stored registration will
    * be removed.
    */
   public TaskApiCall(ListenerKey listenerKey, ResultCallback completionSource) {
      this(4, completionSource);
      this.callType = 1;
      this.payload = listenerKey;
   }

   @Override
   public final void setFailedResult(Status status) {
      StatusException exception = new StatusException(status);
      this.completionSource.trySetException(exception);
   }

   @Override
   public final void fail(Exception exception) {
      this.completionSource.trySetException(exception);
   }

   @Override
   public final void registerListener(ActionDispatcher dispatcher, boolean cancelled) {
      int type = this.callType;
   }

   /**
    * DeadObjectException is caught before its superclass RemoteException so it is reported and
    * then rethrown, while other remote failures are only reported; runtime errors go to the
    * completion source unchanged.
    */
   @Override
   public final void doExecute(ConnectionListener connectionListener) throws DeadObjectException {
      Status status;
      try {
         this.runCall(connectionListener);
      } catch (DeadObjectException e) {
         status = ApiCall.fromRemoteException(e);
         this.setFailedResult(status);
         throw e;
      } catch (RemoteException e) {
         status = ApiCall.fromRemoteException(e);
         this.setFailedResult(status);
         return;
      } catch (RuntimeException e) {
         this.completionSource.trySetException(e);
      }

   }

   @Override
   public final Feature[] getRequiredFeatures(ConnectionListener connectionListener) {
      switch (this.callType) {
         case 0:
            return ((CallbackPair)this.payload).request.features;
         default:
            // Looks up the registration runCall stored earlier; null means nothing is registered
            // under the key.
            CallbackPair callbackPair = (CallbackPair)connectionListener.registrations.get((ListenerKey)this.payload);
            if (callbackPair == null) {
               return null;
            } else {
               return callbackPair.request.features;
            }
      }
   }

   @Override
   public final boolean shouldAutoResolve(ConnectionListener connectionListener) {
      switch (this.callType) {
         case 0:
            return ((CallbackPair)this.payload).request.enabled;
         default:
            CallbackPair callbackPair = (CallbackPair)connectionListener.registrations.get((ListenerKey)this.payload);
            if (callbackPair != null && callbackPair.request.enabled) {
               return true;
            } else {
               return false;
            }
      }
   }

   @Override
   public final int getVersion(ConnectionListener connectionListener) {
      switch (this.callType) {
         case 0:
            return ((CallbackPair)this.payload).request.version;
         default:
            CallbackPair callbackPair = (CallbackPair)connectionListener.registrations.get((ListenerKey)this.payload);
            if (callbackPair != null) {
               return callbackPair.request.version;
            } else {
               // -1 signals that the key has no stored registration.
               return -1;
            }
      }
   }

   public final void runCall(ConnectionListener connectionListener) throws RemoteException {
      switch (this.callType) {
         case 0: {
            CallbackPair callbackPair = (CallbackPair)this.payload;
            RegisterRequest2 request = callbackPair.request;
            ConnectionInfo connectionInfo = connectionListener.connectionInfo;
            ResultCallback source = this.completionSource;
            // The owner's OooO0Oo field is cast to BiConsumerCallback and given the connection
            // info and the completion source.
            Object consumer = request.owner.OooO0Oo;
            ((BiConsumerCallback)consumer).accept(connectionInfo, source);
            // Only a request whose key holds a ListenerKey is recorded, so only such a request can
            // later be unregistered.
            ListenerKey listenerKey = (ListenerKey)request.key.listenerKey;
            if (listenerKey != null) {
               connectionListener.registrations.put(listenerKey, callbackPair);
            }

            return;
         }
         default: {
            // remove both finds and drops the entry, so a second unregister with the same key
            // takes the else branch.
            CallbackPair callbackPair = (CallbackPair)connectionListener.registrations.remove((ListenerKey)this.payload);
            if (callbackPair != null) {
               ConnectionInfo connectionInfo = connectionListener.connectionInfo;
               ResultCallback source = this.completionSource;
               Object consumer = ((androidx.camera.core.impl.o000OOo0_2)callbackPair.callback.unregisterCall).OooO0o0;
               ((BiConsumerCallback)consumer).accept(connectionInfo, source);
               callbackPair.request.key.listenerKey = null;
            } else {
               // An unknown key completes the call with FALSE rather than failing it.
               this.completionSource.trySetResult(Boolean.FALSE);
            }
         }
      }
   }
}
