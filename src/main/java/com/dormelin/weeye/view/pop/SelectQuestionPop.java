/*
 * Bottom popup listing QuestionInfo items in a vertical RecyclerView through a QuestionAdapter,
 * with reset and OK buttons wired to the caller's listener. The caller reacts to those buttons,
 * for example by calling resetItem to clear every selection or getQuestionInfos to read the state
 * held by the adapter. A release above the content area dismisses the popup.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.base.adapter.QuestionAdapter;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.dormelin.weeye.R;

import java.util.List;

public class SelectQuestionPop extends PopupWindow {

    private TextView tv_reset, tv_ok;
    private View mMenuView;
    private RecyclerView recyclerView;
    private List<QuestionInfo> questionInfos;
    private QuestionAdapter adapter;

    public SelectQuestionPop(Activity context, List<QuestionInfo> questionInfos, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_select_question, null);
        // The same list is handed to the adapter below and later cleared by resetItem.
        this.questionInfos = questionInfos;
        tv_reset = (TextView) mMenuView.findViewById(R.id.tv_reset);
        tv_ok = (TextView) mMenuView.findViewById(R.id.tv_ok);
        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.recyclerView);
        adapter = new QuestionAdapter(questionInfos, context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //各按钮监听
        tv_reset.setOnClickListener(itemsOnClick);
        tv_ok.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Unlike SelectPhotoPop, the popup closes at once here, and the AnimBottom
                    // window animation handles the exit.
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch on the root view.
                return true;
            }
        });
    }

    public List<QuestionInfo> getQuestionInfos(){
        // The list is read from the adapter, not from the questionInfos field.
        return adapter.getQuestionInfos();
    }

    public void resetItem(){
        for (QuestionInfo questionInfo : questionInfos) {
            // Each item's check state is set to 0 in the list given to the constructor, and then
            // the adapter redraws all rows.
            questionInfo.setIsCheck(0);
        }
        adapter.notifyDataSetChanged();
    }
}
