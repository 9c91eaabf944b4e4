/*
 * Lets the user edit the profile passed in under EXTRA_USER_INFO and save it through UserApi.
 * initData fills the views from that UserInfo. The pickers, option dialogs and the
 * camera/album/crop flow change only view text or clipPicPath. submit reads everything back from
 * the views and turns the sex and marriage labels into 1 or 2. It then does one of three things:
 * skips an unchanged profile, sends just the edit, or zips the edit with an avatar upload when a
 * cropped picture exists. Between activity results, photoFile and clipPicPath carry the state that
 * onActivityResult routes by request code.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.transform.CircleCropTransformation;
import com.ralranex.jkzx.util.ImageUtils;
import com.ralranex.jkzx.util.Logger;
import com.ralranex.jkzx.util.UiUtils;
import com.ralranex.jkzx.view.LongClickMenuDialog;
import com.ralranex.jkzx.view.LongClickMenuDialog.MenuItemCallback;
import com.ralranex.jkzx.view.citypicker.CityPicker;
import com.ralranex.jkzx.view.datepicker.DatePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditInfoActivity extends BaseActivity {

    /**
     * Key for the Serializable UserInfo that initData reads. If it is absent, the views keep their
     * layout text and submit never treats the form as unchanged.
     */
    public static final String EXTRA_USER_INFO = "user_info";

    private static final String TAG = "EditInfoActivity";

    /**
     * These three codes tell apart the startActivityForResult calls when results come back to
     * onActivityResult, so they must stay distinct.
     */
    private static final int REQUEST_CAMERA = 0; // 相机
    private static final int REQUEST_ALBUM = 1; // 相册
    private static final int REQUEST_CROP = 2; // 裁剪

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.et_nickname)
    EditText et_nickname;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_marriage)
    TextView tv_marriage;

    String pickedBirthday;
    /**
     * submit overwrites province and city from the province label before each request, so these
     * starting values only last until the first submit.
     */
    String province = "北京市";
    String city = "";
    /**
     * Set by openCamera and read by handleCameraResult once the camera returns. The camera writes
     * its full-size picture into this file.
     */
    private File photoFile; // 拍照片文件
    /**
     * Set by handleCropResult. A non-empty value makes submit upload this file as the new avatar
     * together with the profile edit.
     */
    private String clipPicPath;// 裁剪后路径
    private UserApi userService;

    private UserInfo userInfo;

    /**
     * Both pickers are built once in initViews and shown again on each tap, so their listeners are
     * attached only once.
     */
    private CityPicker provincePicker;//省份选择器
    private DatePicker birthdayPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        // initViews must come first because it binds the view fields that initData writes into.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through this activity's binder.
        ButterKnife.unbind(this);
    }

    private void initViews() {
        ButterKnife.bind(this);
        tv_title.setText(R.string.complete_info);

        provincePicker = new CityPicker(EditInfoActivity.this);
        birthdayPicker = new DatePicker(EditInfoActivity.this);
        // provinceCallback and birthdayCallback are field initializers, so they are already
        // assigned before onCreate reaches this point.
        provincePicker.setOnCitySelectedListener(provinceCallback);
        birthdayPicker.setDatePickerCallback(birthdayCallback);
    }

    private void initData() {
        userService = new UserApi();
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        // Without user info, userInfo stays null and the views show the layout defaults.
        if (userInfo == null)
            return;

        // An empty avatar URL shows the default drawable directly. Otherwise Glide shows that
        // drawable while loading and then draws the image cropped to a circle.
        if (TextUtils.isEmpty(userInfo.getAvatar())) {
            iv_header.setImageResource(R.drawable.default_user_header);
        } else {
            Glide.with(EditInfoActivity.this).load(userInfo.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有资源
                    .placeholder(R.drawable.default_user_header)
                    .transform(new CircleCropTransformation(EditInfoActivity.this))//转换成圆形
                    .into(iv_header);
        }
        et_nickname.setText(userInfo.getUserName());
        tv_birthday.setText(userInfo.getBirth());
        // Written as "province city" with one space, the same form the province picker produces
        // and submit splits apart.
        tv_province.setText(userInfo.getProvinceName() + " " + userInfo.getCityName());
        // Only 1 maps to the boy label, so a stored value of 0 or 2 both show the girl label,
        // which submit sends back as 2. Marriage follows the same rule below, with 1 meaning the
        // marriage_un label.
        tv_sex.setText(userInfo.getSex() == 1 ? getString(R.string.sex_boy) : getString(R.string.sex_girl));
        tv_marriage.setText(userInfo.getMarriage() == 1 ? getString(R.string.marriage_un) : getString(R.string.marriage_ok));
    }

    @OnClick({R.id.iv_header, R.id.tv_up_header})
    void setHeadPic() {
        new LongClickMenuDialog(EditInfoActivity.this).addItem(getString(R.string.take_photo), new MenuItemCallback() {
            @Override
            public void onClick() {
                openCamera();
            }
        }).addItem(getString(R.string.photo_lib), new MenuItemCallback() {
            @Override
            public void onClick() {
                openAlbum();
            }
        }).show();
    }

    @OnClick(R.id.tv_birthday)
    void setBirthday() {
        birthdayPicker.show();
    }

    @OnClick(R.id.tv_province)
    void setProvince() {
        provincePicker.show();
    }

    @OnClick(R.id.tv_sex)
    void setSex() {
        // Choosing an option only changes the label text. submit later turns that text back into a
        // number by comparing it with the same string resources.
        new LongClickMenuDialog(EditInfoActivity.this).addItem(getString(R.string.sex_boy), new MenuItemCallback() {
            @Override
            public void onClick() {
                tv_sex.setText(R.string.sex_boy);
            }
        }).addItem(getString(R.string.sex_girl), new MenuItemCallback() {
            @Override
            public void onClick() {
                tv_sex.setText(R.string.sex_girl);
            }
        }).show();
    }

    @OnClick(R.id.tv_marriage)
    void setMarriage() {
        new LongClickMenuDialog(EditInfoActivity.this).addItem(getString(R.string.marriage_un), new MenuItemCallback() {
            @Override
            public void onClick() {
                tv_marriage.setText(R.string.marriage_un);
            }
        }).addItem(getString(R.string.marriage_ok), new MenuItemCallback() {
            @Override
            public void onClick() {
                tv_marriage.setText(R.string.marriage_ok);
            }
        }).show();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        String nickName = et_nickname.getText().toString().trim();
        String birthday = tv_birthday.getText().toString().trim();
        // The label is compared with the resource string, so boy text gives 1 and any other text,
        // even an empty label, gives 2. The same rule maps marriage_un to 1.
        int sex = getString(R.string.sex_boy).equals(tv_sex.getText().toString().trim()) ? 1 : 2;
        int marriage = getString(R.string.marriage_un).equals(tv_marriage.getText().toString().trim()) ? 1 : 2;

        String provinceCityStr = tv_province.getText().toString().trim();
        // Example: "A B" splits into two parts, giving province "A" and city "B". "A" alone, or "A
        // B C" with three parts, keeps the whole text as the province with an empty city.
        if (provinceCityStr.split(" ").length == 2) {//判断是否选择了城市
            province = provinceCityStr.split(" ")[0];
            city = provinceCityStr.split(" ")[1];
        } else {
            province = provinceCityStr;
            city = "";
        }
        RequestParams params = new RequestParams();
        params.put("userName", nickName);
        // realName and phone are always sent as empty strings from this screen.
        params.put("realName", "");
        params.put("phone", "");
        params.put("birth", birthday);
        params.put("provinceName", province);
        params.put("cityName", city);
        params.put("sex", sex);
        params.put("marriage", marriage);

        // The unchanged check only applies when no new avatar was cropped. Once one was, both
        // requests are sent even if every text field matches.
        if (TextUtils.isEmpty(clipPicPath)) {//未更换头像
            // All six values must equal the loaded UserInfo for the request to be skipped. A null
            // userInfo fails the check, so the edit is sent.
            if (userInfo != null && nickName.equals(userInfo.getUserName())
                    && province.equals(userInfo.getProvinceName())
                    && city.equals(userInfo.getCityName())
                    && birthday.equals(userInfo.getBirth())
                    && sex == userInfo.getSex()
                    && marriage == userInfo.getMarriage()) {
                UiUtils.showShortToastRes(R.string.not_edit);
            } else {
                // Results are observed on the main thread so the success action and the failure
                // toast can touch the UI. Any error from the edit shows edit_failure.
                userService.editUser(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<String>bindToLifecycle())
                        .subscribe(new EditInfoSaveSuccessAction(this), new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                UiUtils.showShortToastRes(R.string.edit_failure);
                            }
                        });
            }
        } else {//更改头像
            RequestParams avatarParams = new RequestParams();
            // The cropped file goes in its own params object under picFile, separate from the
            // profile fields sent by editUser.
            avatarParams.put("picFile", new File(clipPicPath));

            Observable editObservable = userService.editUser(params);
            Observable<UserInfo> uploadObservable = userService.uploadAvatar(avatarParams);
            // zip succeeds only after both the profile edit and the avatar upload succeed. An
            // error from either reaches the failure toast, and the zipped value is the uploaded
            // avatar's url, which the success handler ignores.
            Observable.zip(editObservable, uploadObservable, new EditInfoAvatarSelector(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<String>bindToLifecycle())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) {
                            UiUtils.showShortToastRes(R.string.edit_ok);
                            openUserInfo();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            UiUtils.showShortToastRes(R.string.edit_failure);
                        }
                    });
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing UserInfoActivity in the task forward and closes
     * the activities above it. finish also closes this screen in case that instance did not exist.
     */
    final void openUserInfo() {
        // 开启UserInfo
        Intent intent = new Intent(EditInfoActivity.this, UserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        EditInfoActivity.this.finish();
    }

    /**
     * 选择省菜单回调
     */
    private CityPicker.OnCitySelectedListener provinceCallback = new CityPicker.OnCitySelectedListener() {
        @Override
        public void onCitySelected(String province, String city, String code) {
            // Produces the "province city" label that submit parses. An empty city leaves a
            // trailing space, which submit's trim removes so the text falls into the single-part
            // branch.
            tv_province.setText(province + " " + city);
        }
    };

    /**
     * 选择日期回调
     */
    private DatePicker.DatePickerCallback birthdayCallback = new DatePicker.DatePickerCallback() {
        @Override
        public void onDatePicked(String birthday) {
            // The picked string is shown as is and sent unchanged as birth by submit.
            tv_birthday.setText(birthday);
        }
    };

    /**
     * 调用系统获取照片
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Camera results need only RESULT_OK because the picture is already in photoFile. Album
        // results also need data, which carries the picked image's Uri.
        if (requestCode == REQUEST_CAMERA && Activity.RESULT_OK == resultCode) { // 相机返回
            handleCameraResult();
        } else if (REQUEST_ALBUM == requestCode && data != null && Activity.RESULT_OK == resultCode) { // 相册返回
            handleAlbumResult(data);
        } else if (REQUEST_CROP == requestCode && data != null) { // 截图返回
            handleCropResult(data);
        }
    }

    /**
     * 打开照相机拍照
     */
    public void openCamera() {
        // The file's Uri goes in EXTRA_OUTPUT so the camera saves the full picture there rather
        // than returning a thumbnail in the result data.
        photoFile = ImageUtils.createImageFile(); // 建立用来存放拍摄图片的文件
        Uri phototUri = Uri.fromFile(photoFile);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, phototUri);
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // ACTION_PICK on external images returns the chosen image's Uri in the result's data.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    /**
     * 处理拍照返回结果
     */
    private void handleCameraResult() {
        // When EXIF reports a rotation, the photo is decoded with 720 and 1280 as limits, rotated,
        // and written back over the same file as JPEG at quality 100, so the crop screen gets an
        // upright image. With a rotation of 0 the camera's file is passed on untouched.
        int rotation = ImageUtils.getExifRotation(photoFile.getAbsolutePath());
        if (0 != rotation) { // 拍照出来的图片有角度偏移
            Bitmap photo = ImageUtils.decodeSampledFile(photoFile, 720, 1280);
            photo = ImageUtils.rotateBitmap(photo, rotation);

            try {
                FileOutputStream out = new FileOutputStream(photoFile);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 广播刷新系统相册
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media scan broadcast lets the new photo appear in the system gallery.
        mediaScanIntent.setData(Uri.parse("file://" + photoFile.getAbsolutePath()));
        sendBroadcast(mediaScanIntent);

        Intent excuteIntent = new Intent(EditInfoActivity.this, ClipPictureActivity.class);
        Logger.warn("path::" + photoFile.getAbsolutePath());
        // The path goes under the "iamge_url" key, the same key handleAlbumResult uses, and the
        // result comes back with REQUEST_CROP.
        excuteIntent.putExtra("iamge_url", photoFile.getAbsolutePath());
        startActivityForResult(excuteIntent, REQUEST_CROP);

    }

    /**
     * 处理相册拿到的照片
     */
    private void handleAlbumResult(Intent data) {
        Uri uri = data.getData();
        String path = null;

        String[] proj = {MediaStore.Images.Media.DATA};
        // Resolves the picked Uri to a file path through the DATA column. If the query returns no
        // cursor, the Uri's encoded path is used instead.
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            path = cursor.getString(column_index);
            cursor.close();
        } else {
            path = uri.getEncodedPath();
        }
        Intent intent = new Intent(EditInfoActivity.this, ClipPictureActivity.class);
        intent.putExtra("iamge_url", path);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 处理照片截图结果
     */
    private void handleCropResult(Intent data) {
        // The cropped file's path is read from "clip_iamge_url" and stored. That stored path is
        // what makes the next submit upload an avatar. The preview uses the same circle crop as
        // initData.
        clipPicPath = data.getStringExtra("clip_iamge_url");
        Glide.with(EditInfoActivity.this).load(clipPicPath)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有资源
                .placeholder(R.drawable.default_user_header)
                .transform(new CircleCropTransformation(EditInfoActivity.this))//转换成圆形
                .into(iv_header);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking under TAG starts here and is ended in onPause, so each visible period is
        // recorded once.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
