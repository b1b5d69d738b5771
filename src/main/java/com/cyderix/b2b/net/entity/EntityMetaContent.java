/*
 * Reads the data a page embeds in a meta tag named calldata. parseMetaData finds that tag with
 * Jsoup and maps its JSON content onto title, back and readonly with Gson, all three kept as
 * strings.
 */
package com.cyderix.b2b.net.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class EntityMetaContent {
    /**
     * 产品唯一编号
     */
    private String title;
    /**
     * 1.浏览车源详情后退 0.从首页或车源列表或车源筛选进入
     */
    private String back;

    /**
     * 1.车源:车源不可被编辑，需要进入对应车源的新增或编辑页中操作(待发布车源或停售车源) 0.车源可被编辑
     */
    private String readonly;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    /**
     * 从页面中 name 为 calldata 的 meta 标签的 content 解析出 JSON 数据
     */
    public static EntityMetaContent parseMetaData(String htmlStr){
        if (TextUtils.isEmpty(htmlStr)){
            return null;
        }
        try {
            Document doc = Jsoup.parse(htmlStr);
            String dataStr = null;
            if (doc != null){
                Elements elements = doc.select("meta");
                if (elements != null) {
                    for (Element e : elements) {
                        String name = e.attr("name");
                        // Only the first meta tag whose name is exactly "calldata" is used, and
                        // the match is case-sensitive.
                        if (!TextUtils.isEmpty(name) && "calldata".equals(name)){
                            dataStr = e.attr("content");
                            break;
                        }
                    }
                }
            }
            // Null is returned for empty input, a page without the tag, or an empty content
            // attribute. Through the catch, JSON that Gson cannot parse also gives null. Example:
            // content {"title":"a","back":"1","readonly":"0"} gives an object holding those three
            // strings.
            return !TextUtils.isEmpty(dataStr) ? new Gson().fromJson(dataStr, EntityMetaContent.class) : null;
        }catch (Exception e){
        }
        return null;
    }
}
