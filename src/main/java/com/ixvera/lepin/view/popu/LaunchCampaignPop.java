/*
 * Shows a bottom-anchored choice sheet with cancel, camera and album entries. Taps reach
 * onViewClick through the ButterKnife binding made in the constructor; camera and album notify the
 * optional OnImageChooseListener, and every entry closes the sheet.
 */
package com.ixvera.lepin.view.popu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.lepin.R;

import razerdp.basepopup.BasePopupWindow;

public class LaunchCampaignPop extends BasePopupWindow {

    private OnImageChooseListener mListener;

    public LaunchCampaignPop(Context context) {
        super(context);
        // Binds against the content view built by onCreateContentView, routing the three entries'
        // taps to onViewClick.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        // Touches outside the sheet close it without notifying the listener.
        setOutSideDismiss(true);
    }


    @OnClick({R.id.tv_photo_cancel, R.id.tv_photo_camera, R.id.tv_photo_album})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_cancel:
                dismiss();
                break;
            case R.id.tv_photo_camera:
                // The listener runs before dismiss; with no listener set, the tap only closes the
                // sheet.
                if (mListener != null) mListener.onChooseCamera();
                dismiss();
                break;
            case R.id.tv_photo_album:
                if (mListener != null) mListener.onChooseAlbum();
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.launchcampaign_layout);
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LaunchCampaignPop setOnImageChooseListener(OnImageChooseListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnImageChooseListener {
        void onChooseCamera();

        void onChooseAlbum();
    }
}
