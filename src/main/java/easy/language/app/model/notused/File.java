/*
 * Holds six progress counters decoded by Gson, in completed-against-total pairs for lessons,
 * exercises, and nExpertVocabularies against nVocabularies. The getters and setters read and
 * replace each value independently. Nothing ties a completed count to its total, so a payload with
 * 12 completed lessons out of 10 is stored unchanged. Each field is a boxed Integer that stays
 * null when its key is absent.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File {

    @Expose
    @SerializedName("nCompletedLessons")
    private Integer nCompletedLessons;
    @Expose
    @SerializedName("nLessons")
    private Integer nLessons;
    @Expose
    @SerializedName("nCompletedExercises")
    private Integer nCompletedExercises;
    @Expose
    @SerializedName("nExercises")
    private Integer nExercises;
    @Expose
    @SerializedName("nExpertVocabularies")
    private Integer nExpertVocabularies;
    @Expose
    @SerializedName("nVocabularies")
    private Integer nVocabularies;

    public Integer getNCompletedLessons() {
        return nCompletedLessons;
    }

    public void setNCompletedLessons(Integer nCompletedLessons) {
        this.nCompletedLessons = nCompletedLessons;
    }

    public Integer getNLessons() {
        return nLessons;
    }

    public void setNLessons(Integer nLessons) {
        this.nLessons = nLessons;
    }

    public Integer getNCompletedExercises() {
        return nCompletedExercises;
    }

    public void setNCompletedExercises(Integer nCompletedExercises) {
        this.nCompletedExercises = nCompletedExercises;
    }

    public Integer getNExercises() {
        return nExercises;
    }

    public void setNExercises(Integer nExercises) {
        this.nExercises = nExercises;
    }

    public Integer getNExpertVocabularies() {
        return nExpertVocabularies;
    }

    public void setNExpertVocabularies(Integer nExpertVocabularies) {
        this.nExpertVocabularies = nExpertVocabularies;
    }

    public Integer getNVocabularies() {
        return nVocabularies;
    }

    public void setNVocabularies(Integer nVocabularies) {
        this.nVocabularies = nVocabularies;
    }

}
