package com.ixvera.lepin;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.*;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class LayoutAuditTmp {
    static final int W = 720, H = 1520; static int MIN = 300;

    @Test
    public void audit() throws Exception {
        androidx.appcompat.app.AppCompatActivity act = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).get();
        act.setTheme(R.style.AppTheme);
        Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        act = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).create().start().resume().visible().get();
        ContextThemeWrapper ctx = new ContextThemeWrapper(act, R.style.AppTheme);
        StringBuilder out = new StringBuilder("\n=== LAYOUT AUDIT ===\n");
        Field[] fs = R.layout.class.getFields();
        Arrays.sort(fs, Comparator.comparing(Field::getName));
        int bad = 0;
        for (Field f : fs) {
            int id = f.getInt(null);
            String name = f.getName();
            if (!isOwn(ctx, id)) continue;
            List<String> issues = new ArrayList<>();
            for (int minH : new int[]{300, 3000}) try {
                MIN = minH;
                FrameLayout root = new FrameLayout(ctx);
                View v = LayoutInflater.from(ctx).inflate(id, root, true);
                fill(root);
                root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, W, H);
                List<String> is = new ArrayList<>();
                walk(ctx, root, root, is);
                for (String x : is) { String y = (minH == 3000 ? "[full lists] " : "") + x; if (minH == 300 || !issues.contains(x)) issues.add(y); }
            } catch (Throwable t) {
                issues.add("INFLATE/MEASURE FAILED: " + t);
            }
            if (!issues.isEmpty()) {
                bad++;
                out.append("## ").append(name).append('\n');
                for (String s : issues) out.append("   ").append(s).append('\n');
            }
        }
        out.append("=== ").append(bad).append(" layouts with issues ===\n");
        System.out.println(out);
    }

    static boolean isOwn(ContextThemeWrapper ctx, int id) {
        try {
            String pkgRes = ctx.getResources().getResourceName(id);
            String entry = ctx.getResources().getResourceEntryName(id);
            return new java.io.File("src/main/res/layout/" + entry + ".xml").exists();
        } catch (Exception e) { return false; }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return "(no id)";
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    static boolean shown(View v, View root) {
        View c = v;
        while (c != null && c != root) {
            if (c.getVisibility() != View.VISIBLE) return false;
            ViewParent p = c.getParent();
            c = p instanceof View ? (View) p : null;
        }
        return true;
    }

    static boolean scrollAncestor(View v, View root) {
        ViewParent p = v.getParent();
        while (p instanceof View && p != root) {
            if (p instanceof ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof HorizontalScrollView) return true;
            p = p.getParent();
        }
        return false;
    }

    static int[] pos(View v, View root) {
        int x = 0, y = 0;
        View c = v;
        while (c != null && c != root) {
            x += c.getLeft() - c.getScrollX();
            y += c.getTop() - c.getScrollY();
            ViewParent p = c.getParent();
            c = p instanceof View ? (View) p : null;
        }
        return new int[]{x, y};
    }

    // simulate content: a wrap_content list gets at least 300px, as if it held a few rows
    static void fill(View v) {
        if ((v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof AbsListView)
                && v.getLayoutParams() != null && v.getLayoutParams().height == -2) v.setMinimumHeight(MIN);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fill(((ViewGroup) v).getChildAt(i));
    }

    static String lp(View v) {
        ViewGroup.LayoutParams l = v.getLayoutParams();
        if (l == null) return "?";
        String h = l.height == -1 ? "match" : l.height == -2 ? "wrap" : String.valueOf(l.height);
        if (l instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) l).weight > 0) h += "/w" + ((LinearLayout.LayoutParams) l).weight;
        return h;
    }

    static boolean isContent(View v) {
        String cn = v.getClass().getName();
        if (v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof ListView || v instanceof GridView
                || v instanceof androidx.viewpager.widget.ViewPager || v instanceof WebView || v instanceof EditText)
            return true;
        if (cn.equals("androidx.viewpager2.widget.ViewPager2")) return true;
        if (cn.startsWith("com.scwang.smart.refresh.layout.SmartRefreshLayout") || cn.startsWith("com.scwang.smartrefresh.layout.SmartRefreshLayout"))
            return true;
        if (v.getClass() == FrameLayout.class) {
            String n = idName(v);
            return n.equals("container") || n.equals("fl_main_content") || n.equals("fragment_content");
        }
        return false;
    }

    static void walk(ContextThemeWrapper ctx, View v, View root, List<String> issues) {
        if (v != root && shown(v, root)) {
            int[] p = pos(v, root);
            boolean scroll = scrollAncestor(v, root);
            String desc = v.getClass().getSimpleName() + " " + idName(v) + " [y=" + p[1] + " h=" + v.getHeight() + " w=" + v.getWidth() + " lp=" + lp(v) + " parent=" + ((View) v.getParent()).getClass().getSimpleName() + "]";
            if (isContent(v)) {
                if (v.getHeight() == 0) issues.add("(a) ZERO HEIGHT " + desc + (scroll ? " (in scroll)" : ""));
                else if (!scroll && p[1] + v.getHeight() > H) issues.add("(a) BELOW BOTTOM " + desc);
                if (v.getWidth() == 0) issues.add("(a) ZERO WIDTH " + desc);
            } else if ((v instanceof TextView || v instanceof ImageView) && v.getId() != View.NO_ID) {
                if (!scroll && p[1] >= H) issues.add("(b) OFFSCREEN " + desc);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(ctx, g.getChildAt(i), root, issues);
        }
    }
}
