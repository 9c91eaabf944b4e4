/*
 * Exercises the profile editor against the test server. Each test logs in a fresh number, reaches
 * EditInfoActivity through the user centre and fills the form through its real widgets and
 * dialogs. It then presses submit and checks the toast, the next screen and what UserApi reads
 * back from the server. The photo tests play the camera's and gallery's part: they write JPEGs
 * where the editor's intents point and feed results back with receiveResult, passing through
 * ClipPictureActivity on the way. Small helpers click a view and drain the main looper, so dialogs
 * and toasts exist before the next line looks for them.
 */
package com.ralranex.jkzx.act;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralranex.jkzx.JobTestBase;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.Screens;
import com.ralranex.jkzx.api.UserApi;
import com.ralranex.jkzx.model.UserInfo;
import com.ralranex.jkzx.net.RequestParams;
import com.ralranex.jkzx.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditInfoActivityTest extends JobTestBase {

    /** J20: nickname, birthday, province/city, sex and marriage saved; the user centre shows the new name. */
    @Test
    public void editProfile() throws Exception {
        final EditInfoActivity edit = openEditor(login("13800138021"));
        edit.et_nickname.setText("小明");
        click(edit.tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 here is May; the server copy is later
        // expected to read 1990-05-20.
        date.updateDate(1990, 4, 20);
        click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        click(edit.tv_province);
        // Province and city come from successive list dialogs: the first pickItem finds the
        // province in the latest alert dialog, and the second finds the city in the dialog that
        // appears after that pick.
        pickItem("上海市");
        pickItem("浦东新区");
        click(edit.tv_sex);
        // tv_sex and tv_marriage each open a menu dialog whose entry is tapped by its string
        // resource text.
        menuItem(edit.getString(R.string.sex_girl));
        click(edit.tv_marriage);
        menuItem(edit.getString(R.string.marriage_ok));
        click(edit.findViewById(R.id.btn_submit));
        // Saving is asynchronous; a started activity is the signal that the server has answered.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(edit).peekNextStartedActivity() != null;
            }
        });
        assertEquals(edit.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The user centre fills tv_name on its own, so the test polls until it shows the new
        // nickname instead of reading it at once.
        final Activity centre = Screens.next(edit);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "小明".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        // Reads the profile back from the server and compares the five fields in one string, so a
        // failure shows all of them together.
        UserInfo saved = new UserApi().getUserInfo().toBlocking().first();
        assertEquals("1990-05-20 上海市 浦东新区 2 2", saved.getBirth() + " " + saved.getProvinceName() + " "
                + saved.getCityName() + " " + saved.getSex() + " " + saved.getMarriage());
    }

    /** J20: camera photo, cropped in ClipPictureActivity, uploaded on save; the server serves it. */
    @Test
    public void editAvatar() throws Exception {
        final EditInfoActivity edit = openEditor(login("13800138022"));
        // tv_up_header opens a menu dialog, and menuItem then taps its take-photo entry by text.
        click(edit.findViewById(R.id.tv_up_header));
        menuItem(edit.getString(R.string.take_photo));
        // getNextStartedActivity consumes the camera intent, so the later peek sees the crop
        // request.
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a solid blue 800x600 JPEG to the path named by the camera intent's EXTRA_OUTPUT
        // Uri, then reports RESULT_OK with no data intent.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);

        // Keeps the crop request intent, so the crop result can later be delivered to the editor
        // against that same intent.
        Intent clipRequest = shadowOf(edit).peekNextStartedActivity();
        Activity clip = Screens.next(edit);
        assertEquals(ClipPictureActivity.class, clip.getClass());
        click(clip.findViewById(R.id.btn_clip_ok));
        assertTrue(clip.isFinishing());
        Intent cropped = shadowOf(clip).getResultIntent();
        Bitmap crop = BitmapFactory.decodeFile(cropped.getStringExtra("clip_iamge_url"));
        // Samples the centre pixel of the cropped file. With JPEG loss allowed, blue above 200 and
        // red and green below 50 show the crop came from the blue photo.
        int centre = crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2);
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50 && Color.green(centre) < 50);
        // Hands ClipPictureActivity's own result code and intent back to the editor, which carries
        // the cropped file path in the clip_iamge_url extra.
        shadowOf(edit).receiveResult(clipRequest, shadowOf(clip).getResultCode(), cropped);

        click(edit.findViewById(R.id.btn_submit));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(edit).peekNextStartedActivity() != null;
            }
        });
        assertEquals(edit.getString(R.string.edit_ok), ShadowToast.getTextOfLatestToast());
        // The avatar URL the server now reports is fetched and must match the cropped file byte
        // for byte, so the upload carried the crop unchanged.
        String avatar = new UserApi().getUserInfo().toBlocking().first().getAvatar();
        InputStream in = new URL(avatar).openStream();
        byte[] served = in.readAllBytes();
        in.close();
        assertArrayEquals(Files.readAllBytes(new File(cropped.getStringExtra("clip_iamge_url")).toPath()), served);
    }

    /** J20, album: the picture picked in the gallery reaches ClipPictureActivity. */
    @Test
    public void albumPhotoGoesToCrop() throws Exception {
        EditInfoActivity edit = openEditor(login("13800138025"));
        // Here the avatar image itself is tapped, and its menu's album entry is chosen.
        click(edit.iv_header);
        menuItem(edit.getString(R.string.photo_lib));
        Intent album = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Inserts a MediaStore row, asks for the DATA path it was given and writes a 640x480 JPEG
        // there, so the picked Uri resolves to a real file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = edit.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = edit.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        row.close();
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Returns the inserted Uri as the pick result, in the intent's data.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));

        Activity clip = Screens.next(edit);
        assertEquals(ClipPictureActivity.class, clip.getClass());
        // The editor hands ClipPictureActivity a file path, not the Uri, under the iamge_url
        // extra.
        assertEquals(file.getAbsolutePath(), clip.getIntent().getStringExtra("iamge_url"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) clip.findViewById(R.id.iv_src)).getDrawable()).getBitmap();
        // Cross-multiplying checks that the shown bitmap keeps the 640:480 ratio without integer
        // division. For example, a 320x240 bitmap gives 640*240 = 480*320 = 153600.
        assertEquals(640 * shown.getHeight(), 480 * shown.getWidth());
    }

    /** Unchanged form: not_edit and nothing sent, whatever the province/city label splits into. */
    @Test
    public void unchangedFormSendsNothing() throws Exception {
        UserInfo user = login("13800138023");
        EditInfoActivity edit = openEditor(user);
        // A fresh account's province/city label reads as a single space.
        assertEquals(" ", edit.tv_province.getText().toString());
        submitUnchanged(edit);

        // Changes the server copy directly, then reopens the editor so the form is filled from the
        // new values: first a province with an empty city, then both set.
        saveOnServer("北京市", "");
        edit = openEditor(user);
        submitUnchanged(edit);

        saveOnServer("上海市", "浦东新区");
        edit = openEditor(user);
        assertEquals("上海市 浦东新区", edit.tv_province.getText().toString());
        submitUnchanged(edit);
    }

    /** Opened without the user info (not loaded yet), the editor still saves the form. */
    @Test
    public void editorWithoutUserInfoSaves() throws Exception {
        login("13800138026");
        // Started from a bare Intent rather than through the user centre, so no loaded user info
        // reaches the editor.
        final EditInfoActivity edit = Screens.start(EditInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditInfoActivity.class));
        edit.et_nickname.setText("小刚");
        click(edit.findViewById(R.id.btn_submit));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(edit).peekNextStartedActivity() != null;
            }
        });
        assertEquals(edit.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("小刚", new UserApi().getUserInfo().toBlocking().first().getUserName());
    }

    /** The server's refusal (a stale userCode) reaches the save's error action: edit_failure, no screen opened. */
    @Test
    public void refusedSaveShowsFailure() throws Exception {
        UserInfo user = login("13800138024");
        final EditInfoActivity edit = openEditor(user);
        // Logging the same number in again, then writing the first login's userCode back, leaves
        // the editor sending a code the server no longer accepts.
        login("13800138024");
        PreferenceUtils.putString(PreferenceUtils.KEY_USER_CODE, user.getUserCode());
        edit.et_nickname.setText("小红");
        click(edit.findViewById(R.id.btn_submit));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return edit.getString(R.string.edit_failure).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Null means no activity was started after the failure toast.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    /** Opens the editor the way the user does: from the user centre header, once /user/info has filled it. */
    private static EditInfoActivity openEditor(final UserInfo user) throws Exception {
        // Polls until the centre's header holder has data, then clicks the header row; the editor
        // returned is the activity that click started.
        final UserInfoActivity centre = Screens.start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return centre.topHolder.getData() != null;
            }
        });
        click(centre.findViewById(R.id.rl_user_info));
        return (EditInfoActivity) Screens.next(centre);
    }

    private static void saveOnServer(String province, String city) {
        RequestParams params = new RequestParams();
        params.put("provinceName", province);
        params.put("cityName", city);
        // Blocks until the server replies, so an editor opened next is filled from the new values.
        new UserApi().editUser(params).toBlocking().first();
    }

    private static void submitUnchanged(EditInfoActivity edit) throws Exception {
        // Resets the toast record, so the count below covers only this submit.
        ShadowToast.reset();
        click(edit.findViewById(R.id.btn_submit));
        // Read right after the click, before any idling, so not_edit is raised synchronously by
        // the click.
        assertEquals(edit.getString(R.string.not_edit), ShadowToast.getTextOfLatestToast());
        // Sleeping and then draining the looper gives any request time to report back. Exactly one
        // toast and no started activity then show that nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    private static void click(View v) {
        v.performClick();
        // Draining the main looper after each click lets posted work, such as showing a dialog,
        // run before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickItem(String item) {
        // Searches the latest alert dialog's items for an exact text match and clicks that
        // position; a missing entry fails the test with its name.
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] items = dialog.getItems();
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i].toString())) {
                dialog.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static void menuItem(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<View>();
        // Views are matched by text in the dialog's decor view. When the text occurs more than
        // once, only the first match is clicked; none found makes get(0) throw
        // IndexOutOfBoundsException.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}
