/*
 * Holds a source and a mutable state that come in two forms, chosen by constructor: a byte array
 * with an int[] read cursor, or a DeploymentTimeBinding with the shared BUFFER_POOL. readInto
 * casts to the first form, so it works only on instances built from a byte array and cursor.
 */
package app.rollout;

import java.io.IOException;

import streams.AlarmQueryParams;

import deploy.DeploymentTimeBinding;

import pool.DismissListener;

public final class BufferedStreamReader implements LogUtil {
    /**
     * One static pool shared by every instance built from a DeploymentTimeBinding.
     */
    public static final DismissListener BUFFER_POOL = new DismissListener(16);
    public final Object source;
    public Object state;

    public BufferedStreamReader(byte[] bArr, int[] iArr) {
        this.source = bArr;
        this.state = iArr;
    }

    @Override // reports.LogUtil
    public final void readInto(AlarmQueryParams alarmQueryParams, int length) throws IOException {
        int[] iArr = (int[]) this.state;
        try {
            alarmQueryParams.read((byte[]) this.source, iArr[0], length);
            iArr[0] = iArr[0] + length;
        } finally {
            alarmQueryParams.close();
        }
    }

    public BufferedStreamReader(DeploymentTimeBinding deploymentTimeBinding) {
        this.source = deploymentTimeBinding;
        this.state = BUFFER_POOL;
    }
}
