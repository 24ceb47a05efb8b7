// Shim for Aria (me.laoyuyu.aria 3.8.16 is served but has no NormalTaskListener): the kept
// generated DownloadFileService$$DownloadGroupListenerProxy extends this name, which 3.8.16 calls
// AptNormalTaskListener; this class only gives it the old name.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<T extends ITask> extends AptNormalTaskListener<T> {
}
