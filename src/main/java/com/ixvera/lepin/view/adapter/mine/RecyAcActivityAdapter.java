/*
 * Binds a list of activity entries into rows showing title, time span, address, creation date and
 * a status label, and turns clicks on the row, the delete-style button and the re-release button
 * into calls on one AcActivityOnclick listener. setData picks which buttons show, and what the
 * delete button says, from the entry's type, timeout flag, completion flag and group id. The
 * delete click later reads that label back to choose an action code of 0, 1 or 2. The list is held
 * by reference and is changed in place by deletItem, clearList and addData, each of which also
 * notifies RecyclerView. setDataBeanList swaps the list without notifying, so a notify such as
 * setType must follow it.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.MineActivityListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecyAcActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the caller passed in, not a copy, so removals and additions
     * made here change the caller's list too. It may be null, which getItemCount treats as an
     * empty list.
     */
    private List<MineActivityListBean.DataBean> dataBeanList;
    private int type = 1;

    //我发起的活动
    public static final int MINE_RELEASE_ACTIVITY = 0;
    //我参与的活动
    public static final int MINE_PARTICIPATE_ACTIVITY = 1;


    public RecyAcActivityAdapter(List<MineActivityListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Replaces the backing list without any notify call, so rows keep showing the old data until
     * setType or another notify runs.
     */
    public void setDataBeanList(List<MineActivityListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Every row uses the same layout whatever the viewType. attachToRoot is false because
     * RecyclerView adds the view to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取LayoutInflater对象
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // layoutInflater加载Layout创建View
        View itemView = layoutInflater.inflate(R.layout.activity_recy_parti_layout, parent, false);
        // 将View封装成ViewHolder
        return new MyViewHolders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //对每一个item中的控件进行赋值
        MyViewHolders myViewHolders = (MyViewHolders) holder;
        // Holders are recycled between entries, so the data and all three click listeners are set
        // again on every bind.
        myViewHolders.setData(dataBeanList.get(position));


        //点击事件
        myViewHolders.view_item.setOnClickListener(v -> {
            if (docusRecyOnclick == null) {
                return;
            }

            // The position is read at click time rather than captured at bind, because deletItem
            // removals shift rows after they are bound. NO_POSITION means the holder is no longer
            // tied to a row, for example while it is being removed.
            int pos = myViewHolders.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The entry's own type is passed along, so the listener can tell a released activity
            // from a joined one.
            docusRecyOnclick.itemClicke(dataBeanList.get(pos), dataBeanList.get(pos).getType());
        });

        //删除接口
        myViewHolders.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docusRecyOnclick == null) {
                    return;
                }
                int pos = myViewHolders.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The action code comes from the label setData put on the button: 删除 gives 0, 解散
                // gives 1 and 退出 gives 2. For example, a type-0 entry with is_complete 1 is
                // labelled 删除 and reports 0. Any other label reports nothing.
                if ("删除".equals(myViewHolders.btnDelete.getText().toString())) {
                    docusRecyOnclick.deleteClicke(dataBeanList.get(pos), pos, 0);
                } else if ("解散".equals(myViewHolders.btnDelete.getText().toString())) {
                    docusRecyOnclick.deleteClicke(dataBeanList.get(pos), pos, 1);
                }
                if ("退出".equals(myViewHolders.btnDelete.getText().toString())) {
                    docusRecyOnclick.deleteClicke(dataBeanList.get(pos), pos, 2);
                }

            }
        });

        myViewHolders.btnRerelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docusRecyOnclick == null) {
                    return;
                }

                int pos = myViewHolders.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                docusRecyOnclick.reReleaseDocus(dataBeanList.get(pos));

            }
        });

    }


    //返回item的总条数
    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    //自定义ViewHolder类，得到每个item中的控件对象
    public class MyViewHolders extends RecyclerView.ViewHolder {

        View itme;
        View view2;
        ImageView img13;
        TextView tvTitle;
        TextView tvActivityTime;
        TextView tvActivityMsg;
        TextView tvActivityMap;
        TextView tvActivityMapMsg;
        TextView tvActivityInitiateTime;
        TextView tvActivityInitiateTimeMsg;
        ImageView imgIcon;
        TextView tvName;
        ConstraintLayout constlPublisher;
        Button btnRerelease;
        Button btnDelete;
        /**
         * The row area whose taps are reported through itemClicke.
         */
        View view_item;
        TextView tvChatMessageNum;
        TextView tvActivityStatus;
        ConstraintLayout smlItem;

        /**
         * Looks up every child view once per holder, so a bind does not repeat findViewById.
         */
        public MyViewHolders(@NonNull View itemView) {
            super(itemView);
            this.itme = itemView;
            view2 = (View) itemView.findViewById(R.id.view2);
            img13 = (ImageView) itemView.findViewById(R.id.img13);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvActivityTime = (TextView) itemView.findViewById(R.id.tv_activity_time);
            tvActivityMsg = (TextView) itemView.findViewById(R.id.tv_activity_msg);
            tvActivityMap = (TextView) itemView.findViewById(R.id.tv_activity_map);
            tvActivityMapMsg = (TextView) itemView.findViewById(R.id.tv_activity_map_msg);
            tvActivityInitiateTime = (TextView) itemView.findViewById(R.id.tv_activity_initiate_time);
            tvActivityInitiateTimeMsg = (TextView) itemView.findViewById(R.id.tv_activity_initiate_time_msg);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            constlPublisher = (ConstraintLayout) itemView.findViewById(R.id.constl_publisher);
            btnRerelease = (Button) itemView.findViewById(R.id.btn_rerelease);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
            view_item = (View) itemView.findViewById(R.id.view_item);
            tvChatMessageNum = (TextView) itemView.findViewById(R.id.tv_chat_message_num);
            tvActivityStatus = (TextView) itemView.findViewById(R.id.tv_activity_status);

            smlItem = (ConstraintLayout) itemView.findViewById(R.id.sml_item);
        }

        public void setData(MineActivityListBean.DataBean bean) {
            // These are reset first because holders are reused: the unread-count label is hidden
            // and the delete button is shown again before the entry's state decides.
            tvChatMessageNum.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.getTitle());
            tvActivityMsg.setText(bean.getStart_time() + "" + "-" + bean.getEnd_time());
            tvActivityMapMsg.setText(bean.getAddress());
            // create_time is treated as seconds; multiplying by 1000 gives the milliseconds that
            // stampToDate passes to Date.
            tvActivityInitiateTimeMsg.setText(stampToDate(Long.valueOf(bean.getCreate_time()) * 1000));

            // For released entries the delete button reads 解散, and re-release shows only when the
            // entry has timed out. A completed entry then hides re-release and relabels the button
            // 删除.
            if (bean.getType() == MINE_RELEASE_ACTIVITY) {
                constlPublisher.setVisibility(View.GONE);
                btnDelete.setText("解散");


                //时间是否过期
                if (bean.getIs_timeOut() == 1) {
                    btnRerelease.setVisibility(View.VISIBLE);
                } else {
                    btnRerelease.setVisibility(View.GONE);
                }

                //是否结束了
                if (bean.getIs_complete() == 1) {
                    btnRerelease.setVisibility(View.GONE);
                    btnDelete.setText("删除");

                }

            }


            // A non-null group id overrides the button visibility chosen above. An empty id hides
            // delete and shows re-release. Any other id shows delete and hides re-release, so a
            // type-0 entry with is_timeOut 1 and group id "g1" ends with re-release hidden. A null
            // id keeps the earlier choice.
            if (bean.getGroup_id() != null) {
                //是否解散了活动
                if (bean.getGroup_id().length() == 0) {
                    btnDelete.setVisibility(View.GONE);
                    btnRerelease.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.VISIBLE);
                    btnRerelease.setVisibility(View.GONE);
                }

            }


            //解散状态
            if (bean.getGroup_id() != null && bean.getGroup_id().length() == 0) {
                tvActivityStatus.setText("已解散");
                tvActivityStatus.setTextColor(Color.parseColor("#FD6C01"));

            } else if (bean.getIs_timeOut() == 1) {
                tvActivityStatus.setText("已超时");
                tvActivityStatus.setTextColor(Color.parseColor("#ff0000"));
            } else {
                tvActivityStatus.setText("");
            }




            //我参与的活动
            if (bean.getType() == MINE_PARTICIPATE_ACTIVITY) {
                constlPublisher.setVisibility(View.VISIBLE);

                // The avatar loads only for a non-blank URL; otherwise imgIcon keeps whatever
                // image it was last given.
                if (!StringUtils.isBlank(bean.getHead_img())) {
                    GlideUtils.loadCircleImage(App.mContext, bean.getHead_img(), imgIcon);
                }
                tvName.setText(bean.getUser_nickname());

                //不在发起重新发布活动
                btnRerelease.setVisibility(View.GONE);
                btnDelete.setText("退出");
            }

            smlItem.setOnClickListener(v -> {

            });

        }
    }

    //删除条目
    public void deletItem(int position) {
        // A null list is ignored, and so are positions at or past the end. notifyItemRemoved
        // updates just that row and shifts the adapter positions that the click listeners read.
        if(dataBeanList==null)
            return;

        if (dataBeanList.size() > position) {
            dataBeanList.remove(position);
            notifyItemRemoved(position);
        }

    }

    /**
     * 时间戳转为日期类型
     *
     * @param s 毫秒时间戳
     * @return yyyy-MM-dd 格式的日期
     */
    public String stampToDate(long s) {
        String res;
        // A new SimpleDateFormat is created on each call, using the device's default time zone and
        // locale, so the same stamp can show a different day on devices in different zones.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * *********************点击回调************************
     */

    private AcActivityOnclick docusRecyOnclick;

    /**
     * Only triggers a full rebind and stores nothing, which makes it the notify to use after
     * setDataBeanList.
     */
    public void setType() {
        notifyDataSetChanged();
    }

    //清除数据
    public void clearList() {
        // Clears the shared list in place, so the caller's list empties too. It expects a non-null
        // list.
        dataBeanList.clear();
        // 提示更新
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<MineActivityListBean.DataBean> list) {

        // Appends to the shared list in place, which needs a non-null list that accepts additions.
        dataBeanList.addAll(list);

        // The start index is the size after adding minus the added count, i.e. the old size: with
        // 5 rows and 3 added, rows 5 to 7 are reported inserted.
        notifyItemRangeInserted(
                dataBeanList.size() - list.size() + 0,
                list.size());

        // This then rebinds every row as well.
        notifyDataSetChanged();

    }

    /**
     * Both setters write the same field, so whichever is called last wins. With no listener set,
     * every click handler returns early.
     */
    public void setDocusRecyOnclick(AcActivityOnclick docusRecyOnclick) {
        this.docusRecyOnclick = docusRecyOnclick;
    }

    public void setAcActivityOnclick(AcActivityOnclick docusRecyOnclick) {
        this.docusRecyOnclick = docusRecyOnclick;
    }

    /**
     * Callbacks receive the entry looked up at click time. deleteClicke also receives its current
     * position, which can be passed to deletItem.
     */
    public interface AcActivityOnclick {
        void reReleaseDocus(MineActivityListBean.DataBean item);

        //type 0 删除 1 解散 2 退出
        void deleteClicke(MineActivityListBean.DataBean item, int position, int type);

        void itemClicke(MineActivityListBean.DataBean item, int type);
    }
}
