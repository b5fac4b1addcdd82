// Stand-in for LabelsView (com.donkingliang.labels, not served here): a wrapping row of labels shown
// as TextViews, with label clicks, selection and select-change callbacks.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection follows the optional layout attributes {@code selectType} (NONE, SINGLE,
 * SINGLE_IRREVOCABLY or MULTI; as a name or the values 1 to 4) and {@code maxSelect} (0 = no limit).
 * Without them a click selects that one label and it stays selected until another is clicked
 * (SINGLE_IRREVOCABLY).
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {
        NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private static final int COLOR_NORMAL_TEXT = 0xFF333333;
    private static final int COLOR_NORMAL_BG = 0xFFF2F2F2;
    private static final int COLOR_SELECT = 0xFFFCD321;

    /**
     * With no selectType attribute, and for any value that isn't understood, this stub uses
     * SINGLE_IRREVOCABLY, while the library's default is NONE, so labels there can't be selected
     * until a type is set.
     */
    private SelectType selectType = SelectType.SINGLE_IRREVOCABLY;
    private int maxSelect;
    private final List<Object> labelData = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private OnLabelClickListener labelClickListener;
    private OnLabelSelectChangeListener selectChangeListener;
    private final int wordMargin;
    private final int lineMargin;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub fixes word and line spacing at 8dp and gives every label a fixed look of 14sp
        // text, fixed padding, fixed colours and a rounded background. The library reads these
        // from layout attributes such as wordMargin, lineMargin, labelTextColor, labelTextSize and
        // labelBackground. Here every attribute except selectType and maxSelect is ignored.
        wordMargin = dp(8);
        lineMargin = dp(8);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("selectType".equals(name) && value != null) {
                    selectType = parseSelectType(value);
                } else if ("maxSelect".equals(name) && value != null) {
                    try {
                        maxSelect = Integer.parseInt(value.trim());
                    } catch (NumberFormatException ignored) {
                        // not a number: no limit
                    }
                }
            }
        }
    }

    private static SelectType parseSelectType(String value) {
        String v = value.trim();
        for (SelectType type : SelectType.values()) {
            if (type.name().equalsIgnoreCase(v)) {
                return type;
            }
        }
        try {
            int n = Integer.decode(v);
            if (n >= 1 && n <= 4) {
                return SelectType.values()[n - 1];
            }
        } catch (NumberFormatException ignored) {
            // fall through
        }
        return SelectType.SINGLE_IRREVOCABLY;
    }

    /** Shows one label per string; each label's data is its string. */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /** Shows one label per item, with the text the provider gives; each label's data is its item. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelData.clear();
        selected.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = createLabel(i);
            label.setText(provider.getLabelText(label, i, data));
            labelData.add(data);
            addView(label);
            paint(label, false);
        }
    }

    private TextView createLabel(final int position) {
        final TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(5), dp(12), dp(5));
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelClickListener != null) {
                    labelClickListener.onLabelClick(label, labelData.get(position), position);
                }
                onLabelTapped(position);
            }
        });
        return label;
    }

    private void onLabelTapped(int position) {
        boolean isSelected = selected.contains(position);
        switch (selectType) {
            case NONE:
                break;
            case SINGLE:
                if (isSelected) {
                    changeSelect(position, false);
                } else {
                    clearSelectsExcept(position);
                    changeSelect(position, true);
                }
                break;
            case SINGLE_IRREVOCABLY:
                if (!isSelected) {
                    clearSelectsExcept(position);
                    changeSelect(position, true);
                }
                break;
            case MULTI:
                if (isSelected) {
                    changeSelect(position, false);
                } else if (maxSelect <= 0 || selected.size() < maxSelect) {
                    changeSelect(position, true);
                }
                break;
        }
    }

    private void clearSelectsExcept(int keep) {
        for (Integer p : new ArrayList<>(selected)) {
            if (p != keep) {
                changeSelect(p, false);
            }
        }
    }

    private void changeSelect(int position, boolean select) {
        if (select == selected.contains(position)) {
            return;
        }
        if (select) {
            selected.add(position);
        } else {
            selected.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        paint(label, select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labelData.get(position), select, position);
        }
    }

    /** Selects the labels at these positions (and only these); out-of-range positions are ignored. */
    public void setSelects(List<Integer> positions) {
        List<Integer> wanted = new ArrayList<>();
        if (positions != null && selectType != SelectType.NONE) {
            for (Integer p : positions) {
                if (p != null && p >= 0 && p < labelData.size() && !wanted.contains(p)) {
                    wanted.add(p);
                }
            }
            if (selectType != SelectType.MULTI && wanted.size() > 1) {
                wanted = wanted.subList(0, 1);
            } else if (selectType == SelectType.MULTI && maxSelect > 0 && wanted.size() > maxSelect) {
                wanted = wanted.subList(0, maxSelect);
            }
        }
        for (Integer p : new ArrayList<>(selected)) {
            if (!wanted.contains(p)) {
                changeSelect(p, false);
            }
        }
        for (Integer p : wanted) {
            changeSelect(p, true);
        }
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) {
            list.add(p);
        }
        setSelects(list);
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        this.labelClickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        this.selectChangeListener = l;
    }

    private void paint(TextView label, boolean select) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setColor(select ? COLOR_SELECT : COLOR_NORMAL_BG);
        label.setBackground(bg);
        label.setTextColor(select ? Color.WHITE : COLOR_NORMAL_TEXT);
        label.setSelected(select);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxLineWidth == Integer.MAX_VALUE ? 0 : maxLineWidth),
                    maxLineWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + wordMargin + w > maxLineWidth) {
                height += lineHeight + lineMargin;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
