/*
 * Gson-mapped set of five image sizes keyed default, medium, high, standard and maxres. Each is a
 * Size that stays null when its key is absent from the JSON. Because the class implements
 * Serializable, every non-null Size it holds must also be serializable for Java serialization of a
 * Thumbnail to succeed.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnail implements Serializable {
    @SerializedName("default")
    @Expose
    private Size _default;
    @SerializedName("medium")
    @Expose
    private Size medium;
    @SerializedName("high")
    @Expose
    private Size high;
    @SerializedName("standard")
    @Expose
    private Size standard;
    @SerializedName("maxres")
    @Expose
    private Size maxres;

    public Size getDefault() {
        return _default;
    }

    public void setDefault(Size _default) {
        this._default = _default;
    }

    public Size getMedium() {
        return medium;
    }

    public void setMedium(Size medium) {
        this.medium = medium;
    }

    public Size getHigh() {
        return high;
    }

    public void setHigh(Size high) {
        this.high = high;
    }

    public Size getStandard() {
        return standard;
    }

    public void setStandard(Size standard) {
        this.standard = standard;
    }

    public Size getMaxres() {
        return maxres;
    }

    public void setMaxres(Size maxres) {
        this.maxres = maxres;
    }

}
