package basemodel;

import callbacks.IndexedCallback;

/** A model that loads its data and hands it to the callback. */
public interface BaseModel {
    void request(IndexedCallback callback);
}
