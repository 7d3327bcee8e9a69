/*
 * Binds the customer-service fragment's views by id straight into its fields and attaches click
 * listeners to the multi-select icon and the select-all row. Both listeners are
 * MainMsgClickListener instances, tagged 0 and 1, and both lead to onMultiClick, which branches on
 * the view id. The bottom-bar buttons get no listeners here; the fragment's initView sets those
 * itself.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMsgCustomerServiceFragment_ViewBinding implements Unbinder {
    /**
     * Views that carry click listeners are kept here as well as in the fragment; unbind is empty,
     * so nothing clears them.
     */
    public final View multiChooseView;
    public final View checkBoxLayout;

    @Override
    public void unbind() {
    }

    public MainMsgCustomerServiceFragment_ViewBinding(MainMsgCustomerServiceFragment mainMsgCustomerServiceFragment, View view) {
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_multi_choose, "field 'multiChooseV' and method 'onMultiClick'");
        mainMsgCustomerServiceFragment.multiChooseV = findRequiredView;
        this.multiChooseView = findRequiredView;
        findRequiredView.setOnClickListener(new MainMsgClickListener(mainMsgCustomerServiceFragment, 0));
        // castView throws if the found view is not of the expected class, so changing a widget's
        // type in the layout fails at bind time.
        mainMsgCustomerServiceFragment.checkBox = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'", CheckBox.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_checkbox, "field 'checkBoxRl' and method 'onMultiClick'");
        mainMsgCustomerServiceFragment.checkBoxRl = findRequiredView2;
        this.checkBoxLayout = findRequiredView2;
        findRequiredView2.setOnClickListener(new MainMsgClickListener(mainMsgCustomerServiceFragment, 1));
        // bottomV must be bound before initView runs, because initView searches it for the delete,
        // complete and read buttons.
        mainMsgCustomerServiceFragment.bottomV = Utils.findRequiredView(view, R.id.rl_bottom, "field 'bottomV'");
        mainMsgCustomerServiceFragment.deleteTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_delete, "field 'deleteTv'"), R.id.tv_delete, "field 'deleteTv'", TextView.class);
        mainMsgCustomerServiceFragment.readTv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_read, "field 'readTv'"), R.id.tv_read, "field 'readTv'", TextView.class);
        mainMsgCustomerServiceFragment.singleTitle = Utils.findRequiredView(view, R.id.tv_single_title, "field 'singleTitle'");
        mainMsgCustomerServiceFragment.magicIndicator = (MagicIndicator) Utils.castView(Utils.findRequiredView(view, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        mainMsgCustomerServiceFragment.viewPager = (ViewPager) Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }
}
