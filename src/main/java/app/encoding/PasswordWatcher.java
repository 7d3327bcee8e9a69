package app.encoding;

import java.util.Collections;


/**
 * The protobuf encoding context: a map entry is written as a nested message whose key has tag 1
 * and whose value has tag 2.
 */
public final class PasswordWatcher {
    public static final FieldDescriptor keyField = new FieldDescriptor("key",
            Collections.singletonMap(ChainTarget.class, new ChainSeed(1)));
    public static final FieldDescriptor valueField = new FieldDescriptor("value",
            Collections.singletonMap(ChainTarget.class, new ChainSeed(2)));
}
