/*
 * Packs a target and an argument into one Runnable, so a single class can stand in for several
 * posted callbacks. The integer kind, fixed at construction, selects the call that run makes.
 */
package app.text2

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import androidx.core.content.res.ResourcesCompat.FontCallback
import com.google.android.gms.maps.model.PolylineOptions
import com.fenrofen.module_map_google.fragemnt.MapFragment
import com.fenrofen.module_map_google.fragemnt.MapHuntFragment

// Runs one of several deferred actions, chosen by kind, on the two captured values.
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * Any kind other than 13, 18, 27 or 28 falls through to the MapHuntFragment call. A value of
     * the wrong type makes its cast throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() { when (kind) {
    13 -> (first as FontCallback).onFontRetrieved(second as Typeface)
    18 -> { (first as Surface).release(); (second as SurfaceTexture).release() }
    27 -> com.fenrofen.module_map_google.fragemnt.MapFragment.showRouterPolyline(first as MapFragment, second as com.google.android.gms.maps.model.PolylineOptions)
    28 -> com.fenrofen.module_map_google.fragemnt.MapFragment.drawRouteFromJson(first as MapFragment, second as String)
    else -> com.fenrofen.module_map_google.fragemnt.MapHuntFragment.callDrawRouteFromResponse(first as MapHuntFragment, second as String)
    } }
}
