// Stand-in for the TRS analytics SDK's TRSExtrasBuilder: the extras map of an event.
package com.trs.ta.entity

class TRSExtrasBuilder {
    private val extras = LinkedHashMap<String, Any?>()

    private fun put(key: String, value: Any?) = apply { extras[key] = value }

    fun eventName(value: String?) = put("eventName", value)
    fun pageType(value: String?) = put("pageType", value)
    fun objectType(value: String?) = put("objectType", value)
    fun classifyID(value: String?) = put("classifyID", value)
    fun classifyName(value: String?) = put("classifyName", value)
    fun build(): Map<String, Any?> = extras
}
