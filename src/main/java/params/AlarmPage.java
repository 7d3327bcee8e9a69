package params;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads JSON text into CommandParams.
 */
public class AlarmPage {

    private AlarmPage() {
    }

    /**
     * The object that text holds; fastjson's exception when it is not a JSON object, and null for
     * empty text.
     */
    public static CommandParams parse(String text) {
        JSONObject json = JSON.parseObject(text);
        return json == null ? null : new CommandParams(json);
    }
}
