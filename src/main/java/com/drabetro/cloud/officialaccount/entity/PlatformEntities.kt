/*
 * JSON shapes for platform areas, platform details, news items and their paged lists.
 */
package com.drabetro.cloud.officialaccount.entity

import java.io.Serializable

class PlatformTypeListEntity(var list: List<PlatformTypeEntity>? = null) {
    class PlatformTypeEntity(var area_id: String? = null, var name: String? = null)
}

class PlatformDetailEntity(var accountId: String? = null, var name: String? = null, var description: String? = null,
                           var isblack: Int = 0, var isFirst: Boolean = false) : Serializable

/**
 * The JvmName keeps the boolean-style getter isNextpage() for Java callers, instead of
 * getNextpage().
 */
class PlatformListEntity(var data: List<PlatformDetailEntity> = ArrayList(), @get:JvmName("isNextpage") var nextpage: Boolean = false)

/**
 * isReaded already gets the getter isReaded(); the annotation renames its setter from setReaded to
 * setIsReaded. A value of 1 marks the item as read in PlatformNewsAdapter.
 */
class PlatformItem(var contentId: String? = null, var title: String? = null, var content: String? = null, var content_type: Int = 0,
                   @set:JvmName("setIsReaded") var isReaded: Int = 0, var first_recommend: List<PlatformDetailEntity>? = null)

class PlatformEntity(var list: PlatformItemList = PlatformItemList(), var first_recommend: MutableList<PlatformDetailEntity> = ArrayList()) {
    class PlatformItemList(var data: MutableList<PlatformItem> = ArrayList(), @get:JvmName("isNextpage") var nextpage: Boolean = false)
}
