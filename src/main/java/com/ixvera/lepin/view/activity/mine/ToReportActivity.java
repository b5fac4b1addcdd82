/*
 * Lets the user report another user. initView reads "user_id", loads the list of report reasons
 * and keeps an "n/100" counter under the message box. remoteToReport turns the reasons into
 * ComplaintBean rows, and a row tap selects one reason into body_title. The submit button checks
 * that a reason and a message are present, copies the message into body_message, and mToReport
 * posts all three to the report endpoint, closing the screen on success. Because body_title starts
 * empty, submitting is only possible after the reasons have loaded and a row was tapped.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mine.ComplaintAdapter;
import com.ixvera.lepin.view.bean.single.ComplaintBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ToReportActivity extends BaseActivity {
    @BindView(R.id.rv_complaint)
    RecyclerView rvComplaint;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.mine_release_dynamic)
    Button mineReleaseDynamic;
    @BindView(R.id.tv_edt_num)
    TextView tvEdtNum;
    private ComplaintAdapter complaintAdapter;
    /**
     * Chosen reason. It stays empty until a row is tapped, which blocks submission.
     */
    private String body_title = "";
    /**
     * Filled from the text box only when the submit button is pressed.
     */
    private String body_message = "";
    private int userId;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        userId = intent.getIntExtra("user_id", 0);
        remoteToReport();
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, e.g. 12 characters gives "12/100".
                tvEdtNum.setText(etMessage.getText().toString().length() + "/100");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_report;
    }

    /**
     * Posts user_id, reason and description. On success the screen finishes, ActivityManager is
     * also asked to kill ToReportActivity, and the server message is shown as a toast.
     */
    private void mToReport() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TOREPORT)
                .addParam("user_id", userId)
                .addParam("reason", body_title)
                .addParam("description", body_message)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        finish();
                        ActivityManager.getInstance().killActivity(ToReportActivity.class);
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }


    /**
     * Fetches the reasons. The body is read as a JSON array of strings, and each string becomes
     * one row.
     */
    private void remoteToReport() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.TOREPORT_MESSAGE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        ComplaintBean complaintBean = JSONUtils.jsonString2Bean(data, ComplaintBean.class);
                        List<String> complaintTitles = com.ixvera.commoncore.utils.JSONUtils.jsonString2Beans(data, String.class);
                        List<ComplaintBean> beans = new ArrayList<>();

                        // The layout manager and adapter are created only here, so the list is
                        // empty and has no adapter until this response arrives.
                        rvComplaint.setLayoutManager(new LinearLayoutManager(mContext));
                        for (String title : complaintTitles) {
                            beans.add(new ComplaintBean(title));
                        }
                        complaintAdapter = new ComplaintAdapter();
                        complaintAdapter.setNewInstance(beans);
                        rvComplaint.setAdapter(complaintAdapter);

                        // Handles taps on a row's root view.
                        complaintAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                List<ComplaintBean> data = adapter.getData();
                                if (view.getId() == R.id.ll_rootview) {
                                    // Clears every row. The loop bound is the title count, which
                                    // equals the row count because each title produced one row.
                                    for (int i = 0; i < complaintTitles.size(); i++) {
                                        data.get(i).setChecked(false);
                                    }
                                    // All rows were just cleared, so the else branch runs: the
                                    // tapped row becomes the only checked one and its value
                                    // becomes body_title. E.g. tapping row 2 after row 0 leaves
                                    // only row 2 checked and body_title set to row 2's text.
                                    if (data.get(position).isChecked())
                                        data.get(position).setChecked(false);
                                    else {
                                        data.get(position).setChecked(true);
                                        body_title = data.get(position).getValue();
                                    }
                                    // Redraws all rows so the previous check mark disappears.
                                    complaintAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Checks the reason first ("请选择举报类型", choose a report type), then the message ("请填写举报信息", fill
     * in the report details). The request is sent only when both checks pass.
     */
    @OnClick(R.id.mine_release_dynamic)
    public void onViewClicked() {
        if (StringUtils.isNullOrEmpty(body_title)){
            toast("请选择举报类型");
            return;
        }
        body_message=etMessage.getText().toString();
        if (StringUtils.isNullOrEmpty(body_message)){
            toast("请填写举报信息");
            return;
        }
        mToReport();

    }
}
