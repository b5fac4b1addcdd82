/*
 * A count picker that inflates its layout into itself and keeps the chosen number as text in
 * etRolesNum. Each of the four preset images highlights itself with the yellow background, clears
 * the other three to transparent, and writes a fixed number into the field: 1, 99, 520 or 1314.
 * The minus and plus labels parse the field's current text and step it by one, with decrement
 * stopping at 1. A text watcher puts "1" back whenever the field is emptied, which keeps text
 * available for the buttons' Integer.parseInt calls.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EasePreferencesUtils;

public class EaseChatRolesMenu extends LinearLayout {
    protected LayoutInflater layoutInflater;
    private Context context;
    private ImageView ivOneRoles,ivTwoRoles,ivThreeRoles,ivFoureRoles;
    private TextView tvReduce, tvRoleNumber, tvAdd, tvSendRolse;
    private LinearLayout llllfoure, llone, llthreee;
    private EditText etRolesNum;
    private EasePreferencesUtils preferencesUtils;

    /**
     * Delegates to the two-argument constructor, so defStyleAttr never reaches the superclass and
     * init runs once through that path.
     */
    public EaseChatRolesMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public EaseChatRolesMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EaseChatRolesMenu(Context context) {
        super(context);
        init(context, null);
    }



    /**
     * inflate with this as root attaches the layout to this view and returns this, so each
     * findViewById below searches the inflated children.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.ease_widget_chat_roles, this);
        preferencesUtils = new EasePreferencesUtils(context);

        ivOneRoles = view.findViewById(R.id.iv_one_roles);
        ivTwoRoles = view.findViewById(R.id.iv_two_roles);
        ivThreeRoles = view.findViewById(R.id.iv_three_roles);
        ivFoureRoles = view.findViewById(R.id.iv_foure_roles);

        tvReduce = view.findViewById(R.id.tv_reduce);
        tvRoleNumber = view.findViewById(R.id.tv_role_number);
        tvAdd = view.findViewById(R.id.tv_add);
        tvSendRolse = view.findViewById(R.id.tv_send_rolse);
        etRolesNum = view.findViewById(R.id.et_roles_num);
        // Only onTextChanged does work; the other two callbacks are empty.
        etRolesNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, for example deleting "99", triggers setText("1"). That call
                // fires this callback again, but the text is no longer empty, so the recursion
                // stops after one level.
                if (TextUtils.isEmpty(etRolesNum.getText().toString())){
                    etRolesNum.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        // The first preset is highlighted before any click.
        ivOneRoles.setBackgroundResource(R.drawable.shape_yellow_bg);
        ivOneRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOneRoles.setBackgroundResource(R.drawable.shape_yellow_bg);
                ivTwoRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivTwoRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivThreeRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivFoureRoles.setBackgroundResource(R.color.transparent_easy_photos);
                etRolesNum.setText("1");
            }
        });
        // Same pattern as the first preset: one highlight, three cleared, then a preset count that
        // replaces whatever was typed.
        ivTwoRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOneRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivTwoRoles.setBackgroundResource(R.drawable.shape_yellow_bg);
                ivThreeRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivFoureRoles.setBackgroundResource(R.color.transparent_easy_photos);
                etRolesNum.setText("99");
            }
        });
        ivThreeRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOneRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivTwoRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivThreeRoles.setBackgroundResource(R.drawable.shape_yellow_bg);
                ivFoureRoles.setBackgroundResource(R.color.transparent_easy_photos);
                etRolesNum.setText("520");
            }
        });
        ivFoureRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOneRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivTwoRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivThreeRoles.setBackgroundResource(R.color.transparent_easy_photos);
                ivFoureRoles.setBackgroundResource(R.drawable.shape_yellow_bg);
                etRolesNum.setText("1314");
            }
        });
        tvReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the field holding digits. Empty text is refilled by the watcher, but
                // any other non-numeric text would make parseInt throw.
                int num = Integer.parseInt(etRolesNum.getText().toString());
                // A typed 0 or negative value fails this test and is left unchanged.
                if (num > 0) {
                    num -= 1;
                    // Stepping down from 1 gives 0, which is reset to "1". For example, 2 becomes
                    // 1, and 1 stays 1.
                    if (num == 0) {
                        etRolesNum.setText("1");
                    } else {
                        etRolesNum.setText(num + "");
                    }
                }
            }
        });
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(etRolesNum.getText().toString());
                // Increments only positive values, for example 520 becomes 521. A typed 0 is not
                // changed.
                if (num > 0) {
                    num += 1;
                    etRolesNum.setText(num + "");
                }
            }
        });
    }
}
