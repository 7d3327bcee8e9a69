/*
 * Builds an AppCloudConfig by parsing the bundled default JSON asset and overlaying non-null
 * values from a newer config with copyNonNullFields. Precedence runs IoT config over cached cloud
 * config over default. loadIotConfig calls loadCloudConfig and overlays the KEY_IOT_CONFIG string
 * on its result, and the two feature checks read layout flags from that result. Every call
 * re-reads SharedPreferences and the asset and parses again, so nothing is kept between calls.
 */
package com.fenrofen.cloudconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.fenrofen.base.app.FenrofenApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public final class  CloudConfigLoader {

    public static String defaultConfigFile="cloud_config_default.json"; //assets 中的默认配置文件

    public static AppCloudConfig loadCloudConfig(Context context){
        SharedPreferences preferences = context.getSharedPreferences("KEY_SP_NAME", Context.MODE_PRIVATE);
        String configJson = preferences.getString("KEY_CLOUD_CONFIG", "");

        if(configJson.equals("")){
            // If the asset can't be read, readDefaultConfigAsset gives an empty string and
            // fromJson returns null, so callers can get null here.
            return (AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class, readDefaultConfigAsset(context));//直接读取默认的json文件
        }else{

            AppCloudConfig localAppCloudConfig= (AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class,configJson);//缓存的云端配置
            AppCloudConfig defaultAppCLoudConfig=(AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class, readDefaultConfigAsset(context));//默认的json文件
            // Values flow from the cached object into the default one, which is the one returned.
            // If the cached JSON fails to parse, it is null and the default comes back unchanged.
            copyNonNullFields(localAppCloudConfig,defaultAppCLoudConfig);
            return defaultAppCLoudConfig;
        }

    }

    public static AppCloudConfig loadConfig(FenrofenApplication context,String configStr){

         // configStr must be non-null; an empty string skips the overlay.
         if(configStr.equals("")){
            return (AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class, readDefaultConfigAsset(context));//直接读取默认的json文件
        }else{
            AppCloudConfig webAppCLoudConfig= (AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class,configStr);//传入的云端配置
            AppCloudConfig defaultAppCLoudConfig=(AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class, readDefaultConfigAsset(context));//默认的json文件
            copyNonNullFields(webAppCLoudConfig,defaultAppCLoudConfig);//非空字段覆盖默认配置
            return defaultAppCLoudConfig;
        }

    }

    public static AppCloudConfig loadIotConfig(Context context){
        SharedPreferences preferences = context.getSharedPreferences("KEY_SP_NAME", Context.MODE_PRIVATE);
        String configJson = preferences.getString("KEY_IOT_CONFIG", "");

        AppCloudConfig appCloudConfig = null;
        if(!configJson.equals("")){
            appCloudConfig = (AppCloudConfig) JsonUtil.fromJson(AppCloudConfig.class, configJson);//读iot配置
        }
        if(appCloudConfig==null){
            return loadCloudConfig(context);

        }else{
            AppCloudConfig localAppCloudConfig= loadCloudConfig(context);//读缓存的云端配置
            // Example: if the IoT config sets layout.isShowAboutUs to 0 while the cache has 1, the
            // result has 0. IoT fields left null keep the cached values.
            copyNonNullFields(appCloudConfig,localAppCloudConfig);//谁不为空，用谁的
            return localAppCloudConfig;
        }

    }

    public static boolean isCustomerServiceSupported(Context context) {
        AppCloudConfig appCloudConfig = loadIotConfig(context);
        Integer isSupportCustomerService = appCloudConfig.layout.isSupportCustomerService;
        // Both null and 0 mean unsupported; any other value, such as 2, counts as supported.
        return isSupportCustomerService != null && isSupportCustomerService != 0;
    }

    public static boolean isProblemFeedbackEnabled(Context context) {
        AppCloudConfig appCloudConfig = loadIotConfig(context);
        Integer isShowProblemFeedback = appCloudConfig.layout.isShowProblemFeedback;
        return isShowProblemFeedback != null && isShowProblemFeedback != 0;
    }

    /**
     * toObject must be of the same class as fromObject, since fields are read from fromObject's
     * class and set on toObject. At the top level, leaf values and sections missing in toObject
     * are assigned. A present section is matched to a declared nested class, and its fields are
     * copied, recursing for nested non-leaf fields.
     */
    public static void copyNonNullFields(Object fromObject, Object toObject) {
        if (fromObject == null) {
            return;
        }
        Class classFrom = fromObject.getClass();
        Class[] tempClass = classFrom.getDeclaredClasses();
        Field[] fieldFrom = classFrom.getFields();

        try {
            for (Field beforeField : fieldFrom) {  //遍历当前参数

                Object beforeFieldValue = beforeField.get(fromObject);//通过反射获取源对象的字段值
                if (beforeFieldValue != null) { //如果不为空


                    // If the target's section is null, the source's section is taken whole.
                    Object toFieldValue = beforeField.get(toObject);
                    // Field.toString ends in the declaring class and the field name joined by a
                    // dot, so the last segment is the field name, for example app.
                    String[] beforeFieldArray = beforeField.toString().split("\\.");

                    String beforeFieldName = beforeFieldArray[beforeFieldArray.length - 1];//字段名，用于匹配同名内部类
                    if(isSimpleType(beforeField.getGenericType().toString()) || toFieldValue == null){
                        // Assignment copies the reference, so toObject then shares this value with
                        // fromObject.
                        beforeField.set(toObject, beforeFieldValue);
                    }else{
                        for (Class temp : tempClass) {
                            // Class.toString of a nested class ends in Outer$Inner, so the part
                            // after the last $ is the simple name, for example App.
                            String[] tempClassArray = temp.toString().split("\\$");
                            String currentClassName = tempClassArray[tempClassArray.length - 1]; //内部类名称
                            //字段名与内部类名相同时，逐个复制该内部类的字段
                            if (beforeFieldName.toLowerCase().equals(currentClassName.toLowerCase())) {
                                Field[] temps = temp.getFields();
                                for (Field tempField : temps) {
                                    if(!isSimpleType(tempField.getGenericType().toString())){//嵌套的自定义类，递归复制
                                        if(tempField.get(beforeFieldValue)!=null && tempField.get(toFieldValue)==null){
                                            tempField.set(toFieldValue,tempField.get(beforeFieldValue));
                                        }else if(tempField.get(beforeFieldValue)!=null){
                                            // The recursive call matches against the nested
                                            // value's own declared classes, for example
                                            // IotConnectInfo's mqtt field against Mqtt.
                                            copyNonNullFields(tempField.get(beforeFieldValue),tempField.get(toFieldValue));
                                        }

                                    }else{
                                        Object tempBeforeFieldValue = tempField.get(beforeFieldValue);
                                        if(tempBeforeFieldValue!=null){
                                            tempField.set(toFieldValue,tempBeforeFieldValue);
                                            //不为空就替换
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {

            // Any reflection error stops the walk part way, leaving toObject partly updated with
            // no signal to the caller.
            e.printStackTrace();
        }


    }

    /**
     * Compares Type.toString text. Plain classes print as class java.lang.Integer and
     * parameterized types as java.util.List<...> with no prefix, hence startsWith for List and
     * HashMap. Primitives such as int, and other collections, fall outside and are handled as
     * sections.
     */
    public static boolean isSimpleType(String typeName){
        return typeName.equals("class java.lang.Integer") || typeName.equals("class java.lang.Byte") ||
                typeName.equals("class java.lang.Long")|| typeName.equals("class java.lang.Double")||typeName.equals("class java.lang.Float")
                ||typeName.equals("class java.lang.Character")||typeName.equals("class java.lang.String") || typeName.equals("class java.lang.Short")
                || typeName.equals("class java.lang.Boolean")|| typeName.startsWith("java.util.List")
                || typeName.startsWith("java.util.HashMap");
    }

    public static String readDefaultConfigAsset(Context context){
        StringBuilder stringBuilder=new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(defaultConfigFile);
            // Closing the reader also closes the asset stream. Lines are joined without newlines,
            // which leaves JSON tokens intact.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On failure, whatever was read so far, often nothing, is returned instead of an
            // exception.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
