package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A word of an exercise. isChoose and type are not read from JSON: the exercise screens set them.
 */
public class Word {

    @SerializedName("word")
    @Expose
    private String word;
    @SerializedName("audio")
    @Expose
    private String audio;
    private int isChoose;
    private String type;

    public Word(String word, int isChoose) {
        this.word = word;
        this.isChoose = isChoose;
    }

    public String getWord() {
        return word;
    }

    public String getAudio() {
        return audio;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public void setType(String type) {
        this.type = type;
    }
}
