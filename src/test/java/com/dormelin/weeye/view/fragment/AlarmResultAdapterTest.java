package com.dormelin.weeye.view.fragment;

import static org.junit.Assert.assertEquals;


import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * Alerts and messages: how the alarm lists' answers reach the screens' streams. A failed alarm
 * video query (mode 0) or message delete (mode 6) fails the stream; the other lists turn a failure
 * into an empty list; the devices' newest messages get an empty time and type -1 where the server
 * sent none.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmResultAdapterTest {

    @Test
    public void failedQueriesAndDeletesFailTheStream() {
        TestObserver<Object> videos = Observable.create(emitter ->
                new AlarmResultAdapter(emitter, 0).onFailure(500, "timeout")).test();
        videos.assertNoValues();
        videos.assertError(error -> error.getMessage().equals("getWithVideo error:timeout"));

        TestObserver<Object> devices = Observable.create(emitter ->
                new AlarmResultAdapter(emitter, 2).onFailure(500, "timeout")).test();
        devices.assertNoErrors();
        devices.assertValue(Collections.emptyList());

        // A failed delete of the chosen devices' messages (MultiSelectDeviceAction's error
        // consumer) fails the stream instead of reporting success.
        Throwable failed = new IllegalStateException("delete failed");
        TestObserver<Object> delete = Observable.create(emitter ->
                new AlarmResultAdapter(emitter, 6).accept(failed)).test();
        delete.assertNoValues();
        delete.assertError(failed);
    }

    @Test
    public void newestMessagesWithoutTimeOrTypeGetDefaults() {
        DevicesWithNewestMsg sent = new DevicesWithNewestMsg();
        sent.devLocalTime = "2026-12-17 12:00:00";
        sent.imageAlertType = 3;
        DevicesWithNewestMsg bare = new DevicesWithNewestMsg();
        List<DevicesWithNewestMsg> messages = new ArrayList<>();
        messages.add(sent);
        messages.add(bare);

        TestObserver<Object> newest = Observable.create(emitter ->
                new AlarmResultAdapter(emitter, 4).onData(messages)).test();

        newest.assertValue(messages);
        assertEquals("2026-12-17 12:00:00", sent.devLocalTime);
        assertEquals(Integer.valueOf(3), sent.imageAlertType);
        assertEquals("", bare.devLocalTime);
        assertEquals(Integer.valueOf(-1), bare.imageAlertType);
    }
}
