/*
 * Pager adapter backed by a SparseArray: the count is the number of entries, and getItem looks up
 * the key equal to the position. The keys must therefore run from 0 to count minus one, and a
 * missing key returns null.
 */
package com.ellerel.skyapps.japstudy.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SparseFragmentAdapter extends FragmentPagerAdapter{

	SparseArray<Fragment> fragments = new SparseArray<>();
	
	public SparseFragmentAdapter(FragmentManager fm, SparseArray<Fragment> fragments){
		super(fm);
		
		this.fragments = fragments;
	}
	
	@Override
	public int getCount(){
		
		return fragments.size();
	}
	
	@Override
	public Fragment getItem(int position){
		
		return fragments.get(position);
	}
}
