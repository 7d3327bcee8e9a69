/*
 * Turns a JSON object plus a listener into a SettingsSnapshot, throwing JSONException.
 */
package app.settings2;

import app.dialog.DialogClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    SettingsSnapshot parse(DialogClickListener listener, JSONObject json) throws JSONException;
}
