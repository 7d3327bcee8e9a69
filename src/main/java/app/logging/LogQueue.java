/*
 * Keeps a shared, bounded buffer of recent log messages. When the buffer is full, the oldest
 * entries are evicted to make room. The current contents are printed through toString.
 */
package app.logging;

import java.util.concurrent.ArrayBlockingQueue;

import logging.LogMessage;

public final class LogQueue {
    public static final LogQueue INSTANCE = new LogQueue();
    public static final boolean ENABLED = true;
    
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(20);
    
    public final void enqueue(LogMessage entry) {
        if (ENABLED) {
            int attempts = 5;
            // drops the oldest entries to make room, giving up after a few tries
            while (true) {
                // An offer fails only when all 20 slots are taken, and each failure polls one head
                // entry. After five evictions, a sixth failed offer returns and the new entry is
                // lost.
                if (queue.offer(entry) || attempts <= 0) {
                    return;
                }
                queue.poll();
                attempts--;
            }
        }
    }
    
    @Override
    public String toString() {
        return queue.toString();
    }
}
