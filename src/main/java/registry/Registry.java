/*
 * Process-wide holders: an insertion-ordered map shared through the class, and one default
 * DialogCancelListener built at class load.
 */
package registry;

import java.util.LinkedHashMap;

import app.media.DialogCancelListener;

public abstract class Registry {

    public static final LinkedHashMap registry = new LinkedHashMap();
    
    public static final DialogCancelListener defaultPolicy = new DialogCancelListener(17);
    
}
