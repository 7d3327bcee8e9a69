package com.dormelin.weeye.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import registry.AlarmPage;

import app.main.AttrIds;

import app.alarm.ui.BaseTask;

/**
 * @Description 屏蔽自己的 OnClickListener ，添加 xml属性配置
 */
@Keep
public class ClickIntentLayout extends FrameLayout {

    private static final boolean DEBUG = false;
    private static final String TAG = "ClickIntentLayout";

    private static final String INTENT_TYPE_AROUTER = "ARouter";
    private static final String INTENT_TYPE_WEB = "web";
    private static final String INTENT_TYPE_FUNC = "function";

    /**
     * Builds the click listener for the configured intent type; an empty type or value only logs,
     * leaving no listener set. Unknown types match no case and are silently ignored.
     */
    private void handleIntent(Context context, BaseTask iconMaker) {
        String intentType = iconMaker.getIntentType();
        if (!TextUtils.isEmpty(intentType) && !TextUtils.isEmpty(iconMaker.getIntentValue())) {
            switch (intentType) {
                case INTENT_TYPE_AROUTER:
                    String intentValue = iconMaker.getIntentValue();
                    // The value is read once here, so the listener keeps the path seen at
                    // construction time.
                    setIntentOnClickListener(v -> onARouterClick(context, iconMaker, intentValue, v));
                    break;
                case INTENT_TYPE_WEB:
                    setIntentOnClickListener(v -> onWebClick(iconMaker, v));
                    break;
                case INTENT_TYPE_FUNC:
                    Field[] fields = null;
                    Class clazz = null;
                    Method method = null;
                    try {
                        // The intent value is taken as a fully qualified class name, and that
                        // class must expose a public acceptData(String).
                        clazz = Class.forName(iconMaker.getIntentValue());
                        Field[] declaredFields = clazz.getDeclaredFields();
                        method = clazz.getMethod("acceptData", String.class);
                        fields = declaredFields;
                    } catch (ClassNotFoundException | NoSuchMethodException e) {
                        attrLogE("'func:' error '... " + e.getMessage());
                    }
                    if (fields == null || fields.length == 0) {
                        break;
                    }

                    // Relies on the first declared field being the one holding the instance;
                    // declaring another field before it changes which object is used.
                    Field functionField = fields[0];
                    Class functionClass = clazz;
                    Method functionMethod = method;
                    setIntentOnClickListener(v -> onFunctionClick(functionField, functionClass, functionMethod, iconMaker, v));

                    break;
            }
        } else {
            attrLogE("'intent' cannot be empty");
        }
    }

    /**
     * Direct listeners are refused so the click behaviour can only come from the xml attributes;
     * internal code goes through setIntentOnClickListener instead.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new UnsupportedOperationException("config in xml");
    }

    private static void onARouterClick(final Context context, BaseTask iconMaker, String path, View v) {
    }

    private static void onWebClick(final BaseTask iconMaker, View v) {
    }

    private void onFunctionClick(Field f, Class clazz, Method method, BaseTask iconMaker, View v) {
        try {
            // Reads the field with the class object as receiver, which only works when the field
            // is static.
            Object functionObj = f.get(clazz);
            if (functionObj == null) {
                attrLogE("'func:functionObj' is null");
                return;
            }
            // The intent value is passed on unchanged as the single String argument of acceptData.
            method.invoke(functionObj, iconMaker.getIntentValue());
        } catch (IllegalAccessException | InvocationTargetException e) {
            attrLogE("'func: error '... " + e.getMessage());
        }
    }

    private void attrLogE(String msg) {
        // With DEBUG false every error path in this view stays silent.
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Goes straight to the FrameLayout implementation, bypassing the overridden setOnClickListener
     * that always throws.
     */
    private void setIntentOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    public ClickIntentLayout(Context context) {
        super(context);
    }

    public ClickIntentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickIntentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ClickIntentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Only index 0 of the styled attributes is read, as the intent type key.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.ICON_ATTRS, defStyleAttr, defStyleRes);
        // 读取xml自定义的属性
        String intentType = typedArray.getString(0);
        BaseTask iconMaker = null;
        // 根据对应 key 获取对应的 iconMaker 实例对象
        try {
            Class<? extends BaseTask> aClass = AlarmPage.findClass(BaseTask.class, intentType);
            // A non-null lookup result is instantiated and configured; with no class registered
            // for the key no click behaviour is set.
            if (aClass != null) {
                iconMaker = aClass.getDeclaredConstructor().newInstance();
                handleIntent(context, iconMaker);
            }
        } catch (Exception e) {
            attrLogE(e.getMessage());
        }
        // Recycled after the try block so it is released on both the success and failure paths.
        typedArray.recycle();
    }
}
