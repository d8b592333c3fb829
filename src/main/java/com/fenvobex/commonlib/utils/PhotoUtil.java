package com.fenvobex.commonlib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenvobex.commonlib.util.WebUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Taking or picking a photo, and uploading photos to the server.
 */
public class PhotoUtil {
    private final Handler handler;
    private final int what;
    private final List<String> paths;
    private final int uploadCode;
    private final Map<String, String> extra;
    private final List<String> ids = new ArrayList<>();

    /**
     * Uploads the local images of paths, one after another, as images of kind uploadCode, with
     * the extra form fields (may be null). Then handler gets message what with obj = the image ids
     * (List<String>, one per path), or message 9999 with obj = the error text.
     */
    public PhotoUtil(Activity activity, Handler handler, int what, List<String> paths, int uploadCode, Map<String, String> extra) {
        this.handler = handler;
        this.what = what;
        this.paths = paths;
        this.uploadCode = uploadCode;
        this.extra = extra;
    }

    /**
     * Lets the user choose the camera or the album. The camera result comes back with cameraCode
     * and the photo at the path kept in SharedUtil "photopicker_imgpath"; the album result with
     * albumCode, read by getPicPtah. One photo per pick (callers pass max 1).
     */
    public static void SelectCamera(Activity a, int max, int cameraCode, int albumCode) {
        new AlertDialog.Builder(a).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                File dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                SharedUtil.putString("photopicker_imgpath", file.getAbsolutePath());
                Uri uri = FileProvider.getUriForFile(a, a.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                a.startActivityForResult(intent, cameraCode);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                a.startActivityForResult(intent, albumCode);
            }
        }).show();
    }

    /**
     * The album's picked image, copied to a local file whose path is returned ("" when it can't be
     * read), and shown in imageView.
     */
    public static String getPicPtah(Activity a, Intent data, ImageView imageView) {
        if (data == null || data.getData() == null) {
            return "";
        }
        File file = new File(a.getCacheDir(), "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = a.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (Exception e) {
            return "";
        }
        Glide.with(a).load(file).centerCrop().into(imageView);
        return file.getAbsolutePath();
    }

    public void UploadImg() {
        if (ids.size() == paths.size()) {
            handler.obtainMessage(what, new ArrayList<>(ids)).sendToTarget();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(paths.get(ids.size()))) {
            copy(in, bytes);
        } catch (Exception e) {
            handler.obtainMessage(9999, "图片读取失败").sendToTarget();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (extra != null) {
            map.putAll(extra);
        }
        map.put("type", "" + uploadCode);
        map.put("img", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        WebUtil.getInstance().Post(null, "Api&c=Common&a=uploadImg", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                ids.add(JSONObject.parseObject(data).getString("img_id"));
                UploadImg();
            }

            @Override
            public void onFail(String message, String code) {
                handler.obtainMessage(9999, message).sendToTarget();
            }
        });
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
