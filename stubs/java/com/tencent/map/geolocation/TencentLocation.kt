// Stand-ins for Tencent's TencentLocation (a fix, "Unknown" where an address part is absent) and its listener (status 0 with a fix).
package com.tencent.map.geolocation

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
