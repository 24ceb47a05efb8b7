/*
 * Receives the service's download state: the active list, per-item progress text, and the
 * remaining list after a completion or removal.
 */
package com.lorvolio.fatecat.ui.main.service;

import com.lorvolio.fatecat.data.entity.WordDetail;

import java.util.List;

public interface DownloadCallback {
    void showList(List<WordDetail> lists);

    void showPercent(int position, int percent, String downLoadSize, String speed);

    void downSuccess(List<WordDetail> lists);
}
