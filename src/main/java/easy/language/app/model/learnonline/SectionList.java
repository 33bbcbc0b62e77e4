/*
 * Holds two lists of SectionSentence under the JSON keys A and B, plus a user string. Gson fills
 * each field from the key named in its annotation.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionList {

    /**
     * The field names are lower case while the JSON keys are upper case, so only the annotations
     * link them.
     */
    @SerializedName("A")
    @Expose
    private List<SectionSentence> a = null;
    @SerializedName("B")
    @Expose
    private List<SectionSentence> b = null;
    @SerializedName("user")
    @Expose
    private String user;

    public List<SectionSentence> getA() {
        return a;
    }

    public void setA(List<SectionSentence> a) {
        this.a = a;
    }

    public List<SectionSentence> getB() {
        return b;
    }

    public void setB(List<SectionSentence> b) {
        this.b = b;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
