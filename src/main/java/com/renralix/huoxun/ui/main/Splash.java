/*
 * Shows a splash screen with an image status bar, then after a fixed delay of 2000 ms opens
 * MainActivity and finishes itself, so back navigation from the main screen cannot return to it.
 */
package com.renralix.huoxun.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.renralix.huoxun.R;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class Splash extends BaseActivity {

  @BindView(R.id.iv_splash)
  ImageView iv_splash;
  @BindView(R.id.tv_start)
  TextView tv_start;
  @BindView(R.id.banner)
  Banner banner;

  List<Integer> pages = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void initData(Bundle bundle) {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        startActivity(new Intent(Splash.this, MainActivity.class));
        // Finishing here removes the splash screen from the back stack.
        finish();
      }
    }, 2000);

  }

  @Override
  public void initView() {

  }

  @Override
  public void doBeforeSetContentView() {
    super.doBeforeSetContentView();
    StatusBarUtils.setImage(this);
  }
}
