/*
 * Loads preset points into the presetList of NvrController and signals completion on stateLive.
 * The list is rebuilt on each call. When currentVid holds a channel id, only presets whose PTZ
 * data carries that id are kept, and when it is -1 every preset is copied. A failure posts a
 * BaseData with false, the code and the message, and leaves presetList as it was.
 */
package app.nvr.settings;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.device.ShareListCallback;

public final class PrefabListCallback implements ShareListCallback {
    public final NvrController presenter;

    public PrefabListCallback(NvrController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(int code, String message) {
        this.presenter.stateLive.postValue(new BaseData(false, code, message));
    }

    @Override
    public final void onList(ArrayList t) {
        NvrController watchPositionViewModel = this.presenter;
        // The list is cleared first so that repeated loads never pile up duplicates.
        watchPositionViewModel.presetList.clear();
        if (watchPositionViewModel.currentVid != -1) {
            // Keep only presets that belong to the selected channel
            List arrayList = new ArrayList();
            Iterator it = t.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                PrefabricationPointBean.PtzDTO ptz = ((PrefabricationPointBean) next).getPtz();
                // Presets without PTZ data or a vId are dropped. For example, with currentVid 2, a
                // preset with vId 2 is kept and one with vId 3 is skipped.
                if (ptz != null) {
                    Integer vId = ptz.getVId();
                    int i = watchPositionViewModel.currentVid;
                    if (vId == null || vId.intValue() != i) {
                        continue;
                    } else {
                        arrayList.add(next);
                    }
                }
            }
            watchPositionViewModel.presetList.addAll(arrayList);
        } else {
            watchPositionViewModel.presetList.addAll(t);
        }
        watchPositionViewModel.stateLive.postValue(new BaseData(true));
    }
}
