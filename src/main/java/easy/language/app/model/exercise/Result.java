/*
 * One exam result mapped by Gson from JSON, with counts, a score, a pass flag, the linked Exam and
 * its Answer list. It is Serializable so a whole result can go through Java serialization. That
 * only succeeds at runtime if the Exam and Answer objects it holds are serializable too. toString
 * prints every field and nests the Exam and Answer texts.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {

    /**
     * Read from the JSON key _id rather than id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * A whole number taken as-is from the time key; no unit conversion is done here.
     */
    @SerializedName("time")
    @Expose
    private int time;
    @SerializedName("rights")
    @Expose
    private int rights;
    @SerializedName("notChooses")
    @Expose
    private int notChooses;
    /**
     * A float, so fractional values survive, while the counts around it are whole numbers.
     */
    @SerializedName("points")
    @Expose
    private float points;
    @SerializedName("pass")
    @Expose
    private boolean pass;
    @SerializedName("nQuestions")
    @Expose
    private int nQuestions;
    @SerializedName("exam")
    @Expose
    private Exam exam;
    /**
     * Stays null, not empty, when the JSON omits answers.
     */
    @SerializedName("answers")
    @Expose
    private List<Answer> answers = null;

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    /**
     * The pairs getnQuestions/setnQuestions and getNQuestions/setNQuestions both read and write
     * this same nQuestions field, so each pair sees the other's changes.
     */
    public int getnQuestions() {
        return nQuestions;
    }

    public void setnQuestions(int nQuestions) {
        this.nQuestions = nQuestions;
    }

    public Exam getExam() {
        return exam;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public int getRights() {
        return rights;
    }

    public void setRights(int rights) {
        this.rights = rights;
    }

    public int getNotChooses() {
        return notChooses;
    }

    public void setNotChooses(int notChooses) {
        this.notChooses = notChooses;
    }

    public int getNQuestions() {
        return nQuestions;
    }

    public void setNQuestions(int nQuestions) {
        this.nQuestions = nQuestions;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "Result{" +
                "id='" + id + '\'' +
                ", time=" + time +
                ", rights=" + rights +
                ", notChooses=" + notChooses +
                ", points=" + points +
                ", pass=" + pass +
                ", nQuestions=" + nQuestions +
                ", exam=" + exam +
                ", answers=" + answers +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
