/*
 * Lets the user view and edit their profile. On start, myInfo fetches the current profile and
 * fills the fields, the avatar and the verification row. Tapping the title's right item sends the
 * edited fields through setMyInfo, and on code 200 it broadcasts a refresh and closes. Tapping the
 * avatar opens a camera/album sheet that starts the image picker; onActivityResult shows the
 * chosen picture and uploads it, and face holds the current avatar path so that an equal path is
 * not sent again. The birthday row opens a date picker that writes a yyyy-MM-dd string into
 * tv_birthday.
 */
package com.renralix.huoxun.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.laker.xlibs.utils.imageload.XImage;
import com.laker.xlibs.utils.log.XLog;
import com.laker.xlibs.widget.ActionSheetDialog;
import com.laker.xlibs.widget.XToast;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.model.FaceSetBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.SimpleResponse;
import com.renralix.huoxun.model.UserInfoBean;
import com.renralix.huoxun.utils.BitmapUtils;
import com.renralix.huoxun.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfo extends BaseActivity {
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.et_nike_name)
    EditText et_nike_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.tv_verify_type)
    TextView tv_verify_type;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.iv_user_info_icon)
    ImageView iv_user_info_icon;
    @BindView(R.id.iv_verify)
    ImageView iv_verify;
    @BindView(R.id.iv_arrow_right)
    ImageView iv_arrow_right;
    @BindView(R.id.ll_user_verify)
    LinearLayout ll_user_verify;

    /**
     * Progress dialog for avatar uploads. addProgressDialog creates it lazily and uploadImage's
     * callbacks dismiss it, so it must exist before an upload starts.
     */
    private LoadingDialog dialog;
    /**
     * Path of the avatar held on the server. The profile load sets it and a successful upload
     * replaces it, and onActivityResult compares the picked path with it to skip an upload.
     */
    String face = "";

    /**
     * Last picked image path. Because it is a field, it carries over into later picker results,
     * including ones that bring no data.
     */
    private String imagePath;
    /**
     * The gender myInfo loaded. The screen has no field for it, so setMyInfo sends it back
     * unchanged.
     */
    int six = 1;
    TimePickerDialog mTimePickerDialog;
    ActionSheetDialog mActionSheetDialogForImage;
    /**
     * Items for the avatar sheet. The list is cleared before it is filled, so the two entries are
     * not added twice.
     */
    List<ActionSheetDialog.SheetItem> dataList = new ArrayList<>();

    /**
     * Request codes that tell onActivityResult whether the picker was opened for the camera or the
     * album; both results are then handled the same way.
     */
    final int IMAGE_PICKER = 1000;
    final int REQUEST_CODE_SELECT = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText(getString(R.string.user_center_info));
        tv_title_right.setText("保存");
        tv_title_right.setVisibility(View.VISIBLE);
        ll_title.setBackgroundColor(getResources().getColor(R.color.common_bg_1));
        // The fields stay empty until this request's reply arrives.
        myInfo();
    }

    @OnClick({R.id.tv_title_left, R.id.iv_user_info_icon, R.id.ll_user_info_birthday, R.id.tv_title_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;

            case R.id.iv_user_info_icon:
                setImage();
                break;

            case R.id.ll_user_info_birthday:
                setBirthday();
                break;
            case R.id.tv_title_right:
                setMyInfo();
                break;
        }
    }

    private void setBirthday(){
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // millseconds is the picked day as epoch milliseconds. It is formatted
                            // before display, so after a pick tv_birthday holds yyyy-MM-dd text.
                            tv_birthday.setText(getDateToString(millseconds));
                        }
                    })
                    .build();
        }

        mTimePickerDialog.showWithTile(this, "设置生日");
    }

    /**
     * Formats in the device's default time zone. For example, 0 gives 1970-01-01 in zones at or
     * east of UTC and 1969-12-31 in zones west of it.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }


    private void setImage() {
        if (mActionSheetDialogForImage == null){
            dataList.clear();
            mActionSheetDialogForImage = new ActionSheetDialog(mContext);
            dataList.add(new ActionSheetDialog.SheetItem("相机"));
            dataList.add(new ActionSheetDialog.SheetItem("相册"));
            mActionSheetDialogForImage.builder()
                    .addSheetItems(dataList)
                    .OnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {

                            // Limits the picker to one image, so the result loop in
                            // onActivityResult ends with that path.
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(UserInfo.this, ImageGridActivity.class);

                            // Index 0 is the first sheet item added. The TAKE extra asks the
                            // picker to open the camera, and each branch uses its own request
                            // code.
                            if (which == 0) {  // 相机
                                intent.putExtra("TAKE", true);
                                startActivityForResult(intent, IMAGE_PICKER);

                            } else {    // 相册
                                startActivityForResult(intent, REQUEST_CODE_SELECT);

                            }

                        }
                    });

        }

        mActionSheetDialogForImage.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // the image picker returns 1004 instead of RESULT_OK
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            // Both request codes read the same result extra. With several items, the loop leaves
            // imagePath on the last one.
            if ((data != null) && requestCode == IMAGE_PICKER) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    XLog.e("path = " + images.get(i).path);
                    imagePath = images.get(i).path;
                }

            } else if ((data != null) && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    XLog.e("path = " + images.get(i).path);
                    imagePath = images.get(i).path;
                }

            } else {
                // With no data, imagePath keeps any earlier value, and the steps below act on that
                // value.
                XToast.normal("没有数据");
            }

            // Only a non-empty path is shown and uploaded. The picked image is displayed before
            // the upload finishes, and the upload runs only when the path differs from face.
            if (imagePath != null && imagePath.length() > 0){
                XImage.getInstance().load(iv_user_info_icon, imagePath, GlideImageLoader.circleTransform);
                if (!imagePath.equals(face)){
                    // The dialog has to be shown first, because both upload callbacks call dismiss
                    // on it.
                    addProgressDialog(this);
                    uploadImage(imagePath);
                }

            }
        }
    }

    /**
     * Sends each field as currently shown. The birthday is the tv_birthday text, which is either
     * the server's string or a yyyy-MM-dd pick.
     */
    private void setMyInfo(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("nickname", et_nike_name.getText().toString());
        httpParams.put("six", six);
        httpParams.put("birthday", tv_birthday.getText().toString());
        httpParams.put("address",et_area.getText().toString());
        httpParams.put("description",et_des.getText().toString());
        OkGo.<SimpleResponse>post(HttpUrl.url_set_myinfo)
                .params(httpParams)
                .execute(new DialogCallback<SimpleResponse>(this) {
                    @Override
                    public void onSuccess(Response<SimpleResponse> response) {
                        // The server message is shown whatever the code; only code 200 broadcasts
                        // REFRESH_MY_INFO to local receivers and closes the screen.
                        XToast.normal(response.body().message);
                        if (response.body().code == 200){
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.REFRESH_MY_INFO));
                            finish();
                        }

                    }
                });

    }

    private void uploadImage(String path) {

        HttpParams params = new HttpParams();
        // The image at path goes through BitmapUtils.comp and then BitmapUtils.bitmap2File with
        // the cache directory and 100. The result is sent as the file parameter.
        params.put("file", BitmapUtils.bitmap2File(getCacheDir().toString(), 100, BitmapUtils.comp(this, path)));
        OkGo.<LzyResponse<FaceSetBean>>post(HttpUrl.url_set_face)
                .params(params)
                .execute(new DialogCallback<LzyResponse<FaceSetBean>>(null) {

                    @Override
                    public void onSuccess(Response<LzyResponse<FaceSetBean>> response) {
                        // Dismissed here and again in onError, so both outcomes close the progress
                        // dialog before anything else runs.
                        dialog.dismiss();
                        if (response.body().code == 200) {
                            // On code 200, face takes the path returned by the server, and that
                            // path is broadcast under UPDATE_USER_ICON in the face extra.
                            face = response.body().data.getPath();
                            //更新个人中心通知
                            Intent in = new Intent(IntentAction.UPDATE_USER_ICON);
                            in.putExtra("face", face);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(in);
                        }
                        XToast.normal(response.body().message);
                    }

                    @Override
                    public void onError(Response<LzyResponse<FaceSetBean>> response) {
                        super.onError(response);
                        dialog.dismiss();
                    }
                });

    }

    private void addProgressDialog(Activity activity) {

        // The dialog is reused across uploads; its settings and message are applied again on each
        // call.
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("图片上传");
        dialog.show();
    }


    private void myInfo() {
        OkGo.<LzyResponse<UserInfoBean>>post(HttpUrl.url_myinfo)
                .execute(new DialogCallback<LzyResponse<UserInfoBean>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserInfoBean>> response) {
                        // Views are filled only on code 200. Any other reply leaves the screen as
                        // laid out and the verification row without a click listener.
                        if (response.body().code == 200) {

                            final UserInfoBean userBean = response.body().data;
                            face = userBean.getAvatar();
                            six = userBean.getSix();
                            XImage.getInstance().load(iv_user_info_icon, userBean.getAvatar(), GlideImageLoader.circleTransform);
                            et_nike_name.setText(userBean.getNickname());
                            et_nike_name.setSelection(userBean.getNickname().length());
                            et_area.setText(userBean.getAddress());
                            tv_birthday.setText(userBean.getBirthday());
                            et_des.setText(userBean.getDescription());
                            iv_arrow_right.setVisibility(View.VISIBLE);

                            // This listener is attached only after a successful load. It passes
                            // the loaded verification status to UserVerify under that class's
                            // intentVerifyStatus key.
                            ll_user_verify.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(UserVerify.intentVerifyStatus, userBean.getVerified_status());
                                    startActivity(UserVerify.class, bundle);


                                }
                            });

                            // Status 2 shows the verified name and leaves iv_verify as laid out.
                            // Statuses 0, 1 and 3 hide iv_verify and each get their own label; any
                            // other value hides it and leaves the label unchanged.
                            if (userBean.getVerified_status() != 2) {
                                iv_verify.setVisibility(View.INVISIBLE);
                                if (userBean.getVerified_status() == 0) {
                                    tv_verify_type.setText("申请认证");
                                } else if (userBean.getVerified_status() == 1) {
                                    tv_verify_type.setText("认证审核中");
                                } else if (userBean.getVerified_status() == 3) {
                                    tv_verify_type.setText("认证失效");
                                }

                            } else {
                                tv_verify_type.setText(userBean.getVerified_name());
                            }
                        }
                    }
                });
    }
}
