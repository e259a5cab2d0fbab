/*
 * Shows a selectable list of app languages and stores the chosen one. onCreate builds Language
 * items by pairing, index by index, the title and value string arrays with a fixed flag list. It
 * marks the item whose value equals the stored "lang_value" preference. The adapter reports taps
 * back through a callback that records selectedLanguage. The save button then writes that value to
 * preferences, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and closes the task's activities;
 * with nothing picked it just goes back.
 */
package com.landeria.moneyoi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.ChooseLanguageAdapter;
import com.landeria.moneyoi.model.Language;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityChooseLanguageBinding;

public class ChooseLanguageTypeActivity extends BaseActivity {

  ActivityChooseLanguageBinding binding;
  ChooseLanguageAdapter languageAdapter;
  /**
   * Set only by the adapter callback; it stays null until the user taps an item, and while null
   * the save button behaves like back.
   */
  private Language selectedLanguage;
  private List<Language> languageList;
  private String[] languageTitles;
  private String[] languageValues;
  private String currentLanguageValue;

  /**
   * The save listener set here is replaced later in onCreate, because a view keeps only one click
   * listener; only the back button keeps this behaviour.
   */
  private void setupClickListeners() {
    binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ChooseLanguageTypeActivity.this.onBackPressed();
      }
    });
    binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ChooseLanguageTypeActivity.this.onBackPressed();
      }
    });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // Action 0 is ACTION_DOWN: a press outside the focused text field clears its focus and hides
    // the keyboard. The event is still passed to super so the touched view handles it normally.
    if (motionEvent.getAction() == 0) {
      View currentFocus = getCurrentFocus();
      if (currentFocus instanceof EditText) {
        Rect rect = new Rect();
        currentFocus.getGlobalVisibleRect(rect);
        if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
          currentFocus.clearFocus();
          ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
              currentFocus.getWindowToken(), 0);
        }
      }
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    AppHelper.slideBackTransition(this);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_language);
    ButterKnife.bind(this);

    setupClickListeners();

    binding.toolbar.titleText.setText(getResources().getString(R.string.st_language_choose));
    languageList = new ArrayList<>();
    // The adapter keeps this same list object, so items added below appear once
    // notifyDataSetChanged is called.
    languageAdapter = new ChooseLanguageAdapter(this, (ArrayList<Language>) languageList,
        new ChooseLanguageAdapter.OnLanguageSelectedListener() {
      @Override
      public void onLanguageSelected(int position) {
        selectedLanguage = languageList.get(position);
      }
    });
    binding.recyclerLanguage.setAdapter(languageAdapter);
    binding.recyclerLanguage.setLayoutManager(new LinearLayoutManager(this));

    // If the stored value matches no entry, no item starts checked.
    currentLanguageValue = AppHelper.getStringPref("lang_value", this, "code_pin");
    languageTitles = getResources().getStringArray(R.array.list_lang);
    languageValues = getResources().getStringArray(R.array.list_lang_value);

    // Order must follow the two string arrays: entry i of titles, values and flags describes one
    // language.
    int[] languageFlags = {
        R.drawable.ic_dark_vn,
        R.drawable.ic_dark_en,
        R.drawable.ic_dark_ger,
        R.drawable.ic_dark_sp
    };

    for (int i = 0; i < languageTitles.length; i++) {
      Language language = new Language();
      language.setTitle(languageTitles[i]);
      language.setImage(languageFlags[i]);
      language.setValue(languageValues[i]);

      if (language.getValue()
          .equalsIgnoreCase(currentLanguageValue)) {
        language.setCheck(true);
      }
      languageList.add(language);
    }

    languageAdapter.notifyDataSetChanged();

    // The action button saves the chosen language and restarts the main screen
    binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (selectedLanguage != null) {
          AppHelper.saveStringPref("lang_value", selectedLanguage.getValue(),
              ChooseLanguageTypeActivity.this, "code_pin");
          Intent intent = new Intent(ChooseLanguageTypeActivity.this, MainActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          // finishAffinity closes this activity and those below it in the task, so back navigation
          // does not return to the old screens.
          finishAffinity();
        } else {
          onBackPressed();
        }
      }
    });
    binding.toolbar.saveButton.setVisibility(View.VISIBLE);
  }
}
