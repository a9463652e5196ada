/*
 * Sends images to the FMU service through FmuClient for three jobs: a style filter (StyleImage),
 * beautification (BeautifyPic) and a lipstick try-on over given face rectangles (TryLipstickPic).
 * Each public entry point calls onStart on the caller's thread, fails at once with "not init"
 * until init has set the credential, and otherwise posts a task to one worker thread. There a task
 * reads the image, shrinks it if its byte size is over a limit, sends it Base64-encoded, saves the
 * returned image in the cache folder and reports the path. BaseTask moves task results onto the
 * main thread.
 */
package com.zaldelix.deal.tencent;


import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zaldelix.deal.Base64Util;
import com.zaldelix.deal.FileLruCache;
import com.zaldelix.deal.StreamOpener;
import com.zaldelix.deal.TaskListener;
import app.config.AppConfig;
import app.config.UserPrefs;
import com.tortazo.openuri.OpenUri;
import com.tortazo.openuri.OpenUriManager;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.fmu.v20191213.models.BeautifyPicRequest;
import com.tencentcloudapi.fmu.v20191213.models.BeautifyPicResponse;
import com.tencentcloudapi.fmu.v20191213.models.FaceRect;
import com.tencentcloudapi.fmu.v20191213.models.LipColorInfo;
import com.tencentcloudapi.fmu.v20191213.models.StyleImageRequest;
import com.tencentcloudapi.fmu.v20191213.models.StyleImageResponse;
import com.tencentcloudapi.fmu.v20191213.models.TryLipstickPicRequest;
import com.tencentcloudapi.fmu.v20191213.models.TryLipstickPicResponse;
import com.tencentcloudapi.fmu.v20191213.FmuClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TencentAiHelper {
    /**
     * Created eagerly with the implicit constructor; every field below except mainHandler stays
     * null until init runs on this instance.
     */
    private static TencentAiHelper instance = new TencentAiHelper();

    /**
     * Bound to the "tencent_ai" HandlerThread from init; posted tasks run one at a time in posting
     * order, so saveAndNotify calls do not overlap.
     */
    private Handler workHandler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken from OpenUriManager in init; every open*Stream helper passes its source to it
     * unchanged.
     */
    private OpenUri openUri;

    private File cacheDir;
    /**
     * Built in init over cacheDir with the argument 80L; saveAndNotify adds each written file to
     * it.
     */
    private FileLruCache cache;

    /**
     * Set last in init from the secret id and key; isReady treats non-null as the sign that init
     * has run.
     */
    private Credential credential;

    /**
     * 打开 uri 输入流
     */
    private InputStream openColorUriStream(Uri source) {
        // Like every open*Stream helper, this runs on the worker when readSource calls the
        // StreamOpener lambda, not when the public method is called; the variants differ only in
        // name.
        return openUri.openUri(source);
    }

    /**
     * 打开 string 输入流
     */
    private InputStream openColorStringStream(String source) {
        return openUri.openUri(source);
    }

    /**
     * 缩放图片
     *
     * @param data   原始图片数据
     * @param width  压缩宽度
     * @param height 压缩高度
     */
    public static byte[] scaleBitmap(byte[] data, int width, int height) {
        // Null input gives null, which callers report as "target is null".
        if (data == null) return null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without pixels; for undecodable bytes
        // Android sets them to -1, the loops do not run for positive targets and the second decode
        // returns null.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        //高宽值
        int realHeight = opts.outHeight, realWidth = opts.outWidth;
        int scaleHeight = 1, scaleWidth = 1;

        Log.e("========", "width:" + opts.outWidth + "height:" + opts.outHeight);
        // Doubles each factor until target times factor reaches the real side: 4000x3000 to
        // 1000x750 gives height 1, 2, 4 (750*4 = 3000) and width 1, 2, 4 (1000*4 = 4000).
        while (height * scaleHeight < realHeight) {
            scaleHeight <<= 1;
        }
        while (width * scaleWidth < realWidth) {
            scaleWidth <<= 1;
        }


        // The larger factor makes both sides fit; in the example inSampleSize 4 decodes a 1000x750
        // bitmap.
        opts.inSampleSize = Math.max(scaleHeight, scaleWidth);
        opts.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bmp == null) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Re-encodes as PNG, which is lossless, so quality 100 is ignored and JPEG input comes
        // back as PNG bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * The client options: the service's address is the setting "tencent.fmu.url", by default
     * the SDK's own.
     */
    private static ClientProfile clientProfile() {
        String url = System.getProperty("tencent.fmu.url", HttpProfile.REQ_HTTPS + "fmu.tencentcloudapi.com");
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setProtocol(url.substring(0, url.indexOf("//") + 2));
        httpProfile.setEndpoint(url.substring(url.indexOf("//") + 2));
        // Requests are signed with TC3-HMAC-SHA256; a fresh profile is built per task, so a
        // changed property applies to the next task.
        return new ClientProfile(ClientProfile.SIGN_TC3_256, httpProfile);
    }

    public static TencentAiHelper getInstance() {
        return instance;
    }

    /**
     * 读取资源
     */
    private byte[] readSource(StreamOpener init) {
        // Opens the source on whatever thread runs the task; a null stream ends the read with
        // null.
        InputStream is = init.open();
        if (is == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[1024 * 1024];
        int len;
        try {
            while ((len = is.read(buff)) > 0) {
                baos.write(buff, 0, len);
            }
            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 是否已准备好
     */
    private boolean isReady() {
        // init assigns credential after the handler, cache and openUri, so a true result on the
        // init thread means those are set too.
        return credential != null;
    }

    /**
     * 打开 uri 输入流
     */
    private InputStream openBeautifyUriStream(Uri source) {
        return openUri.openUri(source);
    }

    /**
     * 打开 string 输入流
     */
    private InputStream openBeautifyStringStream(String source) {
        return openUri.openUri(source);
    }

    /**
     * 打开 uri 输入流
     */
    private InputStream openEnhanceUriStream(Uri source) {
        return openUri.openUri(source);
    }

    /**
     * 打开 string 输入流
     */
    private InputStream openEnhanceStringStream(String source) {
        return openUri.openUri(source);
    }

    /**
     * 打开 uri 输入流
     */
    private InputStream openEnhanceDefaultUriStream(Uri source) {
        return openUri.openUri(source);
    }

    /**
     * 打开 string 输入流
     */
    private InputStream openEnhanceDefaultStringStream(String source) {
        return openUri.openUri(source);
    }

    /**
     * 增强清晰度
     *
     * @param target 图片 uri
     * @param retain 清晰度分段，取值范围 1-78
     * @param scale  增强分辨率，取值范围 0-100
     * @param cb     完成回调，运行在主线程
     */
    public void enhanceUri(Uri target, final int retain, final int scale, TaskListener cb) {
        enqueueEnhance(() -> openEnhanceUriStream(target), retain, scale, cb);
    }

    /**
     * 增强清晰度，增强分辨率取 80
     *
     * @param target 图片 uri
     * @param retain 清晰度分段，取值范围 1-78
     * @param cb     完成回调，运行在主线程
     */
    public void enhanceUriDefault(Uri target, final int retain, TaskListener cb) {
        enqueueEnhance(() -> openEnhanceDefaultUriStream(target), retain, 80, cb);
    }

    /**
     * 开始增强清晰度
     *
     * @param target 图片来源
     * @param retain 清晰度分段，取值范围 1-78
     * @param scale  增强分辨率，取值范围 0-100
     * @param cb     完成回调，运行在主线程
     */
    public void enqueueEnhance(StreamOpener target, final int retain, final int scale, TaskListener cb) {
        // With a non-null listener, onStart fires on the caller's thread before the readiness
        // check, so it fires even for a call that fails at once.
        if (cb != null) {
            cb.onStart();
        }

        if (!isReady()) {
            if (cb != null) {
                // Delivered directly on the caller's thread, not through mainHandler as task
                // errors are.
                cb.onError("not init");
            }
            return;
        }

        // No range checks here: EnhanceTask turns an out-of-range retain into 1 and scale into 80.
        workHandler.post(new EnhanceTask(target, retain, scale, cb));
    }

    /**
     * 开始增强清晰度，增强分辨率取 80
     *
     * @param target 图片来源
     * @param retain 清晰度分段，取值范围 1-78
     * @param cb     完成回调，运行在主线程
     */
    public void enqueueEnhanceDefault(StreamOpener target, final int retain, TaskListener cb) {
        if (cb != null) {
            cb.onStart();
        }

        if (!isReady()) {
            if (cb != null) {
                cb.onError("not init");
            }
            return;
        }

        workHandler.post(new EnhanceTask(target, retain, 80, cb));
    }

    /**
     * 增强清晰度
     *
     * @param target 图片路径
     * @param retain 清晰度分段，取值范围 1-78
     * @param scale  增强分辨率，取值范围 0-100
     * @param cb     完成回调，运行在主线程
     */
    public void enhanceString(final String target, final int retain, final int scale, TaskListener cb) {
        enqueueEnhance(() -> openEnhanceStringStream(target), retain, scale, cb);
    }

    /**
     * 增强清晰度，增强分辨率取 80
     *
     * @param target 图片路径
     * @param retain 清晰度分段，取值范围 1-78
     * @param cb     完成回调，运行在主线程
     */
    public void enhanceStringDefault(final String target, final int retain, TaskListener cb) {
        enqueueEnhance(() -> openEnhanceDefaultStringStream(target), retain, 80, cb);
    }

    /**
     * 从选择部位提取代表颜色
     *
     * @param target  代识别图片Uri
     * @param regions 识别区域
     * @param cb      回调,主线程
     */
    public void extractColorsUri(Uri target, final RectParam[] regions, TaskListener cb) {
        enqueueColors(() -> openColorUriStream(target), regions, cb);
    }

    /**
     * 从选择部位提取代表颜色
     *
     * @param init    初始化方式
     * @param regions 识别区域
     * @param cb      回调,主线程
     */
    public void enqueueColors(StreamOpener init, final RectParam[] regions, TaskListener cb) {
        if (cb != null) {
            cb.onStart();
        }

        if (!isReady()) {
            if (cb != null) {
                cb.onError("not init");
            }
            return;
        }

        // The regions array is stored, not copied, and read later on the worker; changing it or
        // its RectParam objects before the task runs changes the request.
        workHandler.post(new ColorTask(init, regions, cb));
    }

    /**
     * 从选择部位提取代表颜色
     *
     * @param target  图片输入路径
     * @param regions 识别区域
     * @param cb      回调,主线程
     */
    public void extractColorsString(final String target, final RectParam[] regions, TaskListener cb) {
        enqueueColors(() -> openColorStringStream(target), regions, cb);
    }

    /**
     * 人像美化
     *
     * @param target       图片uri
     * @param whiten       美白，取值范围 0-100
     * @param smooth       磨皮，取值范围 0-100
     * @param faceLift     美型，取值范围 0-100
     * @param eyeEnlarging 大眼，取值范围 0-100
     * @param cb           完成回调，运行在主线程
     */
    public void beautifyUri(Uri target, final int whiten, final int smooth, final int faceLift, final int eyeEnlarging, TaskListener cb) {
        enqueueBeautify(() -> openBeautifyUriStream(target), whiten, smooth, faceLift, eyeEnlarging, cb);
    }

    /**
     * 人像美化
     *
     * @param init         图片初始化方式
     * @param whiten       美白，取值范围 0-100
     * @param smooth       磨皮，取值范围 0-100
     * @param faceLift     美型，取值范围 0-100
     * @param eyeEnlarging 大眼，取值范围 0-100
     * @param cb           完成回调，运行在主线程
     */
    public void enqueueBeautify(StreamOpener init, final int whiten, final int smooth, final int faceLift, final int eyeEnlarging, TaskListener cb) {
        if (cb != null) {
            cb.onStart();
        }

        if (!isReady()) {
            if (cb != null) {
                cb.onError("not init");
            }
            return;
        }

        // BeautifyTask replaces any of the four values outside 0..100 with its own fallback.
        workHandler.post(new BeautifyTask(init, whiten, smooth, faceLift, eyeEnlarging, cb));
    }

    /**
     * 人像美化
     *
     * @param target       图片路径
     * @param whiten       美白，取值范围 0-100
     * @param smooth       磨皮，取值范围 0-100
     * @param faceLift     美型，取值范围 0-100
     * @param eyeEnlarging 大眼，取值范围 0-100
     * @param cb           完成回调，运行在主线程
     */
    public void beautifyString(final String target, final int whiten, final int smooth, final int faceLift, final int eyeEnlarging, TaskListener cb) {
        enqueueBeautify(() -> openBeautifyStringStream(target), whiten, smooth, faceLift, eyeEnlarging, cb);
    }


    /**
     * Must run before any enqueue call: it creates the cache folder and cache, takes openUri,
     * starts the worker thread and finally sets the credential that isReady checks.
     */
    public void init(Context context, String secretId, String secretKey) {
        cacheDir = new File(context.getExternalFilesDir(null), "ai_image_cache_tencent");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        cache = new FileLruCache(cacheDir, 80L);
        openUri = OpenUriManager.getOpenUri();

        HandlerThread workThread = new HandlerThread("tencent_ai");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        //腾讯ai sdk 初始化
        credential = new Credential(secretId, secretKey);
    }


    /**
     * Style-filter task: retain becomes the request's FilterType and scale its FilterDegree.
     */
    private class EnhanceTask extends BaseTask {
        StreamOpener source;
        int retain, scale;

        EnhanceTask(StreamOpener source, int retain, int scale, TaskListener cb) {
            super(cb);
            this.source = source;
            // For example retain 0 and scale 150 are sent as 1 and 80, while retain 78 and scale 0
            // are kept.
            this.retain = retain < 1 || retain > 78 ? 1 : retain;
            this.scale = scale < 0 || scale > 100 ? 80 : scale;
        }

        @Override
        public void run() {
            // Null means the source could not be opened or read.
            byte[] buff = readSource(source);
            if (buff == null) {
                onError("target is null");
                return;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight for the resize below.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(buff, 0, buff.length, opt);
            // The loop doubles inSampleSize until byte length divided by it is at most 4 MiB
            // (4,194,304 bytes); a 10 MiB file goes 1, 2, 4 because 10/2 = 5 MiB is still over.
            opt.inSampleSize = 1;
            //長度不能大于4M
            while (buff.length / opt.inSampleSize > 1024 * 1024 * 4) {
                opt.inSampleSize *= 2;
            }

            // Files at or under the limit are sent as read, with no decode or re-encode.
            if (opt.inSampleSize > 1) {
                // Target is the real size divided by the factor, so 4000x3000 with factor 4 asks
                // for 1000x750; scaleBitmap works out its own power-of-two factor and returns PNG
                // bytes.
                buff = scaleBitmap(buff, opt.outWidth / opt.inSampleSize, opt.outHeight / opt.inSampleSize);
            }

            if (buff == null) {
                onError("target is null");
                return;
            }

            // 实例化一个client选项
            ClientProfile clientProfile = clientProfile();
            // 实例化要请求产品的client对象
            FmuClient client = new FmuClient(credential, "ap-beijing", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            StyleImageRequest req = new StyleImageRequest();
            // A new client is made per task for the ap-beijing region; values are widened to long
            // for the SDK setters.
            req.setFilterDegree((long) scale);
            req.setFilterType((long) retain);
            String data = Base64Util.encode(buff, Base64.DEFAULT);
            req.setImage(data);

            try {
                // Blocking network call on the worker; SDK errors arrive as exceptions and go to
                // onError.
                StyleImageResponse resp = client.StyleImage(req);
                // A reply with an empty or missing result image is an error, not a success.
                if (TextUtils.isEmpty(resp.getResultImage())) {
                    onError("not found image");
                    return;
                }
                byte[] resultBytes = Base64Util.decode(resp.getResultImage(), Base64.DEFAULT);
                saveAndNotify(resultBytes);
            } catch (Exception e) {
                // getMessage may be null, and that null reaches the listener as the error text.
                onError(e.getMessage());
            }
        }
    }


    private class BeautifyTask extends BaseTask {
        StreamOpener source;
        int whiten, smooth, faceLift, eyeEnlarging;

        BeautifyTask(StreamOpener source, int whiten, int smooth, int faceLift, int eyeEnlarging, TaskListener cb) {
            super(cb);
            this.source = source;
            // Values outside 0..100 fall back to whiten 30, smooth 10, faceLift 70, eyeEnlarging
            // 70; for example whiten 120 becomes 30, while 0 and 100 are kept.
            this.whiten = whiten < 0 || whiten > 100 ? 30 : whiten;
            this.smooth = smooth < 0 || smooth > 100 ? 10 : smooth;
            this.faceLift = faceLift < 0 || faceLift > 100 ? 70 : faceLift;
            this.eyeEnlarging = eyeEnlarging < 0 || eyeEnlarging > 100 ? 70 : eyeEnlarging;
        }

        @Override
        public void run() {
            byte[] buff = readSource(source);
            if (buff == null) {
                onError("target is null");
                return;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(buff, 0, buff.length, opt);
            // Same 4 MiB byte-size rule and doubling steps as EnhanceTask.
            opt.inSampleSize = 1;
            //長度不能大于4M
            while (buff.length / opt.inSampleSize > 1024 * 1024 * 4) {
                opt.inSampleSize *= 2;
            }

            if (opt.inSampleSize > 1) {
                buff = scaleBitmap(buff, opt.outWidth / opt.inSampleSize, opt.outHeight / opt.inSampleSize);
            }


            if (buff == null) {
                onError("target is null");
                return;
            }

            // 实例化一个client选项
            ClientProfile clientProfile = clientProfile();
            // 实例化要请求产品的client对象
            FmuClient client = new FmuClient(credential, "ap-beijing", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            BeautifyPicRequest req = new BeautifyPicRequest();
            req.setWhitening((long) whiten);
            req.setSmoothing((long) smooth);
            req.setFaceLifting((long) faceLift);
            req.setEyeEnlarging((long) eyeEnlarging);
            String data = Base64Util.encode(buff, Base64.DEFAULT);
            req.setImage(data);

            try {
                BeautifyPicResponse resp = client.BeautifyPic(req);
                if (TextUtils.isEmpty(resp.getResultImage())) {
                    onError("not found image");
                    return;
                }
                byte[] resultBytes = Base64Util.decode(resp.getResultImage(), Base64.DEFAULT);
                saveAndNotify(resultBytes);
            } catch (Exception e) {
                onError(e.getMessage());
            }
        }
    }

    /**
     * Lipstick try-on task: each region, up to three, becomes a FaceRect in the request.
     */
    private class ColorTask extends BaseTask {
        StreamOpener source;
        RectParam[] regions;

        ColorTask(StreamOpener init, final RectParam[] regions, TaskListener cb) {
            super(cb);
            this.source = init;
            this.regions = regions;
        }

        @Override
        public void run() {
            // Null or empty regions fail before the source is opened, so nothing is read.
            if (regions == null || regions.length <= 0) {
                onError("not found colors");
                return;
            }

            byte[] buff = readSource(source);

            if (buff == null) {
                onError("target is null");
                return;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(buff, 0, buff.length, opt);
            // This task allows up to 5 MiB (5,242,880 bytes) before shrinking; a 10 MiB file stops
            // at factor 2 because 10/2 = 5 MiB is not over.
            opt.inSampleSize = 1;
            //長度不能大于5M
            while (buff.length / opt.inSampleSize > 1024 * 1024 * 5) {
                opt.inSampleSize *= 2;
            }

            if (opt.inSampleSize > 1) {
                buff = scaleBitmap(buff, opt.outWidth / opt.inSampleSize, opt.outHeight / opt.inSampleSize);
            }

            if (buff == null) {
                onError("target is null");
                return;
            }

            // 实例化一个client选项
            ClientProfile clientProfile = clientProfile();
            // 实例化要请求产品的client对象
            FmuClient client = new FmuClient(credential, "ap-beijing", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            TryLipstickPicRequest req = new TryLipstickPicRequest();

            // Only the first three regions are sent; with five, indices 3 and 4 are ignored, and
            // with one the array has length 1.
            LipColorInfo[] rects = new LipColorInfo[Math.min(regions.length, 3)];

            for (int index = 0; index < rects.length; index++) {
                LipColorInfo rect = new LipColorInfo();
                RectParam region = regions[index];
                FaceRect pRect = new FaceRect();
                // left and top become the rectangle's X and Y; width and height carry over
                // unchanged.
                pRect.setX((long) region.left);
                pRect.setY((long) region.top);
                pRect.setWidth((long) region.width);
                pRect.setHeight((long) region.height);

                rect.setFaceRect(pRect);
                rects[index] = rect;
            }

            req.setLipColorInfos(rects);

            String data = Base64Util.encode(buff, Base64.DEFAULT);
            req.setImage(data);

            try {
                TryLipstickPicResponse resp = client.TryLipstickPic(req);
                if (TextUtils.isEmpty(resp.getResultImage())) {
                    onError("not found image");
                    return;
                }
                byte[] resultBytes = Base64Util.decode(resp.getResultImage(), Base64.DEFAULT);
                saveAndNotify(resultBytes);
            } catch (Exception e) {
                onError(e.getMessage());
            }
        }
    }

    /**
     * Shared base for the three tasks: holds the listener, routes onError and onSuccess to the
     * main thread and saves result bytes.
     */
    private abstract class BaseTask implements Runnable {
        TaskListener callback;

        BaseTask(TaskListener callback) {
            this.callback = callback;
        }

        void onError(final String msg) {
            // From the worker this posts itself to the main thread, where this check fails and the
            // listener is called; a null callback is skipped.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mainHandler.post(() -> onErrorOnMain(msg));
            } else if (callback != null) {
                callback.onError(msg);
            }
        }

        void onSuccess(final String filePath) {
            // Off the main thread it only re-posts and returns, so the code below runs on the
            // second, main-thread pass.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mainHandler.post(() -> onSuccessOnMain(filePath));
                return;
            }
            // The save is recorded in UserPrefs once, on the main thread, and only when AppConfig
            // reports a limit.
            if (AppConfig.hasLimit()) {
                UserPrefs.getInstance().recordSave();
            }
            if (callback != null) {
                callback.onSuccess(filePath);
            }
        }

        // 在主线程重新进入 onError
        private void onErrorOnMain(final String msg) {
            // Runs on the main thread, so onError takes its direct branch and does not post again.
            onError(msg);
        }

        // 在主线程重新进入 onSuccess
        private void onSuccessOnMain(final String msg) {
            onSuccess(msg);
        }


        /**
         * 保存图片
         */
        void saveAndNotify(byte[] buff) {
            // Only null is rejected; a zero-length array is written as an empty file and reported
            // as success.
            if (buff == null) {
                onError("buff is empty");
                return;
            }
            FileOutputStream stream = null;
            // Named by wall-clock milliseconds, which go on across reboots as the cache does; tasks
            // run one at a time on the worker, so saves do not overlap.
            File target = new File(cacheDir, System.currentTimeMillis() + ".jpg");
            try {
                stream = new FileOutputStream(target);
                stream.write(buff);
                stream.flush();
                stream.close();
                // Nulling after close keeps the finally block from closing a second time.
                stream = null;

                // The file joins the cache only after it is fully written, and its path is
                // reported after that.
                cache.put(target);//添加缓存
                onSuccess(target.getAbsolutePath());
            } catch (IOException e) {
                // On a write failure the error is reported and the partly written file is deleted.
                onError(e.getMessage());
                if (target.exists()) {
                    target.delete();
                }
            } finally {
                // stream is still non-null only when write, flush or the first close threw.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
