/*
 * Keeps a fixed table of up to 1024 tracked allocations, stored as parallel arrays of name, object
 * reference, size and in-use flag. Nothing is recorded unless setDebug(true) was called first;
 * init allocates the arrays lazily on first use. insert, remove and printMem are all synchronized
 * on the class, and each logs through fenrofenLog.
 */
package com.dormelin.ppsplayer;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/* Debug-only registry of Java-side buffer allocations. */
public class Memng {
    public static String mTAG = "mrsdk-memng-java";
    /**
     * Set once init has allocated the arrays, so later init calls do nothing.
     */
    public static boolean minit;
    private static boolean sDebug;
    public static Object[] maddress;
    public static String[] mname;
    public static int[] msize;
    /**
     * Number of live entries, which remove keeps packed in slots 0 through mtotalnum-1.
     */
    public static int mtotalnum;
    public static boolean[] mused;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * Only allocates while debug is on; with debug off the arrays stay null, which is why every
     * caller checks sDebug first.
     */
    public static void init() {
        if (sDebug && !minit) {
            mname = new String[1024];
            maddress = new Object[1024];
            msize = new int[1024];
            mused = new boolean[1024];
            minit = true;
        }
    }

    public static synchronized void insert(String name, Object address, int size) {
        synchronized (Memng.class) {
            if (sDebug) {
                init();
                int j = 0;
                // Scans slots 0 through mtotalnum; because live entries are packed, slot mtotalnum
                // is normally the first free one found.
                while (true) {
                    if (j >= mtotalnum + 1 || j >= mused.length) {
                        break;
                    } else if (!mused[j]) {
                        mname[j] = name;
                        maddress[j] = address;
                        msize[j] = size;
                        mused[j] = true;
                        mtotalnum++;
                        fenrofenLog.getInstance().print(1, mTAG, "malloc [No:" + j + "] [Name:" + name + "] [address:" + address + "] [size:" + size + "]");
                        return;
                    } else {
                        j++;
                    }
                }
                // Reached when all 1024 slots are used; the allocation is only logged, not
                // recorded.
                fenrofenLog.getInstance().print(1, mTAG, "malloc over 1024");
            }
        }
    }

    public static synchronized void remove(Object address) {
        synchronized (Memng.class) {
            if (sDebug) {
                init();
                int i = 0;
                while (true) {
                    if (i >= mtotalnum) {
                        break;
                    } else if (!mused[i] || maddress[i] != address) {
                        i++;
                    } else {
                        fenrofenLog.getInstance().print(1, mTAG, "free mem [No:" + i + "] [Name:" + mname[i] + "] [address:" + maddress[i] + "] [size:" + msize[i] + "]");
                        // Move the last entry into the freed slot to keep the table compact
                        int num = mtotalnum;
                        msize[i] = msize[num - 1];
                        mname[i] = mname[num - 1];
                        maddress[i] = maddress[num - 1];
                        mused[num - 1] = false;
                        mtotalnum = num - 1;
                        return;
                    }
                }
                // Also reached for references inserted while debug was off, which were never
                // recorded.
                fenrofenLog.getInstance().print(1, mTAG, "not find mem:" + address);
            }
        }
    }

    public static synchronized void printMem() {
        synchronized (Memng.class) {
            if (sDebug) {
                init();
                fenrofenLog.getInstance().print(1, mTAG, "[mem]=======================start java mem num:" + mtotalnum + "=======================");
                int totalsize = 0;
                for (int i = 0; i < mtotalnum; i++) {
                    if (mused[i]) {
                        fenrofenLog.getInstance().print(1, mTAG, "[mem] [No:" + i + "] [Name:" + mname[i] + "] [address:" + maddress[i] + "] [size:" + msize[i] + "]");
                        totalsize += msize[i];
                    }
                }
                NumberFormat nf = new DecimalFormat("###.00");
                // Bytes are shown in megabytes with two decimals; for example, 1048576 bytes
                // prints "1.00".
                fenrofenLog.getInstance().print(1, mTAG, "[mem]=======================end leak:" + nf.format(((float) totalsize) / 1024.0 / 1024.0) + "M=======================");
            }
        }
    }
}
