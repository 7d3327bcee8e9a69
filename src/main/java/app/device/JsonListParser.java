package app.device;

import app.callback11.AppConfig2;
import app.callback11.SettingsHelper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import androidx.camera.camera2.internal.o000Oo0_2;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import java.util.ArrayList;
import java.util.Collections;

// Turns the date arrays of a JSON object into a sorted list of video time records.
public abstract class JsonListParser
{
	
	/**
	 * Builds one VideoTimeRecord for every string in each known "...Date" array of msg, tags it
	 * with that array's record type, and returns all of them in one sorted list. Only the start
	 * hour, minute and second are filled in. The caller gets a new list on each call, and it is
	 * empty when no array holds any entries.
	 */
	public static ArrayList<VideoTimeRecord> parseTimeRecords(SafeJsonObject msg) {
		ArrayList<VideoTimeRecord> timeRecords = new ArrayList<VideoTimeRecord>();
		// Every key is read up front, and each loop below calls length() on its result without a
		// check. A key added here therefore also needs its own loop, or its entries are silently
		// dropped.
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
    // This key is read like the others, and its loop further down assigns record type 48.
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
		
		// A single variable is reused across all loops, but every iteration assigns a fresh
		// instance, so no two list entries share an object.
		VideoTimeRecord record = null;
        // Each loop follows the same pattern: read the string at i, cut the time fields out of it,
        // set the type, and append.
        for(int i=0; i<alertDateList.length(); i++)
        {
            String dateStr = alertDateList.getString(i);
            record = new VideoTimeRecord();
            // The index pairs 8-10, 10-12 and 12-14 take three adjacent two-character fields, read
            // as hour, minute and second. For a string whose characters from index 8 on are
            // "123456", the record gets 12, 34 and 56. The first eight characters are never read,
            // so records from different days cannot be told apart by these fields.
            record.StartHour = SettingsHelper.parseIntRange(8, 10, dateStr);
            record.StartMinute = SettingsHelper.parseIntRange(10, 12, dateStr);
            record.StartSecond = SettingsHelper.parseIntRange(12, 14, dateStr);
            // Some loops use named VideoTimeRecord constants and others use bare numbers. A new
            // numeric type must not reuse a value that one of the named constants already holds,
            // or the two event kinds become indistinguishable.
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
            // Human entries use type 21, while the aihuman loop below uses 20; the two keys stay
            // distinct types.
            record.recordType = 21;
            timeRecords.add(record);
        }

	    // The loops do not run in the order the keys were read, and the types are not in numeric
	    // order. Loop order only decides where records end up before sorting, and it matters only
	    // for entries that compare equal (see the sort below).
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

		// The dog array maps to the named bark type instead of a bare number.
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

		// The cat array uses type 41, and the babydangerarea loop further down uses 40.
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

		// The fire array uses type 39; overhorizonfire uses a separate type, 53.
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

		// Types 42 through 47 go to the food shortage, the four food delivery outcomes and pet
		// eating, one per array.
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

		// Types 56 and 55 are assigned here in reverse of their numeric order; nothing depends on
		// numeric order.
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


        // Types 28, 29 and 38 go to coverface, liedown and noface respectively.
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

        // Types 57 to 64 go to the pet and baby event arrays. remainpetfoodtest gets 62 even
        // though its loop runs after the one for 64.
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
		// The breathe and heart monitor arrays get 66 and 67; no array here uses 65.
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


		// The bell, cry, call, tear and decibel arrays run last and all use named constants.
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

        // The device type is compared as a string, so only the exact text "39" selects the
        // alternate ordering.
        if(AppConfig2.deviceType.equals("39")) {
            // For that device type, the list is sorted with a comparator built with the argument
            // 15 instead of the records' natural ordering.
            Collections.sort(timeRecords, new o000Oo0_2(15));
        } else {
            // This sorts by the records' natural ordering, which requires VideoTimeRecord to be
            // Comparable. Collections.sort is stable, so records that compare equal keep the order
            // in which the loops above added them.
            Collections.sort(timeRecords);
        }

		
		// The list is returned after sorting in both branches, so callers always receive it
		// ordered.
		return timeRecords;
	}

	
	
}
