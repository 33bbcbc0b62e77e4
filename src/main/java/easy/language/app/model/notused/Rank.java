/*
 * Gson model of the account's ranking place. Both numbers are boxed Integers and are null when
 * their key is absent.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account's place: index out of total.
 */
public class Rank {

    @SerializedName("index")
    @Expose
    private Integer index;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getIndex() {
        return index;
    }

    public Integer getTotal() {
        return total;
    }
}
