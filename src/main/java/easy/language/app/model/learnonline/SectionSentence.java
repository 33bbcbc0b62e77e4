/*
 * Gson model shared by conversation lines and word entries: phrase and mean hold the text, while
 * meaning, the media links and the icon add extra content. Gson uses the no-arg constructor; the
 * three-argument one builds lines in code.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sentence of a conversation, or a meaning/example of a word. type, right, pass and fromMicro
 * are not read from JSON: the chat screen sets them (type 1 = bot, 2 = user, 3 = bot typing).
 */
public class SectionSentence {

    @SerializedName("phrase")
    @Expose
    private String phrase;
    /**
     * mean and meaning map two separate JSON keys and are never merged; only mean has a setter.
     */
    @SerializedName("mean")
    @Expose
    private String mean;
    @SerializedName("meaning")
    @Expose
    private String meaning;
    /**
     * audioUrl and audio are also separate keys; each getter returns only its own key's value.
     */
    @SerializedName("audioUrl")
    @Expose
    private String audioUrl;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("audio")
    @Expose
    private String audio;
    @SerializedName("video")
    @Expose
    private String video;
    /**
     * Stays 0, which is none of the type codes, when the no-arg constructor is used and setType is
     * never called.
     */
    private int type;
    private boolean right;
    private boolean pass;
    private boolean fromMicro;

    public SectionSentence() {
    }

    /**
     * Builds a line in code with one of the type codes, for example new SectionSentence(text,
     * null, 3) for the bot-typing line; right, pass and fromMicro start false.
     */
    public SectionSentence(String phrase, String mean, int type) {
        this.phrase = phrase;
        this.mean = mean;
        this.type = type;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isFromMicro() {
        return fromMicro;
    }

    public void setFromMicro(boolean fromMicro) {
        this.fromMicro = fromMicro;
    }
}
