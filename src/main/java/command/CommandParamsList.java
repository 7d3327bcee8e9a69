package command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import params.CommandParams;

/**
 * A JSON array of device-command parameter objects, put under one key of an enclosing
 * CommandParams (SmartWiFiPresenter sends the APN list as "arr"). Each added CommandParams goes in
 * as its JSON object, keys in the order they were put, so the enclosing command serializes to
 * nested objects.
 */
public class CommandParamsList extends JSONArray {

    public boolean add(CommandParams params) {
        return super.add(JSON.parseObject(params.toJson(), JSONObject.class, Feature.OrderedField));
    }
}
