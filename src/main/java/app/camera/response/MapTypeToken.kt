package app.camera.response

import com.google.gson.reflect.TypeToken

/**
 * Captures the Map<String, Any?> type so Gson can deserialize device parameters into a map.
 */
class MapTypeToken : TypeToken<Map<String, Any?>>()
