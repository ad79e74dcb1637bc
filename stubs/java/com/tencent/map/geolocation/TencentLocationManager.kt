// Stand-in for Tencent's location SDK (a device service) over the platform's LocationManager and Geocoder.
package com.tencent.map.geolocation

import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.io.IOException

interface TencentLocation {
    fun getLatitude(): Double
    fun getLongitude(): Double
    fun getCity(): String
    fun getStreetNo(): String
}

interface TencentLocationListener {
    fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?)
    fun onStatusUpdate(name: String?, status: Int, description: String?)
}

class TencentLocationManager private constructor(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var platformListener: LocationListener? = null

    /**
     * Never calls onStatusUpdate, while Tencent's SDK reports provider status through it.
     */
    fun requestLocationUpdates(listener: TencentLocationListener) {
        val provider = locationManager.getBestProvider(Criteria(), true) ?: return listener.onLocationChanged(null, 1, "no provider")
        val platformListener = LocationListener { listener.onLocationChanged(fix(it), 0, "") }
        this.platformListener = platformListener
        locationManager.requestLocationUpdates(provider, 0, 0f, platformListener, Looper.getMainLooper())
    }

    /**
     * The argument is ignored and only the last registered listener is removed; Tencent's SDK
     * removes the listener it is given.
     */
    fun removeUpdates(listener: TencentLocationListener) {
        platformListener?.let { locationManager.removeUpdates(it) }
    }

    private fun fix(location: Location): TencentLocation {
        val address = try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        return object : TencentLocation {
            override fun getLatitude() = location.latitude
            override fun getLongitude() = location.longitude
            override fun getCity() = address?.locality ?: "Unknown"
            override fun getStreetNo() = address?.subThoroughfare ?: "Unknown"
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = TencentLocationManager(context.applicationContext)
    }
}
