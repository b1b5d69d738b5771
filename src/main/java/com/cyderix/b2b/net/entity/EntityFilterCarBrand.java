/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.cyderix.b2b.net.entity;

public class EntityFilterCarBrand {



}
