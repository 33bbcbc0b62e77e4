/*
 * Gson-mapped summary of exam activity made of five int counters and averages, each taken from the
 * JSON key of the same name. Because they are primitive ints, missing keys leave them at 0 rather
 * than null, so a real zero cannot be told apart from an absent value. toString lists all five.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticResult {

    @SerializedName("nExams")
    @Expose
    private int nExams;
    @SerializedName("nTookExams")
    @Expose
    private int nTookExams;
    @SerializedName("nPasses")
    @Expose
    private int nPasses;
    /**
     * The averages are ints, so a JSON value such as 12.5 makes Gson fail with a parse error
     * instead of rounding it.
     */
    @SerializedName("averageTime")
    @Expose
    private int averageTime;
    @SerializedName("averageRight")
    @Expose
    private int averageRight;

    public int getNExams() {
        return nExams;
    }

    public void setNExams(int nExams) {
        this.nExams = nExams;
    }

    public int getNTookExams() {
        return nTookExams;
    }

    public void setNTookExams(int nTookExams) {
        this.nTookExams = nTookExams;
    }

    public int getNPasses() {
        return nPasses;
    }

    public void setNPasses(int nPasses) {
        this.nPasses = nPasses;
    }

    public int getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(int averageTime) {
        this.averageTime = averageTime;
    }

    public int getAverageRight() {
        return averageRight;
    }

    public void setAverageRight(int averageRight) {
        this.averageRight = averageRight;
    }

    @Override
    public String toString() {
        return "StatisticResult{" +
                "nExams=" + nExams +
                ", nTookExams=" + nTookExams +
                ", nPasses=" + nPasses +
                ", averageTime=" + averageTime +
                ", averageRight=" + averageRight +
                '}';
    }
}
