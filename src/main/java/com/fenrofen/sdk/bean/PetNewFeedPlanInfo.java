/*
 * One feed plan entry, holding a count, a time string and a message flag, compared by value
 * through equals and hashCode.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.Objects;

public class PetNewFeedPlanInfo implements Serializable {

    /**
     * count and msg_enable start at 1 rather than 0; time is null until setTime is called.
     */
    private int count = 1;
    private String time;
    private int msg_enable = 1;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMsg_enable() {
        return msg_enable;
    }

    public void setMsg_enable(int msg_enable) {
        this.msg_enable = msg_enable;
    }

    /**
     * Compares all three fields, with time compared null-safely. hashCode uses the same fields, so
     * equal instances hash alike in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof means a subclass instance never equals a
        // PetNewFeedPlanInfo, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        PetNewFeedPlanInfo that = (PetNewFeedPlanInfo) o;
        return count == that.count &&
                Objects.equals(time, that.time)&&msg_enable==that.msg_enable;
    }

    @Override
    public int hashCode() {
        // These fields are mutable, so changing one after the object goes into a HashSet or
        // becomes a HashMap key leaves it filed under the old hash and unfindable.
        return Objects.hash(count, time, msg_enable);
    }

}
