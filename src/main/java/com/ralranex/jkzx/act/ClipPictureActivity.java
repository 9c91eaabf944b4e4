/*
 * Crops an image into a fixed frame. The picture named by the "iamge_url" extra is decoded,
 * sampled to the screen size, and shown in iv_src. Touches on the ClipView overlay drag or
 * pinch-zoom it through one shared Matrix. The confirm button renders the framed area to a JPEG
 * file and returns that file's path as the result.
 */
package com.ralranex.jkzx.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.act.base.BaseActivity;
import com.ralranex.jkzx.util.ImageUtils;
import com.ralranex.jkzx.util.UiUtils;
import com.ralranex.jkzx.view.ClipView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像: 拖动、双指缩放图片, 确定后把框内部分存成文件, 路径放在 "clip_iamge_url" 返回; 返回键取消
 */
public class ClipPictureActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    private ImageView iv_src;
    private ClipView clipView;
    private final Matrix matrix = new Matrix();
    /**
     * lastX and lastY hold the previous event's first-pointer position. lastDistance is the
     * previous pinch distance, and 0 means no pinch is running, which is the only case where a
     * one-finger move drags.
     */
    private float lastX, lastY, lastDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_picture);
        iv_src = (ImageView) findViewById(R.id.iv_src);
        clipView = (ClipView) findViewById(R.id.clip_view);
        iv_src.setImageBitmap(ImageUtils.decodeSampledBitmap(getIntent().getStringExtra("iamge_url"),
                UiUtils.getScreenWidth(), UiUtils.getScreenHeight()));
        clipView.setOnTouchListener(this);
        findViewById(R.id.btn_clip_ok).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 首次触摸时从居中显示切换到矩阵显示
        if (iv_src.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Copying the current image matrix keeps the picture where the centered display put
            // it, so the first gesture does not make it jump.
            matrix.set(iv_src.getImageMatrix());
            iv_src.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new pointer resets the pinch baseline, so the next two-finger move only
                // records a distance instead of scaling.
                lastDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    if (lastDistance > 0) {
                        // Scales by the ratio of the new to the old finger distance around the
                        // overlay's center; fingers going from 100 to 150 px apart enlarge the
                        // image by 1.5.
                        matrix.postScale(distance / lastDistance, distance / lastDistance, v.getWidth() / 2, v.getHeight() / 2);
                    }
                    lastDistance = distance;
                } else if (lastDistance == 0) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                } else {
                    lastDistance = 0; // 刚松开一指: 先记下剩下那指的位置, 下次再平移
                }
                break;
        }
        iv_src.setImageMatrix(matrix);
        // Updated after every event, including ACTION_DOWN, so the first drag delta is measured
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    public void onClick(View v) {
        // The output bitmap has the frame's size. Shifting the canvas by minus the frame's
        // top-left corner makes iv_src draw so that the framed region lands at the bitmap's
        // origin.
        Bitmap clip = Bitmap.createBitmap(clipView.clipBaseWidth, clipView.clipBaseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clip);
        canvas.translate(-clipView.getTopX(), -clipView.getTopY());
        iv_src.draw(canvas);
        File clipFile = ImageUtils.createImageFile();
        try {
            FileOutputStream out = new FileOutputStream(clipFile);
            clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra("clip_iamge_url", clipFile.getAbsolutePath()));
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
