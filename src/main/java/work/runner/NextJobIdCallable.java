/*
 * Hands out job ids from a counter kept as the next_job_scheduler_id preference in the
 * WorkDatabase held by the dispatcher's payload. Each call reads the stored value and saves its
 * successor. It returns the value it read when that value lies in 0..maxId. Otherwise it returns 0
 * and resets the stored counter to 1.
 */
package work.runner;

import app.dispatch.ActionDispatcher2;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public NextJobIdCallable(ActionDispatcher2 holder, int i) {
        this.holder = holder;
        this.maxId = i;
    }

    @Override
    public final Object call() {
        int id = 0;
        int i;
        ActionDispatcher2 dispatcher = this.holder;
        // payload must be a WorkDatabase, or the cast throws ClassCastException.
        WorkDatabase database = (WorkDatabase) dispatcher.payload;
        Long stored = database.preferenceDao().getLongValue("next_job_scheduler_id");
        // 存在已保存的 id
        if (stored != null) {
            i = (int) stored.longValue();
        } else {
            // 默认 id=0
            i = 0;
        }
        // 达到 Integer.MAX_VALUE 时下一个 id 回到 0，避免溢出
        int next = i == Integer.MAX_VALUE ? 0 : i + 1;
        // 保存下个 id 到数据库
        database.preferenceDao().insertPreference(new Preference(
                "next_job_scheduler_id",
                Long.valueOf(next)
        ));
        // 判断 id 是否在范围内
        if (i >= 0 && i <= this.maxId) {
            id = i;
        } else {
            // 超出范围时返回 0，并把下个 id 重置为 1
            database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", Long.valueOf(1)));
        }
        // Example: with maxId 1000 and 1001 stored, 1002 is saved and then overwritten with 1, and
        // 0 is returned, so the next call returns 1.
        return Integer.valueOf(id);
    }

    public final ActionDispatcher2 holder;
    public final int maxId;
}
