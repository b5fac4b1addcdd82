// Part of the Android-PickerView stand-in (com.bigkoo.pickerview, not served here): one wheel of a
// picker. It shows the chosen item in the middle with its neighbours above and below; tapping a
// neighbour or dragging up/down moves the choice.
package com.bigkoo.pickerview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class WheelColumn extends LinearLayout {

    interface OnChangeListener {
        void onChange(WheelColumn column, int index);
    }

    private final List<String> items = new ArrayList<>();
    private final List<TextView> rows = new ArrayList<>();
    private int selected;
    private String label = "";
    private boolean centerLabelOnly;
    private boolean cyclic;
    private int centerColor = 0xFF2A2A2A;
    private int outColor = 0xFFA8A8A8;
    private float textSizeSp = 18;
    private float lineSpacing = 1.6f;
    private OnChangeListener listener;
    private float downY;
    private boolean dragged;

    WheelColumn(Context context, int visibleCount) {
        super(context);
        setOrientation(VERTICAL);
        int count = Math.max(1, visibleCount | 1);
        for (int i = 0; i < count; i++) {
            final int offset = i - count / 2;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offset != 0) {
                        moveBy(offset);
                    }
                }
            });
            rows.add(row);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyStyle();
    }

    void setItems(List<String> values, int select) {
        items.clear();
        if (values != null) {
            items.addAll(values);
        }
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(select, items.size() - 1));
        render();
    }

    void setLabel(String label, boolean centerOnly) {
        this.label = label == null ? "" : label;
        this.centerLabelOnly = centerOnly;
        render();
    }

    void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        render();
    }

    void setStyle(int centerColor, int outColor, float textSizeSp, float lineSpacing) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        this.textSizeSp = textSizeSp;
        this.lineSpacing = lineSpacing;
        applyStyle();
    }

    void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    int getSelected() {
        return selected;
    }

    int size() {
        return items.size();
    }

    /** Moves the choice by steps (negative: up), stopping at the ends unless the wheel is cyclic. */
    void moveBy(int steps) {
        if (items.isEmpty()) return;
        int target = selected + steps;
        if (cyclic) {
            target = ((target % items.size()) + items.size()) % items.size();
        } else {
            target = Math.max(0, Math.min(items.size() - 1, target));
        }
        if (target != selected) {
            selected = target;
            render();
            if (listener != null) listener.onChange(this, selected);
        }
    }

    private void applyStyle() {
        int pad = Math.round(textSizeSp * (lineSpacing - 1f) / 2f * getResources().getDisplayMetrics().scaledDensity);
        for (TextView row : rows) {
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            row.setPadding(0, pad, 0, pad);
        }
        render();
    }

    private void render() {
        int half = rows.size() / 2;
        for (int i = 0; i < rows.size(); i++) {
            TextView row = rows.get(i);
            int index = selected + i - half;
            if (cyclic && !items.isEmpty()) {
                index = ((index % items.size()) + items.size()) % items.size();
            }
            boolean center = i == half;
            if (index >= 0 && index < items.size()) {
                String text = items.get(index);
                if (!label.isEmpty() && (center || !centerLabelOnly)) {
                    text += label;
                }
                row.setText(text);
            } else {
                row.setText("");
            }
            row.setTextColor(center ? centerColor : outColor);
            row.setTypeface(center ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragged = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > rowHeight() / 2f) {
            dragged = true;
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int h = rowHeight();
                if (h > 0) {
                    // The choice moves one whole row for each row height the finger travels, with
                    // no fling, inertia or smooth scrolling, unlike the library's WheelView, which
                    // keeps scrolling after a fling and settles on an item.
                    int steps = (int) ((downY - ev.getY()) / h);
                    if (steps != 0) {
                        moveBy(steps);
                        downY -= steps * h;
                    }
                }
                return true;
            default:
                return dragged || super.onTouchEvent(ev);
        }
    }

    private int rowHeight() {
        return rows.isEmpty() ? 0 : rows.get(0).getHeight();
    }
}
