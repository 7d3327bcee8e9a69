/*
 * Consumes an IntBoolPair that switches a media list fragment into or out of edit mode. Mode 0
 * casts the held fragment to ScreenShotsFragment and any other mode casts it to
 * TimeLapseVideoFragment, so the fragment passed in must match the mode or the cast throws. The
 * flag says whether edit controls show; the value is logged, and mode 0 also stores it as
 * pageType.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;

import app.device.FileLogger;
import app.IntBoolPair;
import app.util.function.ValueConsumer;

public final class HuntStateConsumer implements ValueConsumer {
    public final int mode;
    public final BaseFragment fragment;

    public HuntStateConsumer(BaseFragment f, int m) {
        mode = m;
        fragment = f;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                IntBoolPair p = (IntBoolPair) o;
                FileLogger.logWarn("hunting", p.flag + "         isshow");
                FileLogger.logWarn("hunting", p.value + "         tag");
                ScreenShotsFragment sf = (ScreenShotsFragment) fragment;
                boolean show = p.flag;
                sf.pageType = p.value;
                // Leaving edit mode hides the select-all and delete bars and turns off adapter
                // selection. selectAll is set to false before toggleSelectAll runs, and the empty
                // view is refreshed last.
                if (show) {
                    sf.showEditMode();
                } else {
                    sf.layoutSelectAll.setVisibility(View.GONE);
                    sf.layoutDelete.setVisibility(View.GONE);
                    sf.adapter.setSelectMode(false, true);
                    sf.selectAll = false;
                    sf.toggleSelectAll();
                    sf.refreshEmptyView();
                }
                break;
            default:
                IntBoolPair p2 = (IntBoolPair) o;
                FileLogger.logWarn("hunting", p2.flag + "         isshow");
                FileLogger.logWarn("hunting", p2.value + "         tag");
                TimeLapseVideoFragment tf = (TimeLapseVideoFragment) fragment;
                if (p2.flag) {
                    tf.deleteLayout.setVisibility(View.VISIBLE);
                    tf.adapter.selectMode = true;
                    tf.adapter.notifyDataSetChanged();
                    // The delete button is enabled in the dark color only when the adapter already
                    // holds a selected item; otherwise it is disabled and shown in the translucent
                    // color.
                    if (tf.adapter.selectedInfo != null) {
                        tf.deleteText.setEnabled(true);
                        tf.deleteText.setTextColor(tf.getResources().getColor(R.color.font_new_dark));
                    } else {
                        tf.deleteText.setEnabled(false);
                        tf.deleteText.setTextColor(tf.getResources().getColor(R.color.font_new_medium_translucent));
                    }
                } else {
                    tf.selectAllLayout.setVisibility(View.GONE);
                    tf.deleteLayout.setVisibility(View.GONE);
                    tf.deleteLayout.setVisibility(View.GONE);
                    tf.adapter.selectMode = false;
                    tf.adapter.notifyDataSetChanged();
                    tf.allSelected = false;
                    tf.refreshSelectAll();
                }
                break;
        }
    }
}
