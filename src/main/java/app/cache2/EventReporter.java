/*
 * Builds analytics events and ships them. The EventRecord constants are templates keyed by an
 * event id, and most report methods fill a record from one template with key/value extras and pass
 * it on, many through submitEvent. submitEvent turns a record into a JSON string with eventid,
 * time and a data object, and caches that string on the record. It then appends the string to the
 * record's CacheManager sink when persistence applies, and passes it to
 * fenrofenLog.insertBuriedLog. The upload methods read back what the shared store holds:
 * uploadAppLog sends every entry in one request, while uploadAllLogBatches splits entries into
 * size-capped batches and uploadLogInBatches sends them by index.
 */
package app.cache2;

import app.text2.MiscUtils;

import android.text.TextUtils;

import androidx.core.provider.OooO0o_2;

import com.android.billingclient.api.OooO00o_2;
import com.elvifen.module_add_device.view.lock.Check1023Callback;
import com.elvifen.module_add_device.view.ApiCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.dormelin.ppsplayer.fenrofenLog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.cloudstorage.discount.DiscountsCallback;

import app.device.Base64Coder;
import app.device.FileLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member shown is static, and the abstract modifier keeps the class
 * itself from being instantiated.
 */
public abstract class EventReporter {
    /**
     * Event ids are six-digit strings, and each constant is a template record. Constants with an
     * initializer here come from EventRecord.create. The blank finals are assigned once each in
     * the static block below, either through create or through the two-argument constructor with
     * CacheManager.getInstance(). Java rejects the class if a blank final is left unassigned or
     * assigned twice, so adding an id means declaring it and assigning it exactly once.
     */
    public static final EventRecord EVENT_010102 = EventRecord.create("010102");
    /**
     * Blank final; the static block builds it with the constructor and a CacheManager rather than
     * with create.
     */
    public static final EventRecord EVENT_010103;
    public static final EventRecord EVENT_010203 = EventRecord.create("010203");
    public static final EventRecord EVENT_010204;
    public static final EventRecord EVENT_010205;
    public static final EventRecord EVENT_010206;
    public static final EventRecord EVENT_010301 = EventRecord.create("010301");
    public static final EventRecord EVENT_020101 = EventRecord.create("020101");
    public static final EventRecord EVENT_020201 = EventRecord.create("020201");
    public static final EventRecord EVENT_020203 = EventRecord.create("020203");
    public static final EventRecord EVENT_020301 = EventRecord.create("020301");
    public static final EventRecord EVENT_020401 = EventRecord.create("020401");
    public static final EventRecord EVENT_020402 = EventRecord.create("020402");
    public static final EventRecord EVENT_020501 = EventRecord.create("020501");
    public static final EventRecord EVENT_020601 = EventRecord.create("020601");
    public static final EventRecord EVENT_020603 = EventRecord.create("020603");
    public static final EventRecord EVENT_020701 = EventRecord.create("020701");
    public static final EventRecord EVENT_020702 = EventRecord.create("020702");
    public static final EventRecord EVENT_020703 = EventRecord.create("020703");
    public static final EventRecord EVENT_020801 = EventRecord.create("020801");
    public static final EventRecord EVENT_020802 = EventRecord.create("020802");
    public static final EventRecord EVENT_020803 = EventRecord.create("020803");
    public static final EventRecord EVENT_020804 = EventRecord.create("020804");
    public static final EventRecord EVENT_020901 = EventRecord.create("020901");
    public static final EventRecord EVENT_020903 = EventRecord.create("020903");
    public static final EventRecord EVENT_021101 = EventRecord.create("021101");
    public static final EventRecord EVENT_021102 = EventRecord.create("021102");
    public static final EventRecord EVENT_030102 = EventRecord.create("030102");
    public static final EventRecord EVENT_030103 = EventRecord.create("030103");
    public static final EventRecord EVENT_030104 = EventRecord.create("030104");
    public static final EventRecord EVENT_030105 = EventRecord.create("030105");
    public static final EventRecord EVENT_030106;
    public static final EventRecord EVENT_070201 = EventRecord.create("070201");
    public static final EventRecord EVENT_070202 = EventRecord.create("070202");
    public static final EventRecord EVENT_070203 = EventRecord.create("070203");
    public static final EventRecord EVENT_070204 = EventRecord.create("070204");
    public static final EventRecord EVENT_070205 = EventRecord.create("070205");
    public static final EventRecord EVENT_070206 = EventRecord.create("070206");
    public static final EventRecord EVENT_070207 = EventRecord.create("070207");
    public static final EventRecord EVENT_070208;
    public static final EventRecord EVENT_070301;
    public static final EventRecord EVENT_070501;
    public static final EventRecord EVENT_070502;
    public static final EventRecord EVENT_070503;
    public static final EventRecord EVENT_070505;
    public static final EventRecord EVENT_070506;
    public static final EventRecord EVENT_070507;
    public static final EventRecord EVENT_070508;
    public static final EventRecord EVENT_070509;
    public static final EventRecord EVENT_070701;
    public static final EventRecord EVENT_070702;
    public static final EventRecord EVENT_070703;
    public static final EventRecord EVENT_070704;
    public static final EventRecord EVENT_070705;
    public static final EventRecord EVENT_070801;
    public static final EventRecord EVENT_070802;
    public static final EventRecord EVENT_070803;
    public static final EventRecord EVENT_070804;
    public static final EventRecord EVENT_080401;
    public static final EventRecord EVENT_080402;
    public static final EventRecord EVENT_080501;
    public static final EventRecord EVENT_080502;
    public static final EventRecord EVENT_090101;
    public static final EventRecord EVENT_090201;
    public static final EventRecord EVENT_090301;
    public static final EventRecord EVENT_090302;
    public static final EventRecord EVENT_090401;
    public static final EventRecord EVENT_090501;
    public static final EventRecord EVENT_100101;
    public static final EventRecord EVENT_100102;
    public static final EventRecord EVENT_100103;
    public static final EventRecord EVENT_100104;
    public static final EventRecord EVENT_100105;
    public static final EventRecord EVENT_100106;
    public static final EventRecord EVENT_100107;
    public static final EventRecord EVENT_100108;
    public static final EventRecord EVENT_100109;
    public static final EventRecord EVENT_100110;
    public static final EventRecord EVENT_100111;
    public static final EventRecord EVENT_100113;
    public static final EventRecord EVENT_100114;
    public static final EventRecord EVENT_100115;
    public static final EventRecord EVENT_100116;
    public static final EventRecord EVENT_100117;
    public static final EventRecord EVENT_100118;
    public static final EventRecord EVENT_100119;
    public static final EventRecord EVENT_100120;
    public static final EventRecord EVENT_100121;
    public static final EventRecord EVENT_100122;
    public static final EventRecord EVENT_100123;
    public static final EventRecord EVENT_100201;
    public static final EventRecord EVENT_100204;
    public static final EventRecord EVENT_100205;
    public static final EventRecord EVENT_100206;
    public static final EventRecord EVENT_100207;
    public static final EventRecord EVENT_100208;
    public static final EventRecord EVENT_100209;
    public static final EventRecord EVENT_100210;
    public static final EventRecord EVENT_100211;
    public static final EventRecord EVENT_100220;
    public static final EventRecord EVENT_100223;
    public static final EventRecord EVENT_100224;
    public static final EventRecord EVENT_100225;
    public static final EventRecord EVENT_100227;
    public static final EventRecord EVENT_100228;
    public static final EventRecord EVENT_100300;
    public static final EventRecord EVENT_100301;
    public static final EventRecord EVENT_100303;
    public static final EventRecord EVENT_100304;
    public static final EventRecord EVENT_100305;
    public static final EventRecord EVENT_100306;
    public static final EventRecord EVENT_100307;
    public static final EventRecord EVENT_100308;
    public static final EventRecord EVENT_100309;
    public static final EventRecord EVENT_100310;
    public static final EventRecord EVENT_100311;
    public static final EventRecord EVENT_100312;
    public static final EventRecord EVENT_100313;
    public static final EventRecord EVENT_100314;
    public static final EventRecord EVENT_100315;
    public static final EventRecord EVENT_100316;
    public static final EventRecord EVENT_100317;
    public static final EventRecord EVENT_100318;
    public static final EventRecord EVENT_100319;
    public static final EventRecord EVENT_100320;
    public static final EventRecord EVENT_100326;
    public static final EventRecord EVENT_100327;
    public static final EventRecord EVENT_100328;
    public static final EventRecord EVENT_100329;
    public static final EventRecord EVENT_100330;
    public static final EventRecord EVENT_100331;
    public static final EventRecord EVENT_100332;
    public static final EventRecord EVENT_100333;
    public static final EventRecord EVENT_100334;
    public static final EventRecord EVENT_100335;
    /**
     * The store the upload methods load entries from, under its own lock; submitEvent writes
     * through each record's sink field instead. Static initializers run in source order, so this
     * is set after the inline constants above and before the named records and the static block
     * below.
     */
    public static CacheManager store = CacheManager.getInstance();

    // Events whose ids are not in the tree: each is built as its siblings are and goes out under
    // its own name as the event id. The extras are those its callers put.
    /** The live (preview) page opened for a device: devid. */
    public static final EventRecord PREVIEW_EVENT = EventRecord.create("PREVIEW_EVENT");
    /** The cloud playback page opened for a device: devid. */
    public static final EventRecord CLOUD_PLAYBACK_EVENT = EventRecord.create("CLOUD_PLAYBACK_EVENT");
    /** The offline dialog shown for a device: devid. */
    public static final EventRecord EVENT_DEVICE_OFFLINE = EventRecord.create("EVENT_DEVICE_OFFLINE");
    /** A seek on the cloud playback timeline: devid. */
    public static final EventRecord devIdEvent = EventRecord.create("devIdEvent");
    /** The cloud playback's time ruler dragged: devid. */
    public static final EventRecord playbackEvent = EventRecord.create("playbackEvent");
    /** The SD card answer of a hunting camera's playback: devid, sdcard. */
    public static final EventRecord template = EventRecord.create("template");
    /** The AI guide shown on a device's message page: devid. */
    public static final EventRecord aiGuideEvent = EventRecord.create("aiGuideEvent");
    /** An AI summary day opened: devid. */
    public static final EventRecord aiSummaryEvent = EventRecord.create("aiSummaryEvent");
    /** The AI summary page shown. */
    public static final EventRecord aiSummaryPage = EventRecord.create("aiSummaryPage");
    /** A keyword search of the messages: kword. */
    public static final EventRecord keywordSearchEvent = EventRecord.create("keywordSearchEvent");
    /** A custom AI tag of a message: devid, msgid. */
    public static final EventRecord CUSTOM_AI_TAG_MESSAGE = EventRecord.create("CUSTOM_AI_TAG_MESSAGE");
    /** A custom AI search word with a recommendation: saleid, sword. */
    public static final EventRecord CUSTOM_AI_RECOMMEND = EventRecord.create("CUSTOM_AI_RECOMMEND");
    /** A custom AI search word without a recommendation: saleid, sword. */
    public static final EventRecord CUSTOM_AI_NO_RECOMMEND = EventRecord.create("CUSTOM_AI_NO_RECOMMEND");
    /** A custom AI search word entered: saleid, sword. */
    public static final EventRecord CUSTOM_SEARCH_EVENT = EventRecord.create("CUSTOM_SEARCH_EVENT");
    /** An AI category search word entered: saleid, sword. */
    public static final EventRecord eventCategory = EventRecord.create("eventCategory");
    /** A coupon gained on the discount page: mealtype. */
    public static final EventRecord couponGainEvent = EventRecord.create("couponGainEvent");
    /** The discount page of a coupon shown: mealtype. */
    public static final EventRecord eventRecordTemplate = EventRecord.create("eventRecordTemplate");
    /** The tap on a discount-link push (type 55): pushid. */
    public static final EventRecord eventName = EventRecord.create("eventName");
    /** The register button of the login page. */
    public static final EventRecord registerEvent = EventRecord.create("registerEvent");
    /** The account page shown. */
    public static final EventRecord serpageEvent = EventRecord.create("serpageEvent");
    /** A device switch of the home list: devid, status or opentype. */
    public static final EventRecord paramsFactory = EventRecord.create("paramsFactory");
    /** A lock's video upload switch: devid, opentype. */
    public static final EventRecord builder = EventRecord.create("builder");
    /** The page of a failed device search shown. */
    public static final EventRecord ADD_DEVICE_FAILED = EventRecord.create("ADD_DEVICE_FAILED");
    /** The page of a failed scan-and-search device add shown. */
    public static final EventRecord APP_START_TAG = EventRecord.create("APP_START_TAG");
    /** A hunting camera found offline (its offline dialog shown): devid. */
    public static final EventRecord reportTag = EventRecord.create("reportTag");
    /** The package list of a plan page: packages. */
    public static final EventRecord reportData = EventRecord.create("reportData");
    /** The questionnaire of a discount page shown: devid, saleid. */
    public static final EventRecord questionnaireView = EventRecord.create("questionnaireView");
    /** The questionnaire submitted: devid, topic, content. */
    public static final EventRecord questionnaireSubmit = EventRecord.create("questionnaireSubmit");
    /** The questionnaire's issue number: devid, saleid, position. */
    public static final EventRecord questionnaireIssue = EventRecord.create("questionnaireIssue");
    /** A device setting page action: devid, seltype. */
    public static final EventRecord settingEvent = EventRecord.create("settingEvent");
    /** The data plan prompt of a playback: devid, seltype. */
    public static final EventRecord dataPlanEvent = EventRecord.create("dataPlanEvent");
    /** A play action of the single video page: devid, seltype. */
    public static final EventRecord playActionEvent = EventRecord.create("playActionEvent");
    /** A package picked on the device selection page: prodid, packagename, devnum, paytype, saleid. */
    public static final EventRecord packageSelectEvent = EventRecord.create("packageSelectEvent");
    /** A package tapped on a plan page: serpage, prodid, packagename, mealtype, saleid, kind. */
    public static final EventRecord packageClickEvent = EventRecord.create("packageClickEvent");
    /** The device selection page of a plan shown: mealtype, prodid, packagename, region, saleid, kind. */
    public static final EventRecord servicePageEvent = EventRecord.create("servicePageEvent");
    /** The device selection page of a coupon shown: serpage, prodid, packagename, saleid, from, kind. */
    public static final EventRecord serviceViewEvent = EventRecord.create("serviceViewEvent");

    static {
        // Runs after every field initializer above. Each record built with the constructor gets
        // whatever CacheManager.getInstance() returns at that moment, while the create calls set
        // up their record however create does.
        CacheManager cacheManager = CacheManager.getInstance();
        EVENT_070208 = new EventRecord("070208",cacheManager);
        EVENT_070301 = EventRecord.create("070301");
        EVENT_070501 = EventRecord.create("070501");
        EVENT_070502 = EventRecord.create("070502");
        EVENT_070503 = EventRecord.create("070503");
        EVENT_070505 = EventRecord.create("070505");
        EVENT_070506 = EventRecord.create("070506");
        EVENT_070507 = EventRecord.create("070507");
        EVENT_070508 = EventRecord.create("070508");
        EVENT_070509 = EventRecord.create("070509");
        EVENT_080401 = EventRecord.create("080401");
        EVENT_080402 = EventRecord.create("080402");
        EVENT_080501 = EventRecord.create("080501");
        EVENT_080502 = EventRecord.create("080502");
        EVENT_090101 = EventRecord.create("090101");
        EVENT_090201 = EventRecord.create("090201");
        EVENT_090301 = EventRecord.create("090301");
        EVENT_090302 = EventRecord.create("090302");
        EVENT_090401 = EventRecord.create("090401");
        EVENT_090501 = EventRecord.create("090501");
        // Every assignment from here to the end of the block uses the constructor with a
        // CacheManager, not create.
        CacheManager cacheManager1 = CacheManager.getInstance();
        EVENT_070701 = new EventRecord("070701",cacheManager1);
        CacheManager cacheManager2 = CacheManager.getInstance();
        EVENT_070702 = new EventRecord("070702",cacheManager2);
        CacheManager cacheManager3 = CacheManager.getInstance();
        EVENT_070703 = new EventRecord("070703",cacheManager3);
        CacheManager cacheManager4 = CacheManager.getInstance();
        EVENT_070704 = new EventRecord("070704",cacheManager4);
        CacheManager cacheManager5 = CacheManager.getInstance();
        EVENT_070801 = new EventRecord("070801",cacheManager5);
        CacheManager cacheManager6 = CacheManager.getInstance();
        EVENT_070802 = new EventRecord("070802",cacheManager6);
        CacheManager cacheManager7 = CacheManager.getInstance();
        EVENT_070803 = new EventRecord("070803",cacheManager7);
        CacheManager cacheManager8 = CacheManager.getInstance();
        EVENT_070804 = new EventRecord("070804",cacheManager8);
        CacheManager cacheManager9 = CacheManager.getInstance();
        EVENT_100101 = new EventRecord("100101",cacheManager9);
        CacheManager cacheManager10 = CacheManager.getInstance();
        EVENT_100102 = new EventRecord("100102",cacheManager10);
        CacheManager cacheManager11 = CacheManager.getInstance();
        EVENT_100103 = new EventRecord("100103",cacheManager11);
        CacheManager cacheManager12 = CacheManager.getInstance();
        EVENT_100110 = new EventRecord("100110",cacheManager12);
        CacheManager cacheManager13 = CacheManager.getInstance();
        EVENT_100111 = new EventRecord("100111",cacheManager13);
        CacheManager cacheManager14 = CacheManager.getInstance();
        EVENT_100113 = new EventRecord("100113",cacheManager14);
        CacheManager cacheManager15 = CacheManager.getInstance();
        EVENT_100114 = new EventRecord("100114",cacheManager15);
        CacheManager cacheManager16 = CacheManager.getInstance();
        EVENT_100115 = new EventRecord("100115",cacheManager16);
        CacheManager cacheManager17 = CacheManager.getInstance();
        EVENT_100116 = new EventRecord("100116",cacheManager17);
        CacheManager cacheManager18 = CacheManager.getInstance();
        EVENT_100117 = new EventRecord("100117",cacheManager18);
        CacheManager cacheManager19 = CacheManager.getInstance();
        EVENT_100118 = new EventRecord("100118",cacheManager19);
        CacheManager cacheManager20 = CacheManager.getInstance();
        EVENT_070705 = new EventRecord("070705",cacheManager20);
        CacheManager cacheManager21 = CacheManager.getInstance();
        EVENT_100119 = new EventRecord("100119",cacheManager21);
        CacheManager cacheManager22 = CacheManager.getInstance();
        EVENT_100120 = new EventRecord("100120",cacheManager22);
        CacheManager cacheManager23 = CacheManager.getInstance();
        EVENT_100121 = new EventRecord("100121",cacheManager23);
        CacheManager cacheManager24 = CacheManager.getInstance();
        EVENT_100122 = new EventRecord("100122",cacheManager24);
        CacheManager cacheManager25 = CacheManager.getInstance();
        EVENT_100123 = new EventRecord("100123",cacheManager25);
        CacheManager cacheManager26 = CacheManager.getInstance();
        EVENT_010103 = new EventRecord("010103",cacheManager26);
        CacheManager cacheManager27 = CacheManager.getInstance();
        EVENT_010204 = new EventRecord("010204",cacheManager27);
        CacheManager cacheManager28 = CacheManager.getInstance();
        EVENT_010205 = new EventRecord("010205",cacheManager28);
        CacheManager cacheManager29 = CacheManager.getInstance();
        EVENT_010206 = new EventRecord("010206",cacheManager29);
        CacheManager cacheManager30 = CacheManager.getInstance();
        EVENT_030106 = new EventRecord("030106",cacheManager30);
        CacheManager cacheManager31 = CacheManager.getInstance();
        EVENT_100104 = new EventRecord("100104",cacheManager31);
        CacheManager cacheManager32 = CacheManager.getInstance();
        EVENT_100105 = new EventRecord("100105",cacheManager32);
        CacheManager cacheManager33 = CacheManager.getInstance();
        EVENT_100106 = new EventRecord("100106",cacheManager33);
        CacheManager cacheManager34 = CacheManager.getInstance();
        EVENT_100107 = new EventRecord("100107",cacheManager34);
        CacheManager cacheManager35 = CacheManager.getInstance();
        EVENT_100108 = new EventRecord("100108",cacheManager35);
        CacheManager cacheManager36 = CacheManager.getInstance();
        EVENT_100109 = new EventRecord("100109", cacheManager36);
        CacheManager.getInstance();
        CacheManager cacheManager38 = CacheManager.getInstance();
        EVENT_100201 = new EventRecord("100201",cacheManager38);
        CacheManager cacheManager39 = CacheManager.getInstance();
        EVENT_100204 = new EventRecord("100204",cacheManager39);
        CacheManager cacheManager40 = CacheManager.getInstance();
        EVENT_100205 = new EventRecord("100205",cacheManager40);
        CacheManager cacheManager41 = CacheManager.getInstance();
        EVENT_100206 = new EventRecord("100206",cacheManager41);
        CacheManager cacheManager42 = CacheManager.getInstance();
        EVENT_100207 = new EventRecord("100207",cacheManager42);
        CacheManager cacheManager43 = CacheManager.getInstance();
        EVENT_100208 = new EventRecord("100208", cacheManager43);
        CacheManager cacheManager44 = CacheManager.getInstance();
        EVENT_100209 = new EventRecord("100209",cacheManager44);
        CacheManager cacheManager45 = CacheManager.getInstance();
        EVENT_100210 = new EventRecord("100210",cacheManager45);
        CacheManager cacheManager46 = CacheManager.getInstance();
        EVENT_100211 = new EventRecord("100211",cacheManager46);
        CacheManager cacheManager47 = CacheManager.getInstance();
        EVENT_100220 = new EventRecord("100220",cacheManager47);
        CacheManager.getInstance();
        CacheManager cacheManager49 = CacheManager.getInstance();
        EVENT_100223 = new EventRecord("100223",cacheManager49);
        CacheManager cacheManager50 = CacheManager.getInstance();
        EVENT_100224 = new EventRecord("100224",cacheManager50);
        CacheManager cacheManager51 = CacheManager.getInstance();
        EVENT_100225 = new EventRecord("100225", cacheManager51);
        CacheManager cacheManager52 = CacheManager.getInstance();
        EVENT_100227 = new EventRecord("100227",cacheManager52);
        CacheManager cacheManager53 = CacheManager.getInstance();
        EVENT_100228 = new EventRecord("100228",cacheManager53);
        CacheManager cacheManager54 = CacheManager.getInstance();
        EVENT_100300 = new EventRecord("100300",cacheManager54);
        CacheManager cacheManager55 = CacheManager.getInstance();
        EVENT_100301 = new EventRecord("100301",cacheManager55);
        CacheManager.getInstance();
        CacheManager cacheManager57 = CacheManager.getInstance();
        EVENT_100303 = new EventRecord("100303",cacheManager57);
        CacheManager cacheManager58 = CacheManager.getInstance();
        EVENT_100304 = new EventRecord("100304",cacheManager58);
        CacheManager cacheManager59 = CacheManager.getInstance();
        EVENT_100305 = new EventRecord("100305",cacheManager59);
        CacheManager cacheManager60 = CacheManager.getInstance();
        EVENT_100306 = new EventRecord("100306",cacheManager60);
        CacheManager cacheManager61 = CacheManager.getInstance();
        EVENT_100307 = new EventRecord("100307",cacheManager61);
        CacheManager cacheManager62 = CacheManager.getInstance();
        EVENT_100308 = new EventRecord("100308",cacheManager62);
        CacheManager cacheManager63 = CacheManager.getInstance();
        EVENT_100309 = new EventRecord("100309",cacheManager63);
        CacheManager cacheManager64 = CacheManager.getInstance();
        EVENT_100310 = new EventRecord("100310",cacheManager64);
        CacheManager cacheManager65 = CacheManager.getInstance();
        EVENT_100311 = new EventRecord("100311",cacheManager65);
        CacheManager cacheManager66 = CacheManager.getInstance();
        EVENT_100312 = new EventRecord("100312",cacheManager66);
        CacheManager cacheManager67 = CacheManager.getInstance();
        EVENT_100313 = new EventRecord("100313",cacheManager67);
        CacheManager cacheManager68 = CacheManager.getInstance();
        EVENT_100314 = new EventRecord("100314",cacheManager68);
        CacheManager cacheManager69 = CacheManager.getInstance();
        EVENT_100315 = new EventRecord("100315",cacheManager69);
        CacheManager cacheManager70 = CacheManager.getInstance();
        EVENT_100316 = new EventRecord("100316",cacheManager70);
        CacheManager cacheManager71 = CacheManager.getInstance();
        EVENT_100317 = new EventRecord("100317",cacheManager71);
        CacheManager cacheManager72 = CacheManager.getInstance();
        EVENT_100318 = new EventRecord("100318",cacheManager72);
        CacheManager cacheManager73 = CacheManager.getInstance();
        EVENT_100319 = new EventRecord("100319",cacheManager73);
        CacheManager cacheManager74 = CacheManager.getInstance();
        EVENT_100320 = new EventRecord("100320",cacheManager74);
        CacheManager.getInstance();
        CacheManager cacheManager76 = CacheManager.getInstance();
        EVENT_100326 = new EventRecord("100326",cacheManager76);
        CacheManager cacheManager77 = CacheManager.getInstance();
        EVENT_100327 = new EventRecord("100327",cacheManager77);
        CacheManager cacheManager78 = CacheManager.getInstance();
        EVENT_100328 = new EventRecord("100328",cacheManager78);
        CacheManager cacheManager79 = CacheManager.getInstance();
        EVENT_100329 = new EventRecord("100329",cacheManager79);
        CacheManager cacheManager80 = CacheManager.getInstance();
        EVENT_100330 = new EventRecord("100330",cacheManager80);
        CacheManager cacheManager81 = CacheManager.getInstance();
        EVENT_100331 = new EventRecord("100331",cacheManager81);
        CacheManager cacheManager82 = CacheManager.getInstance();
        EVENT_100332 = new EventRecord("100332",cacheManager82);
        CacheManager cacheManager83 = CacheManager.getInstance();
        EVENT_100333 = new EventRecord("100333",cacheManager83);
        CacheManager cacheManager84 = CacheManager.getInstance();
        EVENT_100334 = new EventRecord("100334",cacheManager84);
        CacheManager cacheManager85 = CacheManager.getInstance();
        EVENT_100335 = new EventRecord("100335", cacheManager85);
    }


    /**
     * Passes the EVENT_070204 template itself, with sn and result, to OooO0o_2.OooOooO; nothing
     * here calls copy() or submitEvent.
     */
    public static void reportSn(String str, String str2) {
        OooO0o_2.OooOooO(EVENT_070204, "sn", str, "result", str2);
    }

    /**
     * Serializes a record once and reuses the text. The JSON is built under the record's lock only
     * while record.json is null, then stored on the record, so later calls take the toJson branch
     * with the cached text. The string is appended to the sink's cache before insertBuriedLog
     * runs, so persistence does not depend on the log call.
     */
    public static void submitEvent(EventRecord eventRecord) {
        String str;
        String str2 = eventRecord.json;
        // Fast path without the lock. The null check is repeated inside the synchronized block so
        // that, when two threads race on a fresh record, only the first builds and stores the JSON
        // and the second uses its result.
        if (str2 == null) {
            synchronized (eventRecord) {
                str2 = eventRecord.json;
                if (str2 == null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("eventid", eventRecord.name);
                        // Records with a sink get time as epoch milliseconds, a number. Records
                        // without a sink get a string: the current date formatted by the
                        // SimpleDateFormat that EventRecord.dateFormat.get() returns.
                        if (eventRecord.sink != null) {
                            jSONObject.put("time", System.currentTimeMillis());
                        } else {
                            jSONObject.put("time", ((SimpleDateFormat) EventRecord.dateFormat.get()).format(new Date()));
                        }
                        // The data key is written only when there is at least one extra; a null or
                        // empty map leaves it out, so the payload then holds just eventid and
                        // time.
                        if (eventRecord.extras != null && eventRecord.extras.size() > 0) {
                            JSONObject jSONObject2 = new JSONObject();
                            // Each extra value is cast to String, so a non-String value throws
                            // ClassCastException, which the JSONException handler below does not
                            // catch.
                            for (Object item : eventRecord.extras.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                String value = (String) entry.getValue();
                                Object obj = value;
                                // values that look like JSON arrays or objects are embedded as such
                                if (value != null) {
                                    Object obj2 = null;
                                    // Example: "[1,2]" becomes a two-element JSONArray and
                                    // "{\"a\":1}" a JSONObject, so data nests them instead of
                                    // quoting them. Text such as "[oops" fails to parse; the
                                    // exception is swallowed and the original string is kept. No
                                    // value can start with both characters, so at most one parse
                                    // applies.
                                    if (value.startsWith("[")) {
                                        try {
                                            obj2 = new JSONArray(value);
                                        } catch (Exception unused) {
                                        }
                                    }
                                    if (value.startsWith("{")) {
                                        try {
                                            obj2 = new JSONObject(value);
                                        } catch (Exception unused2) {
                                        }
                                    }
                                    if (obj2 != null) {
                                        obj = obj2;
                                    }
                                }
                                // A null value reaches put unchanged, and org.json's put removes
                                // the key when given null, so that extra is absent from data.
                                jSONObject2.put((String) entry.getKey(), obj);
                            }
                            jSONObject.put("data", jSONObject2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jSONObject3 = jSONObject.toString();
                    // Storing the text here means later submits of this same record take the
                    // toJson branch above instead of rebuilding.
                    eventRecord.json = jSONObject3;
                    str = jSONObject3;
                } else {
                    // Another thread finished the build while this one waited for the lock; its
                    // cached text goes through toJson.
                    str = eventRecord.toJson(str2);
                }
            }
        } else {
            str = eventRecord.toJson(str2);
        }
        // Only a record with a sink is persisted. The sink is cast to CacheManager, so a sink of
        // any other Cacheable type throws ClassCastException here.
        Cacheable cacheable = eventRecord.sink;
        if (cacheable != null) {
            CacheManager cacheManager = (CacheManager) cacheable;
            // Nothing is stored before CacheManager.initialized is set, or when the text is empty.
            // The store null check runs under the manager's lock, the same lock the upload methods
            // hold while loading entries, so an append and a load never interleave.
            if (CacheManager.initialized && !TextUtils.isEmpty(str)) {
                CommonHelper.logConcat("persist: ", str, "o0ooOOo");
                synchronized (cacheManager) {
                    if (cacheManager.store != null) {
                        cacheManager.appendData(str);
                    }
                }
            }
        }
        OooO00o_2.OooO00o().getClass();
        // An empty string is logged at debug level and dropped; only non-empty text reaches
        // insertBuriedLog.
        if (TextUtils.isEmpty(str)) {
            FileLogger.logDebug("OooO00o", "report: null");
            return;
        }
        fenrofenLog.getInstance().insertBuriedLog(str);
    }

    /**
     * Hands the EVENT_090201 template, with licenseId and status, to OooO0o_2.OooOooO.
     */
    public static void reportLicenseStatus(String str, String str2) {
        OooO0o_2.OooOooO(EVENT_090201, "licenseId", str, "status", str2);
    }

    /**
     * Adds activationcode and deviceid through CommonHelper.addParams, then passes i as resultcode
     * to CommonHelper.applyAndNotify with the same record in both record positions; this method
     * never calls submitEvent itself.
     */
    public static void reportActivation(int i, String str, String str2) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070503, "activationcode", str, "deviceid", str2);
        CommonHelper.applyAndNotify(i, addParams, "resultcode", addParams);
    }

    /**
     * The type extra is the fixed string manual. sn comes from str, and resultcode comes from i,
     * applied last by CommonHelper.applyAndNotify.
     */
    public static void reportManualSn(int i, String str) {
        EventRecord addParams = CommonHelper.addParams(EVENT_020803, "sn", str, "type", "manual");
        CommonHelper.applyAndNotify(i, addParams, "resultcode", addParams);
    }

    /**
     * Builds on the record EVENT_070201.copy() returns. setParams gives sn the string and
     * p2pfactory the int i, putObject adds p2ptype from i2, and times and result are plain string
     * extras before submitEvent.
     */
    public static void reportP2pFactory(int i, String str, int i2, String str2, String str3) {
        EventRecord copy = EVENT_070201.copy();
        CommonHelper.setParams(copy, "sn", str, i, "p2pfactory");
        copy.putObject(i2, "p2ptype");
        copy.putExtra("times", str2);
        copy.putExtra("result", str3);
        submitEvent(copy);
    }

    public static void reportSnStatus(String str, String str2) {
        OooO0o_2.OooOooO(EVENT_030105, "sn", str, "status", str2);
    }

    /**
     * payType is the first int and payMoney the string; deviceid is paired with resultcode i2 in
     * one setParams call.
     */
    public static void reportPayType(int i, String str, int i2, String str2) {
        EventRecord copy = EVENT_070505.copy();
        copy.putObject(i, "payType");
        copy.putExtra("payMoney", str);
        CommonHelper.setParams(copy, "deviceid", str2, i2, "resultcode");
        submitEvent(copy);
    }

    /**
     * Three int extras (serverType, payType, resultCode) and two string extras (result,
     * errorMessage) on EVENT_070508.
     */
    public static void reportServerPay(int i, String str, String str2, int i2, int i3) {
        EventRecord copy = EVENT_070508.copy();
        copy.putObject(i, "serverType");
        copy.putObject(i2, "payType");
        copy.putObject(i3, "resultCode");
        copy.putExtra("result", str);
        copy.putExtra("errorMessage", str2);
        submitEvent(copy);
    }

    /**
     * Only resultCode is added, and applyAndNotify takes the copied record as both of its record
     * arguments.
     */
    public static void reportResultCode(int i) {
        EventRecord copy = EVENT_010301.copy();
        CommonHelper.applyAndNotify(i, copy, "resultCode", copy);
    }

    /**
     * Four string extras for EVENT_070506: payerror and paynonce through addParams, then payToken
     * and payaccount.
     */
    public static void reportPayError(String str, String str2, String str3, String str4) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070506, "payerror", str, "paynonce", str2);
        addParams.putExtra("payToken", str3);
        addParams.putExtra("payaccount", str4);
        submitEvent(addParams);
    }

    /**
     * EVENT_070507 with result and reason, through OooO0o_2.OooOooO.
     */
    public static void reportResultReason(String str, String str2) {
        OooO0o_2.OooOooO(EVENT_070507, "result", str, "reason", str2);
    }

    /**
     * sn, reqtime and result for EVENT_070206.
     */
    public static void reportReqTimeResult(String str, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070206, "sn", str, "reqtime", str2);
        addParams.putExtra("result", str3);
        submitEvent(addParams);
    }

    /**
     * mode comes from the int i; sn, times and result are strings.
     */
    public static void reportModeResult(int i, String str, String str2, String str3) {
        EventRecord copy = EVENT_070202.copy();
        CommonHelper.setParams(copy, "sn", str, i, "mode");
        copy.putExtra("times", str2);
        copy.putExtra("result", str3);
        submitEvent(copy);
    }

    /**
     * Same keys and order as reportReqTimeResult, but for EVENT_070205.
     */
    public static void reportSnReqResult(String str, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070205, "sn", str, "reqtime", str2);
        addParams.putExtra("result", str3);
        submitEvent(addParams);
    }

    /**
     * OooOo00.OooOo00 receives EVENT_020203 with a single type extra.
     */
    public static void reportType(String str) {
        OooOo00.OooOo00(EVENT_020203, "type", str);
    }

    /**
     * sn and reqtime only, on EVENT_070207.
     */
    public static void reportSnReqTime(String str, String str2) {
        OooO0o_2.OooOooO(EVENT_070207, "sn", str, "reqtime", str2);
    }

    /**
     * Four extras: sn and roomid through addParams, then homeid with resultcode i through
     * setParams.
     */
    public static void reportRoomResult(int i, String str, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_021102, "sn", str, "roomid", str2);
        CommonHelper.setParams(addParams, "homeid", str3, i, "resultcode");
        submitEvent(addParams);
    }

    /**
     * status and expiredata come from the first two arguments.
     */
    public static void reportStatusExpire(String str, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070502, "status", str, "expiredata", str2);
        addParams.putExtra("deviceid", str3);
        addParams.putExtra("result", str3);
        submitEvent(addParams);
    }

    /**
     * seltype is the only extra on EVENT_100105, applied through applyAndNotify.
     */
    public static void reportSelType(int i) {
        EventRecord copy = EVENT_100105.copy();
        CommonHelper.applyAndNotify(i, copy, "seltype", copy);
    }

    /**
     * Carries devid, saleid, seltype (the first int) and url; the second int i2 becomes from in
     * the final applyAndNotify call.
     */
    public static void reportSaleFrom(int i, String str, int i2, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_100201, "devid", str, "saleid", str2);
        addParams.putObject(i, "seltype");
        addParams.putExtra("url", str3);
        CommonHelper.applyAndNotify(i2, addParams, "from", addParams);
    }

    /**
     * licenseId and result for EVENT_090401.
     */
    public static void reportLicenseResult(String str, String str2) {
        OooO0o_2.OooOooO(EVENT_090401, "licenseId", str, "result", str2);
    }

    /**
     * desc and devid through addParams, then accuracy from i.
     */
    public static void reportAccuracy(int i, String str, String str2) {
        EventRecord addParams = CommonHelper.addParams(EVENT_100320, "desc", str, "devid", str2);
        CommonHelper.applyAndNotify(i, addParams, "accuracy", addParams);
    }

    /**
     * The time extra here is the caller's long j, placed inside data; it does not replace the
     * top-level time field that submitEvent writes.
     */
    public static void reportSwordErrcode(long j, String str, int i) {
        EventRecord copy = EVENT_100107.copy();
        copy.putExtra("sword", str);
        copy.putObject(j, "time");
        copy.putObject(i, "errcode");
        submitEvent(copy);
    }

    /**
     * sword with accuracy i on EVENT_100319.
     */
    public static void reportSwordAccuracy(int i, String str) {
        EventRecord copy = EVENT_100319.copy();
        CommonHelper.setParams(copy, "sword", str, i, "accuracy");
        submitEvent(copy);
    }

    /**
     * from is the first int and seltype the second; devid comes from str.
     */
    public static void reportDevFrom(int i, int i2, String str) {
        EventRecord copy = EVENT_100308.copy();
        CommonHelper.setParams(copy, "devid", str, i, "from");
        CommonHelper.applyAndNotify(i2, copy, "seltype", copy);
    }

    /**
     * sword and devid, with accuracy from i, on EVENT_100318.
     */
    public static void reportSwordDevid(int i, String str, String str2) {
        EventRecord addParams = CommonHelper.addParams(EVENT_100318, "sword", str, "devid", str2);
        CommonHelper.applyAndNotify(i, addParams, "accuracy", addParams);
    }

    /**
     * devid and seltype on EVENT_100311.
     */
    public static void reportDevSeltype(int i, String str) {
        EventRecord copy = EVENT_100311.copy();
        CommonHelper.setParams(copy, "devid", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * Same shape as reportSelType, but for EVENT_100106.
     */
    public static void reportSeltypeOnly(int i) {
        EventRecord copy = EVENT_100106.copy();
        CommonHelper.applyAndNotify(i, copy, "seltype", copy);
    }

    /**
     * Same argument roles as reportDevFrom (i as from, i2 as seltype), on EVENT_100309.
     */
    public static void reportDevSeltypeFrom(int i, int i2, String str) {
        EventRecord copy = EVENT_100309.copy();
        CommonHelper.setParams(copy, "devid", str, i, "from");
        CommonHelper.applyAndNotify(i2, copy, "seltype", copy);
    }

    /**
     * saleid, type and opentype, all strings.
     */
    public static void reportSaleOpenType(String str, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_100211, "saleid", str, "type", str2);
        addParams.putExtra("opentype", str3);
        submitEvent(addParams);
    }

    /**
     * Status 1 takes the success shape: devid, status and time j, with str2 ignored. Any other
     * status puts errmsg from str2 and drops j. Example: (1500, "d1", "x", 1) yields devid d1,
     * status 1, time 1500, while (1500, "d1", "x", 0) yields devid d1, status 0, errmsg x.
     */
    public static void reportDeviceStatus(long j, String str, String str2, int i) {
        if (i == 1) {
            EventRecord copy = EVENT_100332.copy();
            CommonHelper.setParams(copy, "devid", str, i, "status");
            copy.putObject(j, "time");
            submitEvent(copy);
            return;
        }
        EventRecord copy2 = EVENT_100332.copy();
        CommonHelper.setParams(copy2, "devid", str, i, "status");
        copy2.putExtra("errmsg", str2);
        submitEvent(copy2);
    }

    /**
     * kind is fixed at 2 here; serpage, prodid, packagename, mealtype and saleid come from the
     * arguments.
     */
    public static void reportSerpageSale(String str, String str2, int i, String str3, String str4) {
        EventRecord copy = EVENT_100115.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("mealtype", str3);
        CommonHelper.setParams(copy, "saleid", str4, 2, "kind");
        submitEvent(copy);
    }

    /**
     * Nine extras on EVENT_100123: mealtype and saleid first, the ints serpage (i) and paytype
     * (i2), then display and operationid, then activityid with errcode i3.
     */
    public static void reportPayActivity(int i, int i2, String str, String str2, String str3, String str4, int i3, String str5) {
        EventRecord addParams = CommonHelper.addParams(EVENT_100123, "mealtype", str, "saleid", str2);
        addParams.putObject(i, "serpage");
        addParams.putObject(i2, "paytype");
        addParams.putExtra("display", str3);
        addParams.putExtra("operationid", str4);
        CommonHelper.setParams(addParams, "activityid", str5, i3, "errcode");
        submitEvent(addParams);
    }

    /**
     * eventtype from i, with devid and aitypes as strings.
     */
    public static void reportEventType(int i, String str, String str2) {
        EventRecord copy = EVENT_100306.copy();
        CommonHelper.setParams(copy, "devid", str, i, "eventtype");
        copy.putExtra("aitypes", str2);
        submitEvent(copy);
    }

    /**
     * Argument order matters: str3 is mealtype and str4 is saleid, with i2 written as kind.
     */
    public static void reportMealKind(int i, String str, String str2, String str3, String str4, int i2) {
        EventRecord copy = EVENT_100111.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("saleid", str4);
        CommonHelper.setParams(copy, "mealtype", str3, i2, "kind");
        submitEvent(copy);
    }

    /**
     * Same keys and argument order as reportMealKind, but for EVENT_100113.
     */
    public static void reportSaleKind(int i, String str, String str2, String str3, String str4, int i2) {
        EventRecord copy = EVENT_100113.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("saleid", str4);
        CommonHelper.setParams(copy, "mealtype", str3, i2, "kind");
        submitEvent(copy);
    }

    /**
     * devid comes first through addParams, then prodid, mealtype with paytype i, display,
     * operationid and activityid.
     */
    public static void reportOrderPay(String str, String str2, String str3, int i, String str4, String str5, String str6) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070701, "devid", str, "orderid", "");
        addParams.putExtra("prodid", str2);
        CommonHelper.setParams(addParams, "mealtype", str3, i, "paytype");
        addParams.putExtra("display", str4);
        addParams.putExtra("operationid", str5);
        addParams.putExtra("activityid", str6);
        submitEvent(addParams);
    }

    /**
     * Rebuilds an event from a JSON string holding eventid and data. Each data member is read back
     * with optString, so nested arrays or objects arrive as JSON text, and submitEvent later
     * re-parses text that starts with [ or { back into JSON. An empty or missing eventid sends
     * nothing, and any exception during parsing or building is caught and only logged.
     */
    public static void reportRecordData(String str) {
        try {
            JSONObject jSONObject = new SafeJsonObject(str, 0);
            String optString = jSONObject.optString("eventid", "");
            String data = jSONObject.optString("data");
            JSONObject jSONObject2 = new SafeJsonObject(data, 0);
            if (!TextUtils.isEmpty(optString)) {
                CacheManager cacheManager = CacheManager.getInstance();
                // Built with the CacheManager from getInstance, like the constructor-made
                // templates, and copy() is called before any extras are added.
                EventRecord copy = new EventRecord(optString, cacheManager).copy();
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String str2 = keys.next();
                    String optString2 = jSONObject2.optString(str2);
                    copy.putExtra(str2, optString2);
                    // Every key and value is written to the uploadLog warn log as it is copied.
                    FileLogger.logWarn("uploadLog", "--->recordData--id: " + optString + "; key: " + str2 + "; value: " + optString2);
                }
                submitEvent(copy);
            }
        } catch (Exception unused) {
            FileLogger.logWarn("uploadLog", "--->recordData--\u89e3\u6790\u5931\u8d25:");
        }
    }

    /**
     * paytype i is paired with prodid, and errcode i2 with activityid; the other extras are plain
     * strings.
     */
    public static void reportOrderActivity(String str, String str2, String str3, int i, String str4, String str5, String str6, int i2) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070702, "devid", str, "orderid", "");
        CommonHelper.setParams(addParams, "prodid", str2, i, "paytype");
        addParams.putExtra("mealtype", str3);
        addParams.putExtra("display", str4);
        addParams.putExtra("operationid", str5);
        CommonHelper.setParams(addParams, "activityid", str6, i2, "errcode");
        submitEvent(addParams);
    }

    /**
     * Same branching as reportDeviceStatus, on EVENT_100328: status 1 adds time, any other status
     * adds errmsg.
     */
    public static void reportDeviceStatusB(long j, String str, String str2, int i) {
        if (i == 1) {
            EventRecord copy = EVENT_100328.copy();
            CommonHelper.setParams(copy, "devid", str, i, "status");
            copy.putObject(j, "time");
            submitEvent(copy);
            return;
        }
        EventRecord copy2 = EVENT_100328.copy();
        CommonHelper.setParams(copy2, "devid", str, i, "status");
        copy2.putExtra("errmsg", str2);
        submitEvent(copy2);
    }

    /**
     * Same branching again, on EVENT_100330.
     */
    public static void reportDeviceStatusC(long j, String str, String str2, int i) {
        if (i == 1) {
            EventRecord copy = EVENT_100330.copy();
            CommonHelper.setParams(copy, "devid", str, i, "status");
            copy.putObject(j, "time");
            submitEvent(copy);
            return;
        }
        EventRecord copy2 = EVENT_100330.copy();
        CommonHelper.setParams(copy2, "devid", str, i, "status");
        copy2.putExtra("errmsg", str2);
        submitEvent(copy2);
    }

    /**
     * Like reportDeviceStatus on EVENT_100334, except a status other than 1 carries errcode (from
     * str2) instead of errmsg.
     */
    public static void reportDeviceErrcode(long j, String str, String str2, int i) {
        if (i == 1) {
            EventRecord copy = EVENT_100334.copy();
            CommonHelper.setParams(copy, "devid", str, i, "status");
            copy.putObject(j, "time");
            submitEvent(copy);
            return;
        }
        EventRecord copy2 = EVENT_100334.copy();
        CommonHelper.setParams(copy2, "devid", str, i, "status");
        copy2.putExtra("errcode", str2);
        submitEvent(copy2);
    }

    /**
     * A single devid extra for EVENT_100333, through OooOo00.OooOo00.
     */
    public static void reportDevice(String str) {
        OooOo00.OooOo00(EVENT_100333, "devid", str);
    }

    /**
     * devid and seltype on EVENT_100316.
     */
    public static void reportDevSeltypeOnly(int i, String str) {
        EventRecord copy2 = EVENT_100316.copy();
        CommonHelper.setParams(copy2, "devid", str, i, "seltype");
        submitEvent(copy2);
    }

    /**
     * A single devid extra for EVENT_100327, through OooOo00.OooOo00.
     */
    public static void reportDeviceAux(String str) {
        OooOo00.OooOo00(EVENT_100327, "devid", str);
    }

    /**
     * A single devid extra for EVENT_100331, through OooOo00.OooOo00.
     */
    public static void reportDeviceAux2(String str) {
        OooOo00.OooOo00(EVENT_100331, "devid", str);
    }

    /**
     * saleid with seltype i on EVENT_070803.
     */
    public static void reportSelTypeSale(int i, String str) {
        EventRecord copy2 = EVENT_070803.copy();
        CommonHelper.setParams(copy2, "saleid", str, i, "seltype");
        submitEvent(copy2);
    }

    /**
     * The int is written under from, not seltype, and applied by applyAndNotify.
     */
    public static void reportSelTypeOnlyAlt(int i) {
        EventRecord copy = EVENT_100119.copy();
        CommonHelper.applyAndNotify(i, copy, "from", copy);
    }

    /**
     * Produces the same keys as reportMealKind, here with saleid paired to kind i2 in setParams,
     * on EVENT_100114.
     */
    public static void reportSerpageKind(int i, String str, String str2, String str3, String str4, int i2) {
        EventRecord copy = EVENT_100114.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("mealtype", str3);
        CommonHelper.setParams(copy, "saleid", str4, i2, "kind");
        submitEvent(copy);
    }

    /**
     * serpage is the only extra, applied through applyAndNotify.
     */
    public static void reportSerpageOnly(int i) {
        EventRecord copy = EVENT_100102.copy();
        CommonHelper.applyAndNotify(i, copy, "serpage", copy);
    }

    /**
     * serpage and from are ints, devid is a string, and kind is fixed at 2.
     */
    public static void reportSerpageDevice(int i, String str, int i2, String str2) {
        EventRecord copy = EVENT_100110.copy();
        copy.putObject(i, "serpage");
        copy.putObject(i2, "from");
        copy.putExtra("devid", str);
        CommonHelper.setParams(copy, "saleid", str2, 2, "kind");
        submitEvent(copy);
    }

    /**
     * saleid with from i on EVENT_100205.
     */
    public static void reportSaleFromOnly(int i, String str) {
        EventRecord copy2 = EVENT_100205.copy();
        CommonHelper.setParams(copy2, "saleid", str, i, "from");
        submitEvent(copy2);
    }

    /**
     * mealtype with seltype i on EVENT_100121.
     */
    public static void reportMealSelType(int i, String str) {
        EventRecord copy = EVENT_100121.copy();
        CommonHelper.setParams(copy, "mealtype", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * operationid with seltype i on EVENT_100335.
     */
    public static void reportOperationSelType(int i, String str) {
        EventRecord copy = EVENT_100335.copy();
        CommonHelper.setParams(copy, "operationid", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * Eleven extras, with paytype from i2 paired with saleid. The last step, applyAndNotify,
     * writes kind as the constant 2 rather than a caller value.
     */
    public static void reportSerpageFull(String str, int i, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i2) {
        EventRecord copy = EVENT_100118.copy();
        CommonHelper.setParams(copy, "devid", str, i, "serpage");
        copy.putExtra("prodid", str2);
        copy.putExtra("packagename", str3);
        copy.putExtra("mealtype", str4);
        copy.putExtra("display", str5);
        copy.putExtra("operationid", str6);
        copy.putExtra("activityid", str7);
        CommonHelper.setParams(copy, "saleid", str8, i2, "paytype");
        CommonHelper.applyAndNotify(2, copy, "kind", copy);
    }

    /**
     * Same layout as reportOrderActivity, on EVENT_070704.
     */
    public static void reportOrderPayActivity(String str, String str2, String str3, int i, String str4, String str5, String str6, int i2) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070704, "devid", str, "orderid", "");
        CommonHelper.setParams(addParams, "prodid", str2, i, "paytype");
        addParams.putExtra("mealtype", str3);
        addParams.putExtra("display", str4);
        addParams.putExtra("operationid", str5);
        CommonHelper.setParams(addParams, "activityid", str6, i2, "errcode");
        submitEvent(addParams);
    }

    /**
     * devid and seltype on EVENT_100326.
     */
    public static void reportDevSelType(int i, String str) {
        EventRecord copy = EVENT_100326.copy();
        CommonHelper.setParams(copy, "devid", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * Same layout as reportSerpageFull, on EVENT_070705, with kind again fixed at 2.
     */
    public static void reportSerpageFullB(String str, int i, String str2, String str3, String str4, String str5, String str6, String str7, String str8, int i2) {
        EventRecord copy = EVENT_070705.copy();
        CommonHelper.setParams(copy, "devid", str, i, "serpage");
        copy.putExtra("prodid", str2);
        copy.putExtra("packagename", str3);
        copy.putExtra("mealtype", str4);
        copy.putExtra("display", str5);
        copy.putExtra("operationid", str6);
        copy.putExtra("activityid", str7);
        CommonHelper.setParams(copy, "saleid", str8, i2, "paytype");
        CommonHelper.applyAndNotify(2, copy, "kind", copy);
    }

    /**
     * devid and saleid first, then seltype from i through applyAndNotify.
     */
    public static void reportSelTypeSaleAlt(int i, String str, String str2) {
        EventRecord addParams = CommonHelper.addParams(EVENT_100220, "devid", str, "saleid", str2);
        CommonHelper.applyAndNotify(i, addParams, "seltype", addParams);
    }

    /**
     * logintype is always 1 here. The account goes through Base64Coder.encode of its bytes in the
     * platform default charset, and a null account throws NullPointerException before anything is
     * sent.
     */
    public static void reportLoginCode(int i, String str, String str2) {
        EventRecord copy = EVENT_010205.copy();
        copy.putObject(1, "logintype");
        copy.putExtra("code", str);
        copy.putExtra("account", Base64Coder.encode(str2.getBytes()));
        copy.putObject(i, "errcode");
        submitEvent(copy);
    }

    public static void reportDeviceAux3(String str) {
        OooOo00.OooOo00(EVENT_100329, "devid", str);
    }

    /**
     * Same layout as reportOrderPay, on EVENT_070703.
     */
    public static void reportOrderMeal(String str, String str2, String str3, int i, String str4, String str5, String str6) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070703, "devid", str, "orderid", "");
        addParams.putExtra("prodid", str2);
        CommonHelper.setParams(addParams, "mealtype", str3, i, "paytype");
        addParams.putExtra("display", str4);
        addParams.putExtra("operationid", str5);
        addParams.putExtra("activityid", str6);
        submitEvent(addParams);
    }

    /**
     * Like reportLoginCode, but the caller picks logintype, on EVENT_010103; the same null rule
     * applies to the account.
     */
    public static void reportLoginAccount(int i, String str, int i2, String str2) {
        EventRecord copy = EVENT_010103.copy();
        copy.putObject(i, "logintype");
        copy.putExtra("code", str);
        copy.putExtra("account", Base64Coder.encode(str2.getBytes()));
        copy.putObject(i2, "errcode");
        submitEvent(copy);
    }

    /**
     * vcode, code, the encoded account and errcode on EVENT_010206; a null account throws before
     * submitEvent.
     */
    public static void reportVcode(int i, String str, String str2, String str3) {
        EventRecord addParams = CommonHelper.addParams(EVENT_010206, "vcode", str, "code", str2);
        addParams.putExtra("account", Base64Coder.encode(str3.getBytes()));
        addParams.putObject(i, "errcode");
        submitEvent(addParams);
    }

    /**
     * Sends batch i of a batch list, and lets the Check1023Callback built for this index, which
     * receives the index and the whole list, drive what follows. Once i reaches the list size the
     * set is done, and uploadAllLogBatches reloads the store and batches again. A null or empty
     * batch, or a JSON error, goes to the callback's onFailure with code 0 without any request.
     */
    public static void uploadLogInBatches(int i, ArrayList arrayList) {
        // Example: with three batches, indexes 0 to 2 can send, and any i of 3 or more ends the
        // set.
        if (i >= arrayList.size()) {
            FileLogger.logWarn("uploadLog", "--->uploadLogInBatches: current batch set completed, check for next batch");
            uploadAllLogBatches();
            return;
        }
        List list = (List) arrayList.get(i);
        Check1023Callback batchCallback = new Check1023Callback(i, arrayList);
        if (list != null && !list.isEmpty()) {
            try {
                // The payload has the shape {"info":[...]}, the same wrapper uploadAllLogBatches
                // measured when it sized the batch.
                String serialize = GsonUtil.toJson(list);
                SafeJsonObject jSONObject = new SafeJsonObject();
                jSONObject.put("info", new SafeJsonArray(serialize, 0));
                String safeJsonObject = jSONObject.toString();
                FileLogger.logWarn("uploadLog", "--->uploadLogInBatches-json=" + safeJsonObject);
                DeviceManager deviceManager = DeviceManager.getInstance();
                // The ApiCallback gets this batch's entries and the batch callback; the request
                // itself goes through DeviceManager2.uploadAppLog.
                ApiCallback uploadCallback = new ApiCallback(5, list, batchCallback, false);
                deviceManager.getClass();
                DeviceManager2.uploadAppLog(safeJsonObject, uploadCallback);
                return;
            } catch (JSONException e) {
                FileLogger.logWarn("uploadLog", "uploadBatchData JSONException: " + e.getMessage());
                batchCallback.onFailure(0, "JSONException");
                return;
            }
        }
        batchCallback.onFailure(0, "empty batch");
    }

    /**
     * Sends everything in the store in one request with no size cap, unlike uploadAllLogBatches.
     * When the cache is not initialized or holds no entries, the callback's onError gets code 0
     * and "no data"; a JSON failure gets "JSONException".
     */
    public static void uploadAppLog(DiscountsCallback discountsCallback) {
        List<CacheEntry> entries = null;
        CacheManager cacheManager = store;
        if (!CacheManager.initialized) {
            cacheManager.getClass();
        } else {
            synchronized (cacheManager) {
                // Entries are read under the manager's lock, the same lock submitEvent holds while
                // appending.
                entries = cacheManager.loadEntries();
            }
        }
        if (entries != null && !entries.isEmpty()) {
            try {
                SafeJsonObject jSONObject = new SafeJsonObject();
                jSONObject.put("info", new SafeJsonArray(GsonUtil.toJson(entries), 0));
                FileLogger.logWarn("uploadLog", "--->uploadAppLog-json=" + jSONObject);
                DeviceManager deviceManager = DeviceManager.getInstance();
                String payload = jSONObject.toString();
                // The entries being sent are given to the ApiCallback along with the caller's
                // callback.
                ApiCallback uploadCallback = new ApiCallback(4, discountsCallback, entries, false);
                deviceManager.getClass();
                DeviceManager2.uploadAppLog(payload, uploadCallback);
            } catch (JSONException e) {
                discountsCallback.onError(0, "JSONException");
                FileLogger.logWarn("uploadLog", "exception=" + e.getMessage());
            }
        } else {
            FileLogger.logWarn("uploadLog", "--->uploadAppLog-no data");
            discountsCallback.onError(0, "no data");
        }
    }

    /**
     * sn, recordtime, times and result on EVENT_070203.
     */
    public static void reportRecordTime(String str, String str2, String str3, String str4) {
        EventRecord addParams = CommonHelper.addParams(EVENT_070203, "sn", str, "recordtime", str2);
        addParams.putExtra("times", str3);
        addParams.putExtra("result", str4);
        submitEvent(addParams);
    }

    /**
     * Reads all stored entries and packs them greedily, in order, into batches, then starts
     * uploadLogInBatches at index 0. A null list (cache not initialized) ends the call silently,
     * and an empty list is logged with nothing sent.
     */
    public static void uploadAllLogBatches() {
        List<CacheEntry> allData = null;
        CacheManager cacheManager = store;
        if (!CacheManager.initialized) {
            cacheManager.getClass();
        } else {
            synchronized (cacheManager) {
                allData = cacheManager.loadEntries();
            }
        }
        if (allData != null) {
            if (allData.isEmpty()) {
                FileLogger.logWarn("uploadLog", "--->uploadLogInBatches: no data");
                return;
            }
            FileLogger.logWarn("uploadLog", "--->uploadLogInBatches-allData-size: " + allData.size());
            // split entries into batches whose JSON payload stays within 29000 bytes;
            // an entry that is too large on its own is sent as a batch by itself
            ArrayList batches = new ArrayList();
            ArrayList currentBatch = new ArrayList();
            for (CacheEntry item : allData) {
                // The candidate batch is re-serialized in full for each entry, so the measured
                // size includes brackets, commas and the {"info":...} wrapper exactly as sent.
                // Example: if each entry serializes to 12000 bytes, the candidates measure 12011,
                // 24012 and 36013 bytes. The third crosses 29000, so [e1, e2] is closed and e3
                // starts a new batch, giving two batches.
                ArrayList tempBatch = new ArrayList(currentBatch);
                tempBatch.add(item);
                String safeJsonObject = MiscUtils.concatStrings3("{\"info\":", GsonUtil.toJson(tempBatch), "}");
                if (safeJsonObject.getBytes(StandardCharsets.UTF_8).length > 29000) {
                    if (!currentBatch.isEmpty()) {
                        batches.add(currentBatch);
                        currentBatch = new ArrayList();
                    }
                    String singleEntryJson = "{\"info\":" + GsonUtil.toJson(Collections.singletonList(item)) + "}";
                    // An entry whose own wrapped JSON exceeds 29000 bytes, such as one of 30000
                    // bytes (30011 wrapped), goes out alone as a singleton batch and the current
                    // batch stays empty; otherwise the entry opens the new current batch.
                    if (singleEntryJson.getBytes(StandardCharsets.UTF_8).length > 29000) {
                        batches.add(Collections.singletonList(item));
                    } else {
                        currentBatch.add(item);
                    }
                } else {
                    currentBatch.add(item);
                }
            }
            // Flushes the last partial batch; without this step the tail entries would never be
            // uploaded.
            if (!currentBatch.isEmpty()) {
                batches.add(currentBatch);
            }
            // batches is non-empty whenever allData was, since every entry lands either in the
            // current batch or in a singleton batch.
            if (!batches.isEmpty()) {
                FileLogger.logWarn("uploadLog", "--->uploadLogInBatches-batches-size: " + batches.size());
                uploadLogInBatches(0, batches);
            }
        }
    }

    /**
     * serpage int, six strings, then saleid with kind fixed at 2, on EVENT_100117.
     */
    public static void reportSerpage(int i, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        EventRecord copy = EVENT_100117.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("mealtype", str3);
        copy.putExtra("display", str4);
        copy.putExtra("operationid", str5);
        copy.putExtra("activityid", str6);
        CommonHelper.setParams(copy, "saleid", str7, 2, "kind");
        submitEvent(copy);
    }

    /**
     * Uses the named settingEvent template, whose id is its own name, with devid and seltype.
     */
    public static void reportEvent(int i, String str) {
        EventRecord copy = settingEvent.copy();
        CommonHelper.setParams(copy, "devid", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * devid and seltype on the named dataPlanEvent template.
     */
    public static void reportDataPlanEvent(int i, String str) {
        EventRecord copy = dataPlanEvent.copy();
        CommonHelper.setParams(copy, "devid", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * devid and seltype on the named playActionEvent template.
     */
    public static void reportPlayAction(int i, String str) {
        EventRecord copy = playActionEvent.copy();
        CommonHelper.setParams(copy, "devid", str, i, "seltype");
        submitEvent(copy);
    }

    /**
     * prodid and packagename through addParams, devnum and paytype as ints, and saleid as a
     * string.
     */
    public static void reportPackageSelect(String str, String str2, int i, int i2, String str3) {
        EventRecord addParams = CommonHelper.addParams(packageSelectEvent, "prodid", str, "packagename", str2);
        addParams.putObject(i, "devnum");
        addParams.putObject(i2, "paytype");
        addParams.putExtra("saleid", str3);
        submitEvent(addParams);
    }

    /**
     * Same keys as reportSerpageKind, but on packageClickEvent, with kind from i2.
     */
    public static void reportPackageClick(int i, String str, String str2, String str3, String str4, int i2) {
        EventRecord copy = packageClickEvent.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("mealtype", str3);
        CommonHelper.setParams(copy, "saleid", str4, i2, "kind");
        submitEvent(copy);
    }

    /**
     * mealtype, prodid, packagename and region, then saleid with kind i.
     */
    public static void reportServicePage(String str, String str2, String str3, String str4, String str5, int i) {
        EventRecord addParams = CommonHelper.addParams(servicePageEvent, "mealtype", str, "prodid", str2);
        addParams.putExtra("packagename", str3);
        addParams.putExtra("region", str4);
        CommonHelper.setParams(addParams, "saleid", str5, i, "kind");
        submitEvent(addParams);
    }

    /**
     * serpage and from are the ints i and i2, and kind is i3, applied last by applyAndNotify.
     */
    public static void reportServiceView(int i, String str, String str2, String str3, int i2, int i3) {
        EventRecord copy = serviceViewEvent.copy();
        copy.putObject(i, "serpage");
        copy.putExtra("prodid", str);
        copy.putExtra("packagename", str2);
        copy.putExtra("saleid", str3);
        copy.putObject(i2, "from");
        CommonHelper.applyAndNotify(i3, copy, "kind", copy);
    }
}
