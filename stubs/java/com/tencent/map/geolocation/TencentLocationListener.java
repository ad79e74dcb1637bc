// Stand-in for Tencent's TencentLocationListener: status 0 with a fix, non-zero without.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String description);
}
