// Stand-in for the old (app-customised) EaseUI kit: base of one message row in the chat list. The subclass
// inflates its content; the nickname line, progress, status and ack views are made here when the content has none.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView usernickView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected View leftBubbleLayout;
    protected View rightBubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private int lastTouchX;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = findActivity(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initView() {
        setOrientation(VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        usernickView = new TextView(context);
        usernickView.setTextSize(12);
        usernickView.setVisibility(GONE);
        addView(usernickView);

        onInflateView();
        bubbleLayout = getChildAt(getChildCount() - 1);
        leftBubbleLayout = bubbleLayout;
        rightBubbleLayout = bubbleLayout;
        userAvatarView = findViewById(R.id.iv_userhead);

        // No timestamp line is made and the failure icon gets no click, unlike EaseUI's
        // EaseChatRow, which shows message times above rows and resends the message when its
        // status icon is clicked.
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(HORIZONTAL);
        progressBar = findViewById(R.id.progress_bar);
        if (progressBar == null) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            footer.addView(progressBar);
        }
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.stat_notify_error);
        statusView.setVisibility(GONE);
        footer.addView(statusView);
        ackedView = new TextView(context);
        ackedView.setTextSize(12);
        ackedView.setVisibility(GONE);
        footer.addView(ackedView);
        addView(footer);

        onFindViewById();
    }

    /** Binds the row to its message: nickname line, the subclass's content, the send state and the clicks. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener listener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = listener;
        if (message.direct() == EMMessage.Direct.RECEIVE && message.getChatType() == EMMessage.ChatType.GroupChat) {
            usernickView.setVisibility(VISIBLE);
            usernickView.setText(message.getStringAttribute("nickname", message.getFrom()));
        } else {
            usernickView.setVisibility(GONE);
        }
        onSetUpView();
        onViewUpdate(message);
        setClickListener();
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    lastTouchX = (int) event.getX();
                    return false;
                }
            });
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleClick(message);
                    }
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(EaseChatRow.this, message, position,
                                leftBubbleLayout, rightBubbleLayout, lastTouchX);
                    }
                    return true;
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message);
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /** Adds the row's content views (a layout inflated into this row, or views made in code). */
    protected abstract void onInflateView();

    /** Looks up the content views. */
    protected abstract void onFindViewById();

    /** Shows the message's content. */
    protected abstract void onSetUpView();

    /** Shows the message's send state. */
    protected abstract void onViewUpdate(EMMessage msg);
}
