/*
 * Serializable holder of four listening counters that Gson maps from nListening, nListening50,
 * nListening100 and listeningTime. All are boxed Integers, so each is null when its key is
 * missing, and the getters return that null as it is.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Unboxing any of these getters into an int, as in arithmetic, throws NullPointerException
     * when the value is null.
     */
    @SerializedName("nListening")
    @Expose
    private Integer nListening;
    @SerializedName("nListening50")
    @Expose
    private Integer nListening50;
    @SerializedName("nListening100")
    @Expose
    private Integer nListening100;
    @SerializedName("listeningTime")
    @Expose
    private Integer listeningTime;

    public Integer getNListening() {
        return nListening;
    }

    public void setNListening(Integer nListening) {
        this.nListening = nListening;
    }

    public Integer getNListening50() {
        return nListening50;
    }

    public void setNListening50(Integer nListening50) {
        this.nListening50 = nListening50;
    }

    public Integer getNListening100() {
        return nListening100;
    }

    public void setNListening100(Integer nListening100) {
        this.nListening100 = nListening100;
    }

    public Integer getListeningTime() {
        return listeningTime;
    }

    public void setListeningTime(Integer listeningTime) {
        this.listeningTime = listeningTime;
    }
}
