/*
 * Passes ManagedTask events to a ResettableDisposable, acting only on the task currently stored as
 * its delegate. An update copies the task's value. A finished task with a result resets the owner
 * through setResult(null, false, null). A finished task without a result is released whether or
 * not it is the delegate.
 */
package com.fenrofen.base.view.widget;

import task.ManagedTask;
import task.TaskListener;

public final class TaskListenerAdapter implements TaskListener {

    public final ResettableDisposable owner;

    public TaskListenerAdapter(ResettableDisposable owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskUpdated(ManagedTask newTask) {
        ResettableDisposable owner = this.owner;
        if (newTask == owner.delegate) {
            owner.updateValue(newTask.getValue());
        }
    }

    @Override
    public void onTaskFinished(ManagedTask newTask) {
        if (newTask.hasResult()) {
            ResettableDisposable owner = this.owner;
            if (newTask == owner.delegate) {
                owner.setResult(null, false, null);
            }
        } else {
            newTask.release();
        }
    }

    @Override
    public void onTaskStopped(ManagedTask newTask) {
        // Nothing to do
    }
}
