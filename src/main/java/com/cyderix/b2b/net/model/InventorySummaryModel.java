/*
 * Holds six summary values as strings, set and read through plain accessors with no parsing. A
 * value that was never set reads back as null rather than zero, and any arithmetic or comparison
 * across the values is left to the caller.
 */
package com.cyderix.b2b.net.model;

/**
 * Describe
 * 综合统计model
 */
public class InventorySummaryModel {
    private String all;
    private String onSale;
    private String book;
    private String sold;
    private String unStorage;
    private String published;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getUnStorage() {
        return unStorage;
    }

    public void setUnStorage(String unStorage) {
        this.unStorage = unStorage;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

}
