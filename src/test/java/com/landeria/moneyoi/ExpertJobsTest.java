package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.activity.DetailExpertActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.activity.expert.SearchActivity;
import com.landeria.moneyoi.model.expert.Financier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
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

/** Experts (J43 to J47): the third tab of MainActivity and an expert's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpertJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** Signs in from the app's start and opens the experts tab. */
    static ExpertFinancialFragment expertsTab() {
        MainActivity main = NotificationJobsTest.skipToMain(NotificationJobsTest.signInToWalkThrough());
        main.findViewById(R.id.three).performClick();
        AppHarness.settle(1500);
        return NotificationJobsTest.fragment(main.getSupportFragmentManager(), ExpertFinancialFragment.class);
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        return NotificationJobsTest.fragment(parent.getChildFragmentManager(), cls);
    }

    static List<String> rows(RecyclerView list) {
        return NotificationJobsTest.rows(list);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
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
        return NotificationJobsTest.api().getFinancierInfo(NotificationJobsTest.token(), "YOUR_APP_ID", "android", expertId).blockingGet().getData();
    }

    /** Taps a row of a laid-out list. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHarness.settle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Signs in, opens the experts tab and taps the expert of that name: the profile opens. */
    static DetailExpertActivity openProfile(String name) {
        ExpertFinancialFragment tab = expertsTab();
        FragmentListExpertBinding experts = DataBindingUtil.findBinding(child(tab, ExpertInfoFragment.class).getView());
        assertTrue(AppHarness.waitFor(() -> names(experts.recyclerView).contains(name), 5000));
        tapRow(experts.recyclerView, names(experts.recyclerView).indexOf(name));
        DetailExpertActivity profile = AppHarness.follow(DetailExpertActivity.class, 3000);
        ActivityDetailExpertBinding b = binding(profile);
        assertTrue(AppHarness.waitFor(() -> name.contentEquals(b.txtName.getText()), 5000));
        return profile;
    }

    /**
     * J43: the experts tab lists the four experts and four packages; choosing the country Việt Nam
     * keeps its two experts and their packages, then the field Investing keeps the one who works
     * in both; tapping the field again drops it; a package opens its page in the web view.
     */
    @Test
    public void j43_browseByCountryAndFieldAndOpenPackage() throws Exception {
        ExpertFinancialFragment tab = expertsTab();
        FinancialExpertsBinding b = DataBindingUtil.findBinding(tab.getView());
        RecyclerView experts = ((FragmentListExpertBinding) DataBindingUtil.findBinding(child(tab, ExpertInfoFragment.class).getView())).recyclerView;
        RecyclerView packages = ((FragmentListPackageBinding) DataBindingUtil.findBinding(child(tab, ListPackageFragment.class).getView())).recyclerView;
        assertTrue(AppHarness.waitFor(() -> shows(experts, "Bao Khanh Le", "Grace Tan", "Mai Anh Vo", "Daniel Brooks"), 5000));
        assertTrue(AppHarness.waitFor(() -> packages.getAdapter().getItemCount() == 4, 5000));
        assertEquals(Arrays.asList("Personal finance", "Investing", "Insurance", "Real estate"), rows(b.fieldList));
        assertEquals(4, b.countrySpinner.getAdapter().getCount());

        b.countrySpinner.setSelection(1);
        assertTrue(AppHarness.waitFor(() -> shows(experts, "Bao Khanh Le", "Mai Anh Vo"), 5000));
        assertEquals("Việt Nam", ((TextView) b.countrySpinner.getSelectedView()).getText().toString());
        assertTrue(AppHarness.waitFor(() -> shows(packages, "One-hour family budget review", "Home loan comparison"), 5000));

        tapRow(b.fieldList, 1);
        assertTrue(AppHarness.waitFor(() -> shows(experts, "Mai Anh Vo"), 5000));
        assertTrue(AppHarness.waitFor(() -> shows(packages, "Home loan comparison"), 5000));
        AppHarness.screenshot(tab.getActivity(), "j43-experts-vn-investing");
        System.out.println("J43 VN + Investing: experts " + rows(experts) + ", packages " + rows(packages));

        tapRow(b.fieldList, 1);
        assertTrue(AppHarness.waitFor(() -> shows(experts, "Bao Khanh Le", "Mai Anh Vo"), 5000));

        b.tabTwo.performClick();
        assertEquals(1, b.viewPager.getCurrentItem());
        AppHarness.settle(300);
        tapRow(packages, 1);
        Intent web = AppHarness.nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/services/home-loan-comparison", web.getStringExtra("url"));
    }

    /**
     * J44: the search bar opens SearchActivity; the search waits until typing has paused for
     * 500 ms (a word replaced sooner is never searched); "loans" finds the two experts who
     * mention loans, and a result opens that expert's profile.
     */
    @Test
    public void j44_searchExpertsToProfile() throws Exception {
        ExpertFinancialFragment tab = expertsTab();
        FinancialExpertsBinding tb = DataBindingUtil.findBinding(tab.getView());
        tb.searchBar.performClick();
        SearchActivity search = AppHarness.follow(SearchActivity.class, 3000);
        ExpertSearchBinding b = binding(search);

        b.searchInput.setText("grace");
        idleFor(400);
        b.searchInput.setText("loans");
        idleFor(400);
        // 800 ms after the first letter: "grace" was replaced before it was searched, and
        // "loans" still waits.
        assertEquals("no search while typing", View.GONE, b.emptyState.loadingView.getVisibility());
        assertEquals(0, b.list.getAdapter().getItemCount());
        idleFor(100);
        assertTrue(AppHarness.waitFor(() -> shows(b.list, "Mai Anh Vo", "Daniel Brooks"), 5000));
        assertEquals(View.VISIBLE, b.list.getVisibility());
        AppHarness.screenshot(search, "j44-search");
        System.out.println("J44 'loans': " + rows(b.list));

        tapRow(b.list, 1);
        DetailExpertActivity profile = AppHarness.follow(DetailExpertActivity.class, 3000);
        assertEquals("6500b1000000000000000004", profile.getIntent().getStringExtra("expertId"));
        ActivityDetailExpertBinding pb = binding(profile);
        assertTrue(AppHarness.waitFor(() -> "Daniel Brooks".contentEquals(pb.txtName.getText()), 5000));
    }

    /**
     * J45: an expert's profile has three pages (profile, documents, ratings): the profile shows
     * the about text, experience, education and certificates; the documents list the expert's
     * courses, videos, links and services, and one opens in the web view; the ratings page starts
     * empty.
     */
    @Test
    public void j45_profilePages() throws Exception {
        DetailExpertActivity profile = openProfile("Bao Khanh Le");
        ActivityDetailExpertBinding b = binding(profile);
        assertEquals(3, b.tabLayout.getTabCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(b.tabLayout.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList(profile.getString(R.string.st_profile), profile.getString(R.string.st_expert_docs),
                profile.getString(R.string.st_expert_rating)), titles);

        BaseExpertProfileBinding about = DataBindingUtil.findBinding(fragmentOf(profile, ExpertDetailFragment.class).getView());
        assertTrue(AppHarness.waitFor(() -> about.aboutText.getText().toString().startsWith("Helps young families"), 5000));
        assertTrue(String.join(" ", rows(about.experiencesList)).contains("Green Leaf Credit Union"));
        assertTrue(String.join(" ", rows(about.educationList)).contains("Riverside School of Economics"));
        assertTrue(String.join(" ", rows(about.certsList)).contains("Certified Budget Coach"));
        AppHarness.screenshot(profile, "j45-profile");
        System.out.println("J45 profile: " + AppHarness.visibleTexts(profile.getWindow().getDecorView()));

        b.viewPager.setCurrentItem(1);
        AppHarness.settle(300);
        assertEquals(View.VISIBLE, b.layoutPageOther.getVisibility());
        ExpertDetailBinding docs = DataBindingUtil.findBinding(fragmentOf(profile, ExpertDocsFragment.class).getView());
        List<String> docRows = new ArrayList<>();
        assertTrue(AppHarness.waitFor(() -> {
            docRows.clear();
            for (RecyclerView l : new RecyclerView[]{docs.listView, docs.experiencesList, docs.certsList, docs.educationList}) {
                docRows.addAll(rows(l));
            }
            return docRows.size() == 3;
        }, 5000));
        String all = String.join(" ", docRows);
        assertTrue(all, all.contains("Your first jar budget in 7 days") && all.contains("Emergency fund basics")
                && all.contains("One-hour family budget review"));
        System.out.println("J45 documents: " + docRows);
        RecyclerView courses = docs.experiencesList;
        tapRow(courses, 0);
        Intent web = AppHarness.nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/courses/first-jar-budget", web.getStringExtra("url"));

        b.viewPager.setCurrentItem(2);
        AppHarness.settle(300);
        FragmentRateExpertBinding ratings = DataBindingUtil.findBinding(fragmentOf(profile, ExpertRatingFragment.class).getView());
        assertTrue(AppHarness.waitFor(() -> ratings.layoutState.messageText.getVisibility() == View.VISIBLE, 5000));
        assertEquals(profile.getString(R.string.st_no_data), ratings.layoutState.messageText.getText().toString());
    }

    /** J46: the heart follows the expert (the server counts a follower), a second tap unfollows. */
    @Test
    public void j46_followAndUnfollow() throws Exception {
        DetailExpertActivity profile = openProfile("Grace Tan");
        ActivityDetailExpertBinding b = binding(profile);
        String id = profile.getIntent().getStringExtra("expertId");
        assertEquals(false, info(id).isFollowed);

        b.imgFollow.performClick();
        assertTrue(AppHarness.waitFor(() -> info(id).isFollowed, 5000));
        assertEquals("1", info(id).getNumFollowers());
        AppHarness.settle(200);
        assertEquals(R.drawable.ic_heart_checked, shadowOf(b.imgFollow.getDrawable()).getCreatedFromResId());
        System.out.println("J46 followed: isFollowed=" + info(id).isFollowed + " followers=" + info(id).getNumFollowers());

        b.imgFollow.performClick();
        assertTrue(AppHarness.waitFor(() -> !info(id).isFollowed, 5000));
        assertEquals("0", info(id).getNumFollowers());
        AppHarness.settle(200);
        assertEquals(R.drawable.ic_heart, shadowOf(b.imgFollow.getDrawable()).getCreatedFromResId());
    }

    /**
     * J47: on the ratings page the user rates the expert 4 stars with a comment; the sheet posts
     * it, closes, and the page reloads: the rating shows in the list and the summary counts it.
     */
    @Test
    public void j47_rateExpertShowsInRatings() throws Exception {
        DetailExpertActivity profile = openProfile("Mai Anh Vo");
        ActivityDetailExpertBinding b = binding(profile);
        String id = profile.getIntent().getStringExtra("expertId");
        b.viewPager.setCurrentItem(2);
        AppHarness.settle(500);
        ExpertRatingFragment page = fragmentOf(profile, ExpertRatingFragment.class);
        FragmentRateExpertBinding ratings = DataBindingUtil.findBinding(page.getView());

        ratings.btnRate.performClick();
        AppHarness.settle(500);
        RateExpertBottomSheet sheet = (RateExpertBottomSheet) page.getChildFragmentManager().getFragments().get(0);
        AbstractRateDialogBinding form = DataBindingUtil.findBinding(sheet.getView());
        tapRow(form.recyclerView, 3);
        form.commentInput.setText("Clear plan for the deposit");
        form.submitButton.performClick();
        assertTrue(AppHarness.waitFor(() -> !sheet.isAdded(), 5000));

        assertTrue(AppHarness.waitFor(() -> rows(ratings.rvRatings).size() == 1, 5000));
        String row = rows(ratings.rvRatings).get(0);
        assertTrue(row, row.contains("Clear plan for the deposit") && row.contains("Member 1"));
        assertEquals("4.0", info(id).getAvgRating());
        assertEquals("1", info(id).getNumRating());
        assertTrue(AppHarness.waitFor(() -> ratings.tvRatingSummary.getText().toString().contains("4"), 3000));
        AppHarness.screenshot(profile, "j47-ratings");
        System.out.println("J47 ratings: " + ratings.tvRatingSummary.getText() + " " + rows(ratings.rvRatings));
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Fragment> T fragmentOf(DetailExpertActivity profile, Class<T> cls) {
        return NotificationJobsTest.fragment(profile.getSupportFragmentManager(), cls);
    }
}
