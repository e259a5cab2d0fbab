package com.landeria.moneyoi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Categories (J05) are stored through the ActiveAndroid stand-in, opened as MyApplication opens it. */
@RunWith(RobolectricTestRunner.class)
public class ActiveAndroidModelTest {
    @Test
    public void savedCategoryComesBackByWhereAndDeleteRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration.Builder configurationBuilder = new Configuration.Builder(context);
        configurationBuilder.setDatabaseName("moneyoi.db");
        configurationBuilder.setDatabaseVersion(2);
        ActiveAndroid.initialize(configurationBuilder.create());

        Category other = new Category();
        other.setCategoryId(901);
        other.setCategoryName("Play");
        other.save();
        Category saved = new Category();
        saved.setCategoryId(902);
        saved.setCategoryName("Savings");
        saved.setPercentage(10);
        saved.setIncome(250.5);
        saved.save();

        Category found = new Select().from(Category.class).where("category_id = ?", 902).executeSingle();
        assertEquals(saved.getId(), found.getId());
        assertEquals("Savings", found.getCategoryName());
        assertEquals(10, found.getPercentage());
        assertEquals(250.5, found.getIncome(), 0);

        found.delete();
        assertNull(new Select().from(Category.class).where("category_id = ?", 902).executeSingle());
        assertEquals("Play", new Select().from(Category.class).where("category_id = ?", 901)
                .<Category>executeSingle().getCategoryName());
    }
}
