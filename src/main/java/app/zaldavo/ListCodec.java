/*
 * Converts a List to a Base64 string through Java serialization and back, for ListConverter users;
 * every callback method it also implements is empty.
 */
package app.zaldavo;

import android.util.Base64;

import com.fenrofen.sdk.bean.DeviceParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import app.ResultCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback13.StringCallback;
import app.stream.CustomObjectInputStream;

import app.cache3.ListConverter;

/**
 * Serializes lists to Base64 strings and back; all other callbacks do nothing.
 */
public final class ListCodec implements ListConverter, DeviceParamsCallback, ResultCallback, StringCallback, app.callback.device.ResultCallback {
    public ListCodec() {
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }

    /**
     * The list and its elements must be serializable. Write failures, such as a non-serializable
     * element, come out as a RuntimeException wrapping the IOException. Flag 0 is Base64.DEFAULT,
     * which inserts line breaks, and decode uses the same flag.
     */
    @Override
    public String encode(List data) {
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bao);
            oos.writeObject(data);
            oos.flush();
            return Base64.encodeToString(bao.toByteArray(), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reverses encode: it Base64-decodes the text, then reads one object through
     * CustomObjectInputStream and casts it to List. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException. Stream and class errors come back as RuntimeException. A non-list
     * object fails the cast.
     */
    @Override
    public List decode(String data) {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(data, 0));
            CustomObjectInputStream ois = new CustomObjectInputStream(bis);
            return (List) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onName(String userId) {
    }

    @Override
    public void onSuccess(String str) {
    }

    @Override
    public void onError2(int code, String msg) {
    }
}
