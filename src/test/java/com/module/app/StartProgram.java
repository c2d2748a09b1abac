package com.module.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.guide.GuideActivity;
import com.module.app.guide.SplashActivity;
import com.module.store.home.tab.StoreMainFragmentHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, as a user sees it: the launcher (SplashActivity) under the program's own
 * Application, the guide, then StoreMainActivity against the stand-in server. Prints the screen.
 * Run: mvn -B -o -q test -Dtest=StartProgram
 */
public class StartProgram extends JobTest {

    @Test
    public void start() throws Exception {
        start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        idle(4000);
        Intent next = nextStarted();
        System.out.println("[start] splash -> " + next.getComponent().getShortClassName());
        if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            tap(guide.findViewById(R.id.mod_guide_enter_btn));
            next = nextStarted();
            System.out.println("[start] guide \"" + text(guide.getWindow().getDecorView()) + "\" -> "
                    + next.getComponent().getShortClassName());
        }
        ActivityController<StoreMainActivity> controller = Robolectric.buildActivity(StoreMainActivity.class, next).create();
        final TabLayout tabs = (TabLayout) controller.get().findViewById(R.id.main_activity_tabs);
        print("[start] tabs at once:", tabs);
        controller.start().postCreate(null).resume().visible();
        // the server's tab list replaces the two default tabs; the first tab's feed loads
        waitUntil(() -> tabs.getTabCount() > 2);
        idle(500);
        waitUntil(() -> !text(StoreMainFragmentHelper.getLastFragment().getView()).isEmpty());
        idle(1000);
        print("[start] tabs from server:", tabs);
        Fragment first = StoreMainFragmentHelper.getLastFragment();
        System.out.println("[start] first tab " + first.getClass().getSimpleName() + ": "
                + text(first.getView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                boolean image = dialog.findViewById(R.id.iv_activity) != null;
                System.out.println("[start] pop-up over it: " + (image ? "image ad" : text(dialog.getWindow().getDecorView())));
            }
        }
        controller.pause().stop().destroy();
    }

    private static void print(String head, TabLayout tabs) {
        StringBuilder line = new StringBuilder(head);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            line.append(tab.isSelected() ? " [" : " ").append(title.getText()).append(tab.isSelected() ? "]" : "");
        }
        System.out.println(line);
    }

    /** The texts of the visible TextViews under a view, in screen order, joined by " | ". */
    private static String text(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String s = ((TextView) view).getText().toString().trim().replace('\n', ' ');
            if (!s.isEmpty()) {
                texts.add(s);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
