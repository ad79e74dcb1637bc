// Stand-in for Tencent's TencentLocation: a fix with its address parts ("Unknown" where absent).
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getCity();

    String getStreetNo();
}
