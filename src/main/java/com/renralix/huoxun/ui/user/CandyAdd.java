/*
 * Recharges points with a chosen payment type. getPayType loads the types into dataPay, marks the
 * first one checked, and shows its name and wallet address. Tapping a row changes selectIndex, the
 * check marks and the shown address, and recalculates the amount to pay. The text watcher also
 * recalculates the amount on every edit of the points field. rechargeAdd posts the selected type's
 * id and the entered number, and on code 200 opens CandyAddSuccess and closes this screen. The
 * copy button puts the shown wallet address on the clipboard.
 */
package com.renralix.huoxun.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.RateBean;
import com.renralix.huoxun.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class CandyAdd extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.et_candy_add_num)
    EditText et_candy_add_num;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.rv_pay)
    RecyclerView rv_pay;
    @BindView(R.id.tv_wallet_address)
    TextView tv_wallet_address;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    /**
     * Filled once by getPayType. The adapter is built on this same list, so notifyDataSetChanged
     * is enough to show the loaded rows.
     */
    List<RateBean> dataPay = new ArrayList<>();

    XRecyclerViewAdapter<RateBean> mXRecyclerViewAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_candy_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("充值积分");
        tv_title_right.setText("充值记录");

        et_candy_add_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Before the payment types have loaded, an edit only shows a toast, because
                // calculatePayNum reads dataPay at selectIndex.
                if (dataPay.size() > 0) {
                    calculatePayNum(selectIndex);
                } else {
                    XToast.normal("数据加载失败，退出重试");
                }
            }
        });

        mXRecyclerViewAdapter = new XRecyclerViewAdapter<RateBean>(rv_pay, dataPay, R.layout.activity_candy_add_pay_item) {
            @Override
            protected void bindData(XViewHolder holder, RateBean item, int position) {
                RadioButton rb_select = holder.getView(R.id.rb_select);
                rb_select.setChecked(item.isCheck());
                // The radio button does not take clicks, so a tap anywhere on the row reaches the
                // row listener, which owns the check state.
                rb_select.setClickable(false);
                holder.setText(R.id.tv_name, item.getName());
                // Row text shows the rate as divisor and type name equal to sugar_num points, the
                // same two values calculatePayNum divides with.
                holder.setText(R.id.tv_rate,"实时价格："+ item.getDivisor()+item.getName()+"="+item.getSugar_num()+"积分");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the row was bound to update the
                        // selection, the amount and the wallet address.
                        selectIndex = position;
                        calculatePayNum(selectIndex);
                        tv_wallet_address.setText(dataPay.get(position).getWallet());
                        // Only the tapped row keeps its check, and notifyDataSetChanged rebinds
                        // every radio button from these flags.
                        for (int i = 0; i < dataPay.size(); i++) {
                            if (position == i) {
                                dataPay.get(i).setCheck(true);
                            } else {
                                dataPay.get(i).setCheck(false);
                            }
                        }
                        mXRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        rv_pay.setLayoutManager(new FixedLinearLayoutManager(mContext));
        // Nested scrolling is turned off for the payment list.
        rv_pay.setNestedScrollingEnabled(false);
        rv_pay.setAdapter(mXRecyclerViewAdapter);
        getPayType();
    }

    /**
     * Starts at 0 to match the first type, which getPayType marks checked.
     */
    int selectIndex = 0;

    private void calculatePayNum(int index) {
        if (StringUtil.isNotEmpty(et_candy_add_num.getText().toString())) {
            // Amount = entered points * divisor / sugar_num, with 6 passed as the scale. Example: 100
            // points with divisor 1 and sugar_num 2000 gives 0.05. The text must parse as a number, or
            // Double.valueOf throws.
            tv_pay_num.setText(MathUtils.divide(Double.valueOf(et_candy_add_num.getText().toString()) * Double.valueOf(dataPay.get(index).getDivisor()), Double.valueOf(dataPay.get(index).getSugar_num()), 6));
        } else {
            tv_pay_num.setText("0");
        }

        // The pay type label follows the index even when the points box is empty and the amount
        // shows "0".
        tv_pay_type.setText(dataPay.get(index).getName());
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_title_right, R.id.sb_finish, R.id.tv_copy_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(CandyAddRecord.class);
                break;

            case R.id.sb_finish:
                rechargeAdd();
                break;
            case R.id.tv_copy_address:
                // Copies the address as it is shown in tv_wallet_address, which follows the
                // selected payment type.
                ClipboardManager cmb = (ClipboardManager) App.getInstance().getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("copyWalletAddress", tv_wallet_address.getText().toString());
                cmb.setPrimaryClip(clipData);
                XToast.normal("复制成功");
                break;
        }
    }


    private void getPayType() {

        OkGo.<LzyResponse<List<RateBean>>>get(HttpUrl.url_recharge_rule)
                .execute(new DialogCallback<LzyResponse<List<RateBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<RateBean>>> response) {

                        if (200 == response.body().code) {
                            tv_pay_num.setText("0");
                            // The first type becomes the default choice; this reads data.get(0),
                            // so the reply must hold at least one type.
                            tv_pay_type.setText(response.body().data.get(0).getName());
                            response.body().data.get(0).setCheck(true);
                            tv_wallet_address.setText(response.body().data.get(0).getWallet());
                            // The check flag is set before the list is added, so the first row
                            // renders already checked.
                            dataPay.addAll(response.body().data);
                            mXRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }

    private void rechargeAdd() {

        if (StringUtil.isEmpty(et_candy_add_num.getText().toString())) {
            XToast.normal("请输入充值数量");
            return;
        }

        // Without the pay types (their request failed) there is nothing to recharge with.
        if (dataPay.size() == 0) {
            XToast.normal("数据加载失败，退出重试");
            return;
        }

        HttpParams params = new HttpParams();
        // Sends the id of the selected type and the raw text of the points box; for example, index
        // 1 sends the second type's id.
        params.put("pay_type", dataPay.get(selectIndex).getId());
        params.put("num", et_candy_add_num.getText().toString());

        OkGo.<LzyResponse<List<RateBean>>>post(HttpUrl.url_recharge_add)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<RateBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<RateBean>>> response) {


                        // The server message is shown whatever the code. Only code 200 moves on to
                        // the success screen and closes this one.
                        XToast.normal(response.body().message);
                        if (200 == response.body().code) {
                            startActivity(CandyAddSuccess.class);
                            finish();
                        }
                    }
                });
    }

}
