package com.lorvolio.fatecat.ui.main.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * Who may see the post: a tap on a row returns its "public_type" to PublishActivity
 * (0 = 公开, 1 = 仅自己可以看, 2 = 只给结缘人看) and closes the screen.
 */
public class PublishSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_public_all).setOnClickListener(this);
        findViewById(R.id.ll_public_self).setOnClickListener(this);
        findViewById(R.id.ll_public_match).setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_publish_setting;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        // PublishActivity reads the result's data whatever the result code, so leaving without a
        // choice hands back the choice the screen was opened with.
        setResult(RESULT_CANCELED, new Intent().putExtra("public_type", getIntent().getIntExtra("public_type", 0)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_public_all:
                choose(0);
                break;
            case R.id.ll_public_self:
                choose(1);
                break;
            case R.id.ll_public_match:
                choose(2);
                break;
        }
    }

    private void choose(int publicType) {
        setResult(RESULT_OK, new Intent().putExtra("public_type", publicType));
        finish();
    }
}
