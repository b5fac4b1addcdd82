// Stand-in for the previewlibrary (com.previewlibrary, not served here): the full-screen preview. It
// pages through the pictures, loading each with the app's IZoomMediaLoader, and shows the position
// as "n/N" or as dots. Must be declared in the app's manifest.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {

    static final String EXTRA_URLS = "preview_urls";
    static final String EXTRA_POSITION = "preview_position";
    static final String EXTRA_SINGLE_FLING = "preview_single_fling";
    static final String EXTRA_DRAG = "preview_drag";
    static final String EXTRA_TYPE = "preview_type";

    private List<String> urls;
    private TextView numberIndicator;
    private LinearLayout dotIndicator;
    private boolean numberType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) urls = new ArrayList<>();
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), Math.max(0, urls.size() - 1)));
        final boolean singleFling = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);
        final boolean drag = getIntent().getBooleanExtra(EXTRA_DRAG, false);
        numberType = GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(EXTRA_TYPE));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        numberIndicator = new TextView(this);
        numberIndicator.setTextColor(Color.WHITE);
        numberIndicator.setTextSize(16);
        FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = dp(36);
        root.addView(numberIndicator, top);

        dotIndicator = new LinearLayout(this);
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = dp(36);
        root.addView(dotIndicator, bottom);
        if (!numberType && urls.size() > 1) {
            for (int i = 0; i < urls.size(); i++) {
                View dot = new View(this);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dp(7), dp(7));
                p.setMargins(dp(4), 0, dp(4), 0);
                dotIndicator.addView(dot, p);
            }
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // A plain ImageView without pinch zoom, and getBounds and getVideoUrl of the
                // picture info go unused, whereas previewlibrary zooms pictures, animates the
                // preview open from the thumbnail's bounds and offers playback for video entries.
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, urls.get(index), image);
                if (singleFling) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                if (drag) {
                    image.setOnTouchListener(new DragToClose());
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showPosition(index);
            }
        });
        pager.setCurrentItem(position, false);
        showPosition(position);
        setContentView(root);
    }

    private void showPosition(int index) {
        if (numberType) {
            numberIndicator.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
        }
        for (int i = 0; i < dotIndicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == index ? Color.WHITE : 0x66FFFFFF);
            dotIndicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Moves the picture with a downward drag; released far enough down, the preview closes. */
    private class DragToClose implements View.OnTouchListener {
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationY(Math.max(0, event.getRawY() - downY));
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean close = event.getActionMasked() == MotionEvent.ACTION_UP && v.getTranslationY() > v.getHeight() / 4f;
                    v.setTranslationY(0);
                    if (close) {
                        finish();
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }
    }
}
