package app.queue;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One node of the linked queue that app.dispatch6.TaskDispatcher kind 18 keeps: the element it
 * holds, and (as the reference's value) the node after it, null while it is the last.
 */
public final class QueueNode extends AtomicReference<QueueNode> {
    public Object value;
}
