/*
 * Shows a flower-sending dialog whose four choices come from a SendFlowerBean. The constructor
 * fills an exchange line and the four option labels and images. Tapping an option records its
 * position in type and highlights that option's background, and the send button reports the chosen
 * option's value to the caller's listener. The static show replaces any instance already held in
 * the static slot. The bean must carry its exchange data and at least four package entries,
 * because indexes 0 to 3 are read directly.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SendFlowersDialog implements OnFragmentInteractionListener {
    private static SendFlowersDialog sendFlowersDialog;

    private Dialog dialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_send1)
    LinearLayout llSend1;
    @BindView(R.id.ll_send2)
    LinearLayout llSend2;
    @BindView(R.id.ll_send3)
    LinearLayout llSend3;
    @BindView(R.id.ll_send4)
    LinearLayout llSend4;
    @BindView(R.id.iv_flower1)
    ImageView ivFlower1;
    @BindView(R.id.iv_flower2)
    ImageView ivFlower2;
    @BindView(R.id.iv_flower3)
    ImageView ivFlower3;
    @BindView(R.id.iv_flower4)
    ImageView ivFlower4;
    @BindView(R.id.tv_top_flower)
    TextView tvTopFlower;
    @BindView(R.id.tv_top_coin)
    TextView tvTopCoin;
    @BindView(R.id.tv_flower1)
    TextView tvFlower1;
    @BindView(R.id.tv_flower2)
    TextView tvFlower2;
    @BindView(R.id.tv_flower3)
    TextView tvFlower3;
    @BindView(R.id.tv_flower4)
    TextView tvFlower4;


    /**
     * The selected option, 1 to 4. It starts at 2, so sending without tapping any option uses the
     * second package entry.
     */
    private int type = 2;
    private OnFragmentInteractionListener listener;
    private SendFlowerBean bean;

    public static void show(Activity activity, SendFlowerBean bean, OnFragmentInteractionListener listener) {
        dismissw();
        sendFlowersDialog = new SendFlowersDialog(activity, bean, listener);
        sendFlowersDialog.show();
    }

    /**
     * Closes and forgets the stored instance. The instance dismiss below only closes the dialog
     * and leaves the slot as it is.
     */
    public static void dismissw() {
        if (sendFlowersDialog != null) {
            sendFlowersDialog.dismiss();
        }
        sendFlowersDialog = null;
    }

    public SendFlowersDialog(Activity activity, SendFlowerBean bean, OnFragmentInteractionListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_send_flower, null);
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.bean = bean;
        dialog = new Dialog(activity, R.style.MyDialogStyle);//显示自定义布局的部分
        dialog.setContentView(view);
        // A touch outside closes the dialog. No cancel listener is set, so the static slot keeps
        // pointing at this instance until dismissw or the next show.
        dialog.setCanceledOnTouchOutside(true);//设置弹窗外点击消失
        dialog.show();
        //=======显示部分
        Window window = dialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window takes the full screen width, and
        // its height follows the content.
        window.setLayout(-1, -2); //设置宽高
        window.setGravity(Gravity.CENTER);
        // With getFlower() returning 10 and getHot() returning 5, tvTopCoin shows "× 10 =" and
        // tvTopFlower shows "× 5".
        tvTopCoin.setText("× " + bean.getData().getExchange().getFlower() + " =");
        tvTopFlower.setText("× " + bean.getData().getExchange().getHot());
        tvFlower1.setText(bean.getData().getPackageX().get(0).getText());
        tvFlower2.setText(bean.getData().getPackageX().get(1).getText());
        tvFlower3.setText(bean.getData().getPackageX().get(2).getText());
        tvFlower4.setText(bean.getData().getPackageX().get(3).getText());

        // Glide.with(activity) ties each image load to the activity's lifecycle. Option n takes
        // both its label and its image from package entry n-1.
        Glide.with(activity).load(bean.getData().getPackageX().get(0).getImg()).into(ivFlower1);
        Glide.with(activity).load(bean.getData().getPackageX().get(1).getImg()).into(ivFlower2);
        Glide.with(activity).load(bean.getData().getPackageX().get(2).getImg()).into(ivFlower3);
        Glide.with(activity).load(bean.getData().getPackageX().get(3).getImg()).into(ivFlower4);
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {

    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }


    @OnClick({R.id.iv_close, R.id.btn_send, R.id.ll_send1, R.id.ll_send2, R.id.ll_send3, R.id.ll_send4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Sending does not dismiss the dialog. The listener, which must be non-null, receives
            // type "send" and the value of the chosen entry.
            case R.id.btn_send:

                Bundle bundle = new Bundle();
                bundle.putString("type", "send");
                bundle.putString("value", getSelectType(type));
                listener.onFragmentInteraction(bundle);

                break;
            case R.id.ll_send1:
                type = 1;
                // Each option case sets type and gives only the tapped row the selected
                // background, so exactly one row looks selected after any option tap.
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                break;
            case R.id.ll_send2:
                type = 2;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                break;
            case R.id.ll_send3:
                type = 3;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                break;
            case R.id.ll_send4:
                type = 4;
                llSend1.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend2.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend3.setBackgroundResource(R.mipmap.ic_rectangle_nor);
                llSend4.setBackgroundResource(R.mipmap.ic_rectangle_sel);
                break;
        }
    }

    /**
     * Maps type 1 to 4 onto entries 0 to 3; for example, type 3 returns
     * getPackageX().get(2).getValue(). Any other value falls back to entry 1, the same entry as
     * the default type 2.
     */
    private String getSelectType(int type) {
        if (type == 1) {
            return bean.getData().getPackageX().get(0).getValue();
        } else if (type == 2) {
            return bean.getData().getPackageX().get(1).getValue();
        } else if (type == 3) {
            return bean.getData().getPackageX().get(2).getValue();
        } else if (type == 4) {
            return bean.getData().getPackageX().get(3).getValue();
        }
        return bean.getData().getPackageX().get(1).getValue();
    }
}
