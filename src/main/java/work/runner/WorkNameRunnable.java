/*
 * Cancels unfinished work found by name or by tag. Type 0 looks up name as a work name, and any
 * other type looks it up as a tag. Each matching work id from the database's WorkSpec DAO goes to
 * WorkCanceller.cancel with the processor.
 */
package work.runner;

import androidx.work.impl.WorkDatabase;

import processor.WorkProcessor;

public final class WorkNameRunnable implements Runnable {
    /**
     * 0 selects lookup by name; any other value selects lookup by tag.
     */
    public final int type;

    public WorkNameRunnable(WorkDatabase workDatabase, String str, WorkProcessor processor, int i) {
        this.type = i;
        this.database = workDatabase;
        this.name = str;
        this.processor = processor;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                for (String str : this.database.workSpecDao().getUnfinishedWorkWithName(this.name)) {
                    WorkCanceller.cancel(this.processor, str);
                }
                return;
            default:
                for (String str2 : this.database.workSpecDao().getUnfinishedWorkWithTag(this.name)) {
                    WorkCanceller.cancel(this.processor, str2);
                }
                return;
        }
    }

    public final WorkDatabase database;
    public final WorkProcessor processor;
    public final String name;
}
