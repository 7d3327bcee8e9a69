/*
 * Feeds TrafficPacketSlectAdapter three plans that GsonUtil parses from JSON, binds each position
 * into a fresh holder made from traffic_packet_item, then reads the row's text and visibility.
 * Plan 0 is 5 G at 99.9 with type "1", plan 1 is flagged unlimited, and plan 2 is 500 m with type
 * "0". The tests pin down how quantity and unit, meal type, the chosen index and the type decide
 * what each row shows.
 */
package com.dormelin.weeye.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.adapter.BaseViewHolder;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.cloudconfig.GsonUtil;
import com.velrizo.smarteye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 4G data plans: what a plan's row shows (its data, its term) and which row is marked as chosen. */
@RunWith(RobolectricTestRunner.class)
public class TrafficPacketSlectAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecyclerView list = new RecyclerView(app);
    /**
     * The adapter is a per-instance field, and JUnit makes a new instance for each test method, so
     * setIndex in one test doesn't carry over into another.
     */
    private final TrafficPacketSlectAdapter adapter = new TrafficPacketSlectAdapter(GsonUtil.fromJson("{\"packageList\":["
            + "{\"mealType\":\"y\",\"quantity\":5,\"trafficPackage\":\"G\",\"money\":99.9,\"unlimited\":0,\"type\":\"1\"},"
            + "{\"mealType\":\"W\",\"quantity\":1,\"trafficPackage\":\"g\",\"money\":2,\"unlimited\":1},"
            + "{\"mealType\":\"\",\"quantity\":500,\"trafficPackage\":\"m\",\"money\":3,\"type\":\"0\"}]}",
            TrafficPacketBean.class).getPackageList(), R.layout.traffic_packet_item);

    /** A row as the list builds it: a holder from the plan layout, bound to the plan at position. */
    private View row(int position) {
        // Each call creates a new holder and binds it, so no row view is reused and a row read
        // after setIndex reflects only the new index.
        list.setLayoutManager(new LinearLayoutManager(app));
        BaseViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void dataShowsInGbOrMbOrAsUnlimited() {
        // Quantity and unit are joined, so 5 with G gives 5GB; plan 1's unlimited flag replaces
        // its 1 g with the traffic_lots_of text.
        assertEquals("5GB", text(0, R.id.tv_traffic_packet_number));
        assertEquals("99.9", text(0, R.id.tv_price));
        assertEquals(app.getString(R.string.traffic_lots_of), text(1, R.id.tv_traffic_packet_number));
        assertEquals("500MB", text(2, R.id.tv_traffic_packet_number));
    }

    @Test
    public void termShowsValidityDaysAndUnit() {
        // The term follows mealType: y gives 365 days with the year unit, W gives 7 days with a
        // slash and cloud_service_days, and the empty mealType falls through to 30 days with the
        // month unit.
        String validity = app.getString(R.string.com_validity_m);
        assertEquals(String.format(validity, "365"), text(0, R.id.tv_date));
        assertEquals(app.getString(R.string.device_cloud_year_unit), text(0, R.id.tv_time));
        assertEquals(String.format(validity, "7"), text(1, R.id.tv_date));
        assertEquals("/" + app.getString(R.string.cloud_service_days, 7), text(1, R.id.tv_time));
        // any other term is a month
        assertEquals(String.format(validity, "30"), text(2, R.id.tv_date));
        assertEquals(app.getString(R.string.device_cloud_month_unit), text(2, R.id.tv_time));
    }

    @Test
    public void onlyTheChosenRowIsMarked() {
        // Before any setIndex call, row 0 is the marked one, so the chosen index starts at 0.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_selected_v).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.iv_selected_v).getVisibility());
        adapter.setIndex(1);
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_selected_v).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_selected_v).getVisibility());
        // a plan of type "0" keeps its place but shows nothing
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_container).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.rl_container).getVisibility());
    }
}
