/*
 * Builds threads by mode: 0 gives a named thread at Java's maximum priority 10, 1 a
 * BackgroundPriorityThread, and any other a named thread whose task first sets the Android thread
 * priority through RunnableWrapper mode 2.
 */
package app.billing;

import androidx.core.provider.BackgroundPriorityThread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int mode;

    public NamedThreadFactory(int i) {
        this.mode = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            case 1:
                return new BackgroundPriorityThread(runnable);
            default:
                // Android priority 10 is a nice value where higher means lower priority, the
                // opposite of Java's scale used in case 0.
                return new Thread(new RunnableWrapper(2, runnable), "glide-active-resources");
        }
    }
}
