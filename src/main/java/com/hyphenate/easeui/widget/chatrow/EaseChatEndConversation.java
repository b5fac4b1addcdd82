/*
 * A chat row for a conversation-end notice. It inflates its own layout in place of the text row's,
 * hides the progress bar, and shows the message's "reason" string attribute in the name label when
 * that attribute is non-empty.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StringUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

public class EaseChatEndConversation extends EaseChatRowText {
    private TextView tvName;
    private ProgressBar progressBar;
    private EasePreferencesUtils preferencesUtils;

    public EaseChatEndConversation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        preferencesUtils = new EasePreferencesUtils(context);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_chat_end_conversation, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        tvName = findViewById(R.id.tv_name);
        progressBar = findViewById(R.id.progress_bar);
        // Hidden here and again at the end of setup, so the bar stays hidden even after lookups
        // run again.
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onSetUpView() {
        Log.e("自定义消息的ext:", message.ext() + "");

        String reason = message.getStringAttribute("reason", "");
        // An empty or missing reason leaves the label with whatever text it already had.
        if (!StringUtils.isEmpty(reason)) {
            // A missing label returns early, which also skips the progress-bar hide below.
            if (tvName == null) {
                return;
            }
            tvName.setText(reason);
        }
        progressBar.setVisibility(GONE);
    }
}
