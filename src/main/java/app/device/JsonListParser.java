/*
 * Static helpers turn server JSON, given as SafeJsonObject, SafeJsonArray, JsonObjectWrapper or
 * raw strings, into app beans: playback event times, camera and IoT device lists, per-device
 * parameters, families, cloud and service packages, orders, pets, locks and MQTT settings. A pair
 * of methods also packs and unpacks pet feed plans through Deflate and Base64. Most readers use
 * opt* calls with fixed fallbacks, and keys guarded by has() leave the bean's own default when
 * absent. Parsers nest: both camera list parsers and parseIoTDeviceList go through fillCameraInfo;
 * parseDeviceParams calls the NVR, string-list, pair and DeviceAiType helpers;
 * parseServicePackageInfo feeds parseServicePackage. The class has no fields; the only shared
 * state is read from AppConfig2, DeviceManager and DeviceState, and bindNvrChannels updates
 * DeviceState's cameras in place.
 */
package app.device;

import app.callback11.AppConfig2;
import app.callback11.SettingsHelper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import androidx.camera.camera2.internal.o000Oo0_2;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import java.util.ArrayList;
import java.util.Collections;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NvrNeutralChannel;
import com.fenrofen.sdk.bean.VideoCloudConfig;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import app.json.JsonArrayWrapper;
import app.json.JsonObjectWrapper;
import org.json.JSONException;
import org.json.JSONObject;
import com.fenrofen.sdk.bean.CrySootheSetting;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;
import com.fenrofen.sdk.bean.NvrNeutralParams;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.SmartReplyBean;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.fenrofen.sdk.bean.VitalSignsBean;
import com.fenrofen.sdk.bean.WatchPosition;
import com.fenrofen.sdk.bean.iot.TimingModeTimeInfo;
import app.core.GsonUtil;
import app.callback11.DeviceManager;
import org.json.JSONArray;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CloudPriceInfo;
import com.fenrofen.sdk.bean.DeviceAiType;
import com.fenrofen.sdk.bean.DevicePartInfo;
import com.fenrofen.sdk.bean.FamilyMember;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.Hunting4gInfo;
import com.fenrofen.sdk.bean.LockSetConfigBean;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.NvrNeutralDisk;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import app.callback.device.LockConfigCallback;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.PackageActivityBean;
import com.fenrofen.sdk.bean.PairConfigBean;
import com.fenrofen.sdk.bean.PairDeviceParams;
import com.fenrofen.sdk.bean.PetBreed;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import java.math.BigDecimal;

import static device.JsonListParser.applyCameraCapability;
import static device.JsonListParser.handleCapability;
import static device.JsonListParser.optBigDecimal;
import static device.JsonListParser.parseBabyVitalSigns;
import static device.JsonListParser.parseTraffic4gInfo;
import com.fenrofen.sdk.bean.CloudPackageInfo;
import com.fenrofen.sdk.bean.NvrAddInfo;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.bean.PetCase;
import com.fenrofen.sdk.bean.PetInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;
import com.fenrofen.sdk.bean.PetTodayFeedPlanData;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import app.compare.KeyComparator;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.HashSet;

// JSON parsing methods that build cloud, family, device and lock beans.
/**
 * 服务端 JSON 解析工具，部分列表字段交由 {@link GsonUtil} 解析。
 */
// Turns the date arrays of a JSON object into a sorted list of video time records.
public abstract class JsonListParser
{
	
	/**
	 * Each date array is walked in turn, and every string in it becomes one VideoTimeRecord. The
	 * record takes its hour, minute and second from fixed positions in the string and its
	 * recordType from the constant or literal code tied to that array. All records are gathered
	 * before one sort at the end. Collections.sort is stable, so the loop order below only decides
	 * where records that compare equal end up.
	 */
	public static ArrayList<VideoTimeRecord> parseTimeRecords(SafeJsonObject msg) {
		ArrayList<VideoTimeRecord> timeRecords = new ArrayList<VideoTimeRecord>();
		// The loops below call length() on these results with no null check, so each read is
		// expected to yield an array object even when the key is missing from msg.
		SafeJsonArray alertDateList = msg.optSafeJSONArray("alertDate");
    SafeJsonArray cryDateList = msg.optSafeJSONArray("cryDate");
    SafeJsonArray bellDateList = msg.optSafeJSONArray("bellDate");
    SafeJsonArray callDateList = msg.optSafeJSONArray("callDate");
    SafeJsonArray tearDateList = msg.optSafeJSONArray("tearDate");
    SafeJsonArray decibelDateList = msg.optSafeJSONArray("decibelDate");
    SafeJsonArray humanDateList = msg.optSafeJSONArray("humanDate");

    SafeJsonArray aihumanDateList = msg.optSafeJSONArray("aihumanDate");
    SafeJsonArray carDateList = msg.optSafeJSONArray("carDate");
    SafeJsonArray packageDateList = msg.optSafeJSONArray("packageDate");
    SafeJsonArray petDateList = msg.optSafeJSONArray("petDate");
    SafeJsonArray dogDateList = msg.optSafeJSONArray("dogDate");
    SafeJsonArray coverfaceDateList = msg.optSafeJSONArray("coverfaceDate");
    SafeJsonArray liedownDateList = msg.optSafeJSONArray("liedownDate");
    SafeJsonArray nofaceDateList = msg.optSafeJSONArray("nofaceDate");
    SafeJsonArray fireDateList = msg.optSafeJSONArray("fireDate");

        SafeJsonArray babydangerareaDateList = msg.optSafeJSONArray("babydangerareaDate");
    SafeJsonArray catDateList = msg.optSafeJSONArray("catDate");
    SafeJsonArray foodshortageDateList = msg.optSafeJSONArray("foodshortageDate");
    SafeJsonArray fooddeliverysuccessDateList = msg.optSafeJSONArray("fooddeliverysuccessDate");
    SafeJsonArray fooddeliveryfailedDateList = msg.optSafeJSONArray("fooddeliveryfailedDate");
    SafeJsonArray fooddeliverycancelDateList = msg.optSafeJSONArray("fooddeliverycancelDate");
    SafeJsonArray fooddeliverystuckDateList = msg.optSafeJSONArray("fooddeliverystuckDate");
    SafeJsonArray peteatDateList = msg.optSafeJSONArray("peteatDate");
    SafeJsonArray nonmotorizedvehicleDateList = msg.optSafeJSONArray("nonmotorizedvehicleDate");
    SafeJsonArray animalintelligenceDateList = msg.optSafeJSONArray("animalintelligenceDate");
    SafeJsonArray overhorizonpeopleDateList = msg.optSafeJSONArray("overhorizonpeopleDate");
    SafeJsonArray overhorizonpetDateList = msg.optSafeJSONArray("overhorizonpetDate");
    SafeJsonArray solarpaneldisconnectedDateList = msg.optSafeJSONArray("solarpaneldisconnectedDate"); //太阳能面板断电
    SafeJsonArray overhorizonanimalDateList = msg.optSafeJSONArray("overhorizonanimalDate");
    SafeJsonArray overhorizonpackageDateList = msg.optSafeJSONArray("overhorizonpackageDate");
    SafeJsonArray overhorizonfireDateList = msg.optSafeJSONArray("overhorizonfireDate");
    SafeJsonArray overhorizoncarDateList = msg.optSafeJSONArray("overhorizoncarDate");
    SafeJsonArray petnoteatenforalongtimeDateList = msg.optSafeJSONArray("petnoteatenforalongtimeDate");
    SafeJsonArray remainpetfoodtestDateList = msg.optSafeJSONArray("remainpetfoodtestDate");
    SafeJsonArray babybeyondsafetyfenceDateList = msg.optSafeJSONArray("babybeyondsafetyfenceDate");
    SafeJsonArray babyfallasleepDateList = msg.optSafeJSONArray("babyfallasleepDate");
    SafeJsonArray babywakeupDateList = msg.optSafeJSONArray("babywakeupDate");
    SafeJsonArray babysmilesnapshotDateList = msg.optSafeJSONArray("babysmilesnapshotDate");
    SafeJsonArray babyvomitDateList = msg.optSafeJSONArray("babyvomitDate");
    SafeJsonArray babyaianalyseDateList = msg.optSafeJSONArray("babyaianalyseDate");
        SafeJsonArray breathemonitorDateList = msg.optSafeJSONArray("breathemonitorDate");
        SafeJsonArray heartmonitorDateList = msg.optSafeJSONArray("heartmonitorDate");
		
		// One variable is reused, but each iteration assigns a fresh VideoTimeRecord before adding
		// it, so no two list entries share an instance.
		VideoTimeRecord record = null;
        for(int i=0; i<alertDateList.length(); i++)
        {
            // The ranges 8–10, 10–12 and 12–14 passed to parseIntRange are the positions that
            // formatTimestamp prints as HH, mm and ss of a 14-character yyyyMMddHHmmss string.
            // Characters 8 to 13 reading 083012 therefore line up with 08:30:12.
            String dateStr = alertDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            // The loops differ only in their source array and type code. This one uses the named
            // TYPE_PIR constant, while most later arrays use literal codes, such as 21 for
            // humanDate. A new event array needs its own copy of this block with its own code.
            record.recordType = VideoTimeRecord.TYPE_PIR;
            timeRecords.add(record);
        }
        // humanDateList
        for(int i=0; i<humanDateList.length(); i++)
        {
            String dateStr = humanDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 21;
            timeRecords.add(record);
        }

	    for(int i=0; i<babyaianalyseDateList.length(); i++)
	    {
	        String dateStr = babyaianalyseDateList.getString(i);
	        record = new VideoTimeRecord();
	        record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
	        record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
	        record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
	        record.recordType = 61;
	        timeRecords.add(record);
	    }

        // aihumanDateList
        for(int i=0; i<aihumanDateList.length(); i++)
        {
            String dateStr = aihumanDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 20;
            timeRecords.add(record);
        }

        // carDateList
        for(int i=0; i<carDateList.length(); i++)
        {
            String dateStr = carDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 17;
            timeRecords.add(record);
        }
        // packageDateList
        for(int i=0; i<packageDateList.length(); i++)
        {
            String dateStr = packageDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 19;
            timeRecords.add(record);
        }
        for(int i=0; i<petDateList.length(); i++)
        {
            String dateStr = petDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 18;
            timeRecords.add(record);
        }

		for(int i=0; i<dogDateList.length(); i++)
        {
            String dateStr = dogDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = VideoTimeRecord.TYPE_PET_BARK;
            timeRecords.add(record);
        }

		for(int i=0; i<catDateList.length(); i++)
		{
			String dateStr = catDateList.getString(i);
			record = new VideoTimeRecord();
                    record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
                    record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
                    record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
                    record.recordType = 41;
			timeRecords.add(record);
		}

		for(int i=0; i<fireDateList.length(); i++)
		{
			String dateStr = fireDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 39;
			timeRecords.add(record);
		}


        for(int i=0; i<babydangerareaDateList.length(); i++)
        {
            String dateStr = babydangerareaDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 40;
            timeRecords.add(record);
        }

		for(int i=0; i<foodshortageDateList.length(); i++)
		{
			String dateStr = foodshortageDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 42;
			timeRecords.add(record);
		}

		for(int i=0; i<fooddeliverysuccessDateList.length(); i++)
		{
			String dateStr = fooddeliverysuccessDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 43;
			timeRecords.add(record);
		}

		for(int i=0; i<fooddeliveryfailedDateList.length(); i++)
		{
			String dateStr = fooddeliveryfailedDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 44;
			timeRecords.add(record);
		}

		for(int i=0; i<fooddeliverycancelDateList.length(); i++)
		{
			String dateStr = fooddeliverycancelDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 45;
			timeRecords.add(record);
		}

		for(int i=0; i<fooddeliverystuckDateList.length(); i++)
		{
			String dateStr = fooddeliverystuckDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 46;
			timeRecords.add(record);
		}

		for(int i=0; i<peteatDateList.length(); i++)
		{
			String dateStr = peteatDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 47;
			timeRecords.add(record);
		}

		for(int i=0; i<nonmotorizedvehicleDateList.length(); i++)
		{
			String dateStr = nonmotorizedvehicleDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 56;
			timeRecords.add(record);
		}

		for(int i=0; i<animalintelligenceDateList.length(); i++)
		{
			String dateStr = animalintelligenceDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 55;
			timeRecords.add(record);
		}


        for(int i=0; i<coverfaceDateList.length(); i++)
        {
            String dateStr = coverfaceDateList.getString(i);
            record = new VideoTimeRecord();
                    record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
                    record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
                    record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
                    record.recordType = 28;
			timeRecords.add(record);
        }

        for(int i=0; i<liedownDateList.length(); i++)
        {
            String dateStr = liedownDateList.getString(i);
            record = new VideoTimeRecord();
                    record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
                    record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
                    record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
                    record.recordType = 29;
			timeRecords.add(record);
        }

        // nofaceDateList
        for(int i=0; i<nofaceDateList.length(); i++)
        {
            String dateStr = nofaceDateList.getString(i);
            record = new VideoTimeRecord();
                    record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
                    record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
                    record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
                    record.recordType = 38;
            timeRecords.add(record);
        }
        //太阳能面板断电
        for(int i=0; i<solarpaneldisconnectedDateList.length(); i++)
        {
            String dateStr = solarpaneldisconnectedDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 48;
            timeRecords.add(record);
        }

        for(int i=0; i<overhorizonpeopleDateList.length(); i++)
        {
            String dateStr = overhorizonpeopleDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 49;
            timeRecords.add(record);
        }

        for(int i=0; i<overhorizoncarDateList.length(); i++)
        {
            String dateStr = overhorizoncarDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 50;
            timeRecords.add(record);
        }

        for(int i=0; i<overhorizonpetDateList.length(); i++)
        {
            String dateStr = overhorizonpetDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 51;
            timeRecords.add(record);
        }

        for(int i=0; i<overhorizonpackageDateList.length(); i++)
        {
            String dateStr = overhorizonpackageDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 52;
            timeRecords.add(record);
        }

        for(int i=0; i<overhorizonfireDateList.length(); i++)
        {
            String dateStr = overhorizonfireDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 53;
            timeRecords.add(record);
        }

        for(int i=0; i<overhorizonanimalDateList.length(); i++)
        {
            String dateStr = overhorizonanimalDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 54;
            timeRecords.add(record);
        }

        for(int i=0; i<petnoteatenforalongtimeDateList.length(); i++)
        {
            String dateStr = petnoteatenforalongtimeDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 57;
            timeRecords.add(record);
        }

        for(int i=0; i<babybeyondsafetyfenceDateList.length(); i++)
        {
            String dateStr = babybeyondsafetyfenceDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 58;
            timeRecords.add(record);
        }

        for(int i=0; i<babyfallasleepDateList.length(); i++)
        {
            String dateStr = babyfallasleepDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 59;
            timeRecords.add(record);
        }

        for(int i=0; i<babywakeupDateList.length(); i++)
        {
            String dateStr = babywakeupDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 60;
            timeRecords.add(record);
        }

        for(int i=0; i<babysmilesnapshotDateList.length(); i++)
        {
            String dateStr = babysmilesnapshotDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 63;
            timeRecords.add(record);
        }

        for(int i=0; i<babyvomitDateList.length(); i++)
        {
            String dateStr = babyvomitDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 64;
            timeRecords.add(record);
        }

        for(int i=0; i<remainpetfoodtestDateList.length(); i++)
        {
            String dateStr = remainpetfoodtestDateList.getString(i);
            record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            record.recordType = 62;
            timeRecords.add(record);
        }
		for(int i=0; i<breathemonitorDateList.length(); i++)
		{
			String dateStr = breathemonitorDateList.getString(i);
			record = new VideoTimeRecord();
			record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
			record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
			record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 66;
			timeRecords.add(record);
		}
		for(int i=0; i<heartmonitorDateList.length(); i++)
		{
			String dateStr = heartmonitorDateList.getString(i);
			record = new VideoTimeRecord();
			record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
			record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
			record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = 67;
			timeRecords.add(record);
		}


		// The last five arrays (bell, cry, call, tear and decibel) use named VideoTimeRecord
		// constants instead of literal numbers.
		for(int i=0; i<bellDateList.length(); i++)
		{
			String dateStr = bellDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = VideoTimeRecord.TYPE_VISIT;
			timeRecords.add(record);
		}
		
		for(int i=0; i<cryDateList.length(); i++)
		{
			String dateStr = cryDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = VideoTimeRecord.TYPE_CRY;
			timeRecords.add(record);
		}

		for(int i=0; i<callDateList.length(); i++)
		{
			String dateStr = callDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = VideoTimeRecord.TYPE_CALL;
			timeRecords.add(record);
		}
		
		for(int i=0; i<tearDateList.length(); i++)
		{
			String dateStr = tearDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = VideoTimeRecord.TYPE_TEAR;
			timeRecords.add(record);
		}
		
		for(int i=0; i<decibelDateList.length(); i++)
		{
			String dateStr = decibelDateList.getString(i);
			record = new VideoTimeRecord();
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
			record.recordType = VideoTimeRecord.TYPE_NOISE;
			timeRecords.add(record);
		}

        // When AppConfig2.deviceType is "39", the records are sorted with an o000Oo0_2 comparator
        // built with 15. Every other type uses the natural ordering of VideoTimeRecord. equals is
        // called on deviceType, so that static field must be non-null here.
        if(AppConfig2.deviceType.equals("39")) {
            Collections.sort(timeRecords, new o000Oo0_2(15));
        } else {
            Collections.sort(timeRecords);
        }

		
		return timeRecords;
	}

    /**
     * Writes every capability key, present or not: -1 for missing ints and "" for missing strings.
     * A capability string without "ai" therefore overwrites any earlier ai value with -1.
     * Malformed JSON throws at the constructor, before any setter runs, so info is left untouched
     * and only a stack trace is printed.
     */
    public static void parseCapability(CameraInfo info, String str) {
        // The raw string is logged before parsing, so malformed input still appears in the log.
        Logger2.logInfo("capability----", str);

        try {
            JSONObject jsonObj = new JsonObjectWrapper(str, 0);

            info.setVop(jsonObj.optInt("vop", -1));
            info.setPwh(jsonObj.optString("pwh", ""));
            info.setPno(jsonObj.optInt("pno", -1));
            info.setVwh(jsonObj.optString("vwh", ""));
            info.setVot(jsonObj.optString("vot", ""));
            info.setPit(jsonObj.optString("pit", ""));
            info.setMper(jsonObj.optInt("mper", -1));
            info.setPir(jsonObj.optInt("pir", -1));
            info.setSd(jsonObj.optInt("sd", -1));
            info.setFlp(jsonObj.optInt("flp", -1));
            info.setMup(jsonObj.optInt("mup", -1));
            info.setIr(jsonObj.optInt("ir", -1));
            info.setAi(jsonObj.optInt("ai", -1));
            info.setTms(jsonObj.optInt("tms", -1));
            info.setRst(jsonObj.optInt("rst", -1));
            info.setRae(jsonObj.optInt("rae", -1));
            info.setOvc(jsonObj.optInt("ovc", -1));
            info.setMic(jsonObj.optInt("mic", -1));
            info.setLange(jsonObj.optInt("lange", -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one device entry into an existing CameraInfo, which lets subclasses such as
     * NewIoTDeviceInfo reuse it before adding their own fields. Every setter runs whether or not
     * its key is present, so calling this on a populated object resets absent fields to the
     * fallbacks shown. Later steps depend on earlier ones. The wifi name is set raw first and
     * replaced only if it decodes to JSON. cloudType and awsCloudCompat are set from their own
     * keys and can then be overridden from videoCloudConfig.
     */
    public static void fillCameraInfo(CameraInfo info, JsonObjectWrapper wrap) {
        info.setMac(wrap.optString("mac", ""));
        info.setWifiName(wrap.optString("wifiName", ""));
        info.setVtk(wrap.optInt("vtk", -1));
        info.setIotType(wrap.optInt("iotType", -1));
        info.setCloudType(wrap.optInt("cloudType", -1));
        info.setAwsThingName(wrap.optString("awsThingName", ""));
        info.setAwsCloudCompat(wrap.optInt("awsCloudCompat", -1));
        info.setDeviceUUID(wrap.optString("deviceUUID", ""));
        info.setAddStatus(wrap.optInt("addStatus", 0));
        info.setBindingType(wrap.optInt("bindingType", -1));
        // A deviceP2P of "ppcs" gives factory 9; any other value, including a missing key, gives
        // 3. The same deviceP2P string is also stored unchanged further down.
        info.setFactory("ppcs".equals(wrap.optString("deviceP2P", "")) ? 9 : 3);
        info.setDeviceName(wrap.optString("deviceName", ""));
        info.setDeviceIconGray(wrap.optString("deviceTypeNameGray", ""));
        info.setDeviceIcon(wrap.optString("deviceTypeName", ""));
        info.setDeviceID(wrap.optString("deviceID", ""));
        info.setHostKey(wrap.optString("hostKey", ""));
        info.setHostKey1(wrap.optString("hostKey1", ""));
        info.setUserAccount(wrap.optString("userAccount", ""));
        info.setMd(wrap.optInt("md", -1));
        info.setSnNum(wrap.optString("snNum", ""));
        info.setTp(wrap.optString("tp", ""));
        info.setInitstring(wrap.optString("p2pInit", ""));
        info.setProtocolVersion(wrap.optInt("protocolVersion", 2));
        info.setDevTypeID(wrap.optInt("devTypeID", 2));
        // devStatus is reduced to a boolean. 0 or a missing key means false and any other integer
        // means true, so 1 and 2 look the same to callers.
        info.setState(wrap.optInt("devStatus", 0) != 0);
        info.setBellVoiceURL(wrap.optString("bellVoice", ""));
        info.setNvrPort(wrap.optInt("nvrPort", -1));
        info.setDeviceP2P(wrap.optString("deviceP2P", ""));
        info.setFirmID(wrap.optString("firmID", ""));
        info.setNvrID(wrap.optInt("nvrID", 0));
        info.setNvrKey(wrap.optString("nvrKey", ""));
        info.setNvrUUID(wrap.optString("nvrUUID", ""));
        info.setTrialCloud(wrap.optInt("trialCloud", 0));
        info.setTimeZone(wrap.optString("timeZone", ""));
        info.setDeviceVersionID(wrap.optString("deviceVersionID", ""));
        info.setBindingTy(wrap.optString("isBindingTY", "N"));
        info.setCloudStatus(wrap.optInt("cloudstatus", -1));
        info.setUserID(wrap.optLong("userID", 1L));
        info.setAsFriend(wrap.optBoolean("asFriend", false));
        info.setAsHomeMember(wrap.optBoolean("asHomeMember", false));
        info.setHasAlertMsg(wrap.optBoolean("hasAlertMsg", false));
        info.setUpdateVersion(wrap.optBoolean("updateVersion", false));
        info.setNvrNum(wrap.optString("nvrNum", ""));
        info.setRadius(wrap.optInt("radius", -1));
        // A missing, empty or non-numeric latitude or longitude reads as 0.
        info.setLatitude(wrap.optDouble("latitude", 0));
        info.setLongitude(wrap.optDouble("longitude", 0));
        info.setMsgID(wrap.optLong("msgID", -1L));
        // msgType comes from the lowercase key "msgid" with 111 as fallback, while msgID above
        // comes from "msgID". The two keys differ only in case and fill different fields.
        info.setMsgType(wrap.optInt("msgid", 111));
        info.setSleep(wrap.optString("sleep", "off"));
        info.setClosePush(wrap.optInt("closePush", 0));
        // wifiName is read a second time for the chime. The chime name keeps the raw server value
        // even when the main wifi name is replaced by a decoded ssid below.
        info.setChimeWifiName(wrap.optString("wifiName", ""));
        info.setChimeWifiPwd(wrap.optString("wifiPwd", ""));
        // A literal "null" string, which a JSON null can yield through optString, is treated like
        // an empty value and stored as "".
        String relayLicenseID = wrap.optString("relayLicenseID", "");
        if (!TextUtils.isEmpty(relayLicenseID) && !relayLicenseID.equals("null")) {
            info.setRelayLicenseID(relayLicenseID);
        } else {
            info.setRelayLicenseID("");
        }

        info.setUpdatePersion(wrap.optString("updatePersion", "N"));
        info.setRegion(wrap.optString("region", ""));
        info.setShareAccessSign(wrap.optInt("shareAccessSign", 0));
        info.setSimID(wrap.optString("simID", ""));
        // the wifi name may carry an encoded JSON holding ssid and bssid
        String wifiName = wrap.optString("wifiName",  "");
        if (wifiName != null && !wifiName.isEmpty()) {
             // The result of decodeOrSelf is tried as a JSON object holding ssid and bssid. If it
             // does not parse, the JSONException is swallowed: the raw wifiName set near the top
             // stays, and wifiMac is left as it was.
             String wifiUnicodeStr = Base64Codec.decodeOrSelf(wifiName);
             if (wifiUnicodeStr != null) {
                 try {
                     JSONObject wifiJSON = new JsonObjectWrapper(wifiUnicodeStr, 0);
                     info.setWifiName(wifiJSON.optString("ssid", ""));
                     info.setWifiMac(wifiJSON.optString("bssid", ""));
                 } catch (JSONException e) {
                 }
             }
         }
        info.setT(wrap.optLong("t", -1L));
        info.setDeviceSignature(wrap.optString("deviceSignature", ""));
        // applyCameraCapability receives the whole wrapper. The raw capability string is stored
        // right after it, and both steps run before the videoCloudConfig overrides below.
        applyCameraCapability(info, wrap);
        info.setCapability(wrap.optString("capability", ""));
        JSONObject videoCloudConfigJson = wrap.optSafeJSONObject("videoCloudConfig");
        int vcType = videoCloudConfigJson.optInt("type", -1);
        int vcAwsCompat = videoCloudConfigJson.optInt("awsCompat", -1);
        // A config object is built only when at least one of type and awsCompat is present. With
        // both missing, the -1 and -1 pair gives null, the overrides below are skipped, and the
        // plain cloudType and awsCloudCompat keys stand.
        VideoCloudConfig vc = (vcType == -1 && vcAwsCompat == -1) ? null : new VideoCloudConfig(vcType, vcAwsCompat);
        info.setVideoCloudConfig(vc);
        vc = info.getVideoCloudConfig();
        if (vc != null) {
            // Override table. Type 1 gives cloudType 1 and awsCloudCompat 1. Type 2 with awsCompat
            // 1 gives awsCloudCompat 3 and cloudType 1. Type 2 with awsCompat 2 gives
            // awsCloudCompat 2 and cloudType 2. Any other pair, for example type 2 with awsCompat
            // -1, keeps the values read earlier from the cloudType and awsCloudCompat keys.
            if (vc.getType() == 1) {
                info.setCloudType(1);
                info.setAwsCloudCompat(1);
            } else if (vc.getType() == 2) {
                if (vc.getAwsCompat() == 1) {
                    info.setAwsCloudCompat(3);
                    info.setCloudType(1);
                } else if (vc.getAwsCompat() == 2) {
                    info.setAwsCloudCompat(2);
                    info.setCloudType(2);
                }
            }
        }

    }

    /**
     * A fresh CameraInfo per entry means no field carries over from one list element to the next.
     */
    public static CameraInfo parseCameraInfo(JsonObjectWrapper wrap) {
        CameraInfo info = new CameraInfo();
        fillCameraInfo(info, wrap);
        return info;
    }


    /**
     * The list keeps the array order; each element is filled by fillCameraInfo.
     */
    public static ArrayList parseCameraInfoList(JsonArrayWrapper jsonArrayWrap) {
        // The raw ArrayList holds CameraInfo elements in array order, and callers assign it to
        // typed lists.
        ArrayList infoList = new ArrayList();

        for(int i = 0; i < jsonArrayWrap.length(); ++i) {
            CameraInfo info = parseCameraInfo(jsonArrayWrap.getJSONObject(i));
            infoList.add(info);
        }

        return infoList;
    }

    /**
     * Only flags whose keys are present are written, so a partial string updates just those flags
     * and leaves the rest as they were. speaker and videoCall use optInt with no fallback and
     * become 0 for a non-numeric value; the other three fall back to -1.
     */
    public static void parseEnableFlags(CameraInfo info, String str) {
        try {
            JSONObject obj = new JsonObjectWrapper(str, 0);
            if (obj.has("speaker")) {
                info.setSpeakerEnable(obj.optInt("speaker"));
            }

            if (obj.has("videoCall")) {
                info.setVideoCallEnable(obj.optInt("videoCall"));
            }

            if (obj.has("ptzControl")) {
                info.setPtzControlEnable(obj.optInt("ptzControl", -1));
            }

            if (obj.has("switchLight")) {
                info.setSwitchLightEnable(obj.optInt("switchLight", -1));
            }

            if (obj.has("setting")) {
                info.setSettingEnable(obj.optInt("setting", -1));
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Returns the elements as strings in array order. Malformed JSON is printed and gives an empty
     * list, never null. Unlike parseStringList2, an empty or null input is still handed to the
     * parser.
     */
    public static ArrayList<String> parseStringList(String jsonArrStr) {
        ArrayList<String> strArr = new ArrayList<>();
        try {
            JsonArrayWrapper jsonArr = new JsonArrayWrapper(jsonArrStr, 0);
            if (jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    strArr.add(jsonArr.getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strArr;
    }

    /**
     * Sizes of 1024 or more are divided by 1024, printed with two decimals and given a G suffix:
     * 1536 becomes 1.50G and 1024 becomes 1.00G. The symbols are pinned to Locale.CHINA so the
     * decimal separator is a dot whatever the device locale. Smaller sizes are formatted by
     * OooO00o_2.OooO0oo with the suffix "M".
     */
    public static String formatStorageSize(int size) {
        if (size >= 1024) {
            DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.CHINA);
            DecimalFormat decimalFormat = new DecimalFormat("0.00", instance);
            return  decimalFormat.format(((float) size) / 1024.0f) + "G";
        }
        return OooO00o_2.OooO0oo(size, "M");
    }
    /**
     * Reads the "state" array of an NVR status string. Each element needs channel, state and type,
     * read with getInt and getString, which in org.json throw JSONException on a missing or
     * mistyped key. The try wraps the whole loop, so channels before the first bad element are
     * kept and the rest are dropped. The channel number becomes both the id and, as text, the
     * name: channel 3 gives id 3 and name "3".
     */
    public static ArrayList<NvrNeutralChannel> parseNvrChannels(String jsonStr) {
        ArrayList<NvrNeutralChannel> channels = new ArrayList<>();

        try {
            JsonObjectWrapper nvrJson = new JsonObjectWrapper(jsonStr, 0);
            JsonArrayWrapper channelsJson = nvrJson.optSafeJSONArray("state");
            if (channelsJson.length() > 0) {
                for (int i = 0; i < channelsJson.length(); i++) {
                    NvrNeutralChannel nc = new NvrNeutralChannel();
                    JsonObjectWrapper json = channelsJson.getJSONObject(i);
                    nc.setId(json.getInt("channel"));
                    nc.setName(json.getString("channel"));
                    nc.setState(json.getInt("state"));
                    nc.setType(json.getInt("type"));
                    channels.add(nc);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return channels;
    }

    // 解析设备参数
    public static DeviceParams parseDeviceParams(SafeJsonObject json) {
        Logger2.logInfo("tag", "info----2" + json.toString());
        // Keys are the device's numeric parameter codes written as strings. Setters called
        // unconditionally reset their field to the opt fallback (0 or "") when the key is missing.
        // Setters guarded by has() leave the DeviceParams default untouched. For unguarded fields,
        // a missing key and a real 0 cannot be told apart afterwards.
        DeviceParams deviceParams = new DeviceParams();
        //用户ID
        deviceParams.setUserId(json.optString("1"));
        //设备Key
        deviceParams.setDeviceKey(json.optString("3"));
        //固件code
        deviceParams.setFirmwareCode(json.optString("51"));
        //固件版本
        deviceParams.setFirmwareVersion(json.optString("52"));
        //设备WiFi名
        deviceParams.setWifiName(Base64Codec.decodeOrSelf(json.optString("100")));
        //设备WiFi信号强度
        deviceParams.setWifiStrength(json.optInt("1007"));
        //设备IP
        deviceParams.setIp(json.optString("126"));
        //网络连接方式
        deviceParams.setNetMode(json.optInt("127"));
        //设备MAC
        deviceParams.setMac(json.optString("56"));
        //设备名
        deviceParams.setDeviceName(json.optString("50"));
        //设备sn号
        deviceParams.setSnNum(json.optString("61"));
        //设备TP
        deviceParams.setTp(json.optString("66"));
        //设备时区
        deviceParams.setTimeZone(json.optString("54"));
        // Key 309 is stored alongside the string time zone from 54. The two are read
        // independently, and 309 gives 0 when absent.
        deviceParams.setTimeZoneInt(json.optInt("309"));
        //设备云录制开关
        deviceParams.setCloudUploadEnable(json.optInt("53"));
        //设备镜像模式
        deviceParams.setMirrorEnable(json.optInt("102"));
        //指示灯开关
        deviceParams.setLedEnable(json.optInt("103", 1));
        //设备日志开关
        deviceParams.setLogEnable(json.optInt("341", 0));
        //蓝光指示灯
        deviceParams.setBlueLed(json.optInt("335", 1));

        //运动报警开关
        deviceParams.setMotionDetEnable(json.optInt("106"));
        //运动报警灵敏度
        deviceParams.setMotionDetSensitivity(json.optInt("107"));

        //声音侦测开关
        deviceParams.setSoundDetEnable(json.optInt("109"));
        //声音侦测灵敏度
        deviceParams.setSoundDetSensitivity(json.optInt("110"));

        //人形侦测开关
        deviceParams.setHumanDetEnable(json.optInt("108"));
        //动物侦测开关
        deviceParams.setAnimalDetEnable(json.optInt("316"));
        //人形追踪开关
        deviceParams.setHumanTrackEnable(json.optInt("112"));
        //自动人形追踪开关
        deviceParams.setHumanTrackAutoEnable(json.optInt("368"));
        //人形框显示开关
        deviceParams.setHumanFrameEnable(json.optInt("117"));
        //哭声侦测开关
        deviceParams.setCryDetEnable(json.optInt("111"));
        //设备昼夜模式
        deviceParams.setDayNightMode(json.optInt("113"));
        //全彩模式
        deviceParams.setFullColorMode(json.optInt("209"));
        //ptz模式
        deviceParams.setPtzMode(json.optInt("373"));
        //ptz电池低电量限制
        deviceParams.setPtzBatteryLimit(json.optInt("372"));
        //ptz倍频设置
        deviceParams.setPtzMultiple(json.optInt("375"));

        //SD卡录制开关
        deviceParams.setSdRecordEnable(json.optInt("140"));
        //SD卡录制方式
        deviceParams.setSdRecordType(json.optInt("104"));
        // Key 105 holds an index, not seconds, and the switch maps it to a duration: 0→60, 1→120,
        // 2→180, 4→40, 5→10, 6→30, 7→7. Index 3 and any unlisted index keep 20. A missing key
        // reads as 0 and so yields 60. mapIntervalToIndex does the reverse mapping and sends 20
        // and unknown durations back to index 3.
        int durationType = json.optInt("105");
        int duration = 20;
        switch (durationType) {
            case 0:
                duration = 60;
                break;
            case 1:
                duration = 120;
                break;
            case 2:
                duration = 180;
                break;
            case 4:
                duration = 40;
                break;
            case 5:
                duration = 10;
                break;
            case 6:
                duration = 30;
                break;
            case 7:
                duration = 7;
                break;
        }
        deviceParams.setSdRecordDuration(duration);
        //SD卡状态
        deviceParams.setSdStatus(json.optInt("114"));
        //设置SD卡总容量
        deviceParams.setSdCapacity(json.optString("115"));
        //设置SD卡剩余容量
        deviceParams.setSdRemainingCapacity(json.optString("116"));
        //终端上次检查该更新的时间
        deviceParams.setLastCheckTime(json.optInt("60"));

        //设备休眠模式
        deviceParams.setSleepMode(json.optInt("118"));
        //设备休眠时间表
        deviceParams.setSleepTimeList(json.optString("119"));
        //设备休眠WiFi
        deviceParams.setSleepWifi(json.optString("120"));
        //布防计划表
        deviceParams.setAlarmPlanList(json.optString("125"));
        //声光报警计划表
        deviceParams.setSoundLightAlarmPlanList(json.optString("230"));
        //铃声计划表
        deviceParams.setChimePlanList(json.optString("137"));
        //是否支持Onvif
        deviceParams.setOnvifEnable(json.optInt("121"));
        //Onvif密码
        deviceParams.setOnvifPwd(Base64Codec.decodeOrSelf(json.optString("122")));
        //OnvifPwdSet
        deviceParams.setOnvifPwdSet(json.optString("865"));
        //onvif账户状态
        deviceParams.setOnvifPwdStatus(json.optInt("349"));
        //ONVIF URL
        deviceParams.setOnvifUrl(json.optString("123"));
        //是否使用H.265
        deviceParams.setH265Enable(json.optInt("124"));
        //喂食计划
        deviceParams.setValviViaPlanList(json.optString("237"));
        //遮挡侦测开关
        deviceParams.setCoverDetEnable(json.optInt("286"));
        //掉线侦测开关
        deviceParams.setDownDetEnable(json.optInt("287"));
        //设备SIM信息
        deviceParams.setDeviceSimInfo(json.optString("1042"));
        //PIR开关
        if(json.has("150")){
            // The PIR switch is written only when 150 exists. Key 151 is written every time, to
            // both sensitivity and level, from the same value.
            deviceParams.setPirDetEnable(json.optInt("150"));
        }
        //PIR灵敏度
        deviceParams.setPirDetSensitivity(json.optInt("151"));
        //PIR灵敏等级
        deviceParams.setPirDetLevel(json.optInt("151"));
        //扬声器音量
        if(json.has("152")){
            deviceParams.setSpeakVolume(json.optInt("152"));
        }
        // Power type falls back to -1, so a missing key can be told apart from type 0.
        deviceParams.setPowerType(json.optInt("153",-1));
        //电量百分比
        deviceParams.setBatteryPercent(json.optInt("154"));
        //电池剩余
        deviceParams.setBatteryRemaining(json.optInt("155"));
        //充电状态
        deviceParams.setChargeStatus(json.optInt("156"));

        //机械铃声开关
        deviceParams.setMechanicalChimeEnable(json.optInt("161",-1));
        //是否支持无线门铃
        deviceParams.setWirelessChimeEnable(json.optInt("157"));
        //无线铃铛音量
        deviceParams.setWirelessChimeVolume(json.optInt("158"));
        //无线铃铛歌曲表
        deviceParams.setWirelessChimeSongs(json.optString("159"));
        // The raw song string from 159 is kept and also split into a list through
        // parseStringList2, which returns an empty list for an empty value without trying to parse
        // it.
        deviceParams.setWirelessChimeSongList(parseStringList2(json.optString("159")));
        //选择铃铛的那一首歌曲播放
        deviceParams.setWirelessChimeSelectSong(json.optString("160"));
        //选择声光报警声音的那一首歌曲播放
        deviceParams.setLightSoundSelectSong(json.optInt("231"));
        //设备升级中的各阶段状态
        deviceParams.setOTAUpgradeStatus(json.optInt("128"));
        //人脸识别字段
        if(json.has("181")){
            deviceParams.setFaceRecognitionEnable(json.optInt("181", 0));
        }
        //时间格式
        if(json.has("162")){
            deviceParams.setTimeFormatEnable(json.optInt("162", 0));
        }

        //夜间人形感应
        if (json.has("173")) {
            // Day human detection (174) is read only inside the check for night detection (173). A
            // device that sends 174 alone leaves the day flag at its default.
            deviceParams.setHumanDetNightEnable(json.optInt("173", 0));
            deviceParams.setHumanDetDayEnable(json.optInt("174", 0));
        }
        //ROI区域
        if(json.has("177")){
            // The nested ROI object falls back to a 16 by 9 grid with an empty bitmap when those
            // keys are missing. If the string does not parse, roiInfo is not assigned and keeps
            // its previous value.
            String alarmPlan = json.optString("177");
            try {
                JSONObject jsonObject = new SafeJsonObject(alarmPlan);
                RoiInfo roiInfo = new RoiInfo();
                roiInfo.setEnable(jsonObject.optInt("enable", 0));
                roiInfo.setWidth(jsonObject.optInt("width", 16));
                roiInfo.setHeight(jsonObject.optInt("height", 9));
                roiInfo.setBitmap(jsonObject.optString("bitmap", ""));
                deviceParams.roiInfo = roiInfo;
            } catch (JSONException ignored) {
            }
        }
        //报警频率
        if(json.has("178")){
            // The fallback of 2 applies only when 178 is present but not an int, because the has()
            // guard already skips a missing key.
            deviceParams.setAlarmFrequency(json.optInt("178", 2));
        }
        //声光报警
        if(json.has("182")){
            deviceParams.setSoundLightEnable(json.optInt("182"));
            // Sound-light type 183 is read only when the 182 switch exists.
            deviceParams.setSoundLightType(json.optInt("183"));
        }
        //灯光闪烁开关
        if(json.has("330")){
            deviceParams.setLightShineEnable(json.optInt("330"));
        }
        //对讲设备的音量设置
        if(json.has("184")){
            deviceParams.setComDeviceVolume(json.optInt("184"));
        }
        //设备的温湿度
        if(json.has("1008")){
            // The raw temperature is in thousandths and is divided by 1000, so 23500 becomes 23.5.
            // A temperature of exactly 255 (raw 255000) together with humidity 255 marks the
            // sensor as absent; any other pair marks it present. Humidity is read only inside this
            // block, so 1009 without 1008 is ignored.
            deviceParams.setTemperature((float) (json.optDouble("1008")/1000.0));
            deviceParams.setHumidity(json.optInt("1009"));
            if(deviceParams.getTemperature() == 255 && deviceParams.getHumidity() == 255){
                deviceParams.setHaveSensor(false);
            }else{
                deviceParams.setHaveSensor(true);
            }
        }
        //音乐音量大小
        if(json.has("179")){
            deviceParams.setMusicVolume(json.optInt("179"));
        }
        //定时照明
        FlightParams flightParams = new FlightParams();
        // All the lighting keys share one try. If the 169 string fails to parse, the remaining
        // light keys are skipped and flightParams is not attached, leaving
        // deviceParams.flightParams as it was. When 169 is absent, a new FlightParams is attached
        // every time.
        try {
            if (json.has("169")) {
                String timingLighting = json.optString("169");
                JSONObject jsonObject = new SafeJsonObject(timingLighting);
                if (jsonObject.has("enable")) {
                    flightParams.setScheduleEnable(jsonObject.optInt("enable"));
                }
                if (jsonObject.has("from")) {
                    flightParams.setScheduleFrom(jsonObject.optString("from"));
                }
                if (jsonObject.has("to")) {
                    flightParams.setScheduleTo(jsonObject.optString("to"));
                }
            }
            // 灯光状态
            if (json.has("1010")) {
                flightParams.setLightStatus(json.optInt("1010"));
            }
            // 警笛持续时间
            if (json.has("1013")) {
                flightParams.setSirenDuration(json.optInt("1013"));
            }
            // PIR照明持续时间
            if (json.has("171")) {
                flightParams.setPirDuration(json.optInt("171"));
            }
            // 亮度
            if (json.has("168")) {
                flightParams.setBrightness(json.optInt("168", 0));
            }
            // 多段照明计划表
            if (json.has("186")) {
                String multiSchedule = json.optString("186", "");
                flightParams.setMultiSchedule(multiSchedule);
            }
            // 联动照明
            if (json.has("180")) {
                // Key 180 feeds both the PIR switch and the link-lighting switch of flightParams
                // with the same value.
                flightParams.setPirEnable(json.optInt("180"));
                flightParams.setLinkLightingEnable(json.optInt("180", 0));
            }
            // 联动警笛
            if (json.has("187")) {
                int sirenLink = json.optInt("187", 0);
                flightParams.setLinkSirenEnable(sirenLink);
            }
            // 手动照明持续时间
            if (json.has("185")) {
                int manualLight = json.optInt("185", 0);
                flightParams.setManualLightingDuration(manualLight);
            }
            deviceParams.flightParams = flightParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //双PIR灯联动状态
        if(json.has("170")){
            deviceParams.setDoublePirStatus(json.optInt("170"));
        }

        //留言门铃 语音雷达延迟时间
        if(json.has("163")){
            // ixneLixParams is dereferenced directly, so the bean is expected to create it up
            // front.
            deviceParams.ixneLixParams.setSleetDelay(json.optInt("163"));
        }
        //留言门铃 进入留言的时间
        if(json.has("164")){
            deviceParams.ixneLixParams.setEnterMessageTime(json.optInt("164"));
        }
        //留言门铃 留言的最大时间
        if(json.has("165")){
            deviceParams.ixneLixParams.setMaxMessageTime(json.optInt("165"));
        }

        //拆除设防开关
        if(json.has("166")){
            deviceParams.setRemoveProtectEnable(json.optInt("166"));
        }
        //异常噪音检测开关
        if (json.has("195")) {
            deviceParams.setAbnormalNoiseEnable(json.optInt("195"));
        }
        //灯条的开关
        if (json.has("197")) {
            deviceParams.setRgbLightSwitch(json.optInt("197"));
        }
        //灯条的实际开关
        if (json.has("1014")) {
            deviceParams.setRgbLightStatus(json.optInt("1014"));
        }
        //灯条的颜色设置
        if (json.has("198")) {
            deviceParams.setRgbLightColor(json.optString("198"));
        }
        //暖光亮度设置
        if (json.has("289")) {
            deviceParams.setWarmLightBri(json.optInt("289"));
        }
        //激光的亮度
        if (json.has("312")) {
            deviceParams.setLaserBrightness(json.optInt("312"));
        }
        //灯条的定时设置
        if (json.has("199")) {
            try {
                // A parse failure here skips only the RGB timing fields; nothing else shares this
                // try.
                String timingLighting = json.optString("199");
                JSONObject jsonObject = new SafeJsonObject(timingLighting);
                if (jsonObject.has("enable")) {
                    deviceParams.setRgbLightTimingEnable(jsonObject.optInt("enable"));
                }
                if (jsonObject.has("from")) {
                    deviceParams.setRgbLightTimingFrom(jsonObject.optString("from"));
                }
                if (jsonObject.has("to")) {
                    deviceParams.setRgbLightTimingTo(jsonObject.optString("to"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //灯条的模式设置
        if (json.has("200")) {
            deviceParams.setRgbLightMode(json.optInt("200", 0));
        }

        //HomeKit开关
        if (json.has("206")) {
            deviceParams.setHomekitEnable(json.optInt("206"));
        }
        // The snooze interval and the chime fields below are always written, with 0 or "" when
        // absent.
        deviceParams.setSnoozeInterval(json.optInt("136"));

        //门铃铃声
        deviceParams.setChimeRingUri(json.optString("131"));
        //门铃音量
        deviceParams.setChimeRingVolume(json.optInt("132"));
        //移动铃声
        deviceParams.setChimeMotionUri(json.optString("133"));
        //移动音量
        deviceParams.setChimeMotionVolume(json.optInt("134"));
        //铃声类型
        deviceParams.setChimeRingType(json.optInt("135"));
        //唤醒报警
        deviceParams.setWakeAlertTime(json.optString("205"));

        //抗频闪开关
        if (json.has("202")) {
            deviceParams.setAntiflicker(json.optInt("202"));
        }
        //有无“工作模式”字段
        if (json.has("201")) {
            deviceParams.setWorkMode(json.optInt("201", 0));
        }
        //aov灯的工作模式
        if (json.has("275")) {
            deviceParams.setAovWorkMode(json.optInt("275", 0));
        }
        //aov电池的工作模式
        if (json.has("369")) {
            deviceParams.setBatteryWorkMode(json.optInt("369", 0));
        }
        //有无“话筒”字段
        if (json.has("207")) {
            deviceParams.setMicrophone(json.optInt("207", 0));
        }
        //有无“扬声器”字段
        if (json.has("208")) {
            deviceParams.setSpeaker(json.optInt("208", 0));
        }
        //是否录制声音字段
        if (json.has("211")) {
            deviceParams.setRec_audio_en(json.optInt("211", 0));
        }
        //自动更新
        if (json.has("203")) {
            deviceParams.setAuto_update(json.optInt("203", 0));
        }
        //接收协议版本
        if (json.has("62")) {
            deviceParams.setSupport_version(json.optInt("62", 0));
        }
        //巡逻时间
        if (json.has("196")) {
            deviceParams.setPatrolTimeList(json.optString("196"));
        }
        //全部报警开关
        if (json.has("825")) {
            deviceParams.setAllAlarmsEnable(json.optInt("825"));
        }
        //绑定到某一手机
        if (json.has("212")) {
            deviceParams.setBellPhone(json.optString("212"));
        }
        if (json.has("63")) {
            deviceParams.setDeviceModel(json.optString("63", ""));
        }
        if (json.has("64")) {
            deviceParams.setPlatformCode(json.optString("64", ""));
        }
        if (json.has("65")) {
            deviceParams.setDeviceOnlineTime(json.optInt("65", 0));
        }
        //哨声时长
        if (json.has("218")) {
            deviceParams.setWhistleTime(json.optInt("218", 0));
        }
        //视频是否设置密码
        if (json.has("216")) {
            deviceParams.setIsVideoSetPwd(json.optInt("216", 0));
        }
        //时区是否自动
        if (json.has("219")) {
            deviceParams.setIsTimeZoneAuto(json.optInt("219", 0));
        }
        if (json.has("220")) {
            deviceParams.setTimeZoneTime(json.optString("220", ""));
        }
        if (json.has("221")) {
            deviceParams.setDeviceIccid(json.optString("221", ""));
        }
        if (json.has("222")) {
            deviceParams.setDeviceImei(json.optString("222", ""));
        }
        //设备抗干扰
        if (json.has("223")) {
            deviceParams.setAntiJamming(json.optInt("223", 0));
        }
        //人形侦测灵敏度
        if (json.has("224")) {
            deviceParams.setHumanDetLevel(json.optInt("224", 0));
        }
        //动物侦测灵敏度
        if (json.has("317")) {
            deviceParams.setAnimalDetLevel(json.optInt("317", 0));
        }

        //智能侦测的开关
        if(json.has("141")){
            // Key 141 carries an object whose type field is itself a JSON string, so two parses
            // are needed: the outer one for enable, the inner one for each detection class with 0
            // as fallback. The same inner object then goes to fillDeviceAiTypeFromJson, which uses
            // -1 for a missing class.
            String smartDet = json.optString("141");
            try {
                JSONObject jsonObject = new SafeJsonObject(smartDet);
                deviceParams.setSmartDetEnable(jsonObject.optInt("enable", 0));
                String type = jsonObject.optString("type");
                SafeJsonObject typeJsonObject = new SafeJsonObject(type);
                //人
                deviceParams.setSmartDetPersonEnable(typeJsonObject.optInt("person", 0));
                //宠物
                deviceParams.setSmartDetPetEnable(typeJsonObject.optInt("pet", 0));
                //车
                deviceParams.setSmartDetCarEnable(typeJsonObject.optInt("car", 0));
                //包裹
                deviceParams.setSmartDetPackageEnable(typeJsonObject.optInt("package", 0));
                //火焰
                deviceParams.setSmartDetFireEnable(typeJsonObject.optInt("fire", 0));
                //非机动车
                deviceParams.setSmartDetNonVehicleEnable(typeJsonObject.optInt("bicycle", 0));
                //动物
                deviceParams.setSmartDetAnimalEnable(typeJsonObject.optInt("animal", 0));

                // This DeviceAiType is replaced if 299, or 389 on a qualifying device, is also
                // present, because each of those blocks stores a new one afterwards.
                fillDeviceAiTypeFromJson(deviceParams, typeJsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Same layout as 141 but for the front-facing set of smart detection fields. It rebuilds
        // DeviceAiType too, so when both 141 and 299 are present the type flags from 299 win.
        if(json.has("299")){
            //正侧检测
            String smartDet = json.optString("299");
            try {
                JSONObject jsonObject = new SafeJsonObject(smartDet);
                deviceParams.setSmartDetFrontEnable(jsonObject.optInt("enable", 0));
                String type = jsonObject.optString("type");
                SafeJsonObject typeJsonObject = new SafeJsonObject(type);
                //人
                deviceParams.setSmartDetFrontPersonEnable(typeJsonObject.optInt("person", 0));
                //宠物
                deviceParams.setSmartDetFrontPetEnable(typeJsonObject.optInt("pet", 0));
                //车
                deviceParams.setSmartDetFrontCarEnable(typeJsonObject.optInt("car", 0));
                //包裹
                deviceParams.setSmartDetFrontPackageEnable(typeJsonObject.optInt("package", 0));
                //火焰
                deviceParams.setSmartDetFrontFireEnable(typeJsonObject.optInt("fire", 0));
                //非机动车
                deviceParams.setSmartDetFrontNonVehicleEnable(typeJsonObject.optInt("bicycle", 0));
                //动物
                deviceParams.setSmartDetFrontAnimalEnable(typeJsonObject.optInt("animal", 0));


                fillDeviceAiTypeFromJson(deviceParams, typeJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //智能AI侦测
        if(DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIdt2() > 0 ){
            if(json.has("389")){
                String smartDet = json.optString("389");
                Logger2.logWarn("info----",smartDet);
                try {
                    JSONObject jsonObject = new SafeJsonObject(smartDet);
                    deviceParams.setSmartDetEnable(jsonObject.optInt("enable", 0));
                    JSONArray jsonArray = jsonObject.optJSONArray("type");
                    // A missing type array leaves the DeviceAiType from the earlier blocks in
                    // place.
                    if (jsonArray != null )
                        fillDeviceAiTypeFromArray(deviceParams, jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //智能帧
        if(json.has("142")){
            int smartDetFrame = json.optInt("142", 0);
            deviceParams.setSmartDetFrameEnable(smartDetFrame);
        }
        if(json.has("300")){
            //正侧智能帧
            int frontSmartDetFrame = json.optInt("300", 0);
            deviceParams.setSmartDetFrontFrameEnable(frontSmartDetFrame);
        }

        if(json.has("143")){
            //智能侦测灵敏级别
            int smartDetSensitivity = json.optInt("143", 0);
            deviceParams.setSmartDetSensitivity(smartDetSensitivity);
        }
        if(json.has("301")){
            //正侧智能侦测灵敏级别
            int smartFrontDetSensitivity = json.optInt("301", 0);
            deviceParams.setSmartDetFrontSensitivity(smartFrontDetSensitivity);
        }

        if(json.has("144")){
            //智能侦测布防时间
            String smartDetDeploymentTime = json.optString("144", "[]");
            deviceParams.setSmartDetDeploymentTime(smartDetDeploymentTime);
        }
        if(json.has("302")){
            //正侧智能侦测布防时间
            String smartFrontDetDeploymentTime = json.optString("302", "[]");
            deviceParams.setSmartDetFrontDeploymentTime(smartFrontDetDeploymentTime);
        }
        if(json.has("145")){
            String timingRecord = json.optString("145", "[]");
            deviceParams.setTimingRecord(timingRecord);
        }
        // In the single watch slot, a missing v_id, preset_no or time becomes -1 and enable
        // becomes 0. A string that fails to parse is rethrown as a RuntimeException. That ends the
        // whole parseDeviceParams call, unlike most blocks here, which only print the error.
        if(json.has("278")){
            String watchSlot = json.optString("278");
            try {
                JSONObject jsonObject = new SafeJsonObject(watchSlot);
                WatchPosition heartWatchPosition = new WatchPosition();
                int vid = jsonObject.optInt("v_id", -1);
                heartWatchPosition.setVid(vid);
                int enable = jsonObject.optInt("enable");
                heartWatchPosition.setEnable(enable);
                int preset_no = jsonObject.optInt("preset_no", -1);
                heartWatchPosition.setPresetNo(preset_no);
                int time = jsonObject.optInt("time", -1);
                heartWatchPosition.setTime(time);
                deviceParams.setWatchSlot(heartWatchPosition);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
        // The list form in 424 reads the time from key "t", whereas the single slot in 278 uses
        // "time". Any parse error here also aborts parseDeviceParams through a RuntimeException.
        if(json.has("424")){
            String watchPositionList = json.optString("424");
            ArrayList<WatchPosition> watchList = new ArrayList<>();
            try {
                SafeJsonArray jsonArray = new SafeJsonArray(watchPositionList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    WatchPosition heartWatchPosition = new WatchPosition();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int vid = jsonObject.optInt("v_id", -1);
                    heartWatchPosition.setVid(vid);
                    int enable = jsonObject.optInt("enable");
                    heartWatchPosition.setEnable(enable);
                    int preset_no = jsonObject.optInt("preset_no", -1);
                    heartWatchPosition.setPresetNo(preset_no);
                    int time = jsonObject.optInt("t", -1);
                    heartWatchPosition.setTime(time);
                    watchList.add(heartWatchPosition);
                }
                deviceParams.setWatchPositionList(watchList);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
        // Only the operator names of sim1 and sim2 are kept. A malformed 288 string aborts
        // parseDeviceParams through a RuntimeException.
        if(json.has("288")){
            String mobile_signal_strength = json.optString("288");
            try {
                SafeJsonObject safeJSONObject = new SafeJsonObject(mobile_signal_strength);
                JSONObject sim1Object = safeJSONObject.optSafeJSONObject("sim1");
                JSONObject sim2Object = safeJSONObject.optSafeJSONObject("sim2");

                deviceParams.setSim1Operators(sim1Object.optString("Operators"));
                deviceParams.setSim2Operators(sim2Object.optString("Operators"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
        // NvrNeutralParams is created only when the channel maximum (213) or the channel list
        // (1015) exists, and the other NVR keys are read only inside this block. 214, 68, 215, 67
        // or 836 on their own are therefore ignored. Without either key, nvrNeutralParams keeps
        // its bean default, which bindNvrChannels reads later.
        if(json.has("213") || json.has("1015")){
            // NVR 参数
            NvrNeutralParams nvrNeutral = new NvrNeutralParams();
            if (json.has("213")) {
                nvrNeutral.setMaxChannelNumber(json.optInt("213", 0));
            }
            if (json.has("1015")) {
                // Channels, disks and caps arrive as nested JSON strings and go to their own list
                // parsers, which return what they parsed before any error, or an empty list.
                nvrNeutral.setChannels(parseNvrChannels(json.optString("1015", "")));
            }
            if (json.has("214")) {
                nvrNeutral.setQrCodeToken(json.optString("214", ""));
            }
            if (json.has("68")) {
                nvrNeutral.setQrCodeKey(json.optString("68", ""));
            }
            if (json.has("215")) {
                nvrNeutral.setDisks(parseNvrDisks(json.optString("215", "")));
            }
            if (json.has("67")) {
                nvrNeutral.setCaps(parseStringList(json.optString("67", "")));
            }
            if (json.has("836")) {
                nvrNeutral.setAddDeviceInfo(json.optString("836", ""));
            }
            deviceParams.nvrNeutralParams = nvrNeutral;
        }

        if(json.has("831")){
            // Whether the device may be discovered is read only when the nested object has enable.
            JSONObject jsonObject = json.optSafeJSONObject("831");
            if(jsonObject.has("enable")){
                deviceParams.setAllowedBeDiscovered(jsonObject.optInt("enable", 0));
            }
        }
        //标识开关
        if(json.has("191")){
            deviceParams.setLogoSwitch(json.optInt("191"));
        }
        //时间背景开关
        if(json.has("310")){
            deviceParams.setTimeBg(json.optInt("310"));
        }
        //夜视强度
        if(json.has("321")){
            deviceParams.setNightEyeStrong(json.optInt("321"));
        }
        if(json.has("345")){
            deviceParams.setSdMaxDays(json.optInt("345", 0));
        }
        if(json.has("386")){
            deviceParams.setSunRechargeW(json.optInt("386", 0));
        }
        if(json.has("390")){
            deviceParams.setPtzAiTrace(json.optString("390",""));
        }
        if (json.has("265")){
            deviceParams.setPtzPresetSetting(json.optString("265"));
        }
        // The raw 389 string is stored here whatever the idt2 check above decided.
        if (json.has("389")){
            deviceParams.setSmartAiDetection(json.optString("389",""));
        }
        //静止时夜视强度
        if(json.has("322")){
            deviceParams.setStaticEyeStrong(json.optInt("322"));
        }
        //低功耗模式
        if(json.has("229")){
            deviceParams.setPlugLowPowerMode(json.optInt("229"));
        }
        //是否上传视频
        if(json.has("235")){
            deviceParams.setUploadVideo(json.optInt("235"));
        }
        //宠物声音设置
        if(json.has("843")){
            String petSoundSetting = json.optString("843");
            try {
                SafeJsonObject jsonObject = new SafeJsonObject(petSoundSetting);
                deviceParams.setPetSoundSetting(jsonObject.optString("url", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //宠物呼唤声音
        if(json.has("860")){
            String selectWhistleUri = json.optString("860");
            try {
                SafeJsonObject jsonObject = new SafeJsonObject(selectWhistleUri);
                deviceParams.setPetSoundCalling(jsonObject.optString("url", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The timing-mode window falls back to 00:00–00:01 when the nested keys are missing. A
        // malformed string aborts parseDeviceParams through a RuntimeException.
        if(json.has("283")){
            String timingmodeTime = json.optString("283");
            try {
                JSONObject jsonObject = new SafeJsonObject(timingmodeTime);
                TimingModeTimeInfo timingModeTimeInfo = new TimingModeTimeInfo();
                timingModeTimeInfo.setFrom(jsonObject.optString("from", "00:00"));
                timingModeTimeInfo.setTo(jsonObject.optString("to", "00:01"));
                deviceParams.setTimingModeTimeInfo(timingModeTimeInfo);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
        //报警声音
        if(json.has("280")){
            String alarmSongList = json.optString("280");
            try {
                SafeJsonObject jsonObject = new SafeJsonObject(alarmSongList);
                deviceParams.setAlarmSoundLightSetting(jsonObject.optString("url", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //宠物抛投声音
        if(json.has("236")){
            deviceParams.setPetTrowSound(json.optInt("236", 0));
        }
        //狗狗报警
        if(json.has("263")){
            deviceParams.setPetDogAlarm(json.optInt("263", 0));
        }
        //猫报警
        if(json.has("320")){
            deviceParams.setPetCatAlarm(json.optInt("320", 0));
        }
        //猫狗报警开关
        if(json.has("264")){
            deviceParams.setPetAlarmEnable(json.optInt("264", 0));
        }
        //低阈值
        if(json.has("266")){
            // Because of the has() guard, the fallbacks of 10 and 1 here only apply when the key
            // is present with a non-int value.
            deviceParams.setLowThresholdNum(json.optInt("266", 10));
        }
        //全时录帧率
        if(json.has("267")){
            deviceParams.setFullTimeFrameRate(json.optInt("267", 1));
        }
        // Two frame-rate fields exist: 267 and 430 each fall back to 1 and are stored separately.
        if(json.has("430")){//全时录帧率
            deviceParams.setFullTimeFrameRate2(json.optInt("430", 1));
        }
        //SIM卡索引
        if(json.has("269")){
            deviceParams.setSimIndex(json.optInt("269", 0));
        }
        if(json.has("270")){
            deviceParams.setSimMsg(json.optString("270",""));
        }
        //帧率
        if(json.has("228")){
            deviceParams.setFrameRate(json.optInt("228"));
        }
        //设备wifi信息
        if(json.has("1032")){
            deviceParams.setDeviceWifiInfo(json.optString("1032",""));
        }
        // 画面区域选择
        deviceParams.setPolygonRoi(json.optString("232",""));
        //智能侦测区域
        deviceParams.setSmartPolygonRoi(json.optString("247",""));
        //正侧智能侦测区域
        deviceParams.setSmartFrontPolygonRoi(json.optString("303",""));
        //隐私区域
        deviceParams.setPolygonPrivacy(json.optString("233",""));
        //是否支持远程唤醒
        deviceParams.setRemoteAwakeAvailable(json.optInt("238", 0));
        //中继模式开关
        if(json.has("194")){
            deviceParams.setRelayEnable(json.optInt("194"));
        }

        // Jingle volume is unguarded and falls back to 1.
        deviceParams.setJingleVolume(json.optInt("829",1));

        //底噪
        if(json.has("262")){
            deviceParams.setBaseSound(json.optInt("262", 60));
        }
        //设备是否重置
        if(json.has("1031")){
            deviceParams.setDeviceIsReset(json.optInt("1031", 0));
        }
        //AOV录制延时
        if(json.has("272")){
            deviceParams.setAovRecordDelay(json.optInt("272", 0));
        }
        //AOV补光距离
        if(json.has("273")){
            deviceParams.setAovComplementaryDistance(json.optInt("273", 0));
        }
        //AOV灯夜晚模式
        if(json.has("274")){
            deviceParams.setAovNightMode(json.optInt("274", 0));
        }
        //定位器工作模式
        if(json.has("282")){
            deviceParams.setLocatorWorkMode(json.optInt("282", 0));
        }
        //切换sim卡状态
        deviceParams.setSelectSim(json.optInt("861", 0));
        //SIM是否为eSIM
        if(json.has("297")){
            deviceParams.setSimIsEsim(json.optString("297", ""));
        }
        deviceParams.setMusicTime(json.optInt("276", 0));
        deviceParams.setMusicCyclical(json.optInt("277", 0));

        //温湿度监控的开关
        deviceParams.setTempHumidityAlarmEnable(json.optInt("241", 0));
        // Temperature and humidity limits are plain integers with 0 fallback; unlike key 1008 they
        // are not divided by 1000.
        deviceParams.setTemperatureMax(json.optInt("242", 0));
        deviceParams.setTemperatureMin(json.optInt("243", 0));
        deviceParams.setHumidityMax(json.optInt("244", 0));
        deviceParams.setHumidityMin(json.optInt("245", 0));
        //设备APN 信息
        if(json.has("1029")){
            deviceParams.setDeviceApnInfo(json.optString("1029", ""));
        }

        if(json.has("1046")){
            deviceParams.setDeviceHdPhoto(json.optString("1046", ""));
        }
        //报警方式
        if(json.has("313")){
            deviceParams.setAlarmMode(json.optInt("313", 0));
        }
        //照片录制比例
        if(json.has("326")){
            deviceParams.setPhotoRatio(json.optInt("326", 0));
        }
        //单次报警抓拍张数
        if(json.has("327")){
            deviceParams.setPhotoNum(json.optInt("327", 1));
        }
        //时间水印
        if(json.has("190")){
            deviceParams.setMarkTime(json.optInt("190", 0));
        }
        //温度标识
        if(json.has("314")){
            deviceParams.setMarkTemperature(json.optInt("314", 0));
        }
        //月相标识
        if(json.has("315")){
            deviceParams.setMarkMoon(json.optInt("315", 0));
        }

        //门铃铃声开关
        if (json.has("319")) {
            deviceParams.setBellRingSwitch(json.optInt("319", 0));
        }
        if (json.has("340")) {
            deviceParams.setLongDistanceSwitch(json.optInt("340", 0));
        }
        if(json.has("425")){//远距离人形感应开关
            deviceParams.setLongDistanceSwitch2(json.optInt("425", 0));
        }
        //云台联动开关
        if (json.has("357")) {
            deviceParams.setPtzLinkage(json.optInt("357", 0));
        }
        //太阳能面板报警开关
        if (json.has("352")) {
            deviceParams.setSolarPanelAlarmEnable(json.optInt("352", 0));
        }
        //太阳能充电状态
        if (json.has("347")) {
            // Solar recharge status falls back to 1 and solar connection to -1, so a present but
            // non-int connection value reads as unknown.
            deviceParams.setSolarRechargeStatus(json.optInt("347", 1));
        }
        //太阳能板是否连接
        if (json.has("364")) {
            deviceParams.setSolarConnectStatus(json.optInt("364", -1));
        }
        //电池加热功能开关
        if (json.has("363")) {
            deviceParams.setBatteryHeatingEnable(json.optInt("363", 0));
        }
        //电池低电量报警开关
        if (json.has("370")) {
            deviceParams.setBatteryLowEnable(json.optInt("370", 0));
        }
        //环境太冷提醒开关
        if (json.has("401")) {
            deviceParams.setBatteryColdEnable(json.optInt("401", 0));
        }
        //电池加热状态
        if (json.has("348")) {
            deviceParams.setBatteryHeatingState(json.optInt("348", 0));
        }
        // 视频预览样式
        if (json.has("404")) {
            deviceParams.setPreviewViewMode(json.optInt("404", 0));
        }
        // 配对模式下的视频预览样式
        if (json.has("383")) {
            deviceParams.setPairViewMode(json.optInt("383", 1));
        }
        //隐私区域开关
        if (json.has("396")) {
            deviceParams.setPrivacyAreaEnable(json.optInt("396", 0));
        }

        // Image quality, frame rate and both resolutions are written unconditionally, with 0 when
        // absent.
        deviceParams.setImageQuality(json.optInt("305", 0));
        //镜头帧率
        deviceParams.setImageRate(json.optInt("227",0));
        //镜头分辨率
        deviceParams.setDeviceResolution(json.optInt("332", 0));
        //镜头的另一个分辨率
        deviceParams.setDeviceResolution2(json.optInt("413", 0));
        // 镜头分辨率
        deviceParams.setDeviceResolution(json.optInt("332", 0));
        //镜头的另一个分辨率
        deviceParams.setDeviceResolution2(json.optInt("413", 0));
        // ONVIF IP配置
        deviceParams.setOnvifIpConfig(json.optString("333", ""));
        // WiFi频段
        deviceParams.setWifiFrequency(json.optInt("334", 0));
        // 双摄工作模式
        deviceParams.setAovMode2(json.optInt("306",0));
        // 宝宝生命体征数据
        if (json.has("1040")){
            // Vital-sign data in 1040 is a nested string handed whole to parseBabyVitalSigns.
            deviceParams.setBabyVitalSignData(parseBabyVitalSigns(json.optString("1040", "")));
        }


        //激光开关
        deviceParams.setLaserSwitch(json.optInt("291", 0));
        //逗宠模式
        deviceParams.setTeaseMode(json.optInt("292", 0));
        //逗宠时间
        deviceParams.setTeaseDuration(json.optInt("293", 3));
        //逗宠计划表
        deviceParams.setTeasePlan(json.optString("294"));
        //宝宝状态
        deviceParams.setBabyStatus(json.optInt("863"));
        //屏绑定状态
        if (json.has("862")){
            deviceParams.setScreenConnectStatus(json.optInt("862"));
        }

        //缩时录影json格式
        if (json.has("318")) {
            TimeLapseRecordingInfo timeLapseRecordingInfo = null;
            try {
                // GsonUtil maps the 318 string to TimeLapseRecordingInfo. Any exception, or a null
                // result, leaves the previous config in place.
                timeLapseRecordingInfo = (TimeLapseRecordingInfo) GsonUtil.fromJson(TimeLapseRecordingInfo.class, json.optString("318"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeLapseRecordingInfo != null) {
                deviceParams.setTimeLapseRecordingConfig(timeLapseRecordingInfo);
            }
        }

        //是否开启静坐屏蔽模式
        if (json.has("249")) {
            deviceParams.setJingleDisturbStatus(json.optInt("249"));
        }

        //人声识别开关
        if (json.has("311")) {
            deviceParams.setJingleVoiceStatus(json.optInt("311"));
        }

        //闪灯动作持续
        if (json.has("325")) {
            deviceParams.setSoundLightDuration(json.optInt("325"));
        }
        //缺粮检测
        if (json.has("331")) {
            // The detection bean is stored even when its string fails to parse, so a malformed 331
            // gives an object with default fields rather than no object. The same holds for 380,
            // 409, 410 and 421 below.
            FoodShortageDetectionData detectionData = new FoodShortageDetectionData();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("331"));
                detectionData.setEnable(jsonObject.optInt("enable"));
                detectionData.setStart_time(jsonObject.optString("start_time"));
                detectionData.setStop_time(jsonObject.optString("stop_time"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setFoodShortageDetection(detectionData);
        }
        //未吃食通知时长
        if (json.has("336")) {
            deviceParams.setEatDetection(json.optInt("336"));
        }
        //未出食通知时长
        if (json.has("337")) {
            deviceParams.setOutFoodDuration(json.optInt("337"));
        }
        //干燥剂信息
        if (json.has("339")) {
            deviceParams.setDesiccantInfo(json.optString("339"));
        }

        //出食信息
        if (json.has("343")) {
            deviceParams.setOutFoodInfo(json.optInt("343"));
        }

        //镜头开关状态
        if (json.has("271")) {
            deviceParams.setLensSwitchStatus(json.optInt("271"));
        }
        //配对设置配置
        if(json.has("342")){
            deviceParams.setPairSettingConfigString(json.optString("342"));

            // The raw pair string is stored first and then parsed back from the getter, so the
            // parsed list is built from exactly the string that was stored.
            deviceParams.setPairDeviceParams(JsonListParser.parsePairDeviceParams(deviceParams.getPairSettingConfigString()));
        }

        if(json.has("360")){//宝宝头部框
            deviceParams.setBabyHeadFrame(json.optInt("360"));
        }

        if(json.has("361")){//宝宝音乐安抚
            deviceParams.setBabyMusicSoothes(json.optInt("361"));
        }

        if(json.has("355")){//未进食等待时长
            deviceParams.setNoEatWaitTime(json.optInt("355"));
        }
        if(json.has("387")){//剩粮检测区域选择
            deviceParams.setRemainGrainDetect(json.optString("387"));
        }
        if(json.has("388")){//剩粮检测推送通知
            deviceParams.setRemainGrainDetectNotify(json.optInt("388"));
        }
        if(json.has("376")){//跟随宝宝
            deviceParams.setFollowBabySwitch(json.optInt("376"));
        }
        if(json.has("377")){//睡眠检测
            deviceParams.setSleepRemindSwitch(json.optInt("377"));
        }
        if(json.has("378")){//清醒检测
            deviceParams.setWakeRemindSwitch(json.optInt("378"));
        }
        if(json.has("379")){//安全防护
            deviceParams.setSafeFenceSwitch(json.optInt("379"));
        }
        if(json.has("380")){
            CrySootheSetting crySootheSetting = new CrySootheSetting();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("380"));
                crySootheSetting.setEnable(jsonObject.optInt("enable"));
                crySootheSetting.setFrom(jsonObject.optString("from"));
                crySootheSetting.setTo(jsonObject.optString("to"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setCrySootheSetting(crySootheSetting);
        }
        if(json.has("381")){//安全围栏区域
            deviceParams.setPolygonStf(json.optString("381"));
        }
        if(json.has("382")){//危险区域开关
            deviceParams.setDangerAreaSwitch(json.optInt("382"));
        }
        if(json.has("385")){//抚慰音乐
            deviceParams.setCurrentSootheMusic(json.optString("385"));
        }
        if(json.has("391")){
            deviceParams.setSootheMusicList(json.optString("391"));
        }
        if(json.has("870")){
            deviceParams.setCrySootheMusicPlay(json.optString("870"));
        }
        if(json.has("1050")){
            deviceParams.setCrySootheMusicStatus(json.optString("1050"));
        }
        if(json.has("1052")){
            deviceParams.setBaseChannelId(json.optInt("1052"));
        }
        if(json.has("1053")){
            deviceParams.setLockBatteryLimit(json.optString("1053"));
        }
        if(json.has("402")){//云台速度档位
            deviceParams.setPtzSpeedLevel(json.optInt("402"));
        }
        if(json.has("426")){
            deviceParams.setCameraZoomHez(json.optString("426"));
        }
        if(json.has("428")){//全景防御
            deviceParams.setPanoramicDefense(json.optInt("428"));
        }
        if(json.has("409")){
            VitalSignsBean vitalSignsBean = new VitalSignsBean();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("409"));
                // For heart rate, enable defaults to 1, min to 60 and max to 100 when the nested
                // keys are absent. The breathing block below uses 30 and 60 instead.
                vitalSignsBean.setEnable(jsonObject.optInt("enable",1));
                vitalSignsBean.setMin(jsonObject.optInt("min",60));
                vitalSignsBean.setMax(jsonObject.optInt("max",100));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setHeartrateDetection(vitalSignsBean);
        }
        if(json.has("410")){
            VitalSignsBean vitalSignsBean = new VitalSignsBean();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("410"));
                vitalSignsBean.setEnable(jsonObject.optInt("enable",1));
                vitalSignsBean.setMin(jsonObject.optInt("min",30));
                vitalSignsBean.setMax(jsonObject.optInt("max",60));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setBreatheDetection(vitalSignsBean);
        }
        if(json.has("423")){//设备场景
            deviceParams.setDeviceSceneValue(json.optString("423","[]"));
        }
        if(json.has("421")){//智能回复
            SmartReplyBean smartReplyBean = new SmartReplyBean();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("421"));
                smartReplyBean.setEnable(jsonObject.optInt("enable"));
                smartReplyBean.setType(jsonObject.optInt("type"));
                smartReplyBean.setInterval(jsonObject.optInt("interval"));
                smartReplyBean.setUrl(jsonObject.optString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setDeviceSmartReply(smartReplyBean);

        }
        if(json.has("422")){//数据包忽略设置
            deviceParams.setDevicePacketIgnoreSet(json.optString("422"));
        }
        if(json.has("393")){//提示音音量
            deviceParams.setPromptToneVolume(json.optInt("393"));
        }
        if(json.has("395")){//警报音音量
            deviceParams.setAlarmToneVolume(json.optInt("395"));
        }
        if(json.has("392")){//提示音开关状态
            deviceParams.setPromptToneSwitchStatus(json.optInt("392"));
        }
        if(json.has("397")){//警报音开关状态
            deviceParams.setAlarmToneSwitchStatus(json.optInt("397"));
        }
        if(json.has("394")){//提示音选择
            deviceParams.setPromptToneSelected(json.optInt("394"));
        }
        if(json.has("875")){//卡粮修复
            deviceParams.setStuckFeedRepair(json.optString("875"));
        }
        if(json.has("1049")){//进食通知相关配置
            deviceParams.setMealCallState(json.optString("1049"));
        }
        if(json.has("415")){//宠物按键锁
            deviceParams.setPetKeyLock(json.optInt("415", 0));
        }

        // The bean is returned even when most keys were missing. Only the RuntimeException paths
        // for 278, 424, 288 and 283 leave the method without a result.
        return deviceParams;
    }

    /**
     * Each of the nine price fields is read through optBigDecimal, key name first. trialCloud and
     * cloudStatus fall back to 0.
     */
    public static CloudPriceInfo parseCloudPriceInfo(SafeJsonObject jsonObject) {
        CloudPriceInfo info = new CloudPriceInfo();

        info.setThirtyY(optBigDecimal("thirtyY", jsonObject));
        info.setSevenY(optBigDecimal("sevenY", jsonObject));
        info.setSevenM(optBigDecimal("sevenM", jsonObject));
        info.setThirtyM(optBigDecimal("thirtyM", jsonObject));
        info.setThreeM(optBigDecimal("threeM", jsonObject));
        info.setThreeY(optBigDecimal("threeY", jsonObject));


        info.setThreeS(optBigDecimal("threeS", jsonObject));
        info.setSevenS(optBigDecimal("sevenS", jsonObject));
        info.setThirtyS(optBigDecimal("thirtyS", jsonObject));

        info.setTrialCloud(jsonObject.optInt("trialCloud", 0));
        info.setCloudStatus(jsonObject.optInt("cloudStatus", 0));

        return info;
    }



    /**
     * Unlike parseStringList, an empty or null input returns at once without a parse attempt, so
     * no stack trace is printed for it. Elements come back as strings in array order.
     */
    public static ArrayList<String> parseStringList2(String strList) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(strList)) {
            return list;
        }

        try {
            SafeJsonArray jsonArray = new SafeJsonArray(strList, 0);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Reads detection classes from an object keyed by name. -1 marks a class the device did not
     * report, so it can be told apart from a disabled class (0). babyvomit is set only here;
     * babySmile is set only by the array form.
     */
    public static void fillDeviceAiTypeFromJson(DeviceParams deviceParams, SafeJsonObject jsonObject) {
        DeviceAiType deviceAiType = new DeviceAiType();
        deviceAiType.setPersonEnable(jsonObject.optInt("person", -1));
        deviceAiType.setPetEnable(jsonObject.optInt("pet", -1));
        deviceAiType.setCarEnable(jsonObject.optInt("car", -1));
        deviceAiType.setPackageEnable(jsonObject.optInt("package", -1));
        deviceAiType.setFireEnable(jsonObject.optInt("fire", -1));
        deviceAiType.setCryEnable(jsonObject.optInt("cry", -1));
        deviceAiType.setBarkEnable(jsonObject.optInt("bark", -1));
        deviceAiType.setWildlifeEnable(jsonObject.optInt("wildlife", -1));
        deviceAiType.setBirdsEnable(jsonObject.optInt("birds", -1));
        deviceAiType.setShotEnable(jsonObject.optInt("shot", -1));
        deviceAiType.setGlassBrokenEnable(jsonObject.optInt("glassbroken", -1));
        deviceAiType.setBabyCoverFaceEnable(jsonObject.optInt("baby_cover_face", -1));
        deviceAiType.setBabyLieDownEnable(jsonObject.optInt("baby_lie_down", -1));
        deviceAiType.setBabyVomitEnable(jsonObject.optInt("babyvomit", -1));
        deviceAiType.setBabyIdentifyEnable(jsonObject.optInt("baby", -1));
        deviceAiType.setFallEnable(jsonObject.optInt("fall", -1));
        deviceAiType.setSportsEnable(jsonObject.optInt("sports", -1));
        deviceParams.setDeviceAiType(deviceAiType);
    }

    /**
     * Builds the same DeviceAiType from a list of numeric type codes: each class is 1 if its code
     * appears and 0 otherwise. For [1, 3, 14], person and pet become 1, wildlife becomes 1 through
     * code 14, and every other flag is 0. A null array gives 0 for every flag except wildlife,
     * which is then not set at all.
     */
    public static void fillDeviceAiTypeFromArray(DeviceParams deviceParams, JSONArray aiArray) {
        DeviceAiType deviceAiType = new DeviceAiType();
        deviceAiType.setPersonEnable(jsonArrayContainsFlag(aiArray, 1));
        deviceAiType.setPetEnable(jsonArrayContainsFlag(aiArray, 3));
        deviceAiType.setCarEnable(jsonArrayContainsFlag(aiArray, 2));
        deviceAiType.setPackageEnable(jsonArrayContainsFlag(aiArray, 4));
        deviceAiType.setFireEnable(jsonArrayContainsFlag(aiArray, 19));
        deviceAiType.setCryEnable(jsonArrayContainsFlag(aiArray, 5));
        deviceAiType.setBarkEnable(jsonArrayContainsFlag(aiArray, 6));

        // Wildlife is enabled when any of the wildlife-related types is present
        if (aiArray != null) {
            // Each jsonArrayContainsInt call turns the array back into text and parses it again.
            // The || chain stops at the first code that matches.
            deviceAiType.setWildlifeEnable((jsonArrayContainsInt(7, aiArray.toString())
                    || jsonArrayContainsInt(13, aiArray.toString())
                    || jsonArrayContainsInt(14, aiArray.toString())
                    || jsonArrayContainsInt(15, aiArray.toString())
                    || jsonArrayContainsInt(16, aiArray.toString())
                    || jsonArrayContainsInt(17, aiArray.toString())
                    || jsonArrayContainsInt(18, aiArray.toString())) ? 1 : 0);
        }

        deviceAiType.setBirdsEnable(jsonArrayContainsFlag(aiArray, 8));
        deviceAiType.setShotEnable(jsonArrayContainsFlag(aiArray, 9));
        deviceAiType.setGlassBrokenEnable(jsonArrayContainsFlag(aiArray, 10));
        deviceAiType.setBabyCoverFaceEnable(jsonArrayContainsFlag(aiArray, 11));
        deviceAiType.setBabyLieDownEnable(jsonArrayContainsFlag(aiArray, 12));
        deviceAiType.setFallEnable(jsonArrayContainsFlag(aiArray, 20));
        deviceAiType.setBabySmileEnable(jsonArrayContainsFlag(aiArray, 21));
        deviceAiType.setBabyIdentifyEnable(jsonArrayContainsFlag(aiArray, 22));
        deviceAiType.setSportsEnable(jsonArrayContainsFlag(aiArray, 99));
        deviceParams.setDeviceAiType(deviceAiType);
    }



    /**
     * Builds a family bean with its rooms and per-device permissions. A literal "null" in the home
     * name, position or room name is blanked to "". The default flag is true only for the value 1.
     */
    public static FenrofenFamily parseFamily(SafeJsonObject jsonObject) {
        FenrofenFamily family = new FenrofenFamily();
        family.setFamilyId(jsonObject.optString("homeID", ""));
        family.setFamilyName(jsonObject.optString("homeName", ""));
        if ("null".equals(family.getFamilyName())) {
            family.setFamilyName("");
        }
        family.setOwner(jsonObject.optBoolean("owner", false));
        family.setLocation(jsonObject.optString("position", ""));
        if ("null".equals(family.getLocation())) {
            family.setLocation("");
        }
        family.setDefault(jsonObject.optInt("isDefault", 0) == 1);
        SafeJsonArray roomListJsonArray = jsonObject.optSafeJSONArray("rooms");
        ArrayList<FenrofenRoom> roomList = new ArrayList<>();
        // Rooms and devices keep their array order, and roomTarget falls back to 1.
        if (roomListJsonArray.length() > 0) {
            for (int i = 0; i < roomListJsonArray.length(); i++) {
                SafeJsonObject o = roomListJsonArray.getJSONObject(i);
                FenrofenRoom room = new FenrofenRoom();
                room.setRoomId(o.optString("roomID", ""));
                room.setRoomName(o.optString("roomName", ""));
                if ("null".equals(room.getRoomName())) {
                    room.setRoomName("");
                }
                room.setRoomTarget(o.optInt("roomTarget", 1));
                ArrayList<String> deviceIdList = new ArrayList<>();
                ArrayList<DevicePartInfo> deviceInfoList = new ArrayList<>();
                HashMap<String,Integer> deviceMap = new HashMap<>();
                HashMap<String,Integer> deviceMap3 = new HashMap<>();
                HashMap<String,String> deviceMap4 = new HashMap<>();
                SafeJsonArray deviceListJsonArray = o.optSafeJSONArray("devices");
                if (deviceListJsonArray.length() > 0) {
                    for (int j = 0; j < deviceListJsonArray.length(); j++) {
                        SafeJsonObject oo = deviceListJsonArray.getJSONObject(j);
                        DevicePartInfo devicePartInfo = new DevicePartInfo();
                        String deviceId = oo.optString("deviceID");
                        devicePartInfo.setDeviceId(deviceId);
                        HashMap<String,Integer> part = new HashMap<>();
                        HashMap<String,Integer> part3 = new HashMap<>();
                        HashMap<String,String> part4 = new HashMap<>();
                        // Permissions come in one of two shapes. With userControl, each user key
                        // gets permission, closePush and shareCustomerAccess in the
                        // DevicePartInfo's own maps, and the room-level maps get no entry for that
                        // device. Without it, the device's flat values go into the room maps keyed
                        // by deviceID, and the DevicePartInfo maps stay empty. For userControl
                        // {"u1": {...}}, only part, part3 and part4 gain the key u1.
                        if (oo.has("userControl")) {
                            SafeJsonObject userControl = oo.optSafeJSONObject("userControl");
                            for (Iterator<String> it = userControl.keys(); it.hasNext(); ) {
                                String key = it.next();
                                JSONObject permission = userControl.optSafeJSONObject(key);
                                part.put(key, permission.optInt("permission"));
                                part3.put(key, permission.optInt("closePush"));
                                part4.put(key, permission.optString("shareCustomerAccess"));
                            }
                        }
                        else {
                            deviceMap.put(deviceId, oo.optInt("permission"));
                            deviceMap3.put(deviceId, oo.optInt("closePush"));
                            deviceMap4.put(deviceId, oo.optString("shareCustomerAccess"));
                        }
                        devicePartInfo.setPermissionMap(part);
                        devicePartInfo.setClosePushMap(part3);
                        devicePartInfo.setShareCustomerAccessMap(part4);
                        // The device id is added in both shapes, so the id list holds one entry
                        // per device element, duplicates included.
                        deviceIdList.add(deviceId);
                        deviceInfoList.add(devicePartInfo);
                    }
                }
                room.setRoomDeviceIdList(deviceIdList);
                room.setDevicePartInfoList(deviceInfoList);
                room.setDevicePermissionMap(deviceMap);
                room.setDeviceclosePushMap(deviceMap3);
                room.setDeviceShareCustomerAccessMap(deviceMap4);
                roomList.add(room);
            }
        }
        family.setRoomList(roomList);
        family.setUserName(jsonObject.optString("userName", ""));
        return family;
    }



    /**
     * Behaves like parseNvrChannels: the five disk fields are read with throwing getters, and the
     * first bad element ends the loop while earlier disks are kept.
     */
    public static ArrayList<NvrNeutralDisk> parseNvrDisks(String jsonStr) {
        ArrayList<NvrNeutralDisk> disks = new ArrayList<>();
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(jsonStr, 0);
            JSONArray jsonArray =  jsonObject.optSafeJSONArray("disks");
            if (jsonArray.length() > 0) {
                for(int i = 0; i < jsonArray.length(); i++) {
                    NvrNeutralDisk disk = new NvrNeutralDisk();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    disk.setName(jsonObject1.getInt("name"));
                    disk.setState(jsonObject1.getInt("state"));
                    disk.setTotal(jsonObject1.getString("total"));
                    disk.setFree(jsonObject1.getString("free"));
                    disk.setUsed(jsonObject1.getString("used"));
                    disks.add(disk);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return disks;
    }

    /**
     * userAccount arrives encrypted. It is decrypted with serverTime and the member-list path
     * string as the third argument, and a missing serverTime is parsed as "0". A non-numeric
     * serverTime makes Long.parseLong throw NumberFormatException out of this method.
     */
    public static FamilyMember parseFamilyMember(SafeJsonObject jsonObject) {
        FamilyMember member = new FamilyMember();
        member.setUserId(jsonObject.optString("userID", ""));
        member.setUserAccount(jsonObject.optString("userAccount", ""));
        if (!TextUtils.isEmpty(member.getUserAccount())) {
            String time =  jsonObject.optString("serverTime", "0");
            String userAccount =  member.getUserAccount();
            userAccount = SdkUtils.decryptParam(Long.parseLong(time), userAccount, "/v1/app/home/member/list");
            member.setUserAccount(userAccount);
        }

        member.setNickName(jsonObject.optString("nickName", ""));
        member.setImageUrl(jsonObject.optString("imageUrl", ""));
        member.setIsMaster(jsonObject.optInt("isMaster", 0));
        member.setJoinStatus(jsonObject.optInt("joinStatus", 1));
        member.setMsgId(jsonObject.optString("msgID", ""));
        return member;
    }


    /**
     * Typed counterpart of parseCameraInfoList for SafeJsonArray input; each element is parsed on
     * its own through parseCameraInfo.
     */
    public static ArrayList<CameraInfo> parseCameraInfoList2(SafeJsonArray jsonArray) {
        ArrayList<CameraInfo> cameraInfoList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SafeJsonObject jsonObject = jsonArray.getJSONObject(i);
            cameraInfoList.add(parseCameraInfo(jsonObject));
        }
        return cameraInfoList;
    }


    /**
     * Copies the flat message fields, then builds two string lists from msgIDList and
     * homeNameList, which arrive as JSON array text. Both arrays are parsed in one try. If
     * msgIDList is malformed, neither list is filled; if only homeNameList is malformed, the ids
     * are still kept.
     */
    public static FamilyMqttMsg parseFamilyMqttMsg(SafeJsonObject jsonObject) {
        FamilyMqttMsg familyMqttMsg = new FamilyMqttMsg();
        familyMqttMsg.setMsgId(jsonObject.optInt("msgid"));
        familyMqttMsg.setIotSignId(jsonObject.optInt("iotSignID"));
        familyMqttMsg.setPfCompatId(jsonObject.optString("pfCompatID"));
        familyMqttMsg.setT(jsonObject.optLong("t"));
        familyMqttMsg.setUserCountryCode(jsonObject.optString("userCountryCode"));
        familyMqttMsg.setUserIotType(jsonObject.optInt("userIotType"));
        familyMqttMsg.setUserSourceApp(jsonObject.optInt("userSourceApp"));
        familyMqttMsg.setUserName(jsonObject.optString("userName"));

        familyMqttMsg.setFamilyId(jsonObject.optString("homeID"));
        familyMqttMsg.setFamilyName(jsonObject.optString("homeName"));
        familyMqttMsg.setFamilyMsgId(jsonObject.optString("msgID"));

        ArrayList<String> familyMsgIdList = new ArrayList<>();
        ArrayList<String> homeNameList = new ArrayList<>();
        String msgIDList = jsonObject.optString("msgIDList");
        String homeNameLStr = jsonObject.optString("homeNameList");

        SafeJsonArray msgIdJsonArray = null;
        SafeJsonArray homeNameJsonArray = null;
        try {
            msgIdJsonArray = new SafeJsonArray(msgIDList, 0);
            homeNameJsonArray = new SafeJsonArray(homeNameLStr, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (msgIdJsonArray != null && msgIdJsonArray.length() > 0) {
            for (int i = 0; i < msgIdJsonArray.length(); i++) {
                String msgIdStr = msgIdJsonArray.getString(i);
                familyMsgIdList.add(msgIdStr);
            }
        }

        if (homeNameJsonArray != null && homeNameJsonArray.length() > 0) {
            for (int i = 0; i < homeNameJsonArray.length(); i++) {
                String homeNameStr = homeNameJsonArray.getString(i);
                homeNameList.add(homeNameStr);
            }
        }

        familyMqttMsg.setFamilyMsgIdList(familyMsgIdList);
        familyMqttMsg.setHomeNameList(homeNameList);
        // setItemList runs last, after both lists are in place on the message.
        familyMqttMsg.setItemList();

        return familyMqttMsg;
    }




    /**
     * start_time and stop_time become the start and end times, empty when missing. Unlike
     * parseSleepTimeList, this variant reads neither enable nor repeat.
     */
    public static ArrayList<SleepTimeInfo> parseSleepTimeInfoList(SafeJsonArray jsonArray) {
        ArrayList<SleepTimeInfo> sleepTimeInfoList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            SleepTimeInfo sleepTimeInfo = new SleepTimeInfo();
            sleepTimeInfo.setStartTime(jsonObject.optString("start_time", ""));
            sleepTimeInfo.setEndTime(jsonObject.optString("stop_time", ""));
            sleepTimeInfoList.add(sleepTimeInfo);
        }
        return sleepTimeInfoList;
    }



    /**
     * A null object, or one without result, returns an empty Hunting4gInfo rather than null. Each
     * section of result is optional and parsed only when present. aiRes and valueAddedList are
     * passed to GsonUtil as strings along with a type token.
     */
    public static Hunting4gInfo parseHunting4gInfo(SafeJsonObject jsonObject) {

        Hunting4gInfo hunting4gInfo = new Hunting4gInfo();

        if (jsonObject == null ||  !jsonObject.has("result")) {
            return hunting4gInfo;
        }
        SafeJsonObject result =  jsonObject.optSafeJSONObject("result");

        if (result.has("flowRes")) {
            Traffic4gInfo traffic4gInfo =  parseTraffic4gInfo(result.optSafeJSONObject("flowRes"));
            hunting4gInfo.setTraffic4gInfo(traffic4gInfo);
        }

        if(result.has("aiRes")) {
            String aiRes = result.optString("aiRes");
            AiAnalyzeProjectBean bean = (AiAnalyzeProjectBean) GsonUtil.fromJsonWithType(aiRes, new AiAnalyzeProjectToken());
            hunting4gInfo.setAiAnalyzeProjectBean(bean);
        }


        if(result.has("valueAddedCaps")) {
            JSONObject valueAddedCaps = result.optSafeJSONObject("valueAddedCaps");
            if (valueAddedCaps.has("valueAddedList")) {
                String valueAddedList = valueAddedCaps.optString("valueAddedList");
                List addValueInfoList = (List) GsonUtil.fromJsonWithType(valueAddedList, new AddValueListToken());
                // A null Gson result leaves the add-value list at its default.
                if (addValueInfoList != null) {
                    hunting4gInfo.setAddValueList(addValueInfoList);
                }
            }
        }

        if (result.has("baseCaps")) {
            JSONObject baseCaps = result.optSafeJSONObject("baseCaps");
            int cloudType = baseCaps.optInt("cloudType", 0);
            int aiType = baseCaps.optInt("aiType", 0);
            hunting4gInfo.setCloudType(cloudType);
            hunting4gInfo.setAiType(aiType);
        }

        return hunting4gInfo;

    }


    /**
     * A groupFlag of "null" is normalised to "". The quota fields qtavalue, qtabalance and
     * qtaconsumption stay as strings, exactly as sent.
     */
    public static Traffic4gInfo.PackageInfo parsePackageInfo(JSONObject jsonObject) {
        Traffic4gInfo.PackageInfo packageInfo = new Traffic4gInfo.PackageInfo();
        packageInfo.setUnlimited(jsonObject.optInt("unlimited"));
        packageInfo.setTrialType(jsonObject.optInt("trialType"));
        packageInfo.setExpireTime(jsonObject.optLong("expireTime"));
        packageInfo.setPackageId(jsonObject.optString("packageId"));
        packageInfo.setGroupFlag(jsonObject.optString("groupFlag"));
        if ("null".equals(packageInfo.getGroupFlag())) {
            packageInfo.setGroupFlag("");
        }
        packageInfo.setCloudType(jsonObject.optInt("cloudType"));
        packageInfo.setAiType(jsonObject.optInt("aiType"));
        packageInfo.setQuantity(jsonObject.optInt("quantity"));

        packageInfo.setTrafficPackage(jsonObject.optString("trafficPackage"));
        packageInfo.setQtavalue(jsonObject.optString("qtavalue"));
        packageInfo.setQtabalance(jsonObject.optString("qtabalance"));
        packageInfo.setQtaconsumption(jsonObject.optString("qtaconsumption"));

        return packageInfo;
    }



    /**
     * Each device category is read from its own key, and the resulting lists are attached to a
     * single FenrofenDevice.
     */
    public static FenrofenDevice parseFenrofenDevice(SafeJsonObject jsonObject) {
        ArrayList<CameraInfo> doorBellCamera = parseCameraInfoList(jsonObject.optSafeJSONArray("doorbell"));
        ArrayList<CameraInfo> batteryCamera = parseCameraInfoList(jsonObject.optSafeJSONArray("snap"));
        ArrayList<CameraInfo> ixneLix = parseCameraInfoList(jsonObject.optSafeJSONArray("ixneLix"));
        ArrayList<CameraInfo> fourthGeneration = parseCameraInfoList(jsonObject.optSafeJSONArray("fourthGeneration"));
        ArrayList<CameraInfo> flightCameras = parseCameraInfoList(jsonObject.optSafeJSONArray("light"));

        // NVR entries are read but not parsed; the NVR list stays empty
        jsonObject.optSafeJSONArray("nvr");


        ArrayList<CameraInfo> nvrs = new ArrayList<>();

        ArrayList<CameraInfo> ipcList = parseCameraInfoList(jsonObject.optSafeJSONArray("ipc"));




        ArrayList<CameraInfo> chimeList = parseCameraInfoList(jsonObject.optSafeJSONArray("chime"));
        ArrayList<CameraInfo> nvrNeutrallist = parseCameraInfoList(jsonObject.optSafeJSONArray("nvr-neutral"));
        ArrayList<CameraInfo> baseList = parseCameraInfoList(jsonObject.optSafeJSONArray("base"));
        ArrayList<CameraInfo> quabeNiaList = parseCameraInfoList(jsonObject.optSafeJSONArray("pictureDoorBell"));


        // IoT categories go through parseIoTDeviceList, which fills the CameraInfo fields and adds
        // bindDeviceID; camera categories go through parseCameraInfoList.
        ArrayList jingleInfoList = parseIoTDeviceList(jsonObject.optSafeJSONArray("jingle"));
        ArrayList cellularInfoList = parseIoTDeviceList(jsonObject.optSafeJSONArray("cellular"));
        ArrayList locatorList = parseIoTDeviceList(jsonObject.optSafeJSONArray("locator"));
        ArrayList lockList = parseIoTDeviceList(jsonObject.optSafeJSONArray("lock"));
        ArrayList jingleBridgeList = parseIoTDeviceList(jsonObject.optSafeJSONArray("jingle-bridge"));

        ArrayList waterFountainList = parseIoTDeviceList(jsonObject.optSafeJSONArray("waterFountain"));
        ArrayList baseStationList = parseIoTDeviceList(jsonObject.optSafeJSONArray("base-station"));

        FenrofenDevice fenrofenDevice = new FenrofenDevice();
        fenrofenDevice.setNvrs(nvrs);
        fenrofenDevice.setIpcs(ipcList);
        fenrofenDevice.setDoorBells(doorBellCamera);
        fenrofenDevice.setBatteryCameras(batteryCamera);
        fenrofenDevice.setVoiceBells(ixneLix);
        fenrofenDevice.setFourthGenerations(fourthGeneration);
        fenrofenDevice.setCellularInfos(cellularInfoList);
        fenrofenDevice.setFlightCameras(flightCameras);
        fenrofenDevice.setChimes(chimeList);
        fenrofenDevice.setNvrNeutrals(nvrNeutrallist);
        fenrofenDevice.setBases(baseList);
        fenrofenDevice.setQuabeNiaInfos(quabeNiaList);
        fenrofenDevice.setJingleInfos(jingleInfoList);
        fenrofenDevice.setLocatorList(locatorList);
        fenrofenDevice.setJingleBridgeList(jingleBridgeList);
        fenrofenDevice.setWaterFountainList(waterFountainList);
        fenrofenDevice.setLock(lockList);
        fenrofenDevice.setBaseStation(baseStationList);
        return fenrofenDevice;
    }



    /**
     * Returns -1 when the string is malformed, the key is absent or the value is not an int;
     * otherwise returns the value, so {"a":5} with key a gives 5.
     */
    public static int parseJsonInt(String jsonStr, String key) {
        int result = -1;
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(jsonStr, 0);
            if (jsonObject.has(key )) {
               result =  jsonObject.optInt(key, -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Each key of result is a serial number that maps to that device's parameters. The key
     * overrides any serial that parseDeviceParams read from "61". Order follows the keys()
     * iterator of result. A null input gives an empty list.
     */
    public static ArrayList<DeviceParams> parseDeviceParamsList(SafeJsonObject jsonObject) {
        ArrayList<DeviceParams> deviceParamsList = new ArrayList<>();
        if (jsonObject != null) {
            SafeJsonObject resultJsonObject = jsonObject.optSafeJSONObject("result");
            Iterator<String> iterator = resultJsonObject.keys();
            while (iterator.hasNext()) {
                String snNum = iterator.next();
                SafeJsonObject deviceJsonObject = resultJsonObject.optSafeJSONObject(snNum);
                DeviceParams deviceParams = parseDeviceParams(deviceJsonObject);
                deviceParams.setSnNum(snNum);

                // Key 338 is handled here, not in parseDeviceParams, so params parsed elsewhere do
                // not carry the new feed plan.
                if (deviceJsonObject.has("338")) {
                    deviceParams.setNewFeedPlan(deviceJsonObject.optString("338"));
                }
                deviceParamsList.add(deviceParams);
            }
        }


        return deviceParamsList;
    }


    /**
     * The listener is called once, after the try, so it also receives a partly filled bean when
     * the JSON is malformed. The listener must be non-null.
     */
    public static void parseLockCommonConfig(String jsonStr, LockConfigCallback listener) {
        FileLogger.logError("JsonUtil", "getLockCommonConfig = " + jsonStr);
        LockSetConfigBean bean = new LockSetConfigBean();
        try {
            SafeJsonObject object = new SafeJsonObject(jsonStr, 0);
            // Each lock setting code is optional. Codes holding a nested object are expanded into
            // their DTO; codes holding a plain int are stored directly.
            if (object.has("5002")) {
                int lockTransitPassword = object.optInt("5002");
                bean.setLockTransitPassword(lockTransitPassword);
            }

            if (object.has("5004")) {
                LockSetConfigBean.LockControlProtect lockControlProtect = new LockSetConfigBean.LockControlProtect();
                JSONObject jsonObject4 =  object.optSafeJSONObject("5004");
                lockControlProtect.setEnable(jsonObject4.optInt("enable"));
                lockControlProtect.setAttempts(jsonObject4.optInt("attempts"));
                lockControlProtect.setLockdowntime(jsonObject4.optInt("lockdowntime"));
                bean.setLockControlProtect(lockControlProtect);

            }

            if (object.has("5005")) {
                LockSetConfigBean.AutoLockDTO dto = new LockSetConfigBean.AutoLockDTO();
                JSONObject jsonObject5 =  object.optSafeJSONObject("5005");
                dto.setEnable(jsonObject5.optInt("enable"));
                dto.setInterval(jsonObject5.optInt("interval"));
                dto.setStartDaily(jsonObject5.optString("start_daily"));
                dto.setEndDaily(jsonObject5.optString("end_daily"));
                bean.setAutoLock(dto);
            }

            if (object.has("5006")) {
                int lockRequestLocation = object.optInt("5006");
                bean.setLockRequestLocation(lockRequestLocation);
            }

            if (object.has("5007")) {
                int lockControlVolume = object.optInt("5007");
                bean.setLockControlVolume(lockControlVolume);
            }

            if (object.has("5013")) {
                int lockIndoorVolume =  object.optInt("5013");
                bean.setLockIndoorVolume(lockIndoorVolume);
            }

            if (object.has("5008")) {

            }

            if (object.has("5012")) {
                LockSetConfigBean.UnclosedLockReminderDTO  unclosedLockReminderDTO =  new LockSetConfigBean.UnclosedLockReminderDTO();
                JSONObject jsonObject12 = object.optSafeJSONObject("5012");
                int enable = jsonObject12.optInt("enable");
                int interval = jsonObject12.optInt("interval");
                unclosedLockReminderDTO.setEnable(enable);
                unclosedLockReminderDTO.setInterval(interval);
                bean.setUnclosedLockReminder(unclosedLockReminderDTO);
            }

            if (object.has("5011")) {
                LockSetConfigBean.UnrecordedWhenUnlockedDTO unrecordedWhenUnlockedDTO = new LockSetConfigBean.UnrecordedWhenUnlockedDTO();
                JSONObject jsonObject11 = object.optSafeJSONObject("5011");
                unrecordedWhenUnlockedDTO.setEnable(jsonObject11.optInt("enable"));
                // The start and end of the unrecorded window fall back to 00:00 when missing.
                unrecordedWhenUnlockedDTO.setStart(jsonObject11.optString("start", "00:00"));
                unrecordedWhenUnlockedDTO.setEnd(jsonObject11.optString("end", "00:00"));
                bean.setUnrecordedWhenUnlocked(unrecordedWhenUnlockedDTO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onLockConfig(bean);
    }

    /**
     * Three optional sections are copied as strings: the mqtt block, the mqtt_aws block, whose
     * host becomes the endpoint, and the pfKey access pair. iotVersion is always read, with ""
     * when missing.
     */
    public static MqttIotInfo parseIotInfo(SafeJsonObject json) {
        MqttIotInfo mqttIotInfo = new MqttIotInfo();
        mqttIotInfo.setIotVersion(json.optString("iotVersion"));
        if (json.has("mqtt")) {
            JSONObject mqtt = json.optSafeJSONObject("mqtt");
            mqttIotInfo.setSubTopic(mqtt.optString("subTopic"));
            mqttIotInfo.setIotId(mqtt.optString("iotId"));
            mqttIotInfo.setProtocol(mqtt.optString("protocol"));
            mqttIotInfo.setClientId(mqtt.optString("clientId"));
            mqttIotInfo.setPort(mqtt.optString("port"));
            mqttIotInfo.setCrtUrls(mqtt.optString("crtUrls"));
            mqttIotInfo.setKeepalive(mqtt.optString("keepalive"));
            mqttIotInfo.setHost(mqtt.optString("host"));
            mqttIotInfo.setIotToken(mqtt.optString("iotToken"));
            // The short keys pk and dn fill the product key and the device name.
            mqttIotInfo.setProductKey(mqtt.optString("pk"));
            mqttIotInfo.setDeviceName(mqtt.optString("dn"));
            mqttIotInfo.setDeviceSecret(mqtt.optString("deviceSecret"));
            mqttIotInfo.setRegion(mqtt.optString("region"));

        }

        if (json.has("mqtt_aws")) {
            JSONObject mqtt_aws = json.optSafeJSONObject("mqtt_aws");
            mqttIotInfo.setAwsSubTopic(mqtt_aws.optString("subTopic"));
            mqttIotInfo.setAwsClientId(mqtt_aws.optString("clientId"));
            mqttIotInfo.setEndpoint(mqtt_aws.optString("host"));
            mqttIotInfo.setCognitoPoolId(mqtt_aws.optString("cognitoPoolId"));
            mqttIotInfo.setCognitoRegion(mqtt_aws.optString("cognitoRegion"));
            mqttIotInfo.setIotPolicyName(mqtt_aws.optString("iotPolicyName"));
            mqttIotInfo.setThingName(mqtt_aws.optString("thingName"));
            mqttIotInfo.setAwsPort(mqtt_aws.optString("port"));
        }
        if (json.has("pfKey")) {
            JSONObject pfKey = json.optSafeJSONObject("pfKey");
            mqttIotInfo.setAccessId(pfKey.optString("accessid"));
            mqttIotInfo.setAccessKey(pfKey.optString("accesskey"));
        }
        return mqttIotInfo;
    }

    /**
     * Each entry is a NewIoTDeviceInfo filled by the shared fillCameraInfo, plus bindDeviceID. An
     * empty array returns an empty list.
     */
    public static ArrayList<NewIoTDeviceInfo> parseIoTDeviceList(SafeJsonArray list) {
        ArrayList<NewIoTDeviceInfo> deviceInfos = new ArrayList<>();
        int listSize = list.length();
        if (listSize>0){
            for (int i = 0; i < listSize; i++) {
                NewIoTDeviceInfo newIoTDeviceInfo = new NewIoTDeviceInfo();
                SafeJsonObject jsonObject = list.getJSONObject(i);
                fillCameraInfo(newIoTDeviceInfo,jsonObject);
                newIoTDeviceInfo.setBindDeviceID(jsonObject.optString("bindDeviceID"));
                deviceInfos.add(newIoTDeviceInfo);
            }
        }
        return deviceInfos;
    }


    /**
     * Null input gives an empty list; otherwise each orderList element is parsed through
     * parseOrderInfo in array order.
     */
    public static ArrayList<OrderInfo> parseOrderList(SafeJsonObject resultJson) {
        ArrayList<OrderInfo> orderInfoArrayList = new ArrayList<>();
        if (resultJson != null) {
            SafeJsonArray orderListJsonArray = resultJson.optSafeJSONArray("orderList");

            for (int n = 0; n < orderListJsonArray.length(); ++n) {
                SafeJsonObject orderInfoJson = orderListJsonArray.getJSONObject(n);
                OrderInfo orderInfo = parseOrderInfo(orderListJsonArray.getJSONObject(n));
                orderInfoArrayList.add(orderInfo);
            }
        }

        return orderInfoArrayList;
    }

    /**
     * payUrl falls back to orderStr when it is empty. A payMoney that is empty or the text "null"
     * becomes "0" before BigDecimal, so a missing price reads as zero; any other non-numeric text
     * makes BigDecimal throw NumberFormatException. A currency symbol of "$", including the
     * fallback, is shown as "US$".
     */
    public static OrderInfo parseOrderInfo(SafeJsonObject orderInfoJson) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setPayUrl(orderInfoJson.optString("payUrl", ""));
        if (TextUtils.isEmpty(orderInfo.getPayUrl())) {
            orderInfo.setPayUrl(orderInfoJson.optString("orderStr", ""));
        }

        orderInfo.setLeastTime(orderInfoJson.optString("LeastTime", ""));
        orderInfo.setCreateDate(orderInfoJson.optString("createDate", ""));
        orderInfo.setOrderNum(orderInfoJson.optString("orderNum", ""));
        String payMoney = orderInfoJson.optString("payMoney", "0");
        if (TextUtils.isEmpty(payMoney) || "null".equals(payMoney)) {
            payMoney = "0";
        }

        orderInfo.setPayMoney(new BigDecimal(payMoney));
        orderInfo.setServerTime(orderInfoJson.optInt("serverTime", 0));
        orderInfo.setServerStartTime(orderInfoJson.optLong("serverStartTime", 0L));
        orderInfo.setMealType(orderInfoJson.optString("mealType", "M"));
        orderInfo.setServerEndTime(orderInfoJson.optLong("serverEndTime", 0L));
        orderInfo.setUserID(orderInfoJson.optString("userID", ""));
        orderInfo.setStorageTime(orderInfoJson.optInt("storageTime", 0));
        orderInfo.setDeviceID(orderInfoJson.optString("deviceID", ""));
        orderInfo.setPayDate(orderInfoJson.optString("payDate", ""));
        orderInfo.setBindDeviceNum(orderInfoJson.optInt("bindDeviceNum", 1));
        orderInfo.setPackageAiType(orderInfoJson.optInt("packageAiType", 1));
        orderInfo.setCurrencySymbol(orderInfoJson.optString("currencySymbol", "$"));
        if ("$".equals(orderInfo.getCurrencySymbol())) {
            orderInfo.setCurrencySymbol("US$");
        }
        orderInfo.setSubscription(orderInfoJson.optBoolean("isSubscription", false));
        return orderInfo;
    }

    /**
     * Returns an empty list for null input. Otherwise the statusRes string under result goes to
     * GsonUtil, and whatever that returns replaces the empty list.
     */
    public static List parseStatusList(SafeJsonObject result) {
        List statusList = new ArrayList<>();
        if(result!=null){
            JSONObject resultJsonObject = result.optSafeJSONObject("result");
            String status = resultJsonObject.optString("statusRes");
            statusList = (List) GsonUtil.fromJsonWithType(status, new OrderStatusListToken());
        }
        return statusList;
    }


  /**
   * Builds one package bean from its JSON. money and discountMoney fall back to 0.00 when missing,
   * empty or "null", and are trimmed before BigDecimal. A USD currency code forces the symbol US$.
   * A groupFlag that is non-empty and not "null" marks the package as a subscription.
   */
  public static ServicePackageBean parseServicePackage(JSONObject packjsonObject, ServicePackageInfo info, String clientId, String smallClientId) {
      final ServicePackageBean servicePackageBean = new ServicePackageBean();
      servicePackageBean.setId(packjsonObject.optString("id"));
      servicePackageBean.setStorageTime(packjsonObject.optInt("storageTime"));
      servicePackageBean.setMealType(packjsonObject.optString("mealType"));
      servicePackageBean.setStorageType(packjsonObject.optInt("storageType"));
      servicePackageBean.setPayType(packjsonObject.optInt("payType"));
      String money = packjsonObject.optString("money", "0.00");

      if ("null".equals(money) || "".equals(money)) {
          money = "0.00";
      }

      servicePackageBean.setMoney(new BigDecimal(money.trim()));
      servicePackageBean.setBindDeviceNum(packjsonObject.optInt("bindDeviceNum"));
      servicePackageBean.setCurrencyCode(packjsonObject.optString("currencyCode"));
      servicePackageBean.setCurrencySymbol(packjsonObject.optString("currencySymbol"));
      if ("USD".equals(servicePackageBean.getCurrencyCode())) {
          servicePackageBean.setCurrencySymbol("US$");
      }

      servicePackageBean.setPackageAiType(packjsonObject.optString("packageAiType"));
      String mGroupFlag = packjsonObject.optString("groupFlag");
      servicePackageBean.setGroupFlag(mGroupFlag);
      String discountMoney = packjsonObject.optString("discountMoney", "0.00");
      if ("null".equals(discountMoney) || "".equals(discountMoney)) {
          discountMoney = "0.00";
      }

      servicePackageBean.setDiscountMoney(new BigDecimal(discountMoney.trim()));
      servicePackageBean.setProductId(packjsonObject.optString("productId"));
      servicePackageBean.setDiscountProductId(packjsonObject.optString("discountProductIdNew"));
      servicePackageBean.setUseState(packjsonObject.optInt("useState"));
      if (!TextUtils.isEmpty(mGroupFlag) && !"null".equals(mGroupFlag)) {
          servicePackageBean.setSubscribe(true);
      }

      // info may be null, in which case discountSale keeps the bean default. In
      // parseServicePackageInfo, the info passed here already has discountSale set, because that
      // flag is read before packageList is parsed.
      if (info != null) {
          servicePackageBean.setDiscountSale(info.getDiscountSale());
      }

      servicePackageBean.setMoneyThreshold(packjsonObject.optString("moneyThreshold"));
      // A moneyThreshold of "small" selects smallClientId; anything else, including empty, selects
      // clientId.
      if ("small".equals(servicePackageBean.getMoneyThreshold())) {
          servicePackageBean.setClientId(smallClientId);
      } else {
          servicePackageBean.setClientId(clientId);
      }

      // AiType with a capital A is read first, then replaced by lowercase aiType when that key
      // exists, so {"AiType":2,"aiType":5} gives 5.
      servicePackageBean.setAiType(packjsonObject.optInt("AiType", 0));
      if (packjsonObject.has("aiType")) {
          servicePackageBean.setAiType(packjsonObject.optInt("aiType", 0));
      }

      servicePackageBean.setCloudType(packjsonObject.optInt("cloudType", 0));
      servicePackageBean.setQuantity(packjsonObject.optInt("quantity"));
      // mealQuantity falls back to 1 for missing, empty or "null" text before Integer.parseInt; a
      // decimal text such as "1.5" makes parseInt throw NumberFormatException.
      String mealQuantity = packjsonObject.optString("mealQuantity", "1");
      if ("null".equals(mealQuantity) || "".equals(mealQuantity)) {
          mealQuantity = "1";
      }

      servicePackageBean.setMealQuantity(Integer.parseInt(mealQuantity));
      servicePackageBean.setUnlimited(packjsonObject.optInt("unlimited"));
      servicePackageBean.setTrafficPackage(packjsonObject.optString("trafficPackage"));
      servicePackageBean.setOriginalPackageId(packjsonObject.optString("originalPackageId"));
      servicePackageBean.setStartTime(packjsonObject.optLong("startTime"));
      servicePackageBean.setEndTime(packjsonObject.optLong("endTime"));
      servicePackageBean.setDiscount(packjsonObject.optString("discount"));
      servicePackageBean.setCouponSign(packjsonObject.optString("couponSign"));
      servicePackageBean.setPackageType(packjsonObject.optInt("packageType", 0));
      servicePackageBean.setServerTime(packjsonObject.optInt("serverTime", 1));
      servicePackageBean.setTrialTime(packjsonObject.optLong("trialTime", 0L));
      servicePackageBean.setPromotionId(packjsonObject.optString("promotionId"));
      servicePackageBean.setServerEndTime(packjsonObject.optLong("serverEndTime"));
      servicePackageBean.setPackageProperty(packjsonObject.optInt("packageProperty", -1));
      servicePackageBean.setSaleId(packjsonObject.optString("saleId", ""));
      servicePackageBean.setSaleCouponId(packjsonObject.optString("saleCouponId", ""));
      servicePackageBean.setFreeMealType(packjsonObject.optString("freeMealType", ""));
      servicePackageBean.setFreeMealQuantity(packjsonObject.optString("freeMealQuantity", ""));
      servicePackageBean.setFreePackage(packjsonObject.optBoolean("freePackage", false));
      servicePackageBean.setOrderEndTime(packjsonObject.optLong("orderEndTime", 0L));
      servicePackageBean.setLevel(packjsonObject.optString("level", ""));
      servicePackageBean.setAiCapabilityConfig(packjsonObject.optString("aiCapabilityConfig", ""));
      if (packjsonObject.has("aiCapabilityList")) {
          List<Integer> integerList = (List<Integer>) GsonUtil.fromJsonWithType(packjsonObject.optString("aiCapabilityList"), new IntegerListToken());
          if (integerList != null) {
              servicePackageBean.setAiCapabilityList(integerList);
          }
      }

      servicePackageBean.setHintType(packjsonObject.optString("hintType", ""));
      servicePackageBean.setPackageName(packjsonObject.optString("packageName", ""));
      servicePackageBean.setFlashOffer(packjsonObject.optInt("flashOffer", 0));
      servicePackageBean.setBelongType(packjsonObject.optString("belongType", ""));
      // Activity entries are parsed with errors swallowed. The entries gathered before a failure
      // are still stored, and non-object elements are skipped.
      if (packjsonObject.has("activityList")) {
          List<PackageActivityBean> list = new ArrayList<>();
          String activityList = packjsonObject.optString("activityList", "");

          try {
              SafeJsonArray mActivityArray = new SafeJsonArray(activityList, 0);
              if (mActivityArray.length() > 0) {
                  for (int j = 0; j < mActivityArray.length(); ++j) {
                      JSONObject actobj = mActivityArray.optJSONObject(j);
                      if (actobj != null) {
                          PackageActivityBean activityBean = new PackageActivityBean();
                          activityBean.setSaleId(actobj.optString("saleId"));
                          activityBean.setActivityId(actobj.optString("activityId"));
                          activityBean.setFreeMealType(actobj.optString("freeMealType"));
                          activityBean.setFreeMealQuantity(actobj.optString("freeMealQuantity"));
                          activityBean.setDiscount(actobj.optString("discount"));
                          activityBean.setDiscountMoney(actobj.optString("discountMoney"));
                          activityBean.setCouponSign(actobj.optString("couponSign"));
                          activityBean.setCouponOfferId(actobj.optString("couponOfferId"));
                          activityBean.setCouponNonce(actobj.optString("couponNonce"));
                          activityBean.setCouponTimestamp(actobj.optString("couponTimestamp"));
                          activityBean.setCouponAppleKid(actobj.optString("couponAppleKid"));
                          list.add(activityBean);
                      }
                  }
              }
          } catch (Exception e) {
          }

          servicePackageBean.setPackageActivityList(list);
      }
      return servicePackageBean;
  }

    /**
     * min, max and unit of the weight range come from a nested object, with 0 or "" as fallbacks.
     */
    public static ArrayList<PetBreed> parsePetBreeds(SafeJsonArray list) {
        ArrayList<PetBreed> breeds = new ArrayList<>();
        int listSize = list.length();
        if (listSize>0){
            for (int i = 0; i < listSize; i++) {
                SafeJsonObject jsonObject = list.getJSONObject(i);
                PetBreed breed = new PetBreed();
                breed.setId(jsonObject.optString("id",""));
                breed.setName(jsonObject.optString("name",""));
                breed.setAvatar(jsonObject.optString("avatar",""));
                JSONObject weightRangeObject = jsonObject.optSafeJSONObject("weightRange");
                breed.setMin(weightRangeObject.optInt("min",0));
                breed.setMax(weightRangeObject.optInt("max",0));
                breed.setUnit(weightRangeObject.optString("unit",""));
                breeds.add(breed);
            }
        }
        return breeds;
    }

    /**
     * Parses per-view pair settings from a JSON array string. Smart detection keys are set only
     * when present, while image rate, quality and both resolutions are always written with 0 as
     * fallback. A bad 141 string skips only its own fields. Malformed outer JSON returns an empty
     * list, and a bad element stops the loop, keeping the earlier entries.
     */
    public static ArrayList<PairDeviceParams> parsePairDeviceParams(String source) {
        ArrayList<PairDeviceParams> list = new ArrayList<>();
        try {
            SafeJsonArray listObject = new SafeJsonArray(source, 0);
            int lSize = listObject.length();
            for (int i = 0; i < lSize; i++) {
                JSONObject jsonObject = listObject.getJSONObject(i);
                PairDeviceParams params = new PairDeviceParams();
                if (jsonObject.has("102")) {
                    params.setMirrorEnable(jsonObject.optInt("102"));
                }
                if (jsonObject.has("141")) {
                    String smartDet = jsonObject.optString("141");
                    try {
                        SafeJsonObject sad = new SafeJsonObject(smartDet, 0);
                        params.setSmartDetEnable(sad.optInt("enable", 0));
                        String type = sad.optString("type");
                        JSONObject t = new SafeJsonObject(type, 0);
                        params.setSmartDetPersonEnable(t.optInt("person", 0));
                        params.setSmartDetPetEnable(t.optInt("pet", 0));
                        params.setSmartDetCarEnable(t.optInt("car", 0));
                        params.setSmartDetPackageEnable(t.optInt("package", 0));
                        params.setSmartDetFireEnable(t.optInt("fire", 0));
                        params.setSmartDetNonVehicleEnable(t.optInt("bicycle", 0));
                        params.setSmartDetAnimalEnable(t.optInt("animal", 0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject.has("142")) {
                    int smartDetFrame = jsonObject.optInt("142", 0);
                    params.setSmartDetFrameEnable(smartDetFrame);
                }
                if (jsonObject.has("143")) {
                    int smartDetSensitivity = jsonObject.optInt("143", 0);
                    params.setSmartDetSensitivity(smartDetSensitivity);
                }
                if (jsonObject.has("144")) {
                    String deploymentTime = jsonObject.optString("144","[]");
                    params.setSmartDetDeploymentTime(deploymentTime);
                }
                int imageRate = jsonObject.optInt("227", 0);
                int imageQuality = jsonObject.optInt("305", 0);
                int deviceResolution = jsonObject.optInt("332", 0);
                int deviceResolution2 = jsonObject.optInt("413", 0);
                params.setImageRate(imageRate);
                params.setImageQuality(imageQuality);
                params.setDeviceResolution(deviceResolution);
                params.setDeviceResolution2(deviceResolution2);
                if (jsonObject.has("340")) {
                    int longDistanceSwitch = jsonObject.optInt("340",0);
                    params.setLongDistanceSwitch(longDistanceSwitch);
                }
                if (jsonObject.has("425")) {
                    int longDistanceSwitch2 = jsonObject.optInt("425",0);
                    params.setLongDistanceSwitch2(longDistanceSwitch2);
                }
                if (jsonObject.has("346")) {
                    int longDistanceSensitivity = jsonObject.optInt("346",0);
                    params.setLongDistanceSensitivity(longDistanceSensitivity);
                }
                if (jsonObject.has("v_id")) {
                    params.setV_id(jsonObject.optInt("v_id"));
                }
                list.add(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Like parsePairDeviceParams, but fills PairConfigBean with nested DTOs, and every key, image
     * settings included, is guarded by has(). Deployment times are split into start and stop pairs
     * instead of being kept as a raw string.
     */
    public static ArrayList<PairConfigBean> parsePairConfigs(String source) {
        ArrayList<PairConfigBean> pairConfigList = new ArrayList<>();
        try {
            SafeJsonArray listObject = new SafeJsonArray(source, 0);
            for (int i = 0; i < listObject.length(); i++) {
                JSONObject pairConfig = listObject.getJSONObject(i);
                PairConfigBean pairConfigBean = new PairConfigBean();
                if (pairConfig.has("v_id")) {
                    pairConfigBean.setVId(pairConfig.optInt("v_id"));
                }
                if (pairConfig.has("102")) {
                    pairConfigBean.setRotateEnable(pairConfig.optInt("102"));
                }
                if (pairConfig.has("141")) {
                    String smartDet = pairConfig.optString("141");
                    try {
                        SafeJsonObject sad = new SafeJsonObject(smartDet, 0);
                        PairConfigBean.SmartDetDTO smartDetDTO = new PairConfigBean.SmartDetDTO();
                        smartDetDTO.setEnable(sad.optInt("enable", 0));
                        PairConfigBean.SmartDetDTO.TypeDTO typeDTO = new PairConfigBean.SmartDetDTO.TypeDTO();
                        String type = sad.optString("type");
                        JSONObject t = new SafeJsonObject(type, 0);
                        typeDTO.setPerson(t.optInt("person", 0));
                        typeDTO.setPet(t.optInt("pet", 0));
                        typeDTO.setCar(t.optInt("car", 0));
                        typeDTO.setPackageX(t.optInt("package", 0));
                        typeDTO.setFire(t.optInt("fire", 0));
                        typeDTO.setBicycle(t.optInt("bicycle", 0));
                        typeDTO.setAnimal(t.optInt("animal", 0));
                        smartDetDTO.setType(typeDTO);
                        pairConfigBean.setSmartDetDTO(smartDetDTO);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (pairConfig.has("142")) {
                    int smartDetFrame = pairConfig.optInt("142", 0);
                    pairConfigBean.setSmartDetFrame(smartDetFrame);
                }
                if (pairConfig.has("143")) {
                    int smartDetSensitivity = pairConfig.optInt("143", 0);
                    pairConfigBean.setSmartDetSensitivity(smartDetSensitivity);
                }
                if (pairConfig.has("144")) {
                    ArrayList<PairConfigBean.SmartDetDeploymentTimeDTO> smartDetDeploymentTimeDTOS = new ArrayList<>();
                    String smartDetDeploymentTime = pairConfig.optString("144");
                    try {
                        SafeJsonArray sad = new SafeJsonArray(smartDetDeploymentTime, 0);
                        for (int k = 0; k < sad.length(); k++) {
                            JSONObject deployTime = sad.getJSONObject(k);
                            PairConfigBean.SmartDetDeploymentTimeDTO deploymentTimeDTO = new PairConfigBean.SmartDetDeploymentTimeDTO();
                            deploymentTimeDTO.setStartTime(deployTime.optString("start_time"));
                            deploymentTimeDTO.setStopTime(deployTime.optString("stop_time"));
                            smartDetDeploymentTimeDTOS.add(deploymentTimeDTO);
                        }
                        pairConfigBean.setSmartDetDeploymentTimeDTO(smartDetDeploymentTimeDTOS);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (pairConfig.has("143")) {
                    int smartDetSensitivity = pairConfig.optInt("143", 0);
                    pairConfigBean.setSmartDetSensitivity(smartDetSensitivity);
                }
                if (pairConfig.has("227")) {
                    int imageRate = pairConfig.optInt("227", 0);
                    pairConfigBean.setImageRate(imageRate);
                }
                if (pairConfig.has("305")) {
                    int imageQuality = pairConfig.optInt("305", 0);
                    pairConfigBean.setImageQuality(imageQuality);
                }
                if (pairConfig.has("332")) {
                    int deviceResolution = pairConfig.optInt("332", 0);
                    pairConfigBean.setDeviceResolution(deviceResolution);
                }
                if (pairConfig.has("413")) {
                    int deviceResolution2 = pairConfig.optInt("413", 0);
                    pairConfigBean.setDeviceResolution2(deviceResolution2);
                }
                if (pairConfig.has("340")) {
                    int longDistanceSwitch = pairConfig.optInt("340", 0);
                    pairConfigBean.setLongDistanceSwitch(longDistanceSwitch);
                }
                if (pairConfig.has("346")) {
                    int longDistanceSensitivity = pairConfig.optInt("346", 0);
                    pairConfigBean.setLongDistanceSensitivity(longDistanceSensitivity);
                }
                pairConfigList.add(pairConfigBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pairConfigList;
    }

    // 解析巡航bean列表
    public static ArrayList parsePatrolBeans(SafeJsonArray jsonArray) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            PatrolBean patrolBean = new PatrolBean();
            patrolBean.setEnable(object.optInt("enable", 0));
            patrolBean.setT(object.optString("t", ""));
            list.add(patrolBean);
        }
        return list;
    }

    // 解析宠物信息列表
    public static ArrayList parsePetInfoList(SafeJsonArray array) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            PetInfo info = new PetInfo();
            info.setId(object.optString("id", ""));
            info.setNickName(object.optString("nickName", ""));
            info.setGender(object.optInt("gender", 0));
            info.setAvatar(object.optString("avatar", ""));
            info.setBreedName(object.optString("breedName", ""));
            info.setBreedType(object.optInt("breedType", 0));
            info.setWeight(object.optString("weight", ""));
            info.setUnit(object.optString("unit", ""));
            JSONObject ws = object.optSafeJSONObject("weightRange");
            info.setMin(ws.optString("min", ""));
            info.setMax(ws.optString("max", ""));
            info.setWeightRange_unit(ws.optString("unit", ""));
            JSONObject age = object.optSafeJSONObject("age");
            info.setYear(age.optInt("year", 0));
            info.setMonth(age.optInt("month", 0));
            info.setDay(age.optInt("day", 0));
            info.setIsNeutered(object.optInt("isNeutered", 0));

            SafeJsonArray cases = object.optSafeJSONArray("cases");
            ArrayList petCases = new ArrayList();
            for (int j = 0; j < cases.length(); j++) {
                PetCase petCase = new PetCase();
                JSONObject c = cases.getJSONObject(j);
                petCase.setId(c.optString("id", ""));
                // content is copied only when it is a JSON string; a number, object or missing
                // value leaves the case's content unset.
                Object content = c.opt("content");
                if (content instanceof String) {
                    petCase.setContent(c.optString("content", ""));
                }
                petCase.setDateTime(c.optLong("dateTime", 0));
                petCase.setUrl(c.optString("url", ""));
                petCases.add(petCase);
            }
            info.setCases(petCases);

            arrayList.add(info);
        }
        return arrayList;
    }

    // 构建Json
    public static SafeJsonArray buildFeedPlanJson(List<PetNewFeedPlanInfo> plans) {
        SafeJsonArray jsonArray = new SafeJsonArray();
        for (PetNewFeedPlanInfo info : plans) {
            SafeJsonObject obj = new SafeJsonObject();
            obj.put("t", info.getTime());
            obj.put("c", info.getCount());
            obj.put("m", info.getMsg_enable());
            jsonArray.put(obj);
        }
        return jsonArray;
    }


    /**
     * Each day's plan becomes {"e": enable, "r": [repeat], "l": plans}. The array is turned into
     * bytes, deflated and encoded with Base64Coder. Returns "" if anything throws.
     * decompressFeedPlans reverses these steps in the opposite order.
     */
    public static String compressFeedPlans(List<PetNewFeedPlanList> lists) {
        String out = "";
        try {
            SafeJsonArray jsonArray = new SafeJsonArray();
            for (int i = 0; i < lists.size(); i ++) {
                PetNewFeedPlanList list = lists.get(i);
                SafeJsonObject object = new SafeJsonObject();
                object.put("e", list.getEnable());
                JSONArray repeat = new SafeJsonArray();
                repeat.put(list.getRepeat());
                object.put("r", repeat);
                object.put("l", buildFeedPlanJson(list.getList()));
                jsonArray.put(object);
            }

            // getBytes here and new String in decompressFeedPlans both use the platform default
            // charset.
            byte[] input = jsonArray.toString().getBytes();
            // 创建一个Deflater
            Deflater deflater = new Deflater();
            deflater.setInput(input);
            // finish() must come before the deflate loop so that finished() can turn true; without
            // it, deflate keeps returning 0 and the loop never ends.
            deflater.finish();

            // 压缩数据
            ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length);
            // Output is drained in 1024-byte chunks until the deflater reports finished, and end()
            // then releases the deflater's native memory.
            byte[] buffer = new byte[1024];
            while (!deflater.finished()) {
                int compressedDataLength = deflater.deflate(buffer);
                baos.write(buffer, 0, compressedDataLength);
            }
            deflater.end();
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] res = baos.toByteArray();
            out = Base64Coder.encode(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Starts with seven placeholder lists whose repeat runs from 0 to 6, so the result always has
     * seven entries, even when decoding fails. Each decoded object's r array lists day indexes,
     * and parseValviViaPlan replaces the placeholder at each index. An index outside 0–6 throws;
     * the exception is caught, and no further days are filled.
     */
    public static ArrayList decompressFeedPlans(String code) {
        ArrayList lists = new ArrayList();
        for (int i = 0; i <= 6; i ++) {
            PetNewFeedPlanList list = new PetNewFeedPlanList();
            list.setRepeat(i);
            lists.add(list);
        }
        try {
            byte[] compressedData  = Base64Coder.decode(code);
            // 创建一个Inflater
            Inflater inflater = new Inflater();
            inflater.setInput(compressedData );
            // 解压数据
            ByteArrayOutputStream baos = new ByteArrayOutputStream(compressedData .length);
            byte[] buffer = new byte[1024];
            try {
                while (!inflater.finished()) {
                    int decompressedDataLength = inflater.inflate(buffer);
                    // A zero-byte read while the inflater still needs input means the data ended
                    // before the stream was complete. Breaking here avoids looping forever on
                    // truncated input.
                    if (decompressedDataLength == 0 && inflater.needsInput()) {
                        break;
                    }
                    baos.write(buffer, 0, decompressedDataLength);
                }
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            inflater.end();
            byte[] decompressedBytes  = baos.toByteArray();
            String jsonStr = new String(decompressedBytes);
            SafeJsonArray jsonArray = new SafeJsonArray(jsonStr, 0);
            for (int i = 0; i < jsonArray.length(); i ++) {
                SafeJsonObject object = jsonArray.getJSONObject(i);
                SafeJsonArray array = object.optSafeJSONArray("r");
                for (int j = 0; j < array.length(); j ++) {
                    int day = array.getInt(j);
                    // A plan whose r holds several days is parsed once per day, giving separate
                    // beans, each with its own repeat value.
                    lists.set(day, parseValviViaPlan(day, object));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }


    /**
     * Fields t, c, m and e fall back to "", 0, 0 and 0.
     */
    public static ArrayList parseTodayFeedPlans(SafeJsonArray timeArray) {
        ArrayList plans = new ArrayList();
        for (int i = 0; i < timeArray.length(); i++) {
            JSONObject object = timeArray.getJSONObject(i);
            PetTodayFeedPlanData data = new PetTodayFeedPlanData();
            data.setTime(object.optString("t", ""));
            data.setCount(object.optInt("c", 0));
            data.setMsg_enable(object.optInt("m", 0));
            data.setEnable(object.optInt("e", 0));
            plans.add(data);
        }
        return plans;
    }

    // 解析整数数组
    public static ArrayList parseIntegerList(SafeJsonArray array) {
        ArrayList ints = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object obj = array.get(i);
            ints.add(Integer.valueOf(obj.toString()));
        }
        Collections.sort(ints, new KeyComparator(18));
        return ints;
    }
    // 复制一份ServiceDevice实例
    public static ServiceDevice copyServiceDevice(ServiceDevice serviceDevice) {
        // Only the eight listed fields are copied into a fresh ServiceDevice; any other field
        // keeps its default.
        ServiceDevice device = new ServiceDevice();
        device.setDeviceId(serviceDevice.getDeviceId());
        device.setDeviceName(serviceDevice.getDeviceName());
        device.setDeviceIcon(serviceDevice.getDeviceIcon());
        device.setEvt(serviceDevice.getEvt());
        device.setAi(serviceDevice.getAi());
        device.setBindStatus(serviceDevice.getBindStatus());
        device.setUnbindStatus(serviceDevice.getUnbindStatus());
        device.setBindAiStatus(serviceDevice.getBindAiStatus());
        return device;
    }


    /**
     * Variant for the cloud package list that takes subscription states directly: a non-empty
     * groupFlag found in statusHashMap sets subState. info must be non-null, because
     * isDiscountSale is called on it. A null o returns an empty bean. Unlike the other overload,
     * money strings are not trimmed here.
     */
    public static ServicePackageBean parseServicePackage(JSONObject o, CloudPackageInfo info, HashMap statusHashMap, String clientId, String clientId2) {
        ServicePackageBean bean = new ServicePackageBean();
        if (o != null) {

            String currencyCode = o.optString("currencyCode");
            bean.setId(o.optString("id"));
            bean.setStorageTime(o.optInt("storageTime"));
            bean.setMealType(o.optString("mealType"));
            bean.setStorageType(o.optInt("storageType"));
            bean.setPayType(o.optInt("payType"));
            String money = o.optString("money", "0.00");
            if ("null".equals(money) || "".equals(money)) {
                money = "0.00";
            }
            bean.setMoney(new BigDecimal(money));
            bean.setBindDeviceNum(o.optInt("bindDeviceNum"));
            bean.setCurrencyCode(o.optString("currencyCode"));
            bean.setCurrencySymbol(o.optString("currencySymbol"));
            if ("USD".equals(bean.getCurrencyCode())) {
                bean.setCurrencySymbol("US$");
            }
            bean.setPackageAiType(o.optString("packageAiType"));

            String groupFlag = o.optString("groupFlag");
            bean.setGroupFlag(groupFlag);
            String discountMoney = o.optString("discountMoney", "0.00");
            if ("null".equals(discountMoney) || "".equals(discountMoney)) {
                discountMoney = "0.00";
            }
            bean.setDiscountMoney(new BigDecimal(discountMoney));
            bean.setProductId(o.optString("productId"));
            bean.setDiscountProductId(o.optString("discountProductIdNew"));
            bean.setUseState(o.optInt("useState"));
            if (!TextUtils.isEmpty(groupFlag) && !"null".equals(groupFlag)) {
                bean.setSubscribe(true);
            }
            if (!TextUtils.isEmpty(groupFlag) && statusHashMap.size() > 0 && statusHashMap.get(groupFlag) != null) {
                bean.setSubState((Integer) statusHashMap.get(groupFlag));
            }

            bean.setDiscountSale(info.isDiscountSale());
            String moneyThreshold = o.optString("moneyThreshold");
            bean.setMoneyThreshold(moneyThreshold);
            if ("small".equals(bean.getMoneyThreshold())) {
                bean.setClientId(clientId2);
            } else {
                bean.setClientId(clientId);
            }
            bean.setOriginalPackageId(o.optString("originalPackageId"));
            bean.setDiscount(o.optString("discount"));
            bean.setStartTime(o.optLong("startTime"));
            bean.setEndTime(o.optLong("endTime"));

            bean.setLevel(o.optString("level", ""));
            bean.setAiCapabilityConfig(o.optString("aiCapabilityConfig", ""));
            if (o.has("aiCapabilityList")) {
                List beans = (List) GsonUtil.fromJsonWithType(o.optString("aiCapabilityList"), new IntegerListTokenAlt());
                if (beans != null) {
                    bean.setAiCapabilityList(beans);
                }
            }
            bean.setHintType(o.optString("hintType", ""));
            bean.setPackageName(o.optString("packageName", ""));
            bean.setFlashOffer(o.optInt("flashOffer", 0));
            bean.setBelongType(o.optString("belongType", ""));
        }

        return bean;
    }


    /**
     * Collects client ids, tab and pay-type lists and the three package lists from result. Missing
     * data, or data without result, returns an empty info. Order matters: discountSale is set on
     * servicePackageInfo before the packageList entries are parsed, because parseServicePackage
     * copies it from the info.
     */
    public static ServicePackageInfo parseServicePackageInfo(int packageType, SafeJsonObject data) {
        ServicePackageInfo servicePackageInfo = new ServicePackageInfo();
        if (data != null && data.has("result") ) {
            SafeJsonObject result = data.optSafeJSONObject("result");
            String clientId = "";
            String clientId2 = "";
            // clientId and clientId2 stay "" when clientIDSettings is missing, and every package
            // then gets an empty client id.
            if (result.has("clientIDSettings")) {
                JSONObject temp = result.optSafeJSONObject("clientIDSettings");
                clientId = temp.optString("clientId");
                clientId2 = temp.optString("clientId2");
            }
            if (result.has("simID")) {
                result.optString("simID");
            }
            if (result.has("maxMonthQuantity")) {
                result.optInt("maxMonthQuantity");
            }
            if (result.has("notSupportPayType")) {
                JSONArray arr = result.optSafeJSONArray("notSupportPayType");
                ArrayList notSupportPayList = new ArrayList();
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        notSupportPayList.add(arr.optInt(i));
                    }
                }
                servicePackageInfo.setNotSupportPayList(notSupportPayList);
            }
            if (result.has("payProcess")) {
                servicePackageInfo.setPayProcess(result.optString("payProcess"));
            }
            // The merged list gathers codes from notSupportTabList first and
            // deviceNotSupportTabList second. It is stored even when both keys are absent, as an
            // empty list.
            ArrayList<Integer> mergeNotSupportTabList = new ArrayList<>();
            if (result.has("notSupportTabList")) {
                ArrayList notSupportTabList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("notSupportTabList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        notSupportTabList.add(arr.optInt(i));
                        mergeNotSupportTabList.add(arr.optInt(i));
                    }
                }
                servicePackageInfo.setNotSupportTabList(notSupportTabList);
            }

            if (result.has("deviceNotSupportTabList")) {
                ArrayList notSupportTabList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("deviceNotSupportTabList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        notSupportTabList.add(arr.optInt(i));
                        mergeNotSupportTabList.add(arr.optInt(i));
                    }
                }
                // Kept apart from notSupportTabList; the merged list holds both.
                servicePackageInfo.setDeviceNotSupportTabList(notSupportTabList);
            }
            servicePackageInfo.setMergeNotSupportTabList(mergeNotSupportTabList);

            if (result.has("tabSortList")) {
                ArrayList tabSortList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("tabSortList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        tabSortList.add(arr.optString(i));
                    }
                }
                servicePackageInfo.setTabSortList(tabSortList);
            }
            if (result.has("payTypeSortList")) {
                ArrayList payTypeSortList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("payTypeSortList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        payTypeSortList.add(arr.optInt(i));
                    }
                }
                servicePackageInfo.setPayTypeSortList(payTypeSortList);
            }


            if (result.has("packageList")) {
                servicePackageInfo.setDiscountSale(result.optBoolean("discountSale"));
                servicePackageInfo.setDeviceExists(result.optBoolean("deviceExists"));
                servicePackageInfo.setDiscountExpirationDate(result.optLong("discountExpirationDate"));
                JSONArray subArray = result.optSafeJSONArray("subscriptionStatus");
                // subscriptionStatus builds a groupFlag to status map. Entries with an empty
                // groupFlag are dropped, and a repeated groupFlag keeps the last status.
                HashMap statusHashMap = new HashMap();

                if (subArray.length() > 0 ) {
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject sub = subArray.optJSONObject(i);
                        if (sub != null) {
                            String groupFlag = sub.optString("groupFlag");
                            Integer status = sub.optInt("status");
                            if (!TextUtils.isEmpty(groupFlag)) {
                                statusHashMap.put(groupFlag, status);
                            }
                        }

                    }
                }


                    ArrayList packageList = new ArrayList();
                    JSONArray arr = result.optSafeJSONArray("packageList");
                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.optJSONObject(i);
                            if (o != null) {
                                ServicePackageBean bean = parseServicePackage(o, servicePackageInfo, clientId, clientId2);
                                // subState and packageType are set only for packages whose
                                // groupFlag has a status. Packages without a match keep the
                                // packageType read from their own JSON, which is 0 when missing.
                                if (!TextUtils.isEmpty(bean.getGroupFlag()) && statusHashMap.size() > 0 && statusHashMap.get(bean.getGroupFlag()) != null) {
                                    bean.setSubState((Integer) statusHashMap.get(bean.getGroupFlag()));
                                    bean.setPackageType(packageType);
                                }
                                packageList.add(bean);
                            }
                        }
                    }
                    servicePackageInfo.setPackageList(packageList);

            }
            // 折扣
            if (result.has("discountPackageList")) {
                ArrayList arrayList = new ArrayList();
                SafeJsonArray arr = result.optSafeJSONArray("discountPackageList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.optJSONObject(i);
                        if (o != null) {
                            ServicePackageBean bean = parseServicePackage(o, servicePackageInfo, clientId, clientId2);
                            // Discount packages always get packageType and the new-discount flag,
                            // whatever their subscription status.
                            bean.setDiscountSaleNew(true);
                            bean.setPackageType(packageType);
                            arrayList.add(bean);
                        }
                    }
                }
                servicePackageInfo.setDiscountsPackageList(arrayList);
            }

            // 试用套餐列表
            if (result.has("trialPackageList")) {
                ArrayList arrayList = new ArrayList();
                SafeJsonArray arr = result.optSafeJSONArray("trialPackageList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.optJSONObject(i);
                        if (o != null) {
                            ServicePackageBean bean = parseServicePackage(o, servicePackageInfo, clientId, clientId2);
                            bean.setPackageType(packageType);
                            arrayList.add(bean);
                        }
                    }
                }
                servicePackageInfo.setTrialPackageList(arrayList);
            }
        }
        return servicePackageInfo;
    }



    // 解析分享账户数据
    public static ShareUserInfo parseShareUserInfo(String psk, SafeJsonObject object) {
        ShareUserInfo userInfo = new ShareUserInfo();
        userInfo.setUserAccount(object.optString("shareAccount", ""));
        if (!TextUtils.isEmpty(psk) && !TextUtils.isEmpty(userInfo.getUserAccount())) {
            String serverTime = object.optString("serverTime", "0");
            String account = userInfo.getUserAccount();
            userInfo.setUserAccount(SdkUtils.decryptParam(Long.parseLong(serverTime), account, psk));
        }
        userInfo.setUserIcon(object.optString("shareImageUrl", ""));
        userInfo.setUserName(object.optString("shareName", ""));
        userInfo.setShareStatus(object.optString("state", ""));
        userInfo.setShareAccessSign(object.optInt("shareAccessSign", 0));
        userInfo.setShareUserID(object.optLong("shareUserID", 0));
        userInfo.setShareCustomerAccess(object.optString("shareCustomerAccess", ""));
        return userInfo;
    }

    // 解析设备nvr的ip和type组合数据
    public static NvrAddInfo parseNvrAddInfo(String data) {
        JSONObject jsonObject = null;
        NvrAddInfo info = null;
        try {
            jsonObject = new SafeJsonObject(data, 0);
            info = new NvrAddInfo();
            info.setSn(jsonObject.optString("sn"));
            info.setIp(jsonObject.optString("ip"));
            info.setType(jsonObject.optInt("type"));
            info.setId(info.getIp() + info.getType());
            info.setAddStatus(jsonObject.optInt("add_status"));
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    // 解析SingleTime列表，次数取自mode字段
    public static ArrayList parseSingleTimeList(SafeJsonArray array) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            SingleTimeInfo info = new SingleTimeInfo();
            info.setEnable(object.optBoolean("enable", false));
            info.setTime(object.optString("time", ""));
            info.setCount(object.optInt("mode", 0));
            // once equal to 1 marks a single run and leaves repeat unset. Any other value,
            // including a missing key, reads the repeat days through parseIntegerList, which sorts
            // them.
            int time = object.optInt("once", 0);
            if (time == 1) {
                info.setSingle(true);
            } else {
                info.setSingle(false);
                info.setRepeat(JsonListParser.parseIntegerList(object.optSafeJSONArray("repeat")));
            }
            info.setMsg_enable(object.optBoolean("msg_enable", false));
            info.setAuto(object.optBoolean("auto", false));
            arrayList.add(info);
        }
        return arrayList;
    }

    // 解析SingleTime列表
    public static ArrayList parseSingleTimeCountList(SafeJsonArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            SingleTimeInfo info = new SingleTimeInfo();
            info.setEnable(object.optBoolean("enable", false));
            info.setTime(object.optString("time", ""));
            info.setCount(object.optInt("count", 0));
            int time = object.optInt("once", 0);
            if (time == 1) {
                info.setSingle(true);
            } else {
                info.setSingle(false);
                info.setRepeat(JsonListParser.parseIntegerList(object.optSafeJSONArray("repeat")));
            }
            info.setMsg_enable(object.optBoolean("msg_enable", false));
            list.add(info);
        }
        return list;
    }

    // 解析定时睡眠列表
    public static ArrayList parseSleepTimeList(SafeJsonArray array) {
        // Unlike parseSleepTimeInfoList, this variant also reads enable and the sorted repeat
        // days.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            SleepTimeInfo info = new SleepTimeInfo();
            info.setEnable(object.optBoolean("enable", false));
            info.setStartTime(object.optString("start_time", ""));
            info.setEndTime(object.optString("stop_time", ""));
            info.setRepeat(JsonListParser.parseIntegerList(object.optSafeJSONArray("repeat")));
            arrayList.add(info);
        }
        return arrayList;
    }

    // Merges only when every current package is active; otherwise the offered list is returned as is.
    public static List mergeServicePackages(ArrayList arrayList, ArrayList arrayList2) {
        // If either list is empty, the offered list is returned. A current package counts as
        // active only when the current time is strictly between its start and end; a null entry,
        // or any inactive one, also returns the offered list unchanged.
        if (arrayList.size() > 0 && arrayList2.size() > 0) {
            for (ServicePackageBean servicePackageBean : (ArrayList<ServicePackageBean>) arrayList) {
                if (servicePackageBean != null && System.currentTimeMillis() < servicePackageBean.getEndTime()
                        && System.currentTimeMillis() > servicePackageBean.getStartTime()) {
                    continue;
                }
                return arrayList2;
            }
            ArrayList arrayList3 = new ArrayList();
            int i = -1;
            // For each offered package, the current packages that match it take its place,
            // inserted at the next front position in order; an offered package with no match is
            // appended. When the offered payType is 3, matching compares productId; otherwise it
            // compares the current package's originalPackageId with the offered id. Matched
            // current packages therefore always come before unmatched offered ones: current [A
            // with originalPackageId X] and offered [Y, X] give [A, Y].
            for (ServicePackageBean servicePackageBean : (ArrayList<ServicePackageBean>) arrayList2) {
                boolean z = false;
                for (ServicePackageBean servicePackageBean2 : (ArrayList<ServicePackageBean>) arrayList) {
                    if (servicePackageBean.getPayType() == 3) {
                        if (!servicePackageBean2.getProductId().equals(servicePackageBean.getProductId())) {
                            continue;
                        }
                        i++;
                        arrayList3.add(i, servicePackageBean2);
                    } else {
                        if (!servicePackageBean2.getOriginalPackageId().equals(servicePackageBean.getId())) {
                            continue;
                        }
                        i++;
                        arrayList3.add(i, servicePackageBean2);
                    }
                    z = true;
                }
                if (!z) {
                    arrayList3.add(servicePackageBean);
                }
            }
            return arrayList3;
        }
        return arrayList2;
    }

    /**
     * Parses str as a JSON array and checks every element with optInt. An empty array or
     * unparsable text returns false. The scan keeps going after a match, which does not change the
     * result.
     */
    public static boolean jsonArrayContainsInt(int i, String str) {
        boolean z = false;
        try {
            SafeJsonArray safeJsonArray = new SafeJsonArray(str, 0);
            if (safeJsonArray.length() <= 0) {
                return false;
            }
            for (int i2 = 0; i2 < safeJsonArray.length(); i2++) {
                if (i == safeJsonArray.optInt(i2)) {
                    z = true;
                }
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Turns the containment test into 1 or 0; a null array gives 0.
     */
    public static int jsonArrayContainsFlag(JSONArray jSONArray, int i) {
        if (jSONArray == null) {
            return 0;
        }
        return !jsonArrayContainsInt(i, jSONArray.toString()) ? 0 : 1;
    }

    /**
     * Attaches parsed DeviceParams to the cameras in DeviceState.INSTANCE by serial number and
     * expands each camera with params into per-channel clones. Every camera in the state list is
     * updated, so one whose serial is not in arrayList gets null params and is then skipped. An
     * empty arrayList changes nothing.
     */
    public static void bindNvrChannels(ArrayList arrayList) {
        if (arrayList.size() > 0) {
            HashMap hashMap = new HashMap();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                DeviceParams deviceParams = (DeviceParams) it.next();
                hashMap.put(deviceParams.getSnNum(), deviceParams);
            }
            DeviceState deviceStateVar = DeviceState.INSTANCE;
            if (deviceStateVar.items.size() > 0) {
                Iterator it2 = deviceStateVar.items.iterator();
                while (it2.hasNext()) {
                    CameraInfo cameraInfo = (CameraInfo) it2.next();
                    cameraInfo.setDeviceParams((DeviceParams) hashMap.get(cameraInfo.getSnNum()));
                    DeviceParams deviceParams2 = cameraInfo.getDeviceParams();
                    if (deviceParams2 != null) {
                        // Cameras for which CameraInfoUtils.isDeviceType23 is true always get 4
                        // channels; the others take the maximum from their NVR params.
                        cameraInfo.setNvrMaxChannelNum(CameraInfoUtils.isDeviceType23(cameraInfo) ? 4 : deviceParams2.nvrNeutralParams.getMaxChannelNumber());
                        ArrayList arrayList2 = new ArrayList();
                        List<NvrNeutralChannel> channels = deviceParams2.nvrNeutralParams.getChannels();
                        List<String> caps = deviceParams2.nvrNeutralParams.getCaps();
                        HashMap hashMap2 = new HashMap();
                        // Capability strings are indexed by their own channel field, so each
                        // channel clone can find its capability by its id as text. A string that
                        // does not parse is skipped.
                        if (caps != null && caps.size() > 0) {
                            for (String str : caps) {
                                try {
                                    hashMap2.put(new SafeJsonObject(str, 0).optString("channel", ""), str);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (channels.size() > 0) {
                            for (NvrNeutralChannel nvrNeutralChannel : channels) {
                                try {
                                    // Each channel gets a clone of the parent camera, so the
                                    // parent's fields carry over, and the channel id, as text,
                                    // doubles as its name.
                                    CameraInfo cameraInfo2 = (CameraInfo) cameraInfo.clone();
                                    cameraInfo2.setNvrChannelId(nvrNeutralChannel.getId());
                                    cameraInfo2.setNvrChannelName(nvrNeutralChannel.getId() + "");
                                    cameraInfo2.setNvrChannelStatus(nvrNeutralChannel.getState());
                                    cameraInfo2.setNvrChannelType(nvrNeutralChannel.getType());
                                    String str2 = (String) hashMap2.get(nvrNeutralChannel.getId() + "");
                                    if (str2 != null && !TextUtils.isEmpty(str2) && !"null".equals(str2)) {
                                        handleCapability(cameraInfo2, str2);
                                    }
                                    // These five values are copied from the parent after
                                    // handleCapability, so the parent's values are the ones kept,
                                    // whatever the channel capability did.
                                    cameraInfo2.setDpc(cameraInfo.getDpc());
                                    cameraInfo2.setGal(cameraInfo.getGal());
                                    cameraInfo2.setIdt(cameraInfo.getIdt());
                                    cameraInfo2.setIdt2(cameraInfo.getIdt2());
                                    cameraInfo2.setNct(cameraInfo.getNct());
                                    arrayList2.add(cameraInfo2);
                                } catch (CloneNotSupportedException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                        // The channel list is replaced only when at least one clone was made; with
                        // no channels, the previous list stays.
                        if (arrayList2.size() > 0) {
                            cameraInfo.setNvrChannelList(arrayList2);
                        }
                    }
                }
            }
        }
    }

    /**
     * download_percent falls back to -1 and is_playing to false; the other fields fall back to "".
     */
    public static ArrayList parseMusicList(SafeJsonArray safeJsonArray) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < safeJsonArray.length(); i++) {
            safeJsonArray.getJSONObject(i);
            JSONObject jSONObject = safeJsonArray.getJSONObject(i);
            FenrofenMusic fenrofenMusic = new FenrofenMusic();
            fenrofenMusic.setMusicID(jSONObject.optString("musicID", ""));
            fenrofenMusic.setDownloadPercent(jSONObject.optInt("download_percent", -1));
            fenrofenMusic.setMusicName(jSONObject.optString("musicName", ""));
            fenrofenMusic.setPlaying(jSONObject.optBoolean("is_playing", false));
            fenrofenMusic.setMusicFormat(jSONObject.optString("musicFormat", ""));
            fenrofenMusic.setMusicUrl(jSONObject.optString("musicUrl", ""));
            arrayList.add(fenrofenMusic);
        }
        return arrayList;
    }

    /**
     * Reorders a 14-character yyyyMMddHHmmss string into dd-MM-yyyy HH:mm:ss; null or empty gives
     * "". Any shorter string makes substring throw StringIndexOutOfBoundsException.
     */
    public static String formatDayFirstTime(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(6, 8));
        sb.append("-");
        sb.append(str.substring(4, 6));
        sb.append("-");
        sb.append(str.substring(0, 4));
        sb.append(" ");
        sb.append(str.substring(8, 10));
        sb.append(":");
        sb.append(str.substring(10, 12));
        sb.append(":");
        sb.append(str.substring(12, 14));
        return sb.toString();
    }

    /**
     * Same slicing as formatDayFirstTime, but with the year first: yyyy-MM-dd HH:mm:ss.
     */
    public static String formatTimestamp(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0, 4));
        sb.append("-");
        sb.append(str.substring(4, 6));
        sb.append("-");
        sb.append(str.substring(6, 8));
        sb.append(" ");
        sb.append(str.substring(8, 10));
        sb.append(":");
        sb.append(str.substring(10, 12));
        sb.append(":");
        sb.append(str.substring(12, 14));
        return sb.toString();
    }

    /**
     * Most fields have string or int fallbacks; ringDuration falls back to "40" and emailAuthFlag
     * to -1. clientId is read only when AppConfig2 reports a special device.
     */
    public static UserInfo parseUserInfo(SafeJsonObject safeJsonObject) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserID(safeJsonObject.optLong("userID", 0));
        userInfo.setNickName(safeJsonObject.optString("nickName", ""));
        userInfo.setImageUrl(safeJsonObject.optString("imageUrl", ""));
        userInfo.setUserToken(safeJsonObject.optString("userToken", ""));
        userInfo.setUserAccount(safeJsonObject.optString("userAccount", ""));
        userInfo.setJpushAlias(safeJsonObject.optString("jpushAlias", ""));
        userInfo.setSoundFlag(safeJsonObject.optString("soundFlag", "0"));
        userInfo.setClientID(safeJsonObject.optString("clientID", ""));
        userInfo.setCountryCode(safeJsonObject.optString("countryCode", ""));
        userInfo.setPhoneCode(safeJsonObject.optString("phoneCode", ""));
        userInfo.setLoginType(safeJsonObject.optInt("loginType", 0));
        userInfo.setRingDuration(safeJsonObject.optString("ringDuration", "40"));
        userInfo.setEmailAuthFlag(safeJsonObject.optInt("emailAuthFlag", -1));
        userInfo.setServerTime(safeJsonObject.optString("serverTime", "0"));
        AppConfig2.getInstance();
        if (AppConfig2.isSpecialDevice()) {
            userInfo.setClientId(safeJsonObject.optString("clientId", ""));
        }
        return userInfo;
    }

    /**
     * Builds AiInfo entries from the JSON array in str, then derives the distinct detection names
     * for the alarm's first image. The AI list is set even when str is empty or malformed, as an
     * empty or partial list.
     */
    public static void fillAlarmAiInfo(String str, DeviceAlarmMessage deviceAlarmMessage) {
        String[] imgUrls;
        String str2;
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            try {
                SafeJsonArray safeJsonArray = new SafeJsonArray(str, 0);
                if (safeJsonArray.length() > 0) {
                    for (int i = 0; i < safeJsonArray.length(); i++) {
                        SafeJsonObject safeJSONObject = safeJsonArray.getJSONObject(i);
                        AiInfo aiInfo = new AiInfo();
                        aiInfo.imgUrl = safeJSONObject.optString("imgUrl");
                        SafeJsonArray optSafeJSONArray = safeJSONObject.optSafeJSONArray("result");
                        if (optSafeJSONArray.length() > 0) {
                            for (int i2 = 0; i2 < optSafeJSONArray.length(); i2++) {
                                SafeJsonObject safeJSONObject2 = optSafeJSONArray.getJSONObject(i2);
                                AiInfo.RectInfo rectInfo = new AiInfo.RectInfo();
                                rectInfo.name = safeJSONObject2.optString("name");
                                JSONObject optSafeJSONObject = safeJSONObject2.optSafeJSONObject("location");
                                rectInfo.score = optSafeJSONObject.optDouble("score");
                                int optInt = optSafeJSONObject.optInt("left");
                                int optInt2 = optSafeJSONObject.optInt("top");
                                int optInt3 = optSafeJSONObject.optInt("width");
                                int optInt4 = optSafeJSONObject.optInt("height");
                                rectInfo.left = optInt;
                                rectInfo.top = optInt2;
                                // The server sends left, top, width and height, and right and
                                // bottom are computed from them: left 10 with width 50 gives right
                                // 60.
                                rectInfo.right = optInt + optInt3;
                                rectInfo.bottom = optInt2 + optInt4;
                                aiInfo.rectInfoList.add(rectInfo);
                            }
                        }
                        arrayList.add(aiInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        deviceAlarmMessage.setAiInfoList(arrayList);
        // Only the first comma-separated URL of the alarm's imgUrl counts. An imgUrl without
        // commas is used whole, and a null imgUrl gives an empty first URL, so no names are
        // collected.
        if (deviceAlarmMessage.getImgUrl() != null && (imgUrls = deviceAlarmMessage.getImgUrl().split(",")) != null && imgUrls.length > 0) {
            str2 = imgUrls[0];
        } else {
            str2 = "";
        }
        ArrayList arrayList2 = new ArrayList();
        if (arrayList.size() > 0 && !TextUtils.isEmpty(str2)) {
            HashSet hashSet = new HashSet();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AiInfo aiInfo2 = (AiInfo) it.next();
                // An AiInfo matches when its imgUrl is contained in the first URL. Names go into a
                // HashSet, so duplicates collapse and the order of the resulting list is not
                // defined.
                if (aiInfo2 != null && str2.contains(aiInfo2.imgUrl)) {
                    List<AiInfo.RectInfo> rectInfoList = aiInfo2.rectInfoList;
                    if (rectInfoList != null && rectInfoList.size() > 0) {
                        for (AiInfo.RectInfo rectInfo2 : rectInfoList) {
                            if (!TextUtils.isEmpty(rectInfo2.name)) {
                                hashSet.add(rectInfo2.name);
                            }
                        }
                    }
                }
            }
            if (hashSet.size() > 0) {
                arrayList2.addAll(hashSet);
            }
        }
        FileLogger.logWarn("tag", "--->getAlertMsg: getAiInfoTypeList-" + arrayList2.size());
        deviceAlarmMessage.setAiInfoTypeList(arrayList2);
    }

    /**
     * Inverse of the duration switch in parseDeviceParams: 60→0, 120→1, 180→2, 20→3, 40→4, 10→5,
     * 30→6, 7→7. Any other duration maps to 3, which parseDeviceParams turns back into 20.
     */
    public static int mapIntervalToIndex(int i) {
        switch (i) {
            case 7:
                return 7;
            case 10:
                return 5;
            case 20:
                return 3;
            case 30:
                return 6;
            case 40:
                return 4;
            case 60:
                return 0;
            case 120:
                return 1;
            case 180:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * eTime wins over leastTime when both exist. A non-int value for the chosen key, or neither
     * key, yields 300.
     */
    public static int parseDurationSeconds(SafeJsonObject safeJsonObject) {
        if (safeJsonObject.has("eTime")) {
            return safeJsonObject.optInt("eTime", 300);
        }
        if (safeJsonObject.has("leastTime")) {
            return safeJsonObject.optInt("leastTime", 300);
        }
        return 300;
    }

    /**
     * Returns the plan for day i. If the l array fails to parse, the exception is printed and the
     * returned bean has no enable, repeat or list set, because those setters run after the loop.
     */
    public static PetNewFeedPlanList parseValviViaPlan(int i, SafeJsonObject safeJsonObject) {
        PetNewFeedPlanList petNewFeedPlanList = new PetNewFeedPlanList();
        try {
            ArrayList arrayList = new ArrayList();
            SafeJsonArray safeJsonArray = new SafeJsonArray(safeJsonObject.optString("l"), 0);
            for (int i2 = 0; i2 < safeJsonArray.length(); i2++) {
                PetNewFeedPlanInfo petNewFeedPlanInfo = new PetNewFeedPlanInfo();
                JSONObject jSONObject = safeJsonArray.getJSONObject(i2);
                petNewFeedPlanInfo.setTime(jSONObject.optString("t", ""));
                petNewFeedPlanInfo.setCount(jSONObject.optInt("c", 0));
                petNewFeedPlanInfo.setMsg_enable(jSONObject.optInt("m", 0));
                arrayList.add(petNewFeedPlanInfo);
            }
            petNewFeedPlanList.setEnable(safeJsonObject.optInt("e", 0));
            petNewFeedPlanList.setRepeat(i);
            petNewFeedPlanList.setList(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return petNewFeedPlanList;
    }

    /**
     * Casts the Throwable to the type parameter, an unchecked cast erased at runtime, so a checked
     * exception can be thrown from a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	
	
}
