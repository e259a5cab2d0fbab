// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid, not served): the database settings
// that ActiveAndroid.initialize opens. Model classes come from the comma-separated "AA_MODELS"
// application meta-data when present; other models get their table the first time they are used.
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    final Context context;
    final String databaseName;
    final int databaseVersion;
    final List<Class<? extends Model>> modelClasses;

    private Configuration(Context context, String databaseName, int databaseVersion,
            List<Class<? extends Model>> modelClasses) {
        this.context = context;
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
        this.modelClasses = modelClasses;
    }

    public static class Builder {
        private final Context context;
        /**
         * Only the setters change the name and version in this stub, while ActiveAndroid reads
         * AA_DB_NAME and AA_DB_VERSION meta-data when they are not set.
         */
        private String databaseName = "Application.db";
        private int databaseVersion = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder setDatabaseVersion(int databaseVersion) {
            this.databaseVersion = databaseVersion;
            return this;
        }

        public Configuration create() {
            return new Configuration(context, databaseName, databaseVersion, readModelsMetaData());
        }

        @SuppressWarnings("unchecked")
        private List<Class<? extends Model>> readModelsMetaData() {
            List<Class<? extends Model>> models = new ArrayList<>();
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                String names = metaData == null ? null : metaData.getString("AA_MODELS");
                // With no AA_MODELS entry this stub registers no models, whereas ActiveAndroid
                // scans the app's classes for Model subclasses.
                if (names == null) {
                    return models;
                }
                for (String name : names.split(",")) {
                    name = name.trim();
                    if (name.length() == 0) {
                        continue;
                    }
                    Class<?> type = Class.forName(name, false, context.getClassLoader());
                    if (Model.class.isAssignableFrom(type)) {
                        models.add((Class<? extends Model>) type);
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                e.printStackTrace();
            }
            return models;
        }
    }
}
