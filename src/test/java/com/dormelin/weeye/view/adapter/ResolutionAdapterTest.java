/*
 * Builds a ResolutionAdapter over two streams named from device_video_type, gets row views through
 * getView with a real ListView as parent, and checks each row's name, tick and background tint.
 * The adapter picks the ticked row by matching each stream's name against its selectedName. The
 * test changes that field directly to show that a rebind follows it.
 */
package com.dormelin.weeye.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live view: the resolution list marks the stream being watched, found by its shown name. */
@RunWith(RobolectricTestRunner.class)
public class ResolutionAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ListView list = new ListView(app);

    // The streams as the pet feeder's live view lists them: ids 0 and 1, names from device_video_type.
    private ResolutionAdapter adapter(String shownResolution) {
        // Reads the same string array as the test, so the shown name passed in matches a stream's
        // name exactly; the array needs at least two entries.
        String[] names = app.getResources().getStringArray(R.array.device_video_type);
        ArrayList<VideoTypeInfo> types = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            VideoTypeInfo info = new VideoTypeInfo();
            info.setStreamId(String.valueOf(i));
            info.setVideoTypeName(names[i]);
            types.add(info);
        }
        return new ResolutionAdapter(app, shownResolution, types);
    }

    /**
     * A row passes only if all three agree: its text, the tick's visibility, and a SRC_ATOP colour
     * filter of the given colour on the row's background.
     */
    private void assertRow(View row, String name, int check, int color) {
        assertEquals(name, ((TextView) row.findViewById(R.id.txt_resolution)).getText().toString());
        assertEquals(check, row.findViewById(R.id.img_resolution_Selected).getVisibility());
        assertEquals(new PorterDuffColorFilter(app.getColor(color), PorterDuff.Mode.SRC_ATOP),
                row.findViewById(R.id.item_rel_resolution).getBackground().getColorFilter());
    }

    @Test
    public void onlyTheShownResolutionIsCheckedAndARecycledRowFollowsANewChoice() {
        String[] names = app.getResources().getStringArray(R.array.device_video_type);
        ResolutionAdapter adapter = adapter(names[1]);
        View row = adapter.getView(1, null, list);
        assertRow(row, names[1], View.VISIBLE, R.color.bg_pet_resolution);
        // The row inflated for position 1 is passed back as convertView, and the adapter returns
        // that same view, so the next check proves a rebind clears the tick and tint instead of
        // keeping position 1's.
        assertSame(row, adapter.getView(0, row, list));
        assertRow(row, names[0], View.GONE, R.color.white);
        // Picking a stream sets the adapter's name, as VideoTypeItemClickListener does.
        adapter.selectedName = names[0];
        assertRow(adapter.getView(0, row, list), names[0], View.VISIBLE, R.color.bg_pet_resolution);
    }
}
