package com.landeria.moneyoi;

import com.landeria.moneyoi.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app under Robolectric, its host here: the stand-in server, then the launcher activity
 * as Android starts it. Saves target/screens/start.png and prints the screen's visible texts.
 * Run with: mvn test -Dtest=AppStart (the name keeps it out of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public final TestRule app = AppHarness.app();

    @Test
    public void start() throws Exception {
        // The version check answers, then the sign-in buttons show.
        LoginActivity login = AppHarness.launchLogin();
        File png = AppHarness.screenshot(login, "start");
        System.out.println("Screen: " + login.getClass().getSimpleName() + " -> " + png);
        for (String text : AppHarness.texts(login.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
