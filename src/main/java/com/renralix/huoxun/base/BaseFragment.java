/*
 * Base for fragments that inflate a layout, bind views, then run a one-time lazyLoad once the
 * fragment is both created and visible. Subclasses supply the layout and two setup hooks. The
 * startActivity overloads open LoginActivity instead of the target when told the user is not
 * logged in.
 */
package com.renralix.huoxun.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renralix.huoxun.ui.user.LoginActivity;

public abstract class BaseFragment extends Fragment {

    public Context mContext;

    private boolean isPrepared = false;

    /**
     * Never reset, so lazyLoad runs at most once per fragment instance, even if the view is
     * destroyed and recreated.
     */
    private boolean isLoaded = false;

    private Class loginClass = LoginActivity.class;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView, so subclasses can use the injected views there; mContext
        // is also set before both hooks run.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        initData(savedInstanceState);
        isPrepared = true;
        // Covers a fragment that is already visible when its view is created; setUserVisibleHint
        // may fire earlier, while isPrepared is still false.
        onVisible();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible();
    }

    /**
     * 页面可见且 initData 已执行后，懒加载只执行一次
     */
    private void onVisible() {
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, true);
    }

    public void startActivity(Class<?> cls, boolean hasLogin) {
        startActivity(cls, null, hasLogin);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle, true);
    }

    public void startActivity(Class<?> cls, Bundle bundle, boolean hasLogin) {
        Intent intent = new Intent();
        if (hasLogin) {
            intent.setClass(mContext, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        } else {
            // The bundle is dropped on this path, so the login screen gets an intent with no
            // extras.
            intent.setClass(mContext, loginClass);
        }
        startActivity(intent);
    }
}
