/*
 * Gson model of one pronunciation entry with its media paths and three lists of SectionSentence:
 * meanings, examples and examples in context. Both constructors set position to -1, the value for
 * an ordinary word, and a header row gets its row index through setPosition.
 */
package easy.language.app.model.pronunciation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.learnonline.SectionSentence;

import java.util.List;

/**
 * A word of the pronunciation list. position is not read from JSON: for the letter headers of the
 * list it holds the header's row, -1 otherwise.
 */
public class Word {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("word")
    @Expose
    private String word;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("audio")
    @Expose
    private String audio;
    @SerializedName("video")
    @Expose
    private String video;
    /**
     * These three lists are null when their key is absent, so they need a check before iterating.
     */
    @SerializedName("means")
    @Expose
    private List<SectionSentence> means = null;
    @SerializedName("examples")
    @Expose
    private List<SectionSentence> examples = null;
    @SerializedName("examplesInContext")
    @Expose
    private List<SectionSentence> examplesInContext = null;
    /**
     * Gson calls the no-argument constructor, so each parsed word starts with position -1.
     */
    private int position;

    /**
     * The constructor Gson uses; -1 marks a row that is not a letter header.
     */
    public Word() {
        this.position = -1;
    }

    /**
     * Builds an entry holding only its text; id, media and the sentence lists stay null.
     */
    public Word(String word) {
        this.word = word;
        this.position = -1;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public List<SectionSentence> getMeans() {
        return means;
    }

    public List<SectionSentence> getExamples() {
        return examples;
    }

    public List<SectionSentence> getExamplesInContext() {
        return examplesInContext;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A value of 0 or more marks this entry as a letter header at that row; -1 returns it to a
     * plain word.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
