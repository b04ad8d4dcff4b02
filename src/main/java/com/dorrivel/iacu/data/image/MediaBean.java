package com.dorrivel.iacu.data.image;

/**
 * @Description: 相册里的一个媒体文件（媒体库 id 和原图路径）
 */
public class MediaBean {

    public int id;
    public String originalPath;

}
