// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served here): a RecyclerView
// whose items are grouped under their pinyin initial (A-Z, "#" for the rest), with a letter bar on
// the right that jumps to a group and shows the letter in the middle of the list.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This stub shows letter titles only as ordinary rows that scroll away, with no title pinned at
 * the top. Its letter bar reacts to taps on single letters, not to a finger dragged along it as
 * the library's index bar does. The centred letter hides on a fixed 800 ms timer rather than when
 * the finger lifts.
 */
public class IndexableLayout extends FrameLayout {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;

    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private final TextView overlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final Map<String, Integer> indexPositions = new LinkedHashMap<>();
    private final InnerAdapter innerAdapter = new InnerAdapter();
    private IndexableAdapter<? extends IndexableEntity> adapter;
    private int compareMode;
    private boolean showAllLetter = true;
    private boolean overlayCenter;

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlay.setVisibility(GONE);
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(innerAdapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(letterBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        refresh();
    }

    /** 0: items keep their given order within a letter; any other value: sorted by full pinyin. */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
        refresh();
    }

    /** true: the bar always lists A-Z and #; false: only the indexes that have rows. */
    public void showAllLetter(boolean showAllLetter) {
        this.showAllLetter = showAllLetter;
        refresh();
    }

    /** Shows the chosen letter large in the middle of the list while jumping. */
    public void setOverlayStyle_Center() {
        overlayCenter = true;
    }

    void refresh() {
        rows.clear();
        indexPositions.clear();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (!indexPositions.containsKey(header.index)) {
                indexPositions.put(header.index, rows.size());
            }
            if (header.indexTitle != null) {
                rows.add(Row.title(header.indexTitle));
            }
            for (Object item : header.datas) {
                rows.add(Row.header(header, item));
            }
        }
        if (adapter != null) {
            addEntities(adapter.getItems());
        }
        buildLetterBar();
        innerAdapter.notifyDataSetChanged();
    }

    private void addEntities(List<? extends IndexableEntity> items) {
        final List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity entity = items.get(i);
            String text = entity == null ? null : entity.getFieldIndexBy();
            String pinyin = text == null || text.isEmpty() ? "" : Pinyin.toPinyin(text, "").toUpperCase();
            if (entity != null) {
                entity.setFieldPinyinIndexBy(pinyin);
            }
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            entries.add(new Entry(i, entity, letter, pinyin));
        }
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                int byLetter = Integer.compare(LETTERS.indexOf(a.letter), LETTERS.indexOf(b.letter));
                if (byLetter != 0 || compareMode == 0) {
                    return byLetter;
                }
                return a.pinyin.compareTo(b.pinyin);
            }
        });
        String current = null;
        for (Entry entry : entries) {
            if (!entry.letter.equals(current)) {
                current = entry.letter;
                if (!indexPositions.containsKey(current)) {
                    indexPositions.put(current, rows.size());
                }
                rows.add(Row.title(current));
            }
            rows.add(Row.content(entry));
        }
    }

    private void buildLetterBar() {
        letterBar.removeAllViews();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (!letters.contains(header.index)) letters.add(header.index);
        }
        if (showAllLetter) {
            for (char c : LETTERS.toCharArray()) {
                String s = String.valueOf(c);
                if (!letters.contains(s)) letters.add(s);
            }
        } else {
            for (String s : indexPositions.keySet()) {
                if (!letters.contains(s)) letters.add(s);
            }
        }
        for (final String letter : letters) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xFF666666);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(6), dp(1), dp(6), dp(1));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpTo(letter);
                }
            });
            letterBar.addView(tv);
        }
    }

    private void jumpTo(String letter) {
        Integer position = indexPositions.get(letter);
        if (position != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else if (lm != null) {
                lm.scrollToPosition(position);
            }
        }
        if (overlayCenter) {
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
            handler.removeCallbacks(hideOverlay);
            handler.postDelayed(hideOverlay, 800);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static final class Entry {
        final int originalPosition;
        final IndexableEntity entity;
        final String letter;
        final String pinyin;

        Entry(int originalPosition, IndexableEntity entity, String letter, String pinyin) {
            this.originalPosition = originalPosition;
            this.entity = entity;
            this.letter = letter;
            this.pinyin = pinyin;
        }
    }

    private static final class Row {
        String title;
        Entry entry;
        IndexableHeaderAdapter<?> header;
        Object headerItem;

        static Row title(String title) {
            Row r = new Row();
            r.title = title;
            return r;
        }

        static Row content(Entry entry) {
            Row r = new Row();
            r.entry = entry;
            return r;
        }

        static Row header(IndexableHeaderAdapter<?> header, Object item) {
            Row r = new Row();
            r.header = header;
            r.headerItem = item;
            return r;
        }
    }

    private class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Row row = rows.get(position);
            if (row.header != null) return row.header.getItemViewType();
            return row.title != null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) return header.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.header != null) {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.headerItem);
                return;
            }
            final IndexableAdapter raw = adapter;
            if (row.title != null) {
                raw.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (raw.titleClickListener != null) {
                            raw.titleClickListener.onItemClick(v, holder.getAdapterPosition(), row.title);
                        }
                    }
                });
            } else {
                raw.onBindContentViewHolder(holder, row.entry.entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (raw.contentClickListener != null) {
                            raw.contentClickListener.onItemClick(v, row.entry.originalPosition,
                                    holder.getAdapterPosition(), row.entry.entity);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
