/*
 * A voice recording body, msg_type "voice": the uploaded recording's url and its length in
 * seconds, with a fixed digest.
 */
package net.duohuo.magapp.chat.message.model;

public class MagappVoiceMessage extends MagappMessage {
    public String url;
    public int seconds;

    @Override
    public String msgType() {
        return "voice";
    }

    @Override
    public String digest() {
        return "[语音]";
    }
}
