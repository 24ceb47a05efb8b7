/*
 * Callbacks telling a caller that a voice load started, failed, or produced a local file path.
 */
package mlnx.com.fangutils.voice;

public interface VoiceLoadState {

    /**
     * 开始加载音频
     */
    void loading();

    /**
     * 加载失败执行的回调
     */
    void loadFail();

    /**
     * 加载成功执行的回调
     */
    void loadSucess(String voiceFilePath);
}
