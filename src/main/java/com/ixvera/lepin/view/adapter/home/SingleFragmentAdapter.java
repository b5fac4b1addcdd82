/*
 * Binds SingleBean.DataBean user cards into item_hot_tujian_recv. Each card shows its album
 * pictures in a layout chosen by picture count, the tag titles as labels, the hobbies joined into
 * one line, plus status, name, age, constellation, an introduction with fallback text, a sex icon,
 * city with distance, and the follow text. Taps on the card root, the follow button and the chat
 * button go to the adapter's child-click listener. The host handles them there.
 */
package com.ixvera.lepin.view.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.single.SingleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;

public class SingleFragmentAdapter extends BaseQuickAdapter<SingleBean.DataBean, BaseViewHolder> {
    public SingleFragmentAdapter() {
        super(R.layout.item_hot_tujian_recv);
        addChildClickViewIds(R.id.ll_qulaty_rootview, R.id.tv_guanzhu, R.id.tv_go_chat);

        addChildClickViewIds(R.id.ll_qulaty_rootview, R.id.tv_go_chat);
    }

    @Override
    protected void convert(BaseViewHolder holder, SingleBean.DataBean item) {
        ImageView imgOne = holder.getView(R.id.img_one);
        ImageView imgTwo = holder.getView(R.id.img_two);
        ImageView imgThree = holder.getView(R.id.img_three);
        ImageView imgFoure = holder.getView(R.id.img_foure);
        LinearLayout llOtherPic = holder.getView(R.id.ll_other_pic);
        TextView tvTitle = holder.getView(R.id.tv_name);
        TextView tv_age = holder.getView(R.id.tv_age);

        TextView tv_distance = holder.getView(R.id.tv_distance);
        ImageView imgSex = holder.getView(R.id.img_sex);
        TextView tvStatus = holder.getView(R.id.tv_status);
        LabelsView labelsView = holder.getView(R.id.labels);
        TextView tvHobby = holder.getView(R.id.tv_hobby);
        TextView tvConstellation = holder.getView(R.id.tv_constellation);
        TextView tv_declaration_of_love = holder.getView(R.id.tv_declaration_of_love);
        TextView tvGuanzhu = holder.getView(R.id.tv_guanzhu);
        TextView tvGoChat = holder.getView(R.id.tv_go_chat);
        LinearLayout llHobby = holder.getView(R.id.ll_hobby);

        // The picture count picks the layout. 1 shows imgOne alone, 2 shows imgOne and imgFoure,
        // and 3 or more shows imgOne plus imgTwo and imgThree inside llOtherPic. For example, 5
        // pictures show indices 0 to 2 and the rest are not displayed. Each branch sets all three
        // containers' visibility because rows are recycled.
        if (item.getAlbums().size() == 1) {
            imgOne.setVisibility(View.VISIBLE);
            imgFoure.setVisibility(View.GONE);
            llOtherPic.setVisibility(View.GONE);

            ImageUtils.getCircularPic(item.getAlbums().get(0), imgOne, getContext(), 0, R.mipmap.ic_default_wide);

        } else if (item.getAlbums().size() == 2) {
            imgFoure.setVisibility(View.VISIBLE);
            llOtherPic.setVisibility(View.GONE);
            imgOne.setVisibility(View.VISIBLE);

            ImageUtils.getCircularPic(item.getAlbums().get(0), imgOne, getContext(), 0, R.mipmap.ic_default_wide);
            ImageUtils.getCircularPic(item.getAlbums().get(1), imgFoure, getContext(), 0, R.mipmap.ic_default_wide);

        } else if (item.getAlbums().size() >= 3) {
            imgFoure.setVisibility(View.GONE);
            llOtherPic.setVisibility(View.VISIBLE);
            imgOne.setVisibility(View.VISIBLE);
            ImageUtils.getCircularPic(item.getAlbums().get(0), imgOne, getContext(), 0, R.mipmap.ic_default_wide);
            ImageUtils.getCircularPic(item.getAlbums().get(1), imgTwo, getContext(), 0, R.mipmap.ic_default_wide);
            ImageUtils.getCircularPic(item.getAlbums().get(2), imgThree, getContext(), 0, R.mipmap.ic_default_wide);
        } else if (item.getAlbums().size() == 0) {
            imgFoure.setVisibility(View.GONE);
            llOtherPic.setVisibility(View.GONE);
            imgOne.setVisibility(View.GONE);
        }
        // Only tag titles go to the LabelsView, in the order the tags arrive.
        ArrayList<String> tagsBeans = new ArrayList<>();
        for (SingleBean.DataBean.TagsBean ts : item.getTags()) {
            tagsBeans.add(ts.getTitle());
        }
        labelsView.setLabels(tagsBeans);
        StringBuffer sb = new StringBuffer();
        // Joins hobby titles with "、" between them and none after the last. For example, titles a,
        // b, c give "a、b、c". An empty list leaves the buffer empty and hides the row below.
        for (int i = 0; i < item.getHobby().size(); i++) {
            if (i == item.getHobby().size() - 1) {
                sb.append(item.getHobby().get(i).getTitle());
                break;
            }
            sb.append(item.getHobby().get(i).getTitle() + "、");
        }
        tvStatus.setText(item.getActive_status());
        if (item.getHobby().size() == 0) {
            llHobby.setVisibility(View.GONE);
        } else {
            llHobby.setVisibility(View.VISIBLE);
        }
        tvHobby.setText(sb.toString());
        tvTitle.setText(item.getUser_nickname());
        // Appending "" makes a String, so setText(CharSequence) is used rather than setText(int),
        // which would treat the age as a resource id.
        tv_age.setText(item.getAge() + "");
        tvConstellation.setText(item.getConstellation());

        // Empty introductions get a fixed placeholder sentence instead of a blank line.
        if (StringUtils.isEmpty(item.getIntroduce())) {
            tv_declaration_of_love.setText("TA什么都没说...");
        } else {
            tv_declaration_of_love.setText(item.getIntroduce());
        }
        // Only sex 0 and 1 set an icon; other values keep whatever icon the recycled view last
        // showed.
        if (item.getSex() == 0) {
            imgSex.setImageDrawable(getContext().getDrawable(R.mipmap.ic_min_man));
        }
        if (item.getSex() == 1) {
            imgSex.setImageDrawable(getContext().getDrawable(R.mipmap.img_sex));
        }
        // The city and distance are shown only when a city is present. Otherwise the text is
        // cleared.
        if (!StringUtils.isBlank(item.getCity())) {
            // For example, a city X with distance 3 gives "X  3km", with two spaces between them.
            tv_distance.setText(item.getCity() + "  " + item.getDistance() + "km");
        } else {
            tv_distance.setText("");
        }
        // Sets the follow button text for is_follow 0 and 1 only; other values keep the recycled
        // text.
        if (item.getIs_follow() == 0) {
            tvGuanzhu.setText("关注");
        }
        if (item.getIs_follow() == 1) {
            tvGuanzhu.setText("已关注");
        }
    }
}
