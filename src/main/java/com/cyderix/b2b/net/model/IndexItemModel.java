/*
 * A class with no fields or methods; its instances carry no data.
 */
package com.cyderix.b2b.net.model;

public class IndexItemModel {



}
