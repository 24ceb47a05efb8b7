/*
 * Forwards Aria group-download running and completion events to DownloadFileService's running and
 * taskComplete. setListener must be given the service before events arrive, because the handlers
 * call it without a null check.
 */
package com.lorvolio.fatecat.ui.main.service;

import com.arialyy.aria.core.scheduler.NormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * Download listener proxy class 'DownloadFileService$$DownloadGroupListenerProxy'.
 */
public final class DownloadFileService$$DownloadGroupListenerProxy extends NormalTaskListener<DownloadGroupTask> {
  private DownloadFileService obj;

  @Override
  public void onTaskRunning(DownloadGroupTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskComplete(DownloadGroupTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = (DownloadFileService) obj;
  }
}
