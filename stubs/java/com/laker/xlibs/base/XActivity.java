// Stand-in for the xlibs library: base activity that runs initView/initData and tracks itself.
package com.laker.xlibs.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.laker.xlibs.common.XActivityStack;
import com.laker.xlibs.utils.permission.XPermission;

public abstract class XActivity extends FragmentActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XActivityStack.getInstance().add(this);
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XActivityStack.getInstance().remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
