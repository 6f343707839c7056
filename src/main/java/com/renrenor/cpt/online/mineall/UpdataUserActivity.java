/*
 * Profile screen where a member changes their head picture, opens profile details, goes to
 * password change or logs out. onCreate reads memberId from the userInfo store. Every onResume
 * asks the presenter for the profile, and setPersonInfo stores it, binds the views and loads the
 * head picture. Tapping the picture opens a popup that requests permissions through PermissionGen.
 * A grant starts the camera or gallery through LQRPhotoSelectUtils, and activity results are
 * passed back to it. Its onFinish callback downsamples the photo, uploads it as a Base64 data URI
 * through updateUserImg and shows it locally.
 */
package com.renrenor.cpt.online.mineall;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.base.baselmpl.BaseActivity;
import com.renrenor.cpt.online.base.baselmpl.BaseBean;
import com.renrenor.cpt.online.login.LoginActivity;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.mineall.customview.GlideCircleTransform;
import com.renrenor.cpt.online.mineall.customview.LQRPhotoSelectUtils;
import com.renrenor.cpt.online.mineall.customview.MyPopWindow;
import com.renrenor.cpt.online.mineall.mvp.IUpdataUserPresenter;
import com.renrenor.cpt.online.mineall.mvp.UpdataUserPresenter;
import com.renrenor.cpt.online.mineall.mvp.UpdataUserView;
import com.renrenor.cpt.online.mineall.person.PersonActivity;
import com.renrenor.cpt.online.mineall.updatapassword.UpdatePasswordActivity;
import com.renrenor.cpt.online.utils.ActivityManager;
import com.renrenor.cpt.online.utils.SPUtils;
import com.renrenor.cpt.online.utils.TextFontUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class UpdataUserActivity extends BaseActivity<IUpdataUserPresenter> implements View.OnClickListener,UpdataUserView {

    /**
     * Preferences store named userInfo; memberId is read from it in onCreate, and the exit action
     * clears it whole.
     */
    public SPUtils spUtils = new SPUtils(PolyvApplication.AppContext, "userInfo");
    private TextView tv_updatahead,tv_updatepsw;
    private ImageView img_headphoto,img_goback;
    /**
     * Created in init and needed by onActivityResult and both permission-success handlers, so init
     * must run in onCreate before any photo flow starts.
     */
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    /**
     * Rebuilt on every head-picture tap; the popup callbacks dismiss this latest instance.
     */
    private MyPopWindow puWindow;
    protected File file;
    private TextView exit,userinfo,textView;
    /**
     * Read once in onCreate and sent with both the profile request and the image upload.
     */
    private String memberId;
    /**
     * PersonInfo的实例化,存放个人信息
     */
    protected PersonInfo personInfo = new PersonInfo();
    /**
     * Head picture URL from the latest profile; loaded into img_headphoto unless empty.
     */
    private String headpic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatauser);
        setTitleActionColor(this);
        // Read before init and before onResume, which sends it with the first profile request.
        memberId = spUtils.getString("memberId");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String,String> map=new HashMap<>();
        map.put("memberId",memberId);
        // Asked for on every return, so PersonActivity gets the current profile. It arrives
        // later through setPersonInfo, which is also where the views are bound.
        presenter.getPersonInfo(map);
    }


    /**
     * PermissionGen calls this only after request code 10001, storage plus camera, is granted.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        mLqrPhotoSelectUtils.takePhoto();
    }

    /**
     * Granted counterpart of request 10002, which asks for storage only.
     */
    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto();
    }

    /**
     * Decode options that shrink the photo by inSampleSize in each dimension before it reaches
     * memory; the decoder may round values that are not powers of two down to one.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize){
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }
    private void init() {
        // The listener runs once a photo has been taken or picked; the selector is set up here
        // once per activity instance.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {

                // Try-with-resources closes the stream even when decoding or the upload call
                // throws.
                try (InputStream inputStream = getContentResolver().openInputStream(outputUri)) {
                    Bitmap bitmap  = BitmapFactory.decodeStream(inputStream, null, getBitmapOption(3));
                    // A null decode skips both the upload and the preview, leaving the old picture
                    // shown.
                    if (bitmap !=null){
                        // The MIME prefix makes a data URI; at 4 Base64 characters per 3 bytes, a
                        // 30,000-byte JPEG becomes about 40,000 characters plus line breaks.
                        String base64 = "data:image/jpeg;base64," + bitmapToBase64(bitmap);
                        Map<String,String> map=new HashMap<>();
                        map.put("memberId",memberId);
                        map.put("base64",base64);
                        presenter.updateUserImg(map);
                        // The preview loads from the local Uri right after the upload is sent,
                        // without waiting for the server's answer.
                        Glide.with(UpdataUserActivity.this).load(outputUri).bitmapTransform(new GlideCircleTransform(UpdataUserActivity.this)).into(img_headphoto);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }
    @Override
    public IUpdataUserPresenter initPresenter() {
        return new UpdataUserPresenter(this);
    }
    @Override
    public void clickEvent(int id) {
        // Chooses the action from the id of the clicked view; ids with no case are ignored.
        switch (id) {
            case R.id.updata_password:
                Intent intent=new Intent(this,UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.exit:
                // Ends the session: finishAllActivity runs, then the userInfo store is cleared, so
                // memberId is gone before LoginActivity starts.
                ActivityManager.getAppInstance().finishAllActivity();
                spUtils.clear();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.userinfo:
                Intent i = new Intent(this, PersonActivity.class);
                Bundle bundle = new Bundle();
                // Sends the current personInfo as a Serializable extra; before the first profile
                // response this is the empty object from the field initializer.
                bundle.putSerializable("person", personInfo);
                i.putExtras(bundle);
                startActivity(i);
                break;
            case R.id.img_headphoto:
                // A new popup is built on each tap and anchored at the cl_updata layout.
                puWindow = new MyPopWindow(this, this);
                puWindow.showPopupWindow(findViewById(R.id.cl_updata));
                // Camera choice: request code 10001 asks for both storage permissions and the
                // camera; PermissionGen then calls takePhoto on grant or takePhotoDenied on
                // refusal.
                puWindow.setOnCamerClick(new MyPopWindow.OnCamerClick() {
                    @Override
                    public void onClick(View view) {
                        //相机
                        PermissionGen.with(UpdataUserActivity.this)
                                .addRequestCode(10001)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .request();
                        // The popup is dismissed right after the request is sent, before the user
                        // answers the permission prompt.
                        puWindow.dismiss();
                    }
                });
                // Gallery choice: needPermission with code 10002 asks only for storage, leading to
                // selectPhoto or selectPhotoDenied.
                puWindow.setOnPhotoClick(new MyPopWindow.OnPhotoClick() {
                    @Override
                    public void onClick(View view) {
                        //从相册中选择
                        PermissionGen.needPermission(UpdataUserActivity.this, 10002,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                });
                        puWindow.dismiss();
                    }
                });
                break;
            case R.id.img_goback:
                finish();
                break;
        }
    }
    /**
     * Either refusal shows the same dialog, which points the user to the app's settings page.
     */
    @PermissionFail(requestCode = 10001)
    private void takePhotoDenied() {
        showDialog();
    }

    @PermissionFail(requestCode = 10002)
    private void selectPhotoDenied() {
        showDialog();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen matches the request code to the methods annotated with @PermissionSuccess
        // or @PermissionFail; without this forward, answers from the system prompt would not reach
        // them.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the photo selector so the camera or gallery screen it started
        // can report back to it.
        mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);

    }
    /**
     * Shown after either permission refusal; the positive button opens system settings, and the
     * negative one only closes the dialog.
     */
    public void showDialog(){
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置图标
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        //标题
        builder.setTitle("权限申请");
        //内容
        builder.setMessage("在设置-应用权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        // 积极 消极  一般都是小于三个按钮    积极 在你看来正常执行的事情
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page, where its permissions are granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // 通过构建器创建对话框
        AlertDialog dialog = builder.create();
        // 显示出来
        dialog.show();
    }
    @Override
    public void findview() {
        // Binds the title and each clickable view, registering this activity as their click
        // listener; setPersonInfo calls this on every profile response.
        textView=findViewById(R.id.tv_title);
        textView.setText("个人资料");
        TextFontUtils.boldfont(textView);
        tv_updatahead = findViewById(R.id.updata_head);
        tv_updatahead.setOnClickListener(this);
        img_headphoto = findViewById(R.id.img_headphoto);
        img_headphoto.setOnClickListener(this);
        img_goback = findViewById(R.id.img_goback);
        img_goback.setOnClickListener(this);
        tv_updatepsw = findViewById(R.id.updata_password);
        tv_updatepsw.setOnClickListener(this);
        exit = findViewById(R.id.exit);
        exit.setOnClickListener(this);
        userinfo = findViewById(R.id.userinfo);
        userinfo.setOnClickListener(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * Compresses at JPEG quality 100 into memory and returns Base64 text, or null for a null
     * bitmap or an IOException. Closing a ByteArrayOutputStream has no effect, so toByteArray
     * after close still gets every byte, and the second close in finally changes nothing.
     */
    public static String bitmapToBase64(Bitmap bitmap) {


        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts a line break every 76 characters, so a large image comes
                // back as multi-line text.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }




    @Override
    public void setPersonInfo(BaseBean<PersonInfo> data) {
        // Replaces the whole profile object, so the next userinfo tap sends the fresh data.
        personInfo=data.getData();
        headpic=personInfo.getMember().getHeadUrl();
        // Views are looked up and listeners set here on each response, before the picture is
        // loaded into img_headphoto.
        findview();
        // An empty head URL skips loading, so the view keeps whatever image it already shows.
        if (!headpic.equals("")){
            Glide.with(this)
                    .load(headpic)
                    .bitmapTransform(new GlideCircleTransform(this))
                    .into(img_headphoto);
        }
    }

}
