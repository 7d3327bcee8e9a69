/*
 * Contract with two yes/no checks on a WorkSpec, plus a factory that turns a HeartbeatEntry into a
 * BleSessionState.
 */
package work.control;

import androidx.work.impl.model.WorkSpec;

import common.HeartbeatEntry;

import session.BleSessionState;

public interface WorkSpecChecker {
    boolean canSchedule(WorkSpec workSpec);

    boolean isSatisfied(WorkSpec workSpec);

    BleSessionState createWork(HeartbeatEntry heartbeatEntry);
}
