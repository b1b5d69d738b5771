package com.cyderix.b2b.net.entity;

/**
 * 编辑图片的类型
 */

public enum EntityEditPicType {
    //旋转
    ROTATE,
    //马赛克
    MASAIKE,
    //裁剪
    CROP
}
