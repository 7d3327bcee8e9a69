/*
 * Pager adapter holding two SceneTypeFragment pages, created with 0 and 1. Titles come from titles
 * by position.
 */
package com.fenrofen.scene.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fenrofen.scene.view.fragment.SceneTypeFragment

class SceneTypeAdapter(fm: FragmentManager?,private val titles:Array<String>): FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragments:MutableList<Fragment> = mutableListOf()



    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * The page count follows fragments, so titles needs at least two entries.
     */
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    init {
        initFragments()
    }

    private fun initFragments(){

        fragments = mutableListOf()
        fragments.add(SceneTypeFragment.newInstance(0))
        fragments.add(SceneTypeFragment.newInstance(1))

    }
}
