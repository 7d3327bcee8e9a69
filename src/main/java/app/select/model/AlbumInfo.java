package app.select.model;

/**
 * 表示相册信息类
 *
 */
public final class AlbumInfo {

    /**
     * 名字
     */
    public String name;

    /**
     * 封面图像路径
     */
    public String coverPath;

}
