/*
 * ViewGroup that shows up to nine images as a grid of square cells. `setUrlList` keeps the first
 * nine URLs, replaces all children with Glide-loaded ImageViews and requests layout. `onMeasure`
 * and `onLayout` both derive the column count and cell size from `urlList`, so the child count
 * must match `urlList.size()`. A tapped image reports its index together with the current URL and
 * view lists.
 */
package com.ixvera.lepin.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.lepin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：1张时大图（宽度的2/3见方），4张时2列，其余3列；最多显示9张。
 * 点击某张图时把序号、全部地址和全部图片视图交给 ImageLoaderListener（用于预览）。
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    /**
     * Gap between cells: 4 dp converted to pixels with the screen density (12 px at density 3).
     */
    private int spacing;
    private List<String> urlList = new ArrayList<>();
    private List<View> imageViewList = new ArrayList<>();
    private ImageLoaderListener imageLoaderListener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnImageLoaderListener(ImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
    }

    /**
     * Null or empty input leaves no children and a measured height of 0. Lists longer than
     * `MAX_COUNT` are cut to their first nine entries.
     */
    public void setUrlList(List<String> urls) {
        urlList = new ArrayList<>();
        if (urls != null) {
            for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
                urlList.add(urls.get(i));
            }
        }
        removeAllViews();
        imageViewList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageLoaderListener != null) {
                        // Reads the `urlList` and `imageViewList` fields at click time, so the
                        // listener receives the lists built by the latest `setUrlList`.
                        imageLoaderListener.onLoadImgList(position, urlList, imageViewList);
                    }
                }
            });
            addView(imageView);
            imageViewList.add(imageView);
            Glide.with(getContext()).load(urlList.get(i))
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(imageView);
        }
        requestLayout();
    }

    /**
     * One image uses 1 column and four images use 2 (a 2x2 block); every other count uses 3. For
     * example, 5 images give 3 columns.
     */
    private int columns() {
        int count = urlList.size();
        if (count == 1) return 1;
        if (count == 4) return 2;
        return 3;
    }

    /**
     * A single image is two thirds of the width. Any other count uses a third of the width after
     * two gaps, even the 2-column case. For example, width 300 with spacing 12 gives (300-24)/3 =
     * 92.
     */
    private int cellSize(int width) {
        if (urlList.size() == 1) {
            return width * 2 / 3;
        }
        return (width - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = urlList.size();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int size = cellSize(width);
        int columns = columns();
        // Ceiling division: 5 images in 3 columns give (5+2)/3 = 2 rows.
        int rows = (count + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Height covers the rows plus the gaps between them; 2 rows of 92 with spacing 12 give
        // 196.
        setMeasuredDimension(width, rows * size + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the laid-out width, so the cell size matches the one computed in `onMeasure` for
        // the same width.
        int size = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            // Cells step by size plus spacing. With four images at size 92, the second column
            // starts at 104 and the grid fills only the left part of the width.
            int left = column * (size + spacing);
            int top = row * (size + spacing);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int position, List<String> urlList, List<View> imageViewList);
    }
}
