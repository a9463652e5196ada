package model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the face library's add-user call.
 */
public class FaceUserAddRequest {
    @SerializedName("image")
    public String image;
    @SerializedName("image_type")
    public String imageType;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("user_id")
    public String userId;
}
