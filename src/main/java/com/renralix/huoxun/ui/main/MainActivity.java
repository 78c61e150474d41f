/*
 * Hosts the app's four main pages (news, fast messages, market, user) in a pager driven by a
 * bottom tab bar, and keeps the pager and tabs in step in both directions. On start it registers a
 * local broadcast receiver that other screens can use to jump to a page, asks for camera and
 * storage permissions, builds the fragments and starts an update check against the version
 * endpoint. The receiver registered in initData is unregistered in onDestroy. The back key is
 * handled here as a press-twice-to-exit gesture that closes the whole activity stack.
 */
package com.renralix.huoxun.ui.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.laker.xlibs.common.XActivityStack;
import com.laker.xlibs.util.DoubleExitUtil;
import com.laker.xlibs.utils.permission.XPermission;
import com.laker.xlibs.widget.XToast;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.model.TabEntity;
import com.renralix.huoxun.ui.main.fragment.HomeMarketFragment;
import com.renralix.huoxun.ui.main.fragment.HomeNewsFragment;
import com.renralix.huoxun.ui.main.fragment.HomeSimpleMsgFragment;
import com.renralix.huoxun.ui.main.fragment.HomeUserFragment;
import com.renralix.huoxun.utils.OkGoUpdateHttpUtil;
import com.renralix.huoxun.view.CustomPagerAdapter;
import com.renralix.huoxun.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

  @BindView(R.id.tab_layout)
  CommonTabLayout tabLayout;
  @BindView(R.id.mViewPager)
  CustomViewPager mViewPager;

  private DoubleExitUtil mDoubleClickExit;

  /**
   * initTab reads mTitles, mIconSelectIds and mIconUnSelectIds at the same index, and mTitles also
   * goes to the pager adapter, so all three arrays must keep the same length and the same order as
   * the fragments added in initFragment.
   */
  private String[] mTitles = {"新闻", "快讯", "行情", "我的"};
  private int[] mIconSelectIds = {R.mipmap.main_tab_news_selected, R.mipmap.main_tab_simple_msg_selected
      , R.mipmap.main_tab_market_selected, R.mipmap.main_tab_user_selected};
  private int[] mIconUnSelectIds = {R.mipmap.main_tab_news_unselected, R.mipmap.main_tab_simple_msg_unselected
      , R.mipmap.main_tab_market_unselected, R.mipmap.main_tab_user_unselected};
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

  private List<Fragment> mFragments = new ArrayList<>();

  /**
   * Kept as a field so that onDestroy can unregister the same instance that initData registered.
   */
  BroadcastReceiver broadcastReceiver;

  @Override
  public void doBeforeSetContentView() {
    super.doBeforeSetContentView();
    // Turns statistics off for this screen; it is set before the base class goes on to set the
    // content view.
    needStatistic = false; // 在此处设置是否需要统计数据
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Only these two actions reach the receiver below, and each one selects a fixed pager index.
    IntentFilter mIntentFilter = new IntentFilter();
    mIntentFilter.addAction(IntentAction.LOOK_MORE_FAST_MSG);
    mIntentFilter.addAction(IntentAction.MOVE_TO_HOME_NEWS_TABEL);
    //实例化广播监听
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {

        // The indexes follow the add order in initFragment: 1 is the fast-message fragment and 0
        // is the news fragment. The page-change listener then moves the tab to match.
        if (IntentAction.LOOK_MORE_FAST_MSG.equals(intent.getAction())) {
          mViewPager.setCurrentItem(1);
        }
        if (IntentAction.MOVE_TO_HOME_NEWS_TABEL.equals(intent.getAction())) {
          mViewPager.setCurrentItem(0);
        }
      }

    };
    LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, mIntentFilter);

    // 申请权限
    sendPermission();

    mDoubleClickExit = new DoubleExitUtil(this);

    // initFragment uses mViewPager and tabLayout, so it must run after the views are bound.
    initFragment(savedInstanceState);

    tabLayout.setTextSelectColor(Color.RED);
    tabLayout.measure(0, 0);

    // Runs last, after the pager and tabs are set up, so any update dialog appears over a finished
    // screen.
    checkUpdate();
  }

  @Override
  public void initView() {
    initTab();
    mViewPager.setScanScroll(false);
  }

  public void checkUpdate() {
    new UpdateAppManager
        .Builder()
        //当前Activity
        .setActivity(this)
        //实现httpManager接口的对象
        .setHttpManager(new OkGoUpdateHttpUtil())
        //更新地址
        .setUpdateUrl(HttpUrl.url_common_version)
        .setPost(false)
        .showIgnoreVersion()
        .hideDialogOnDownloading(false)
        .setThemeColor(0xffffac5d)
        .build()
        //执行检测更新操作
        .checkNewApp(new UpdateCallback() {
          /**
           * 解析json,自定义协议
           *
           * @param json 服务器返回的json
           * @return UpdateAppBean
           */
          @Override
          protected UpdateAppBean parseJson(String json) {
            UpdateAppBean updateAppBean = new UpdateAppBean();

            try {
              // Everything is read from the nested "data" object. If that object is missing, a
              // JSONException is thrown and the bean comes back with no fields set.
              JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

              updateAppBean
                  //是否更新Yes,No
                  .setUpdate((jsonObject.optInt("version") > AppUpdateUtils.getVersionCode(mContext)) ?
                      "Yes" : "No")
                  //更新版本号
                  .setNewVersion(jsonObject.optString("version_name"))
                  //下载地址
                  .setApkFileUrl(jsonObject.optString("address"))
                  //更新日志
                  .setUpdateLog(jsonObject.optString("intro"))
                  //是否强制更新
                  .setConstraint(jsonObject.optString("is_force").equals("1"));

            } catch (JSONException e) {
              e.printStackTrace();
            }
            return updateAppBean;
          }

          @Override
          protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
            // Shows the library's own update dialog, themed with the colour set on the builder
            // above.
            updateAppManager.showDialogFragment();
          }

          @Override
          public void onBefore() {
          }

          @Override
          public void onAfter() {
          }

          @Override
          public void noNewApp() {
          }
        });
  }


  private void initTab() {

    // A limit of 4 with four pages keeps every fragment alive, so switching tabs does not recreate
    // them.
    mViewPager.setOffscreenPageLimit(4);

    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
    }

    // Each TabEntity pairs a title with its selected and unselected icons, all taken from the same
    // index.
    tabLayout.setTabData(mTabEntities);
    tabLayout.setCurrentTab(0);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int i) {
        XToast.normal("i = " + i);
      }

      @Override
      public void onTabReselect(int i) {

      }
    });

  }


  private void initFragment(Bundle savedInstanceState) {

    // Always 0, so the app opens on the news page. The same value is applied to both the tab bar
    // and the pager to keep them aligned.
    int currentTabPosition = 0;

    mFragments.add(new HomeNewsFragment());
    mFragments.add(new HomeSimpleMsgFragment());
    mFragments.add(new HomeMarketFragment());
    mFragments.add(new HomeUserFragment());

    // 为 ViewPager 设置适配器
    mViewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));

    // 设置 Tab 的切换监听器
    tabLayout.setCurrentTab(currentTabPosition);
    // Tab to pager: a tap moves the pager and records the position in the static
    // App.currentTabPos. Pager-only changes, such as those from broadcasts, go through
    // onPageSelected and do not update that field.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
        App.currentTabPos = position;
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Pager to tab: keeps the tab highlight correct when the page changes from code, for
        // example from the broadcast receiver.
        tabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

    });

    mViewPager.setCurrentItem(currentTabPosition);

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean returnState;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // The back key is always consumed. When mDoubleClickExit reports true, every activity on
        // XActivityStack is closed; otherwise a toast asks for one more press.
        boolean state = mDoubleClickExit.onKeyDown(keyCode, event);

        if (state) {
          XActivityStack.getInstance().appExit();
        } else {
          XToast.normal("再按一次退出");
        }

        returnState = true;
        break;
      default:
        returnState = super.onKeyDown(keyCode, event);
        break;
    }

    return returnState;
  }


  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Pairs with the registration in initData; without it, the local broadcast manager would keep
    // a reference to this activity after it is destroyed.
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
  }

  private void sendPermission(){
    String[] permission = new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // The request code is passed to XPermission so that results for this request can be told apart
    // from others.
    int code = 100; // 权限 code //可以根据这个code来进行不同的权限申请
    XPermission.requestPermissions(this, code, permission, new XPermission.OnPermissionListener() {
      @Override
      public void onPermissionGranted() {
        // 用户允许该权限
      }

      @Override
      public void onPermissionDenied() {
        // 用户拒绝该权限
        XPermission.showTipsDialog(MainActivity.this);
      }
    });
  }

}
