/*
 * Holds the state of one NVR search-and-add session: discovered cameras keyed by serial number,
 * the result lists and adapter, the chosen device and a scanning flag.
 */
package app.adddevice;

import android.os.Handler;

import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;

import java.util.ArrayList;
import java.util.HashMap;

import app.devicecontrol.ConnectHelper;

public final class AddNvrSession {
    public AddNvrResultActivity activity;
    public final HashMap devicesBySn;
    public final String emptyString;
    public ScanningNVRResultAdapter adapter;
    public ArrayList nvrList;
    public ArrayList resultList;
    public ConnectHelper selectedDevice;
    public ArrayList scanResults = new ArrayList();
    public boolean scanning;
    public AddNvrResultActivity resultActivity;
    /**
     * Messages posted here are what=100 for each found camera and what=101 when the search ends;
     * ChimeMessageHandler handles them with code 2 on the Looper of the thread that built this
     * object.
     */
    public final Handler handler = new Handler(new ChimeMessageHandler(this, 2));

    public AddNvrSession(AddNvrResultActivity addNvrResultActivity) {
        this.devicesBySn = new HashMap();
        this.emptyString = "";
        this.activity = addNvrResultActivity;
    }
}
