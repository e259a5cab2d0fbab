package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.activity.DetailExpertActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.activity.expert.SearchActivity;
import com.landeria.moneyoi.model.expert.Financier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AbstractRateDialogBinding;
import unnamed.ActivityDetailExpertBinding;
import unnamed.BaseExpertProfileBinding;
import unnamed.ExpertDetailBinding;
import unnamed.ExpertDetailFragment;
import unnamed.ExpertDocsFragment;
import unnamed.ExpertFinancialFragment;
import unnamed.ExpertInfoFragment;
import unnamed.ExpertRatingFragment;
import unnamed.ExpertSearchBinding;
import unnamed.FinancialExpertsBinding;
import unnamed.FragmentListExpertBinding;
import unnamed.FragmentListPackageBinding;
import unnamed.FragmentRateExpertBinding;
import unnamed.ListPackageFragment;
import unnamed.RateExpertBottomSheet;

/** Experts: the third tab of MainActivity and an expert's profile. */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    /** Signs in from the app's start and opens the experts tab. */
    static ExpertFinancialFragment expertsTab() {
        return tab(signIn(), R.id.three, ExpertFinancialFragment.class);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        return shown(parent.getChildFragmentManager(), cls);
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (String row : rows(list)) {
            out.add(row.split(" \\| ")[0]);
        }
        return out;
    }

    static boolean shows(RecyclerView list, String... names) {
        return names(list).equals(Arrays.asList(names));
    }

    /** The expert as the server now answers for this user. */
    static Financier info(String expertId) {
        return api().getFinancierInfo(bearer(), "YOUR_APP_ID", "android", expertId).blockingGet().getData();
    }

    /** Signs in, opens the experts tab and taps the expert of that name: the profile opens. */
    static DetailExpertActivity openProfile(String name) {
        ExpertFinancialFragment tab = expertsTab();
        FragmentListExpertBinding experts = DataBindingUtil.findBinding(child(tab, ExpertInfoFragment.class).getView());
        assertTrue(waitFor(() -> names(experts.recyclerView).contains(name)));
        row(experts.recyclerView, names(experts.recyclerView).indexOf(name)).performClick();
        DetailExpertActivity profile = follow(DetailExpertActivity.class);
        ActivityDetailExpertBinding b = binding(profile);
        assertTrue(waitFor(() -> name.contentEquals(b.txtName.getText())));
        return profile;
    }

    /**
     * The experts tab lists the four experts and four packages; choosing the country Việt Nam
     * keeps its two experts and their packages, then the field Investing keeps the one who works
     * in both; tapping the field again drops it; a package opens its page in the web view.
     */
    @Test
    public void browseByCountryAndFieldAndOpenPackage() throws Exception {
        ExpertFinancialFragment tab = expertsTab();
        FinancialExpertsBinding b = DataBindingUtil.findBinding(tab.getView());
        RecyclerView experts = ((FragmentListExpertBinding) DataBindingUtil.findBinding(child(tab, ExpertInfoFragment.class).getView())).recyclerView;
        RecyclerView packages = ((FragmentListPackageBinding) DataBindingUtil.findBinding(child(tab, ListPackageFragment.class).getView())).recyclerView;
        assertTrue(waitFor(() -> shows(experts, "Bao Khanh Le", "Grace Tan", "Mai Anh Vo", "Daniel Brooks")));
        assertTrue(waitFor(() -> packages.getAdapter().getItemCount() == 4));
        // fields and countries come from their own calls
        assertSoon(Arrays.asList("Personal finance", "Investing", "Insurance", "Real estate"), () -> rows(b.fieldList));
        assertSoon(4, () -> b.countrySpinner.getAdapter() == null ? 0 : b.countrySpinner.getAdapter().getCount());
        settle();

        b.countrySpinner.setSelection(1);
        assertTrue(waitFor(() -> shows(experts, "Bao Khanh Le", "Mai Anh Vo")));
        assertEquals("Việt Nam", ((TextView) b.countrySpinner.getSelectedView()).getText().toString());
        assertTrue(waitFor(() -> shows(packages, "One-hour family budget review", "Home loan comparison")));
        settle();

        row(b.fieldList, 1).performClick();
        assertTrue(waitFor(() -> shows(experts, "Mai Anh Vo")));
        assertTrue(waitFor(() -> shows(packages, "Home loan comparison")));
        screenshot(tab.getActivity(), "experts-vn-investing");

        row(b.fieldList, 1).performClick();
        assertTrue(waitFor(() -> shows(experts, "Bao Khanh Le", "Mai Anh Vo")));
        settle();

        b.tabTwo.performClick();
        assertEquals(1, b.viewPager.getCurrentItem());
        row(packages, 1).performClick();
        Intent web = nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/services/home-loan-comparison", web.getStringExtra("url"));
    }

    /**
     * The search bar opens SearchActivity; the search waits until typing has paused for
     * 500 ms (a word replaced sooner is never searched); "loans" finds the two experts who
     * mention loans, and a result opens that expert's profile.
     */
    @Test
    public void searchExpertsToProfile() throws Exception {
        ExpertFinancialFragment tab = expertsTab();
        FinancialExpertsBinding tb = DataBindingUtil.findBinding(tab.getView());
        tb.searchBar.performClick();
        SearchActivity search = follow(SearchActivity.class);
        ExpertSearchBinding b = binding(search);

        b.searchInput.setText("grace");
        advance(400);
        b.searchInput.setText("loans");
        advance(400);
        // 800 ms after the first letter: "grace" was replaced before it was searched, and
        // "loans" still waits.
        assertEquals("no search while typing", View.GONE, b.emptyState.loadingView.getVisibility());
        assertEquals(0, b.list.getAdapter().getItemCount());
        advance(100);
        assertTrue(waitFor(() -> shows(b.list, "Mai Anh Vo", "Daniel Brooks")));
        assertEquals(View.VISIBLE, b.list.getVisibility());
        screenshot(search, "search");

        row(b.list, 1).performClick();
        DetailExpertActivity profile = follow(DetailExpertActivity.class);
        assertEquals("6500b1000000000000000004", profile.getIntent().getStringExtra("expertId"));
        ActivityDetailExpertBinding pb = binding(profile);
        assertTrue(waitFor(() -> "Daniel Brooks".contentEquals(pb.txtName.getText())));
    }

    /**
     * An expert's profile has three pages (profile, documents, ratings): the profile shows
     * the about text, experience, education and certificates; the documents list the expert's
     * courses, videos, links and services, and one opens in the web view; the ratings page starts
     * empty.
     */
    @Test
    public void profilePages() throws Exception {
        DetailExpertActivity profile = openProfile("Bao Khanh Le");
        ActivityDetailExpertBinding b = binding(profile);
        assertEquals(3, b.tabLayout.getTabCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(b.tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList(profile.getString(R.string.st_profile), profile.getString(R.string.st_expert_docs),
                profile.getString(R.string.st_expert_rating)), titles);

        BaseExpertProfileBinding about = DataBindingUtil.findBinding(shown(profile, ExpertDetailFragment.class).getView());
        assertTrue(waitFor(() -> about.aboutText.getText().toString().startsWith("Helps young families")));
        assertTrue(String.join(" ", rows(about.experiencesList)).contains("Green Leaf Credit Union"));
        assertTrue(String.join(" ", rows(about.educationList)).contains("Riverside School of Economics"));
        assertTrue(String.join(" ", rows(about.certsList)).contains("Certified Budget Coach"));
        screenshot(profile, "expert-profile");

        b.viewPager.setCurrentItem(1);
        assertTrue(waitFor(() -> b.layoutPageOther.getVisibility() == View.VISIBLE));
        ExpertDetailBinding docs = DataBindingUtil.findBinding(shown(profile, ExpertDocsFragment.class).getView());
        List<String> docRows = new ArrayList<>();
        assertTrue(waitFor(() -> {
            docRows.clear();
            for (RecyclerView l : new RecyclerView[]{docs.listView, docs.experiencesList, docs.certsList, docs.educationList}) {
                docRows.addAll(rows(l));
            }
            return docRows.size() == 3;
        }));
        String all = String.join(" ", docRows);
        assertTrue(all, all.contains("Your first jar budget in 7 days") && all.contains("Emergency fund basics")
                && all.contains("One-hour family budget review"));
        RecyclerView courses = docs.experiencesList;
        row(courses, 0).performClick();
        Intent web = nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/courses/first-jar-budget", web.getStringExtra("url"));

        b.viewPager.setCurrentItem(2);
        FragmentRateExpertBinding ratings = DataBindingUtil.findBinding(shown(profile, ExpertRatingFragment.class).getView());
        // the message view shows, empty, from the start; the text comes with the server's answer
        assertSoon(profile.getString(R.string.st_no_data), () -> ratings.layoutState.messageText.getText().toString());
        assertEquals(View.VISIBLE, ratings.layoutState.messageText.getVisibility());
    }

    /** The heart follows the expert (the server counts a follower), a second tap unfollows. */
    @Test
    public void followAndUnfollow() throws Exception {
        DetailExpertActivity profile = openProfile("Grace Tan");
        ActivityDetailExpertBinding b = binding(profile);
        String id = profile.getIntent().getStringExtra("expertId");
        assertEquals(false, info(id).isFollowed);

        b.imgFollow.performClick();
        assertTrue(waitFor(() -> info(id).isFollowed));
        assertEquals("1", info(id).getNumFollowers());
        assertTrue(waitFor(() -> shadowOf(b.imgFollow.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_checked));

        b.imgFollow.performClick();
        assertTrue(waitFor(() -> !info(id).isFollowed));
        assertEquals("0", info(id).getNumFollowers());
        assertTrue(waitFor(() -> shadowOf(b.imgFollow.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart));
    }

    /**
     * On the ratings page the user rates the expert 4 stars with a comment; the sheet posts
     * it, closes, and the page reloads: the rating shows in the list and the summary counts it.
     */
    @Test
    public void rateExpertShowsInRatings() throws Exception {
        DetailExpertActivity profile = openProfile("Mai Anh Vo");
        ActivityDetailExpertBinding b = binding(profile);
        String id = profile.getIntent().getStringExtra("expertId");
        b.viewPager.setCurrentItem(2);
        ExpertRatingFragment page = shown(profile, ExpertRatingFragment.class);
        FragmentRateExpertBinding ratings = DataBindingUtil.findBinding(page.getView());

        ratings.btnRate.performClick();
        RateExpertBottomSheet sheet = shown(page.getChildFragmentManager(), RateExpertBottomSheet.class);
        AbstractRateDialogBinding form = DataBindingUtil.findBinding(sheet.getView());
        row(form.recyclerView, 3).performClick();
        form.commentInput.setText("Clear plan for the deposit");
        form.submitButton.performClick();
        assertTrue(waitFor(() -> !sheet.isAdded()));

        assertTrue(waitFor(() -> rows(ratings.rvRatings).size() == 1));
        String row = rows(ratings.rvRatings).get(0);
        assertTrue(row, row.contains("Clear plan for the deposit") && row.contains("Member 1"));
        assertEquals("4.0", info(id).getAvgRating());
        assertEquals("1", info(id).getNumRating());
        assertTrue(waitFor(() -> ratings.tvRatingSummary.getText().toString().contains("4")));
        screenshot(profile, "ratings");
    }

}
