package com.lorvolio.fatecat.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * Search keys: the default hints the search bar rotates through and the user's search history.
 * The JSON key "default" is a Java keyword, hence defaultX.
 */
public class SearchIndex {
    @JSONField(name = "default")
    private List<String> defaultX;
    private List<String> history;

    public List<String> getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(List<String> defaultX) {
        this.defaultX = defaultX;
    }

    public List<String> getHistory() {
        return history;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }
}
