package com.cyderix.b2b.net.entity;

/**
 * 经纬度实体
 */
public class EntityLoc {
}
