/*
 * Connects IdentificationActivity's annotated fields and its click handler to the views in its
 * layout, and undoes that link in unbind. The constructor looks up each view ID and stores the
 * view in the matching field of the target. For the four clickable views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four views are kept in this
 * object's own fields, so unbind can remove their listeners after clearing the target's fields.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class IdentificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already released.
   */
  private IdentificationActivity target;

  private View imgIdSellectClick;

  private View imgIconSellectClick;

  private View btHundredsCommitClick;

  private View imgIdBreackClick;

  public IdentificationActivity_ViewBinding(IdentificationActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IdentificationActivity_ViewBinding(final IdentificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the ID is missing or the view
    // is of another type, so a layout mismatch shows up at bind time.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_new_pas, "field 'edtName'", EditText.class);
    target.edtIdNub = Utils.findRequiredViewAsType(source, R.id.edt_id_nub, "field 'edtIdNub'", EditText.class);
    target.imgId = Utils.findRequiredViewAsType(source, R.id.img_id, "field 'imgId'", ImageView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobiles, "field 'tvMobile'", EditText.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can get a
    // listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.img_id_sellect, "field 'imgIdSellect' and method 'onViewClicked'");
    target.imgIdSellect = Utils.castView(view, R.id.img_id_sellect, "field 'imgIdSellect'", ImageView.class);
    imgIdSellectClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_icon_sellect, "field 'imgIconSellect' and method 'onViewClicked'");
    target.imgIconSellect = Utils.castView(view, R.id.img_icon_sellect, "field 'imgIconSellect'", ImageView.class);
    imgIconSellectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hundreds_commit, "field 'btHundredsCommit' and method 'onViewClicked'");
    target.btHundredsCommit = Utils.castView(view, R.id.bt_hundreds_commit, "field 'btHundredsCommit'", Button.class);
    btHundredsCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNinetyTwo = Utils.findRequiredViewAsType(source, R.id.tv_ninety_two, "field 'tvNinetyTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_id_breack, "field 'imgIdBreack' and method 'onViewClicked'");
    target.imgIdBreack = Utils.castView(view, R.id.img_id_breack, "field 'imgIdBreack'", ImageView.class);
    imgIdBreackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields lets the views be released together with the activity.
    target.edtName = null;
    target.edtIdNub = null;
    target.imgId = null;
    target.imgIcon = null;
    target.tvMobile = null;
    target.imgIdSellect = null;
    target.imgIconSellect = null;
    target.btHundredsCommit = null;
    target.tvNinetyTwo = null;
    target.imgIdBreack = null;

    // Listeners are removed so these views no longer call back into the released activity.
    imgIdSellectClick.setOnClickListener(null);
    imgIdSellectClick = null;
    imgIconSellectClick.setOnClickListener(null);
    imgIconSellectClick = null;
    btHundredsCommitClick.setOnClickListener(null);
    btHundredsCommitClick = null;
    imgIdBreackClick.setOnClickListener(null);
    imgIdBreackClick = null;
  }
}
