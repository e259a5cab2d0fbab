/*
 * Gives each activity that extends it a base context set to the app's chosen language.
 * attachBaseContext reads the language code saved under "lang_value" in the "code_pin" preference
 * store. If none is saved, it derives one from the system language and saves it. It then hands the
 * code to LocaleContextWrapper.wrap. If anything in that path throws, the activity falls back to
 * the unchanged context.
 */
package com.landeria.moneyoi.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import com.landeria.moneyoi.utils.AppHelper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity{

    @Override
    protected void attachBaseContext(Context newBase) {
        // Stays null when reading the preference or wrapping fails, which selects the fallback
        // below.
        LocaleContextWrapper context = null;
        try {
            String value = AppHelper.getStringPref("lang_value",newBase,"code_pin");
            // No saved language yet: use Vietnamese on Vietnamese devices, English otherwise
            if (value == null || value.length() <= 0){
                // Resources.getSystem() reflects the device setting, not the app's. A device set
                // to Vietnamese (say vi-VN) reports "vi" and gets "vi"; any other language gets
                // "en". Either result is saved, so later launches skip this branch.
                if (Resources.getSystem().getConfiguration().locale.getLanguage().equalsIgnoreCase("vi")){
                    value = "vi";
                    AppHelper.saveStringPref("lang_value",value,newBase,"code_pin");
                }else {
                    value = "en";
                    AppHelper.saveStringPref("lang_value",value,newBase,"code_pin");
                }
            }
            // The stored value is used as a bare language code with no country, e.g. new
            // Locale("vi").
            Locale locale = new Locale(value);
            context = LocaleContextWrapper.wrap(newBase,locale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context!=null) {
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }


    /**
     * Wrapper returned to attachBaseContext so the activity's resources resolve strings for the
     * chosen locale.
     */
    public static class LocaleContextWrapper extends ContextWrapper {

        public LocaleContextWrapper(final Context base) {
            super(base);
        }

        /**
         * Applies the locale to a copy of the context's configuration, choosing the API by
         * platform level, and wraps the result.
         */
        public static LocaleContextWrapper wrap(Context context, Locale locale) {
            final Resources res = context.getResources();
            final Configuration config = res.getConfiguration();

            // From Android N, locales are lists. The default LocaleList is also replaced
            // process-wide, so locale-aware code outside this context sees the same language.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);

                final LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                config.setLocales(localeList);

                context = context.createConfigurationContext(config);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
                context = context.createConfigurationContext(config);

            } else {
                config.locale = locale;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }

            return new LocaleContextWrapper(context);
        }
    }

}
