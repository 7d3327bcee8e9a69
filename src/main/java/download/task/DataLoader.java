package download.task;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.request.DataCallback;

/**
 * 数据加载器接口
 */
public interface DataLoader {

    /**
     * 加载数据
     */
    Object load(@NonNull DataCallback callback) throws IOException;

}
