/*
 * Lists a lock user's palm vein entries. Each PalmDTO row shows its alias, registers its iv_delete
 * view as a child click target, and uses its bg value to pick the rl_group background and the
 * divider's visibility.
 */
package com.elvifen.module_add_device.adapter;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.LockUserDetailBean;

public class PalmVeinAdapter extends BaseQuickAdapter {
    public PalmVeinAdapter(int datas) {
        super(datas);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        LockUserDetailBean.PalmDTO palmDTO = (LockUserDetailBean.PalmDTO) item;
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_card_item_text,palmDTO.getAlias());
        // Four styles: bg 0 gives bg_btn_white_radius10 with no divider, and bg 3 gives
        // shape_rectangle_stroke_white with a divider. Values outside 0 to 3 leave the recycled
        // row's style as it was.
        final int bg = palmDTO.getBg();
        if (bg == 0) {
            helper.setBackgroundRes(R.id.rl_group, R.drawable.bg_btn_white_radius10);
            helper.setVisible(R.id.divider, false);
        } else if (bg == 1) {
            helper.setBackgroundRes(R.id.rl_group, R.drawable.bg_btn_white_top_radius10);
            helper.setVisible(R.id.divider, false);
        } else if (bg == 2) {
            helper.setBackgroundRes(R.id.rl_group, R.drawable.bg_solid_white_bottom_10);
            helper.setVisible(R.id.divider, true);
        } else if (bg == 3) {
            helper.setBackgroundRes(R.id.rl_group, R.drawable.shape_rectangle_stroke_white);
            helper.setVisible(R.id.divider, true);
        }
    }
}
