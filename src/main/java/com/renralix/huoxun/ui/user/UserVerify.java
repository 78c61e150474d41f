/*
 * Runs a screen where the user fills in a verification application or, when the status extra is
 * anything but 0 or 3, only views the existing one. At start it fetches the verification types
 * from the server, builds a picker sheet from them and then loads the user's existing record into
 * the form. A picked camera or gallery image is compressed and uploaded at once, and the id the
 * server returns is kept in uploadImgId. Submitting posts that id, the chosen type id and the text
 * fields, and closes the screen on code 200. canEdit, verifyTypeId, imagePath and uploadImgId are
 * shared between the click handlers and the asynchronous network callbacks.
 */
package com.renralix.huoxun.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideRoundTransform;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.MyVerifyInfoBean;
import com.renralix.huoxun.model.UploadImgVerifyTypeBean;
import com.renralix.huoxun.model.VerifyTypeBean;
import com.renralix.huoxun.utils.BitmapUtils;
import com.renralix.huoxun.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class UserVerify extends BaseActivity {

    @BindView(R.id.ll_title) LinearLayout ll_title;
    @BindView(R.id.tv_title_center) TextView tv_title_center;
    @BindView(R.id.tv_title_right) TextView tv_title_right;

    @BindView(R.id.tv_verify_type) TextView tv_verify_type;

    @BindView(R.id.iv_icon) ImageView iv_icon;

    @BindView(R.id.et_user_name) EditText et_user_name;
    @BindView(R.id.et_user_phone) EditText et_user_phone;
    @BindView(R.id.et_qy_name) EditText et_qy_name;
    @BindView(R.id.et_qy_des) EditText et_qy_des;
    @BindView(R.id.et_email) EditText et_email;

    @BindView(R.id.iv_select_type) ImageView iv_select_type;

    /**
     * Both sheets are built on first use and then reused. dataList and dataListForImage hold their
     * items, and the index passed to each click listener points into the matching list.
     */
    ActionSheetDialog mActionSheetDialog,mActionSheetDialogForImage;
    List<ActionSheetDialog.SheetItem> dataList = new ArrayList<ActionSheetDialog.SheetItem>();
    List<ActionSheetDialog.SheetItem> dataListForImage = new ArrayList<ActionSheetDialog.SheetItem>();

    //是否可以编辑
    boolean canEdit;
    /**
     * Created by addProgressDialog on the first upload and reused after that. The upload callbacks
     * dismiss it, so addProgressDialog must run before every uploadImage call.
     */
    private LoadingDialog dialog;
    private String imagePath;

    /**
     * Request codes for the camera and gallery picks. onActivityResult handles both the same way
     * and only uses them to accept the result.
     */
    final int IMAGE_PICKER        = 1000;
    final int REQUEST_CODE_SELECT = 1001;

    /**
     * An empty list means the types have not been fetched yet, and verifiedType uses this to
     * decide whether to call the server. verifyTypeId stays -1 until a sheet item is picked, and
     * -1 is what verified sends if nothing was picked.
     */
    List<VerifyTypeBean> verifyTypeBeanList = new ArrayList<>();
    int verifyTypeId = -1;

    /**
     * Key of the int extra that sets verifyStatus. A missing extra gives 0, which is editable and
     * shows the submit action.
     */
    static final String intentVerifyStatus = "intentVerifyStatus";
    // 认证状态：0 和 3 可以编辑提交，其他状态只显示详情

    int verifyStatus = 0;
    /**
     * Stays empty until an upload returns code 200. verified sends whatever value it holds at that
     * moment.
     */
    String uploadImgId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_verify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("申请认证");
        tv_title_right.setText("提交申请");
        ll_title.setBackgroundColor(getResources().getColor(R.color.common_bg_1));
        verifyStatus = getIntent().getIntExtra(intentVerifyStatus , 0);
        // Only status 0 makes the submit action visible here. Status 3 is also editable, but this
        // code leaves the visibility of tv_title_right unchanged for it.
        if(verifyStatus == 0) {
            tv_title_right.setVisibility(View.VISIBLE);
        }
        canEdit = verifyStatus == 0 || verifyStatus == 3;
        // In read-only mode the fields stop taking focus and the submit action is hidden. click
        // then ignores every view except the back view.
        if(!canEdit) {
            et_user_name.setFocusable(false);
            et_user_phone.setFocusable(false);
            et_email.setFocusable(false);
            et_qy_name.setFocusable(false);
            et_qy_des.setFocusable(false);
            tv_title_center.setText("认证详情");
            tv_title_right.setVisibility(View.GONE);
        }

        tv_title_right.setTextColor(Color.parseColor("#ff0000"));
        // This runs for every status, so read-only screens also fetch the types and, through them,
        // the user's record.
        verifiedType();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_title_right, R.id.ll_verify_type, R.id.iv_icon, R.id.tv_upload})
    public void click(View view) {
        // Every action except back depends on canEdit. The second switch below runs in all cases,
        // so back still closes the screen in read-only mode.
        if(canEdit) {
            switch (view.getId()) {
                case R.id.ll_verify_type:
                    verifiedType();
                    break;
                case R.id.iv_icon:
                    setImage();
                    break;
                case R.id.tv_upload:
                    // tv_upload needs an image that was picked earlier in this session. A record
                    // loaded from the server does not set imagePath.
                    if(imagePath == null || imagePath.length() == 0) {
                        XToast.normal("请选择上传图片");
                        return;
                    }
                    // Shows the loading dialog before the request starts, because the upload
                    // callbacks dismiss it.
                    addProgressDialog(this);
                    uploadImage(imagePath);
                    break;
                case R.id.tv_title_right:
                    verified();
                    break;
            }
        }

        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


    private void uploadImage(String pathFile) {
        HttpParams params = new HttpParams();
        // Compresses the picked file with BitmapUtils.comp, writes the result under the cache
        // directory with 100 passed to bitmap2File, and sends it as the "file" part.
        params.put("file", BitmapUtils.bitmap2File(this.getCacheDir().toString(), 100, BitmapUtils.comp(this, pathFile)));
        OkGo.<LzyResponse<UploadImgVerifyTypeBean>>post(HttpUrl.url_upload_img).params(params).execute(new DialogCallback<LzyResponse<UploadImgVerifyTypeBean>>(null) {
            @Override
            public void onSuccess(Response<LzyResponse<UploadImgVerifyTypeBean>> response) {
                UserVerify.this.dialog.dismiss();
                // Only code 200 stores the new id. The server message is shown as a toast in every
                // case.
                if (response.body().code == 200) {
                    uploadImgId = response.body().data.getId();
                }
                XToast.normal(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<UploadImgVerifyTypeBean>> response) {
                super.onError(response);
                UserVerify.this.dialog.dismiss();
            }
        });
    }


    //添加加载框
    private void addProgressDialog(Activity activity) {
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        // The settings are applied again on each call, so a reused dialog shows the same message
        // every time.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("图片上传");
        dialog.show();
    }

    private void setImage() {
        // The sheet is built once. Later taps only show it again.
        if (mActionSheetDialogForImage == null) {
            dataListForImage.clear();
            mActionSheetDialogForImage = new ActionSheetDialog(mContext);

            dataListForImage.add(new ActionSheetDialog.SheetItem("相机"));
            dataListForImage.add(new ActionSheetDialog.SheetItem("相册"));
            mActionSheetDialogForImage.builder()
                    .addSheetItems(dataListForImage)
                    .OnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The selection limit is 1, so the result carries at most one image.
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(UserVerify.this, ImageGridActivity.class);

                            // Index 0 is the first sheet item. It adds the "TAKE" extra and uses
                            // IMAGE_PICKER, and any other index opens the gallery with
                            // REQUEST_CODE_SELECT.
                            if (which == 0){
                                intent.putExtra("TAKE",true);
                                startActivityForResult(intent,IMAGE_PICKER);
                            } else {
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
        // 1004：图片选择器返回选中的图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Both branches keep the path of the last returned item in imagePath. With the limit
            // of 1 that item is the only one.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    XLog.e("path = " + images.get(i).path);
                    imagePath = images.get(i).path;
                }
            } else if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    XLog.e("path = " + images.get(i).path);
                    imagePath = images.get(i).path;
                }
            } else {
                // A null intent or another request code only shows a toast. imagePath may still
                // hold an earlier pick, and the check below then previews and uploads that earlier
                // image again.
                XToast.normal("没有数据");
            }


            if (imagePath != null && imagePath.length() > 0) {
                // Picking an image previews it and uploads it right away. tv_upload only repeats
                // the upload of the same path.
                XImage.getInstance().load(iv_icon,imagePath,new GlideRoundTransform(this));
                addProgressDialog(this);
                uploadImage(imagePath);
            }
        }
    }


    private void verifiedType() {
        // The list is empty only before the first successful fetch, so only that case goes to the
        // network.
        if(verifyTypeBeanList.size() == 0) {
            OkGo.<LzyResponse<List<VerifyTypeBean>>>post(HttpUrl.url_verified_type).execute(new DialogCallback<LzyResponse<List<VerifyTypeBean>>>(null) {
                @Override
                public void onSuccess(Response<LzyResponse<List<VerifyTypeBean>>> response) {
                    if (response.body().code == 200) {
                        // Appends the server's types. This branch runs only while the list is
                        // empty, so the cache holds a single copy.
                        verifyTypeBeanList.addAll(response.body().data);
                        if(mActionSheetDialog == null) {
                            dataList.clear();
                            mActionSheetDialog = new ActionSheetDialog(mContext);

                            // Each item carries both the name and the server id, so a tapped index
                            // can be turned back into a type id.
                            for (int i = 0; i < verifyTypeBeanList.size(); i++) {
                                dataList.add(new ActionSheetDialog.SheetItem(verifyTypeBeanList.get(i).getName(), verifyTypeBeanList.get(i).getId()));
                            }
                            // Called only after dataList is filled, because its callback looks up
                            // the record's type among the dataList ids to show the type name. It
                            // runs only on this first successful fetch.
                            myVerified();
                            // On this first-fetch path the sheet is built but not shown. The next
                            // tap on ll_verify_type takes the cached branch below and shows it.
                            mActionSheetDialog.builder()
                                    .addSheetItems(dataList)
                                    .OnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // which indexes dataList, which has the same order as
                                            // verifyTypeBeanList. For example, tapping the second
                                            // item sets verifyTypeId to the second type's id.
                                            tv_verify_type.setText(dataList.get(which).name);
                                            verifyTypeId = dataList.get(which).id;
                                        }
                                    });
                        }

                    }
                }
            });
        } else{
            // The types are already cached here. The sheet is built if it does not exist yet, and
            // both branches show it.
            if(mActionSheetDialog == null) {
                dataList.clear();
                mActionSheetDialog = new ActionSheetDialog(mContext);

                for (int i = 0; i < verifyTypeBeanList.size(); i++) {
                    dataList.add(new ActionSheetDialog.SheetItem(verifyTypeBeanList.get(i).getName(),  verifyTypeBeanList.get(i).getId()));
                }

                mActionSheetDialog.builder()
                        .addSheetItems(dataList)
                        .OnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tv_verify_type.setText(dataList.get(which).name);
                                verifyTypeId = dataList.get(which).id;
                            }
                        });
                mActionSheetDialog.show();
            } else{
                mActionSheetDialog.show();
            }
        }
    }

    private void verified() {
        HttpParams params = new HttpParams();
        // No input is checked before sending. type may be -1, paperwork may be empty, and the text
        // fields are sent exactly as typed.
        params.put("type",verifyTypeId);
        params.put("name",et_user_name.getText().toString());
        params.put("tel",et_user_phone.getText().toString());
        params.put("paperwork",uploadImgId);
        params.put("title",et_qy_name.getText().toString());
        params.put("des",et_qy_des.getText().toString());
        params.put("email",et_email.getText().toString());
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_verified).params(params).execute(new DialogCallback<LzyResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                XToast.normal(response.body().message);
                // On success the screen closes. On any other code the form stays open with its
                // input so it can be sent again.
                if (response.body().code == 200) {
                    finish();
                }
            }
        });
    }

    private void myVerified() {
        OkGo.<LzyResponse<MyVerifyInfoBean>>post(HttpUrl.url_my_verified).execute(new DialogCallback<LzyResponse<MyVerifyInfoBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<MyVerifyInfoBean>> response) {
                if (response.body().code == 200) {
                    et_user_name.setText(response.body().data.getName());
                    // Places the cursor after the loaded name.
                    et_user_name.setSelection(response.body().data.getName().length());
                    et_user_phone.setText(response.body().data.getTel());
                    et_qy_name.setText(response.body().data.getTitle());
                    et_qy_des.setText(response.body().data.getDes());
                    et_email.setText(response.body().data.getEmail());
                    // Only displays the stored image. imagePath and uploadImgId keep their current
                    // values.
                    XImage.getInstance().load(iv_icon,response.body().data.getPaperwork_img(),new GlideRoundTransform(mContext));
                    // Hides the selector arrow once a record has been loaded.
                    iv_select_type.setVisibility(View.GONE); //隐藏下箭头

                    //设置用户类型
                    for (int i = 0; i < dataList.size(); i++) {
                        // The record's type string is parsed with Integer.valueOf, so a
                        // non-numeric value throws. The first item whose id matches gives the
                        // label, and if no id matches the label stays as it was.
                        if (dataList.get(i).id == Integer.valueOf(response.body().data.getType())) {
                            tv_verify_type.setText(dataList.get(i).name);
                            break;
                        }
                    }
                }
            }
        });
    }


}
