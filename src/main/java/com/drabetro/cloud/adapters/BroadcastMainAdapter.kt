/*
 * Supplies the broadcast pager's pages: a LiveListFragment with currentTab 2 always comes first,
 * and an OnDemandFragment is added second only when trsUrl is non-empty. The page count follows
 * tabList rather than the fragments built, so the two have to be kept in step.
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

/**
 *  描述：广播类型适配器
 */
class BroadcastMainAdapter(fm: FragmentManager?, var tabList: ArrayList<String>, var trsUrl: String) : FragmentPagerAdapter(fm!!) {
    /**
     * Declared above the init block so that it already exists when initFragments adds to it,
     * because Kotlin runs property initializers and init blocks in declaration order.
     */
    var baseFragments = ArrayList<BaseFragment>()
    private fun initFragments() {
        val fragment: BaseFragment = LiveListFragment()
        val bundle = Bundle()
        bundle.putBoolean("newType", true)
        bundle.putBoolean("isTV", false)
        bundle.putInt("currentTab", 2)
        fragment.arguments = bundle
        baseFragments.add(fragment)
        // An empty trsUrl stops here, so with two tabs the second page becomes the blank Fragment
        // returned by getItem.
        if (TextUtils.isEmpty(trsUrl)) return
        baseFragments.add(OnDemandFragment().apply {
            val demandBundle = Bundle()
            demandBundle.putString("trsUrl", trsUrl)
            arguments = demandBundle
        })

    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getItem(position: Int): Fragment {
        // Positions beyond the built fragments return an empty Fragment, as in TVMainPagerAdapter.
        if (baseFragments.size <= position) return Fragment()
        return baseFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabList[position]
    }

    init {
        initFragments()
    }
}
