package model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the OCR server's token call; error is set instead of the token on failure.
 */
public class AccessTokenResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("error")
    public String error;
}
