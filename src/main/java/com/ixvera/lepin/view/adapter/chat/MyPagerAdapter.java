/*
 * Backs a two-page chat screen: page 0 is the message list and page 1 the group list, with titles
 * taken from a fixed array by position. getCustomView builds a tab view for a given page, and
 * clearstate holds the unselected look that every such view starts from before it is restyled.
 */
package com.ixvera.lepin.view.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.fragment.message.GroupListFragment;
import com.ixvera.lepin.view.fragment.message.MessageListFragment;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * getPageTitle indexes tabTitles by position, so positions must stay below this count.
     */
    final int PAGE_COUNT = 2;
    private Context context;
    private String tabTitles[] = new String[]{"聊天", "活动"};

    public MyPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields a group list. A new fragment is made on each call,
        // which FragmentPagerAdapter makes only when it holds no fragment for that page yet.
        if (position == 0){
            return MessageListFragment.newInstance();
        }else {
            return GroupListFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public View getCustomView(int position) {
        // Inflated with no parent, so layout parameters on the XML root are not applied until a
        // container adds the view.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab_chat_name, null);
        ImageView img01 = v.findViewById(R.id.iv_tab_img01);
        TextView tv01 = v.findViewById(R.id.tv_tab_name01);
        // Start from the unselected style. Both known positions then switch to bold text, the
        // highlight colour and a visible indicator, so each tab built here looks selected; any
        // other position keeps the cleared style and gets no text.
        clearstate(v);
        switch (position) {
            case 0:
                ((TextView) v.findViewById(R.id.tv_tab_name01)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) v.findViewById(R.id.tv_tab_name01)).setTextColor(Color.parseColor("#004FCC"));
                ((ImageView) v.findViewById(R.id.iv_tab_img01)).setVisibility(View.VISIBLE);
                tv01.setText("聊天");
                break;
            case 1:
                ((TextView) v.findViewById(R.id.tv_tab_name01)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) v.findViewById(R.id.tv_tab_name01)).setTextColor(Color.parseColor("#004FCC"));
                ((ImageView) v.findViewById(R.id.iv_tab_img01)).setVisibility(View.VISIBLE);
                tv01.setText("活动");
                break;
        }
        return v;
    }

    /**
     * Unselected style: normal weight, the plain text colour and an indicator that is invisible
     * but still takes up its space.
     */
    public void clearstate(View v) {
        ((TextView) v.findViewById(R.id.tv_tab_name01)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((TextView) v.findViewById(R.id.tv_tab_name01)).setTextColor(Color.parseColor("#666666"));
        ((ImageView) v.findViewById(R.id.iv_tab_img01)).setVisibility(View.INVISIBLE);

    }
}
