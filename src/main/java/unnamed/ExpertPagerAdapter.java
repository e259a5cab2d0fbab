package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landeria.moneyoi.R;

/**
 * The three pages of an expert's profile (DetailExpertActivity): profile, documents and ratings.
 * The experts tab's own two-page pager is the inner ExpertFinancialFragment.ExpertPagerAdapter.
 */
public class ExpertPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String expertId;
    private String fullname;

    public ExpertPagerAdapter(Context context, FragmentManager manager, String expertId, String fullname) {
        super(manager);
        this.context = context;
        this.expertId = expertId;
        this.fullname = fullname;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return ExpertDocsFragment.newInstance(expertId, fullname);
            case 2:
                return ExpertRatingFragment.newInstance(expertId);
            default:
                return ExpertDetailFragment.newInstance(expertId);
        }
    }

    /**
     * DetailExpertActivity links its tabs to this pager, so the tab titles come from here.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return context.getString(R.string.st_expert_docs);
            case 2:
                return context.getString(R.string.st_expert_rating);
            default:
                return context.getString(R.string.st_profile);
        }
    }
}
