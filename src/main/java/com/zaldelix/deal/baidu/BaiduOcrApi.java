package com.zaldelix.deal.baidu;

import com.zaldelix.deal.baidu.entity.response.AccurateBasicRes;
import com.zaldelix.deal.baidu.entity.response.DealImageRes;
import com.zaldelix.deal.baidu.entity.response.DocCropEnhance;
import com.zaldelix.deal.baidu.entity.response.HandWritingRes;
import com.zaldelix.deal.baidu.entity.response.PictransRes;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import model.AccessTokenResponse;
import model.FaceUserAddRequest;

/**
 * 百度AI api接口
 */
public interface BaiduOcrApi {
    /**
     * 矫正图片
     *
     * @param params      请求参数
     * @param accessToken 请求token
     * @return 请求封装体
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/doc_crop_enhance")
    Call<DocCropEnhance> cropEnhance(@FieldMap Map<String, Object> params, @Query("access_token") String accessToken);

    /**
     * 文字识别
     *
     * @param params      请求参数
     * @param accessToken 请求token
     * @return 请求封装体
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/accurate_basic")
    Call<AccurateBasicRes> accurateBasic(@FieldMap Map<String, Object> params, @Query("access_token") String accessToken);

    /**
     * 鉴权认证
     *
     * @return 请求封装体
     */
    @GET("oauth/2.0/token")
    Call<AccessTokenResponse> getAccessToken(@QueryMap Map<String, String> map);

    /**
     * 图片翻译
     *
     * @param image  图片文件
     * @param params 请求参数
     * @return 请求封装体
     */
    @Multipart
    @POST("file/2.0/mt/pictrans/v1")
    Call<PictransRes> translateImage(@Part MultipartBody.Part image, @QueryMap Map<String, Object> params);

    /**
     * 人脸库新增用户
     *
     * @param request     请求体
     * @param accessToken 请求token
     * @return 请求封装体
     */
    @POST("rest/2.0/face/v3/faceset/user/add")
    Call<DealImageRes> addFaceUser(@Body FaceUserAddRequest request, @Query("access_token") String accessToken);

    /**
     * 手写文字识别
     *
     * @param params      请求参数
     * @param accessToken 请求token
     * @return 请求封装体
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/handwriting")
    Call<HandWritingRes> handwriting(@FieldMap Map<String, Object> params, @Query("access_token") String accessToken);
}
