/*
 * Supplies the TV pager's pages in the same way as the broadcast pager: first a LiveListFragment
 * with currentTab 1, then an OnDemandFragment flagged isTV, added only when trsUrl is non-empty.
 * Titles come from tabList, and any position past the built fragments gets a blank Fragment.
 */
package com.drabetro.cloud.adapters

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.drabetro.cloud.base.BaseFragment
import com.drabetro.cloud.fragments.OnDemandFragment
import com.drabetro.cloud.fragments.LiveListFragment

import java.util.ArrayList

class TVMainPagerAdapter(fm: FragmentManager?, private val tabList: ArrayList<String>, private val trsUrl: String) : FragmentPagerAdapter(fm!!) {
    /**
     * Has to stay declared above the init block, which fills it through initFragments during
     * construction.
     */
    var baseFragments = ArrayList<BaseFragment>()
    private fun initFragments() {
        val fragment: BaseFragment = LiveListFragment()
        val bundle = Bundle()
        bundle.putBoolean("newType", true)
        bundle.putInt("currentTab", 1)
        fragment.arguments = bundle
        baseFragments.add(fragment)
        if (TextUtils.isEmpty(trsUrl)) return
        baseFragments.add(OnDemandFragment().apply {
            val demandBundle = Bundle()
            demandBundle.putBoolean("isTV", true)
            demandBundle.putString("trsUrl", trsUrl)
            arguments = demandBundle
        })

    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getItem(position: Int): Fragment {
        if (baseFragments.size <= position) return Fragment()
        return baseFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns an empty title instead of throwing when the position is past the end of tabList.
        if (tabList.size <= position) return ""
        return tabList[position]
    }

    init {
        initFragments()
    }
}
