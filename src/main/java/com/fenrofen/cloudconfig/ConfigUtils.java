/*
 * Keeps the app's layered configuration and the language, reply and image files it downloads.
 * AppCloudConfig is built from three JSON sources: the bundled asset read by getDefaultJson, and
 * cloud and IoT strings held in one SharedPreferences file. getCloudConfig lays cloud values over
 * the defaults, and getConfig then lays IoT values over that. Both steps use
 * copyPropertiesExclude, which copies only non-null public fields. Files are written to app
 * external directories and read back, the parsed translation map is cached in langMap, and bitmask
 * integers are decoded into language lists and device maps.
 */
package com.fenrofen.cloudconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Xml;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

import app.core.BitmapUtils;

public class ConfigUtils {
    /**
     * All preference reads and writes below go to the private file named by KEY_SP_NAME, so
     * clearConfig wipes every one of these keys together.
     */
    private static final String KEY_CLOUD_CONFIG = "KEY_CLOUD_CONFIG";
    private static final String KEY_IOT_CONFIG = "KEY_IOT_CONFIG";
    /**
     * The stored key strings differ from the constant names. Values already saved are found only
     * under these exact strings, so changing a string leaves the old values unread.
     */
    private static final String KEY_HAS_INCOMPLETE_TRANSLATE = "KEY_LANGUAGE_SOURCE";
    private static final String KEY_HAS_INCOMPLETE_ISSUE = "KEY_ISSUE_SOURCE";
    private static final String KEY_SP_NAME = "KEY_SP_NAME";
    private static final String PATH_AUTO_REPLY="reply";
    private static final String PATH_TRANSLATE_FILE="translate";
    /**
     * Not final: getDefaultJson reads this asset name on every call, so reassigning it changes
     * which bundled file every default and merge uses.
     */
    public  static  String  DEFAULT_JSON="cloud_config_default.json";
    private static ConfigUtils utils;
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts true, so getTranslateData returns null until judgeTranslateFile sets it from the
     * version comparison.
     */
    private boolean userDefaultTranslateFile = true;
    /**
     * Translation cache. Null means nothing is loaded yet. An empty map means a lookup already
     * failed, and getTranslateData then returns null. Any other map is returned as is, without
     * reading files again.
     */
    private Map<String,String> langMap;

    /**
     * The nested Holder class is initialized on the first call, which the JVM does once under its
     * class-init lock, so every caller shares one instance and its langMap.
     */
    public static ConfigUtils getInstance() {
        return Holder.holder;
    }

    public void judgeTranslateFile(Context context){
        // Default 3 and cloud 5 give false, so cloud translation files are used. Equal versions
        // also give false. Default 5 and cloud 3 give true, and getTranslateData then returns
        // null.
        userDefaultTranslateFile = getDefaultTranslateVersion(context)>getCloudTranslateVersion(context);
    }



    private static class Holder {
        private static ConfigUtils holder = new ConfigUtils();
    }

    /**
     * With no IoT string stored, returns the cloud config already merged over defaults. Otherwise
     * the IoT object's non-null fields are copied onto that merged object, so IoT values win field
     * by field.
     */
    public AppCloudConfig getConfig(Context context) {
        AppCloudConfig iotConfig = getIotConfig(context);
        if(iotConfig==null){
            return getCloudConfig(context);
        }else{
            return (AppCloudConfig) copyPropertiesExclude(iotConfig,getCloudConfig(context));
        }
    }

    /**
     * 获取云（从服务器端拉取）的配置，如果没有用默认
     * @param context
     * @return 配置
     */
    public AppCloudConfig getCloudConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        String cloudConfig = sp.getString(KEY_CLOUD_CONFIG, "");
        // An empty or missing stored string means no cloud config has been saved, so the bundled
        // defaults are returned alone.
        if (cloudConfig.equals("")) {
            return GsonUtil.fromJson(getDefaultJson(context), AppCloudConfig.class);
        } else {
            AppCloudConfig config = GsonUtil.fromJson(cloudConfig, AppCloudConfig.class);
            AppCloudConfig defaultConfig= GsonUtil.fromJson(getDefaultJson(context), AppCloudConfig.class);
            // Defaults form the base and the cloud object's non-null fields overwrite them, so
            // keys absent from the cloud JSON keep their bundled values.
            return (AppCloudConfig) copyPropertiesExclude(config,defaultConfig);
        }
    }

    /**
     * 判断云配置是否存在
     * @param context
     * @return 云配置是否存在
     */
    public boolean isCloudConfigExist(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        String cloudConfig = sp.getString(KEY_CLOUD_CONFIG, "");
        // Any non-empty stored string counts as existing, even one that would not parse.
        if (cloudConfig.equals("")) {
            return false;
        }else{
            return true;
        }
    }

    /**
     * 解析传入的云配置，如果为空用默认
     * @param context
     * @param cloudConfig
     * @return 配置
     */
    public AppCloudConfig getCloudCloudConfig(Context context,String cloudConfig) {
        // Same merge as getCloudConfig, but on the given string instead of the stored one. An
        // empty string yields the defaults, and a null string throws NullPointerException at
        // equals.
        if (cloudConfig.equals("")) {
            return GsonUtil.fromJson(getDefaultJson(context), AppCloudConfig.class);
        } else {
            AppCloudConfig config = GsonUtil.fromJson(cloudConfig, AppCloudConfig.class);
            AppCloudConfig defaultConfig= GsonUtil.fromJson(getDefaultJson(context), AppCloudConfig.class);
            return (AppCloudConfig) copyPropertiesExclude(config,defaultConfig);
        }
    }

    /**
     * 获取iot平台下发的配置 如果没有返回null
     * @param context
     * @return
     */
    public AppCloudConfig getIotConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        String iotConfig = sp.getString(KEY_IOT_CONFIG, "");
        if (iotConfig.equals("")) {
            return null;
        }else{
            // Unlike the cloud config, this is not merged with defaults, so fields missing from
            // the IoT JSON stay null; copyPropertiesExclude skips them.
            AppCloudConfig config= GsonUtil.fromJson(iotConfig,AppCloudConfig.class);
            return config;
        }
    }

    /**
     * 获取本地配置
     * @param context
     * @return
     */
    public AppCloudConfig getDefaultConfig(Context context) {
        return GsonUtil.fromJson(getDefaultJson(context), AppCloudConfig.class);
    }

    public void updateCloudConfig(Context context, String data) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getCloudConfig already sees the new string. The string is stored without
        // being parsed.
        sp.edit().putString(KEY_CLOUD_CONFIG, data).apply();
    }

    /***
     *
     *更新IOT下发的配置。
     * @param context
     * @param data
     */
    public void updateIotConfig(Context context,String data){
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        // Stored as given, and it takes effect on the next getConfig call.
        sp.edit().putString(KEY_IOT_CONFIG, data).apply();
    }

    /**
     * 清除配置缓存
     * @param context
     */
    public void clearConfig(Context context){
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        // Removes every key in this preferences file: both configs and both incomplete flags.
        sp.edit().clear().apply();
    }

    /**
     * 获取配置中所有的dp的名称
     * @param context
     * @return
     */
   public List<String> getAllDpData(Context context){
       List<String> dataList=new ArrayList<>();
       // Parses the bundled JSON as a map of top-level sections to objects and collects each
       // section's keys. For example, {"app":{"version":1},"layout":{"a":0}} yields version and a,
       // in HashMap order, and a key shared by two sections appears twice.
       HashMap<String,Map<String,Object>> map=GsonUtil.fromJson(getDefaultJson(context), new TypeToken<HashMap<String,Map<String,Object>>>(){});
       Set<String> keySet=map.keySet();
       for(String key:keySet){
           Map<String,Object> map1=map.get(key);
           Set<String> keySet1=map1.keySet();
           dataList.addAll(keySet1);
       }
       return dataList;
   }

    public int getCloudConfigVersion(Context context) {
        AppCloudConfig config = getCloudConfig(context);
        // A missing version in the merged config reads as 0.
        return config.app.version == null ? 0 : config.app.version;
    }


    /**
     * 解析翻译文件
     *
     * @param fis
     * @return
     */
    public  Map<String, String> parseTranslateXml(InputStream fis) {
        // Collects each <string name="x">text</string> as x mapped to text, and a later element
        // with the same name replaces the earlier one. The stream is not closed here, so callers
        // must close it.
        Map<String, String> hashMap = new HashMap<>();
        try {
            XmlPullParser xmlParser = Xml.newPullParser();

            xmlParser.setInput(fis, "utf-8");

            //获取事件类型
            int eventType = xmlParser.getEventType();

            // Only START_TAG events named string are used. nextText leaves the parser on the
            // closing tag, so the next() at the bottom moves past it.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        name = xmlParser.getName();
                        if ("string".equals(name)) {
                            //通过name属性获得值
                            String id = xmlParser.getAttributeValue(null, "name");
                            //获取名字后的文本
                            String value = xmlParser.nextText();
                            if (value.startsWith("\"")) {
                                // When the text begins with a double quote, both the first and
                                // last characters are dropped, so a value written as "Hi" in
                                // quotes becomes Hi.
                                value = value.substring(1, value.length() - 1);
                            }

                            hashMap.put(id, value);

                        }
                        break;
                    default:
                        break;

                }
                eventType = xmlParser.next();
            }

            // Every parse replaces the cache, so later getTranslateData calls return this map
            // whatever language they ask for.
            langMap=hashMap;
        } catch (Exception e) {
            e.printStackTrace();
            // On any parse error, the entries read so far are still cached and returned, so a
            // broken file gives a partial map rather than none.
            langMap=hashMap;
        }

        return hashMap;
    }

    /**
     * 保存翻译文件
     * @param context
     * @param inputStream
     * @param fileName
     */
    public synchronized void saveTranslateFile(Context context, InputStream inputStream,String fileName) {
        // Synchronized on the singleton, so this method and saveIssueFile never write at the same
        // time. Writes fileName.xml under the external translate folder, replacing any earlier
        // file.
        File file = context.getExternalFilesDir(PATH_TRANSLATE_FILE);

        // getExternalFilesDir returns null when external storage is unavailable, and this check
        // then throws NullPointerException before anything is written.
        if (!file.exists()) {
            file.mkdirs();
        }
        file=new File(file,fileName+".xml");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            int len;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1. Any exception is only printed, so
            // a failed copy can leave a partial file without the caller being told.
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            // The streams are closed here on success, and in the finally block after a read or write error.
            inputStream.close();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BitmapUtils.closeQuietly(inputStream);
            BitmapUtils.closeQuietly(fos);
        }

    }

    /**
     * 保存云回复文件
     * @param context
     * @param inputStream
     * @param fileName
     */
    public synchronized void saveIssueFile(Context context, InputStream inputStream,String fileName) {
        // Same copy as saveTranslateFile, but into the external reply folder as fileName.json,
        // which getIssueData and isIssueData read.
        File file = context.getExternalFilesDir(PATH_AUTO_REPLY);

        if (!file.exists()) {
            file.mkdirs();
        }
        file=new File(file,fileName+".json");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            inputStream.close();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BitmapUtils.closeQuietly(inputStream);
            BitmapUtils.closeQuietly(fos);
        }

    }

    public String fileToString(File file) {
        //Convert file to byte array.
        //If file is too large, then it may not fit in buffer and an exception will be thrown.
        //So make sure file size is decent.
        try {
            if (file.exists()) {
                // Reads the whole file with a single read call. If that call returns fewer bytes
                // than the file length, null is returned rather than reading again.
                int size = (int) file.length();
                byte[] bytes = new byte[size];
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(file);

                    int bytesRead = inputStream.read(bytes);

                    //make sure that file has been read completely
                    if (bytesRead == size) {
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        return new String(bytes);
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

            } else {
                Log.d("auto---", "noFile");
            }
        }catch(Exception e){
            Log.d("auto---",e.toString());
        }

        // Null covers a missing file, a short read and any error alike, so callers cannot tell
        // them apart.
        return null;

    }

    public void setHasInCompleteTranslate(Context context, boolean hasIncompleteTranslate) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_HAS_INCOMPLETE_TRANSLATE, hasIncompleteTranslate).apply();
    }

    /**
     * Kept in the shared preferences file; reads false until set, and clearConfig resets it to
     * false.
     */
    public boolean getHasInCompleteTranslate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_HAS_INCOMPLETE_TRANSLATE, false);
    }

    /**
     * Same storage rule as the translate flag, under its own key.
     */
    public void setHasInCompleteIssue(Context context, boolean hasIncompleteTranslate) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_HAS_INCOMPLETE_ISSUE, hasIncompleteTranslate).apply();
    }

    public boolean getHasInCompleteIssue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_HAS_INCOMPLETE_ISSUE, false);
    }

    /**
     * 获取翻译文件
     * 如果使用默认翻译文件时，这里返回null
     * @param context
     * @param language
     * @return
     */
    public  Map<String, String> getTranslateData(Context context,String language) {
        // When the bundled translations are preferred, this returns null at once without touching
        // langMap.
        if(userDefaultTranslateFile){
            return null;
        }

        FileInputStream fis = null;
        // Once langMap is set, the language argument is ignored: the first map loaded, or the
        // empty failure marker, is returned until a new parse replaces it.
        if(langMap!=null){
            if(langMap.size()==0){
                return null;
            }else{
                return langMap;
            }
        }else{
            String country = context.getResources().getConfiguration().locale.getCountry();
            String fileLanguage = language;
            // The country overrides the requested language for the file name only. Language zh in
            // country HK loads zh-rTW.xml, and any language in country BR loads pt-rBR.xml.
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                fileLanguage = "zh-rTW";
            }

            if ("BR".equals(country)) {
                fileLanguage = "pt-rBR";
            }
            File file = new File(context.getExternalFilesDir(PATH_TRANSLATE_FILE), fileLanguage + ".xml");
            // If the chosen file is missing, none of the fallbacks below are tried, and the empty
            // cache marker is set at the end.
            if (file.exists()) {
                try {
                    ArrayList<String> languageList = getSupportLanguage(context);
                    if (languageList == null) {//没有配置支持的语言
                        langMap = new HashMap<>();
                        return null;
                    } else {//已配置支持的语言
                        // The support check uses the requested language, not the file name: with
                        // zh listed and country TW, zh-rTW.xml is parsed.
                        if (languageList.contains(language)) {//包含当前语言
                            fis = new FileInputStream(file);
                            return parseTranslateXml(fis);
                        } else {//不包含当前语言
                            // When exactly one language is supported, its own file is tried first;
                            // if that file is missing, control goes on to the en.xml fallback.
                            if(languageList.size()==1){
                                File onlyFile = new File(context.getExternalFilesDir(PATH_TRANSLATE_FILE), languageList.get(0) + ".xml");
                                if (onlyFile.exists()) {
                                    fis = new FileInputStream(onlyFile);
                                    return parseTranslateXml(fis);
                                }
                            }
                            // When en.xml exists, it is parsed in place of the requested file;
                            // otherwise control falls through and null is cached.
                            File enFile = new File(context.getExternalFilesDir(PATH_TRANSLATE_FILE), "en.xml");
                            if (enFile.exists()) {
                                //找不到英文翻译时直接当未下发处理
                               fis = new FileInputStream(enFile);
                               return parseTranslateXml(fis);
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    // A file removed between the exists check and opening lands here and falls
                    // through to the empty cache marker.
                    e.printStackTrace();
                } finally {
                    // Runs after parseTranslateXml returns, and closes the stream that method
                    // leaves open.
                    BitmapUtils.closeQuietly(fis);
                }


            }
        }


        // Caches an empty map so later calls return null without reading the folder again.
        langMap = new HashMap<>();
        return null;
    }

    /**
     * 获取回复类型文件
     * @param context
     * @return
     */
    public  String getIssueData(Context context,String language) {
        // Applies the same country override as getTranslateData, but here it replaces language
        // itself. Returns the reply file's text, or null when the file is missing or unreadable.
        String country = context.getResources().getConfiguration().locale.getCountry();
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            language = "zh-rTW";
        }

        if ("BR".equals(country)) {
            language = "pt-rBR";
        }

        return fileToString(new File(context.getExternalFilesDir(PATH_AUTO_REPLY), language + ".json"));
    }

    /**
     * 判断是否存在回复类型文件
     * @param context
     * @return
     */
    public static boolean isIssueData(Context context,String language) {
        // Only checks that the reply file chosen by the same country rule exists; it neither reads
        // nor validates the file.
        String country = context.getResources().getConfiguration().locale.getCountry();
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            language = "zh-rTW";
        }

        if ("BR".equals(country)) {
            language = "pt-rBR";
        }

        File file=new File(context.getExternalFilesDir(PATH_AUTO_REPLY), language + ".json");
        if(file.exists()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 获取app二进制支持展示的语言列表
     * 若无支持显示的语言数据则用其他方式判断国语语言，这里无法正确处理）
     *
     * @param context
     * @return 语言支持列表（如果为空，说明不支持)
     */
    public ArrayList<String> getSupportLanguage(Context context) {
        // Read from the merged config, so an IoT value overrides the cloud and bundled ones. A
        // null mask gives null, while a mask of 0 gives an empty list.
        Integer supportLanguage = getConfig(context).app.supportLanguage;

        if (supportLanguage == null) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        String binaryStr = Integer.toBinaryString(supportLanguage);
        // Left-pads with zeros to 15 digits, so index i stands for bit 14 - i: index 14 is the
        // lowest bit and index 0 is bit 14. A mask of 32768 or more, or a negative one, makes the
        // string longer and shifts every index.
        if (binaryStr.length() < 15) {
            String padded = binaryStr;
            for (int i = 0; i < 15 - binaryStr.length(); i++) {
                padded = "0" + padded;
            }
            binaryStr = padded;
        }

        // Walks from the lowest bit up, so results come in bit order. Mask 3 pads to
        // 000000000000011 and yields en then zh. Mask 1024 sets index 4 and adds zh-rHK, zh-rMO
        // and zh-rTW.
        for (int i = binaryStr.length() - 1; i >= 0; i--) {
            String suppot = "" + binaryStr.charAt(i);

            if ("1".equals(suppot)) {
                switch (i) {
                    case 3:
                        result.add("it");
                        break;
                    case 4:
                        result.add("zh-rHK");
                        result.add("zh-rMO");
                        result.add("zh-rTW");
                        break;
                    case 13:
                        result.add("zh");
                        break;
                    case 14:
                        result.add("en");
                        break;
                    case 6:
                        result.add("nl");
                        break;
                    case 11:
                        result.add("fr");
                        break;
                    case 10:
                        result.add("de");
                        break;
                    case 8:
                        result.add("ja");
                        break;
                    case 7:
                        result.add("ko");
                        break;
                    case 9:
                        result.add("es");
                        break;
                    case 5:
                        result.add("pt");
                        break;
                    case 2:
                        result.add("pt-rBR");
                        break;
                    case 12:
                        result.add("pl");
                        break;
                    case 1:
                        result.add("ru");
                        break;
                    case 0:
                        result.add("hu");
                        break;
                }
            }
        }

        return result;
    }

    public int getTranslateVersion(Context context) {
        AppCloudConfig config = getConfig(context);
        // Returns 0 when the merged config, its translateMode or its version is null. Each
        // getConfig call re-reads the preferences and the asset and parses them again.
        return config == null ? 0 : getConfig(context).app.translateMode== null ? 0 : getConfig(context).app.translateMode.version == null ? 0 : getConfig(context).app.translateMode.version;
    }


    public int getDefaultTranslateVersion(Context context) {
       AppCloudConfig config = GsonUtil.fromJson(getDefaultJson(context), AppCloudConfig.class);
        // Reads the bundled asset only, ignoring cloud and IoT values.
        return config == null ? 0 : config.app.translateMode.version;
    }

    public int getCloudTranslateVersion(Context context) {
        AppCloudConfig config = getCloudConfig(context);
        // Version from the cloud-over-default config, without IoT values; 0 when translateMode or
        // its version is null.
        return config == null ? 0 : getCloudConfig(context).app.translateMode== null ? 0 : getCloudConfig(context).app.translateMode.version == null ? 0 : getCloudConfig(context).app.translateMode.version;
    }


    public int getIssueVersion(Context context) {
        AppCloudConfig config = getCloudConfig(context);
        // Issue version from the cloud-over-default config; IoT values are not consulted here.
        return config == null ? 0 : getCloudConfig(context).app.issueMode== null ? 0 : getCloudConfig(context).app.issueMode.version == null ? 0 : getCloudConfig(context).app.issueMode.version;
    }

    public int getCloudIssueVersion(Context context,String data) {
        AppCloudConfig config = getCloudCloudConfig(context,data);
        // Takes the version from the given string merged over defaults, instead of the stored
        // cloud string; an empty string gives the bundled version.
        return config == null ? 0 : getCloudCloudConfig(context,data).app.issueMode== null ? 0 : getCloudCloudConfig(context,data).app.issueMode.version == null ? 0 : getCloudCloudConfig(context,data).app.issueMode.version;
    }

    public int getIotTranslateVersion(Context context) {
        AppCloudConfig config = getIotConfig(context);
        // Also checks app for null, because the IoT config is not merged with defaults; with no
        // IoT string stored, the result is 0.
        return config == null ? 0 : getIotConfig(context).app==null ? 0 : getIotConfig(context).app.translateMode== null ? 0 : getIotConfig(context).app.translateMode.version == null ? 0 : getIotConfig(context).app.translateMode.version;
    }

    public void saveImage(Context context, InputStream inputStream, String fileName) {
        // Writes the raw bytes to fileName.png in the external cache folder without decoding them.
        // Unlike the two file savers above, it is not synchronized.
        File file = context.getExternalCacheDir();

        if (!file.exists()) {
            file.mkdirs();
        }
        file=new File(file,fileName+".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);

            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            inputStream.close();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BitmapUtils.closeQuietly(inputStream);
            BitmapUtils.closeQuietly(fos);
        }

    }

    public Bitmap getImage(Context context,String fileName) {
        try {
           // Reads the path saveImage writes; decodeFile returns null when the file is missing or
           // not a decodable image.
           return BitmapFactory.decodeFile(context.getExternalCacheDir().getAbsolutePath()+"/"+fileName+".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取支持添加的设备列表
     *
     * @param context
     * @return
     */
    public HashMap<String, Integer> getSupportDevices(Context context) {
        // Read from the merged config, and a null mask gives null. Each decoded position puts 1
        // for a set bit and 0 for a clear one, so the mapped devices are present either way.
        Integer devices = getConfig(context).layout.addDeviceSupportList;
        if (devices == null) {
            return null;
        }
        HashMap<String, Integer> result = new HashMap<>();
        //- 1：表示设备支持
        //- 0：表示设备不支持
        String binaryStr = Integer.toBinaryString(devices);

        // Pads to 8 digits, so index i stands for bit 7 - i: mask 1 gives camera=1 and the other
        // seven keys 0. Index 8, wiredcamera, exists only when the mask is 256 or more, which
        // lengthens the string and shifts every other index.
        if (binaryStr.length() < 8) {
            String padded = binaryStr;
            for (int i = 0; i < 8 - binaryStr.length(); i++) {
                padded = "0" + padded;
            }
            binaryStr = padded;
        }

        for (int i = binaryStr.length() - 1; i >= 0; i--) {
            String suppot = "" + binaryStr.charAt(i);
            boolean isSuport = false;
            if ("1".equals(suppot)) {
                isSuport = true;
            }
            switch (i) {
                case 0:
                    result.put("batterycamera", isSuport ? 1 : 0);
                    break;
                case 7:
                    result.put("camera", isSuport ? 1 : 0);
                    break;
                case 8:
                    result.put("wiredcamera", isSuport ? 1 : 0);
                    break;
                case 6:
                    result.put("4g_camera", isSuport ? 1 : 0);
                    break;
                case 3:
                    result.put("flightcamera", isSuport ? 1 : 0);
                    break;
                case 4:
                    result.put("NVR", isSuport ? 1 : 0);
                    break;
                case 2:
                    result.put("ixnelix", isSuport ? 1 : 0);
                    break;
                case 5:
                    result.put("bell", isSuport ? 1 : 0);
                    break;
                case 1:
                    result.put("chime", isSuport ? 1 : 0);
                    break;
            }
        }


        return result;
    }

    public HashMap<String, Integer> getNewSupportDevices(Context context) {
        Integer devices = getConfig(context).layout.addNewDeviceSupportList;

        if (devices == null) {
            return null;
        }
        HashMap<String, Integer> result = new HashMap<>();
        String binaryStr = Integer.toBinaryString(devices);

        // Pads to 9 digits, with a bit order different from getSupportDevices. Index 8 is the
        // lowest bit, so mask 3 gives camera=1 and 4g_camera=1 and the other seven keys 0.
        if (binaryStr.length() < 9) {
            String padded = binaryStr;
            for (int i = 0; i < 9 - binaryStr.length(); i++) {
                padded = "0" + padded;
            }
            binaryStr = padded;
        }

        for (int i = binaryStr.length() - 1; i >= 0; i--) {
            String suppot = "" + binaryStr.charAt(i);
            boolean isSuport = false;
            if ("1".equals(suppot)) {
                isSuport = true;
            }
            switch (i) {
                case 0:
                    result.put("wiredcamera", isSuport ? 1 : 0);
                    break;
                case 1:
                    result.put("batterycamera", isSuport ? 1 : 0);
                    break;
                case 2:
                    result.put("chime", isSuport ? 1 : 0);
                    break;
                case 3:
                    result.put("ixnelix", isSuport ? 1 : 0);
                    break;
                case 4:
                    result.put("flightcamera", isSuport ? 1 : 0);
                    break;
                case 5:
                    result.put("NVR", isSuport ? 1 : 0);
                    break;
                case 6:
                    result.put("bell", isSuport ? 1 : 0);
                    break;
                case 7:
                    result.put("4g_camera", isSuport ? 1 : 0);
                    break;
                case 8:
                    result.put("camera", isSuport ? 1 : 0);
                    break;
            }
        }


        return result;
    }

    public boolean isSupportCustomerService(Context context) {
        Integer value = getConfig(context).layout.isSupportCustomerService;
        // Null and 0 give false; any other value, including a negative one, gives true.
        return value == null ? false : value.intValue() == 0 ? false : true;
    }

    public boolean isSupportFeedBack(Context context) {
        Integer value = getConfig(context).layout.isShowProblemFeedback;
        // Same null-or-zero rule as isSupportCustomerService.
        return value == null ? false : value.intValue() == 0 ? false : true;
    }

    public String getDefaultJson(Context context) {
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        StringBuilder content = new StringBuilder();
        try {
            // The asset is read on every call, with no caching. readLine drops line breaks, which
            // JSON parsing ignores between tokens.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(DEFAULT_JSON)));

            String line;
            while ((line = bf.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            // On a read error, the text gathered so far is returned, possibly an empty string.
            e.printStackTrace();
        } finally {
            BitmapUtils.closeQuietly(bf);
        }
        return content.toString();
    }

    /**
     * 把bean1中的属性值复制给bean2
     *
     * @param bean1 数据源
     * @param bean2 复制到目标对象
     * @return 目标对象
     */
    private Object copyPropertiesExclude(Object bean1, Object bean2) {
        // bean1 and bean2 must be of the same class, because bean1's public fields are read from
        // and written to both. Any exception, such as bean2 holding null where bean1 has a nested
        // object, ends the whole copy, and bean2 is returned with only the fields copied so far.
        Class<?> bean1Class = bean1.getClass();
        Class<?>[] declaredClasses=bean1Class.getDeclaredClasses();
        Field[] bean1Fields = bean1Class.getFields();
        try {
            for (Field bean1Field : bean1Fields) {
                Object bean1Object = bean1Field.get(bean1);
                // Null source fields are skipped, which is what lets a sparse IoT or cloud object
                // keep the target's values.
                if(bean1Object!=null){
                    Object bean2Object=bean1Field.get(bean2);
                    // Field.toString ends with the declaring class and field name, as in public
                    // ...AppCloudConfig$App ...AppCloudConfig.app. The last dot-separated piece is
                    // therefore the field name, app.
                    String field2=bean1Field.toString();
                    String fields[] = field2.split("\\.");
                    String index =  fields[fields.length-1];
                    if(isBaseType(bean1Field.getGenericType().toString())){
                        // Base-type values, including whole List or HashMap values, replace the
                        // target's value outright rather than being merged.
                        bean1Field.set(bean2,bean1Object);
                    }else{
                        for(Class<?> declaredClass:declaredClasses) {
                            // A nested object is matched to the member class of bean1's class
                            // whose name after the last $ equals the field name, ignoring case, so
                            // field app pairs with member class App. A field whose type is not
                            // such a member class is not copied.
                            field2=declaredClass.toString();
                            fields = field2.split("\\$");
                            String index1 =  fields[fields.length-1];
                            if(index.toLowerCase().equals(index1.toLowerCase())){
                                Field[] declaredClassesFields=declaredClass.getFields();
                                for (Field declaredClassesField:declaredClassesFields){
                                    if(isBaseType(declaredClassesField.getGenericType().toString())){
                                        Object fieldValue=declaredClassesField.get(bean1Object);
                                        if(fieldValue!=null){
                                            // Nested base-type fields are copied only when
                                            // non-null, and deeper objects recurse with the same
                                            // rules on their own class.
                                            declaredClassesField.set(bean2Object,fieldValue);
                                        }
                                    }else{
                                        if(declaredClassesField.get(bean1Object)!=null){
                                            copyPropertiesExclude(declaredClassesField.get(bean1Object),declaredClassesField.get(bean2Object));
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean2;
    }


    private boolean isBaseType(String genericType) {
        // Compares getGenericType().toString(). Boxed types print as class java.lang.Integer and
        // the like, while parameterized fields print as java.util.List<...> or
        // java.util.HashMap<...>, hence startsWith. Primitive fields print as int and the like,
        // and raw lists as interface java.util.List, so neither counts as a base type.
        if(genericType.equals("class java.lang.Integer")
                ||genericType.equals("class java.lang.Byte")||genericType.equals("class java.lang.Long")
                ||genericType.equals("class java.lang.Double")||genericType.equals("class java.lang.Float")
                ||genericType.equals("class java.lang.Character")||genericType.equals("class java.lang.String")
                ||genericType.equals("class java.lang.Short")||genericType.equals("class java.lang.Boolean")
                ||genericType.startsWith("java.util.List")||genericType.startsWith("java.util.HashMap")){
            return true;
        }
        return false;
    }


}
