// Stand-in for the NetEase NIM UIKit (a source module, never published): plays the voice message
// of an IMMessage (its stored file); tapping the message that is playing stops it.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageAudioControl extends BaseAudioControl<IMMessage> {
    private static MessageAudioControl instance;

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    public void startPlayAudioDelay(long delayMillis, IMMessage message, AudioControlListener audioControlListener) {
        if (!(message.getAttachment() instanceof AudioAttachment)) {
            return;
        }
        AudioAttachment audio = (AudioAttachment) message.getAttachment();
        String path = audio.getPath() != null && new File(audio.getPath()).isFile() ? audio.getPath() : audio.getUrl();
        Playable current = getPlaying();
        if (current != null && path != null && path.equals(current.getPath())) {
            stopAudio();
            return;
        }
        playDelayed(delayMillis, new AudioPlayable(path, audio.getDuration()), audioControlListener);
    }

    private static final class AudioPlayable implements Playable {
        private final String path;
        private final long duration;

        AudioPlayable(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public long getDuration() {
            return duration;
        }
    }
}
