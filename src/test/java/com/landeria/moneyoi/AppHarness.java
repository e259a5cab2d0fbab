package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landeria.library.vip.utils.VipChecking;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.ForegroundTracker;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.MyApplication;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.LoginData;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import unnamed.DashboardBindingBase;

/**
 * Runs the app as Android would, under Robolectric: the stand-in server on the app's base-URL
 * setting, activities launched from the intents the app starts, and the main looper driven while
 * the app's network calls come back. Waits end as soon as their condition holds; TIMEOUT leaves
 * room for slow machines.
 */
public final class AppHarness {
    public static final long TIMEOUT = 15_000;

    private AppHarness() {
    }

    // ---- each test: a new process of the app and an empty stand-in server ----

    /** For a @Rule: each test starts as a new process of the app would, with an empty stand-in server. */
    public static TestRule app() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                newProcess();
                StubServer.start(StubServer.DEFAULT_PORT);
            }

            @Override
            protected void after() {
                StubServer.stop();
            }
        };
    }

    /**
     * Robolectric makes a new Application for each test but keeps the app's static fields: they
     * are set back to what a new process holds, and the foreground tracker watches this test's
     * Application, as MyApplication.onCreate sets it up in a new process.
     */
    public static void newProcess() throws Exception {
        setStatic(AppHelper.class, "lastClickTime", 0L);
        setStatic(ApiClient.class, "retrofit", null);
        setStatic(VipChecking.class, "instance", null);
        setStatic(ForegroundTracker.class, "instance", null);
        MyApplication app = (MyApplication) context();
        ForegroundTracker.getInstance(app).addListener(app);
        SettingProfileFragment.isVip = SettingProfileFragment.isPremium = SettingProfileFragment.hasPurchase = false;
        SettingProfileFragment.isVipActive = SettingProfileFragment.newExportEnabled = false;
        AppHelper.bottomSheet = null;
        MainActivity.jars = null;
        MainActivity.activeSession = true;
        HomeFragment.finalizedByJarId = null;
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            rxRunning.incrementAndGet();
            try {
                task.run();
            } finally {
                rxRunning.decrementAndGet();
            }
        });
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static String str(int id) {
        return context().getString(id);
    }

    /** A value the app saved in its preferences. */
    public static String pref(String key) {
        return AppHelper.getStringPref(key, context(), "code_pin");
    }

    // ---- waiting ----

    /** Drives the main looper until the condition holds (background calls post back to it). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Like waitFor, while the looper's clock moves on too, so delayed work (animations, debounces) runs as on a device. */
    public static boolean until(BooleanSupplier condition) {
        return waitFor(() -> {
            advance(100);
            return condition.getAsBoolean();
        });
    }

    /** Asserts what the app shows (or the server holds) once it has become the expected value. */
    public static <T> void assertSoon(T expected, Supplier<T> actual) {
        waitFor(() -> expected.equals(actual.get()));
        assertEquals(expected, actual.get());
    }

    /** Background tasks of the app running now (RxJava's, counted by newProcess). */
    private static final AtomicInteger rxRunning = new AtomicInteger();

    /** Nothing of the app's in flight: no call to the server, no background task, nothing due on the main looper. */
    private static boolean quiet() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient(context()).callFactory()).dispatcher();
        return rxRunning.get() == 0 && calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Waits until the app has been quiet for three looks in a row (its calls answered and handled). */
    public static void settle() {
        int[] calm = {0};
        assertTrue("the app settles", waitFor(() -> (calm[0] = quiet() ? calm[0] + 1 : 0) >= 3));
    }

    /** Runs what the main looper holds for now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // ---- activities ----

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, or null: Robolectric records starts, it doesn't run them. */
    public static Intent nextStarted() {
        return shadowOf((Application) context()).getNextStartedActivity();
    }

    /** The next recorded start that matches, or null; starts before it are passed over. */
    public static Intent nextStarted(Predicate<Intent> wanted) {
        Intent i;
        while ((i = nextStarted()) != null && !wanted.test(i)) {
            // passed over
        }
        return i;
    }

    public static Intent startedOf(Class<?> cls) {
        return nextStarted(i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()));
    }

    /** Waits for the next ACTION_VIEW the app sends (a link, the store, a file). */
    public static Intent viewed() {
        Intent[] found = new Intent[1];
        assertTrue("the app opened a view", waitFor(() -> (found[0] = nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()))) != null));
        return found[0];
    }

    /** Waits for the app to start an activity of the given class, launches it with that intent and lets it load. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent[] found = new Intent[1];
        if (!waitFor(() -> (found[0] = startedOf(cls)) != null)) {
            throw new AssertionError("the app did not start " + cls.getSimpleName());
        }
        T activity = launch(cls, found[0]);
        settle();
        return activity;
    }

    /** Taps a row and launches the screen the app starts for it. */
    public static <T extends Activity> T open(View root, int row, Class<T> screen) {
        root.findViewById(row).performClick();
        return follow(screen);
    }

    public static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        return open(from.getWindow().getDecorView(), row, screen);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    // ---- the app's start ----

    /** Launches the launcher activity and waits until the version check lets it show the sign-in buttons. */
    public static LoginActivity launchLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        View fb = login.findViewById(R.id.btn_login_fb);
        assertTrue("sign-in buttons", waitFor(() -> fb.getVisibility() == View.VISIBLE));
        return login;
    }

    /** Login screen, Facebook button: the walk-through of a new account opens. */
    public static WalkFirstThroughActivity toWalkThrough() {
        launchLogin().findViewById(R.id.btn_login_fb).performClick();
        return follow(WalkFirstThroughActivity.class);
    }

    /** Skips the walk-through; a new account picks its currency (the first listed), then MainActivity. */
    public static MainActivity skipToMain(Activity walk) {
        walk.findViewById(R.id.txt_cancel).performClick();
        return chooseCurrency(follow(ChooseMoneyTypeActivity.class), null);
    }

    /** Signs in from the app's start (Facebook, walk-through Skip, first currency) to a loaded MainActivity. */
    public static MainActivity signIn() {
        return skipToMain(toWalkThrough());
    }

    /** signIn, with seed run once signed in, on the walk-through, before the main screen loads. */
    public static MainActivity signIn(Runnable seed) {
        WalkFirstThroughActivity walk = toWalkThrough();
        seed.run();
        return skipToMain(walk);
    }

    /** On the currency screen: optionally searches, taps the first currency shown, confirms; returns MainActivity. */
    public static MainActivity chooseCurrency(ChooseMoneyTypeActivity choose, String search) {
        RecyclerView list = choose.findViewById(R.id.recyclerView2);
        if (search != null) {
            assertTrue("currencies", waitFor(() -> list.getChildCount() > 0));
            ((EditText) choose.findViewById(R.id.edit_search)).setText(search);
            assertTrue("filtered", waitFor(() -> list.getAdapter().getItemCount() == 1));
        }
        row(list, 0).performClick();
        dialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        return loaded(follow(MainActivity.class));
    }

    /** MainActivity, followed: it has loaded what it asks the server for at its start (home tab, jars). */
    public static MainActivity loaded(MainActivity main) {
        assertTrue("home loaded", MainActivity.jars != null && home(main).loadingView.getVisibility() != View.VISIBLE);
        return main;
    }

    // ---- fragments ----

    /** The added fragment of that class, or null. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return fragment(a.getSupportFragmentManager(), cls);
    }

    /** Waits until a fragment of that class is shown (resumed). */
    public static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        assertTrue(cls.getSimpleName() + " is shown", waitFor(() -> fragment(fm, cls) != null && fragment(fm, cls).isResumed()));
        return fragment(fm, cls);
    }

    public static <T extends Fragment> T shown(FragmentActivity a, Class<T> cls) {
        return shown(a.getSupportFragmentManager(), cls);
    }

    /** Taps a tab of MainActivity (R.id.one to four) and hands back its fragment. */
    public static <T extends Fragment> T tab(MainActivity main, int tab, Class<T> cls) {
        main.findViewById(tab).performClick();
        return shown(main, cls);
    }

    /** The view of the profile tab, once tapped. */
    public static View profileTab(MainActivity main) {
        return tab(main, R.id.four, SettingProfileFragment.class).getView();
    }

    /** The views of the home tab. */
    public static DashboardBindingBase home(MainActivity main) {
        return DataBindingUtil.getBinding(fragment(main, HomeFragment.class).getView());
    }

    // ---- views ----

    /** The texts a user sees below the view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list at a position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue("row " + position + " is shown", waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The laid-out row of a list whose texts include text, once it shows. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        if (!waitFor(() -> (found[0] = shownRow(list, text)) != null)) {
            throw new AssertionError("no row " + text + " in " + texts(list));
        }
        return found[0];
    }

    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Every row of a list as its adapter binds it (laid out or not): the row's texts joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(String.join(" | ", texts(h.itemView)));
        }
        return out;
    }

    /** A field path through objects, private fields too, e.g. "binding.toolbar.saveButton"; from a Class, its static field. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String path) {
        try {
            for (String name : path.split("\\.")) {
                Class<?> start = o instanceof Class ? (Class<?>) o : o.getClass();
                Field f = null;
                for (Class<?> c = start; f == null && c != null; c = c.getSuperclass()) {
                    try {
                        f = c.getDeclaredField(name);
                    } catch (NoSuchFieldException e) {
                        // look further up
                    }
                }
                assertNotNull("no " + name + " in " + start, f);
                f.setAccessible(true);
                o = f.get(o instanceof Class ? null : o);
            }
            return (T) o;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays a view out at the screen size of screenshot (views outside a window get no layout pass). */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /** A finger down then lifted away (no click): what touch listeners see. */
    public static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
    }

    /** The dialog the app shows last, once it shows. */
    public static Dialog dialog() {
        assertTrue("a dialog is shown", waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static final int[] DIGITS = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
            R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};

    /** Presses the calculator keys (layout_keyboard): "000", "+", "=", "." and digits; a longer label key by key. */
    public static void keys(Activity a, String... labels) {
        for (String label : labels) {
            int key = label.equals("000") ? R.id.dec_threezero : label.equals("+") ? R.id.op_add : label.equals("=") ? R.id.eq
                    : label.equals(".") ? R.id.dec_point : label.length() == 1 ? DIGITS[label.charAt(0) - '0'] : 0;
            if (key == 0) {
                keys(a, label.split(""));
            } else {
                a.findViewById(key).performClick();
            }
        }
        idle();
    }

    // ---- the stand-in server ----

    public static MoneyOiApiService api() {
        return ApiClient.getClient(context()).create(MoneyOiApiService.class);
    }

    /** The Authorization header of the signed-in user. */
    public static String bearer() {
        return "Bearer " + pref("token");
    }

    /** The signed-in user as the server now holds it (user/profile with the saved token). */
    public static LoginData profile() {
        return api().getUserProfile(bearer(), "test", "android", null).blockingGet().getData();
    }

    /** A request to the stand-in server as another device would send it (JSON body or none); its JSON answer. */
    public static JsonObject server(String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What the server holds for the signed-in user at path (GET, the data of a successful answer). */
    public static JsonElement data(String path) {
        JsonObject answer = server("GET", path, pref("token"), null);
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
        return answer.get("data");
    }

    /** Another member signs in on their own phone and enters the referral code; hands back their token. */
    public static String enterCode(String who, String code) {
        String token = server("POST", "login/login-with-social", null,
                "{\"socialType\":\"facebook\",\"accessToken\":\"" + who + "\"}").getAsJsonObject("data").get("token").getAsString();
        JsonObject r = server("POST", "user/enter-referral-code", token, "{\"code\":\"" + code + "\"}");
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return token;
    }

    // ---- pictures ----

    /** Draws the activity's window to target/screens/name.png (NATIVE graphics). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
