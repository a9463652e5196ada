/*
 * Wraps the Baidu AI REST endpoints for text recognition, handwriting recognition, document
 * crop-enhance and image translation behind one shared instance. init must run first: it builds
 * the API, a cache directory with a 40-file cache and a worker thread, and asynchronously fetches
 * the access token. Until that token arrives, every request method returns null. Each operation
 * accepts a Uri, a path or an InputStream; the first two resolve through the uri opener and
 * delegate to the stream version. The stream versions read the image, shrink it where needed, send
 * it and run the HTTP call synchronously on the calling thread, mapping failures to null.
 */
package com.zaldelix.deal.baidu;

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
import com.zaldelix.deal.BuildConfig;
import com.zaldelix.deal.ByteArrayRequestBody;
import com.zaldelix.deal.FileLruCache;
import com.zaldelix.deal.baidu.entity.response.AccurateBasicRes;
import com.zaldelix.deal.baidu.entity.response.DocCropEnhance;
import com.zaldelix.deal.baidu.entity.response.HandWritingRes;
import com.zaldelix.deal.baidu.entity.response.PictransRes;
import com.tortazo.openuri.OpenUri;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;
import com.xh.http.RetrofitHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

import model.AccessTokenResponse;

public class BaiduOcrClient {
    /**
     * 百度ai api
     */
    private BaiduOcrApi api;
    /**
     * 百度鉴权token
     */
    private String accessToken;
    /**
     * 图像缓存目录
     */
    private File cacheDir;
    /**
     * 主线程Handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 工作线程Handler
     */
    private Handler workerHandler;
    /**
     * 图像缓存
     */
    private FileLruCache imageCache;
    /**
     * uri打开器
     */
    private OpenUri uriOpener;

    /**
     * 语言缩写
     */
    public static final Map<String, String> languageCodes = new HashMap<>();

    static {
        // Maps Chinese language names to the codes translateImage expects; auto only works as the
        // source, because translateImage rejects it as the target.
        languageCodes.put("自动检测", "auto");
        languageCodes.put("英语", "en");
        languageCodes.put("中文", "zh");
        languageCodes.put("日语", "jp");
        languageCodes.put("韩语", "kor");
        languageCodes.put("葡萄牙语", "pt");
        languageCodes.put("法语", "fra");
        languageCodes.put("德语", "de");
        languageCodes.put("意大利语", "it");
        languageCodes.put("西班牙", "spa");
        languageCodes.put("俄语", "ru");
        languageCodes.put("荷兰语", "nl");
        languageCodes.put("马来语", "may");
        languageCodes.put("丹麦语", "dan");
        languageCodes.put("瑞典语", "swe");
        languageCodes.put("印尼语", "id");
        languageCodes.put("波兰语", "pl");
        languageCodes.put("罗马尼亚语", "rom");
        languageCodes.put("土耳其语", "tr");
        languageCodes.put("希腊语", "el");
        languageCodes.put("匈牙利语", "hu");
    }


    /**
     * Created eagerly when the class loads, but unusable until init has supplied the API and
     * token.
     */
    private static BaiduOcrClient instance = new BaiduOcrClient();

    public static BaiduOcrClient getInstance() {
        return instance;
    }

    /**
     * 压缩位图，超过4M时按2的倍数降采样
     */
    private byte[] compressImage(byte[] data, long maxSize) {
        // A null read result comes back as null, which callers treat like an empty array and
        // reject.
        if (data == null) {
            return null;
        }
        // 获取图像的长宽
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options); // 此时返回空Bitmap对象

        // 计算图像的缩放比例
        options.inSampleSize = 1;
        // Doubles the sample size until bytes per sample fit in maxSize. For example, 10 MiB of
        // data against 4 MiB gives 10, then 5, then 2.5, ending at inSampleSize 4.
        while (data.length / options.inSampleSize > maxSize) {
            // 使用2的n次方作为图片尺寸采样率，否则自己算的采样率不是绝对准确的
            options.inSampleSize *= 2;
        }

        // Returning the input untouched keeps its original format, so images already under the
        // limit are never re-encoded.
        if (options.inSampleSize == 1) {
            // 采样率为1说明图像已经够小了
            return data;
        }
        // 压缩图像
        options.inJustDecodeBounds = false;
        // Decodes at the reduced resolution and re-encodes as PNG whatever the input format was,
        // halving again while the PNG is still over maxSize.
        byte[] png;
        // inSampleSize divides both width and height, so a value of 4 keeps about a sixteenth of
        // the pixels. The lossless PNG can still exceed maxSize, so the loop retries.
        do {
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            png = ImageUtil.bitmap2bytes(bmp, Bitmap.CompressFormat.PNG);
            // Doubled after each decode, so any further pass decodes at half the previous
            // resolution.
            options.inSampleSize *= 2;
        } while (png.length > maxSize);
        return png;
    }

    /**
     * 文字识别
     *
     * @param uri 图像uri
     */
    public AccurateBasicRes recognizeAccurateBasic(Uri uri) {
        return recognizeAccurateBasic(uriOpener.openUri(uri));
    }

    /**
     * 文字识别
     *
     * @param input 图像文件输入流
     */
    public AccurateBasicRes recognizeAccurateBasic(InputStream input) {
        // accessToken is only set by init's token callback, so calls made before it completes
        // return null at once.
        if (ObjectUtil.isEmpty(accessToken)) {
            // 没Token
            return null;
        }
        // Caps the image at 4 × 1024 × 1024 − 12 × 1024 = 4,182,016 bytes before Base64 encoding.
        byte[] data = compressImage(IoUtil.inputStream2bytes(input), 4 * 1024 * 1024 - 12 * 1024);
        if (ObjectUtil.isEmpty(data)) {
            // 压缩失败
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // The image travels Base64-encoded in the form field image, which makes it about a third
        // larger than the raw bytes.
        String imgBase64 = Base64Util.encode(data, Base64.DEFAULT);
        map.put("image", imgBase64);

        try {
            Call<AccurateBasicRes> userCall = api.accurateBasic(map, accessToken);
            // execute blocks this thread; body is null for a non-success HTTP status, and any
            // exception also ends in null.
            return userCall.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 文字识别
     *
     * @param path 图像路径
     */
    public AccurateBasicRes recognizeAccurateBasic(String path) {
        return recognizeAccurateBasic(uriOpener.openUri(path));
    }

    /**
     * 文档矫正、处理
     *
     * @param uri 图像uri
     */
    public File cropEnhanceToFile(Uri uri) {
        return cropEnhanceToFile(uriOpener.openUri(uri));
    }

    /**
     * 文档矫正、处理
     *
     * @param input 图像文件输入流
     */
    public File cropEnhanceToFile(InputStream input) {
        if (ObjectUtil.isEmpty(accessToken)) {
            // 没Token
            return null;
        }
        // Unlike the recognition calls, this one sends the image at its read size without passing
        // it through compressImage.
        byte[] data = IoUtil.inputStream2bytes(input);
        if (ObjectUtil.isEmpty(data)) {
            // 读取失败
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        String imgBase64 = Base64Util.encode(data, Base64.DEFAULT);
        map.put("image", imgBase64);

        boolean success;
        File file;
        try {
            Call<DocCropEnhance> userCall = api.cropEnhance(map, accessToken);
            DocCropEnhance res = userCall.execute().body();
            // If the body is null, this dereference throws inside the try, so that case also
            // returns null.
            if (ObjectUtil.isEmpty(res.imageProcessed)) {
                return null;
            }
            // The service returns the corrected image as Base64 text, which is decoded here before
            // writing.
            byte[] imgData = Base64Util.decode(res.imageProcessed, Base64.DEFAULT);
            if (ObjectUtil.isEmpty(imgData)) {
                return null;
            }
            // Named by the current time in milliseconds with a .jpg suffix, inside the cache
            // directory.
            file = new File(cacheDir, System.currentTimeMillis() + ".jpg");
            success = IoUtil.stream2file(new ByteArrayInputStream(imgData), file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Registering the file may evict the least recently used of the 40 cached files and delete
        // it, so files returned earlier can disappear later.
        if (success) imageCache.put(file);
        return success ? file : null;
    }

    /**
     * 文档矫正、处理
     *
     * @param path 图像路径
     */
    public File cropEnhanceToFile(String path) {
        return cropEnhanceToFile(uriOpener.openUri(path));
    }

    /**
     * 手写识别
     *
     * @param uri 图像uri
     */
    public HandWritingRes recognizeHandwriting(Uri uri) {
        return recognizeHandwriting(uriOpener.openUri(uri));
    }

    /**
     * 手写识别
     *
     * @param input 图像文件输入流
     */
    public HandWritingRes recognizeHandwriting(InputStream input) {
        if (ObjectUtil.isEmpty(accessToken)) {
            // 没Token
            return null;
        }
        byte[] data = compressImage(IoUtil.inputStream2bytes(input), 4 * 1024 * 1024 - 12 * 1024);
        if (ObjectUtil.isEmpty(data)) {
            // 压缩失败
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        String imgBase64 = Base64Util.encode(data, Base64.DEFAULT);
        map.put("image", imgBase64);

        try {
            Call<HandWritingRes> userCall = api.handwriting(map, accessToken);
            return userCall.execute().body();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 手写识别
     *
     * @param path 图像路径
     */
    public HandWritingRes recognizeHandwriting(String path) {
        return recognizeHandwriting(uriOpener.openUri(path));
    }

    /**
     * 初始化管理器
     *
     * @param context  上下文
     * @param callback 初始化回调
     */
    public void init(Context context, InitCallback callback) {
        // Images live in a subfolder of the app's external files directory, created if it is
        // missing.
        cacheDir = new File(context.getExternalFilesDir(null), "ai_image_cache_baidu");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Holds at most 40 files; the constructor also picks up files left over from earlier runs.
        imageCache = new FileLruCache(cacheDir, 40);
        // The base URL can be overridden through the baidu.ocr.url system property; responses are
        // parsed with Gson.
        api = new RetrofitHelper(System.getProperty("baidu.ocr.url", "https://aip.baidubce.com/")).newBuilder().addConverterFactory(GsonConverterFactory.create()).create(BaiduOcrApi.class);
        // Starts a looper thread named baidu_ai, whose looper backs workerHandler.
        HandlerThread thr = new HandlerThread("baidu_ai");
        thr.start();
        uriOpener = OpenUriManager.getOpenUri();
        workerHandler = new Handler(thr.getLooper());
        try {
            Map<String, String> mapParam = new HashMap<>();
            // 以下参数固定
            mapParam.put("grant_type", "client_credentials");
            // 应用的API Key
            mapParam.put("client_id", BuildConfig.BAIDU_CLIENT_ID);
            // 应用的Secret Key
            mapParam.put("client_secret", BuildConfig.BAIDU_CLIENT_SECRET);
            // enqueue returns at once, so init finishes before the token exists; callers should
            // wait for the callback before sending requests.
            api.getAccessToken(mapParam).enqueue(new Callback<AccessTokenResponse>() {
                @Override
                public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                    if (callback != null) {
                        callback.onError(t.getMessage());
                    }
                }

                @Override
                public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                    // A null body, from a failed status or an empty response, is reported as token
                    // is null.
                    AccessTokenResponse data = response.body();
                    if (data == null) {
                        if (callback != null) {
                            callback.onError("token is null");
                        }
                        return;
                    }
                    Log.e("onResponse", data.toString());
                    // A non-empty error field means the token request was refused, and accessToken
                    // keeps its previous value.
                    if (!TextUtils.isEmpty(data.error)) {
                        if (callback != null) {
                            callback.onError(data.error);
                        }
                        return;
                    }
                    // From here on, the request methods pass their token check.
                    accessToken = data.accessToken;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the token request are only printed,
            // and the callback receives nothing.
            e.printStackTrace();
        }
    }

    /**
     * 图像翻译
     *
     * @param from 源语言，缩写
     * @param to   目标语言，缩写
     * @param uri  图像uri
     */
    public PictransRes translateImage(String from, String to, Uri uri) {
        return translateImage(from, to, uriOpener.openUri(uri));
    }

    /**
     * 图像翻译
     *
     * @param from  源语言，缩写
     * @param to    目标语言，缩写
     * @param input 图像文件输入流
     */
    public PictransRes translateImage(String from, String to, InputStream input) {
        if (ObjectUtil.isEmpty(accessToken)) {
            // 没Token
            return null;
        }
        if (ObjectUtil.isEmpty(from)) {
            return null;
        }
        if (ObjectUtil.isEmpty(to)) {
            return null;
        }
        // auto is valid only as a source language, so it is refused as the target before any image
        // work.
        if ("auto".equals(to)) {
            // 目标语言类型错误
            return null;
        }
        byte[] data = compressImage(IoUtil.inputStream2bytes(input), 4 * 1024 * 1024 - 12 * 1024);
        if (ObjectUtil.isEmpty(data)) {
            // 压缩失败
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // Unlike the other endpoints, the token goes in the query map, together with the language
        // pair and the fixed v and paste values.
        map.put("access_token", accessToken);
        map.put("from", from);
        map.put("to", to);
        map.put("v", "3");
        map.put("paste", "1");

        // Data is PNG when compressImage downscaled it and the original bytes otherwise; the part
        // type covers both.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "test.jpeg", new ByteArrayRequestBody(MediaType.parse("image/*"), data));
        // Built outside the try, and only IOException from execute is caught below, so a runtime
        // exception reaches the caller instead of becoming null.
        Call<PictransRes> userCall = api.translateImage(part, map);

        try {
            return userCall.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 图像翻译
     *
     * @param from 源语言，缩写
     * @param to   目标语言，缩写
     * @param path 图像路径
     */
    public PictransRes translateImage(String from, String to, String path) {
        // Resolves the path with the uri opener, then applies the stream overload's checks.
        return translateImage(from, to, uriOpener.openUri(path));
    }
}
