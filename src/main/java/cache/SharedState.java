/*
 * Global mutable holders: one CaptureParams reference, null until assigned, and one raw HashMap.
 */
package cache;

import java.util.HashMap;

import app.restore.CaptureParams;

public abstract class SharedState {
 
	public static CaptureParams sharedLoader;
	
    public static final HashMap entries = new HashMap();
    
}
