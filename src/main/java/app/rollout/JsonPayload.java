/*
 * Subclass of JSONObject adding no members; only the implicit no-argument constructor exists.
 */
package app.rollout;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
