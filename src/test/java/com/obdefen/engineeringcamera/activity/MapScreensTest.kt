/*
 * Drives the two map-based place pickers under Robolectric. MapAct follows a simulated GPS fix,
 * searches places through the PlacesGeocoder shadow, and confirms a picked result. MapActivity
 * accepts a typed place. Both confirm paths are checked through the same shared state: the
 * "address" key of KeyValueStore.store, the JSON list in HistoryBeanStore, and App's cached
 * fields.
 */
package com.obdefen.engineeringcamera.activity

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.baidu.mapapi.map.Marker
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.testing.PlacesGeocoder
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.HistoryBeanStore
import unnamed.KeyValueStore

/** The place on a map and the current location. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
class MapScreensTest {
    /**
     * Robolectric's application, used to grant permissions and reach the shadowed LocationManager
     * before any activity is built.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun currentLocationIsShownAndAFoundPlaceBecomesTheWatermarkPlace() {
        // Permissions and the enabled GPS provider are set before setup() so that the activity,
        // once created, can receive the fix simulated further down.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The geocoder shadow's list is static and shared between tests, so it is cleared first.
        // The search below then expects exactly one row, coming from this single Address.
        PlacesGeocoder.places.clear()
        PlacesGeocoder.places += Address(Locale.CHINA).apply {
            featureName = "科技园"
            locality = "深圳"
            setAddressLine(0, "深圳市南山区")
            latitude = 22.54
            longitude = 113.95
        }

        // use closes the controller, and so destroys the activity, when the block ends, even if an
        // assertion inside fails.
        Robolectric.buildActivity(MapAct::class.java, Intent(app, MapAct::class.java)).setup().use { controller ->
            val activity = controller.get()
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 22.5431
                longitude = 113.9431
                accuracy = 20f
                time = System.currentTimeMillis()
            })
            // Idling the main looper delivers the simulated fix. The map's location data, its
            // centre and its markers should then all sit at 22.5431, 113.9431.
            ShadowLooper.idleMainLooper()
            val map = activity.mBaiduMap
            assertEquals(22.5431, map.locationData.latitude, 1e-9)
            assertEquals(113.9431, map.mapStatus.target.longitude, 1e-9)
            // all is true for an empty list, so isNotEmpty is what makes this prove that at least
            // one marker exists.
            assertTrue(map.overlays.isNotEmpty() && map.overlays.all { it is Marker && it.position.latitude == 22.5431 })

            val input = activity.findViewById<EditText>(R.id.et_inputlocation)
            input.setText("科技园")
            // The search runs through the IME search action, the same path the keyboard's search
            // key takes.
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            ShadowLooper.idleMainLooper()
            val list = activity.findViewById<RecyclerView>(R.id.rv_locationlist)
            assertEquals(1, list.adapter!!.itemCount)
            // RecyclerView creates no view holders until it is measured and laid out, so without
            // these two calls findViewHolderForAdapterPosition would return null.
            list.measure(1080, 1200)
            list.layout(0, 0, 1080, 1200)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView).performClick()
            ShadowLooper.idleMainLooper()
            // The picked row fills the input with the address line and the feature name joined by
            // one space. Its latitude 22.54 goes to App.cachedGrade and its longitude 113.95 to
            // App.cachedLocale, both as strings, and the map recentres there.
            assertEquals("深圳市南山区 科技园", input.text.toString())
            assertEquals("22.54", App.cachedGrade)
            assertEquals("113.95", App.cachedLocale)
            assertEquals(22.54, map.mapStatus.target.latitude, 1e-9)

            // Confirming writes the input text under "address", records it in the history JSON and
            // finishes the screen.
            activity.findViewById<TextView>(R.id.tv_confirm).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("深圳市南山区 科技园", KeyValueStore.store.decodeString("address"))
            assertEquals("[\"深圳市南山区 科技园\"]", HistoryBeanStore.getAddressJson())
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun typedPlaceIsSavedAndTheAddressListOpens() {
        Robolectric.buildActivity(MapActivity::class.java, Intent(app, MapActivity::class.java)).setup().use { controller ->
            val activity = controller.get()
            // With no text, confirm shows the select_address toast and leaves the screen open.
            activity.findViewById<TextView>(R.id.tv_confirm).performClick()
            assertEquals(activity.getString(R.string.select_address), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)

            activity.findViewById<EditText>(R.id.et_inputlocation).setText("工地一号门")
            // With text, confirm saves the address and its history entry, then starts
            // MyWaterAddressActivity and finishes.
            activity.findViewById<TextView>(R.id.tv_confirm).performClick()
            assertEquals("工地一号门", KeyValueStore.store.decodeString("address"))
            assertEquals("[\"工地一号门\"]", HistoryBeanStore.getAddressJson())
            assertEquals(MyWaterAddressActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }
}
