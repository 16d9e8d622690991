/*
 * Gson-mapped bundle of news items and their attachments, read from the keys news and
 * news_attachment. Both lists start empty, so a reply missing a key yields an empty list. An
 * explicit JSON null still sets the field to null.
 */
package com.ixdato.calbebex.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsResponse {
    @SerializedName("news")
    private List<News> news = new ArrayList<>();

    @SerializedName("news_attachment")
    private List<NewsAttachment> newsAttachment = new ArrayList<>();

    public List<News> getNews() {
        return news;
    }

    public List<NewsAttachment> getNewsAttachment() {
        return newsAttachment;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setNewsAttachment(List<NewsAttachment> newsAttachment) {
        this.newsAttachment = newsAttachment;
    }
}
