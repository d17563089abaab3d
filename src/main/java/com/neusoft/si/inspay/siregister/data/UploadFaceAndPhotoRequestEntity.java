/*
 * Bundles three images for one upload: the face capture and both sides of the ID card, each as raw
 * bytes. The setters keep the caller's array itself, so changing that array after setting it also
 * changes the request.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 人脸及身份证照片上传参数
 */
public class UploadFaceAndPhotoRequestEntity implements Serializable {

    private byte[] face;//人像
    private byte[] photoFront;//身份证正面照
    private byte[] photoBack;//身份证反面照

    public UploadFaceAndPhotoRequestEntity() {
    }

    public byte[] getFace() {
        return face;
    }

    public void setFace(byte[] face) {
        this.face = face;
    }

    public byte[] getPhotoFront() {
        return photoFront;
    }

    public void setPhotoFront(byte[] photoFront) {
        this.photoFront = photoFront;
    }

    public byte[] getPhotoBack() {
        return photoBack;
    }

    public void setPhotoBack(byte[] photoBack) {
        this.photoBack = photoBack;
    }
}
