package easy.language.app.model.learnonline.listening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user's state in one topic: the number of conversations completed.
 */
public class User implements Serializable {

    @SerializedName("progressCompleted")
    @Expose
    private Integer progressCompleted;

    public Integer getProgressCompleted() {
        return progressCompleted;
    }
}
