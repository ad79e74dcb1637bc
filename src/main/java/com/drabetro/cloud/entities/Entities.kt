/*
 * Data holders filled from JSON or passed in Bundles. Since every constructor parameter has a
 * default, each class also gets a no-argument constructor.
 */
package com.drabetro.cloud.entities

import java.io.Serializable

class NewItem(var title: String? = null, var thumb: String? = null)

class MenuChildEntity(var menuid: Int = 0, var name: String? = null) : Serializable

class DemandListEntity(var list: List<DemandEntity> = ArrayList()) {
    class DemandEntity(var channelTitle: String? = null, var channelIcon: String? = null)
}

class SplashAdEntity(var image: String? = null, var video: String? = null, var is_video: Int = 0)
