package params;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * A JSON array of command parameters, as a device reply carries it (CommandParams.getDataArray):
 * items is the array itself and getParams gives one entry as CommandParams.
 */
public class ParamsArray {
    public final List items;

    ParamsArray(JSONArray array) {
        this.items = array;
    }

    public CommandParams getParams(int i) {
        return new CommandParams(((JSONArray) items).getJSONObject(i));
    }
}
