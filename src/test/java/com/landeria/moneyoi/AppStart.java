package com.landeria.moneyoi;

import android.app.Activity;
import android.view.View;

import com.landeria.moneyoi.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app under Robolectric, its host here: the stand-in server, then the launcher activity
 * as Android starts it. Saves target/screens/start.png and prints the screen's visible texts.
 * Run with: mvn test -Dtest=AppStart (the name keeps it out of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHarness.startServer();
        try {
            Activity login = AppHarness.launch(LoginActivity.class, null);
            // The version check answers, then the sign-in buttons show.
            View fb = login.findViewById(R.id.btn_login_fb);
            AppHarness.waitFor(() -> fb.getVisibility() == View.VISIBLE, 5000);
            AppHarness.settle(300);
            File png = AppHarness.screenshot(login, "start");
            System.out.println("Screen: " + login.getClass().getSimpleName() + " -> " + png);
            for (String text : AppHarness.visibleTexts(login.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            AppHarness.stopServer();
        }
    }
}
