/*
 * Maps the four pager positions to fragments, each built fresh by its newInstance factory: 0
 * HomeFragment, 1 ManagerAssetsFragment, 2 ExpertFinancialFragment, 3 SettingProfileFragment.
 */
package com.landeria.moneyoi.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.fragment.ManagerAssetsFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;

import unnamed.ExpertFinancialFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {


    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter asks for a position only when its FragmentManager holds no fragment for
     * it yet; any position outside 0 to 3 falls through to null.
     */
    @Override
    public Fragment getItem(int position) {
        if(position==0){
            return HomeFragment.newInstance();
        }
        else if(position==1){
            return ManagerAssetsFragment.newInstance();
        }
        else if(position==2){
            return ExpertFinancialFragment.newInstance();
        }else if(position==3){
            return SettingProfileFragment.newInstance();
        }
        return null;
    }


    /**
     * Returns 4, one for each position handled in getItem.
     */
    @Override
    public int getCount() {
        return 4;
    }
}
