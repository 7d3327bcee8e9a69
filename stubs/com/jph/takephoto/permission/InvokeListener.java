// Stand-in for TakePhoto's InvokeListener: decides whether a TakePhoto call may run now (its
// permissions are granted) or must wait for them.
package com.jph.takephoto.permission;

public interface InvokeListener {
    /** True when the call may run now; false when it waits for the permissions. */
    boolean invoke(InvokeParam invokeParam);
}
