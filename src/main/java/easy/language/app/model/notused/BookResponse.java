/*
 * Gson model of the book list answer: "books" becomes a list of Book, null when the key is absent.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class BookResponse extends ModelResponse {

    @SerializedName("books")
    @Expose
    private List<Book> books = null;

    public List<Book> getBooks() {
        return books;
    }
}
