/*
 * Content for one section as mapped by Gson: an id, a video URL, a transcript, a list of
 * SectionList entries, a question count and question groups. Which parts are filled depends on the
 * JSON. Absent lists stay null, and the boxed nQuestions stays null rather than 0.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionData {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("transcript")
    @Expose
    private String transcript;
    /**
     * Initialized to null, so no empty list is supplied when the key is missing.
     */
    @SerializedName("list")
    @Expose
    private List<SectionList> list = null;

    /**
     * A boxed Integer, so an absent key gives null; callers that compare it or loop on it must
     * check it first.
     */
    @SerializedName("nQuestions")
    @Expose
    private Integer nQuestions;

    @SerializedName("questionGroups")
    @Expose
    private List<SectionQuestionGroup> questionGroups = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTranscript() {
        return transcript;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }

    public List<SectionList> getList() {
        return list;
    }

    public void setList(List<SectionList> list) {
        this.list = list;
    }

    public Integer getnQuestions() {
        return nQuestions;
    }

    public void setnQuestions(Integer nQuestions) {
        this.nQuestions = nQuestions;
    }

    public List<SectionQuestionGroup> getQuestionGroups() {
        return questionGroups;
    }

    public void setQuestionGroups(List<SectionQuestionGroup> questionGroups) {
        this.questionGroups = questionGroups;
    }
}
