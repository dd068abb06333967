/*
 * Pager adapter over a fixed list of fragments: the count is the list size, and each position
 * returns the list's own instance, which lets callers cast the fragments and call them directly.
 */
package com.ellerel.skyapps.japstudy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter{

	private ArrayList<Fragment> fragments;
	
	public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> fragments){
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
