/*
 * Builds an experts screen with a horizontal list of info fields, a country spinner and a two-page
 * pager, and keeps both child pages filtered by the chosen country code and field id.
 * onViewCreated calls setupListeners, which adds the two pages, wires the adapters in setupPager,
 * then starts loadFields and loadCountries. Each load sends an authorized API call off the main
 * thread and fills the UI on the main thread. Their subscriptions are held in disposables and
 * cleared in onDestroyView. Picking a country or a field updates countryCode or fieldId and pushes
 * both to the pages through refreshPages.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.expert.SearchActivity;
import com.landeria.moneyoi.model.expert.Country;
import com.landeria.moneyoi.model.expert.CountryReponse;
import com.landeria.moneyoi.model.expert.InfoField;
import com.landeria.moneyoi.model.expert.InfoFieldReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExpertFinancialFragment extends Fragment {
  /**
   * Inflated only once in onCreateView, so the same binding and view tree are returned when the
   * fragment's view is created again.
   */
  private FinancialExpertsBinding binding;

  private MoneyOiApiService apiService;

  /**
   * Static, so every instance of this fragment shares it and it outlives each one; loadFields puts
   * each loaded field under its id, and a later load replaces entries with the same id.
   */
  public static Map<String, InfoField> fieldsById = new HashMap<>();

  private InfoFieldAdapter fieldAdapter;

  /**
   * Holds the network subscriptions; onDestroyView clears it so their callbacks stop once the view
   * is torn down.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public List<InfoField> fields = new ArrayList();

  /**
   * Left empty before any pick and when position 0, the added "all" entry, is picked.
   */
  private String countryCode = "";

  /**
   * Left empty before any pick and when the picked field or its id is null; sent with countryCode
   * to both pages.
   */
  private String fieldId = "";

  private List<Country> countries = new ArrayList();

  /**
   * Order matters: index 0 must be an ExpertInfoFragment and index 1 a ListPackageFragment,
   * because refreshPages casts by position and the pager adapter returns these entries for pages 0
   * and 1.
   */
  List<Fragment> pages = new ArrayList();

  public static ExpertFinancialFragment newInstance() {
    return new ExpertFinancialFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The API client is built together with the binding on the first call, so later view creations
    // reuse both.
    if (binding == null) {
      apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
      binding = (FinancialExpertsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_financial_experts, container, false);
    }
    return binding.getRoot();
  }


  /**
   * Highlights the chosen tab, clears the other and moves the pager to the same page; tab clicks
   * and pager page changes both route here, so highlight and page stay in step. Any position other
   * than 0 or 1 changes nothing.
   */
  private void selectTab(int position) {
    if(position == 0){
      binding.tabOne.setBackground(getResources().getDrawable(R.drawable.bg_corner_4_1d2732));
      binding.tabTwo.setBackgroundColor(getResources().getColor(R.color.transparent));
      binding.viewPager.setCurrentItem(0);
    }else if(position == 1){
      binding.tabOne.setBackgroundColor(getResources().getColor(R.color.transparent));
      binding.tabTwo.setBackground(getResources().getDrawable(R.drawable.bg_corner_4_1d2732));
      binding.viewPager.setCurrentItem(1);
    }
  }

  private void loadCountries() {
    try {

      String TOKEN = AppHelper.getStringPref("token", getActivity(), "code_pin");
      AppHelper.logDebug("jdoe", "TokenHome: [hidden]");
      // The request runs on the io scheduler and its result is delivered on the Android main
      // thread, which the spinner updates in onSuccess need. The stored token goes in as a Bearer
      // value.
      Single<CountryReponse> observable = apiService.getCountries("Bearer " + TOKEN, "YOUR_APP_ID", "android")
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());

      DisposableSingleObserver<CountryReponse> observer = new DisposableSingleObserver<CountryReponse>() {
        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onSuccess(CountryReponse rs) {
          try{
            // Only a successful response with non-null data rebuilds the list and the spinner;
            // otherwise nothing below runs.
            if(rs.success && rs.getData() != null){
              Country all = new Country();
              all.setName(getString(R.string.st_all));

              countries.clear();
              countries.addAll(rs.getData());

              // The "all" entry goes in after the server data, shifting each server country up by
              // one; data [A, B] becomes [all, A, B].
              countries.add(0, all);

              CountryAdapter adapter = new CountryAdapter(getActivity(), countries);
              binding.countrySpinner.setAdapter(adapter);

              binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                  // Position 0 is the added entry, which gets no code here, so it maps to an empty
                  // filter; with [all, A, B], picking position 2 sends B's code.
                  countryCode = position == 0 ? "" : countries.get(position).getCode();

                  refreshPages();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {}
              });

            }
          }catch (Exception e){
            // An exception while building the spinner is printed, and the rest of the update is
            // skipped.
            e.printStackTrace();
          }

        }
      };

      // Subscribing starts the request; adding the observer to disposables lets onDestroyView
      // cancel it if the view goes away first.
      observable.subscribe(observer);
      disposables.add(observer);
    } catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Fills fields, fieldAdapter and fieldsById from the response; fieldAdapter must exist before
   * the result arrives, which setupListeners ensures by calling setupPager first.
   */
  private void loadFields() {
    String TOKEN = AppHelper.getStringPref("token", getActivity(), "code_pin");
    AppHelper.logDebug("jdoe", "TokenHome: [hidden]");

    Map<String, String> map = new HashMap<>();
    try {
      map.put("type", "income,expense,transfer");
    } catch (Exception e) {
      e.printStackTrace();
    }
    Single<InfoFieldReponse> observable = apiService.getInfoFields("Bearer " + TOKEN, "YOUR_APP_ID", "android")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());

    DisposableSingleObserver<InfoFieldReponse> observer = new DisposableSingleObserver<InfoFieldReponse>() {
      @Override
      public void onError(Throwable throwable) {
      }

      @Override
      public void onSuccess(InfoFieldReponse rs) {
        if (rs.success && rs.getData() != null) {

          fields.clear();
          fields.addAll(rs.getData());

          fieldAdapter.setData(fields);

          for (InfoField field : fields) {
            // A field with a null id is stored under the null key, which HashMap allows.
            fieldsById.put(field.getId(), field);
          }

        }
      }
    };

    observable.subscribe(observer);
    disposables.add(observer);
  }

  private void setupPager() {

    // Picking a field sets fieldId from it, or empty when the field or its id is null, then
    // refilters both pages.
    fieldAdapter = new InfoFieldAdapter(getActivity(), new InfoFieldAdapter.OnFieldSelectedListener() {
      @Override
      public void onFieldSelected(InfoField field) {
        if(field != null && field.getId() != null){
          fieldId = field.getId();
        }else{
          fieldId = "";
        }
        refreshPages();
      }
    });

    binding.headerBinding.titleText.setText(getString(R.string.st_expert_tccn));

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    binding.fieldList.setLayoutManager(layoutManager);
    binding.fieldList.setAdapter(fieldAdapter);

    // The adapter serves the fragments already in pages, so pages must be filled before this runs;
    // the child fragment manager is used because the pages are nested inside this fragment.
    binding.viewPager.setAdapter(new ExpertPagerAdapter(getActivity(), getChildFragmentManager()));

    // Keeps the tab highlight in step when the user swipes between pages.
    binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        selectTab(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  /**
   * Runs from onViewCreated in a needed order: pages first, then setupPager so the pager and
   * fieldAdapter exist, then the two loads. An exception in any step skips the steps after it.
   */
  private void setupListeners() {
    try{
      binding.searchBar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SearchActivity.start(getActivity());
        }
      });

      binding.tabOne.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          selectTab(0);
        }
      });

      binding.tabTwo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          selectTab(1);
        }
      });

      // Both pages start with the filters held at this moment.
      pages.add(ExpertInfoFragment.newInstance(countryCode, fieldId));
      pages.add(ListPackageFragment.newInstance(countryCode, fieldId));

      setupPager();

      loadFields();

      loadCountries();

    }catch (Exception e){
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupListeners();

  }

  @Override
  public void onDestroyView() {
    // clear() disposes the pending requests but keeps the container usable, so the next
    // onViewCreated can add new ones.
    disposables.clear();
    super.onDestroyView();
  }

  /**
   * Sends the current filters to both pages, relying on the page order set in setupListeners.
   */
  private void refreshPages(){
    ((ExpertInfoFragment) pages.get(0)).updateFilters(countryCode, fieldId);
    ((ListPackageFragment) pages.get(1)).updateFilters(countryCode, fieldId);
  }

  /**
   * Returns the outer fragment's existing page instances instead of creating new ones, which is
   * why it is an inner class.
   */
  public class ExpertPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public ExpertPagerAdapter(Context context,
        FragmentManager manager) {
      super(manager);
    }

    @Override
    public int getCount() {
      // Must match the two entries in pages, since getItem(i) reads pages directly.
      return 2;
    }


    @Override
    public Fragment getItem(int i) {
      return pages.get(i);
    }
  }

}
